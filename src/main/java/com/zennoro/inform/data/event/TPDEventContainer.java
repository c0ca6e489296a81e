package com.zennoro.inform.data.event;

import java.io.Serializable;

public class TPDEventContainer implements Serializable
{
    private static final long serialVersionUID = 1L;


}
