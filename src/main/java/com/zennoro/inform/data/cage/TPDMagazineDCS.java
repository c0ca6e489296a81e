/*
 * Adds to the magazine a connection state, which is held as an overall state rather than a
 * component state.
 */
package com.zennoro.inform.data.cage;

import com.zennoro.inform.data.base.TPDComponentState;
import com.zennoro.inform.data.base.TPDOverallState;

public class TPDMagazineDCS extends TPDMagazine
{
    private static final long serialVersionUID = 1L;

    private TPDOverallState connectState;

    public void setConnectState(TPDOverallState connectState)
    {
        this.connectState = connectState;
    }
}
