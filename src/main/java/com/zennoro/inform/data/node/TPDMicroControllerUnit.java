/*
 * Holds what is reported about a node's microcontroller unit: model, node ID, state, last reset
 * reason, firmware version, uptime and manufacturer. Every field is set through a setter, and none
 * can be read back in this class. state and resetReason are TPDXlatType values, and uptime is held
 * as a Calendar.
 */
package com.zennoro.inform.data.node;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDXlatType;
import java.util.Calendar;

public class TPDMicroControllerUnit extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String model;
    private long nodeID;
    private TPDXlatType state;
    private TPDXlatType resetReason;
    private String fwVersion;
    private Calendar uptime;
    private String manufacturer;

    public void setModel(String model)
    {
        this.model = model;
    }

    public void setNodeID(long nodeID)
    {
        this.nodeID = nodeID;
    }

    public void setState(TPDXlatType state)
    {
        this.state = state;
    }

    public void setResetReason(TPDXlatType resetReason)
    {
        this.resetReason = resetReason;
    }

    public void setFwVersion(String fwVersion)
    {
        this.fwVersion = fwVersion;
    }

    public void setUptime(Calendar uptime)
    {
        this.uptime = uptime;
    }

    public void setManufacturer(String manufacturer)
    {
        this.manufacturer = manufacturer;
    }
}
