/*
 * Holds one host of a source array, fixed at construction, with its port WWNs, the LUN
 * presentations of volumes to it and its migration eligibility. Equality and hash code use only
 * the host ID and array ID. Two objects read at different times for the same host therefore count
 * as one key in the sets and maps that ISourceArray takes and returns, even when their other
 * values differ.
 */
package com.zennoro.inform.oiu.objects;

import com.zennoro.inform.oiu.utils.HostTypeEnum;
import com.zennoro.inform.oiu.utils.MigrationEligibilityStatusEnum;
import com.zennoro.inform.oiu.utils.OperatingSystemsEnum;
import com.zennoro.inform.oiu.utils.WWN64;

import java.util.List;
import java.util.Objects;

/**
 * A host defined on a source array, with its port WWNs and the volumes presented to it.
 * Hosts are equal when their IDs and arrays are.
 */
public class SrcHostVO
{
    private final String id;
    private final String arrayID;
    private final String name;
    private final List<WWN64> portWWNs;
    private final OperatingSystemsEnum operatingSystem;
    private final HostTypeEnum type;
    /**
     * The presentations to this host, stored as passed. They play no part in equality.
     */
    private final List<SrcLUNVO> presentedVolumes;
    private final String friendlyIdentifier;
    private final String arrayHostModeType;
    private final String comment;
    private final MigrationEligibilityStatusEnum migrationStatus;

    public SrcHostVO(String id, String arrayID, String name, List<WWN64> portWWNs,
            OperatingSystemsEnum operatingSystem, HostTypeEnum type, List<SrcLUNVO> presentedVolumes,
            String friendlyIdentifier, String arrayHostModeType, String comment,
            MigrationEligibilityStatusEnum migrationStatus)
    {
        this.id = id;
        this.arrayID = arrayID;
        this.name = name;
        this.portWWNs = portWWNs;
        this.operatingSystem = operatingSystem;
        this.type = type;
        this.presentedVolumes = presentedVolumes;
        this.friendlyIdentifier = friendlyIdentifier;
        this.arrayHostModeType = arrayHostModeType;
        this.comment = comment;
        this.migrationStatus = migrationStatus;
    }

    public String getId()
    {
        return id;
    }

    public String getArrayID()
    {
        return arrayID;
    }

    public String getName()
    {
        return name;
    }

    public List<WWN64> getPortWWNs()
    {
        return portWWNs;
    }

    public OperatingSystemsEnum getOperatingSystem()
    {
        return operatingSystem;
    }

    public HostTypeEnum getType()
    {
        return type;
    }

    public List<SrcLUNVO> getPresentedVolumes()
    {
        return presentedVolumes;
    }

    public String getFriendlyIdentifier()
    {
        return friendlyIdentifier;
    }

    public String getArrayHostModeType()
    {
        return arrayHostModeType;
    }

    public String getComment()
    {
        return comment;
    }

    public MigrationEligibilityStatusEnum getMigrationStatus()
    {
        return migrationStatus;
    }

    @Override
    public boolean equals(Object o)
    {
        // instanceof is false for null, so equals(null) returns false without a separate check. An
        // instance of a subclass also passes this test.
        if (!(o instanceof SrcHostVO))
        {
            return false;
        }
        SrcHostVO other = (SrcHostVO) o;
        // Objects.equals treats two null values as equal, so two hosts with no ID on the same
        // array match.
        return Objects.equals(id, other.id) && Objects.equals(arrayID, other.arrayID);
    }

    @Override
    public int hashCode()
    {
        // Hashes the same two fields that equals compares, so equal hosts hash alike. For example,
        // two objects with id h1 on array a1 get the same hash whatever their names or WWNs.
        return Objects.hash(id, arrayID);
    }
}
