/*
 * Produces simulated remote-copy volume statistics for one remote-copy configuration, filtered by
 * the groups, volumes, ports, group role and target mode in a request. Each call to getDefault
 * first advances a set of metric values shared by every instance, then walks the requested
 * volumes. A volume gets a record when its group is requested and has the requested role, when the
 * group's first target has the requested mode, and when a link on a requested port names that
 * target. The helpers turn the request's names and ports into the matching configuration objects.
 */
package com.hp.tpd.mimicker.data;

import com.hp.tpd.mimicker.data.genperf.TPDStatsMetrics;
import com.hp.tpd.mimicker.data.genperf.TPDStatsRealTimeUtils;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.rc.TPDRCopyGroupRole;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroup;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroupTarget;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroupVolume;
import com.zennoro.inform.data.rc.TPDRemoteCopyLink;
import com.zennoro.inform.data.rc.op.TPDRemoteCopyMode;
import com.zennoro.inform.data.stats.TPDRCopyVolumeStatsRecord;
import com.zennoro.inform.data.stats.op.TPDRCopyVolumeStatsParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MimickerVolumeRCstatsFactory
{

    private TPDRemoteCopy remoteCopy;

    private String        arrayUID;

    private Configuration.DataTrackerInfo dt;

    /**
     * Shared by all instances, so every getDefault call on any factory moves the same counters
     * forward.
     */
    private static  HashMap<TPDStatsMetrics, Double> prevValue = new HashMap<TPDStatsMetrics, Double>();

    static
    {
        // The starting values come from the real-time utility, and their keys fix which metrics
        // are produced.
        prevValue = TPDStatsRealTimeUtils.getTPDStatsRandomValues();
    }

    public MimickerVolumeRCstatsFactory(TPDRemoteCopy remoteCopy, Configuration.DataTrackerInfo dt)
    {
        this.arrayUID = remoteCopy.getArrayUID();
        this.remoteCopy = remoteCopy;
        this.dt = dt;
    }

    protected List<TPDRCopyVolumeStatsRecord> getDefault(TPDRCopyVolumeStatsParams params)
    {

        List<TPDRCopyVolumeStatsRecord> volumeStats = new ArrayList<TPDRCopyVolumeStatsRecord>();

        HashMap<TPDStatsMetrics, Double> value = new HashMap<TPDStatsMetrics, Double>();
        // Must hold every key of prevValue, since each key is looked up here and unboxed.
        HashMap<TPDStatsMetrics, Double> valueToAdd = TPDStatsRealTimeUtils.getTPDStatsValueToAdd();

        // Each metric grows by its increment, for example 10.0 plus 2.5 gives 12.5, and the next
        // call then starts from 12.5.
        for (TPDStatsMetrics key : prevValue.keySet())
        {

            value.put(key, prevValue.get(key).doubleValue() + valueToAdd.get(key).doubleValue());
        }

        // The map is replaced, not updated in place, so the records built below all read this
        // call's values.
        prevValue = value;

        TPDRemoteCopy rc = remoteCopy;

        // A null list of group names yields no groups, so then no volume can match.
        List<TPDRemoteCopyGroup> groups = getList(params.getGroupNames(), rc.getGroups());

        List<TPDRemoteCopyGroupVolume> volumes = getList(params.getNames(), rc.getVolumes());

        // Only links on the requested ports are kept, and their order comes from a hash set.
        List<TPDRemoteCopyLink> rcLinks = new ArrayList<TPDRemoteCopyLink>(getRCLinkList(params.getPorts(), rc.getLinks()));
        TPDRemoteCopyMode mode = params.getTargetModeSync();
        boolean groupRolePrimary = false;
        for (TPDRemoteCopyGroupVolume vol : volumes)
        {
            // The group is looked up only among the requested groups, so a volume whose group was
            // not requested is skipped.
            TPDRemoteCopyGroup group = ConfigUtil.getTPDBaseObjectByName(vol.getGroupName(), groups);
            if (group != null && group.getRole() == params.getGroupRole())
            {
                // Only the group's first target is considered.
                TPDRemoteCopyGroupTarget rcTarget = (TPDRemoteCopyGroupTarget) group.getTargets().get(0);
                if (rcTarget == null)
                {
                    continue;
                }
                // The target's mode description is upper-cased and compared with the name of the
                // requested mode.
                if (!rcTarget.getMode().getDescription().toUpperCase().equals(mode.toString()))
                {
                    continue;
                }
                for (TPDRemoteCopyLink link : rcLinks)
                {
                    // This is a substring test on the link name, so one volume can get one record
                    // for each link whose name contains the target name.
                    if (link.getName().contains(rcTarget.getName()))
                    {
                        TPDRCopyVolumeStatsRecord record = new TPDRCopyVolumeStatsRecord();
                        // The requested role is the same for the whole call, so this flag is true
                        // on every record when PRIMARY was requested.
                        if (params.getGroupRole().equals(TPDRCopyGroupRole.PRIMARY))
                        {
                            groupRolePrimary = true;
                        }
                        record.setArrayUID(arrayUID);
                        record.setName(vol.getName());
                        record.setTargetName(rcTarget.getName());
                        record.setGroupName(group.getName());
                        record.setGroupRolePrimary(groupRolePrimary);
                        // The local and remote records are both built from the same advanced
                        // values.
                        record.setLocalRecord(TPDStatsRealTimeUtils.setStatsRecord(value));
                        record.setRemoteRecord(TPDStatsRealTimeUtils.setStatsRecord(value));
                        record.setTargetMode(rcTarget.getMode());
                        record.setLinkNode(link.getLpid());
                        TPDUidUtil.setUID(arrayUID, record);
                        volumeStats.add(record);
                    }
                }
            }

        }
        return volumeStats;
    }

    /**
     * Returns a set, so a link matched by more than one requested port is added once.
     */
    private static Set<TPDRemoteCopyLink> getRCLinkList(List<TPDLpid> paramsPorts, List<TPDRemoteCopyLink> links)
    {
        Set<TPDRemoteCopyLink> rcLink = new HashSet<TPDRemoteCopyLink>();

        for (TPDRemoteCopyLink link : links)
        {
            for (TPDLpid lpid : paramsPorts)
            {
                // Ports are matched by comparing the string forms of the two identifiers.
                if (link.getLpid().toString().equals(lpid.toString()))
                {
                    rcLink.add(link);
                }
            }

        }

        return rcLink;
    }

    /**
     * Looks up each name in order and adds each object found. Unknown names are left out.
     */
    private static <T extends TPDBaseObject> List<T> getList(List<String> names, List<T> tpdBaseObjs)
    {
        List<T> list = new ArrayList<T>();
        if (names != null)
        {
            for (String name : names)
            {
                T grp = ConfigUtil.getTPDBaseObjectByName(name, tpdBaseObjs);
                if (grp != null)
                {
                    list.add(grp);
                }
            }
        }

        return list;
    }

}
