/*
 * Mutable holder of one integer display ID, set through setDisplayID and 0 until then.
 */
package com.zennoro.inform.data.port;

import com.zennoro.inform.data.base.TPDBaseObject;

public class TPDPortPersona extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private int displayID;

    public TPDPortPersona()
    {
    }

    public int getDisplayID()
    {
        return displayID;
    }

    public void setDisplayID(int displayID)
    {
        this.displayID = displayID;
    }
}
