package com.hp.tpd.mimicker.data;

import com.hp.tpd.mimicker.data.genperf.MimickerAOMovesSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerAdaptiveFlashCachePerfSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerCPGSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerCmpSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerCpuSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerFsMemSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerFsNetPerfSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerFsNfsPerfSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerPDHistSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerPDPerfSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerPDSpaceSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerPortHistSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerPortPerfRealTimeResult;
import com.hp.tpd.mimicker.data.genperf.MimickerPortPerfSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerQoSPerfSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerRegionIODensitySysReporter;
import com.hp.tpd.mimicker.data.genperf.MimickerShowSRSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerSysSpaceSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerVLUNHistSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerVLUNPerfSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerVVSapceSysReporterResult;
import com.zennoro.inform.data.ao.TPDAOConfiguration;
import com.zennoro.inform.data.ao.TPDRegionIODensityInfo;
import com.zennoro.inform.data.ao.op.TPDGetRegionIODensity;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.TPDVersion;
import com.zennoro.inform.data.base.op.TPDBaseListOp;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.data.objset.op.TPDSetObjectSet;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDRCIPPort;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.rc.op.TPDAddRCopyVolume;
import com.zennoro.inform.data.rc.op.TPDCreateRCopyGroup;
import com.zennoro.inform.data.rc.op.TPDDisasterRecoveryOp;
import com.zennoro.inform.data.rc.op.TPDModifyRCopyGroup;
import com.zennoro.inform.data.rc.op.TPDRCopyGroupFailover;
import com.zennoro.inform.data.rc.op.TPDRCopyGroupRestore;
import com.zennoro.inform.data.rc.op.TPDRCopyGroupReverse;
import com.zennoro.inform.data.rc.op.TPDRemoveRCopyVolume;
import com.zennoro.inform.data.rc.op.TPDStartRCopyGroup;
import com.zennoro.inform.data.rc.op.TPDStopRCopyGroup;
import com.zennoro.inform.data.rc.op.TPDSyncRCopyGroup;
import com.zennoro.inform.data.stats.TPDPortStatsRecord;
import com.zennoro.inform.data.sysreporter.TPDSysReporterInfo;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.zennoro.inform.data.sysreporter.alerts.op.TPDModifyThresholdAlertStateOp;
import com.zennoro.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRAoMovesOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRCpgSpaceOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRHistPdOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRHistPortOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRHistVlunOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRPdSpaceOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatCmpOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatCpuOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatFsMemOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatFsNetOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatFsNfsOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatPdOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatPortOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatQosOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatVlunOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRSysSpaceOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRVVSpaceOp;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterFlashCache;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.user.TPDDomain;
import com.zennoro.inform.data.user.op.TPDCreateDomain;
import com.zennoro.inform.data.user.op.TPDSetDomain;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Abstract, serializable model of one simulated array's state. Each operation hands the relevant
 * owned lists to a Mimicker factory, which reads or changes them in place.
 */
public abstract class Configuration implements Serializable {

	protected TPDStorageArray array;
	protected List<TPDVolume> volumes;
	protected List<TPDCpg> cpgs;
	protected List<TPDArrayTask> tasks;
	protected TPDRemoteCopy remoteCopy;
	protected List<TPDThresholdAlert> thresholdAlerts;
	protected List<TPDAOConfiguration> adaptiveOptimizationConfigs;
	protected List<TPDObjectSet> objSets;
	protected List<TPDHost> hosts;
	protected List<TPDHostPath> hostPath;
	protected List<TPDVlun> vluns;
	protected List<TPDLd> lds;

	protected DataTrackerInfo dataTrackerInfo;

	protected List<TPDDomain> domains;
	/**
	 * Default user name passed to the failover, recover, reverse and switchover factory calls.
	 */
	protected String userName = "3paradm";

	/**
	 * Updates set membership first, then the VLUNs exported through the set. The VLUN helpers
	 * therefore receive objSets after the change.
	 */
	public void modifyObjSet(TPDSetObjectSet setObjSet) throws TPDOperationException {
		MimickerObjSetsFactory.modifyObjSet(setObjSet, objSets, volumes, hosts, domains);

		updateActiveVluns(setObjSet, vluns, volumes, hostPath, objSets, dataTrackerInfo);
	}

	/**
	 * For a volume set, creates or removes the active VLUNs of the added or removed
	 * members of every VLUN exported through the set.
	 */
	private static void updateActiveVluns(TPDSetObjectSet setObjSet, List<TPDVlun> vluns,
			List<TPDVolume> volumes, List<TPDHostPath> hostPaths, List<TPDObjectSet> objSets, DataTrackerInfo dataTrackerInfo) throws TPDOperationException {
		// The type is looked up by its numeric ID. Only volume sets can be exported as VLUNs, so
		// any other set type leaves the VLUNs untouched.
		TPDObjectSetType setType = TPDObjectSetType.getState(setObjSet.getType().getID().intValue());

		if (setType != TPDObjectSetType.VOLUME) {
			return;
		}

		// A VLUN that exports a whole volume set carries "set:" plus the set name as its volume
		// name. For example, set "db" is exported as "set:db".
		String vvSetCmdName = "set:" + setObjSet.getName();

		List<TPDVlun> templateVluns = new ArrayList<TPDVlun>();

		// Matching VLUNs are copied out under the list's lock, and the factories below run after
		// the lock is released. The factories add to and remove from vluns, which would break this
		// iterator if they ran during the scan.
		synchronized (vluns) {

			Iterator<TPDVlun> itor = vluns.iterator();

			while (itor.hasNext()) {
				TPDVlun vlun = itor.next();

				if (vlun.getVolumeName().equals(vvSetCmdName)) {
					templateVluns.add(vlun);
				}
			}
		}

		// The set is not exported anywhere, so there are no member VLUNs to create or remove.
		if (templateVluns.isEmpty()) {
			return;
		}

		// Each export of the set is a template. Added members gain active VLUNs like it, and
		// removed members lose theirs. Additions are handled before removals for each template.
		for (TPDVlun templateVlun : templateVluns) {
			MimickerVlunsFactory.createActiveVlunsForVolumeSetMembers(templateVlun,
					setObjSet.getObjectsAdd(), vluns, volumes, hostPaths, objSets, dataTrackerInfo);

			MimickerVlunsFactory.removeActiveVlunsForVolumeSetMembers(templateVlun,
					setObjSet.getObjectsRemove(), vluns, objSets);
		}
	}

	public void createDomain(TPDCreateDomain createDomain) throws TPDOperationException {
		MimickerDomainFactory.createDomain(createDomain, array, domains);
	}

	public void removeDomain(TPDBaseOp removeDomain) throws TPDOperationException {
		MimickerDomainFactory.deleteDomain(removeDomain, domains, objSets, hosts, volumes, cpgs, lds);
	}

	public void updateDomain(TPDSetDomain setDomain) throws TPDOperationException {
		MimickerDomainFactory.modifyDomain(setDomain, domains, objSets, hosts, volumes, cpgs, lds);
	}

	public TPDDomain getDomain(String name) {
		return MimickerDomainFactory.getDomains(name, domains);
	}

	public void createThresholdAlert(TPDThresholdAlertOp createThresholdAlert) throws TPDException {
		MimickerThresholdAlertFactory.createThresholdAlert(createThresholdAlert, array, thresholdAlerts);
	}

	public void removeThresholdAlert(TPDBaseOp removeThresholdAlert) throws TPDException {
		MimickerThresholdAlertFactory.removeThresholdAlert(removeThresholdAlert, thresholdAlerts);
	}

	public void removeThresholdAlerts(TPDBaseListOp removeThresholdAlerts) throws TPDException {
		MimickerThresholdAlertFactory.removeThresholdAlerts(removeThresholdAlerts, thresholdAlerts);
	}

	public void modifyThresholdAlertState(TPDModifyThresholdAlertStateOp modifyThresholdAlertState) throws TPDException {
		MimickerThresholdAlertFactory.modifyThresholdAlertState(modifyThresholdAlertState, thresholdAlerts);
	}

	public void editThresholdAlert(TPDThresholdAlertOp editThresholdAlert) throws TPDException {
		MimickerThresholdAlertFactory.editThresholdAlert(editThresholdAlert, array, thresholdAlerts);
	}

	/**
	 * Every SR query below builds a result object from the configuration's current state and
	 * returns that object's default result.
	 */
	public TPDSysReporterResult getSRStats(TPDGetSRStatPortOp params) {
		List<TPDPort> ports = getArray().getAllPorts();
		MimickerPortPerfSysReporterResult resultSet = new MimickerPortPerfSysReporterResult(params, ports);
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatPdOp params) {
		List<TPDSystemDisk> disks = getArray().getDisks();
		MimickerPDPerfSysReporterResult resultSet = new MimickerPDPerfSysReporterResult(params, disks);
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatQosOp params) {
		MimickerQoSPerfSysReporterResult resultSet = new MimickerQoSPerfSysReporterResult(params,
				getQosList());
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRStats(TPDSysReporterFlashCache params) {
		MimickerAdaptiveFlashCachePerfSysReporterResult resultSet = new MimickerAdaptiveFlashCachePerfSysReporterResult(
				params, getArray().getNodes());
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatCpuOp params) {
		List<TPDControllerNode> nodes = getArray().getNodes();
		MimickerCpuSysReporterResult resultSet = new MimickerCpuSysReporterResult(params, nodes);
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatCmpOp params) {
		List<TPDControllerNode> nodes = getArray().getNodes();
		TPDVersion tpdVersion = getArray().getVersion();
		MimickerCmpSysReporterResult resultSet = new MimickerCmpSysReporterResult(params, nodes,
				tpdVersion);
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRHistogram(TPDGetSRHistPdOp params) {
		List<TPDSystemDisk> disks = getArray().getDisks();
		MimickerPDHistSysReporterResult resultSet = new MimickerPDHistSysReporterResult(params,
				disks);
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatVlunOp params) {
		List<TPDVlun> activeVluns = getVluns(true);
		MimickerVLUNPerfSysReporterResult resultSet = new MimickerVLUNPerfSysReporterResult(params,
				activeVluns);
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatFsNfsOp params) {
		MimickerFsNfsPerfSysReporterResult resultSet = new MimickerFsNfsPerfSysReporterResult(params, getFileServices());
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatFsNetOp params) {
		MimickerFsNetPerfSysReporterResult resultSet = new MimickerFsNetPerfSysReporterResult(params, getFileServices());
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRStatFsMem(TPDGetSRStatFsMemOp params) {
		MimickerFsMemSysReporterResult resultSet = new MimickerFsMemSysReporterResult(params, getFileServices());
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRHistogram(TPDGetSRHistVlunOp params) {
		List<TPDVlun> activeVluns = getVluns(true);
		MimickerVLUNHistSysReporterResult resultSet = new MimickerVLUNHistSysReporterResult(params,
				activeVluns);
		return resultSet.getDefault();
	}

	public TPDRemoteCopy getRemoteCopy() {
		return remoteCopy;
	}

	public void setRemoteCopy(TPDRemoteCopy remoteCopy) {
		this.remoteCopy = remoteCopy;
	}

	/**
	 * Create, modify and remove take the whole list of other Configurations. Stop, start, sync,
	 * restore and the other group actions take only the targets' TPDRemoteCopy objects.
	 */
	public void createRemoteCopyGroup(TPDCreateRCopyGroup createGroup, List<Configuration> configs)
			throws TPDException {
		MimickerRemoteCopyFactory.createRemoteCopyGroup(createGroup, remoteCopy, configs, cpgs, volumes, array, objSets);
	}

	public void modifyRemoteCopyGroup(TPDModifyRCopyGroup modifyGroup, List<Configuration> configs)
			throws TPDException {
		MimickerRemoteCopyFactory.modifyRemoteCopyGroup(modifyGroup, remoteCopy, configs, cpgs, volumes, array, objSets);
	}

	public void removeRemoteCopyGroup(TPDBaseOp removeGroup, List<Configuration> remoteConfig) throws TPDOperationException {
		MimickerRemoteCopyFactory.removeRemoteCopyGroup(removeGroup, remoteCopy, remoteConfig,
				volumes, objSets);
	}

	public void stopRemoteCopyGroup(TPDStopRCopyGroup stopGroup,
			List<TPDRemoteCopy> destRemoteCopies) throws TPDOperationException {
		MimickerRemoteCopyFactory.stopRemoteCopyGroup(stopGroup, remoteCopy, destRemoteCopies);
	}

	public void startRemoteCopyGroup(TPDStartRCopyGroup startGroup,
			List<TPDRemoteCopy> destRemoteCopies) throws TPDException {
		MimickerRemoteCopyFactory.startRemoteCopyGroup(startGroup, remoteCopy, destRemoteCopies, volumes);
	}

	public void syncRemoteCopyGroup(TPDSyncRCopyGroup syncGroup,
			List<TPDRemoteCopy> destRemoteCopies) throws TPDException {
		MimickerRemoteCopyFactory.syncRemoteCopyGroup(syncGroup, remoteCopy, destRemoteCopies, volumes);
	}

	/**
	 * Failover takes no target list. It works on this configuration's remote copy, task list and
	 * data tracker only.
	 */
	public void failoverRemoteCopyGroup(TPDRCopyGroupFailover failoverGroup) throws TPDException {
		MimickerRemoteCopyFactory.failoverRemoteCopyGroup(failoverGroup, remoteCopy, tasks, dataTrackerInfo, volumes,
				userName);
	}

	public void recoverRemoteCopyGroup(TPDDisasterRecoveryOp recoverGroup,
			List<TPDRemoteCopy> destRemoteCopies) throws TPDOperationException {
		MimickerRemoteCopyFactory.recoverRemoteCopyGroup(recoverGroup, remoteCopy, destRemoteCopies, tasks,
				dataTrackerInfo, userName);
	}

	public void restoreRemoteCopyGroup(TPDRCopyGroupRestore restoreGroup,
			List<TPDRemoteCopy> destRemoteCopies) throws TPDOperationException {
		MimickerRemoteCopyFactory.restoreRemoteCopyGroup(restoreGroup, remoteCopy, destRemoteCopies);
	}

	public void reverseRemoteCopyGroup(TPDRCopyGroupReverse reverseGroup,
			List<TPDRemoteCopy> destRemoteCopies) throws TPDOperationException {
		MimickerRemoteCopyFactory.reverseRemoteCopyGroup(reverseGroup, remoteCopy, destRemoteCopies, tasks,
				dataTrackerInfo, userName);
	}

	public void removeRemoteCopyVolume(TPDRemoveRCopyVolume removeVolume,
			List<TPDRemoteCopy> rcCopiesObjs, List<Configuration> remoteConfigs) throws TPDOperationException {
		MimickerRemoteCopyFactory.removeRemoteCopyVolume(removeVolume, remoteCopy, rcCopiesObjs, volumes,
				remoteConfigs);
	}

	public void switchoverRemoteCopyGroup(TPDRCopyGroupFailover switchoverGroup,
			List<Configuration> configs) throws TPDException {
		MimickerRemoteCopyFactory.switchoverRemoteCopyGroup(switchoverGroup, remoteCopy, configs, tasks, dataTrackerInfo, userName);
	}

	public void addRemoteCopyVolume(TPDAddRCopyVolume addVolume, List<Configuration> remoteConfigs)
			throws TPDException {
		// Each target is handled independently, with its own remote volume: target 1 with remote
		// volume 1, target 2 with remote volume 2. If target 1 is null, target 2 is still added.
		// If both are null, nothing happens.
		if (addVolume.getTarget1() != null) {
			MimickerRemoteCopyFactory.addRemoteCopyVolume(addVolume, remoteCopy, remoteConfigs, cpgs, volumes,
					addVolume.getTarget1(), addVolume.getRemoteVolume1());
		}
		if (addVolume.getTarget2() != null) {
			MimickerRemoteCopyFactory.addRemoteCopyVolume(addVolume, remoteCopy, remoteConfigs, cpgs, volumes,
					addVolume.getTarget2(), addVolume.getRemoteVolume2());
		}
	}

	public TPDSysReporterResult getSRHistogram(TPDGetSRHistPortOp params) {
		List<TPDPort> ports = getArray().getAllPorts();
		MimickerPortHistSysReporterResult resultSet = new MimickerPortHistSysReporterResult(params,
				ports);
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRSpace(TPDGetSRCpgSpaceOp params) {
		TPDVersion tpdVersion = getArray().getVersion();
		MimickerCPGSysReporterResult resultSet = new MimickerCPGSysReporterResult(params, cpgs,
				tpdVersion);
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRSpace(TPDGetSRVVSpaceOp params) {
		TPDVersion tpdVersion = getArray().getVersion();
		MimickerVVSapceSysReporterResult resultSet = new MimickerVVSapceSysReporterResult(params,
				volumes, tpdVersion);
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRSpace(TPDGetSRPdSpaceOp params) {
		List<TPDSystemDisk> disks = getArray().getDisks();
		MimickerPDSpaceSysReporterResult resultSet = new MimickerPDSpaceSysReporterResult(params,
				disks);
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRSpace(TPDGetSRSysSpaceOp params) {
		MimickerSysSpaceSysReporterResult resultSet = new MimickerSysSpaceSysReporterResult(params);
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRAoMoves(TPDGetSRAoMovesOp params) {
		List<TPDAOConfiguration> aoConfigs = getAdaptiveOptimizationConfigs();
		MimickerAOMovesSysReporterResult resultSet = new MimickerAOMovesSysReporterResult(params,
				aoConfigs);
		return resultSet.getDefault();
	}

	/**
	 * This configuration is passed along with the AO configs and CPGs, so the result can read
	 * further state from it.
	 */
	public TPDRegionIODensityInfo getRegionIODensityStats(TPDGetRegionIODensity params) {
		MimickerRegionIODensitySysReporter resultSet = new MimickerRegionIODensitySysReporter(params,
				adaptiveOptimizationConfigs, cpgs, this);
		return resultSet.getDefault();
	}

	public TPDSysReporterInfo getShowSRStats() {
		MimickerShowSRSysReporterResult resultSet = new MimickerShowSRSysReporterResult(this);
		return resultSet.getDefault();
	}

	/**
	 * Real-time statistics for all ports of the array except its RCIP ports.
	 */
	public List<TPDPortStatsRecord> getPortStats() {
		// Ports are filtered by equals(). An RCIP port that does not appear in this list leaves
		// the list unchanged, and remove() drops only the first equal entry.
		List<TPDPort> ports = getArray().getAllPorts();
		List<TPDRCIPPort> rcipPorts = getArray().getRCIPPorts();
		for(TPDRCIPPort port : rcipPorts)
		{
			ports.remove(port);
		}
		// The array UID is passed into the real-time result together with the filtered ports.
		String arrayUID = this.getArray().getArrayUID();
		MimickerPortPerfRealTimeResult resultSet = new MimickerPortPerfRealTimeResult(ports, arrayUID);
		return resultSet.getDefault();
	}

}
