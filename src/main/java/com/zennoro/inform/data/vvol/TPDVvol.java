/*
 * Holds the virtual machine UID and bind state of a virtual volume on top of TPDBaseObject.
 */
package com.zennoro.inform.data.vvol;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * A virtual volume of a virtual machine.
 */
public class TPDVvol extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String virtualMachineUID;
    private String bindState;

    /**
     * Links the volume to its machine by UID string, not by object reference.
     */
    public void setVirtualMachineUID(String virtualMachineUID)
    {
        this.virtualMachineUID = virtualMachineUID;
    }

    public String getBindState()
    {
        return bindState;
    }
}
