/*
 * Carries an SMB audit setting for the virtual file server named by fpgName and vfsName, with
 * auditOperationsMap holding string pairs; the constructor assigns nothing, so all fields start
 * null.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

import java.util.Map;

/**
 * Sets the SMB auditing of a virtual file server.
 */
public class TPDSetFsAuditSmb extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String fpgName;
    private String vfsName;
    private String audit;
    private Map<String, String> auditOperationsMap;

    public TPDSetFsAuditSmb()
    {
    }

    public String getFpgName()
    {
        return fpgName;
    }

    public String getVfsName()
    {
        return vfsName;
    }

    public String getAudit()
    {
        return audit;
    }

    /**
     * Returns the held map itself, so changes a caller makes to it are seen by this object.
     */
    public Map<String, String> getAuditOperationsMap()
    {
        return auditOperationsMap;
    }
}
