package com.zennoro.inform.data.pm;

import java.io.Serializable;

public class TPDPMTarget implements Serializable
{
    private static final long serialVersionUID = 1L;


}
