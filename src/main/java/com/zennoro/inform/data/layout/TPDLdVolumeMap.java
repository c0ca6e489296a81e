package com.zennoro.inform.data.layout;

import com.zennoro.inform.data.base.TPDBaseObject;

public class TPDLdVolumeMap extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;
}
