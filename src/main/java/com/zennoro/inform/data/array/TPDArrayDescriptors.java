package com.zennoro.inform.data.array;

import java.io.Serializable;

public class TPDArrayDescriptors implements Serializable
{
    private static final long serialVersionUID = 1L;


}
