/*
 * Adds a module state to the cage interface card. The firmware state, locate flag and ports all
 * come from the parent.
 */
package com.zennoro.inform.data.cage;

import com.zennoro.inform.data.base.TPDComponentState;

public class TPDCageInterfaceCardDCS extends TPDCageInterfaceCard
{
    private static final long serialVersionUID = 1L;

    private TPDComponentState moduleState;

    public TPDComponentState getModuleState()
    {
        return moduleState;
    }

    public void setModuleState(TPDComponentState moduleState)
    {
        this.moduleState = moduleState;
    }
}
