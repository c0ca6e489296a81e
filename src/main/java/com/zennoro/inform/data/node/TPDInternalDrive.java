package com.zennoro.inform.data.node;

import java.io.Serializable;

public class TPDInternalDrive implements Serializable
{
    private static final long serialVersionUID = 1L;


}
