/*
 * Builds simulated real-time performance rows, one for each remote copy link in the configuration.
 * getStats copies six identifying fields from each link and then draws eight random counters.
 * Where values were stored for that link's name on an earlier call, it adds them on, so the
 * counters keep rising from call to call. The eight new totals are saved back under the link name
 * through the base class before the rows are returned, so each call builds on the one before it.
 * getInstance hands out one shared object.
 */
package com.hp.tpd.mimicker.data.genperf.realtime;

import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.rc.TPDRemoteCopyLink;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MimickerRemoteCopyLinksRealTimeData extends MimickerBaseRealTimeData {
    /**
     * Created on the first getInstance call and reused afterwards; because that method is static
     * synchronized, concurrent first calls still end up with a single object.
     */
    private static MimickerRemoteCopyLinksRealTimeData instance = null;

    // As there is only one instance of remote copy links real time data
    // possible, using the singleton design pattern. @return instance
    public synchronized static MimickerRemoteCopyLinksRealTimeData getInstance() {
        if (instance == null) {
            instance = new MimickerRemoteCopyLinksRealTimeData();
        }
        return instance;
    }

    /**
     * Provides performance stats of the remote copy links of the 3par storage server.
     *
     * @param mimickerConfig
     *            The configuration for the simulator.
     * @return list with one performance entry per remote copy link.
     */
    @Override
    public List<Object> getStats(final Configuration mimickerConfig, final String command) {
        // Gets one 14-element row per link: six identifying columns followed by eight counters,
        // each rendered as a String.
        final List<Object> rcLinkPerformanceList = new ArrayList<Object>();
        final TPDRemoteCopy tpdRemoteCopy = mimickerConfig.getRemoteCopy();
        // The links list is iterated without a null check, so the configuration must supply one;
        // an empty list yields an empty result.
        final List<TPDRemoteCopyLink> tpdRemoteCopyLinks = tpdRemoteCopy.getLinks();
        final Random randomGenerator = new Random();

        for (TPDRemoteCopyLink tpdRemoteCopyLink : tpdRemoteCopyLinks) {
            final List<Object> rcLinkPerf = new ArrayList<Object>();
            rcLinkPerf.add(tpdRemoteCopyLink.getTarget());
            rcLinkPerf.add(tpdRemoteCopyLink.getName());
            rcLinkPerf.add(String.valueOf(tpdRemoteCopyLink.getID()));
            rcLinkPerf.add(tpdRemoteCopyLink.getIpcName());
            rcLinkPerf.add(String.valueOf(tpdRemoteCopyLink.getLpid()));
            rcLinkPerf.add(tpdRemoteCopyLink.getAddress());

            // The history key is the link name alone, so links that share a name read and
            // overwrite the same saved counters, with the later link in the list taking effect.
            final StringBuilder identifierBuilder = new StringBuilder();
            identifierBuilder.append(tpdRemoteCopyLink.getName());

            // Null on the first call for a name; otherwise the eight strings saved at the end of
            // the previous call, in the order the counters are computed below, so index 0 is
            // linklastbytes and index 7 is linkcurrhbcnt.
            final List<String> previousValue = getValueFromPreviousMap(identifierBuilder.toString());
            // linklastbytes
            double linklastbytes = randomGenerator.nextDouble() * Math.pow(10, 7);
            if (previousValue != null) {
                linklastbytes += Double.valueOf(previousValue.get(0));
            }
            rcLinkPerf.add(String.valueOf(linklastbytes));
            // linkcurrbytes
            double linkcurrbytes = randomGenerator.nextDouble() * Math.pow(10, 6);
            if (previousValue != null) {
                linkcurrbytes += Double.valueOf(previousValue.get(1));
            }
            rcLinkPerf.add(String.valueOf(linkcurrbytes));
            // linkprevtime
            double linkprevtime = randomGenerator.nextDouble() * Math.pow(10, 6);
            if (previousValue != null) {
                linkprevtime += Double.valueOf(previousValue.get(2));
            }
            rcLinkPerf.add(String.valueOf(linkprevtime));
            // linkcurrtime
            double linkcurrtime = randomGenerator.nextDouble() * Math.pow(10, 6);
            if (previousValue != null) {
                linkcurrtime += Double.valueOf(previousValue.get(3));
            }
            rcLinkPerf.add(String.valueOf(linkcurrtime));
            // linkprevhbrtt
            double linkprevhbrtt = randomGenerator.nextDouble() * Math.pow(10, 6);
            if (previousValue != null) {
                linkprevhbrtt += Double.valueOf(previousValue.get(4));
            }
            rcLinkPerf.add(String.valueOf(linkprevhbrtt));
            // linkcurrhbrtt
            double linkcurrhbrtt = randomGenerator.nextDouble() * Math.pow(10, 6);
            if (previousValue != null) {
                linkcurrhbrtt += Double.valueOf(previousValue.get(5));
            }
            rcLinkPerf.add(String.valueOf(linkcurrhbrtt));
            // linkprevhbcnt
            double linkprevhbcnt = randomGenerator.nextDouble() * Math.pow(10, 6);
            if (previousValue != null) {
                linkprevhbcnt += Double.valueOf(previousValue.get(6));
            }
            rcLinkPerf.add(String.valueOf(linkprevhbcnt));
            // linkcurrhbcnt
            double linkcurrhbcnt = randomGenerator.nextDouble() * Math.pow(10, 6);
            if (previousValue != null) {
                linkcurrhbcnt += Double.valueOf(previousValue.get(7));
            }
            rcLinkPerf.add(String.valueOf(linkcurrhbcnt));
            // The saved values must stay in the same order as the get(0)..get(7) reads above, or
            // the next call would add each counter onto a different one.
            final List<String> otherCpuStats = new ArrayList<String>();
            otherCpuStats.add(String.valueOf(linklastbytes));
            otherCpuStats.add(String.valueOf(linkcurrbytes));
            otherCpuStats.add(String.valueOf(linkprevtime));
            otherCpuStats.add(String.valueOf(linkcurrtime));
            otherCpuStats.add(String.valueOf(linkprevhbrtt));
            otherCpuStats.add(String.valueOf(linkcurrhbrtt));
            otherCpuStats.add(String.valueOf(linkprevhbcnt));
            otherCpuStats.add(String.valueOf(linkcurrhbcnt));
            // Stored after the read, so this call's totals become the base that the next call adds
            // its fresh draws to.
            addToPreviousMap(identifierBuilder.toString(), otherCpuStats);
            rcLinkPerformanceList.add(rcLinkPerf);
        }
        return rcLinkPerformanceList;
    }
}
