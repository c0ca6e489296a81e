/*
 * Holds one primary remote copy group and up to two secondary groups as three separate references.
 * There are no constructor arguments, so every slot starts null and is filled through its setter.
 */
package com.zennoro.inform.data.rc;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * A primary remote copy group with its secondary groups on up to two targets.
 */
public class TPDRemoteCopyGroupCombo extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDRemoteCopyGroup primary;
    /**
     * Nothing here ties secondary1 and secondary2 to particular targets or to each other; a slot
     * that is never set stays null.
     */
    private TPDRemoteCopyGroup secondary1;
    private TPDRemoteCopyGroup secondary2;

    public TPDRemoteCopyGroupCombo()
    {
    }

    public TPDRemoteCopyGroup getPrimary()
    {
        return primary;
    }

    public void setPrimary(TPDRemoteCopyGroup primary)
    {
        this.primary = primary;
    }

    public TPDRemoteCopyGroup getSecondary1()
    {
        return secondary1;
    }

    public void setSecondary1(TPDRemoteCopyGroup secondary1)
    {
        this.secondary1 = secondary1;
    }

    public TPDRemoteCopyGroup getSecondary2()
    {
        return secondary2;
    }

    public void setSecondary2(TPDRemoteCopyGroup secondary2)
    {
        this.secondary2 = secondary2;
    }
}
