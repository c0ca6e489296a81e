/*
 * Mutable record of an interface card in a drive cage: its firmware state, a locate flag and its
 * ports. getPorts returns the stored list itself, so changes to it change the card.
 */
package com.zennoro.inform.data.cage;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDComponentState;
import java.util.List;

public class TPDCageInterfaceCard extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDComponentState FWState;
    private boolean locateON;
    /**
     * Null until filled, and the class has no setter for it, so readers must allow for null.
     */
    private List<TPDCageInterfaceCardPort> ports;

    public TPDComponentState getFWState()
    {
        return FWState;
    }

    public void setFWState(TPDComponentState fwState)
    {
        this.FWState = fwState;
    }

    public void setLocateON(boolean locateON)
    {
        this.locateON = locateON;
    }

    public List<TPDCageInterfaceCardPort> getPorts()
    {
        return ports;
    }
}
