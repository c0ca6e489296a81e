/*
 * Lists the columns a report query may name in its group-by list, in the upper-case,
 * underscore-separated form of those property names, so each constant must keep that exact
 * spelling for a match.
 */
package com.zennoro.inform.data.sysreporter.op;

/**
 * A column that System Reporter groups the records of a report by. The mimicker groups with these names
 * as property names of its group-by classes (com.hp.tpd.mimicker.data.genperf.data), so each constant is
 * named like the property.
 */
public enum TPDSysReporterGroupbyColumn
{
    NODE, CPU, PDID, CAGEID, CAGESIDE, MAG, DISK, DISK_TYPE, SPEED, PORT_N, PORT_S, PORT_P, PORT_TYPE, GBITPS,
    LUN, HOST_NAME, HOST_WWN, HOSTSET_NAME, VV_NAME, VVID, VV_TYPE, VVSET_NAME, PROV_TYPE, COMPR, DOM_NAME,
    CPGID, CPG_NAME, USR_CPG_NAME, SNP_CPG_NAME, RAID_TYPE, BSID, VM_NAME, VM_HOST, VVOLSC, VVOL_STATE,
    TARGET_NAME, TARGET_TYPE, TARGET_MODE, GROUP_NAME, GROUP_ROLE, LINK_ID, LINK_ADDR, WWN, IOPS_LIMIT,
    BW_LIMIT_KBPS, FPG_ID, FPG_NAME
}
