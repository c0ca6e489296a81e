package com.zennoro.inform.data.cage;

import java.io.Serializable;

public class TPDCageInterfaceCardPortDCS implements Serializable
{
    private static final long serialVersionUID = 1L;


}
