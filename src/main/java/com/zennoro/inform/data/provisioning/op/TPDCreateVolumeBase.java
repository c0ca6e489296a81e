/*
 * Request to create base volumes on dedicated LDs. It adds copy size, admin size, snapshot
 * expiration and retention hours, and device speed and type to TPDCreateVolumeAL. Its full
 * constructor spreads its arguments over all three class levels.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.TPDDevSpeed;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.provisioning.TPDSettingValue;

/**
 * Creates base volumes, with copy (snapshot) space of the given size on their own LDs.
 */
public class TPDCreateVolumeBase extends TPDCreateVolumeAL
{
    private static final long serialVersionUID = 1L;

    /**
     * Defaults to 0 under the no-arg constructor, as do the admin size and the hour values.
     */
    private long copySize;
    private long expirationHours;
    private long retentionHours;
    private long adminSize;
    private TPDDevSpeed devSpeed;
    private TPDDevType devType;

    public TPDCreateVolumeBase()
    {
    }

    /**
     * Takes every option in the chain in one call, storing sizes and hours as passed with no
     * conversion or checks.
     */
    public TPDCreateVolumeBase(String name, int count, long id, long expirationHours, long retentionHours, String comment,
            boolean shared, long userSize, long copySize, long adminSize, String domainName, TPDSettingValue raid,
            TPDSettingValue setSize, TPDSettingValue stepSize, TPDSettingValue rowSize, TPDSettingValue prefCh,
            TPDDevSpeed devSpeed, TPDDevType devType, Boolean staleSnapshot, Boolean oneHost, int sectorsPerTrack,
            int headsPerCylinder, int vlunSectorSize)
    {
        // Superclass fields are filled through their setters, and this class's own fields are
        // assigned directly.
        setName(name);
        setCount(count);
        setId(id);
        this.expirationHours = expirationHours;
        this.retentionHours = retentionHours;
        setComment(comment);
        setShared(shared);
        setUserSize(userSize);
        this.copySize = copySize;
        this.adminSize = adminSize;
        setDomainName(domainName);
        setRaid(raid);
        setSetSize(setSize);
        setStepSize(stepSize);
        setRowSize(rowSize);
        setPrefCh(prefCh);
        this.devSpeed = devSpeed;
        this.devType = devType;
        // Boxed values pass through unchanged, so a null keeps the policy unset in
        // TPDCreateVolumeOp.
        setStaleSnapshot(staleSnapshot);
        setOneHost(oneHost);
        setSectorsPerTrack(sectorsPerTrack);
        setHeadsPerCylinder(headsPerCylinder);
        setVlunSectorSize(vlunSectorSize);
    }

    public long getCopySize()
    {
        return copySize;
    }

    public void setCopySize(long copySize)
    {
        this.copySize = copySize;
    }
}
