package com.zennoro.inform.data.task;

import java.io.Serializable;

public class TPDArrayTask implements Serializable
{
    private static final long serialVersionUID = 1L;


}
