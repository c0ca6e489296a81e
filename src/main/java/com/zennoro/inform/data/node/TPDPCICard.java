/*
 * One PCI card of a controller node, as listed by TPDControllerNode.getPCICards. It holds the card
 * type as a TPDOpXlatType, the service LED and locate flag, the slot it sits in, and its
 * manufacturer, model, serial number and firmware version. Type, service LED, slot and port count
 * can be read back; the locate flag and the identity details can only be written here.
 */
package com.zennoro.inform.data.node;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLedState;
import com.zennoro.inform.data.base.op.TPDOpXlatType;

public class TPDPCICard extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDOpXlatType type;
    private TPDLedState serviceLED;
    private boolean locateON;
    private long slot;
    private String manufacturer;
    private String model;
    private String serialNumber;
    private String FWVersion;
    /**
     * Stored as given; nothing ties it to the node's port lists.
     */
    private int portsCount;

    public TPDOpXlatType getType()
    {
        return type;
    }

    public void setType(TPDOpXlatType type)
    {
        this.type = type;
    }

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

    public long getSlot()
    {
        return slot;
    }

    public void setSlot(long slot)
    {
        this.slot = slot;
    }

    public void setManufacturer(String manufacturer)
    {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model)
    {
        this.model = model;
    }

    public void setSerialNumber(String serialNumber)
    {
        this.serialNumber = serialNumber;
    }

    public void setFWVersion(String fwVersion)
    {
        this.FWVersion = fwVersion;
    }

    public int getPortsCount()
    {
        return portsCount;
    }

    public void setPortsCount(int portsCount)
    {
        this.portsCount = portsCount;
    }
}
