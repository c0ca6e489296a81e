package com.zennoro.inform.data.port;

import com.zennoro.inform.data.base.TPDBaseObject;

public class TPDPortPersona extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    public TPDPortPersona()
    {
    }
}
