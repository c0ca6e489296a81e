/*
 * Describes an ISCSI port as a plain bean extending TPDPort: active and configured network values
 * side by side, name and partner details, ISNS servers, VLAN data and the open sessions. Setters
 * store values without checks, and no method links one field to another.
 */
package com.zennoro.inform.data.port;

import java.util.List;

public class TPDISCSIPort extends TPDPort
{
    private static final long serialVersionUID = 1L;

    /**
     * The active fields are kept apart from the config fields below; setting one never updates the
     * other, so readers must pick the pair they mean.
     */
    private String activeIPAddress;
    private String activeSubnetMask;
    private String activeGatewayAddress;
    /**
     * Numeric fields read 0 until set.
     */
    private int activeMTU;
    /**
     * Held as a long, while the other numeric fields are int.
     */
    private long activeSTGT;
    private int activeTGPT;
    /**
     * Addresses and masks are stored as strings, with no parsing or format check.
     */
    private String configIPAddress;
    private String configSubnetMask;
    private String configGatewayAddress;
    private int configTGPT;
    /**
     * Exposed through getDHCP rather than isDHCP; the same holds for getVLAN.
     */
    private boolean DHCP;
    private int ISNSPortNumber;
    private int TCPPortNumber;
    private String iscsiName;
    private String partnerIscsiAddress;
    private String partnerIscsiName;
    private String primaryISNS;
    private String secondaryISNS;
    /**
     * The VLAN flag and VLANList are separate; setVLAN leaves the list unchanged and setVLANList
     * leaves the flag unchanged.
     */
    private boolean VLAN;
    private List<TPDISCSIVLAN> VLANList;
    /**
     * Both lists are stored and returned as the same reference, so changes to a list after
     * setSessions or setVLANList show in this port.
     */
    private List<TPDISCSISession> sessions;

    public TPDISCSIPort()
    {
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

    public long getActiveSTGT()
    {
        return activeSTGT;
    }

    public void setActiveSTGT(long activeSTGT)
    {
        this.activeSTGT = activeSTGT;
    }

    public int getActiveTGPT()
    {
        return activeTGPT;
    }

    public void setActiveTGPT(int activeTGPT)
    {
        this.activeTGPT = activeTGPT;
    }

    public String getConfigIPAddress()
    {
        return configIPAddress;
    }

    public void setConfigIPAddress(String configIPAddress)
    {
        this.configIPAddress = configIPAddress;
    }

    public String getConfigSubnetMask()
    {
        return configSubnetMask;
    }

    public void setConfigSubnetMask(String configSubnetMask)
    {
        this.configSubnetMask = configSubnetMask;
    }

    public String getConfigGatewayAddress()
    {
        return configGatewayAddress;
    }

    public void setConfigGatewayAddress(String configGatewayAddress)
    {
        this.configGatewayAddress = configGatewayAddress;
    }

    public int getConfigTGPT()
    {
        return configTGPT;
    }

    public void setConfigTGPT(int configTGPT)
    {
        // No range check; any int, negatives included, is stored.
        this.configTGPT = configTGPT;
    }

    public boolean getDHCP()
    {
        return DHCP;
    }

    public void setDHCP(boolean DHCP)
    {
        this.DHCP = DHCP;
    }

    public int getISNSPortNumber()
    {
        return ISNSPortNumber;
    }

    public void setISNSPortNumber(int ISNSPortNumber)
    {
        this.ISNSPortNumber = ISNSPortNumber;
    }

    public int getTCPPortNumber()
    {
        return TCPPortNumber;
    }

    public void setTCPPortNumber(int TCPPortNumber)
    {
        // No range check, so a value outside a port range, such as 70000, is kept as given.
        this.TCPPortNumber = TCPPortNumber;
    }

    public String getIscsiName()
    {
        return iscsiName;
    }

    public void setIscsiName(String iscsiName)
    {
        this.iscsiName = iscsiName;
    }

    public String getPartnerIscsiAddress()
    {
        return partnerIscsiAddress;
    }

    public void setPartnerIscsiAddress(String partnerIscsiAddress)
    {
        // Partner address and name are independent strings; setting one leaves the other as it
        // was.
        this.partnerIscsiAddress = partnerIscsiAddress;
    }

    public String getPartnerIscsiName()
    {
        return partnerIscsiName;
    }

    public void setPartnerIscsiName(String partnerIscsiName)
    {
        this.partnerIscsiName = partnerIscsiName;
    }

    public String getPrimaryISNS()
    {
        return primaryISNS;
    }

    public void setPrimaryISNS(String primaryISNS)
    {
        // Primary and secondary ISNS are separate strings, with nothing requiring the primary to
        // be set first.
        this.primaryISNS = primaryISNS;
    }

    public String getSecondaryISNS()
    {
        return secondaryISNS;
    }

    public void setSecondaryISNS(String secondaryISNS)
    {
        this.secondaryISNS = secondaryISNS;
    }

    public boolean getVLAN()
    {
        return VLAN;
    }

    public void setVLAN(boolean VLAN)
    {
        this.VLAN = VLAN;
    }

    public List<TPDISCSIVLAN> getVLANList()
    {
        return VLANList;
    }

    public void setVLANList(List<TPDISCSIVLAN> VLANList)
    {
        this.VLANList = VLANList;
    }

    public List<TPDISCSISession> getSessions()
    {
        return sessions;
    }

    public void setSessions(List<TPDISCSISession> sessions)
    {
        this.sessions = sessions;
    }
}
