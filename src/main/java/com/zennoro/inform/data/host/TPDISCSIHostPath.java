package com.zennoro.inform.data.host;

public class TPDISCSIHostPath extends TPDHostPath
{
    private static final long serialVersionUID = 1L;

    public TPDISCSIHostPath()
    {
    }
}
