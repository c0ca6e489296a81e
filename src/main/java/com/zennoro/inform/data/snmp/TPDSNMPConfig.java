package com.zennoro.inform.data.snmp;

import java.io.Serializable;

public class TPDSNMPConfig implements Serializable
{
    private static final long serialVersionUID = 1L;


}
