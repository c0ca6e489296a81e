/*
 * Mutable record of a cage cooling fan holding a component state and a locate flag, both written
 * through setters; it extends TPDBaseObject directly, not TPDFan.
 */
package com.zennoro.inform.data.env;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDComponentState;

public class TPDCageCoolingFan extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDComponentState state;
    private boolean locateON;

    public void setState(TPDComponentState state)
    {
        this.state = state;
    }

    public void setLocateON(boolean locateON)
    {
        this.locateON = locateON;
    }
}
