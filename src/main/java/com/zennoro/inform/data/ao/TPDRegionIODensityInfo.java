package com.zennoro.inform.data.ao;

import com.zennoro.inform.data.base.TPDBaseObject;

public class TPDRegionIODensityInfo extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;
}
