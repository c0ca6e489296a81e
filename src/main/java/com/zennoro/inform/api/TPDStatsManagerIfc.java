/*
 * Returns performance records as lists for the TPDStorageArray passed, with one record type for
 * volumes and another for iSCSI sessions.
 */
package com.zennoro.inform.api;

import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.stats.TPDIscsiSessionStatsRecord;
import com.zennoro.inform.data.stats.TPDVolumeStatsRecord;
import com.zennoro.inform.datastore.immutable.IList;

/**
 * Performance statistics of an array.
 */
public interface TPDStatsManagerIfc
{
    IList<TPDVolumeStatsRecord> getVolumesStats(TPDStorageArray array);

    IList<TPDIscsiSessionStatsRecord> getIscsiSessionStats(TPDStorageArray array);
}
