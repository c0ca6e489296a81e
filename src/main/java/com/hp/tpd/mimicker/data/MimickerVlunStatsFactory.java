/*
 * Builds simulated statistics records for the FC and iSCSI VLUNs it is given. Each getDefault call
 * advances a static metric map shared by all instances by increments from TPDStatsRealTimeUtils,
 * then turns the new values into one record per FC or iSCSI VLUN. Each record also carries the WWN
 * or iSCSI name of the host path that matches its host name. getVlunStats runs getDefault too, so
 * every lookup also moves the shared metric series forward.
 */
package com.hp.tpd.mimicker.data;

import com.hp.tpd.mimicker.data.genperf.TPDStatsMetrics;
import com.hp.tpd.mimicker.data.genperf.TPDStatsRealTimeUtils;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.host.TPDFCHostPath;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.host.TPDISCSIHostPath;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.stats.TPDVlunFCStatsRecord;
import com.zennoro.inform.data.stats.TPDVlunISCSIStatsRecord;
import com.zennoro.inform.data.stats.TPDVlunStatsRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MimickerVlunStatsFactory {

	List<TPDVlun> vluns;
	List<TPDHostPath> hostPaths;
	/**
	 * Last metric values, shared by all instances; the static block below replaces this empty map
	 * with random starting values before any instance exists.
	 */
	private static HashMap<TPDStatsMetrics, Double> prevValue = new HashMap<TPDStatsMetrics,Double>();

    private List<TPDVlunStatsRecord> result = new ArrayList<>();


	static{
		prevValue = TPDStatsRealTimeUtils.getTPDStatsRandomValues();
	}

	public MimickerVlunStatsFactory(List<TPDVlun> vluns, List<TPDHostPath> hostPaths)
	{
		this.vluns = vluns;
		this.hostPaths = hostPaths;
	}


	protected List<TPDVlunStatsRecord> getDefault() {

		List<TPDVlunStatsRecord> records = new ArrayList<TPDVlunStatsRecord>();

		HashMap<TPDStatsMetrics, Double> value  = new HashMap<TPDStatsMetrics,Double>();
		HashMap<TPDStatsMetrics, Double> valueToAdd = TPDStatsRealTimeUtils.getTPDStatsValueToAdd();

		// Each metric becomes its previous value plus its increment, e.g. 100.0 plus 2.5 gives
		// 105.0, which becomes the next baseline. The increment map must hold every key of
		// prevValue, since unboxing a missing value throws NullPointerException.
		for(TPDStatsMetrics key: prevValue.keySet())
			value.put(key, prevValue.get(key) + valueToAdd.get(key));
		prevValue = value;

		// Holds the list's monitor while iterating, so other code that locks the same list cannot
		// change it mid-loop.
		synchronized(vluns)
		{
			// create new stats object based on value
			Iterator<TPDVlun> itor = vluns.iterator();
			while(itor.hasNext()) {
				TPDVlun vlun = itor.next();
				// VLUNs of any other port type get no record; all records from one call carry the
				// same metric values.
				if(vlun.getPortType() == TPDPortType.FC )
					createFCStats(vlun,records, value);
				if(vlun.getPortType() == TPDPortType.ISCSI)
					createISCSIStats(vlun,records, value);
			}
		}

		// result is an instance field holding only the records built by the latest call.
		result = records;
		return result;
	}

	protected TPDVlunStatsRecord getVlunStats(TPDLpid lpid, String hostName, String volumeName)
	{
		List<TPDVlunStatsRecord> vlunStats = getDefault();
		if(vlunStats != null)
		{
			for (TPDVlunStatsRecord stats : vlunStats) {
				// LPIDs are compared by their string form; the first matching record is returned,
				// or null if none matches.
				if (stats.getLpid().toString().equals(lpid.toString()) && stats.getHostName().equals(hostName)
						&& stats.getVolumeName().equals(volumeName)) {
					return stats;
				}
			}
		}
		return null;
	}

	private void createFCStats(TPDVlun vlun, List<TPDVlunStatsRecord> records, HashMap<TPDStatsMetrics, Double> value)
	{
		TPDVlunFCStatsRecord fcStats = new TPDVlunFCStatsRecord();
		fcStats.setVolumeName(vlun.getVolumeName());
		fcStats.setHostName(vlun.getHostName());
		fcStats.setLpid(vlun.getLpid());
		fcStats.setRecord(TPDStatsRealTimeUtils.setStatsRecord(value));
		fcStats.setArrayUID(vlun.getArrayUID());
		fcStats.setPortType(TPDPortType.FC);

		//set wwn
		TPDFCHostPath fcPath = (TPDFCHostPath) getTPDHostPathByHostName(fcStats.getHostName(),hostPaths);
		// The first host path with this host name must exist and be an FC path; otherwise the cast
		// or this call throws.
		fcStats.setWWN(fcPath.getHostWWN());

		// The record UID is derived from the array UID plus the volume and host UIDs, each looked
		// up by name.
		TPDUidUtil.setUID(fcStats.getArrayUID(), fcStats,
				MimickerVolumeFactory.getVolumeUID(vlun.getVolumeName()),
				MimickerHostFactory.getHostUID(vlun.getHostName()));

		records.add(fcStats);
	}

	private void createISCSIStats(TPDVlun vlun, List<TPDVlunStatsRecord> records, HashMap<TPDStatsMetrics, Double> value)
	{
		TPDVlunISCSIStatsRecord iscsiStats = new TPDVlunISCSIStatsRecord();
		iscsiStats.setVolumeName(vlun.getVolumeName());
		iscsiStats.setHostName(vlun.getHostName());
		iscsiStats.setLpid(vlun.getLpid());
		iscsiStats.setRecord(TPDStatsRealTimeUtils.setStatsRecord(value));
		iscsiStats.setArrayUID(vlun.getArrayUID());

		//set ISCSI Name
		TPDISCSIHostPath iscsiPath = (TPDISCSIHostPath) getTPDHostPathByHostName(iscsiStats.getHostName(), hostPaths);
		// The first path for this host must be an iSCSI path, by the same rule as for FC.
		iscsiStats.setISCSIName(iscsiPath.getISCSIName());

		iscsiStats.setPortType(TPDPortType.ISCSI);

		TPDUidUtil.setUID(iscsiStats.getArrayUID(), iscsiStats,
				MimickerVolumeFactory.getVolumeUID(vlun.getVolumeName()),
				MimickerHostFactory.getHostUID(vlun.getHostName()));

		records.add(iscsiStats);
	}

	private TPDHostPath getTPDHostPathByHostName(String hostName,List<TPDHostPath> hostPaths)
	{
		// Returns the first path whose host name matches, or null when the name, the list or a
		// match is missing.
		if (hostName == null || hostPaths == null) {
			return null;
		}

		synchronized(hostPaths)
		{
			for (TPDHostPath path : hostPaths) {
				if (hostName.equals(path.getHostName())) {
					return path;
				}
			}
		}
		return null;
	}
}
