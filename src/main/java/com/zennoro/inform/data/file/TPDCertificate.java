/*
 * Takes a certificate's fields one setter at a time: the names of the owning pool and server, the
 * contents, the validity window, the issuer details, the serial number and the version. It only
 * stores them, with no getters and no checks.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.Calendar;

/**
 * A certificate held by a virtual file server or an LDAP configuration.
 */
public class TPDCertificate extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String fspName;
    private String vfsName;
    private String contents;
    /**
     * Both Calendar objects are kept by reference, so a caller that later changes one also changes
     * this certificate's window.
     */
    private Calendar fromDate;
    private Calendar toDate;
    private String issuerDN;
    private String subIssuerDN;
    /**
     * The serial number and the version are plain strings, so no numeric format is imposed on
     * them.
     */
    private String serialNumber;
    private String version;

    public TPDCertificate()
    {
    }

    public void setFspName(String fspName)
    {
        this.fspName = fspName;
    }

    public void setVfsName(String vfsName)
    {
        this.vfsName = vfsName;
    }

    public void setContents(String contents)
    {
        this.contents = contents;
    }

    public void setFromDate(Calendar fromDate)
    {
        this.fromDate = fromDate;
    }

    public void setToDate(Calendar toDate)
    {
        this.toDate = toDate;
    }

    public void setIssuerDN(String issuerDN)
    {
        this.issuerDN = issuerDN;
    }

    public void setSubIssuerDN(String subIssuerDN)
    {
        this.subIssuerDN = subIssuerDN;
    }

    public void setSerialNumber(String serialNumber)
    {
        this.serialNumber = serialNumber;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }
}
