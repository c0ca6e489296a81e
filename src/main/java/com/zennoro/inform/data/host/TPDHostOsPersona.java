package com.zennoro.inform.data.host;

import com.zennoro.inform.data.base.TPDBaseObject;

public class TPDHostOsPersona extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    public TPDHostOsPersona()
    {
    }
}
