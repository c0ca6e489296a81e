/*
 * Describes one antivirus scan engine by vendor name, address, port and status, all stored as the
 * strings given. Name, address and port can be read back, while the status can only be set.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * An antivirus scan engine (virus scan engine) known to the file services.
 */
public class TPDFsAntivirusGlobal extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String vendorName;
    private String vendorIPAddr;
    /**
     * Held as a String, so no number or range check happens here; a value such as "abc" is stored
     * as it is.
     */
    private String vendorPort;
    private String vendorStatus;

    public TPDFsAntivirusGlobal()
    {
    }

    public String getVendorName()
    {
        return vendorName;
    }

    public void setVendorName(String vendorName)
    {
        this.vendorName = vendorName;
    }

    public String getVendorIPAddr()
    {
        return vendorIPAddr;
    }

    public void setVendorIPAddr(String vendorIPAddr)
    {
        this.vendorIPAddr = vendorIPAddr;
    }

    public String getVendorPort()
    {
        return vendorPort;
    }

    public void setVendorPort(String vendorPort)
    {
        this.vendorPort = vendorPort;
    }

    public void setVendorStatus(String vendorStatus)
    {
        this.vendorStatus = vendorStatus;
    }
}
