/*
 * Request data for changing a virtual file server, and the base of TPDCreateVirtualFileServer. Its
 * fields are protected so the subclass constructor can fill them. The certificate, grace periods
 * and pool name have setters, while the server name, comment and noCert have only getters.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Changes a virtual file server.
 */
public class TPDModifyVirtualFileServer extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * These are written directly by subclass constructors. A subclass that leaves one unset passes
     * null onward.
     */
    protected String fspName;
    protected String vfsName;
    protected String comment;
    protected String certificate;
    /**
     * Both grace values are boxed Longs, so null means not given, unlike 0.
     */
    protected Long blockGrace;
    protected Long inodeGrace;
    protected Boolean noCert;

    public TPDModifyVirtualFileServer()
    {
    }

    public String getFspName()
    {
        return fspName;
    }

    public void setFspName(String fspName)
    {
        this.fspName = fspName;
    }

    public String getVfsName()
    {
        return vfsName;
    }

    public String getComment()
    {
        return comment;
    }

    public String getCertificate()
    {
        return certificate;
    }

    public void setCertificate(String certificate)
    {
        this.certificate = certificate;
    }

    public Long getBlockGrace()
    {
        return blockGrace;
    }

    public void setBlockGrace(Long blockGrace)
    {
        this.blockGrace = blockGrace;
    }

    public Long getInodeGrace()
    {
        return inodeGrace;
    }

    public void setInodeGrace(Long inodeGrace)
    {
        this.inodeGrace = inodeGrace;
    }

    public Boolean getNoCert()
    {
        return noCert;
    }
}
