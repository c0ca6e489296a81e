package com.zennoro.inform.data.cage;

import com.zennoro.inform.data.base.TPDComponentState;
import java.io.Serializable;

public class TPDCageDiskLoop implements Serializable
{
    private static final long serialVersionUID = 1L;

    private TPDComponentState state;

    public TPDComponentState getState()
    {
        return state;
    }

    public void setState(TPDComponentState state)
    {
        this.state = state;
    }
}
