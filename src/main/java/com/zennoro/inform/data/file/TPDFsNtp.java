/*
 * Records the NTP server list and enabled flag of the file services.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.List;

/**
 * The NTP servers of the file services.
 */
public class TPDFsNtp extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private List<String> servers;
    /**
     * Boxed, so null stays distinct from false when the flag was not set; the server list beside
     * it is kept by reference.
     */
    private Boolean enabled;

    public TPDFsNtp()
    {
    }

    public void setServers(List<String> servers)
    {
        this.servers = servers;
    }

    public void setEnabled(Boolean enabled)
    {
        this.enabled = enabled;
    }
}
