/*
 * A mutable holder of a setting's value, its display text and its RAID level. A plain new object
 * starts with both numbers at 0, so makeUnknownDefault is the way to get the -1 markers.
 */
package com.zennoro.inform.data.provisioning;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * A setting given to a request: its value, how it is shown, and the RAID level where the setting is one.
 */
public class TPDSettingValue extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private int actual;
    private String display;
    private int raid;

    /** A setting left unspecified: every number -1. */
    public static TPDSettingValue makeUnknownDefault()
    {
        // display is not set here, so it stays null on an unknown default.
        TPDSettingValue value = new TPDSettingValue();
        value.actual = -1;
        value.raid = -1;
        return value;
    }

    public int getActual()
    {
        return actual;
    }

    public void setActual(int actual)
    {
        this.actual = actual;
    }

    public String getDisplay()
    {
        return display;
    }

    public int getRaid()
    {
        return raid;
    }

    public void setRaid(int raid)
    {
        this.raid = raid;
    }
}
