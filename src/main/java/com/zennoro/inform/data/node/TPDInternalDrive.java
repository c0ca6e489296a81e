/*
 * One internal drive of a node, with its service LED state and a locate flag.
 * TPDControllerNode.getIDEDrive finds these by the inherited ID. locateON can be set but not read
 * back.
 */
package com.zennoro.inform.data.node;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLedState;

public class TPDInternalDrive extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDLedState serviceLED;
    private boolean locateON;

    public TPDLedState getServiceLED()
    {
        return serviceLED;
    }

    public void setServiceLED(TPDLedState serviceLED)
    {
        this.serviceLED = serviceLED;
    }

    public void setLocateON(boolean locateON)
    {
        this.locateON = locateON;
    }
}
