/*
 * Request data for an existing SMB share. Unlike the create request, its allow and deny
 * permissions are already plain strings, and it has no create-directory flag.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.file.TPDSmbCache;

import java.util.List;

/**
 * Changes or removes an SMB share.
 */
public class TPDModifySmbShare extends TPDSetFileShare
{
    private static final long serialVersionUID = 1L;

    private List<String> allowClients;
    private List<String> denyClients;
    /**
     * No conversion is applied here. These lists hold strings in whatever form was supplied,
     * rather than going through TPDCreateSmbShare.toPermStrings.
     */
    private List<String> allowPerms;
    private List<String> denyPerms;
    private Boolean accessBasedEnumeration;
    private Boolean continuousAvailability;
    private TPDSmbCache cache;
    private List<String> auditOperations;

    public TPDModifySmbShare()
    {
    }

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
}
