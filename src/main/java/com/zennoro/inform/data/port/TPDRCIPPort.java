package com.zennoro.inform.data.port;

public class TPDRCIPPort extends TPDPort
{
    private static final long serialVersionUID = 1L;

    public TPDRCIPPort()
    {
    }
}
