/*
 * Mutable record of a disk magazine in a cage: a locate flag and one component state for each of
 * loops A and B.
 */
package com.zennoro.inform.data.cage;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDComponentState;

public class TPDMagazine extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private boolean locateON;
    /**
     * The two loop states are set separately, so one can be null while the other holds a value.
     */
    private TPDComponentState stateLoopA;
    private TPDComponentState stateLoopB;

    public void setLocateON(boolean locateON)
    {
        this.locateON = locateON;
    }

    public TPDComponentState getStateLoopA()
    {
        return stateLoopA;
    }

    public void setStateLoopA(TPDComponentState stateLoopA)
    {
        this.stateLoopA = stateLoopA;
    }

    public TPDComponentState getStateLoopB()
    {
        return stateLoopB;
    }

    public void setStateLoopB(TPDComponentState stateLoopB)
    {
        this.stateLoopB = stateLoopB;
    }
}
