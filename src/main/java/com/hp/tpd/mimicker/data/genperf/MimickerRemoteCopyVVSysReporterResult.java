/*
 * Produces simulated remote copy volume statistics. The constructor collects the groups from the
 * remote copy object and chooses at-time, compare-by or time-series mode. getGroupbyData walks
 * each group's targets and each target's volumes. It emits one row per volume per link of that
 * target, or a single dash-filled row when the target has no links, and then runs the shared
 * group-by helper. getDefault creates RCVV records whose local stats, remote stats and sync time
 * are filled by setRCVVStats. The syncTimeCounter field persists across records and across
 * repeated getDefault calls.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.hp.tpd.mimicker.data.genperf.data.TPDRCVolumesGroupBys;
import com.hp.tpd.mimicker.data.genperf.helper.MimickerSysReporterUtils;
import com.hp.tpd.mimicker.data.genperf.interfaces.MimickerSysReporterChartOptions;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.rc.TPDRemoteCopyComponent;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroup;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroupTarget;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroupVolume;
import com.zennoro.inform.data.rc.TPDRemoteCopyLink;
import com.zennoro.inform.data.rc.TPDRemoteCopyTarget;
import com.zennoro.inform.data.rc.TPDSysReporterRCVVStats;
import com.zennoro.inform.data.sysreporter.TPDSysReporterRCVVSyncTime;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.TPDSysReporterStats;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp;
import com.zennoro.inform.datastore.TPDDataStore;

import java.util.ArrayList;
import java.util.List;

public class MimickerRemoteCopyVVSysReporterResult implements
		MimickerSysReporterChartOptions {

	private int numberOfSamples = 0;
	private boolean isAtTime = false;
	private List<TPDRemoteCopyGroupVolume> volumes;
	private String arrayUID;
	private int sampleTimeInterval = 0;
	private Long beginTime;
	private TPDSysReporterResult result = new TPDSysReporterResult();

	private List<TPDRemoteCopyGroup> rcGroups;
	private List rcGroupedVolumes;
	/**
	 * This is kept only when rc is non-null. It is dereferenced in getGrouptargetLinks, which runs
	 * only for targets of groups taken from rc, and a null rc leaves no groups.
	 */
	private TPDRemoteCopy rc;

	private boolean isCompareBy = false;
	private int numberOfRCVV = 0;

	/**
	 * A null remote copy gives an empty group list, so no group-by rows are built and at-time mode
	 * produces zero records.
	 */
	public MimickerRemoteCopyVVSysReporterResult(TPDSysReporterOp params,
			TPDRemoteCopy rc) {
		if (rc != null) {
			this.rcGroups = rc.getGroups();
			this.rc = rc;
		} else {
			this.rcGroups = new ArrayList<TPDRemoteCopyGroup>();
		}
		this.arrayUID = params.getArrayUID();
		if (!params.isAtTimeReport()) {
			if (params.getCompareByParams() != null) {
				this.isCompareBy = true;
				this.rcGroupedVolumes = this.getGroupbyData(params);
				this.numberOfRCVV = rcGroupedVolumes.size();
			}
			this.numberOfSamples = PerformanceMimickerUtils
					.getSampleCount(params);
			this.sampleTimeInterval = PerformanceMimickerUtils
					.sampleTimeInterval(params);
			// The begin time is in seconds. When the request gives none, it is now minus the
			// sampled span. For example, now 10000 s with 12 samples of 300 s gives 10000 - 3600 =
			// 6400.
			if (params.getBeginTimeSeconds() != null) {
				this.beginTime = new Long(params.getBeginTimeSeconds());
			} else {
				this.beginTime = (System.currentTimeMillis() / 1000L)
						- this.numberOfSamples * this.sampleTimeInterval;
			}
		} else {
			this.isAtTime = true;
			this.rcGroupedVolumes = this.getGroupbyData(params);
			// At-time mode produces one record per grouped row, and beginTime stays unset.
			this.numberOfSamples = rcGroupedVolumes.size();
			result.setAtTime(System.currentTimeMillis());
		}
	}

	private String getXTime(List volume) {
		return MimickerSysReporterUtils.getXtime(volume);
	}

	@SuppressWarnings("boxing")
	private String getXTime(int index) {
		// For example, begin 6400, index 2 and interval 300 give "7000".
		Long nextTime = beginTime + index * sampleTimeInterval;
		return nextTime.toString();
	}

	/**
	 * Sample time and group label are joined with ":" for compare-by x-axis items.
	 */
	private String getXTime(int index, List volume) {
		return this.getXTime(index) + ":" + getXTime(volume);
	}

	public TPDSysReporterResult getDefault() {

		List<TPDBaseObject> records = new ArrayList<TPDBaseObject>();

		// Compare-by produces numberOfSamples * numberOfRCVV records in sample-major order. The
		// other modes produce one record per iteration.
		for (int i = 0; i < this.numberOfSamples; i++) {
			if (this.isAtTime) {
				TPDSysReporterRCVVStats rcVVStats = new TPDSysReporterRCVVStats();
				TPDSysReporterStats localStats = new TPDSysReporterStats();
				TPDSysReporterStats remoteStats = new TPDSysReporterStats();
				TPDSysReporterRCVVSyncTime syncTime = new TPDSysReporterRCVVSyncTime();
				// All four objects get the same label, so the local, remote and sync-time entries
				// line up on one x-axis item.
				rcVVStats.setXitem(this.getXTime((List) rcGroupedVolumes.get(i)));
				localStats.setXitem(this.getXTime((List) rcGroupedVolumes
						.get(i)));
				remoteStats.setXitem(this.getXTime((List) rcGroupedVolumes
						.get(i)));
				syncTime.setXitem(this.getXTime((List) rcGroupedVolumes.get(i)));
				this.setRCVVStats(rcVVStats, localStats, remoteStats, syncTime);
				records.add(rcVVStats);
			} else if (this.isCompareBy) {
				for (int j = 0; j < numberOfRCVV; j++) {
					TPDSysReporterRCVVStats rcVVStats = new TPDSysReporterRCVVStats();
					TPDSysReporterStats localStats = new TPDSysReporterStats();
					TPDSysReporterStats remoteStats = new TPDSysReporterStats();
					TPDSysReporterRCVVSyncTime syncTime = new TPDSysReporterRCVVSyncTime();
					List volume = (List) rcGroupedVolumes.get(j);
					rcVVStats.setXitem(this.getXTime(i, volume));
					localStats.setXitem(this.getXTime(i, volume));
					remoteStats.setXitem(this.getXTime(i, volume));
					syncTime.setXitem(this.getXTime(i, volume));
					this.setRCVVStats(rcVVStats, localStats, remoteStats,
							syncTime);
					records.add(rcVVStats);
				}
			} else {
				TPDSysReporterRCVVStats rcVVStats = new TPDSysReporterRCVVStats();
				TPDSysReporterStats localStats = new TPDSysReporterStats();
				TPDSysReporterStats remoteStats = new TPDSysReporterStats();
				TPDSysReporterRCVVSyncTime syncTime = new TPDSysReporterRCVVSyncTime();
				rcVVStats.setXitem(this.getXTime(i));
				localStats.setXitem(this.getXTime(i));
				remoteStats.setXitem(this.getXTime(i));
				syncTime.setXitem(this.getXTime(i));
				this.setRCVVStats(rcVVStats, localStats, remoteStats, syncTime);
				records.add(rcVVStats);
			}
		}
		result.setRecords(records);
		return result;
	}

	/**
	 * The counter is never reset, so the sync timeout pattern continues from wherever the previous
	 * record left off, including across getDefault calls.
	 */
	private int syncTimeCounter = 0;

	/**
	 * Local and remote stats share the same random read and write values, and each total is read
	 * plus write. For example, 120 read IOPS and 80 write IOPS give a total of 200 on both sides.
	 * Queue length and busy percent are the exception: they are drawn separately for each side.
	 */
	private void setRCVVStats(TPDSysReporterRCVVStats rcVVStats,
			TPDSysReporterStats localStats, TPDSysReporterStats remoteStats,
			TPDSysReporterRCVVSyncTime syncTime) {
		double iopsRead = PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.MAX_IOPS_READ);
		localStats.setIopsRead(iopsRead);
		remoteStats.setIopsRead(iopsRead);
		double iopsWrite = PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.MAX_IOPS_WRITE);
		localStats.setIopsWrite(iopsWrite);
		remoteStats.setIopsWrite(iopsWrite);
		localStats.setIopsTotal(iopsRead + iopsWrite);
		remoteStats.setIopsTotal(iopsRead + iopsWrite);

		double kbpsRead = PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.MAX_KBPS_READ);
		localStats.setIoKBpsRead(kbpsRead);
		remoteStats.setIoKBpsRead(kbpsRead);

		double kbpsWrite = PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.MAX_IOPS_WRITE);
		localStats.setIoKBpsWrite(kbpsWrite);
		remoteStats.setIoKBpsWrite(kbpsWrite);

		localStats.setIoKBpsTotal(kbpsRead + kbpsWrite);
		remoteStats.setIoKBpsTotal(kbpsRead + kbpsWrite);

		double srvTimeRead = PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.MAX_ST_READ);
		localStats.setSvcTimeMsRead(srvTimeRead);
		remoteStats.setSvcTimeMsRead(srvTimeRead);

		double srvTimeWrite = PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.MAX_ST_WRITE);
		localStats.setSvcTimeMsWrite(srvTimeWrite);
		remoteStats.setSvcTimeMsWrite(srvTimeWrite);

		localStats.setSvcTimeMsTotal(srvTimeRead + srvTimeWrite);
		remoteStats.setSvcTimeMsTotal(srvTimeRead + srvTimeWrite);

		double iosizeRead = PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.MAX_IOSIZE_READ);
		localStats.setIoSizeKBRead(iosizeRead);
		remoteStats.setIoSizeKBRead(iosizeRead);

		double iosizeWrite = PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.MAX_IOSIZE_WRITE);
		localStats.setIoSizeKBWrite(iosizeWrite);
		remoteStats.setIoSizeKBWrite(iosizeWrite);
		localStats.setIoSizeKBTotal(iosizeRead + iosizeWrite);
		remoteStats.setIoSizeKBTotal(iosizeRead + iosizeWrite);
		localStats.setTotalQLen(PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.MAX_QLEN));
		remoteStats.setTotalQLen(PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.MAX_QLEN));

		localStats.setAvgBusyPercent(PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.MAX_AVG_BUSY_PERCENT));
		remoteStats.setAvgBusyPercent(PerformanceMimickerUtils
				.getRandomValue(PerformanceRandomValues.MAX_AVG_BUSY_PERCENT));

		// Cycle through a random timeout, -1 and 0
		if (this.syncTimeCounter % 3 == 0) {
			syncTime.setTimeOut(PerformanceMimickerUtils
					.getRandomValue(PerformanceRandomValues.MAX_SYNC_TIME));
		} else if (this.syncTimeCounter % 3 == 1) {
			syncTime.setTimeOut(-1.0);
		} else {
			syncTime.setTimeOut(0.0);
		}
		// The counter advances once per record. Records 0, 3 and 6 get a random timeout, records
		// 1, 4 and 7 get -1, and records 2, 5 and 8 get 0.
		this.syncTimeCounter++;

		localStats.setParentUID(this.arrayUID);
		localStats.setArrayUID(this.arrayUID);
		remoteStats.setParentUID(this.arrayUID);
		remoteStats.setArrayUID(this.arrayUID);
		// Only rcVVStats is added to the records, so the nested local, remote and sync objects are
		// reachable only through it.
		rcVVStats.setLocalSysreporterStats(localStats);
		rcVVStats.setRemoteSysreporterStats(remoteStats);
		rcVVStats.setTpdSysReporterRCVVSyncTime(syncTime);
	}

	@SuppressWarnings("boxing")
	@Override
	public List getGroupbyData(TPDSysReporterOp params) {
		List<? extends TPDRemoteCopyComponent> rcComponents;
		List<TPDRCVolumesGroupBys> rcVolumes = new ArrayList<TPDRCVolumesGroupBys>();
		for (TPDRemoteCopyGroup rcGroup : rcGroups) {
			rcComponents = rcGroup.getTargets();
			for (TPDRemoteCopyComponent rcComponent : rcComponents) {
				// The cast assumes every target a group returns is a group target. Any other
				// component type would throw ClassCastException.
				TPDRemoteCopyGroupTarget groupTarget = (TPDRemoteCopyGroupTarget) rcComponent;
				setRCVolumes(rcVolumes, rcGroup, groupTarget);
			}
		}
		// No rows returns a fresh empty list without calling the group-by helper.
		if (rcVolumes.size() == 0) {
			return new ArrayList();
		}
		return MimickerSysReporterUtils.executeGroupBy(params,
				"TPDRCVolumesGroupBys", rcVolumes);
	}

	/**
	 * Fills the fields shared by rows with and without links. The role is stored as its enum
	 * ordinal, and missing domain or set names become "-".
	 */
	private static void setRCVolumeGrouby(TPDRCVolumesGroupBys volume,
			TPDRemoteCopyGroupTarget target, TPDRemoteCopyGroupVolume rcVolume,
			TPDRemoteCopyGroup rcGroup) {
		volume.setGROUP_NAME(rcGroup.getName());
		volume.setGROUP_ROLE(rcGroup.getRole().ordinal() + "");
		volume.setVV_NAME(rcVolume.getName());
		volume.setTARGET_MODE(target.getMode().getShortDescription());
		volume.setTARGET_NAME(target.getName());
		// The volume is looked up in the singleton data store by array UID and name, and the VV
		// set name uses the first set name found. A missing volume, a null set list or an empty
		// set list each give "-".
		TPDVolume tpdVolume = (TPDVolume) TPDDataStore.getInstance().getByName(
				TPDVolume.class, rcVolume.getArrayUID(), rcVolume.getName());
		if ((tpdVolume == null || tpdVolume.getSetNames() == null)
				|| (tpdVolume.getSetNames().isEmpty())) {
			volume.setVVSET_NAME("-");
		} else {
			volume.setVVSET_NAME(tpdVolume.getSetNames().get(0).toString());
		}

		if (rcGroup.getDomain() != null) {
			volume.setDOM_NAME(rcGroup.getDomain());
		} else {
			volume.setDOM_NAME("-");
		}
	}

	@SuppressWarnings("boxing")
	private static TPDRCVolumesGroupBys getRCVolumeWithLinksGrouby(
			TPDRemoteCopyGroupTarget target, TPDRemoteCopyLink link,
			TPDRemoteCopyGroupVolume rcVolume, TPDRemoteCopyGroup rcGroup) {

		TPDRCVolumesGroupBys volume = new TPDRCVolumesGroupBys();
		setRCVolumeGrouby(volume, target, rcVolume, rcGroup);

		// Port type and node, slot and position come from the link, so each link of a target
		// yields a separate row.
		volume.setPORT_TYPE(link.getPortType().toString());
		volume.setPORT_N(String.valueOf(link.getLpid().getNode()));
		volume.setPORT_S(String.valueOf(link.getLpid().getSlot()));
		volume.setPORT_P(String.valueOf(link.getLpid().getPort()));
		return volume;
	}

	@SuppressWarnings("boxing")
	private static TPDRCVolumesGroupBys getRCVolumeWithoutLinkGrouby(
			TPDRemoteCopyGroupTarget target, TPDRemoteCopyGroupVolume rcVolume,
			TPDRemoteCopyGroup rcGroup) {
		TPDRCVolumesGroupBys volume = new TPDRCVolumesGroupBys();
		setRCVolumeGrouby(volume, target, rcVolume, rcGroup);
		// A target with no links still gets one row, with every port column set to "-".
		volume.setPORT_N("-");
		volume.setPORT_P("-");
		volume.setPORT_S("-");
		volume.setPORT_TYPE("-");
		return volume;
	}

	/**
	 * Finds the remote copy target whose name equals the group target's name, taking the first
	 * match. If nothing matches, rcTarget stays null and is passed to getLinks as null.
	 */
	private List<TPDRemoteCopyLink> getGrouptargetLinks(
			TPDRemoteCopyGroupTarget groupTarget) {
		List<TPDRemoteCopyTarget> rcTargets = rc.getTargets();
		List<TPDRemoteCopyLink> rcLinks = null;
		TPDRemoteCopyTarget rcTarget = null;
		for (TPDRemoteCopyTarget rcTempTarget : rcTargets) {
			if (groupTarget.getName().compareTo(rcTempTarget.getName()) == 0) {
				rcTarget = rcTempTarget;
				break;
			}
		}

		// A null or empty link list is replaced by a new empty list, so callers can call size()
		// without a null check.
		if (rc.getLinks(rcTarget) == null
				|| rc.getLinks(rcTarget).size() == 0) {
			rcLinks = new ArrayList<TPDRemoteCopyLink>();
		} else {
			rcLinks = rc.getLinks(rcTarget); // get links for rcGroupTarget
		}

		return rcLinks;
	}

	/**
	 * Adds rows to rcVolumes in place. For each target, rows equal volumes times the larger of 1
	 * and the link count. For example, 2 volumes with 3 links give 6 rows, and 2 volumes with no
	 * links give 2 rows.
	 */
	private void setRCVolumes(List<TPDRCVolumesGroupBys> rcVolumes,
			TPDRemoteCopyGroup rcGroup, TPDRemoteCopyGroupTarget groupTarget) {

		// Links are fetched before the volume check, so the lookup runs even for targets that have
		// no volumes.
		List<TPDRemoteCopyLink> rcLinks = getGrouptargetLinks(groupTarget);

		if (groupTarget.getVolumes() == null
				|| groupTarget.getVolumes().size() == 0) {
			// A target with no volumes adds no rows, even if it has links.
			return;
		}
		List<TPDRemoteCopyGroupVolume> rcGroupVolumes = groupTarget
				.getVolumes();
		for (TPDRemoteCopyGroupVolume rcVolume : rcGroupVolumes) {

			if (rcLinks.size() == 0) {
				TPDRCVolumesGroupBys volume = getRCVolumeWithoutLinkGrouby(
						groupTarget, rcVolume, rcGroup);
				rcVolumes.add(volume);
			} else {
				for (TPDRemoteCopyLink link : rcLinks) {
					TPDRCVolumesGroupBys volume = getRCVolumeWithLinksGrouby(
							groupTarget, link, rcVolume, rcGroup);
					rcVolumes.add(volume);
				}
			}
		}
	}
}
