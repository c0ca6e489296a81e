package com.zennoro.inform.data.rc;

public class TPDRemoteCopyTarget extends TPDRemoteCopyComponent
{
    private static final long serialVersionUID = 1L;

    public TPDRemoteCopyTarget()
    {
    }
}
