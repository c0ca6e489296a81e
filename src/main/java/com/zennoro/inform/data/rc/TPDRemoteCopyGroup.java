package com.zennoro.inform.data.rc;

public class TPDRemoteCopyGroup extends TPDRemoteCopyComponent
{
    private static final long serialVersionUID = 1L;

    public TPDRemoteCopyGroup()
    {
    }
}
