/*
 * Holds what is known of one source array, with every value fixed at construction. The ID is kept
 * as an ArrayID object but handed out as its text. That text form matches the String array IDs
 * used by SrcHostVO, SrcVolumeVO and the ISourceArray methods.
 */
package com.zennoro.inform.oiu.objects;

import com.zennoro.inform.oiu.utils.OperationalStateEnum;

import java.util.List;

/**
 * A source array: its ID, name, WWN, management address, firmware, state, model and host ports.
 */
public class SrcArrayVO
{
    /**
     * May be null. getArrayID then returns null instead of throwing.
     */
    private final ArrayID arrayID;
    private final String name;
    private final String wwn;
    private final String mgmtServer;
    private final String fwVersion;
    private final OperationalStateEnum opState;
    private final String opStateInfo;
    private final String modelType;
    /**
     * Kept as passed, not copied, and may be null.
     */
    private final List<HostPortVO> hostPorts;

    public SrcArrayVO(ArrayID arrayID, String name, String wwn, String mgmtServer, String fwVersion,
            OperationalStateEnum opState, String opStateInfo, String modelType, List<HostPortVO> hostPorts)
    {
        this.arrayID = arrayID;
        this.name = name;
        this.wwn = wwn;
        this.mgmtServer = mgmtServer;
        this.fwVersion = fwVersion;
        this.opState = opState;
        this.opStateInfo = opStateInfo;
        this.modelType = modelType;
        this.hostPorts = hostPorts;
    }

    /**
     * The array's ID as text.
     */
    public String getArrayID()
    {
        // Returns null when no ID object was given, so callers must allow for a null ID string.
        return arrayID == null ? null : arrayID.getId();
    }

    public String getName()
    {
        return name;
    }

    public String getWwn()
    {
        return wwn;
    }

    public String getMgmtServer()
    {
        return mgmtServer;
    }

    public String getFwVersion()
    {
        return fwVersion;
    }

    public OperationalStateEnum getOpState()
    {
        return opState;
    }

    public String getOpStateInfo()
    {
        return opStateInfo;
    }

    public String getModelType()
    {
        return modelType;
    }

    public List<HostPortVO> getHostPorts()
    {
        return hostPorts;
    }
}
