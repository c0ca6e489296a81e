/*
 * Carries the settings of a file access audit policy for one virtual file server, named by fpgName
 * and vfsName, as fields read back through getters. The no-argument constructor assigns nothing,
 * so every field starts at its Java default.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Sets the file access auditing policy of a virtual file server.
 */
public class TPDSetFsAuditPolicy extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String fpgName;
    private String vfsName;
    private String format;
    private String retention;
    private String size;
    /**
     * Boxed so that null stays distinct from a value; getTimeInMinutes returns null while unset,
     * where an int would read 0.
     */
    private Integer timeInMinutes;
    private String type;
    private String userName;
    /**
     * Primitive, so it reads false while unset, unlike replicaEnable, which reads null.
     */
    private boolean delete;
    private Boolean replicaEnable;

    public TPDSetFsAuditPolicy()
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

    public String getFormat()
    {
        return format;
    }

    public String getRetention()
    {
        return retention;
    }

    public String getSize()
    {
        return size;
    }

    public Integer getTimeInMinutes()
    {
        return timeInMinutes;
    }

    public String getType()
    {
        return type;
    }

    public String getUserName()
    {
        return userName;
    }

    public boolean getDelete()
    {
        return delete;
    }

    public Boolean getReplicaEnable()
    {
        return replicaEnable;
    }
}
