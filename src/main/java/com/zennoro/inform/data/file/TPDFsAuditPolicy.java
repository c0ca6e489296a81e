/*
 * Holds the audit policy of a virtual file server, located by fspName and vfsName. Format,
 * retention, size, client, exchange and user name are kept as the strings given. Only the
 * replication flag is converted: its setter takes on/off text and stores a nullable Boolean, and
 * its getter returns that Boolean, so the setter and getter use different types.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * The file access auditing policy of a virtual file server.
 */
public class TPDFsAuditPolicy extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String fspName;
    private String vfsName;
    private String format;
    private String retention;
    private String size;
    private String client;
    private String exchange;
    private String userName;
    /**
     * Has three states: null when never set or set from null, and otherwise TRUE or FALSE.
     */
    private Boolean replicaEnable;

    public TPDFsAuditPolicy()
    {
    }

    public String getFspName()
    {
        return fspName;
    }

    public void setFspName(String fspName)
    {
        this.fspName = fspName;
    }

    public String getVfsName()
    {
        return vfsName;
    }

    public void setVfsName(String vfsName)
    {
        this.vfsName = vfsName;
    }

    public String getFormat()
    {
        return format;
    }

    public void setFormat(String format)
    {
        this.format = format;
    }

    public String getRetention()
    {
        return retention;
    }

    public void setRetention(String retention)
    {
        this.retention = retention;
    }

    public String getSize()
    {
        return size;
    }

    public void setSize(String size)
    {
        this.size = size;
    }

    public String getClient()
    {
        return client;
    }

    public void setClient(String client)
    {
        this.client = client;
    }

    public String getExchange()
    {
        return exchange;
    }

    public void setExchange(String exchange)
    {
        this.exchange = exchange;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    /**
     * Returns null when no value was supplied, so unboxing the result directly into a boolean
     * throws NullPointerException.
     */
    public Boolean getReplicaEnable()
    {
        return replicaEnable;
    }

    /**
     * Sets whether audit logs are replicated, from the array's "on" or "off"; null leaves it unknown.
     */
    public void setReplicaEnable(String replicaEnable)
    {
        // Only "on", in any case, gives TRUE; "ON" gives TRUE, while "off" and any other text such
        // as "yes" give FALSE.
        this.replicaEnable = replicaEnable == null ? null : Boolean.valueOf("on".equalsIgnoreCase(replicaEnable));
    }
}
