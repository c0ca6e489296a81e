/*
 * Describes a host port of a source array. The port and node WWNs, friendly name and type are
 * fixed at construction; the controller node, the free, offline and ready flags, the status and
 * the partner port's WWNs are set later through setters and stay null until then.
 */
package com.zennoro.inform.oiu.objects;

import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.oiu.utils.HostPortTypeEnum;
import com.zennoro.inform.oiu.utils.WWN64;

/**
 * A host port of a source array.
 */
public class HostPortVO
{
    /**
     * Final identity fields, not checked for null.
     */
    private final WWN64 portWWN;
    private final WWN64 nodeWWN;
    private final String friendlyName;
    private final HostPortTypeEnum type;
    /**
     * Boxed types so null can mean not set; unboxing a null from a getter, as in if (getIsFree()),
     * throws NullPointerException.
     */
    private Long controllerNodeID;
    private Boolean isFree;
    private Boolean isOffline;
    private Boolean isReady;
    private TPDOverallState status;
    /**
     * The partner's WWNs are kept apart from this port's own.
     */
    private WWN64 partnerPortWWN;
    private WWN64 partnerNodeWWN;

    /**
     * Only the identity fields are set here. There is no equals or hashCode, so two objects with
     * the same WWNs are still distinct keys.
     */
    public HostPortVO(WWN64 portWWN, WWN64 nodeWWN, String friendlyName, HostPortTypeEnum type)
    {
        this.portWWN = portWWN;
        this.nodeWWN = nodeWWN;
        this.friendlyName = friendlyName;
        this.type = type;
    }

    public WWN64 getPortWWN()
    {
        return portWWN;
    }

    public WWN64 getNodeWWN()
    {
        return nodeWWN;
    }

    public String getFriendlyName()
    {
        return friendlyName;
    }

    public HostPortTypeEnum getType()
    {
        return type;
    }

    public void setControllerNodeID(Long controllerNodeID)
    {
        this.controllerNodeID = controllerNodeID;
    }

    public Long getControllerNodeID()
    {
        return controllerNodeID;
    }

    public void setIsFree(Boolean isFree)
    {
        this.isFree = isFree;
    }

    public Boolean getIsFree()
    {
        return isFree;
    }

    public void setIsOffline(Boolean isOffline)
    {
        this.isOffline = isOffline;
    }

    public Boolean getIsOffline()
    {
        return isOffline;
    }

    public void setIsReady(Boolean isReady)
    {
        this.isReady = isReady;
    }

    public Boolean getIsReady()
    {
        return isReady;
    }

    public void setStatus(TPDOverallState status)
    {
        this.status = status;
    }

    public TPDOverallState getStatus()
    {
        return status;
    }

    public void setPartnerPortWWN(WWN64 partnerPortWWN)
    {
        this.partnerPortWWN = partnerPortWWN;
    }

    public WWN64 getPartnerPortWWN()
    {
        return partnerPortWWN;
    }

    public void setPartnerNodeWWN(WWN64 partnerNodeWWN)
    {
        this.partnerNodeWWN = partnerNodeWWN;
    }

    public WWN64 getPartnerNodeWWN()
    {
        return partnerNodeWWN;
    }
}
