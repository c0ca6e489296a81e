package com.hp.tpd.mimicker.comm;

import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.TPDConnectorFactory;
import com.zennoro.inform.comm.tcl.processor.TPDObjectProcessor;
import com.zennoro.inform.comm.tcl.socket.TPDCliResponse;
import com.zennoro.inform.comm.tcl.socket.TPDCliSocket;
import com.zennoro.inform.comm.tcl.socket.TclServerCommand;
import com.zennoro.inform.comm.tcl.util.TPDTclXlatUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.TPDSysEncryptionStatus;
import com.zennoro.inform.data.array.op.TPDSetNetStartParam;
import com.zennoro.inform.data.base.TPDAdmithwOutput;
import com.zennoro.inform.data.base.TPDAdmithwStatus;
import com.zennoro.inform.data.base.TPDCheckHwConfig;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.op.TPDBaseListOp;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.base.op.TPDCheckHealth;
import com.zennoro.inform.data.base.op.TPDFlashCachePolicyOp;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.federation.TPDFederation;
import com.zennoro.inform.data.federation.TPDPeer;
import com.zennoro.inform.data.federation.op.TPDBaseFederationOp;
import com.zennoro.inform.data.federation.op.TPDSetFederationOp;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.rc.op.TPDModifyRCopyJournal;
import com.zennoro.inform.data.rc.op.TPDRecoverRCopyFPGVolumeOp;
import com.zennoro.inform.data.service.TPDCIMConfig;
import com.zennoro.inform.data.service.TPDVASAConfig;
import com.zennoro.inform.data.service.TPDWSAPIConfig;
import com.zennoro.inform.data.service.op.TPDSetCimConfig;
import com.zennoro.inform.data.service.op.TPDSetWsapiConfig;
import com.zennoro.inform.data.snmp.TPDSNMPMgr;
import com.zennoro.inform.data.sysreporter.TPDSRGrowCapacity;
import com.zennoro.inform.data.task.TPDAllTaskDetails;
import com.zennoro.inform.data.util.TPDCollectionUtil;
import com.zennoro.inform.data.vvol.TPDStorageContainer;
import com.zennoro.inform.data.vvol.TPDVirtualMachine;
import com.zennoro.inform.data.vvol.TPDVvol;
import com.zennoro.inform.data.vvol.TPDVvolDetail;
import com.zennoro.inform.data.vvol.op.TPDSetStorageContainer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

// Mimicker connector: forwards configuration calls to the underlying Configuration,
// triggers polls after changes, and supplies stubbed or canned responses for upgrade,
// health, set-net and EKM queries.
public class TPDMimickerConnector implements TPDConnector {

	public void setFlashCachePolicy(TPDFlashCachePolicyOp op)
			throws TPDException {
		config.setFlashCachePolicy(op);
	}

	/**
	 * Fixed value, whatever the configuration holds.
	 */
	public long getMaxFlashCacheSize() throws TPDException {
		return 768;
	}

	@Override
	public TPDFederation getFederation() {
		return config.getFederation();
	}

	@Override
	public List<TPDPeer> getPeers() {
		return config.getPeers();
	}

	public void createFederation(TPDBaseFederationOp createfed)
			throws TPDException {
		// The injected-error check runs before any change, so a simulated failure leaves the
		// configuration untouched and triggers no poll.
		if (errorInjected())
			throw new TPDOperationException("Communication error");
		config.createFederation(createfed);
		// The poll runs after the change so the refreshed federation state includes the new one.
		executePollNow(TPDEventComponentType.FEDERATION);
	}

	public void removeFederation() throws TPDException {
		config.removeFederation();
		// All peers should now leave the federation as well
		for (TPDConnector connector : TPDConnectorFactory.mimickers.values()) {
			// Every registered mimicker, this one included, is cast without a check, so any other
			// connector type in the factory map fails here with a ClassCastException.
			TPDMimickerConnector mimcikerConnector = (TPDMimickerConnector) connector;
			// Each mimicker drops this array's UID from its own membership, so peers stop listing
			// a federation that no longer exists.
			mimcikerConnector
					.removeFedMembership(config.getArray().getUID());
		}
		// The poll runs only after all peers are updated, so it never reports a half-removed
		// federation.
		executePollNow(TPDEventComponentType.FEDERATION);
	}

	public void removeFedMembership(String arrayUID) throws TPDException {
		config.removeFedMembership(arrayUID);
	}

	public void joinFederation(TPDBaseFederationOp joinfed)
			throws TPDException {
		if (errorInjected())
			throw new TPDOperationException("Communication error");
		config.joinFederation(joinfed);
		executePollNow(TPDEventComponentType.FEDERATION);
	}

	public void setFederation(TPDSetFederationOp setFed)
			throws TPDException {
		// Unlike create and join, set and remove have no injected-error check.
		config.setFederation(setFed);
		executePollNow(TPDEventComponentType.FEDERATION);
	}

	public boolean isCrashed() {
		return crashed;
	}

	public void setCrashed(boolean crashed) {
		this.crashed = crashed;
	}

	public List<TPDCheckHealth> getCheckHealth(String type, String args) {
		// Any type other than "host" gives null, not an empty list, and args is never read.
		List<TPDCheckHealth> lReturn = null;
		if ("host".equals(type)) {
			lReturn = new ArrayList<TPDCheckHealth>();

			// Both canned entries report the same port identifier, so callers see two issues on
			// one port.
			TPDCheckHealth h1 = new TPDCheckHealth();
			h1.setComponent("Host");
			h1.setIdentifier("port:1:2:1");
			h1.setIssue("Host port connected to FC Fabric switch port without NPIV support");
			h1.setSumString("Host ports not configured for virtual port support");
			lReturn.add(h1);

			TPDCheckHealth h2 = new TPDCheckHealth();
			h2.setComponent("Host");
			h2.setIdentifier("port:1:2:1");
			h2.setIssue("Port failover state is failed_over, port state is loss_sync");
			h2.setSumString("Ports with abnormal failover state");
			lReturn.add(h2);
		}
		return lReturn;
	}

	public List<String> getPersistentPortStatus() {
		List<String> lReturn = new ArrayList<String>();
		// A single canned line, with embedded newlines, stands in for the whole status output.
		lReturn.add("Checking host\nThe following components are healthy: host\n");
		return lReturn;
	}

	/**
	 * The upgrade-related hooks below all return null, so callers must tolerate null here.
	 */
	public TPDObjectProcessor getProcessorForUpgrades(Class c) {
		return null;
	}

	public TPDCliSocket getSocket() {
		return null;
	}

	public TPDTclXlatUtil getXlatUtilForUpgrades() {
		return null;
	}

	public String getArrayUIDForUpgrades() {
		return null;
	}

	public String getIpAddressForUpgrades() {
		return null;
	}

	public List<TPDControllerNode> createNodesForUpgrade(ArrayList nodesList, String arrayUID, boolean includeComp,
			boolean includeEnv) {
		return null;
	}

	public List<TPDControllerNode> getNodesForUpgrades() {
		return null;
	}

	public List<TPDControllerNode> getNodesWithTimeout(boolean includeComp, boolean includeEnv, int timeoutSeconds)
			throws TPDException {
		return null;
	}

	public boolean rescanVVs(TPDBaseListOp vvNameList) {
		return config.rescanVVs(vvNameList);
	}

	@Override
	public List<TPDStorageContainer> getStorageContainers() {
		return config.getStorageContainers();
	}

	public void invokeControlPortLogin(String portWWN, TPDLpid loopid) throws TPDException {
		//no-op
	}

	public TPDStorageContainer getStorageContainer(String scName) {
		return config.getStorageContainer(scName);
	}	

	@Override
	public List<TPDVirtualMachine> getVirtualMachines() {
		List<TPDVirtualMachine> vms = config.getVirtualMachines();
		// Tag each vvol with the UID of the virtual machine that owns it
		if (!TPDCollectionUtil.nullOrEmpty(vms)) {
			for (TPDVirtualMachine vm : vms) {
				if (!TPDCollectionUtil.nullOrEmpty(vm.getVvols())) {
					for (TPDVvol vvol : vm.getVvols()) {
						vvol.setVirtualMachineUID(vm.getUID());
					}
				}
			}
		}
		return vms;
	}

	public List<TPDVirtualMachine> getVirtualMachines(String scName) {
		return config.getVirtualMachines(scName);
	}

	@Override
	public List<TPDVvolDetail> getVvolDetails() {
		return config.getVvolDetails();
	}

	@Override
	public List<TPDVlun> getVvolVluns(boolean active) {
		return config.getVvolVluns(active);
	}

	public void modifyStorageContainer(TPDSetStorageContainer setSC) throws TPDException{
		config.modifyStorageContainer(setSC);
		executePollNow(TPDEventComponentType.VVOL_SC);		
	}

	public void removeVvols(TPDBaseListOp removeVvols) throws TPDException {
		config.removeVvols(removeVvols);
		// Removing vvols affects both storage containers and virtual machines, so both component
		// types are polled.
		executePollNow(TPDEventComponentType.VVOL_SC, TPDEventComponentType.VVOL_VM);		
	}

	/**
	 * Returns an empty string rather than null, and takes no action for any node.
	 */
	public String shutDownStoreServ(String cmdParam, long node)
			throws TPDException {
		return "";
	}

	public TPDAllTaskDetails getCachedTaskDetailsWithDedup(long dedupTaskId) {
		//the cached isnt the same as uncached on the mimicker
		return this.getTaskDetailsWithDedup(dedupTaskId);
	}

	public TPDAllTaskDetails getTaskDetailsWithDedup(long dedupTaskId) {
		return config.getDedupEstDetails(dedupTaskId);
	}

	/**
	 * Package size is always reported as zero bytes.
	 */
	public long getPackageSizeInBytes(long node, String packageName) throws TPDException {
		return 0L;
	}

	public TPDWSAPIConfig getWsapiConfig() {
		// Getters react to an injected error by returning null, while setters and start/stop calls
		// throw instead.
		if(this.errorInjected("getWsapiConfig"))
			return null;
		
		return config.getWsapiConfig();
	}

	public void stopWsapi() throws TPDException {
		if(this.errorInjected("stopWsapi"))
			throw new TPDOperationException("Communication error");
		
		config.stopWsapi();
		executePollNow(TPDEventComponentType.WSAPI_CONFIG);
	}

	public void startWsapi() throws TPDException {
		if(this.errorInjected("startWsapi"))
			throw new TPDOperationException("Communication error");
	
		config.startWsapi();
		executePollNow(TPDEventComponentType.WSAPI_CONFIG);
	}

	public void setWsapi(TPDSetWsapiConfig wsapiConfig) throws TPDException {
		if(this.errorInjected("setWsapi"))
			throw new TPDOperationException("Communication error");
		
		config.setWsapiConfig(wsapiConfig);
		executePollNow(TPDEventComponentType.WSAPI_CONFIG);	
	}

	public TPDVASAConfig getVasaConfig() {
		if(this.errorInjected("getVASAConfig"))
			return null;
		
		return config.getVasaConfig();
	}

	public void stopVasa() throws TPDException {
		if(this.errorInjected("stopVasa"))
			throw new TPDOperationException("Communication error");
		
		config.stopVasa();
		executePollNow(TPDEventComponentType.VASA_CONFIG);	
	}

	public void startVasa() throws TPDException {
		if(this.errorInjected("startVasa"))
			throw new TPDOperationException("Communication error");
		
		config.startVasa();
		executePollNow(TPDEventComponentType.VASA_CONFIG);		
	}

	public TPDCIMConfig getCimConfig() {
		if(this.errorInjected("getCIMConfig"))
			return null;
		
		return config.getCimConfig();
	}

	public void stopCim() throws TPDException {
		if(this.errorInjected("stopCim"))
			throw new TPDOperationException("Communication error");
	
		config.stopCim();
		executePollNow(TPDEventComponentType.CIM_CONFIG);	
	}

	public void startCim() throws TPDException {
		if(this.errorInjected("startCim"))
			throw new TPDOperationException("Communication error");

		config.startCim();
		executePollNow(TPDEventComponentType.CIM_CONFIG);		
	}

	public void setCim(TPDSetCimConfig cimConfig) throws TPDException {
		if(this.errorInjected("setCim"))
			throw new TPDOperationException("Communication error");
		
		config.setCimConfig(cimConfig);
		executePollNow(TPDEventComponentType.CIM_CONFIG);		
	}

	public void addSNMPMgr(TPDSNMPMgr mgr) throws TPDException { 
		if(this.errorInjected("addSNMPMgr"))
			throw new TPDOperationException("Communication error");
		
		config.addSnmpMgr(mgr);
		executePollNow(TPDEventComponentType.SNMP_CONFIG);
	}

	public void removeSNMPMgr(TPDSNMPMgr mgr) throws TPDException { 
		if(this.errorInjected("removeSNMPMgr"))
			throw new TPDOperationException("Communication error");
		
		config.removeSnmpMgr(mgr);
		executePollNow(TPDEventComponentType.SNMP_CONFIG);
	}

	public void setSNMPMgr(TPDSNMPMgr mgr) throws TPDException { 
		if(this.errorInjected("setSNMPMgr"))
			throw new TPDOperationException("Communication error");
		
		config.setSnmpMgr(mgr);
		executePollNow(TPDEventComponentType.SNMP_CONFIG);
	}

	public void setGrowSR(TPDSRGrowCapacity growSysVal) throws TPDException {
		if(this.errorInjected("setGrowSR"))
			throw new UnsupportedOperationException("Communication error");
		
		this.config.growSRmodify(growSysVal);
		executePollNow(TPDEventComponentType.SYSTEM);
	}

	/**
	 * Find the configuration of the mimicked array with the given UID.
	 */
	private Configuration getConfiguration(String arrayUID) {
		// A null or empty UID, or no mimicker whose array has that UID, gives null. Null
		// connectors and configurations without an array are skipped.
		if (arrayUID != null && !arrayUID.isEmpty()) {
			for (TPDConnector connector : TPDConnectorFactory.mimickers.values()) {
				TPDMimickerConnector mimickerConn = (TPDMimickerConnector) connector;
				Configuration configuration = mimickerConn == null ? null : mimickerConn.getConfig();
				if (configuration != null && configuration.getArray() != null
						&& arrayUID.equals(configuration.getArray().getUID())) {
					return configuration;
				}
			}
			return null;
		}
		return null;
	}

	@Override
	public TPDCliResponse sendCommandQuiet(TclServerCommand command) {
		// No command is sent, and callers get null instead of a response.
		return null;
	}

	public Map<Integer, TPDCliResponse> sendCommandsQuiet(TclServerCommand... commands) {
		return null;
	}

	public void setStrongPassword(String strongPwAuth) throws TPDException {
	}

	public String getStrongPasswordStatus() throws TPDException {
		return null;
	}

	public long getMaxUserConnections() {
		return config.getMaxUserConnections();
	}

	public void modifyRemoteCopyJournal(TPDModifyRCopyJournal modifyJournal) throws TPDException {
	}

	/**
	 * Returns null rather than an empty list.
	 */
	public List<Long> forgetRemoteCopyGroup(TPDBaseOp forgetGroup) throws TPDException {
		return null;
	}

	public void recoverRemoteCopyGroup(TPDBaseOp recoverGroup) throws TPDException {
	}

	public void recoverRemoteCopyFPGVolume(TPDRecoverRCopyFPGVolumeOp recoverRCopyFPGVolumeOp) throws TPDException {
	}

	public TPDAdmithwStatus getAdmithwStatus() {
		// Reports step 0 of 0 with an empty check string.
		TPDAdmithwStatus status = new TPDAdmithwStatus();
		status.setStep("0");
		status.setTotalSteps("0");
		status.setCheckStr("");
		return status;
	}

	public TPDAdmithwOutput runAdmithwDoItAll() {
		return null;
	}

	public TPDCheckHwConfig checkHwConfig(String... args) {
		// Always reports NORMAL with empty output, whatever args are passed.
		TPDCheckHwConfig out = new TPDCheckHwConfig();
		out.setOutput("");
		out.setOverallState(TPDOverallState.NORMAL);
		return out;
	}

	/**
	 * Every set-net, date and timezone call below is a stub that changes nothing and returns null.
	 */
	public String setnetStartAddress(TPDSetNetStartParam startParam) throws TPDOperationException {
		return null;
	}

	public String setnetFinish() throws TPDOperationException {
		return null;
	}

	public String setnetAbort() throws TPDOperationException {
		return null;
	}

	public String setnetRemoveAddress(String ipAddress) throws TPDException {
		return null;
	}

	public String setnetStartGateway(String gatewayAddress) throws TPDOperationException {
		return null;
	}

	public String setnetDnsAppend(String ipAddress) throws TPDOperationException {
		return null;
	}

	public String setnetDnsClear() throws TPDOperationException {
		return null;
	}

	public String setnetNtpAppend(String ipAddress, boolean validateAddress) throws TPDOperationException {
		return null;
	}

	public String setnetNtpClear() throws TPDOperationException {
		return null;
	}

	public String setDateTime(String date) throws TPDOperationException {
		return null;
	}

	public String setDateTimezone(String timezone) throws TPDOperationException {
		return null;
	}

	public String checkEKMConfig() {
		TPDStorageArray array = getArray();
		if (array != null) {
			// The version gate comes first, so older arrays get the "not supported" message even
			// when EKM is configured.
			boolean supportedCheckEkmVer = array.getVersion()
					.greaterThanEquals(TPDSysEncryptionStatus.DAR_ENCRYPTION_CHECKEKM_MIN_VERSION);
			if (!supportedCheckEkmVer) {
				return "controlencryption checkekm not supported. Version "
						+ TPDSysEncryptionStatus.DAR_ENCRYPTION_CHECKEKM_MIN_VERSION.toString() + " required";
			}
			try {
				// A null status and missing or empty EKM server names both count as unconfigured.
				if (getEncryptionStatus() == null || !StringUtils.isNotEmpty(getEncryptionStatus().getEKMServerNames()))
					return "Error: No EKM configured.";
				return "EKM settings are correct.";
			} catch (TPDException e) {
				return "Mimicker checkEKMConfig: Unexpected exception from getEncryptionStatus()";
			}
		}
		// Reached when getArray() returns null.
		return "checkEKMConfig: array not found";
	}

	public void setEKMConfig(TPDSysEncryptionStatus encryptStatus) throws TPDException {
		// Only the four EKM server fields are copied onto the existing status, and every other
		// field keeps its value. When no status exists yet, nothing is stored.
		TPDSysEncryptionStatus currentEncryptionStatus = config.getEncryptionStatus();
		if (currentEncryptionStatus != null) {
			currentEncryptionStatus.setEkmServerPasswd(encryptStatus.getEkmServerPasswd());
			currentEncryptionStatus.setEkmServerPort(encryptStatus.getEkmServerPort());
			currentEncryptionStatus.setEkmServerUser(encryptStatus.getEkmServerUser());
			currentEncryptionStatus.setEKMServerNames(encryptStatus.getEKMServerNames());
			config.setEncryptionStatus(currentEncryptionStatus);
		}
	}

	/**
	 * Only changed through setCrashed; no method shown here acts on it.
	 */
	private boolean crashed = false;
	
	/**
	 * Each mimicker connector keeps its own Configuration. The cross-array lookups reach other
	 * arrays only through the factory's mimicker map.
	 */
	protected final Configuration config;

}
