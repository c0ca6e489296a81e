/*
 * Stores one CPU sample as five doubles plus the xitem string, each set and read back unchanged
 * with no derived values.
 */
package com.zennoro.inform.data.sysreporter;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * One System Reporter sample of a node CPU: user, system and idle percentages, interrupts and context
 * switches per second.
 */
public class TPDSysReporterStatCpu extends TPDBaseObject
{
    /**
     * Version tag checked by Java serialization; changing it breaks loading of earlier serialized
     * instances.
     */
    private static final long serialVersionUID = 1L;

    private String xitem;
    /**
     * User, system and idle percentages are set separately and not checked to add to 100 or to
     * stay within 0 to 100.
     */
    private double userPercent;
    private double sysPercent;
    private double idlePercent;
    private double intrPs;
    /**
     * A new instance reads 0 here and in every other double field until set.
     */
    private double ctxtPs;

    public TPDSysReporterStatCpu()
    {
    }

    public String getXitem()
    {
        return xitem;
    }

    public void setXitem(String xitem)
    {
        this.xitem = xitem;
    }

    public double getUserPercent()
    {
        return userPercent;
    }

    public void setUserPercent(double userPercent)
    {
        this.userPercent = userPercent;
    }

    public double getSysPercent()
    {
        return sysPercent;
    }

    public void setSysPercent(double sysPercent)
    {
        this.sysPercent = sysPercent;
    }

    public double getIdlePercent()
    {
        return idlePercent;
    }

    public void setIdlePercent(double idlePercent)
    {
        this.idlePercent = idlePercent;
    }

    public double getIntrPs()
    {
        return intrPs;
    }

    public void setIntrPs(double intrPs)
    {
        this.intrPs = intrPs;
    }

    public double getCtxtPs()
    {
        return ctxtPs;
    }

    public void setCtxtPs(double ctxtPs)
    {
        this.ctxtPs = ctxtPs;
    }
}
