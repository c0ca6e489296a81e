package com.zennoro.inform.data.ao;

import com.zennoro.inform.data.base.TPDBaseObject;

public class TPDAOConfiguration extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;
}
