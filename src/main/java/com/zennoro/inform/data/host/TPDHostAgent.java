package com.zennoro.inform.data.host;

import com.zennoro.inform.data.base.TPDBaseObject;

public class TPDHostAgent extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    public TPDHostAgent()
    {
    }
}
