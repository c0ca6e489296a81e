package com.hp.tpd.mimicker.data.genperf.realtime;

import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.data.provisioning.TPDVolume;

import java.util.ArrayList;
import java.util.List;

/**
 * Produces one row per configured volume: name, domain, an empty column, then the stats list.
 */
public class MimickerVirtualVolumeRealTimeData extends MimickerBaseRealTimeData {

    private String EMPTY_DATA = "";
    private static MimickerVirtualVolumeRealTimeData instance = null;

    // As there is only one instance of VirtualVolume possible, using the
    // singleton design pattern.
    // @return instance
    public synchronized static MimickerVirtualVolumeRealTimeData getInstance() {
        if (instance == null) {
            instance = new MimickerVirtualVolumeRealTimeData();
        }
        return instance;
    }

    private MimickerVirtualVolumeRealTimeData() {
    }

    /**
     * Provides performance stats of the virtual volumes of the 3par storage server.
     *
     * @param mimcikerConfig
     *            The configuration for the simulator.
     * @return List&lt;List&lt;Object&gt;&gt;.
     */
    @Override
    public List<Object> getStats(final Configuration mimcikerConfig, final String command) {
        final List<Object> vvPerformanceDataList = new ArrayList<Object>();
        final long timeStamp = System.currentTimeMillis();
        final List<TPDVolume> volumes = mimcikerConfig.getVolumes();
        for (TPDVolume tpdVolume : volumes) {
            final List<Object> vvPerfData = new ArrayList<Object>();
            final String identifier = tpdVolume.getName();
            vvPerfData.add(identifier);
            vvPerfData.add(tpdVolume.getDomain());
            // This empty placeholder keeps the stats list at index 3 of the row.
            vvPerfData.add(EMPTY_DATA);
            // The key is the volume name alone, and all rows share one timestamp.
            final List<String> statsCounterValues = generateStatsData(timeStamp, identifier);
            vvPerfData.add(statsCounterValues);
            addToPreviousMap(identifier, statsCounterValues);
            vvPerformanceDataList.add(vvPerfData);
        }
        return vvPerformanceDataList;
    }

}
