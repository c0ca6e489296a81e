/*
 * Adds the active IP address, subnet mask, gateway and MTU to a TPDPort, all as mutable fields set
 * through setters.
 */
package com.zennoro.inform.data.port;

public class TPDRCIPPort extends TPDPort
{
    private static final long serialVersionUID = 1L;

    private String activeIPAddress;
    private String activeSubnetMask;
    private String activeGatewayAddress;
    /**
     * Stays 0 until setActiveMTU is called, with no check on its range.
     */
    private int activeMTU;

    public TPDRCIPPort()
    {
    }

    /**
     * Assigns UID and parentUID itself rather than calling the matching TPDPort constructor. Both
     * do the same two assignments to the inherited fields.
     */
    public TPDRCIPPort(String UID, String parentUID)
    {
        this.UID = UID;
        this.parentUID = parentUID;
    }

    public String getActiveIPAddress()
    {
        return activeIPAddress;
    }

    public void setActiveIPAddress(String activeIPAddress)
    {
        this.activeIPAddress = activeIPAddress;
    }

    public String getActiveSubnetMask()
    {
        return activeSubnetMask;
    }

    public void setActiveSubnetMask(String activeSubnetMask)
    {
        this.activeSubnetMask = activeSubnetMask;
    }

    public String getActiveGatewayAddress()
    {
        return activeGatewayAddress;
    }

    public void setActiveGatewayAddress(String activeGatewayAddress)
    {
        this.activeGatewayAddress = activeGatewayAddress;
    }

    public int getActiveMTU()
    {
        return activeMTU;
    }

    public void setActiveMTU(int activeMTU)
    {
        this.activeMTU = activeMTU;
    }
}
