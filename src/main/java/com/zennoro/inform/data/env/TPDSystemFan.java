package com.zennoro.inform.data.env;

import java.io.Serializable;

public class TPDSystemFan implements Serializable
{
    private static final long serialVersionUID = 1L;


}
