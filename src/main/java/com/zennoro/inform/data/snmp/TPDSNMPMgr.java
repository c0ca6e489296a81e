package com.zennoro.inform.data.snmp;

import java.io.Serializable;

public class TPDSNMPMgr implements Serializable
{
    private static final long serialVersionUID = 1L;


}
