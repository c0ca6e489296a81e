package com.zennoro.inform.data.rc;

public class TPDRemoteCopyGroupTarget extends TPDRemoteCopyComponent
{
    private static final long serialVersionUID = 1L;

    public TPDRemoteCopyGroupTarget()
    {
    }
}
