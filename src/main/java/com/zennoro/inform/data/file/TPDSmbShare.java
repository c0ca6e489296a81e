/*
 * Extends TPDFileShare with SMB client and permission allow and deny lists, availability,
 * enumeration and caching settings, and audited operations. All lists hold strings and are stored
 * by reference. Only auditOperations can be read back through this class.
 */
package com.zennoro.inform.data.file;

import java.util.List;

/**
 * A file share served over SMB.
 */
public class TPDSmbShare extends TPDFileShare
{
    private static final long serialVersionUID = 1L;

    /**
     * The allow and deny lists are separate fields; nothing here checks that a client appears in
     * only one of them.
     */
    private List<String> allowClients;
    private List<String> denyClients;
    private List<String> allowPerms;
    private List<String> denyPerms;
    /**
     * Boxed, so it can be null, while accessBasedEnumeration below is a primitive that defaults to
     * false.
     */
    private Boolean continuousAvailability;
    private boolean accessBasedEnumeration;
    private TPDSmbCache cache;
    private List<String> auditOperations;

    public TPDSmbShare()
    {
    }

    public void setAllowClients(List<String> allowClients)
    {
        this.allowClients = allowClients;
    }

    public void setDenyClients(List<String> denyClients)
    {
        this.denyClients = denyClients;
    }

    public void setAllowPerms(List<String> allowPerms)
    {
        this.allowPerms = allowPerms;
    }

    public void setDenyPerms(List<String> denyPerms)
    {
        this.denyPerms = denyPerms;
    }

    public void setContinuousAvailability(Boolean continuousAvailability)
    {
        this.continuousAvailability = continuousAvailability;
    }

    public void setAccessBasedEnumeration(boolean accessBasedEnumeration)
    {
        this.accessBasedEnumeration = accessBasedEnumeration;
    }

    public void setCache(TPDSmbCache cache)
    {
        this.cache = cache;
    }

    public List<String> getAuditOperations()
    {
        return auditOperations;
    }

    public void setAuditOperations(List<String> auditOperations)
    {
        this.auditOperations = auditOperations;
    }
}
