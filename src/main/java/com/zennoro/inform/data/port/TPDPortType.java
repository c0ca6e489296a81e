/*
 * Lists the port kinds, each fixed to its own distinct number. The numbers run from 0 to 7 in
 * declaration order.
 */
package com.zennoro.inform.data.port;

/**
 * The kinds of array ports.
 */
public enum TPDPortType
{
    UNKNOWN(0),
    FC(1),
    ISCSI(2),
    RCFC(3),
    RCIP(4),
    SAS(5),
    FSIP(6),
    FCOE(7);

    private final int stateValue;

    TPDPortType(int stateValue)
    {
        this.stateValue = stateValue;
    }

    /** The number the type is recorded as (0 for UNKNOWN). */
    public int getStateValue()
    {
        return stateValue;
    }
}
