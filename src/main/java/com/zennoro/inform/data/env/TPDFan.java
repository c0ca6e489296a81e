package com.zennoro.inform.data.env;

import java.io.Serializable;

public class TPDFan implements Serializable
{
    private static final long serialVersionUID = 1L;


}
