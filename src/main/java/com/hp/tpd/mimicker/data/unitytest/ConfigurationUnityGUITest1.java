/*
 * Builds a simulated array configuration for a GUI test and wraps its file-service operations so
 * that one of them can be made to fail on demand. The constructor lets the parent configuration
 * load first. It then reloads file-service, user, group and tracker data from JSON resources, adds
 * two NL-disk CPGs, tunes five CPGs and links three of them to one adaptive optimization config.
 * Finally it creates a thin volume, five file storage pools, four virtual file servers with their
 * virtual IPs, three file stores, two NFS shares and two SMB shares, each step relying on objects
 * made by earlier ones. The names, sizes, addresses and share settings all come from the static
 * constants at the end of the class. Every override checks the shared failMode flag: creating a
 * file storage pool named FAILMODE_SWITCH arms it, and the next overridden operation throws
 * TPDOperationException and disarms it; otherwise most overrides hand the call to the parent.
 */
package com.hp.tpd.mimicker.data.unitytest;

import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.data.MimickerArrayUserFactory;
import com.hp.tpd.mimicker.data.MimickerAuthParamFactory;
import com.hp.tpd.mimicker.data.MimickerDataTrackerFactory;
import com.hp.tpd.mimicker.data.MimickerFileServiceFactory;
import com.hp.tpd.mimicker.data.MimickerFileServiceFeaturesFactory;
import com.hp.tpd.mimicker.data.MimickerFsGroupFactory;
import com.hp.tpd.mimicker.data.MimickerFsUserFactory;
import com.hp.tpd.mimicker.data.MimickerUserConnectionFactory;
import com.hp.tpd.mimicker.data.shermanfsconfigured.ConfigurationShermanFsConfigured;
import com.hp.tpd.mimicker.data.shermanfsconfigured.ConfigurationShermanFsReady;
import com.hp.tpd.mimicker.data.sim.ConfigurationSim;
import com.hp.tpd.test.helpers.Mimickers;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.ao.TPDAOConfiguration;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDVersion;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDNfsOptions;
import com.zennoro.inform.data.file.TPDNfsPermission;
import com.zennoro.inform.data.file.TPDNfsPrivilege;
import com.zennoro.inform.data.file.TPDSmbPermit;
import com.zennoro.inform.data.file.TPDSmbPermitValue;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDCreateFileStoragePool;
import com.zennoro.inform.data.file.op.TPDCreateFileStore;
import com.zennoro.inform.data.file.op.TPDCreateFsGroup;
import com.zennoro.inform.data.file.op.TPDCreateFsSnap;
import com.zennoro.inform.data.file.op.TPDCreateFsUser;
import com.zennoro.inform.data.file.op.TPDCreateNfsShare;
import com.zennoro.inform.data.file.op.TPDCreateSmbShare;
import com.zennoro.inform.data.file.op.TPDCreateVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDCreateVirtualIp;
import com.zennoro.inform.data.file.op.TPDFileStoragePoolOp;
import com.zennoro.inform.data.file.op.TPDModifyFileStoragePool;
import com.zennoro.inform.data.file.op.TPDModifyFileStore;
import com.zennoro.inform.data.file.op.TPDModifyFsGroup;
import com.zennoro.inform.data.file.op.TPDModifyFsUser;
import com.zennoro.inform.data.file.op.TPDModifyNfsShare;
import com.zennoro.inform.data.file.op.TPDModifySmbShare;
import com.zennoro.inform.data.file.op.TPDModifyVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDRemoveFsSnap;
import com.zennoro.inform.data.file.op.TPDSetFsQuota;
import com.zennoro.inform.data.file.op.TPDStartFsSnapClean;
import com.zennoro.inform.data.file.op.TPDStartStopFileService;
import com.zennoro.inform.data.file.op.TPDStopFsSnapClean;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDCpgSnapAlert;
import com.zennoro.inform.data.provisioning.op.TPDCreateCpg;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeTPVV;
import com.zennoro.inform.data.task.op.TPDCreateSchedule;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Inherits the configured file-service data and methods of ConfigurationShermanFsConfigured and
 * adds fixed objects on top of them, so any field this constructor reads or replaces (array,
 * fileServices, fileStoragePools, virtualFileServers and so on) comes from that parent.
 */
public class ConfigurationUnityGUITest1 extends ConfigurationShermanFsConfigured {

    private static final long serialVersionUID = 4550386955986765981L;
    /**
     * One-shot failure switch shared by every override below. It is set only in
     * createFileStoragePool and cleared by whichever overridden operation runs next, just before
     * that operation throws. Operations this class does not override, such as createCpg or
     * createVirtualIp, neither check it nor clear it.
     */
    private boolean failMode = false;

    /**
     * Create the data needed for ConfigurationUnityGUITest1
     * 
     * @throws Exception
     */
    public ConfigurationUnityGUITest1() throws Exception {
        // Delegates with null properties, so the no-argument form builds exactly the same data as
        // passing no initial properties to the parent.
        this(null);
    }

    /**
     * Create the data needed for ConfigurationUnityGUITest1
     * 
     * @param properties
     *            initial properties
     * @throws Exception
     */
    public ConfigurationUnityGUITest1(Properties properties) throws Exception {
        // The parent must finish building its data first, because every step below reads or
        // overwrites collections such as the CPG list and the file storage pool list that the
        // parent set up.
        super(properties);

        // add all data here.
        // 3.2.1 + a file license
        try {
            // The file license flag is enabled before any file-service objects are created, and
            // the version is derived from the array's current version through buildFrom, replacing
            // only its base and build values.
            array.getLicense().setFileEnabled(true);
            TPDVersion ver = array.getVersion().buildFrom().setBase("3.2.1").setBuild("56").build();
            array.setVersion(ver);

            // Example file services and features are built from the array just modified above, so
            // they see the enabled file license and the new version.
            fileServices = MimickerFileServiceFactory.createExampleFileServices(array);

            fileServiceFeatures = MimickerFileServiceFeaturesFactory.createFileServiceFeatures(array);

            // The tracker data is read from a JSON resource located relative to
            // ConfigurationShermanFsReady, with MimickerDataTrackerFactory passed as the factory
            // class, and is cast to Configuration.DataTrackerInfo; a resource holding a different
            // type would make this cast fail and surface as InstantiationException.
            dataTrackerInfo = (Configuration.DataTrackerInfo) MimickerDataTrackerFactory.getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class,
                    ConfigurationShermanFsReady.class, "MimickerDataTrackerFactoryShermanFsConfigured.json");
            // Users, connections and auth parameters come from the simulator JSON resources and
            // are wrapped with Collections.synchronizedList or synchronizedMap, so individual
            // calls on these collections are synchronized on the wrapper; iterating them still
            // needs the caller to hold the wrapper's lock.
            users = Collections.synchronizedList((List) MimickerArrayUserFactory.getDefaultDataFromJsonFile(MimickerArrayUserFactory.class,
                    ConfigurationSim.class, "MimickerArrayUserFactorySim.json"));
            userConnections = Collections.synchronizedList(
                    (List) MimickerUserConnectionFactory.getDefaultDataFromJsonFile(
                            MimickerUserConnectionFactory.class, ConfigurationSim.class,
                            "MimickerUserConnectionFactorySim.json"));
            authParams = Collections.synchronizedMap(
                    (Map) MimickerAuthParamFactory.getDefaultDataFromJsonFile(
                            MimickerAuthParamFactory.class, ConfigurationSim.class,
                            "MimickerAuthParamFactorySim.json"));
            // File-service groups and users are replaced with the ShermanFsConfigured JSON data,
            // so any groups or users the parent created are discarded here.
            fsGroups = Collections.synchronizedList(
                    (List) MimickerFsGroupFactory.getDefaultDataFromJsonFile(MimickerFsGroupFactory.class,
                            ConfigurationShermanFsReady.class, "MimickerFsGroupFactoryShermanFsConfigured.json"));
            fsUsers = Collections.synchronizedList(
                    (List) MimickerFsUserFactory.getDefaultDataFromJsonFile(MimickerFsUserFactory.class,
                            ConfigurationShermanFsReady.class, "MimickerFsUserFactoryShermanFsConfigured.json"));

            // create CPGs that have NL disks.
            TPDCreateCpg cpgFC5 = new TPDCreateCpg();
            // cpg5 and cpg4 are created here on NL disks; cpg1, cpg2 and cpg3 are not created in
            // this constructor, so the lookups further down depend on getCpgs already holding
            // them.
            cpgFC5.setName(cpg5Name);
            cpgFC5.setDiskPattern(nlDiskPattern);
            // Only cpg5 gets a growth limit and growth warning of 1; cpg4 leaves both unset, so
            // the two NL CPGs differ in these settings.
            cpgFC5.setGrowthLimit(1L);
            cpgFC5.setGrowthWarn(1L);
            createCpg(cpgFC5);

            TPDCreateCpg cpgFC4 = new TPDCreateCpg();
            cpgFC4.setName(cpg4Name);
            cpgFC4.setDiskPattern(nlDiskPattern);
            // cpg4 must exist before the thin volume below, which places both its user and copy
            // space in cpg4.
            createCpg(cpgFC4);

            // now add noise, default snap alert to all cpgs.
            List<TPDCpg> CPGsList = getCpgs();

            // Get the fsps cpgs from the cpgs list.
            TPDCpg cpgB = ConfigUtil.getTPDBaseObjectByName(cpg2Name,
                    CPGsList);
            // The AO config ID 2 set on cpgA, cpgB and cpgC matches the ID given to aoConfigGUI1a
            // further down, which links these three CPGs to that config; cpgD and cpgE get no ID.
            cpgB.setAoConfigurationID(2L);
            // Each of the five CPGs gets a warning percentage of 0 and fresh, default
            // TPDCpgSnapAlert objects for both admin and data space, replacing whatever alerts
            // they had.
            cpgB.setPercWarning(0);
            cpgB.setSnapAlertAdmin(new TPDCpgSnapAlert());
            cpgB.setSnapAlertData(new TPDCpgSnapAlert());

            TPDCpg cpgA = ConfigUtil.getTPDBaseObjectByName(cpg1Name,
                    CPGsList);
            // Set the Adaptive Optimization Config ID
            cpgA.setAoConfigurationID(2L);

            cpgA.setPercWarning(0);
            cpgA.setSnapAlertAdmin(new TPDCpgSnapAlert());
            cpgA.setSnapAlertData(new TPDCpgSnapAlert());

            // CPGd has no AO config.
            TPDCpg cpgD = ConfigUtil.getTPDBaseObjectByName(cpg4Name,
                    CPGsList);
            // A missing CPG here would make getTPDBaseObjectByName's result null and the next call
            // throw, which the catch at the end turns into InstantiationException.
            cpgD.setPercWarning(0);
            cpgD.setSnapAlertAdmin(new TPDCpgSnapAlert());
            cpgD.setSnapAlertData(new TPDCpgSnapAlert());

            TPDCpg cpgC = ConfigUtil.getTPDBaseObjectByName(cpg3Name,
                    CPGsList);
            cpgC.setAoConfigurationID(2L);
            cpgC.setPercWarning(0);
            cpgC.setSnapAlertAdmin(new TPDCpgSnapAlert());
            cpgC.setSnapAlertData(new TPDCpgSnapAlert());

            TPDCpg cpgE = ConfigUtil.getTPDBaseObjectByName(cpg5Name,
                    CPGsList);
            cpgE.setPercWarning(0);
            cpgE.setSnapAlertAdmin(new TPDCpgSnapAlert());
            cpgE.setSnapAlertData(new TPDCpgSnapAlert());

            // Generate an AO config for CPGa, CPGb and CPGc.
            List<TPDAOConfiguration> aoConfigs1 = getAdaptiveOptimizationConfigs();
            // The AO config names cpgA, cpgB and cpgC as tiers 0, 1 and 2 and takes their IDs from
            // the CPG objects looked up above, so those lookups must run first.
            TPDAOConfiguration aoConfigGUI1a = new TPDAOConfiguration();

            String aoConfigGUI1aName = "aoConfigGUI1a";
            aoConfigGUI1a.setName(aoConfigGUI1aName);
            aoConfigGUI1a.setTier0cpgName(cpg1Name);
            aoConfigGUI1a.setTier0cpgID(cpgA.getID());
            aoConfigGUI1a.setTier1cpgName(cpg2Name);
            aoConfigGUI1a.setTier1cpgID(cpgB.getID());
            aoConfigGUI1a.setTier2cpgName(cpg3Name);
            aoConfigGUI1a.setTier2cpgID(cpgC.getID());
            // ID 2 must stay equal to the AO configuration ID set on cpgA, cpgB and cpgC; changing
            // only one side breaks the link between them.
            aoConfigGUI1a.setID(2l);

            // The mode is built with the numeric value 1 and "Balanced" as both of its text
            // fields.
            TPDXlatType mode = TPDXlatType.build(BigInteger.valueOf(1), "Balanced", "Balanced");
            aoConfigGUI1a.setMode(mode);
            aoConfigGUI1a.setArrayUID(Mimickers.UNITYGUITEST1.getArrayUID());
            // setUID is handed the array UID read back from the config, so it must run after
            // setArrayUID on the line above.
            TPDUidUtil.setUID(aoConfigGUI1a.getArrayUID(), aoConfigGUI1a);
            List<TPDBaseObject> aoCongfigsGUI1 = new ArrayList<TPDBaseObject>();
            aoCongfigsGUI1.add(aoConfigGUI1a);
            // The config is appended to the list returned by getAdaptiveOptimizationConfigs, and
            // that list is then set back, so configs that already existed stay in place alongside
            // it.
            aoConfigs1.add(aoConfigGUI1a);
            this.setAdaptiveOptimizationConfigs(aoConfigs1);

            // Create an underlying TPVV

            TPDCreateVolumeTPVV createUnderlyingTPVV = new TPDCreateVolumeTPVV();
            // The thin volume takes its user and copy space from cpg4 and uses the same array UID
            // as the AO config.
            createUnderlyingTPVV.setName(underlyingVVName);
            createUnderlyingTPVV.setSize(1000000000L);
            createUnderlyingTPVV.setUserSpaceCpgName(cpg4Name);
            createUnderlyingTPVV.setCopySpaceCpgName(cpg4Name);
            createUnderlyingTPVV.setArrayUID(Mimickers.UNITYGUITEST1.getArrayUID());
            createVolumeTPVV(createUnderlyingTPVV);

            getVolumes();

            // Create fsp5
            TPDCreateFileStoragePool createFSP5 = new TPDCreateFileStoragePool(fsp5Name, fsp5RequestedSize,
                    fsp5CPGname, fsp5Comment, fsp5PrimaryNode);
            // The pools are created in the order fsp5, fsp1, fsp2, fsp4, fsp3. Each one is created
            // first and only then fetched by name from fileStoragePools, because the free capacity
            // and mount state can only be changed on the stored pool object.
            createFileStoragePool(createFSP5);
            TPDFileStoragePool fsp5 = ConfigUtil.getFileStoragePoolByFspName(fsp5Name,
                    fileStoragePools);
            // Overide the free capacity
            fsp5.setFreeCapacity(fsp5FreeCapacity);
            fsp5.setMountState("DEACTIVATED");

            // Create fsp1
            TPDCreateFileStoragePool createFSP1 = new TPDCreateFileStoragePool(fsp1Name, fsp1RequestedSize, fsp1CPGname,
                    fsp1Comment, fsp1PrimaryNode);
            createFileStoragePool(createFSP1);
            TPDFileStoragePool fsp1 = ConfigUtil.getFileStoragePoolByFspName(fsp1Name,
                    fileStoragePools);
            // fsp1 is the only pool whose mount state is left as created; fsp2 through fsp5 are
            // all set to "DEACTIVATED".
            fsp1.setFreeCapacity(fsp1FreeCapacity);
            // Create fsp2
            TPDCreateFileStoragePool createFSP2 = new TPDCreateFileStoragePool(fsp2Name, fsp2RequestedSize,
                    fsp2CPGname, fsp2Comment, fsp2PrimaryNode);
            createFileStoragePool(createFSP2);
            TPDFileStoragePool fsp2 = ConfigUtil.getFileStoragePoolByFspName(fsp2Name,
                    fileStoragePools);
            fsp2.setFreeCapacity(fsp2FreeCapacity);
            fsp2.setMountState("DEACTIVATED");

            // Create fsp4
            TPDCreateFileStoragePool createFSP4 = new TPDCreateFileStoragePool(fsp4Name, fsp4RequestedSize,
                    fsp4CPGname, fsp4Comment, fsp4PrimaryNode);
            createFileStoragePool(createFSP4);
            TPDFileStoragePool fsp4 = ConfigUtil.getFileStoragePoolByFspName(fsp4Name,
                    fileStoragePools);
            fsp4.setFreeCapacity(fsp4FreeCapacity);
            fsp4.setMountState("DEACTIVATED");

            // Create fsp3
            TPDCreateFileStoragePool createFSP3 = new TPDCreateFileStoragePool(fsp3Name, fsp3RequestedSize,
                    fsp3CPGname, fsp3Comment, fsp3PrimaryNode);
            createFileStoragePool(createFSP3);

            TPDFileStoragePool fsp3 = ConfigUtil.getFileStoragePoolByFspName(fsp3Name,
                    fileStoragePools);
            // fsp3 requests 4 TiB and is given 2 TiB free, so it shows half of its space free,
            // while fsp1 shows 325 GiB free out of 1 TiB.
            fsp3.setFreeCapacity(fsp3FreeCapacity);
            fsp3.setMountState("DEACTIVATED");

            // createVFS2
            TPDCreateVirtualFileServer createVFS2 = new TPDCreateVirtualFileServer(vfs2Name, fsp2Name,
                    "VFS on " + fsp2Name);
            // Each VFS is created with an empty VIP list; its addresses are added afterwards
            // through createVirtualIp, so a VFS must exist before any of its VIPs are created.
            createVFS2.setVips(new ArrayList<>(0));
            createVirtualFileServer(createVFS2);
            // set VFS degraded.
            TPDVirtualFileServer vfs2 = ConfigUtil.getTPDBaseObjectByName(vfs2Name,
                    virtualFileServers);
            // The overall state is overwritten on the stored VFS after creation. This gives vfs2
            // DEGRADED, vfs1 and vfs3 NORMAL, and vfs4 FAILED.
            vfs2.setOverallState(vfs2InitialOverallState);

            // createVFS1
            TPDCreateVirtualFileServer createVFS1 = new TPDCreateVirtualFileServer(vfs1Name, fsp1Name,
                    "VFS on " + fsp1Name);
            createVFS1.setVips(new ArrayList<>(0));
            createVirtualFileServer(createVFS1);
            TPDVirtualFileServer vfs1 = ConfigUtil.getTPDBaseObjectByName(vfs1Name,
                    virtualFileServers);
            vfs1.setOverallState(vfs1InitialOverallState);

            // CreateVFS3. No vips.
            TPDCreateVirtualFileServer createVFS3 = new TPDCreateVirtualFileServer(vfs3Name, fsp3Name,
                    "VFS on " + fsp3Name);
            // vfs3 never receives a VIP below, so it stays with the empty list set here.
            createVFS3.setVips(new ArrayList<>(0));
            createVirtualFileServer(createVFS3);
            TPDVirtualFileServer vfs3 = ConfigUtil.getTPDBaseObjectByName(vfs3Name,
                    virtualFileServers);
            vfs3.setOverallState(vfs3InitialOverallState);

            // createVFS4
            TPDCreateVirtualFileServer createVFS4 = new TPDCreateVirtualFileServer(vfs4Name, fsp4Name,
                    "VFS on " + fsp4Name);
            createVFS4.setVips(new ArrayList<>(0));
            createVirtualFileServer(createVFS4);
            TPDVirtualFileServer vfs4 = ConfigUtil.getTPDBaseObjectByName(vfs4Name,
                    virtualFileServers);
            vfs4.setOverallState(vfs4InitialOverallState);

            // addVipVFS1
            TPDCreateVirtualIp vip1a = new TPDCreateVirtualIp(createVFS1.getFspName(), createVFS1.getVfsName(),
                    vfs1VIp1aAddress, vfs1VIp1aMask, vfs1VIp1aTag);
            // The FSP name already given to the constructor is set again, and the array UID is
            // copied from the VFS create op, whatever value that op holds, so every VIP carries
            // the same values as the VFS it belongs to.
            vip1a.setFspName(createVFS1.getFspName());
            vip1a.setArrayUID(createVFS1.getArrayUID());
            // createVirtualIp is not overridden in this class, so VIP creation never consumes or
            // triggers failMode.
            createVirtualIp(vip1a);

            TPDCreateVirtualIp vip1b = new TPDCreateVirtualIp(createVFS1.getFspName(), createVFS1.getVfsName(),
                    vfs1VIp1bAddress, vfs1VIp1bMask, vfs1VIp1bTag);
            vip1b.setFspName(createVFS1.getFspName());
            vip1b.setArrayUID(createVFS1.getArrayUID());
            createVirtualIp(vip1b);

            TPDCreateVirtualIp vip1c = new TPDCreateVirtualIp(createVFS1.getFspName(), createVFS1.getVfsName(),
                    vfs1VIp1cAddress, vfs1VIp1cMask, vfs1VIp1cTag);
            vip1c.setFspName(createVFS1.getFspName());
            vip1c.setArrayUID(createVFS1.getArrayUID());
            createVirtualIp(vip1c);

            TPDCreateVirtualIp vip1d = new TPDCreateVirtualIp(createVFS1.getFspName(), createVFS1.getVfsName(),
                    vfs1VIp1dAddress, vfs1VIp1dMask, vfs1VIp1dTag);
            vip1d.setFspName(createVFS1.getFspName());
            vip1d.setArrayUID(createVFS1.getArrayUID());
            createVirtualIp(vip1d);

            TPDCreateVirtualIp vip1e = new TPDCreateVirtualIp(createVFS1.getFspName(), createVFS1.getVfsName(),
                    vfs1VIp1eAddress, vfs1VIp1eMask, vfs1VIp1eTag);
            vip1e.setFspName(createVFS1.getFspName());
            vip1e.setArrayUID(createVFS1.getArrayUID());
            createVirtualIp(vip1e);

            TPDCreateVirtualIp vip1f = new TPDCreateVirtualIp(createVFS1.getFspName(), createVFS1.getVfsName(),
                    vfs1VIp1fAddress, vfs1VIp1fMask, vfs1VIp1fTag);
            vip1f.setFspName(createVFS1.getFspName());
            vip1f.setArrayUID(createVFS1.getArrayUID());
            createVirtualIp(vip1f);

            TPDCreateVirtualIp vip1g = new TPDCreateVirtualIp(createVFS1.getFspName(), createVFS1.getVfsName(),
                    vfs1VIp1gAddress, vfs1VIp1gMask, vfs1VIp1gTag);
            vip1g.setFspName(createVFS1.getFspName());
            vip1g.setArrayUID(createVFS1.getArrayUID());
            createVirtualIp(vip1g);

            // addVip2a to VFS2
            TPDCreateVirtualIp vip2a = new TPDCreateVirtualIp(createVFS2.getFspName(), createVFS2.getVfsName(),
                    vfs2VIp1aAddress, vfs2VIp1aMask, vfs2VIp1aTag);
            vip2a.setFspName(createVFS2.getFspName());
            vip2a.setArrayUID(createVFS2.getArrayUID());
            // vfs2 gets one VIP with tag 8, and vfs4 gets two VIPs with tags 24 and 25.
            createVirtualIp(vip2a);

            // addVip4a to VFS4
            TPDCreateVirtualIp vip4a = new TPDCreateVirtualIp(createVFS4.getFspName(), createVFS4.getVfsName(),
                    vfs4VIp1aAddress, vfs4VIp1aMask, vfs4VIp1aTag);
            vip4a.setFspName(createVFS4.getFspName());
            vip4a.setArrayUID(createVFS4.getArrayUID());
            createVirtualIp(vip4a);

            TPDCreateVirtualIp vip4b = new TPDCreateVirtualIp(createVFS4.getFspName(), createVFS4.getVfsName(),
                    vfs4VIp1bAddress, vfs4VIp1bMask, vfs4VIp1bTag);
            vip4b.setFspName(createVFS4.getFspName());
            vip4b.setArrayUID(createVFS4.getArrayUID());
            createVirtualIp(vip4b);

            // addFST1
            TPDCreateFileStore createFileStore1 = new TPDCreateFileStore(fst1Name, fsp1Name, vfs1Name,
                    "Comment for " + fst1Name);
            // Each file store names both a pool and a VFS, so both must already exist; fst1 goes
            // on fsp1/vfs1, while fst3 and fst2 both go on fsp2/vfs2.
            createFileStore(createFileStore1);

            // addFST3
            TPDCreateFileStore createFileStore3 = new TPDCreateFileStore(fst3Name, fsp2Name, vfs2Name,
                    "Comment for " + fst3Name);
            // fst3 is created before fst2, so fst3 comes first in whatever order the parent
            // records file stores.
            createFileStore(createFileStore3);

            // addFST2
            TPDCreateFileStore createFileStore2 = new TPDCreateFileStore(fst2Name, fsp2Name, vfs2Name,
                    "Comment for " + fst2Name);
            createFileStore(createFileStore2);

            // addNFSshare2

            TPDNfsOptions nfs2Options = new TPDNfsOptions(nfs2AllowRequests, nfs2NoWriteDelay, nfs2Privilege,
                    nfs2Permission, nfs2SkipAuthentication, nfs2OtherOptions);
            ArrayList<String> nfs2clients = new ArrayList<String>();
            // nfs2 is exported to nfsClient2 and nfsClient4, and nfs1 below to nfsClient1 and
            // nfsClient3, so each client appears on only one share.
            Collections.addAll(nfs2clients, new String[] { nfs2Client, nfs4Client });

            TPDCreateNfsShare nfs2CreateNfsShare = new TPDCreateNfsShare(nfs2Name, fsp2Name, vfs2Name, fst2Name,
                    nfs2ShareDir, nfs2Comment, nfs2Options, nfs2clients, nfs2Createdir);

            // The share goes on fst2, which must already exist on fsp2/vfs2; this call passes
            // through the failMode check, which is still unarmed during construction.
            createNfsShare(nfs2CreateNfsShare);

            // addNFSshare1
            TPDNfsOptions nfs1Options = new TPDNfsOptions(nfs1AllowRequests, nfs1NoWriteDelay, nfs1Privilege,
                    nfs1Permission, nfs1SkipAuthentication, "-maproot=user");
            ArrayList<String> nfs1clients = new ArrayList<String>();
            Collections.addAll(nfs1clients, new String[] { nfs1Client, nfs3Client });

            TPDCreateNfsShare nfs1CreateNfsShare = new TPDCreateNfsShare(nfs1Name, fsp1Name, vfs1Name, fst1Name,
                    nfs1ShareDir, nfs1Comment, nfs1Options, nfs1clients, nfs1Createdir);

            // nfs1Options passes the literal "-maproot=user", the same value as the
            // nfs1OtherOptions constant, while nfs2 passes nfs2OtherOptions, which is null.
            createNfsShare(nfs1CreateNfsShare);

            // addSmbShare2

            List<TPDSmbPermit> smb2AlallowPerms = new ArrayList<TPDSmbPermit>();
            TPDSmbPermit smb2AllowPerm = new TPDSmbPermit();

            smb2AllowPerm.setUserName(smb2AllowPermUser);
            smb2AllowPerm.setPermitValue(smb2AllowPermValue);
            // Each SMB share gets exactly one allow permit and one deny permit, both built from
            // the smbN constants; smb2 allows Everyone FULLCONTROL and denies local\billy with
            // UNKNOWN.
            smb2AlallowPerms.add(smb2AllowPerm);

            List<TPDSmbPermit> smb2DenyPerms = new ArrayList<TPDSmbPermit>();

            TPDSmbPermit smb2DenyPerm = new TPDSmbPermit();

            smb2DenyPerm.setUserName(smb2DenyPermUser);
            smb2DenyPerm.setPermitValue(smb2DenyPermValue);
            smb2DenyPerms.add(smb2DenyPerm);

            TPDCreateSmbShare createSmb2Share = new TPDCreateSmbShare(smb2Name, fsp2Name, vfs2Name, fst2Name,
                    smb2ShareDir, smb2Comment, smb2ABE, smb2AllowClients, smb2DenyClients, smb2AlallowPerms,
                    smb2DenyPerms, null, null, true);
            // The final argument is the literal true, the same value as smb2CreateDir, whereas
            // smb1 below passes smb1CreateDir (false).
            createSmbShare(createSmb2Share);

            // addSmbShare1

            List<TPDSmbPermit> smb1AlallowPerms = new ArrayList<TPDSmbPermit>();
            TPDSmbPermit smb1AllowPerm = new TPDSmbPermit();

            smb1AllowPerm.setUserName(smb1AllowPermUser);
            smb1AllowPerm.setPermitValue(smb1AllowPermValue);
            smb1AlallowPerms.add(smb1AllowPerm);

            List<TPDSmbPermit> smb1DenyPerms = new ArrayList<TPDSmbPermit>();

            TPDSmbPermit smb1DenyPerm = new TPDSmbPermit();

            smb1DenyPerm.setUserName(smb1DenyPermUser);
            smb1DenyPerm.setPermitValue(smb1DenyPermValue);
            smb1DenyPerms.add(smb1DenyPerm);

            TPDCreateSmbShare createSmb1Share = new TPDCreateSmbShare(smb1Name, fsp1Name, vfs1Name, fst1Name,
                    smb1ShareDir, smb1Comment, smb1ABE, smb1AllowClients, smb1DenyClients, smb1AlallowPerms,
                    smb1DenyPerms, null, null, smb1CreateDir);
            // smb1 goes on fst1 through fsp1/vfs1 and is the last object built, so any failure up
            // to this point leaves the configuration only partly populated.
            createSmbShare(createSmb1Share);

        } catch (Exception e) {
            // Any failure during setup surfaces as an InstantiationException that carries only the
            // message text of the caught exception.
            throw new InstantiationException(e.getMessage());
        }
    }

    @Override
    protected void postClone() {
        // The body is empty and does not call super, so the inherited postClone behaviour does not
        // run for this configuration.
        return;

    }

    @Override
    public void createNfsShare(TPDCreateNfsShare createNfsShare) throws TPDOperationException {
        // Pattern shared by every override: if the switch is armed, clear it first and then throw,
        // so exactly one operation fails per arming and the following call behaves normally. When
        // the switch is not armed, the call goes straight to the parent implementation.
        if (failMode == true) {
            failMode = false;
            throw new TPDOperationException("createNfsShare Failed.");
        }
        super.createNfsShare(createNfsShare);
    }

    @Override
    public void modifyNfsShare(TPDModifyNfsShare setNfsShare) throws TPDOperationException {
        // Fails and disarms when armed; otherwise the modify request is handed to the parent.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("modifyNfsShare Failed.");
        }
        super.modifyNfsShare(setNfsShare);
    }

    @Override
    public void removeNfsShare(TPDModifyNfsShare removeNfsShare) throws TPDOperationException {
        // The remove request is typed as TPDModifyNfsShare, as in the parent signature it
        // overrides.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("removeNfsShare Failed.");
        }
        super.removeNfsShare(removeNfsShare);
    }

    @Override
    public void createSmbShare(TPDCreateSmbShare createSmbShare) throws TPDOperationException {
        // An armed switch makes this call throw "createSmbShare Failed." and disarm, so a test can
        // check for that message.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("createSmbShare Failed.");
        }
        super.createSmbShare(createSmbShare);

    }

    @Override
    public void modifySmbShare(TPDModifySmbShare modifySmbShare) throws TPDOperationException {

        // The same one-shot check applies to modifySmbShare.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("modifySmbShare Failed.");
        }
        super.modifySmbShare(modifySmbShare);
    }

    @Override
    public void removeSmbShare(TPDModifySmbShare removeSmbShare) throws TPDOperationException {
        // The same one-shot check applies to removeSmbShare.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("removeSmbShare Failed.");
        }

        super.removeSmbShare(removeSmbShare);
    }

    @Override
    public long startFileServices(TPDStartStopFileService startfs) throws TPDException {
        // Unlike the other overrides, this one never reaches the parent: when not failing it just
        // returns 1, so no file service state is changed.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("startFileServices Failed.");
        }

        return 1L;

    }

    @Override
    public void createFileStore(TPDCreateFileStore createFileStore) throws TPDOperationException {
        // A file store creation consumes an armed switch even when it comes straight after the
        // arming pool call.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("createFileStore Failed.");
        }
        super.createFileStore(createFileStore);
    }

    @Override
    public void modifyFileStore(TPDModifyFileStore modifyFileStore) throws TPDOperationException {
        // The same one-shot check applies to modifyFileStore.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("modifyFileStore Failed.");
        }
        super.modifyFileStore(modifyFileStore);
    }

    @Override
    public void removeFileStore(TPDBaseOp removeFileStore) throws TPDOperationException {
        // The same one-shot check applies to removeFileStore.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("removeFileStore Failed.");
        }
        super.removeFileStore(removeFileStore);
    }

    @Override
    public long createFileStoragePool(TPDCreateFileStoragePool createFileStoragePool)
            throws TPDOperationException {
        // Order matters here: an armed switch is checked before the name, so calling
        // FAILMODE_SWITCH twice in a row arms on the first call and throws and disarms on the
        // second. For example: create "FAILMODE_SWITCH" returns 0 and arms the switch; then create
        // "FAILMODE_SWITCH" again throws and disarms it.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("createFileStoragePool Failed.");
        } else {
            // A pool with this name arms the failure for the next operation.
            if (createFileStoragePool.getFspName().equals("FAILMODE_SWITCH")) {
                // The arming call returns 0 without creating a pool, so no pool named
                // FAILMODE_SWITCH is ever stored. getFspName must not be null, because equals is
                // called on it.
                failMode = true;
                return 0L;
            }
        }

        return super.createFileStoragePool(createFileStoragePool);
    }

    @Override
    public long modifyFileStoragePool(TPDModifyFileStoragePool modifyFileStoragePool)
            throws TPDOperationException {
        // The same one-shot check applies to modifyFileStoragePool.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("modifyFileStoragePool Failed.");
        }

        return super.modifyFileStoragePool(modifyFileStoragePool);
    }

    @Override
    public long growFileStoragePool(TPDFileStoragePoolOp growFileStoragePoolOp)
            throws TPDOperationException {
        // A grow request fails once when armed; otherwise the parent's return value is passed back
        // unchanged.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("growFileStoragePool Failed.");
        }

        return super.growFileStoragePool(growFileStoragePoolOp);
    }

    @Override
    public long removeFileStoragePool(TPDBaseOp removeFileStoragePool) throws TPDOperationException {
        // The same one-shot check applies to removeFileStoragePool.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("removeFileStoragePool Failed.");
        }
        return super.removeFileStoragePool(removeFileStoragePool);
    }

    @Override
    public void createFsGroup(TPDCreateFsGroup createFsGroup) throws TPDOperationException {
        // Group operations share the same switch as pool operations, so arming through a pool call
        // can make the next group call fail.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("createFsGroup Failed.");
        }
        super.createFsGroup(createFsGroup);
    }

    @Override
    public void modifyFsGroup(TPDModifyFsGroup modifyFsGroup) throws TPDOperationException {
        // The same one-shot check applies to modifyFsGroup.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("modifyFsGroup Failed.");
        }

        super.modifyFsGroup(modifyFsGroup);
    }

    @Override
    public void removeFsGroup(TPDBaseOp removeFsGroup) throws TPDOperationException {
        // The same one-shot check applies to removeFsGroup.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("removeFsGroup Failed.");
        }

        super.removeFsGroup(removeFsGroup);
    }

    @Override
    public long createFsUser(TPDCreateFsUser createFsUser) throws TPDOperationException {
        // The same one-shot check applies to createFsUser; when not failing, the parent's result
        // is returned.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("createFsUser Failed.");
        }
        return super.createFsUser(createFsUser);
    }

    @Override
    public void modifyFsUser(TPDModifyFsUser modifyFsUser)
            throws TPDOperationException {
        // The same one-shot check applies to modifyFsUser.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("modifyFsUser Failed.");
        }
        super.modifyFsUser(modifyFsUser);
    }

    @Override
    public void removeFsUser(TPDBaseOp removeFsUser)
            throws TPDOperationException {
        // The same one-shot check applies to removeFsUser.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("removeFsUser Failed.");
        }
        super.removeFsUser(removeFsUser);
    }

    @Override
    public String createFsSnap(TPDCreateFsSnap createFsSnap)
            throws TPDException {
        // Declared to throw TPDException, but the injected failure is still a
        // TPDOperationException.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("createFsSnap Failed.");
        }
        return super.createFsSnap(createFsSnap);
    }

    @Override
    public void removeFsSnap(TPDRemoveFsSnap deleteSnap) throws TPDException {
        // The same one-shot check applies to removeFsSnap.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("removeFsSnap Failed.");
        }
        super.removeFsSnap(deleteSnap);
    }

    @Override
    public void scheduleCreateFsSnap(TPDCreateFsSnap createFsSnap, TPDCreateSchedule createSchedule)
            throws TPDException {
        // Scheduling a snapshot counts as one operation, so it consumes the switch before any
        // schedule is passed on.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("scheduleCreateFsSnap Failed.");
        }
        super.scheduleCreateFsSnap(createFsSnap, createSchedule);

    }

    @Override
    public long startFsSnapClean(TPDStartFsSnapClean op)
            throws TPDException {
        // The same one-shot check applies to startFsSnapClean.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("startFsSnapClean Failed.");
        }
        return super.startFsSnapClean(op);
    }

    @Override
    public long stopFsSnapClean(TPDStopFsSnapClean op)
            throws TPDException {
        // The same one-shot check applies to stopFsSnapClean.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("stopFsSnapClean Failed.");
        }
        return super.stopFsSnapClean(op);
    }

    @Override
    public void scheduleStartFsSnapClean(TPDStartFsSnapClean startfssnap, TPDCreateSchedule createSchedule)
            throws TPDException {
        // The same one-shot check applies to scheduleStartFsSnapClean.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("scheduleStartFsSnapClean Failed.");
        }
        super.scheduleStartFsSnapClean(startfssnap, createSchedule);

    }

    @Override
    public void setFsQuota(TPDSetFsQuota setQuota) throws TPDException {
        if (failMode) {
            failMode = false;
            // The message reads "setQuota Failed." rather than the method name, so tests matching
            // on message text must use this exact string.
            throw new TPDOperationException("setQuota Failed.");
        }
        super.setFsQuota(setQuota);
    }

    @Override
    public void removeFsQuota(TPDSetFsQuota deleteQuota) throws TPDException {
        // The remove request reuses the TPDSetFsQuota type, as in the parent signature it
        // overrides.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("removeFsQuota Failed.");
        }
        super.removeFsQuota(deleteQuota);
    }

    @Override
    public long createVirtualFileServer(TPDCreateVirtualFileServer createVirtualFileServer)
            throws TPDException {

        // The constructor's VFS creation also runs through this check; it succeeds there because
        // the switch starts unarmed.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("createVirtualFileServer Failed.");
        }
        return super.createVirtualFileServer(createVirtualFileServer);
    }

    @Override
    public void modifyVirtualFileServer(TPDModifyVirtualFileServer modifyVirtualFileServer)
            throws TPDOperationException {

        // The same one-shot check applies to modifyVirtualFileServer.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("modifyVirtualFileServer Failed.");
        }
        super.modifyVirtualFileServer(modifyVirtualFileServer);
    }

    @Override
    public void removeVirtualFileServer(TPDBaseOp removeVirtualFileServer)
            throws TPDException {
        // The same one-shot check applies to removeVirtualFileServer.
        if (failMode) {
            failMode = false;
            throw new TPDOperationException("removeVirtualFileServer Failed.");
        }
        super.removeVirtualFileServer(removeVirtualFileServer);
    }

    /**
     * Binary units: 1048576 = 2^20, 1073741824 = 2^30, and 1099511627776 = 2^40. The long suffix
     * keeps the products below, such as 4 * TiB, from overflowing int.
     */
    protected static final long MiB = 1048576l;
    protected static final long GiB = 1073741824l;
    protected static final long TiB = 1099511627776l;

    protected static final String cpg1Name = "cpgGUI1a";
    protected static final String cpg2Name = "cpgGUI1b";
    protected static final String cpg3Name = "cpgGUI1c";
    protected static final String cpg4Name = "cpgGUI1d";
    protected static final String cpg5Name = "cpgGUI1e";

    protected static final String fcDiskPattern = "-p devtype FC";
    protected static final String nlDiskPattern = "-p devtype NL";
    protected static final String ssdDiskPattern = "-p devtype SSD";
    protected static final String underlyingVVName = "underlyingVV.0";

    // fspA
    protected static final String fsp1Name = "fspGUI1a";
    /**
     * The FSP CPG names repeat the cpgN name strings, so fsp1 through fsp5 sit on cpgGUI1a through
     * cpgGUI1e; renaming a CPG constant alone would leave its pool pointing at the old name.
     */
    protected static final long fsp1RequestedSize = 1 * TiB;
    protected static final String fsp1CPGname = "cpgGUI1a";
    /**
     * 325 GiB works out to 325 * 1073741824 = 348966092800 bytes.
     */
    protected static final long fsp1FreeCapacity = 325 * GiB;
    protected static final String fsp1Comment = "fspGUI1a: FSP for UnityGUITest1.";

    /**
     * Primary nodes alternate between 0 and 1: fsp1 and fsp3 use node 0, and fsp2, fsp4 and fsp5
     * use node 1.
     */
    protected static final Integer fsp1PrimaryNode = 0;

    // fspB
    protected static final String fsp2Name = "fspGUI1b";
    protected static final long fsp2RequestedSize = 2 * TiB;
    protected static final String fsp2CPGname = "cpgGUI1b";
    protected static final long fsp2FreeCapacity = 725 * GiB;
    protected static final String fsp2Comment = "fspGUI1b: FSP for UnityGUITest1.";
    protected static final Integer fsp2PrimaryNode = 1;

    // fspC
    protected static final String fsp3Name = "fspGUI1c";
    protected static final long fsp3RequestedSize = 4 * TiB;
    protected static final String fsp3CPGname = "cpgGUI1c";
    /**
     * 2 * TiB = 2199023255552 bytes, half of fsp3's 4 TiB request.
     */
    protected static final long fsp3FreeCapacity = 2 * TiB;
    protected static final String fsp3Comment = "fspGUI1c: FSP for UnityGUITest1.";
    protected static final Integer fsp3PrimaryNode = 0;
    // fspD
    protected static final String fsp4Name = "fspGUI1d";
    protected static final long fsp4RequestedSize = 2 * TiB;
    protected static final String fsp4CPGname = "cpgGUI1d";
    protected static final long fsp4FreeCapacity = 725 * GiB;
    protected static final String fsp4Comment = "fspGUI1d: FSP for UnityGUITest1.";
    protected static final Integer fsp4PrimaryNode = 1;
    // fspE and cpgE
    protected static final String fsp5Name = "fspGUI1e";
    protected static final long fsp5RequestedSize = 1 * TiB;
    protected static final String fsp5CPGname = "cpgGUI1e";
    /**
     * The smallest free capacity of the five pools, 25 GiB out of 1 TiB.
     */
    protected static final long fsp5FreeCapacity = 25 * GiB;
    protected static final String fsp5Comment = "fspGUI1e: FSP for UnityGUITest1.";
    protected static final Integer fsp5PrimaryNode = 1;

    // vfs1
    protected static final String vfs1Name = "vfsGUI1a";
    /**
     * Applied through setOverallState after the VFS is created, overriding whatever state creation
     * gave it.
     */
    protected static final TPDOverallState vfs1InitialOverallState = TPDOverallState.NORMAL;

    protected static final String vfs1VIp1aAddress = "1.1.1.1";
    protected static final String vfs1VIp1aMask = "255.255.255.0";
    protected static final Integer vfs1VIp1aTag = 1;

    protected static final String vfs1VIp1bAddress = "1.1.1.2";
    protected static final String vfs1VIp1bMask = "255.255.255.0";
    protected static final Integer vfs1VIp1bTag = 2;

    protected static final String vfs1VIp1cAddress = "1.1.1.3";
    protected static final String vfs1VIp1cMask = "255.255.255.0";
    protected static final Integer vfs1VIp1cTag = 3;

    protected static final String vfs1VIp1dAddress = "1.1.1.4";
    protected static final String vfs1VIp1dMask = "255.255.255.0";
    protected static final Integer vfs1VIp1dTag = 4;

    protected static final String vfs1VIp1eAddress = "1.1.1.5";
    protected static final String vfs1VIp1eMask = "255.255.255.0";
    protected static final Integer vfs1VIp1eTag = 5;

    protected static final String vfs1VIp1fAddress = "1.1.1.6";
    protected static final String vfs1VIp1fMask = "255.255.255.0";
    protected static final Integer vfs1VIp1fTag = 6;

    protected static final String vfs1VIp1gAddress = "1.1.1.7";
    protected static final String vfs1VIp1gMask = "255.255.255.0";
    protected static final Integer vfs1VIp1gTag = 7;

    // vfs2

    protected static final String vfs2Name = "vfsGUI1b";
    /**
     * vfs2 is the degraded server, and it also holds fst2, fst3, nfs2 and smb2.
     */
    protected static final TPDOverallState vfs2InitialOverallState = TPDOverallState.DEGRADED;

    protected static final String vfs2VIp1aAddress = "2.1.1.1";
    /**
     * Tag 8 continues the numbering after vfs1's tags 1 through 7.
     */
    protected static final String vfs2VIp1aMask = "255.255.254.0";
    protected static final Integer vfs2VIp1aTag = 8;

    // vfs3

    protected static final String vfs3Name = "vfsGUI1c";
    protected static final TPDOverallState vfs3InitialOverallState = TPDOverallState.NORMAL;

    // vfs4

    protected static final String vfs4Name = "vfsGUI1d";
    /**
     * vfs4 is the failed server, yet it still receives two VIPs in the constructor.
     */
    protected static final TPDOverallState vfs4InitialOverallState = TPDOverallState.FAILED;

    protected static final String vfs4VIp1aAddress = "4.1.1.1";
    /**
     * Both vfs4 VIPs share this /21 mask and use tags 24 and 25.
     */
    protected static final String vfs4VIp1aMask = "255.255.248.0";
    protected static final Integer vfs4VIp1aTag = 24;

    protected static final String vfs4VIp1bAddress = "4.1.1.2";
    protected static final String vfs4VIp1bMask = "255.255.248.0";
    protected static final Integer vfs4VIp1bTag = 25;

    // FST

    protected static final String fst1Name = "fstGUI1a";
    protected static final String fst2Name = "fstGUI1b";
    protected static final String fst3Name = "fstGUI1c";

    // NFS
    protected static final String nfs1Client = "nfsClient1";
    protected static final String nfs2Client = "nfsClient2";
    protected static final String nfs3Client = "nfsClient3";
    protected static final String nfs4Client = "nfsClient4";
    protected static final String nfs1ShareDir = "nfsShareDir1";
    protected static final String nfs2ShareDir = "nfsShareDir2";

    // nfsShare1
    protected static final String nfs1Name = "nfsGUI1a";
    protected static final String nfs1Comment = "Comment for " + nfs1Name;
    protected static final Boolean nfs1AllowRequests = false;
    protected static final Boolean nfs1NoWriteDelay = false;
    protected static final TPDNfsPrivilege nfs1Privilege = TPDNfsPrivilege.NO_ROOT_SQUASH;
    protected static final TPDNfsPermission nfs1Permission = TPDNfsPermission.READ_ONLY;
    protected static final Boolean nfs1SkipAuthentication = false;
    /**
     * Holds the same string that the constructor writes as a literal in nfs1Options.
     */
    protected static final String nfs1OtherOptions = "-maproot=user";
    protected static final Boolean nfs1Createdir = true;

    // nfsShare2
    protected static final String nfs2Name = "nfsGUI1b";
    protected static final String nfs2Comment = "Comment for " + nfs2Name;
    /**
     * Each nfs2 flag is the negation of its nfs1 counterpart: allowRequests, noWriteDelay and
     * skipAuthentication become true and createdir becomes false. These fields must stay declared
     * after the nfs1 fields, because a forward reference in a static initializer does not compile.
     */
    protected static final Boolean nfs2AllowRequests = !nfs1AllowRequests;
    protected static final Boolean nfs2NoWriteDelay = !nfs1NoWriteDelay;
    protected static final TPDNfsPrivilege nfs2Privilege = TPDNfsPrivilege.ROOT_SQUASH;
    protected static final TPDNfsPermission nfs2Permission = TPDNfsPermission.READ_WRITE;
    protected static final Boolean nfs2SkipAuthentication = !nfs1SkipAuthentication;
    protected static final String nfs2OtherOptions = null;
    /**
     * !true gives false, so nfs2 is created without asking for its directory to be created.
     */
    protected static final Boolean nfs2Createdir = !nfs1Createdir;

    // SMB
    // smbShare1
    protected static final String smb1Name = "smbGUI1a";
    protected static final String smb1ShareDir = "smbGUI1aShareDir";
    protected static final String smb1Comment = "Comment for " + smb1Name;
    protected static final Boolean smb1ABE = true;
    /**
     * This list is a static ArrayList, so every instance of this class hands the same list object
     * to its smb1 create op.
     */
    @SuppressWarnings("serial")
    protected static final List<String> smb1AllowClients = new ArrayList<String>(
            Arrays.asList(new String[] { "1.1.1.1/20", "2.2.2.2/20" }));
    @SuppressWarnings("serial")
    protected static final List<String> smb1DenyClients = new ArrayList<String>(
            Arrays.asList(new String[] { "8.8.8.8/24", "9.9.9.9/24" }));
    protected static final String smb1FileMode = "0707";
    protected static final String smb1DirMode = "0555";
    protected static final String smb1AllowPermUser = "Everyone";
    /**
     * smb1 grants and denies the same CHANGE value, one to Everyone and one to local\joey.
     */
    protected static final TPDSmbPermitValue smb1AllowPermValue = TPDSmbPermitValue.CHANGE;
    protected static final String smb1DenyPermUser = "local\\joey";
    protected static final TPDSmbPermitValue smb1DenyPermValue = TPDSmbPermitValue.CHANGE;
    protected static final boolean smb1CreateDir = false;

    // smbShare2
    protected static final String smb2Name = "smbGUI1b";
    protected static final String smb2ShareDir = "smbGUI1bShareDir";
    protected static final String smb2Comment = "Comment for " + smb2Name;
    protected static final Boolean smb2ABE = false;
    /**
     * Allowed clients for SMB share 2.
     */
    @SuppressWarnings("serial")
    protected static final List<String> smb2AllowClients = new ArrayList<String>(Arrays.asList(
            new String[] { "1.2.3.4/24", "4.3.2.1/24" }));
    @SuppressWarnings("serial")
    protected static final List<String> smb2DenyClients = new ArrayList<String>(
            Arrays.asList(new String[] { "8.7.6.5/20", "9.1.1.9/20" }));
    protected static final String smb2FileMode = "0555";
    protected static final String smb2DirMode = "0777";
    protected static final String smb2AllowPermUser = "Everyone";
    protected static final TPDSmbPermitValue smb2AllowPermValue = TPDSmbPermitValue.FULLCONTROL;
    protected static final String smb2DenyPermUser = "local\\billy";
    /**
     * The deny permit for smb2 uses the UNKNOWN value rather than one of the named permission
     * levels.
     */
    protected static final TPDSmbPermitValue smb2DenyPermValue = TPDSmbPermitValue.UNKNOWN;
    protected static final boolean smb2CreateDir = true;

}
