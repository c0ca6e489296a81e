/*
 * Holds an antivirus policy as five settings, each a TPDFsAntivirusPolicyPair of value and
 * override flag. The policy is tied to its owner by fspName, vfsName and fstoreName. Getters and
 * setters pass the pair objects through by reference, so changing a pair taken from a getter also
 * changes this policy. Any pair may be null when that setting was never set.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * The antivirus policy of a virtual file server, or of one of its file stores.
 */
public class TPDFsAntivirusPolicy extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String fspName;
    private String vfsName;
    /**
     * Names the file store when the policy belongs to one; nothing in this class requires it to be
     * set.
     */
    private String fstoreName;
    private String vendorName;
    /**
     * Pairs are stored without conversion; to turn a requested value into its stored form, callers
     * can use TPDFsAntivirusPolicyPair.convertValue before building the pair.
     */
    private TPDFsAntivirusPolicyPair scanPair;
    private TPDFsAntivirusPolicyPair smbFileOpPair;
    private TPDFsAntivirusPolicyPair unavailPair;
    /**
     * The value inside this pair is a String like the others, and this class does no conversion to
     * a number.
     */
    private TPDFsAntivirusPolicyPair excludeSizeMBPair;
    private TPDFsAntivirusPolicyPair excludeExtPair;

    public TPDFsAntivirusPolicy()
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

    public String getFstoreName()
    {
        return fstoreName;
    }

    public void setFstoreName(String fstoreName)
    {
        this.fstoreName = fstoreName;
    }

    public String getVendorName()
    {
        return vendorName;
    }

    public void setVendorName(String vendorName)
    {
        this.vendorName = vendorName;
    }

    public TPDFsAntivirusPolicyPair getScanPair()
    {
        return scanPair;
    }

    public void setScanPair(TPDFsAntivirusPolicyPair scanPair)
    {
        this.scanPair = scanPair;
    }

    public TPDFsAntivirusPolicyPair getSmbFileOpPair()
    {
        return smbFileOpPair;
    }

    public void setSmbFileOpPair(TPDFsAntivirusPolicyPair smbFileOpPair)
    {
        this.smbFileOpPair = smbFileOpPair;
    }

    public TPDFsAntivirusPolicyPair getUnavailPair()
    {
        return unavailPair;
    }

    public void setUnavailPair(TPDFsAntivirusPolicyPair unavailPair)
    {
        this.unavailPair = unavailPair;
    }

    public TPDFsAntivirusPolicyPair getExcludeSizeMBPair()
    {
        return excludeSizeMBPair;
    }

    public void setExcludeSizeMBPair(TPDFsAntivirusPolicyPair excludeSizeMBPair)
    {
        this.excludeSizeMBPair = excludeSizeMBPair;
    }

    public TPDFsAntivirusPolicyPair getExcludeExtPair()
    {
        return excludeExtPair;
    }

    public void setExcludeExtPair(TPDFsAntivirusPolicyPair excludeExtPair)
    {
        this.excludeExtPair = excludeExtPair;
    }
}
