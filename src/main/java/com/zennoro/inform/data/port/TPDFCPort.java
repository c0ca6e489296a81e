/*
 * A mutable description of one FC port, extending TPDPort with plain getters and setters for
 * addresses, settings, nested status objects and virtual ports. Nothing is checked on set. The
 * partner WWN getters replace null with DefaultValues.BIG_INT_NEG_1, and isConfigModeHost reads
 * configMode to answer whether the port is in host mode.
 */
package com.zennoro.inform.data.port;

import com.zennoro.inform.data.base.DefaultValues;
import com.zennoro.inform.data.base.TPDXlatType;

import java.math.BigInteger;
import java.util.List;

public class TPDFCPort extends TPDPort
{
    private static final long serialVersionUID = 1L;

    /**
     * Node and port WWNs are returned as stored, so unlike the partner values they can be null.
     */
    private BigInteger nodeWWN;
    private BigInteger portWWN;
    private BigInteger partnerNodeWWN;
    private BigInteger partnerPortWWN;
    private boolean invalidConfig;
    /**
     * Held as a raw short with no range check; setPersona does not touch personaModified, so a
     * caller changing the persona must set that flag itself if it is to reflect the change.
     */
    private short persona;
    private boolean personaModified;
    private boolean modeChangeAllowed;
    private TPDXlatType topology;
    private TPDXlatType connectionType;
    private TPDXlatType class2Support;
    private TPDXlatType VCN;
    private TPDXlatType interruptCoalesce;
    /**
     * Read by isConfigModeHost through its short description.
     */
    private TPDXlatType configMode;
    private TPDXlatType uniqueNodeWWN;
    /**
     * The nested objects below are held by reference and may be null; their setters store exactly
     * what they are given.
     */
    private TPDFCPortSFP SFP;
    private List<TPDVirtPort> virtPorts;
    private TPDRCFCData RCFC;
    private TPDFCoEData FCoE;
    private TPDZone zone;
    private TPDXlatType smartSANType;

    public TPDFCPort()
    {
    }

    public BigInteger getNodeWWN()
    {
        return nodeWWN;
    }

    public void setNodeWWN(BigInteger nodeWWN)
    {
        this.nodeWWN = nodeWWN;
    }

    public BigInteger getPortWWN()
    {
        return portWWN;
    }

    public void setPortWWN(BigInteger portWWN)
    {
        this.portWWN = portWWN;
    }

    /** The partner's WWN; DefaultValues.BIG_INT_NEG_1 when the port has none. */
    public BigInteger getPartnerNodeWWN()
    {
        // Only the getter substitutes; the field keeps null, so a caller tests for no partner by
        // comparing with DefaultValues.BIG_INT_NEG_1, never with null.
        return partnerNodeWWN == null ? DefaultValues.BIG_INT_NEG_1 : partnerNodeWWN;
    }

    public void setPartnerNodeWWN(BigInteger partnerNodeWWN)
    {
        // Null is accepted; the getter then reports DefaultValues.BIG_INT_NEG_1, so setting null
        // and reading back does not return null.
        this.partnerNodeWWN = partnerNodeWWN;
    }

    /** The partner's WWN; DefaultValues.BIG_INT_NEG_1 when the port has none. */
    public BigInteger getPartnerPortWWN()
    {
        return partnerPortWWN == null ? DefaultValues.BIG_INT_NEG_1 : partnerPortWWN;
    }

    public void setPartnerPortWWN(BigInteger partnerPortWWN)
    {
        // Null is accepted here too and reads back as DefaultValues.BIG_INT_NEG_1.
        this.partnerPortWWN = partnerPortWWN;
    }

    public boolean isInvalidConfig()
    {
        return invalidConfig;
    }

    public void setInvalidConfig(boolean invalidConfig)
    {
        this.invalidConfig = invalidConfig;
    }

    public short getPersona()
    {
        return persona;
    }

    public void setPersona(short persona)
    {
        this.persona = persona;
    }

    public boolean isPersonaModified()
    {
        return personaModified;
    }

    public void setPersonaModified(boolean personaModified)
    {
        this.personaModified = personaModified;
    }

    public boolean isModeChangeAllowed()
    {
        return modeChangeAllowed;
    }

    public void setModeChangeAllowed(boolean modeChangeAllowed)
    {
        this.modeChangeAllowed = modeChangeAllowed;
    }

    public TPDXlatType getTopology()
    {
        return topology;
    }

    public void setTopology(TPDXlatType topology)
    {
        this.topology = topology;
    }

    public TPDXlatType getConnectionType()
    {
        return connectionType;
    }

    public void setConnectionType(TPDXlatType connectionType)
    {
        this.connectionType = connectionType;
    }

    public TPDXlatType getClass2Support()
    {
        return class2Support;
    }

    public void setClass2Support(TPDXlatType class2Support)
    {
        this.class2Support = class2Support;
    }

    public TPDXlatType getVCN()
    {
        return VCN;
    }

    public void setVCN(TPDXlatType VCN)
    {
        this.VCN = VCN;
    }

    public TPDXlatType getInterruptCoalesce()
    {
        return interruptCoalesce;
    }

    public void setInterruptCoalesce(TPDXlatType interruptCoalesce)
    {
        this.interruptCoalesce = interruptCoalesce;
    }

    public TPDXlatType getConfigMode()
    {
        return configMode;
    }

    public void setConfigMode(TPDXlatType configMode)
    {
        this.configMode = configMode;
    }

    public TPDXlatType getUniqueNodeWWN()
    {
        return uniqueNodeWWN;
    }

    public void setUniqueNodeWWN(TPDXlatType uniqueNodeWWN)
    {
        this.uniqueNodeWWN = uniqueNodeWWN;
    }

    public TPDFCPortSFP getSFP()
    {
        return SFP;
    }

    public void setSFP(TPDFCPortSFP SFP)
    {
        this.SFP = SFP;
    }

    public List<TPDVirtPort> getVirtPorts()
    {
        return virtPorts;
    }

    public void setVirtPorts(List<TPDVirtPort> virtPorts)
    {
        // The list is stored as given, so later changes to the caller's list appear in this port.
        this.virtPorts = virtPorts;
    }

    public TPDRCFCData getRCFC()
    {
        return RCFC;
    }

    public void setRCFC(TPDRCFCData RCFC)
    {
        this.RCFC = RCFC;
    }

    public TPDFCoEData getFCoE()
    {
        return FCoE;
    }

    public void setFCoE(TPDFCoEData FCoE)
    {
        this.FCoE = FCoE;
    }

    public TPDZone getZone()
    {
        return zone;
    }

    public void setZone(TPDZone zone)
    {
        this.zone = zone;
    }

    public TPDXlatType getSmartSANType()
    {
        return smartSANType;
    }

    public void setSmartSANType(TPDXlatType smartSANType)
    {
        this.smartSANType = smartSANType;
    }

    /** True when the port is configured for host connections. */
    public boolean isConfigModeHost()
    {
        // The constant sits on the left of equalsIgnoreCase, so a null short description gives
        // false rather than an exception; for example "HOST" or "Host" give true, while a null
        // configMode or any other text gives false.
        return configMode != null && "host".equalsIgnoreCase(configMode.getShortDescription());
    }
}
