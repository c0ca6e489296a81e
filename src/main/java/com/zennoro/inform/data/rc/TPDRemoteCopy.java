package com.zennoro.inform.data.rc;

import com.zennoro.inform.data.base.TPDBaseObject;

public class TPDRemoteCopy extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    public TPDRemoteCopy()
    {
    }
}
