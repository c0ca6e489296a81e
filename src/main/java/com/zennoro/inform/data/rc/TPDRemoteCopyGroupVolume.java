package com.zennoro.inform.data.rc;

public class TPDRemoteCopyGroupVolume extends TPDRemoteCopyComponent
{
    private static final long serialVersionUID = 1L;

    public TPDRemoteCopyGroupVolume()
    {
    }
}
