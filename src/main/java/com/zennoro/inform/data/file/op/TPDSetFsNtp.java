/*
 * Holds a list of NTP server names and a boxed enabled flag; isEnabled returns the Boolean itself,
 * which is null until set, so unboxing it then throws.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

import java.util.List;

/**
 * Sets the NTP servers of the file services.
 */
public class TPDSetFsNtp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private List<String> servers;
    private Boolean enabled;

    public TPDSetFsNtp()
    {
    }

    public List<String> getServers()
    {
        return servers;
    }

    public Boolean isEnabled()
    {
        return enabled;
    }
}
