/*
 * Collects per-volume TPDVolumeCmpStatsRecord entries in one list. The list is null until set, and
 * setVolumesStats keeps the caller's List object itself, so later changes made through either
 * reference are seen through both.
 */
package com.zennoro.inform.data.stats;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.List;

/**
 * Cache memory statistics of the volumes of an array.
 */
public class TPDVolumesCmpStatsRecord extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private List<TPDVolumeCmpStatsRecord> volumesStats;

    public TPDVolumesCmpStatsRecord()
    {
    }

    public List<TPDVolumeCmpStatsRecord> getVolumesStats()
    {
        return volumesStats;
    }

    public void setVolumesStats(List<TPDVolumeCmpStatsRecord> volumesStats)
    {
        this.volumesStats = volumesStats;
    }
}
