/*
 * One port of a cage interface card, with a locate flag, a loop-A flag and a loop index. The flags
 * use get-prefixed getters instead of is-prefixed ones.
 */
package com.zennoro.inform.data.cage;

import com.zennoro.inform.data.base.TPDBaseObject;

public class TPDCageInterfaceCardPort extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private boolean locateON;
    private boolean loopA;
    /**
     * The index is 0 until it is filled.
     */
    private int loopIndex;

    public boolean getLocateON()
    {
        return locateON;
    }

    public void setLocateON(boolean locateON)
    {
        this.locateON = locateON;
    }

    public boolean getLoopA()
    {
        return loopA;
    }

    public int getLoopIndex()
    {
        return loopIndex;
    }
}
