package com.zennoro.inform.data.objset;

import java.io.Serializable;

public class TPDObjectSet implements Serializable
{
    private static final long serialVersionUID = 1L;


}
