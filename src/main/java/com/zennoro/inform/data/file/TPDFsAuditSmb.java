/*
 * Holds the SMB auditing settings of a virtual file server, keyed by fpgName and vfsName, with an
 * overall audit value and a map of per-operation settings.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.Map;

/**
 * The SMB auditing settings of a virtual file server.
 */
public class TPDFsAuditSmb extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String fpgName;
    private String vfsName;
    private String audit;
    /**
     * Stored and returned by reference, not copied. Changes the caller makes to the map after
     * setAuditOperationsMap, or to the map returned by the getter, change this object. Null until
     * the setter is called.
     */
    private Map<String, String> auditOperationsMap;

    public TPDFsAuditSmb()
    {
    }

    public String getFpgName()
    {
        return fpgName;
    }

    public void setFpgName(String fpgName)
    {
        this.fpgName = fpgName;
    }

    public String getVfsName()
    {
        return vfsName;
    }

    public void setVfsName(String vfsName)
    {
        this.vfsName = vfsName;
    }

    public String getAudit()
    {
        return audit;
    }

    public void setAudit(String audit)
    {
        this.audit = audit;
    }

    public Map<String, String> getAuditOperationsMap()
    {
        return auditOperationsMap;
    }

    public void setAuditOperationsMap(Map<String, String> auditOperationsMap)
    {
        this.auditOperationsMap = auditOperationsMap;
    }
}
