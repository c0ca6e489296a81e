/*
 * Describes a switch as a mutable bean: its naming and version strings, an optional port count and
 * the list of its port connections.
 */
package com.zennoro.inform.data.port;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.ArrayList;
import java.util.List;

public class TPDSwitch extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String logicalName;
    private String model;
    private String release;
    private String vendor;
    /**
     * An Integer, so null means no count was set. Nothing ties it to the size of portConnections.
     */
    private Integer portCount;
    /**
     * Starts as an empty list, so getPortConnections returns a non-null list until
     * setPortConnections(null) is called.
     */
    private List<TPDSwitchPort> portConnections = new ArrayList<>();

    public TPDSwitch()
    {
    }

    public String getLogicalName()
    {
        return logicalName;
    }

    public void setLogicalName(String logicalName)
    {
        this.logicalName = logicalName;
    }

    public String getModel()
    {
        return model;
    }

    public void setModel(String model)
    {
        this.model = model;
    }

    public String getRelease()
    {
        return release;
    }

    public void setRelease(String release)
    {
        this.release = release;
    }

    public String getVendor()
    {
        return vendor;
    }

    public void setVendor(String vendor)
    {
        this.vendor = vendor;
    }

    public Integer getPortCount()
    {
        return portCount;
    }

    public void setPortCount(Integer portCount)
    {
        this.portCount = portCount;
    }

    /**
     * Returns the stored list itself, so adding to it changes this switch.
     */
    public List<TPDSwitchPort> getPortConnections()
    {
        return portConnections;
    }

    public void setPortConnections(List<TPDSwitchPort> portConnections)
    {
        this.portConnections = portConnections;
    }
}
