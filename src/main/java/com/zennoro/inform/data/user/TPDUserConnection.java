package com.zennoro.inform.data.user;

import java.io.Serializable;

public class TPDUserConnection implements Serializable
{
    private static final long serialVersionUID = 1L;


}
