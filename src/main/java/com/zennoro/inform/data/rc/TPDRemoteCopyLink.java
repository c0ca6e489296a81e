package com.zennoro.inform.data.rc;

public class TPDRemoteCopyLink extends TPDRemoteCopyComponent
{
    private static final long serialVersionUID = 1L;

    public TPDRemoteCopyLink()
    {
    }
}
