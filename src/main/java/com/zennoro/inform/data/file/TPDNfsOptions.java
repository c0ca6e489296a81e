/*
 * Holds NFS export options that are fixed at construction, except otherOptions, which alone has a
 * getter and setter.
 */
package com.zennoro.inform.data.file;

import java.io.Serializable;

/**
 * The export options of an NFS share.
 */
public class TPDNfsOptions implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * The flags are boxed Booleans, so each may be null as well as true or false; the constructor
     * stores nulls unchanged.
     */
    private Boolean allowRequests;
    private Boolean noWriteDelay;
    private TPDNfsPrivilege privilege;
    private TPDNfsPermission permission;
    private Boolean skipAuthentication;
    /**
     * Free-text options beyond the typed ones, stored without parsing.
     */
    private String otherOptions;

    /** For the JSON reader of the recorded data. */
    private TPDNfsOptions()
    {
    }

    public TPDNfsOptions(Boolean allowRequests, Boolean noWriteDelay, TPDNfsPrivilege privilege,
            TPDNfsPermission permission, Boolean skipAuthentication, String otherOptions)
    {
        this.allowRequests = allowRequests;
        this.noWriteDelay = noWriteDelay;
        this.privilege = privilege;
        this.permission = permission;
        this.skipAuthentication = skipAuthentication;
        this.otherOptions = otherOptions;
    }

    public String getOtherOptions()
    {
        return otherOptions;
    }

    public void setOtherOptions(String otherOptions)
    {
        this.otherOptions = otherOptions;
    }
}
