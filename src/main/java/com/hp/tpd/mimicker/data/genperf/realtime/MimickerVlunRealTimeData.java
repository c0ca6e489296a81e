/*
 * Builds simulated real-time performance rows for each VLUN returned by getVluns(true). getStats
 * lists the VLUN's volume, host, domain, id, host address, port and port type. It joins those
 * columns into a key, gets stats for that key from the base class's generateStatsData, and stores
 * them with addToPreviousMap. One timestamp is shared by every row of a call, and getInstance
 * hands out one shared object.
 */
package com.hp.tpd.mimicker.data.genperf.realtime;

import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.provisioning.TPDVlunFC;
import com.zennoro.inform.data.provisioning.TPDVlunISCSI;
import com.zennoro.inform.util.TPDStringUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MimickerVlunRealTimeData extends MimickerBaseRealTimeData {

    private static MimickerVlunRealTimeData instance = null;

    // As there is only one instance of Vlun real time data possible, using the
    // singleton design pattern.
    // @return instance
    public synchronized static MimickerVlunRealTimeData getInstance() {
        if (instance == null) {
            instance = new MimickerVlunRealTimeData();
        }
        return instance;
    }

    private MimickerVlunRealTimeData() {
    }

    /**
     * Provides performance stats of the active Vluns of the 3par storage server.
     *
     * @param mimcikerConfig
     *            The configuration for the simulator.
     * @return list with one performance entry per active Vlun.
     */
    @Override
    public List<Object> getStats(final Configuration mimcikerConfig, final String command) {
        final List<Object> vlunPerformanceList = new ArrayList<Object>();

        final List<TPDVlun> activeVluns = mimcikerConfig.getVluns(true);
        final long timestamp = System.currentTimeMillis();
        for (TPDVlun tpdVlun : activeVluns) {
            final List<Object> vlunPerf = new ArrayList<Object>();
            vlunPerf.add(tpdVlun.getVolumeName());
            vlunPerf.add(tpdVlun.getHostName());
            vlunPerf.add(tpdVlun.getDomain());
            vlunPerf.add(String.valueOf(tpdVlun.getID()));
            // Any VLUN that is not a TPDVlunFC is cast to TPDVlunISCSI, so another subtype would
            // throw ClassCastException. FC hosts contribute their WWN as a string, iSCSI hosts
            // their iSCSI name.
            if (tpdVlun instanceof TPDVlunFC) {
                final BigInteger hostWWN = ((TPDVlunFC) tpdVlun).getWWN();
                vlunPerf.add(TPDStringUtil.getWWNString(hostWWN));
            } else {
                vlunPerf.add(((TPDVlunISCSI) tpdVlun).getISCSIName());
            }

            // Node, slot and port go in as one nested list, so the row stays at seven columns
            // before the stats list is added.
            final List<String> portList = new ArrayList<String>();
            portList.add(String.valueOf(tpdVlun.getLpid().getNode()));
            portList.add(String.valueOf(tpdVlun.getLpid().getSlot()));
            portList.add(String.valueOf(tpdVlun.getLpid().getPort()));
            vlunPerf.add(portList);

            vlunPerf.add(String.valueOf(tpdVlun.getPortType().getStateValue()));

            // The port list joins through its toString, so a key takes the form
            // volume,host,domain,id,address,[0, 1, 2],portState. A null domain becomes an empty
            // field, and changing any of these columns changes the key the stats are stored under.
            final String vlunIdentifier = StringUtils.join(vlunPerf, ",");

            final List<String> statsCounterValues = generateStatsData(timestamp, vlunIdentifier);
            // Added as the eighth element only after the key is built, so the stats never become
            // part of the key.
            vlunPerf.add(statsCounterValues);

            addToPreviousMap(vlunIdentifier, statsCounterValues);
            vlunPerformanceList.add(vlunPerf);
        }
        return vlunPerformanceList;
    }
}
