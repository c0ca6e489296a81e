package com.zennoro.inform.data.port;

public class TPDFCPort extends TPDPort
{
    private static final long serialVersionUID = 1L;

    public TPDFCPort()
    {
    }
}
