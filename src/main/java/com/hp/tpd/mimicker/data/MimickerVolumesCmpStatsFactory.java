/*
 * Builds simulated compression-style statistics for a fixed list of volumes. getDefault fills one
 * aggregate record holding a per-volume entry with random read and write hit and miss counts, and
 * getVolumeCmpStats narrows a freshly built record down to a single volume.
 */
package com.hp.tpd.mimicker.data;

import com.hp.tpd.mimicker.data.genperf.PerformanceMimickerUtils;
import com.hp.tpd.mimicker.data.genperf.PerformanceRandomValues;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.stats.TPDVolumeCmpStatsRecord;
import com.zennoro.inform.data.stats.TPDVolumesCmpStatsRecord;

import java.util.ArrayList;
import java.util.List;

public class MimickerVolumesCmpStatsFactory
{

    List<TPDVolume> volumes;

    public MimickerVolumesCmpStatsFactory(List<TPDVolume> volumes)
    {

        this.volumes = volumes;

    }

    protected List<TPDVolumesCmpStatsRecord> getDefault()
    {

        List<TPDVolumesCmpStatsRecord> result = new ArrayList<TPDVolumesCmpStatsRecord>();
        TPDVolumesCmpStatsRecord volumesCmp = new TPDVolumesCmpStatsRecord();
        List<TPDVolumeCmpStatsRecord> volCmpLists = new ArrayList<TPDVolumeCmpStatsRecord>();
        for (TPDVolume vol : volumes)
        {

            // The aggregate takes the array UID of the first volume. With no volumes it stays null
            // and the entry list is empty.
            if (volumesCmp.getArrayUID() == null)
                volumesCmp.setArrayUID(vol.getArrayUID());
            TPDVolumeCmpStatsRecord volStats = new TPDVolumeCmpStatsRecord();
            volStats.setVolumeID((int) vol.getID());
            volStats.setVolumeName(vol.getName());

            // Each of the four counts is drawn separately for each call, so two calls give
            // different numbers for the same volume.
            long readHits = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.READ_HIT_PSECS);
            volStats.setReadHits(readHits);

            long readMisses = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.READ_MISS_PSECS);
            volStats.setReadMisses(readMisses);

            long writeHits = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.WRITE_HIT_PSECS);
            volStats.setWriteHits(writeHits);

            long writeMisses = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.WRITE_MISS_PSECS);
            volStats.setWriteMisses(writeMisses);

            volCmpLists.add(volStats);

        }

        // The ID is computed from the result list while it is still empty.
        long id = ConfigUtil.getNextTPDBaseObjectId(result);
        volumesCmp.setID(id);
        volumesCmp.setVolumesStats(volCmpLists);
        TPDUidUtil.setUID(volumesCmp.getArrayUID(), volumesCmp);

        result.add(volumesCmp);

        return result;
    }

    protected TPDVolumesCmpStatsRecord getVolumeCmpStats(String volName)
    {
        // Builds a new random set each time, so its figures do not match an earlier getDefault
        // call.
        List<TPDVolumesCmpStatsRecord> volumeCmpStats = getDefault();
        List<TPDVolumeCmpStatsRecord> volCmpLists = new ArrayList<TPDVolumeCmpStatsRecord>();
        if (volumeCmpStats != null)
        {
            TPDVolumesCmpStatsRecord volsCmpStat = volumeCmpStats.get(0);
            for (TPDVolumeCmpStatsRecord volCmpStat : volsCmpStat.getVolumesStats())
            {
                // On the first match the aggregate's list is replaced by a one-entry list and
                // returned. Null means no volume has that name.
                if (volCmpStat.getVolumeName().equals(volName))
                {
                    volCmpLists.add(volCmpStat);
                    volsCmpStat.setVolumesStats(volCmpLists);
                    return volsCmpStat;
                }
            }
        }
        return null;
    }
}
