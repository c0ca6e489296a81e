/*
 * Extends the cage locate request with the number of one magazine to locate.
 */
package com.zennoro.inform.data.array.op;

public class TPDLocateCageMag extends TPDLocateCage
{
    private static final long serialVersionUID = 1L;

    private long magID;

    public TPDLocateCageMag()
    {
    }

    public TPDLocateCageMag(int timer, String cageName, long magID)
    {
        // The parent constructor stores the timer and puts the cage name into the inherited name
        // field.
        super(timer, cageName);
        this.magID = magID;
    }

    public long getMagID()
    {
        return magID;
    }
}
