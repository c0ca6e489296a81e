package com.zennoro.inform.data.vvol;

import com.zennoro.inform.data.base.TPDBaseObject;

public class TPDVirtualMachine extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;
}
