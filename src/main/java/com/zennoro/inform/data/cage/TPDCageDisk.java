/*
 * Mutable record of one disk in a drive cage: its slot position, its WWN and a separate loop
 * object for each of loops A and B. Position and WWN have setters, while the loops have only
 * getters here.
 */
package com.zennoro.inform.data.cage;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDDiskPosition;
import java.math.BigInteger;

public class TPDCageDisk extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDDiskPosition position;
    private BigInteger WWN;
    /**
     * Loops A and B are independent objects, each with its own state, port and primary-path flag.
     * Either can be null if it was never filled.
     */
    private TPDCageDiskLoop loopA;
    private TPDCageDiskLoop loopB;

    public TPDDiskPosition getPosition()
    {
        return position;
    }

    public void setPosition(TPDDiskPosition position)
    {
        this.position = position;
    }

    public void setWWN(BigInteger wwn)
    {
        this.WWN = wwn;
    }

    public TPDCageDiskLoop getLoopA()
    {
        return loopA;
    }

    public TPDCageDiskLoop getLoopB()
    {
        return loopB;
    }
}
