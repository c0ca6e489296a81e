package com.zennoro.inform.data.port;

import com.zennoro.inform.data.base.TPDBaseObject;

public abstract class TPDPort extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    public TPDPort()
    {
    }
}
