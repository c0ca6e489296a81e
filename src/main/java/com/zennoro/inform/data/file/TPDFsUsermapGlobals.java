/*
 * Carries the user-mapping on/off flag and three health strings, each written through its own
 * setter.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * Whether user mapping is enabled, and its health.
 */
public class TPDFsUsermapGlobals extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * A primitive boolean, so it reads false until setEnable(true) is called.
     */
    private boolean enable;
    /**
     * Free text rather than an enum, so any value the source gives is kept as it is.
     */
    private String healthState;
    private String healthMessage;
    private String correctiveAction;

    public TPDFsUsermapGlobals()
    {
    }

    public void setEnable(boolean enable)
    {
        this.enable = enable;
    }

    public void setHealthState(String healthState)
    {
        this.healthState = healthState;
    }

    public void setHealthMessage(String healthMessage)
    {
        this.healthMessage = healthMessage;
    }

    public void setCorrectiveAction(String correctiveAction)
    {
        this.correctiveAction = correctiveAction;
    }
}
