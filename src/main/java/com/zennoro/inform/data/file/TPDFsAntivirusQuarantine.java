/*
 * Records the antivirus quarantine counters of a virtual file server, keyed by fpgName and
 * vfsName. Every count is held as a string exactly as supplied. Nothing here parses the counts or
 * compares the number of configured engines with the number of active ones. Only the two names can
 * be read back.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * The antivirus quarantine counters of a virtual file server.
 */
public class TPDFsAntivirusQuarantine extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Named fpgName, unlike the fspName field used by TPDFileStore and TPDFsAntivirusPolicy.
     */
    private String fpgName;
    private String vfsName;
    private String vendorType;
    private String noOfScanEnginesConfigured;
    private String noOfScanEnginesActive;
    /**
     * A String like the other counters, so a value such as "1,024" keeps its comma.
     */
    private String totalFilesQuarantined;
    private String totalInfections;
    private String totalFilesScanned;

    public TPDFsAntivirusQuarantine()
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

    public void setVendorType(String vendorType)
    {
        this.vendorType = vendorType;
    }

    public void setNoOfScanEnginesConfigured(String noOfScanEnginesConfigured)
    {
        this.noOfScanEnginesConfigured = noOfScanEnginesConfigured;
    }

    public void setNoOfScanEnginesActive(String noOfScanEnginesActive)
    {
        this.noOfScanEnginesActive = noOfScanEnginesActive;
    }

    public void setTotalFilesQuarantined(String totalFilesQuarantined)
    {
        this.totalFilesQuarantined = totalFilesQuarantined;
    }

    public void setTotalInfections(String totalInfections)
    {
        this.totalInfections = totalInfections;
    }

    public void setTotalFilesScanned(String totalFilesScanned)
    {
        this.totalFilesScanned = totalFilesScanned;
    }
}
