package com.zennoro.inform.data.vvol;

import com.zennoro.inform.data.base.TPDBaseObject;

public class TPDVvolDetail extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;
}
