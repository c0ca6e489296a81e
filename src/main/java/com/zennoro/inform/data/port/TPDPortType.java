package com.zennoro.inform.data.port;

public enum TPDPortType
{
    FC,
    ISCSI,
    RCFC,
    RCIP,
    SAS,
    FSIP,
    FCOE,
    UNKNOWN;

    /** The number that stands for the type in statistics output: its position in this list. */
    public int getStateValue()
    {
        return ordinal();
    }
}
