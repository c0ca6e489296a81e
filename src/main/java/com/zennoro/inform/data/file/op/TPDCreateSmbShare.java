/*
 * Request data for a new SMB share. The constructor copies the share location into the inherited
 * fields and keeps the client lists as given. It turns the allow and deny permit objects into
 * plain strings through toPermStrings, so the request holds only strings and lists of strings.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.file.TPDSmbCache;
import com.zennoro.inform.data.file.TPDSmbPermit;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates an SMB share.
 */
public class TPDCreateSmbShare extends TPDSetFileShare
{
    private static final long serialVersionUID = 1L;

    /**
     * Allow and deny client lists keep the caller's references. The two perms lists are always new
     * lists built by toPermStrings, or null.
     */
    private List<String> allowClients;
    private List<String> denyClients;
    private List<String> allowPerms;
    private List<String> denyPerms;
    private Boolean accessBasedEnumeration;
    private Boolean continuousAvailability;
    private TPDSmbCache cache;
    private List<String> auditOperations;
    /**
     * Filled from a primitive boolean in the constructor, so this constructor never leaves it
     * null.
     */
    private Boolean createDir;

    public List<String> getAllowClients()
    {
        return allowClients;
    }

    public List<String> getDenyClients()
    {
        return denyClients;
    }

    public List<String> getAllowPerms()
    {
        return allowPerms;
    }

    public List<String> getDenyPerms()
    {
        return denyPerms;
    }

    public Boolean getAccessBasedEnumeration()
    {
        return accessBasedEnumeration;
    }

    public Boolean getContinuousAvailability()
    {
        return continuousAvailability;
    }

    public TPDSmbCache getCache()
    {
        return cache;
    }

    public List<String> getAuditOperations()
    {
        return auditOperations;
    }

    /**
     * allowPerms and denyPerms go through toPermStrings, which keeps null as null and gives an
     * empty list for an empty input. createDir is a primitive, so it must be supplied and is boxed
     * on assignment.
     */
    public TPDCreateSmbShare(String shareName, String fspName, String vfsName, String fstoreName, String shareDir,
            String comment, Boolean accessBasedEnumeration, List<String> allowClients, List<String> denyClients,
            List<TPDSmbPermit> allowPerms, List<TPDSmbPermit> denyPerms, TPDSmbCache cache,
            Boolean continuousAvailability, boolean createDir)
    {
        this.shareName = shareName;
        this.fspName = fspName;
        this.vfsName = vfsName;
        this.fstoreName = fstoreName;
        this.shareDir = shareDir;
        this.comment = comment;
        this.accessBasedEnumeration = accessBasedEnumeration;
        this.allowClients = allowClients;
        this.denyClients = denyClients;
        this.allowPerms = toPermStrings(allowPerms);
        this.denyPerms = toPermStrings(denyPerms);
        this.cache = cache;
        this.continuousAvailability = continuousAvailability;
        this.createDir = createDir;
    }

    /**
     * The form a share keeps its permissions in: "user:permission" with the permission in lower case, as in
     * "Everyone:read". A null list stays null.
     */
    static List<String> toPermStrings(List<TPDSmbPermit> permits)
    {
        // Keeping null apart from an empty list lets the request show that no permits were given,
        // rather than an empty set.
        if (permits == null)
        {
            return null;
        }
        List<String> perms = new ArrayList<String>();
        for (TPDSmbPermit permit : permits)
        {
            // A null permit value does not throw. String concatenation then writes "null", so a
            // user "alice" with no value becomes "alice:null". A null element in the list throws
            // NullPointerException here.
            String value = permit.getPermitValue() == null ? null : permit.getPermitValue().name().toLowerCase();
            // The input order is kept, and duplicates pass through unchanged.
            perms.add(permit.getUserName() + ":" + value);
        }
        return perms;
    }
}
