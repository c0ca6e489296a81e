/*
 * Wraps the statistics of every remote copy link in a single list. The list starts null, and
 * setLinkStats stores the caller's List itself rather than a copy.
 */
package com.zennoro.inform.data.stats;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.List;

/**
 * Statistics of the remote copy links of an array.
 */
public class TPDRemoteCopyLinkStatsRecord extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private List<TPDRemoteCopyLinkStats> linkStats;

    public TPDRemoteCopyLinkStatsRecord()
    {
    }

    public List<TPDRemoteCopyLinkStats> getLinkStats()
    {
        return linkStats;
    }

    public void setLinkStats(List<TPDRemoteCopyLinkStats> linkStats)
    {
        this.linkStats = linkStats;
    }
}
