/*
 * Request data for a new virtual file server, extending the modify request with the pool size,
 * placement, provisioning flags and network settings. The constructor sets only the inherited
 * names and comment. The array UID and the virtual IP list can be set afterwards, while the other
 * create fields are read through getters only.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.file.TPDVirtualIp;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a virtual file server, and with it the file storage pool it names when that pool does not exist.
 */
public class TPDCreateVirtualFileServer extends TPDModifyVirtualFileServer
{
    private static final long serialVersionUID = 1L;

    private String arrayUID;
    private String cpgName;
    private Long requestedSize;
    private Integer node;
    private Boolean provisionFull;
    private Boolean provisionDedupe;
    private Boolean snapQuota;
    private String ipAddress;
    private String subnetMask;
    private Integer vlanTag;
    private List<TPDVirtualIp> vips;

    /**
     * All fields declared in this class start null. Only arrayUID and vips can be filled through
     * setters.
     */
    public TPDCreateVirtualFileServer(String vfsName, String fspName, String comment)
    {
        this.vfsName = vfsName;
        this.fspName = fspName;
        this.comment = comment;
    }

    public String getArrayUID()
    {
        return arrayUID;
    }

    public void setArrayUID(String arrayUID)
    {
        this.arrayUID = arrayUID;
    }

    public String getCpgName()
    {
        return cpgName;
    }

    public Long getRequestedSize()
    {
        return requestedSize;
    }

    public Integer getNode()
    {
        return node;
    }

    public Boolean getProvisionFull()
    {
        return provisionFull;
    }

    public Boolean getProvisionDedupe()
    {
        return provisionDedupe;
    }

    public Boolean getSnapQuota()
    {
        return snapQuota;
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    public String getSubnetMask()
    {
        return subnetMask;
    }

    public Integer getVlanTag()
    {
        return vlanTag;
    }

    public List<TPDVirtualIp> getVips()
    {
        return vips;
    }

    /**
     * The list is stored as passed, so the caller and this request share it.
     */
    public void setVips(List<TPDVirtualIp> vips)
    {
        this.vips = vips;
    }

    /**
     * Makes the given address the only virtual IP address of the request.
     */
    public void setVip(TPDVirtualIp vip)
    {
        // This replaces any earlier list instead of adding to it. Calling it twice leaves only the
        // second address. Passing null gives a one-element list that holds null.
        this.vips = new ArrayList<TPDVirtualIp>();
        this.vips.add(vip);
    }
}
