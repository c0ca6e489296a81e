/*
 * Builds simulated link statistics for one remote-copy configuration. The constructor captures the
 * configuration's array UID and its link list. getDefault then makes one stats entry per link: it
 * copies identity fields from the link, fills the counters with random values, and wraps all
 * entries in a record stamped with the array UID.
 */
package com.hp.tpd.mimicker.data;

import com.hp.tpd.mimicker.data.genperf.PerformanceMimickerUtils;
import com.hp.tpd.mimicker.data.genperf.PerformanceRandomValues;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.rc.TPDRemoteCopyLink;
import com.zennoro.inform.data.stats.TPDRemoteCopyLinkStats;
import com.zennoro.inform.data.stats.TPDRemoteCopyLinkStatsRecord;

import java.util.ArrayList;
import java.util.List;

public class MimickerRemoteCopyLinksFactory {
    private List<TPDRemoteCopyLink> links;
    private String arrayUID;

    public MimickerRemoteCopyLinksFactory(TPDRemoteCopy rc) {
        this.arrayUID = rc.getArrayUID();
        // A null link list becomes an empty list, so getDefault still returns a record, just with
        // an empty stats list.
        if (rc.getLinks() != null) {
            this.links = rc.getLinks();
        } else {
            this.links = new ArrayList<>();
        }
    }

    protected TPDRemoteCopyLinkStatsRecord getDefault() {
        List<TPDRemoteCopyLinkStats> linkStats = new ArrayList<>();
        TPDRemoteCopyLinkStatsRecord record = new TPDRemoteCopyLinkStatsRecord();
        for (TPDRemoteCopyLink rcLink : this.links) {
            TPDRemoteCopyLinkStats rcStats = new TPDRemoteCopyLinkStats();
            rcStats.setArrayUID(rcLink.getArrayUID());
            rcStats.setAddress(rcLink.getAddress());
            // Each of the four counters is drawn once and reused for both the current and the
            // previous field. Any difference between current and previous is therefore zero, e.g.
            // 40 − 40.
            long hrtBeatCount = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.CURRENT_HEARTBEAT_COUNT);
            rcStats.setCurrentHrtBeatCount(hrtBeatCount);
            long hrtBeatTotal = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.CURRENT_HEARTBEAT_TOTAL);
            rcStats.setCurrentHrtBeatTotal(hrtBeatTotal);
            long time = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.CURRENT_TIME);
            rcStats.setCurrentTime(time);
            long total = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.CURRENT_TOTAL);
            rcStats.setCurrentTotal(total);
            rcStats.setDomain(rcLink.getDomain());
            rcStats.setID(rcLink.getID());
            rcStats.setIpcName(rcLink.getIpcName());
            rcStats.setName(rcLink.getName());
            rcStats.setOverallState(rcLink.getOverallState());
            // The node field is filled from the link's lpid.
            rcStats.setNode(rcLink.getLpid());
            rcStats.setPreviousHrtBeatCount(hrtBeatCount);
            rcStats.setPreviousHrtBeatTotal(hrtBeatTotal);
            rcStats.setPreviousTime(time);
            rcStats.setPreviousTotal(total);
            rcStats.setTarget(rcLink.getTarget());
            linkStats.add(rcStats);
        }
        record.setLinkStats(linkStats);
        // The record takes the factory's array UID, while each entry keeps the arrayUID of its own
        // link.
        TPDUidUtil.setUID(this.arrayUID, record);
        return record;
    }
}
