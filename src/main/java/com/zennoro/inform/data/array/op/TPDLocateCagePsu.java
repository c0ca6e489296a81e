/*
 * Extends the cage locate request with the number of one power supply.
 */
package com.zennoro.inform.data.array.op;

public class TPDLocateCagePsu extends TPDLocateCage
{
    private static final long serialVersionUID = 1L;

    private long psID;

    public long getPsID()
    {
        return psID;
    }
}
