package com.zennoro.inform.data.host;

public class TPDFCHostPath extends TPDHostPath
{
    private static final long serialVersionUID = 1L;

    public TPDFCHostPath()
    {
    }
}
