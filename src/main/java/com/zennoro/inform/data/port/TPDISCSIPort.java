package com.zennoro.inform.data.port;

public class TPDISCSIPort extends TPDPort
{
    private static final long serialVersionUID = 1L;

    public TPDISCSIPort()
    {
    }
}
