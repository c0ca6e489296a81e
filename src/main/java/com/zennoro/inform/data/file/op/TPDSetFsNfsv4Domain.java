/*
 * Holds one NFSv4 domain name string for the file services; the constructor assigns nothing, so
 * getNfsv4Domain returns null until it is set.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Sets the NFSv4 domain of the file services.
 */
public class TPDSetFsNfsv4Domain extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String nfsv4Domain;

    public TPDSetFsNfsv4Domain()
    {
    }

    public String getNfsv4Domain()
    {
        return nfsv4Domain;
    }
}
