package com.zennoro.inform.data.provisioning;

import com.zennoro.inform.data.base.TPDBaseObject;

public class TPDCpgSnapGrow extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;
}
