/*
 * Power supply in a node that adds service LED, locate flag, identity and failed and degraded
 * state arrays to the fan list inherited from TPDPowerSupply. Fields are written one by one
 * through setters, and getFan searches the inherited list for the node fan.
 */
package com.zennoro.inform.data.env;

import com.zennoro.inform.data.base.TPDLedState;
import com.zennoro.inform.data.base.TPDXlatType;

public class TPDNodePowerSupply extends TPDPowerSupply
{
    private static final long serialVersionUID = 1L;

    private TPDLedState serviceLED;
    private boolean locateON;
    private String serialNumber;
    private String manufacturer;
    private String model;
    private TPDXlatType[] degradedStates;
    private TPDXlatType[] failedStates;

    public TPDLedState getServiceLED()
    {
        return serviceLED;
    }

    public void setServiceLED(TPDLedState serviceLED)
    {
        this.serviceLED = serviceLED;
    }

    public void setLocateON(boolean locateON)
    {
        this.locateON = locateON;
    }

    public String getSerialNumber()
    {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber)
    {
        this.serialNumber = serialNumber;
    }

    public void setManufacturer(String manufacturer)
    {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model)
    {
        this.model = model;
    }

    public void setDegradedStates(TPDXlatType[] degradedStates)
    {
        this.degradedStates = degradedStates;
    }

    public void setFailedStates(TPDXlatType[] failedStates)
    {
        this.failedStates = failedStates;
    }

    /** The fan of this power supply: the first node fan among its fans, or null. */
    public TPDNodeFan getFan()
    {
        // The null check covers an unset fan list, and instanceof skips other TPDFan kinds: for
        // [cageFan, nodeFanA, nodeFanB] the loop returns nodeFanA, while an empty or all-cage list
        // falls through to null.
        if (getFans() != null)
        {
            for (TPDFan fan : getFans())
            {
                if (fan instanceof TPDNodeFan)
                {
                    return (TPDNodeFan) fan;
                }
            }
        }
        return null;
    }
}
