/*
 * Abstract mutable base for a controller node's ports, holding what every kind of port shares
 * while subclasses add their own fields. All values are set through plain setters, so a port is
 * filled field by field after construction. Its overall state comes from the component state when
 * one is set, and otherwise from the base class.
 */
package com.zennoro.inform.data.port;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDComponentState;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDXlatType;

import java.util.List;

/**
 * A port of a controller node. The subclasses hold what each kind of port adds.
 */
public abstract class TPDPort extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Neither constructor sets the type, so a new port, even a TPDRCIPPort or TPDSASPort, carries
     * a null type until setType is called.
     */
    private TPDPortType type;
    private TPDLpid lpid;
    /**
     * The partner's id is a separate TPDLpid, and nothing here keeps lpid and partnerLpid
     * consistent.
     */
    private TPDLpid partnerLpid;
    private TPDComponentState state;
    /**
     * The four speed values (actual, configured, max and, further down, min) are independent
     * TPDXlatType fields. For example, actualSpeed may be set while maxSpeed stays null.
     */
    private TPDXlatType actualSpeed;
    private TPDXlatType configuredSpeed;
    private TPDXlatType maxSpeed;
    private TPDXlatType mode;
    private TPDXlatType failoverState;
    private TPDXlatType deviceConnected;
    private TPDXlatType pciCardType;
    private boolean offline;
    private boolean connectionModeEditable;
    private boolean fullDuplex;
    private boolean autoSense;
    private TPDXlatType minSpeed;
    /**
     * There is no initial list, so connectedTo is null until setConnectedTo is called. The setter
     * keeps the caller's list itself, so later changes to that list show through getConnectedTo.
     */
    private List<TPDDevicePos> connectedTo;
    private String label;
    private String MACAddress;

    public TPDPort()
    {
    }

    /**
     * Sets the inherited UID and parentUID directly after the no-argument base constructor has
     * run. Every other field stays at its default.
     */
    public TPDPort(String UID, String parentUID)
    {
        this.UID = UID;
        this.parentUID = parentUID;
    }

    public TPDPortType getType()
    {
        return type;
    }

    public void setType(TPDPortType type)
    {
        this.type = type;
    }

    public TPDLpid getLpid()
    {
        return lpid;
    }

    public void setLpid(TPDLpid lpid)
    {
        this.lpid = lpid;
    }

    public TPDLpid getPartnerLpid()
    {
        return partnerLpid;
    }

    public void setPartnerLpid(TPDLpid partnerLpid)
    {
        this.partnerLpid = partnerLpid;
    }

    public TPDComponentState getState()
    {
        return state;
    }

    public void setState(TPDComponentState state)
    {
        this.state = state;
    }

    public TPDXlatType getActualSpeed()
    {
        return actualSpeed;
    }

    public void setActualSpeed(TPDXlatType actualSpeed)
    {
        this.actualSpeed = actualSpeed;
    }

    public TPDXlatType getConfiguredSpeed()
    {
        return configuredSpeed;
    }

    public void setConfiguredSpeed(TPDXlatType configuredSpeed)
    {
        this.configuredSpeed = configuredSpeed;
    }

    public TPDXlatType getMaxSpeed()
    {
        return maxSpeed;
    }

    public void setMaxSpeed(TPDXlatType maxSpeed)
    {
        this.maxSpeed = maxSpeed;
    }

    public TPDXlatType getMode()
    {
        return mode;
    }

    public void setMode(TPDXlatType mode)
    {
        this.mode = mode;
    }

    public TPDXlatType getFailoverState()
    {
        return failoverState;
    }

    public void setFailoverState(TPDXlatType failoverState)
    {
        this.failoverState = failoverState;
    }

    public TPDXlatType getDeviceConnected()
    {
        return deviceConnected;
    }

    public void setDeviceConnected(TPDXlatType deviceConnected)
    {
        this.deviceConnected = deviceConnected;
    }

    public TPDXlatType getPciCardType()
    {
        return pciCardType;
    }

    public void setPciCardType(TPDXlatType pciCardType)
    {
        this.pciCardType = pciCardType;
    }

    public boolean isOffline()
    {
        return offline;
    }

    public void setOffline(boolean offline)
    {
        this.offline = offline;
    }

    public boolean isConnectionModeEditable()
    {
        return connectionModeEditable;
    }

    public void setConnectionModeEditable(boolean connectionModeEditable)
    {
        this.connectionModeEditable = connectionModeEditable;
    }

    public boolean isFullDuplex()
    {
        return fullDuplex;
    }

    public void setFullDuplex(boolean fullDuplex)
    {
        this.fullDuplex = fullDuplex;
    }

    public boolean isAutoSense()
    {
        return autoSense;
    }

    public void setAutoSense(boolean autoSense)
    {
        this.autoSense = autoSense;
    }

    public TPDXlatType getMinSpeed()
    {
        return minSpeed;
    }

    public void setMinSpeed(TPDXlatType minSpeed)
    {
        this.minSpeed = minSpeed;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<TPDDevicePos> getConnectedTo()
    {
        return connectedTo;
    }

    public void setConnectedTo(List<TPDDevicePos> connectedTo)
    {
        this.connectedTo = connectedTo;
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public String getMACAddress()
    {
        return MACAddress;
    }

    public void setMACAddress(String MACAddress)
    {
        this.MACAddress = MACAddress;
    }

    /** The overall state of the port: that of its component state, when it has one. */
    @Override
    public TPDOverallState getOverallState()
    {
        // The null check keeps a port without component state from throwing here. Such a port
        // reports whatever the base class gives instead.
        return state == null ? super.getOverallState() : state.getOverall();
    }
}
