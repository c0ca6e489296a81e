/*
 * Collects an array's file services settings in one object. setFsNode and setFsNodeIp add node and
 * address entries one at a time and create each list on first use, while setFsNodeIps replaces the
 * whole address list. setSmbGlobals builds a TPDSmbGlobals from a list of integers instead of
 * taking a finished object. The other setters store their values as given.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The file services configuration of an array: its file service nodes and their addresses, naming, directory and
 * protocol settings.
 */
public class TPDFileServices extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Null until the first call to setFsNode, and there is no setter for the whole list, so
     * getFsNodes can return null.
     */
    private List<TPDFsNode> fsNodes;
    private List<TPDFsNodeIp> fsNodeIps;
    private TPDFsDns fsDnsInfo;
    private TPDFsGateway fsGateway;
    private TPDFsNtp fsNtpInfo;
    private TPDFsAd fsAd;
    private TPDFsLdap fsLdap;
    private List<TPDAuthProvider> fsAuthProviders;
    private String nfsv4Domain;
    /**
     * A Boolean rather than a boolean, so it can hold null as well as true or false.
     */
    private Boolean rfc2307;
    private TPDObjectProfile objectProfile;
    private TPDSmbGlobals smbGlobals;

    public TPDFileServices()
    {
    }

    public List<TPDFsNode> getFsNodes()
    {
        return fsNodes;
    }

    public List<TPDFsNodeIp> getFsNodeIps()
    {
        return fsNodeIps;
    }

    public void setFsNodeIps(List<TPDFsNodeIp> fsNodeIps)
    {
        this.fsNodeIps = fsNodeIps;
    }

    public TPDFsDns getFsDnsInfo()
    {
        return fsDnsInfo;
    }

    public void setFsDnsInfo(TPDFsDns fsDnsInfo)
    {
        this.fsDnsInfo = fsDnsInfo;
    }

    public TPDFsGateway getFsGateway()
    {
        return fsGateway;
    }

    public void setFsGateway(TPDFsGateway fsGateway)
    {
        this.fsGateway = fsGateway;
    }

    public void setFsNtpInfo(TPDFsNtp fsNtpInfo)
    {
        this.fsNtpInfo = fsNtpInfo;
    }

    public void setFsAd(TPDFsAd fsAd)
    {
        this.fsAd = fsAd;
    }

    public void setFsLdap(TPDFsLdap fsLdap)
    {
        this.fsLdap = fsLdap;
    }

    public void setFsAuthProviders(List<TPDAuthProvider> fsAuthProviders)
    {
        this.fsAuthProviders = fsAuthProviders;
    }

    public void setNfsv4Domain(String nfsv4Domain)
    {
        this.nfsv4Domain = nfsv4Domain;
    }

    public void setRfc2307(Boolean rfc2307)
    {
        this.rfc2307 = rfc2307;
    }

    public TPDObjectProfile getObjectProfile()
    {
        return objectProfile;
    }

    public void setObjectProfile(TPDObjectProfile objectProfile)
    {
        this.objectProfile = objectProfile;
    }

    public TPDSmbGlobals getSmbGlobals()
    {
        return smbGlobals;
    }

    /**
     * Adds a file service node.
     */
    public void setFsNode(TPDFsNode fsNode)
    {
        if (fsNodes == null)
        {
            // The list is created only on first use, so a fresh object holds no list. Despite the
            // set in the name, each call appends, so calling twice with the same node adds it
            // twice.
            fsNodes = new ArrayList<TPDFsNode>();
        }
        fsNodes.add(fsNode);
    }

    /**
     * Adds the address of a file service node.
     */
    public void setFsNodeIp(TPDFsNodeIp fsNodeIp)
    {
        if (fsNodeIps == null)
        {
            fsNodeIps = new ArrayList<TPDFsNodeIp>();
        }
        // Appends to the current list, including one handed in earlier through setFsNodeIps, so
        // the caller's own list grows as well.
        fsNodeIps.add(fsNodeIp);
    }

    /**
     * Sets the SMB global settings from their positional form (see {@link TPDSmbGlobals#TPDSmbGlobals(List)}).
     */
    public void setSmbGlobals(List<Integer> smbGlobals)
    {
        this.smbGlobals = new TPDSmbGlobals(smbGlobals);
    }
}
