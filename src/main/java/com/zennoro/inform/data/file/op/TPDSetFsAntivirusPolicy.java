/*
 * Request data for an antivirus policy. Every setting is a String, with no parsing or range checks
 * here, so values such as a size limit pass through as text.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Sets the antivirus policy of a virtual file server, or of one of its file stores when a file store is named.
 */
public class TPDSetFsAntivirusPolicy extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String fspName;
    private String vfsName;
    private String fstoreName;
    /**
     * Like the other settings, this is a free-form String, and this class does not check it
     * against any list of allowed values.
     */
    private String scan;
    private String vendorName;
    private String fileOp;
    private String unavail;
    /**
     * Although it is named in megabytes, this is held as text. A value like "abc" is accepted
     * here.
     */
    private String excludeSizeMB;
    private String excludeExt;

    /**
     * Leaves every field null. The pool, server and file store names can then be filled through
     * setters, while the other settings have no setters.
     */
    public TPDSetFsAntivirusPolicy()
    {
    }

    /**
     * Takes all nine values in field order. A null fstoreName leaves the request without a file
     * store name.
     */
    public TPDSetFsAntivirusPolicy(String fspName, String vfsName, String fstoreName, String scan, String vendorName,
            String fileOp, String unavail, String excludeSizeMB, String excludeExt)
    {
        this.fspName = fspName;
        this.vfsName = vfsName;
        this.fstoreName = fstoreName;
        this.scan = scan;
        this.vendorName = vendorName;
        this.fileOp = fileOp;
        this.unavail = unavail;
        this.excludeSizeMB = excludeSizeMB;
        this.excludeExt = excludeExt;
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

    public String getFstoreName()
    {
        return fstoreName;
    }

    public void setFstoreName(String fstoreName)
    {
        this.fstoreName = fstoreName;
    }

    public String getScan()
    {
        return scan;
    }

    public String getVendorName()
    {
        return vendorName;
    }

    public String getFileOp()
    {
        return fileOp;
    }

    public String getUnavail()
    {
        return unavail;
    }

    public String getExcludeSizeMB()
    {
        return excludeSizeMB;
    }

    public String getExcludeExt()
    {
        return excludeExt;
    }
}
