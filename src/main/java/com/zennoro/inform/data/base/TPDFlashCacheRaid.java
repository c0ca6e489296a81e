/*
 * A single constant, so RAID0 is the only flash cache RAID type this enum can express.
 */
package com.zennoro.inform.data.base;

/**
 * RAID type of the flash cache's logical disks.
 */
public enum TPDFlashCacheRaid
{
    RAID0;
}
