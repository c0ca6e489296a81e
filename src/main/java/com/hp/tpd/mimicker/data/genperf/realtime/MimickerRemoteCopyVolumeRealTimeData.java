/*
 * Builds simulated real-time performance rows for remote copy volumes. There is one row for each
 * volume of each group target, paired with each link that points at the volume's target name.
 * getStats walks groups, their targets and their volumes, skipping any null list, and uses
 * getLinks to find the matching link port ids. Each row carries descriptive columns, a random
 * remaining-sync figure and two stats lists, local and remote, from the base class's
 * generateStatsData. These lists are stored under separate keys so later calls can continue from
 * them, and translateToCliUnderstandableMode shortens the target mode names.
 */
package com.hp.tpd.mimicker.data.genperf.realtime;

import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroup;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroupTarget;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroupVolume;
import com.zennoro.inform.data.rc.TPDRemoteCopyLink;
import com.zennoro.inform.data.rc.TPDRemoteCopyTarget;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

public class MimickerRemoteCopyVolumeRealTimeData extends MimickerBaseRealTimeData {
    private static MimickerRemoteCopyVolumeRealTimeData instance = null;

    // As there is only one instance of remote copy volume real time data
    // possible, using the singleton design pattern. @return instance
    public synchronized static MimickerRemoteCopyVolumeRealTimeData getInstance() {
        if (instance == null) {
            instance = new MimickerRemoteCopyVolumeRealTimeData();
        }
        return instance;
    }

    /**
     * Provides performance stats of the remote copy volumes of the 3par storage server.
     *
     * @param mimickerConfig
     *            The configuration for the simulator.
     * @return list with one performance entry per remote copy volume and link.
     */
    @Override
    public List<Object> getStats(final Configuration mimickerConfig, final String command) {
        // Each row has 13 elements: ten descriptive columns, the remaining-sync string, and then
        // the local and remote stats lists as nested elements.
        final List<Object> rCVolumePerformanceList = new ArrayList<Object>();
        final TPDRemoteCopy tpdRemoteCopy = mimickerConfig.getRemoteCopy();
        final Random randomGenerator = new Random();
        // Taken once, so every row and both stats lists in this call share the same timestamp.
        final long timestamp = System.currentTimeMillis();

        final List<TPDRemoteCopyGroup> rcGroups = tpdRemoteCopy.getGroups();

        // Unlike the groups, targets and volumes, this list is not null-checked; getLinks iterates
        // it directly.
        final List<TPDRemoteCopyLink> rcLinks = tpdRemoteCopy.getLinks();

        if (rcGroups != null) {
            for (TPDRemoteCopyGroup rcGroup : rcGroups) {
                final List<TPDRemoteCopyGroupTarget> targets = rcGroup.getTargets();
                if (targets != null) {
                    for (TPDRemoteCopyGroupTarget target : targets) {
                        final List<TPDRemoteCopyGroupVolume> rcVolumesTpdObjs = target.getVolumes();
                        if (rcVolumesTpdObjs != null) {
                            for (TPDRemoteCopyGroupVolume tpdRemoteCopyGroupVolume : rcVolumesTpdObjs) {
                                // An empty result, meaning no link targets this volume's target
                                // name, means the volume adds no row; several matching links give
                                // one row each.
                                final List<TPDLpid> links = getLinks(tpdRemoteCopyGroupVolume.getTargetName(), rcLinks);
                                for (TPDLpid link : links) {
                                    final List<Object> rcvvPerf = new ArrayList<Object>();
                                    // vvName
                                    rcvvPerf.add(tpdRemoteCopyGroupVolume.getName());
                                    // domain
                                    if (tpdRemoteCopyGroupVolume.getDomain() != null) {
                                        rcvvPerf.add(tpdRemoteCopyGroupVolume.getDomain());
                                    } else {
                                        // Writing "--" for a null domain keeps this column
                                        // non-empty in the output and in both joined keys.
                                        rcvvPerf.add("--");
                                    }
                                    // local group name
                                    rcvvPerf.add(tpdRemoteCopyGroupVolume.getGroupName());
                                    // local role
                                    rcvvPerf.add(tpdRemoteCopyGroupVolume.getGroupRole().name());
                                    // target name
                                    rcvvPerf.add(target.getName());
                                    // target mode (Sync, Periodic, Async)
                                    rcvvPerf.add(translateToCliUnderstandableMode(target.getMode().getShortDescription()));
                                    // target mode ID
                                    rcvvPerf.add(String.valueOf(target.getMode().getID()));
                                    // link
                                    rcvvPerf.add(link);
                                    // type
                                    final TPDRemoteCopyTarget rcTarget = tpdRemoteCopy.findTarget(target);
                                    rcvvPerf.add(rcTarget.getType());
                                    // remote copy target ID
                                    rcvvPerf.add(Long.valueOf(rcTarget.getID()));
                                    // The keys are the columns so far, before the random
                                    // remaining-sync value and the stats are added. The local key
                                    // joins them with commas and the remote key with "-".
                                    final String rcvvLocalIdentifier = StringUtils.join(rcvvPerf, ",");
                                    final String rcvvRemoteIdentifier = StringUtils.join(rcvvPerf, "-");
                                    // remaining sync
                                    final double remSync = randomGenerator.nextDouble() * Math.pow(10, 7);
                                    rcvvPerf.add(String.valueOf(remSync));

                                    final List<String> localStatsCounterValues = generateStatsData(timestamp,
                                            rcvvLocalIdentifier);
                                    // local stats starts from here
                                    rcvvPerf.add(localStatsCounterValues);

                                    // The local and remote lists are saved under different keys,
                                    // so the two histories of one row are tracked separately.
                                    addToPreviousMap(rcvvLocalIdentifier.toString(), localStatsCounterValues);

                                    final List<String> remoteStatsCounterValues = generateStatsData(timestamp,
                                            rcvvRemoteIdentifier);
                                    rcvvPerf.add(remoteStatsCounterValues);
                                    addToPreviousMap(rcvvRemoteIdentifier.toString(), remoteStatsCounterValues);
                                    rCVolumePerformanceList.add(rcvvPerf);

                                }
                            }

                        }
                    }

                }
            }
        }
        return rCVolumePerformanceList;
    }

    /**
     * Collects the port ids of links whose target equals targetName exactly (case-sensitive
     * String.equals), in the order of the link list; a link with a null target would throw here.
     */
    private static List<TPDLpid> getLinks(final String targetName, final List<TPDRemoteCopyLink> rcLinks) {
        final List<TPDLpid> tpdLpids = new ArrayList<TPDLpid>();
        for (TPDRemoteCopyLink rcLink : rcLinks) {
            if (rcLink.getTarget().equals(targetName)) {
                tpdLpids.add(rcLink.getLpid());
            }
        }
        return tpdLpids;

    }

    /**
     * Maps "Periodic" to "Per", "Asynchronous" to "Async" and "Synchronous" to "Sync"; any other
     * string returns null, and a null mode throws on equals.
     */
    private String translateToCliUnderstandableMode(final String mode) {
        String modeString = null;
        if (mode.equals("Periodic")) {
            modeString = "Per";
        } else if (mode.equals("Asynchronous")) {
            modeString = "Async";
        } else if (mode.equals("Synchronous")) {
            modeString = "Sync";
        }
        return modeString;

    }
}
