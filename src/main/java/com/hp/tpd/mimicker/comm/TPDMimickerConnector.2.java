package com.hp.tpd.mimicker.comm;

import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.data.MimickerArrayTaskFactory;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.data.ao.TPDAOConfiguration;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.TPDSysEncryptionStatus;
import com.zennoro.inform.data.array.op.TPDControlEncryptionMode;
import com.zennoro.inform.data.array.op.TPDLocateSys;
import com.zennoro.inform.data.array.op.TPDSetSys;
import com.zennoro.inform.data.array.op.TPDSysEncryptionGenerateKey;
import com.zennoro.inform.data.array.op.TPDSysEncryptionOp;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.event.TPDAlert;
import com.zennoro.inform.data.event.TPDEvent;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.layout.TPDVolumeChMap;
import com.zennoro.inform.data.layout.TPDVolumeLdMap;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.data.provisioning.TPDReservation;
import com.zennoro.inform.data.provisioning.TPDScsi2Reservation;
import com.zennoro.inform.data.provisioning.TPDScsi3Reservation;
import com.zennoro.inform.data.provisioning.TPDTemplate;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.rc.TPDRemoteCopyTarget;
import com.zennoro.inform.data.stats.TPDDiskStatsRecord;
import com.zennoro.inform.data.stats.TPDFCoEStatsRecord;
import com.zennoro.inform.data.stats.TPDIscsiSessionStatsRecord;
import com.zennoro.inform.data.stats.TPDIscsiStatsRecord;
import com.zennoro.inform.data.stats.TPDLdStatsRecord;
import com.zennoro.inform.data.stats.TPDNodeCmpStatsRecord;
import com.zennoro.inform.data.stats.TPDNodeCpuMemStatsRecord;
import com.zennoro.inform.data.stats.TPDNodeCpuStatsRecord;
import com.zennoro.inform.data.stats.TPDNodeLinksStatsRecord;
import com.zennoro.inform.data.stats.TPDNodeXcbQueue;
import com.zennoro.inform.data.stats.TPDPortStatsRecord;
import com.zennoro.inform.data.stats.TPDRCopyVolumeStatsRecord;
import com.zennoro.inform.data.stats.TPDRcipStatsRecord;
import com.zennoro.inform.data.stats.TPDRemoteCopyLinkStatsRecord;
import com.zennoro.inform.data.stats.TPDVlunStatsRecord;
import com.zennoro.inform.data.stats.TPDVolumeStatsRecord;
import com.zennoro.inform.data.stats.TPDVolumesCmpStatsRecord;
import com.zennoro.inform.data.stats.op.TPDRCopyVolumeStatsParams;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.task.TPDScheduleTask;
import com.zennoro.inform.data.user.TPDArrayUser;
import com.zennoro.inform.data.user.TPDDomain;
import com.zennoro.inform.data.user.TPDRbacRole;
import com.zennoro.inform.data.user.TPDUserConnection;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements TPDConnector by answering from an in-memory Configuration. Operations it does not
 * model either throw UnsupportedOperationException or return null.
 */
public class TPDMimickerConnector implements TPDConnector
{
	protected final Configuration config;   			
	private final TPDMimickerDataTranslatorFacade mimickerDataTranslatorFacade;

	@Override
	public List<TPDTemplate> getTemplates()
	{
		// When errorInjected is true for this key, the method returns null instead of data.
		// Several methods share one key: all three getTasks variants use "getTasks", the set
		// filters use "getObjSets", and getUserConnectionsDirectFromArray uses
		// "getUserConnections". Injecting one key therefore affects every method that shares it.
		if (errorInjected("getTemplates")) return null;
    	
		return ConfigUtil.<List<TPDTemplate>>safeDeepCopy(this.config.getTemplates());
	}

	public TPDVolumeLdMap getVvLdMap(String vvName) 
	{
		if (errorInjected("getVvLdMap")) return null;
    	
		try {
			// A lookup failure is printed and turned into null, so callers see the same result as
			// an injected error.
			return this.config.getVvLdMap(vvName);
		} catch (TPDOperationException e) {
			e.printStackTrace();
			return null;
		}
	}

	public TPDVolumeChMap getVvChMap(String vvName) 
	{
		throw new UnsupportedOperationException();
	}

	public List<TPDVolumeChMap> getVvChMap(List<String> vvNames) 
	{
		return null;
	}

	public TPDBaseObject getLdVvMap(String ldName) 
	{
		if (errorInjected("getLdVvMap")) return null;
    	
		return this.config.getLdVvMap(ldName);
	}

	public List<Long> getCpgLdMap(String cpgName) 
	{
		if (errorInjected("getCpgLdMap")) return null;
    	
		return this.config.getCpgLdMap(cpgName);
	}

	public List<TPDReservation> getScsiReservations() 
	{
		throw new UnsupportedOperationException();
	}

	public List<TPDScsi2Reservation> getScsi2Reservations() 
	{
		throw new UnsupportedOperationException();
	}

	public List<TPDScsi3Reservation> getScsi3Reservations() 
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public List<TPDDomain> getDomains() 
	{
		if (errorInjected("getDomains")) return null;
    	
		return ConfigUtil.<List<TPDDomain>>safeDeepCopy(this.config.getDomains());
	}

	public TPDBaseObject getDomain(String name) 
	{
		if (errorInjected("getDomain")) return null;
    	
		return ConfigUtil.<TPDDomain>safeDeepCopy(
				this.config.getDomain(name));
	}

	@Override
	public List<TPDArrayUser> getUsers() 
	{
		if (errorInjected("getUsers")) return null;
    	
		return ConfigUtil.<List<TPDArrayUser>>safeDeepCopy(
				this.config.getUsers());
	}

	/**
	 * Delegates to getUsers, so it shares the "getUsers" injection key and returns the same data.
	 */
	public List<TPDArrayUser> getCachedArrayUsers() 
	{
		return getUsers();
	}

	public TPDArrayUser getUser(String name) 
	{
		if (errorInjected("getUser")) return null;
    	
		return ConfigUtil.<TPDArrayUser>safeDeepCopy(this.config.getUserByName(name));
	}

	@Override
	public List<TPDUserConnection> getUserConnectionsDirectFromArray() 
	{
		if (errorInjected("getUserConnections")) return null;
    	
		return ConfigUtil.<List<TPDUserConnection>>safeDeepCopy(
				this.config.getUserConnections());
	}

	/**
	 * Delegates to the direct call, so it shares the "getUserConnections" injection key.
	 */
	public List<TPDUserConnection> getCachedUserConnections() 
	{
		return getUserConnectionsDirectFromArray();
	}

	public List<TPDRbacRole> getRbacRoles() {
		if (errorInjected("getRbacRoles")) return null;
    	
		return this.config.getRbacRoles();
	}

	@Override
	public List<TPDAlert> getAlerts() 
	{
		if (errorInjected("getAlerts")) return null;
    	
		return ConfigUtil.<List<TPDAlert>>safeDeepCopy(this.config.getAlerts());
	}

	public List<TPDAlert> getServiceAlerts() 
	{
		return null;
	}

	@Override
	public List<TPDEvent> getLastEvents(int seconds) 
	{
		if (errorInjected("getLastEvents")) return null;
    	
		return ConfigUtil.<List<TPDEvent>>safeDeepCopy(this.config.getLastEvents(seconds));
	}

	public List<TPDEvent> getEvents(Calendar start, Calendar end, int max) 
	{
		if (errorInjected("getEvents")) return null;
    	
		return ConfigUtil.<List<TPDEvent>>safeDeepCopy(
				this.config.getEvents(start, end, max));
	}

	public List<TPDPortStatsRecord> getPortsStats() 
	{
		return this.config.getPortStats();
	}

	public TPDPortStatsRecord getPortStats(TPDLpid lpid) 
	{
		return this.config.getPortStats(lpid);
	}

	public List<TPDPortStatsRecord> getPeerPortStats() 
	{
		if (errorInjected("getPeerPortStats")) return null;
    	
		return this.config.getPeerPortStats();
	}
	
	public List<TPDRcipStatsRecord> getRcipPortsStats() 
	{
		return this.config.getRcipPortStats();
	}

	public List<TPDRcipStatsRecord> getFsPortsStats() 
	{
		return this.config.getFsPortStats();
	}

	public TPDRcipStatsRecord getRcipPortStats(TPDLpid lpid) 
	{
		return this.config.getRcipPortStats(lpid);
	}

	public TPDRcipStatsRecord getFsPortStats(TPDLpid lpid) 
	{
		return this.config.getFsPortStats(lpid);
	}

	public List<TPDDiskStatsRecord> getDisksStats() 
	{
		if (errorInjected("getDisksStats")) return null;
    	
		return this.config.getDisksStats();
	}

	public TPDDiskStatsRecord getDiskStats(long diskID) 
	{
		if (errorInjected("getDiskStats")) return null;
    	
		return this.config.getDiskStats(diskID);
	}

	@Override
	public List<TPDVolumeStatsRecord> getVolumesStats() 
	{
		if (errorInjected("getVolumesStats")) return null;
    	
		return this.config.getVolStats();
	}

	public TPDVolumeStatsRecord getVolumeStats(String volName) 
	{
		if (errorInjected("getVolumeStats")) return null;
    	
		// The injection check runs first, so a null name is rejected only when no error is
		// injected.
		if (volName == null)
		{
			throw new InvalidParameterException();
		}
		// Returns the first record whose name matches exactly, or null when none matches.
		for (TPDVolumeStatsRecord volStat : this.config.getVolStats())
		{
			if (volName.equals(volStat.getName()))
			{
				return volStat;
			}
		}
		return null;
	}

	public List<TPDLdStatsRecord> getLdsStats() 
	{
		if (errorInjected("getLdsStats")) return null;
    	
		return this.config.getLdsStats();
	}

	public TPDLdStatsRecord getLdStats(String ldName) 
	{
		if (errorInjected("getLdStats")) return null;
    	
		return this.config.getLdStats(ldName);
	}

	public List<TPDVlunStatsRecord> getVlunsStats() 
	{
		if (errorInjected("getVlunsStats")) return null;
    	
		return this.config.getVlunsStats();
	}

	public TPDVlunStatsRecord getVlunStats(final TPDLpid lpid, final String hostName,
			final String volumeName) 
	{
		if (errorInjected("getVlunStats")) return null;
    	
		return this.config.getVlunStats(lpid, hostName, volumeName);
	}

	public List<TPDNodeLinksStatsRecord> getNodesLinksStats() 
	{
		throw new UnsupportedOperationException();
	}

	public List<TPDNodeXcbQueue> getXcbQueue(long nodeID) 
	{
		throw new UnsupportedOperationException();
	}

	public List<TPDVolumesCmpStatsRecord> getVolumesCmpStats() 
	{
		if (errorInjected("getVolumesCmpStats")) return null;
    	
		return this.config.getVolumesCmpStats();
	}

	public TPDVolumesCmpStatsRecord getVolumeCmpStats(String volName) 
	{
		if (errorInjected("getVolumeCmpStats")) return null;
    	
		return this.config.getVolumeCmpStats(volName);
	}

	@Override
	public List<TPDNodeCmpStatsRecord> getNodesCmpStats() 
	{
		if (errorInjected("getNodesCmpStats")) return null;
    	
		return this.config.getNodesCmpStats();
	}
	
	@Override
	public List<TPDNodeCpuStatsRecord> getNodesCpuStats() 
	{
		if (errorInjected("getNodesCpuStats")) return null;
    	
		return this.config.getNodesCpuStats();
	}
	
	@Override
	public List<TPDNodeCpuMemStatsRecord> getNodesCpuMemoryStats() 
	{
		if (errorInjected("getNodesCpuMemoryStats")) return null;
    	
		return this.config.getNodesCpuMemoryStats();
	}
	
	@Override
	public List<TPDArrayTask> getTasks() 
	{
		if (errorInjected("getTasks")) return null;
    	
		return ConfigUtil.<List<TPDArrayTask>>safeDeepCopy(
				this.config.getTasks());
	}

	public List<TPDArrayTask> getTasks(long hours) 
	{
		if (errorInjected("getTasks")) return null;
    	
		return ConfigUtil.<List<TPDArrayTask>>safeDeepCopy(
				this.config.getTasks(hours));
	}

	public List<TPDArrayTask> getTasksIncludeSystem(long hours) 
	{
		if (errorInjected("getTasks")) return null;
    	
		return ConfigUtil.<List<TPDArrayTask>>safeDeepCopy(
				this.config.getTasks(hours));
	}

	public String getTaskDetails(long id) 
	{
		if (errorInjected("getTaskDetails")) return null;
    	
		// Zero is accepted; only negative IDs are rejected.
		if (id < 0)
		{
			throw new InvalidParameterException();
		}
		return this.config.getTaskDetails(id);
	}

	public TPDArrayTask getTask(long id) {
		if (errorInjected("getTask")) return null;
    	
		if (id < 0)
		{
			throw new InvalidParameterException();
		}
		return this.config.getTask(id);
	}

	@Override
	public List<TPDScheduleTask> getScheduleTasks() 
	{
		if (errorInjected("getScheduleTasks")) return null;
    	
		return ConfigUtil.<List<TPDScheduleTask>>safeDeepCopy(this.config.getScheduleTasks());
	}

	@Override
	public List<String> getScheduleCommands() 
	{
		if (errorInjected("getScheduleCommands")) return null;

		// Scheduler commands come from the facade's tracker, not from the configuration.
		return this.mimickerDataTranslatorFacade.getTclAuthDataTracker().getSchedulerOperations();
	}

	@Override
	public TPDRemoteCopy getRemoteCopy() 
	{
		if (errorInjected("getRemoteCopy")) return null;
    	
		return ConfigUtil.<TPDRemoteCopy>safeDeepCopy(this.config.getRemoteCopy());
	}

	public List<TPDRemoteCopyTarget> getRemoteCopyTargets() 
	{
		if (errorInjected("getRemoteCopyTargets")) return null;
    	
		// Returns null when no remote copy is configured.
		return (this.config.getRemoteCopy() == null) ?
				null :
					ConfigUtil.<List<TPDRemoteCopyTarget>>safeDeepCopy(
							this.config.getRemoteCopy().getTargets());	
	}

	public List<TPDIscsiStatsRecord> getIscsiStats() 
	{
		if (errorInjected("getIscsiStats")) return null;
    	
		return this.config.getIscsiStats();
	}

	public TPDIscsiStatsRecord getIscsiStats(TPDLpid lpid) 
	{
		if (errorInjected("getIscsiStats")) return null;
    	
		return this.config.getIscsiStats(lpid);
	}
	
	@Override
	public List<TPDIscsiSessionStatsRecord> getIscsiSessionStats() 
	{
		if (errorInjected("getIscsiSessionStats")) return null;
    	
		return this.config.getIscsiSessionStats();
	}

	public List<TPDIscsiSessionStatsRecord> getIscsiSessionStats(TPDLpid lpid) 
	{
		throw new UnsupportedOperationException();
	}

	public TPDIscsiSessionStatsRecord getIscsiSessionStats(TPDLpid lpid, String iscsiName) 
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public List<TPDObjectSet> getObjSets() 
	{
		if (errorInjected("getObjSets")) return null;
    	
		return ConfigUtil.<List<TPDObjectSet>>safeDeepCopy(
				this.config.getObjSets());
	}

	public List<TPDObjectSet> getHostSets() 
	{
		if (errorInjected("getObjSets")) return null;
    	
		// Builds a fresh list of the HOST-type sets only. With no matches the result is an empty
		// list, not null.
		List<TPDObjectSet> sets = new ArrayList<TPDObjectSet>();
		this.config.getObjSets().forEach((objSet)-> {
			if (objSet.getType() == TPDObjectSetType.HOST)
			{
				sets.add(ConfigUtil.<TPDObjectSet>safeDeepCopy(objSet));
			}
		});
		return sets;
	}

	public List<TPDObjectSet> getVolumeSets() 
	{
		if (errorInjected("getObjSets")) return null;
    	
		List<TPDObjectSet> sets = new ArrayList<TPDObjectSet>();
		this.config.getObjSets().forEach((objSet)-> {
			if (objSet.getType() == TPDObjectSetType.VOLUME)
			{
				sets.add(ConfigUtil.<TPDObjectSet>safeDeepCopy(objSet));
			}
		});
		return sets;
	}

	public List<TPDObjectSet> getDomainSets() 
	{
		if (errorInjected("getObjSets")) return null;
    	
		List<TPDObjectSet> sets = new ArrayList<TPDObjectSet>();
		this.config.getObjSets().forEach((objSet)-> {
			if (objSet.getType() == TPDObjectSetType.DOMAIN) {
				sets.add(ConfigUtil.<TPDObjectSet>safeDeepCopy(objSet));
			}
		});
		return sets;
	}

	public TPDRemoteCopyLinkStatsRecord getRemoteCopyLinksStats() 
	{
		if (errorInjected("getRemoteCopyLinksStats")) return null;
    	
		return this.config.getRemoteCopyLinksStats();
	}

	public List<TPDRCopyVolumeStatsRecord> getRemoteCopyVolumesStats(TPDRCopyVolumeStatsParams params) 
	{
		if (errorInjected("getRemoteCopyVolumesStats")) return null;
    	
		return this.config.getRemoteCopyVolumesStats(params);
	}

	public List<TPDFCoEStatsRecord> getFCoEStats() 
	{
		if (errorInjected("getFCoEStats")) return null;
    	
		return this.config.getFCoEStats();
	}

	public TPDFCoEStatsRecord getFCoEStats(TPDLpid lpid) 
	{
		if (errorInjected("getFCoEStats")) return null;
    	
		return this.config.getFCoEStats(lpid);
	}

	@Override
	public List<TPDAOConfiguration> getAdaptiveOptimizationConfigs() 
	{
		if (errorInjected("getAdaptiveOptimizationConfigs")) return null;
    	
		return ConfigUtil.<List<TPDAOConfiguration>>safeDeepCopy(this.config.getAdaptiveOptimizationConfigs());
	}

	public Calendar getCurrentDate() throws TPDException 
	{
		// Uses the host clock, not any date held in the configuration.
		return Calendar.getInstance();
	}

	public void locateArray(TPDLocateSys locate) throws TPDException 
	{
		this.config.locateArray(locate);
		// Locating the array has no error injection. It polls system, node and cage at once so
		// their state is refreshed.
		executePollNow(
				TPDEventComponentType.SYSTEM,
				TPDEventComponentType.NODE,
				TPDEventComponentType.CAGE);
	}

	@Override
	public void setSystem(TPDSetSys setsys) throws TPDException 
	{
		// This method is void, so an injected error is raised as a TPDOperationException instead
		// of returning null.
		if (errorInjected("setSystem")) {
			throw new TPDOperationException("comm error");	
		}
		
		this.config.setSystem(setsys);
		executePollNow(
				TPDEventComponentType.SYSTEM);
	}

	/**
	 * Runs one step of the encryption workflow against the stored status. Start steps return the
	 * generated key text. Finish steps other than BACKUP_FINISH, and RESTORE, return the new task
	 * ID as a decimal string. BACKUP_FINISH returns null.
	 */
	public String controlEncryption(TPDSysEncryptionOp op) throws TPDException 
	{
		String result = null;
		boolean generateTask = false;

		// The license check runs before any status is read or changed, so an unlicensed array is
		// left untouched.
		if (!this.config.getArray().getLicense().isDAREncryptionEnabled()) {
			throw new TPDException("Not Licensed for DAR Encryption");
		}
		
		TPDSysEncryptionStatus encryptionStatus = this.config.getEncryptionStatus();
		TPDControlEncryptionMode encryptionMode = op.getOperation();

		// ENABLE_START is refused only when encryption is already on with "LKM". If it is on with
		// "EKM", the step goes ahead and switches the location. ENABLE_START_EKM works the same
		// way in reverse. Every other mode needs encryption to be enabled already.
		if (encryptionMode.equals(TPDControlEncryptionMode.ENABLE_START)) {
			//Verify encryption isn't already enabled:
			if (encryptionStatus.isEnabled() && encryptionStatus.getKeyLocation().equals("LKM")) {
				throw new TPDException("encryption already enabled for LKM");
			}
		} else if (encryptionMode.equals(TPDControlEncryptionMode.ENABLE_START_EKM)) {
			//Verify encryption isn't already enabled:
			if (encryptionStatus.isEnabled() && encryptionStatus.getKeyLocation().equals("EKM")) {
				throw new TPDException("encryption already enabled for EKM");
			}
		} else {
			//Verify something is enabled
			if (!encryptionStatus.isEnabled()) {
				throw new TPDException("encryption not enabled");
			}
		}
		
		switch (encryptionMode) {
			case ENABLE_START:
			case ENABLE_START_EKM:
			case REKEY_START:
			case BACKUP_START:
				// All four start modes require op to be a TPDSysEncryptionGenerateKey. Any other
				// op type fails this cast.
				String pw = ((TPDSysEncryptionGenerateKey)op).getPassword();
				// The password must be 6 to 31 characters long, inclusive. A null password gets
				// its own message.
				if (pw == null) {
					throw new TPDException("password between 6 and 31 characters required");
				} else if ((pw.length() < 6) || (pw.length() > 31)) {
					throw new TPDException("password must be between 6 and 31 characters");
				}
				// Clears the backup flag on every start step, which the finish checks below depend
				// on.
				encryptionStatus.setBackupSaved(false);
				
				if (encryptionMode.equals(TPDControlEncryptionMode.ENABLE_START)) {
					encryptionStatus.setEncryptionEnabled(true);
					encryptionStatus.setKeyLocation("LKM");	
				}
				if (encryptionMode.equals(TPDControlEncryptionMode.ENABLE_START_EKM)) {
					encryptionStatus.setEncryptionEnabled(true);
					encryptionStatus.setKeyLocation("EKM");
				}
				result = generateFakeEncryptionKey(this.config.getArray(), pw);
				break;
						
			case ENABLE_FINISH:
			case ENABLE_FINISH_EKM:
			case REKEY_FINISH:
			case BACKUP_FINISH:
				// Finish steps throw if the backup flag is already set, and set it otherwise. The
				// message is built from the mode name: "enable_finish" becomes "enable_start".
				if (encryptionStatus.IsBackupSaved()) {
					throw new TPDException(
						"backup not saved. " + encryptionMode.toString().toLowerCase().replace("finish", "start") +
						" must succeed before " + encryptionMode.toString().toLowerCase() + " is executed");
				}
				encryptionStatus.setBackupSaved(true);

				if (!encryptionMode.equals(TPDControlEncryptionMode.BACKUP_FINISH)) {
					generateTask = true;
				}
				break;
				
			case RESTORE:
				generateTask = true;
				break;
				
			default:
				throw new TPDException("unsupported TPDControlEncryptionMode: " +
						((encryptionMode == null) ? "null" : encryptionMode.toString().toLowerCase()));
		}
		
		if (generateTask) {
			// The task goes into the configuration's own task list and is fired at once. Its ID
			// replaces any earlier result.
			TPDArrayTask task = MimickerArrayTaskFactory.createTask("controlencryption " + encryptionMode.toString().toLowerCase(), 
					"system_task", this.config.getArray().getArrayUID(),
					this.config.getTasks(),
					this.config.getDataTrackerInfo(),
					this.config.getUserName());
			long taskId = task.getID();
			MimickerArrayTaskFactory.fireTask(taskId, this.config.getTasks(), true);
			result = Long.toString(taskId);
		}
		
		// These are exactly the modes that created a task, so TASK is polled along with SYSTEM.
		// The other modes changed only system status.
		if (encryptionMode.equals(TPDControlEncryptionMode.ENABLE_FINISH) ||
			encryptionMode.equals(TPDControlEncryptionMode.ENABLE_FINISH_EKM) ||
			encryptionMode.equals(TPDControlEncryptionMode.REKEY_FINISH) || 
			encryptionMode.equals(TPDControlEncryptionMode.RESTORE)) {
			executePollNow(
					TPDEventComponentType.TASK,
					TPDEventComponentType.SYSTEM);
		} else {
			executePollNow(
					TPDEventComponentType.SYSTEM);
		}
		
		return result;
	}
	
	/**
	 * Builds the key text by joining a fixed prefix, a serial field, the array UID and a password
	 * field. Any exception, including a null array, is rethrown as TPDException with the array
	 * name, or "null" when there is no array.
	 */
	private static String generateFakeEncryptionKey(TPDStorageArray array, String pw) throws TPDException {
		try {
			String backupVerAndState = "00040001   ";
			String arraySn = "1699576";
			// The serial is right-padded to 16 characters and the spaces are turned into zeros.
			// For serial "1234" this gives "1234000000000000". Spaces inside the serial also
			// become '0', and a serial longer than 16 characters is kept whole.
			String snField = String.format("%-16s", array.getSerialNumber()).replace(' ', '0').toLowerCase();
			String wwnField = array.getUID().toLowerCase();
			StringBuffer pwHexBuff = new StringBuffer();
			char[] chars = pw.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				// Each char is written as hex with no fixed width, so 'a' becomes "61". A char
				// below 0x10 gives one digit, and one above 0xff gives more than two.
				pwHexBuff.append(Integer.toHexString(chars[i]));
			}
			// Left-pads the hex with zeros to 32 characters. For "abcdef" the hex is
			// "616263646566" (12 digits), so 20 zeros come first. A 31-character password gives 62
			// digits, and %32s never truncates, so this field can be longer than 32.
			String pwField = String.format("%32s", pwHexBuff.toString()).replace(' ', '0').toLowerCase();
			
			String fakeKey = backupVerAndState + snField + wwnField + pwField;
			
			return fakeKey;
		} catch (Exception e) {
			String name = (array == null ? "null" : array.getName());
			throw new TPDException("Error generating fake encryption key for array: " + name, e);
		}
	}

	public TPDSysEncryptionStatus getEncryptionStatus() throws TPDException {
		return this.config.getEncryptionStatus();
	}

}
