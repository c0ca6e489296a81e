/*
 * Groups the names of the objects a domain change covers, one list per kind: CPGs, logical disks,
 * volumes, hosts, host sets and volume sets. Each list is stored and returned by reference, so
 * edits a caller makes after setting a list are seen here.
 */
package com.zennoro.inform.data.user;

import com.zennoro.inform.data.base.TPDBaseObject;
import java.util.List;

public class TPDObjectsChangeDomain extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Every list is null until set, so readers must tell a null list from an empty one.
     */
    private List<String> cpgNames;
    private List<String> ldNames;
    private List<String> volumeNames;
    private List<String> hostNames;
    private List<String> hostSetNames;
    private List<String> volumeSetNames;

    public List<String> getCpgNames()
    {
        return cpgNames;
    }

    public void setCpgNames(List<String> cpgNames)
    {
        this.cpgNames = cpgNames;
    }

    public List<String> getLdNames()
    {
        return ldNames;
    }

    public void setLdNames(List<String> ldNames)
    {
        this.ldNames = ldNames;
    }

    public List<String> getVolumeNames()
    {
        return volumeNames;
    }

    public void setVolumeNames(List<String> volumeNames)
    {
        this.volumeNames = volumeNames;
    }

    public List<String> getHostNames()
    {
        return hostNames;
    }

    public void setHostNames(List<String> hostNames)
    {
        this.hostNames = hostNames;
    }

    public List<String> getHostSetNames()
    {
        return hostSetNames;
    }

    public void setHostSetNames(List<String> hostSetNames)
    {
        this.hostSetNames = hostSetNames;
    }

    public List<String> getVolumeSetNames()
    {
        return volumeSetNames;
    }

    public void setVolumeSetNames(List<String> volumeSetNames)
    {
        this.volumeSetNames = volumeSetNames;
    }
}
