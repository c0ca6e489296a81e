/*
 * Extends the cage locate request with the number of one cooling fan.
 */
package com.zennoro.inform.data.array.op;

public class TPDLocateCageCoolingFan extends TPDLocateCage
{
    private static final long serialVersionUID = 1L;

    private long fanID;

    public long getFanID()
    {
        return fanID;
    }
}
