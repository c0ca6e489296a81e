package com.zennoro.inform.data.provisioning.compact;

import com.zennoro.inform.data.base.TPDBaseObject;

public class TPDCompactLdData extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;
}
