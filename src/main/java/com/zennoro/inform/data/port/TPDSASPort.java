package com.zennoro.inform.data.port;

public class TPDSASPort extends TPDPort
{
    private static final long serialVersionUID = 1L;

    public TPDSASPort()
    {
    }
}
