package com.hp.tpd.mimicker.comm;

import static com.zennoro.inform.api.TPDOperation.FILE_STORAGE_POOL_CREATE;
import static com.zennoro.inform.api.TPDOperation.FILE_STORAGE_POOL_EDIT;
import static com.zennoro.inform.api.TPDOperation.FILE_STORAGE_POOL_GROW;
import static com.zennoro.inform.api.TPDOperation.FILE_STORAGE_POOL_REMOVE;
import static com.zennoro.inform.api.TPDOperation.FILE_VIRTUALIP_CREATE;
import static com.zennoro.inform.api.TPDOperation.FILE_VIRTUALIP_EDIT;
import static com.zennoro.inform.api.TPDOperation.FILE_VIRTUALIP_REMOVE;
import static com.zennoro.inform.api.TPDOperation.FILE_VIRTUAL_FILE_SERVER_CREATE;
import static com.zennoro.inform.api.TPDOperation.FILE_VIRTUAL_FILE_SERVER_EDIT;
import static com.zennoro.inform.api.TPDOperation.FILE_VIRTUAL_FILE_SERVER_REMOVE;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.FS_FAA_POLICY;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.FS_FAA_SMB;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.FS_FSP;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.FS_FSTORE;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.FS_FSTORE_SHARE_FTP;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.FS_FSTORE_SHARE_NFS;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.FS_FSTORE_SHARE_OBJECT;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.FS_FSTORE_SHARE_SMB;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.FS_VFS;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.FS_VS_AV;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.FS_VS_IP;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.OBJECT_SET;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.TASK;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.VOLUME;

import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.data.ao.TPDRegionIODensityInfo;
import com.zennoro.inform.data.ao.op.TPDGetRegionIODensity;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFsAuditLog;
import com.zennoro.inform.data.file.TPDFsAuditPolicy;
import com.zennoro.inform.data.file.TPDFsAuditSmb;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDCreateFileStoragePool;
import com.zennoro.inform.data.file.op.TPDCreateVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDCreateVirtualIp;
import com.zennoro.inform.data.file.op.TPDFileStoragePoolOp;
import com.zennoro.inform.data.file.op.TPDModifyFileStoragePool;
import com.zennoro.inform.data.file.op.TPDModifyVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDModifyVirtualIp;
import com.zennoro.inform.data.file.op.TPDRemoveVirtualIp;
import com.zennoro.inform.data.file.op.TPDSetFsAuditPolicy;
import com.zennoro.inform.data.file.op.TPDSetFsAuditSmb;
import com.zennoro.inform.data.provisioning.TPDQos;
import com.zennoro.inform.data.provisioning.op.TPDDescriptorsVolumeOp;
import com.zennoro.inform.data.provisioning.op.TPDGetQosStatsOp;
import com.zennoro.inform.data.provisioning.op.TPDGetSRStatFsFpgOp;
import com.zennoro.inform.data.provisioning.op.TPDSetQos;
import com.zennoro.inform.data.rc.op.TPDGetSRStatRCVVOp;
import com.zennoro.inform.data.rc.op.TPDGetSRStatRCopyLinkOp;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRAoMovesOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRCpgSpaceOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRHistLdOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRHistPdOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRHistPortOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRHistVlunOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRLdSpaceOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRPdSpaceOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatCmpOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatCpuOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatFsCpuOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatFsMemOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatFsNetOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatFsNfsOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatFsSmbOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatLdOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatPdOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatPortOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatQosOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatVlunOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRSysSpaceOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRVVSpaceOp;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterFlashCache;
import java.util.List;

/**
 * Serves TPDConnector calls from a Configuration. Each call first checks errorInjected with its
 * own key. If that fires, reads return null, most other calls throw TPDOperationException, and the
 * configuration is not touched. Calls that change state then run executePollNow for the component
 * types the change can affect.
 */
public class TPDMimickerConnector implements TPDConnector {
	protected final Configuration config;

	public TPDRegionIODensityInfo getRegionIODensityStats(
			TPDGetRegionIODensity params) {
		// An injected error gives null here instead of an exception, so callers see the same
		// result as for missing data.
		if (errorInjected("getRegionIODensityStats")) {
			return null;
		}

		return config.getRegionIODensityStats(params);
	}

	public TPDRegionIODensityInfo getRegionIODensityStats(
			List<TPDGetRegionIODensity> params) {
		return null;
	}

	public TPDSysReporterResult getSRHistogram(TPDGetSRHistPortOp params)
			throws TPDException {
		// The port and VLUN histogram overloads share the key "getSRHistogram", so injecting that
		// key fails both of them.
		if (errorInjected("getSRHistogram")) throw new TPDOperationException("comm error");
		return config.getSRHistogram(params);
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatPortOp op)
			throws TPDException {
		// The injection key for port stats is "getSRStats". The other getSRStats overloads use
		// keys with a suffix such as "Vlun" or "Pd".
		if (errorInjected("getSRStats")) throw new TPDOperationException("comm error");
		return config.getSRStats(op);
	}

	public TPDSysReporterResult getSRHistogram(TPDGetSRHistVlunOp params)
			throws TPDException {
		if (errorInjected("getSRHistogram")) throw new TPDOperationException("comm error");
		return config.getSRHistogram(params);
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatVlunOp op)
			throws TPDException {
		if (errorInjected("getSRStatsVlun")) throw new TPDOperationException("comm error");
		return config.getSRStats(op);
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatFsNetOp op)
			throws TPDException {
		if (errorInjected("getSRStatsFsNet")) throw new TPDOperationException("comm error");
		return config.getSRStats(op);
	}

	public TPDSysReporterResult getSRHistogram(TPDGetSRHistLdOp params)
			throws TPDException {
		// This is unchecked, so it is thrown regardless of error injection and is not a
		// TPDException.
		throw new UnsupportedOperationException();
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatLdOp op)
			throws TPDException {
		throw new UnsupportedOperationException();
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatPdOp params)
			throws TPDException {
		if (errorInjected("getSRStatsPd")) throw new TPDOperationException("comm error");
		return config.getSRStats(params);
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatRCVVOp params)
			throws TPDException {
		if (errorInjected("getSRStatsRCVV")) throw new TPDOperationException("comm error");
		return config.getSRStats(params);
	}

	public TPDSysReporterResult getSRHistogram(TPDGetSRHistPdOp params)
			throws TPDException {
		if (errorInjected("getSRHistogramPd")) throw new TPDOperationException("comm error");
		return config.getSRHistogram(params);
	}

	public TPDSysReporterResult getSRSpace(TPDGetSRCpgSpaceOp op) throws TPDException {
		if (errorInjected("getSRSpaceCpg")) throw new TPDOperationException("comm error");
		return config.getSRSpace(op);
	}

	public TPDSysReporterResult getSRSpace(TPDGetSRLdSpaceOp op) throws TPDException {
		throw new UnsupportedOperationException();
	}

	public TPDSysReporterResult getSRSpace(TPDGetSRPdSpaceOp op) throws TPDException {
		if (errorInjected("getSRSpacePd")) throw new TPDOperationException("comm error");
		return config.getSRSpace(op);
	}

	public TPDSysReporterResult getSRSpace(TPDGetSRSysSpaceOp op) throws TPDException {
		if (errorInjected("getSRSpacePd")) throw new TPDOperationException("comm error");
		return config.getSRSpace(op);
	}

	public TPDSysReporterResult getSRSpace(TPDGetSRVVSpaceOp op) throws TPDException {
		if (errorInjected("getSRSpaceVV")) throw new TPDOperationException("comm error");
		return config.getSRSpace(op);
	}

	public TPDSysReporterResult getSRStatCpu(TPDGetSRStatCpuOp op)
			throws TPDException {
		if (errorInjected("getSRStatCpu")) throw new TPDOperationException("comm error");
		return config.getSRStats(op);
	}

	public TPDSysReporterResult getSRStatCmp(TPDGetSRStatCmpOp params)
			throws TPDException {
		if (errorInjected("getSRStatCmp")) throw new TPDOperationException("comm error");
		return config.getSRStats(params);
	}

	public TPDSysReporterResult getSRAoMoves(TPDGetSRAoMovesOp params)
			throws TPDException {
		if (errorInjected("getSRAoMoves")) throw new TPDOperationException("comm error");
		return config.getSRAoMoves(params);
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatRCopyLinkOp params)
			throws TPDException {
		if (errorInjected("getSRStatsRCopy")) throw new TPDOperationException("comm error");
		return config.getSRStats(params);
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatFsSmbOp params) throws TPDException {
		if (errorInjected("getSRStatsFsSmb")) throw new TPDOperationException("comm error");
		return config.getSRStats(params);
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatFsCpuOp params) throws TPDException {
		if (errorInjected("getSRStatsFsCpu")) throw new TPDOperationException("comm error");
		return config.getSRStats(params);
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatFsNfsOp params) throws TPDException {
		if (errorInjected("getSRStatsFsNfs")) throw new TPDOperationException("comm error");
		return config.getSRStats(params);
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatFsFpgOp params) throws TPDException {
		if (errorInjected("getSRStatsFsFpg")) throw new TPDOperationException("comm error");
		return config.getSRStats(params);
	}

	public TPDSysReporterResult getSRStatFsMem(TPDGetSRStatFsMemOp params) throws TPDException {
		if (errorInjected("getSRStatFsMem")) throw new TPDOperationException("comm error");
		return config.getSRStatFsMem(params);
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatQosOp params) throws TPDException {
		if (errorInjected("getSRStatsQos")) throw new TPDOperationException("comm error");
		return config.getSRStats(params);
	}

	public TPDSysReporterResult getSRStats(TPDSysReporterFlashCache params)
			throws TPDException {
		if (errorInjected("getSRStatsFlashCache")) throw new TPDOperationException("comm error");
		return config.getSRStats(params);
	}

	@Override
	public List<TPDQos> getQos() {
		if (errorInjected("getQos")) return null;
		// Results go through ConfigUtil.safeDeepCopy instead of handing out the configuration's
		// list directly.
		return ConfigUtil.safeDeepCopy(config.getQosList());
	}

	public List<TPDBaseObject> getQosStats(TPDGetQosStatsOp op)
			throws TPDException {
		throw new UnsupportedOperationException();
	}

	public void createQos(TPDSetQos createQos) throws TPDException {
		// Each QoS change polls QOS and TASK, and only after the configuration has been updated,
		// so the poll sees the new state.
		if (errorInjected("createQos")) throw new TPDOperationException("comm error");
		config.createQos(createQos);
		executePollNow(TPDEventComponentType.QOS, TPDEventComponentType.TASK);
	}

	public void modifyQos(TPDSetQos setQos) throws TPDException {
		// The injection key here is "setQos", not the method name.
		if (errorInjected("setQos")) throw new TPDOperationException("comm error");
		config.modifyQos(setQos);
		executePollNow(TPDEventComponentType.QOS, TPDEventComponentType.TASK);
	}

	public void removeQos(TPDBaseOp removeQos) throws TPDException {
		if (errorInjected("removeQos")) throw new TPDOperationException("comm error");
		config.removeQos(removeQos);
		executePollNow(TPDEventComponentType.QOS, TPDEventComponentType.TASK);
	}

	public void setComment(TPDDescriptorsVolumeOp setVolume)
			throws TPDException {
		if (errorInjected("setComment")) throw new TPDOperationException("comm error");

		config.setComment(setVolume);
		// A comment change affects only volumes, so VOLUME is the only type polled.
		executePollNow(TPDEventComponentType.VOLUME);
	}

	/*********************************************************************
	 *
	 * FILE PROVISIONING
	 *
	 *********************************************************************/

	/* File storage pools */
	public long createFileStoragePool(TPDCreateFileStoragePool createFileStoragePool)
			throws TPDException {
		// The order is error injection, then authorization, then the change, then the poll. An
		// injected error wins even for a caller that lacks FILE_STORAGE_POOL_CREATE, and a failed
		// authorization leaves the configuration unchanged.
		if (errorInjected("createFileStoragePool")) throw new TPDOperationException("comm error");
		enforceAuthorization(FILE_STORAGE_POOL_CREATE);
		long ret = config.createFileStoragePool(createFileStoragePool);
		// Creating a pool polls volumes and object sets as well as pools.
		executePollNow(TASK, FS_FSP, VOLUME, OBJECT_SET);
		// The id from the configuration is returned unchanged, after the poll has run.
		return ret;
	}

	public long modifyFileStoragePool(
			TPDModifyFileStoragePool modifyFileStoragePool) throws TPDException {
		if (errorInjected("modifyFileStoragePool")) throw new TPDOperationException("comm error");
		enforceAuthorization(FILE_STORAGE_POOL_EDIT);
		long ret = config.modifyFileStoragePool(modifyFileStoragePool);
		// Editing a pool polls servers, stores and every share type, but not volumes.
		executePollNow(TASK, FS_FSP, FS_VFS, FS_FSTORE, FS_FSTORE_SHARE_NFS, FS_FSTORE_SHARE_SMB, FS_FSTORE_SHARE_FTP, FS_FSTORE_SHARE_OBJECT);
		return ret;
	}

	public long growFileStoragePool(TPDFileStoragePoolOp extendFileStoragePool)
			throws TPDException {
		if (errorInjected("growFileStoragePool")) throw new TPDOperationException("comm error");
		enforceAuthorization(FILE_STORAGE_POOL_GROW);
		long ret = config.growFileStoragePool(extendFileStoragePool);
		// Growing a pool polls the same types as creating one.
		executePollNow(TASK, FS_FSP, VOLUME, OBJECT_SET);
		return ret;
	}

	public long removeFileStoragePool(TPDBaseOp removeFileStoragePool)
			throws TPDException {
		if (errorInjected("removeFileStoragePool")) throw new TPDOperationException("comm error");
		enforceAuthorization(FILE_STORAGE_POOL_REMOVE);
		long ret = config.removeFileStoragePool(removeFileStoragePool);
		// Removing a pool polls every file type below it as well as volumes.
		executePollNow(TASK, FS_FSP, VOLUME, FS_VFS, FS_FSTORE, FS_FSTORE_SHARE_SMB, FS_FSTORE_SHARE_NFS, FS_FSTORE_SHARE_FTP, FS_FSTORE_SHARE_OBJECT);
		return ret;
	}

	@Override
	public List<TPDFileStoragePool> getFileStoragePools() {
		if (errorInjected("getFileStoragePools")) return null;
		return ConfigUtil.safeDeepCopy(config.getFileStoragePools());
	}

	/* Virtual file servers */

	public long createVirtualFileServer(TPDCreateVirtualFileServer createVirtualFileServer)
			throws TPDException {
		if (errorInjected("createVirtualFileServer")) throw new TPDOperationException("comm error");
		enforceAuthorization(FILE_VIRTUAL_FILE_SERVER_CREATE);
		// without a pool name, the pools and their volumes are polled as well
		boolean pollFSP = createVirtualFileServer.getFspName() == null;
		long ret = config.createVirtualFileServer(createVirtualFileServer);
		if (!pollFSP) {
			// With a pool name, only server-level types are polled: tasks, servers, stores,
			// antivirus and IPs.
			executePollNow(TASK, FS_VFS, FS_FSTORE, FS_VS_AV, FS_VS_IP);
		} else if (pollFSP) {
			// The no-pool case adds FS_FSP, VOLUME and OBJECT_SET to the server-level types.
			executePollNow(TASK, FS_VFS, FS_FSTORE, FS_VS_AV, FS_VS_IP, FS_FSP, VOLUME, OBJECT_SET);
		}

		return ret;
	}

	public void modifyVirtualFileServer(TPDModifyVirtualFileServer modifyVirtualFileServer)
			throws TPDException {
		if (errorInjected("modifyVirtualFileServer")) throw new TPDOperationException("comm error");
		enforceAuthorization(FILE_VIRTUAL_FILE_SERVER_EDIT);
		config.modifyVirtualFileServer(modifyVirtualFileServer);
		// An edit polls only tasks, servers and server IPs.
		executePollNow(TASK, FS_VFS, FS_VS_IP);
	}

	public void removeVirtualFileServer(TPDBaseOp removeVirtualFileServer)
			throws TPDException {
		if (errorInjected("removeVirtualFileServer")) throw new TPDOperationException("comm error");
		enforceAuthorization(FILE_VIRTUAL_FILE_SERVER_REMOVE);
		config.removeVirtualFileServer(removeVirtualFileServer);
		// Removal polls servers, stores and all four share types.
		executePollNow(FS_VFS, FS_FSTORE, FS_FSTORE_SHARE_SMB, FS_FSTORE_SHARE_NFS, FS_FSTORE_SHARE_FTP, FS_FSTORE_SHARE_OBJECT);
	}

	@Override
	public List<TPDVirtualFileServer> getVirtualFileServers() {
		// The injection key is singular ("getVirtualFileServer") even though the method is plural.
		if (errorInjected("getVirtualFileServer")) return null;
		return ConfigUtil.safeDeepCopy(config.getVirtualFileServers());
	}

	/* Virtual IPs */

	public void createVirtualIp(TPDCreateVirtualIp createVirtualIp)
			throws TPDException {
		if (errorInjected("createVirtualIp")) throw new TPDOperationException("comm error");
		enforceAuthorization(FILE_VIRTUALIP_CREATE);
		config.createVirtualIp(createVirtualIp);
		// Adding a virtual IP polls only FS_VFS.
		executePollNow(FS_VFS);
	}

	public long modifyVirtualIp(TPDModifyVirtualIp modifyVirtualIp)
			throws TPDException {
		if (errorInjected("modifyVirtualIp")) return (Long) null;
		enforceAuthorization(FILE_VIRTUALIP_EDIT);
		long ret = config.modifyVirtualIp(modifyVirtualIp);
		executePollNow(TASK, FS_VFS);
		return ret;
	}

	public void removeVirtualIp(TPDRemoveVirtualIp removeVirtualIp)
			throws TPDException {
		if (errorInjected("removeVirtualIp")) throw new TPDOperationException("comm error");
		enforceAuthorization(FILE_VIRTUALIP_REMOVE);
		config.removeVirtualIp(removeVirtualIp);
		// Removing a virtual IP polls only FS_VFS, the same as adding one.
		executePollNow(FS_VFS);
	}

	public void setFsAuditPolicy(TPDSetFsAuditPolicy tpdSetAuditPolicy) throws TPDException {
		// The audit setters check error injection but never call enforceAuthorization. Each one
		// uses its own exception message.
		if (errorInjected("setFsAuditPolicy")) throw new TPDOperationException("error while setting audit policy");
		config.setFsAuditPolicy(tpdSetAuditPolicy);
		// The policy, replica, client and user setters all poll FS_FAA_POLICY, because each
		// changes the same policy objects.
		executePollNow(FS_FAA_POLICY);
	}

	public void setFsAuditReplica(TPDSetFsAuditPolicy tpdSetAuditPolicy) throws TPDException {
		if (errorInjected("setFsAuditReplica")) throw new TPDOperationException("error while setting replica audit details");
		config.setFsAuditReplica(tpdSetAuditPolicy);
		executePollNow(FS_FAA_POLICY);
	}

	public void setFsAuditClient(TPDSetFsAuditPolicy tpdSetAuditPolicy) throws TPDException {
		if (errorInjected("setFsAuditClient")) throw new TPDOperationException("error while setting audit client details");
		config.setFsAuditClient(tpdSetAuditPolicy);
		executePollNow(FS_FAA_POLICY);
	}

	public void setFsAuditUser(TPDSetFsAuditPolicy tpdSetAuditPolicy) throws TPDException {
		if (errorInjected("setFsAuditUser")) throw new TPDOperationException("error while setting user audit details");
		config.setFsAuditUser(tpdSetAuditPolicy);
		executePollNow(FS_FAA_POLICY);
	}

	public void setFsAuditSmb(TPDSetFsAuditSmb setFsAuditSmb) throws TPDException {
		if (errorInjected("setFsAuditSmb")) throw new TPDOperationException("error while setting smb audit");
		config.setFsAuditSmb(setFsAuditSmb);
		// SMB audit changes are polled under FS_FAA_SMB, separate from the policy setters.
		executePollNow(FS_FAA_SMB);
	}

	public List<TPDFsAuditPolicy> getFsAuditPolicies() {
		if (errorInjected("getAuditPolicies")) return null;
		return ConfigUtil.safeDeepCopy(config.getFsAuditPolicies());
	}

	public List<TPDFsAuditSmb> getFsAuditSmb() {
		if (errorInjected("getAuditPolicies")) return null;
		// This read uses the "getAuditPolicies" key, the same one getFsAuditPolicies uses, so
		// injecting it fails both reads.
		return ConfigUtil.safeDeepCopy(config.getFsSmbAuditEvents());
	}

	public List<TPDFsAuditLog> getFsAuditLogList(String fpgName, String vfsName) {
		return null;
	}
}
