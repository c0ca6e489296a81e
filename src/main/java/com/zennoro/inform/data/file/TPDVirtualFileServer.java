/*
 * Describes one virtual file server by its fspName and vfsName, with its identifiers, grace
 * values, quota flag, modification time, virtual IPs, certificates and overall state. The lists
 * and the Calendar are stored by reference, so getVips returns the same list a caller passed to
 * setVips.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDOverallState;

import java.util.Calendar;
import java.util.List;

/**
 * A virtual file server of a file storage pool, with its virtual IP addresses and certificates.
 */
public class TPDVirtualFileServer extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String fspName;
    private String vfsName;
    private String comment;
    private String uuid;
    private String arrayName;
    /**
     * The grace values are primitive longs that default to 0; only inodeGrace can be read back
     * here.
     */
    private long blockGrace;
    private long inodeGrace;
    /**
     * Boolean, so null is kept apart from false.
     */
    private Boolean snapQuota;
    /**
     * The Calendar is held by reference, so changing the object that was passed in changes this
     * value.
     */
    private Calendar atlasModified;
    /**
     * Each TPDVirtualIp also names its own fspName and vfsName; nothing here checks that they
     * match this server's.
     */
    private List<TPDVirtualIp> vips;
    private List<TPDCertificate> certs;
    private TPDOverallState overallState;

    public TPDVirtualFileServer()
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

    public void setVfsName(String vfsName)
    {
        this.vfsName = vfsName;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    public void setUuid(String uuid)
    {
        this.uuid = uuid;
    }

    public String getArrayName()
    {
        return arrayName;
    }

    public void setBlockGrace(long blockGrace)
    {
        this.blockGrace = blockGrace;
    }

    public long getInodeGrace()
    {
        return inodeGrace;
    }

    public void setInodeGrace(long inodeGrace)
    {
        this.inodeGrace = inodeGrace;
    }

    public void setSnapQuota(Boolean snapQuota)
    {
        this.snapQuota = snapQuota;
    }

    public void setAtlasModified(Calendar atlasModified)
    {
        this.atlasModified = atlasModified;
    }

    public List<TPDVirtualIp> getVips()
    {
        return vips;
    }

    public void setVips(List<TPDVirtualIp> vips)
    {
        this.vips = vips;
    }

    public void setCerts(List<TPDCertificate> certs)
    {
        this.certs = certs;
    }

    public void setOverallState(TPDOverallState overallState)
    {
        this.overallState = overallState;
    }
}
