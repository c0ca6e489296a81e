/*
 * Simulates importing one volume onto a destination array on a background thread, advancing a
 * task's progress from 0 to 90 while building a new immutable volume from the original one.
 * startImportVolume creates and prioritises the task, then starts a thread whose run calls
 * importVolumeTask. For consistency-group imports, a static map shared by all instances counts the
 * members of each volume set still importing: addVvSet registers the count, completeImportVolume
 * decrements it, and waitForConsistencyComplete waits up to 60 seconds for the entry to disappear.
 * Step 5 removes the volume's set memberships, VLUNs and the volume itself on the source mimicker,
 * depending on that array's version. The task is then fired with its outcome and the rebuilt
 * volume replaces the old one in the shared list.
 */
package com.hp.tpd.mimicker.data;

import com.hp.tpd.mimicker.comm.TPDMimickerConnector;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.test.helpers.FederationTestHelper;
import com.zennoro.inform.api.definition.operation.task.TPDSetTaskDef;
import com.zennoro.inform.api.internal.util.TPDPollExecutorUtil;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.TPDConnectorFactory;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.TPDVersion;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.base.op.TPDBaseXlatOpID;
import com.zennoro.inform.data.base.op.TPDOpXlatType;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.layout.TPDVolumeLdMap;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.data.objset.op.TPDObjectSetOp;
import com.zennoro.inform.data.objset.op.TPDSetObjectSet;
import com.zennoro.inform.data.opdef.TPDParamXlatList;
import com.zennoro.inform.data.pm.op.TPDPMOperation;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.TPDVolumePolicy;
import com.zennoro.inform.data.provisioning.op.TPDRemoveVlun;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.util.TPDCalculateUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

@SuppressWarnings("unchecked")
public class MimickerImportVolumeTask implements  Runnable {
	
	private TPDPMOperation operation = null;
	private TPDVolume volume = null;
	private List<TPDVolume> volumes = null;
	private TPDObjectSet vvSet = null;
	private	TPDCpg userCpg = null;
	private	TPDCpg snapCpg = null;	
	private	Map<String, TPDVolumeLdMap> vvLdMap;
	private List<TPDLd> lds;
	private List<TPDSystemDisk> disks;
	private Configuration.DataTrackerInfo dataTrackerInfo;
	private List<TPDArrayTask> tasks;
	private String userName;
	
	/**
	 * Guards vvSetMap, which every import task reads and writes from its own thread.
	 */
	private static ReadWriteLock vvSetMapLock = new ReentrantReadWriteLock();
	/**
	 * Maps a volume set ID to the number of its members whose import has not yet completed.
	 */
	private static Map<Long, Integer> vvSetMap = new HashMap<>();
	private static Logger logger = Logger.getLogger(MimickerImportVolumeTask.class);
	/**
	 * Stays null until startImportVolume creates it.
	 */
	private TPDArrayTask task;
	private boolean isSalesDemo;

	/**
	 * Volumes whose WWN is listed here get one extra random sleep and a call to the test helper's
	 * error-injection check before step 1; a TPDException from that path marks the task as failed.
	 */
	private static List<BigInteger> errorInjectionVolumeList = new ArrayList<>();

	public static void addVolumeForErrorInjection(BigInteger volWwn) {
		errorInjectionVolumeList.add(volWwn);
	}

	/**
	 * Only stores the arguments; no task exists until startImportVolume runs.
	 */
	MimickerImportVolumeTask (
			TPDPMOperation operation,
			TPDVolume volume, 
			List<TPDVolume> volumes, 
			TPDObjectSet vvSet,
			TPDCpg userCpg, 
			TPDCpg snapCpg, 
			List<TPDLd> lds, 
			Map<String, TPDVolumeLdMap> vvLdMap,
			Configuration.DataTrackerInfo dataTrackerInfo, 
			List<TPDArrayTask> tasks,
			String userName, 
			List<TPDSystemDisk> disks,
			boolean isSalesDemo
		) 
	{
		this.operation = operation;
		this.volume = volume;
		this.volumes = volumes;		
		this.vvSet = vvSet;
		this.userCpg = userCpg;
		this.snapCpg = snapCpg;
		this.lds = lds;
		this.vvLdMap = vvLdMap;
		this.dataTrackerInfo = dataTrackerInfo;
		this.tasks = tasks;
		this.userName = userName;
		this.disks = disks;
		this.task = null;
		this.isSalesDemo = isSalesDemo;
	}

	/**
	 * Must run before the thread does its work, because importVolumeTask dereferences task; a
	 * failure to set the priority is only logged and the import still starts.
	 */
	public void startImportVolume() throws TPDOperationException {
		task = MimickerArrayTaskFactory.createTask(volume.getName(), "import_vv", operation.getDstArray().getArrayUID(), tasks, dataTrackerInfo, userName);
		TPDOpXlatType xtPriority = getXlatTypePriority(operation.getPriority());
		try {
			MimickerArrayTaskFactory.setTask(new TPDBaseXlatOpID(task.getID(), xtPriority), tasks);
		} catch (TPDException e) {
			logger.warn("*** setting priority for importvv task is unsuccessful for volume " + volume.getName());			
		}
		// start a thread to do the import.
		new Thread(this).start();		
	}
	
	/**
	 * A TPDException from the import is swallowed here, so the thread ends without any report.
	 */
	@Override
	public void run() {
		try {
			importVolumeTask();
		} catch (TPDException e) {
		}
	}
	
	/**
	 * Returns -1 before startImportVolume has created the task.
	 */
	public long getID() {
		if (task == null) return -1;		
		return task.getID();
	}
	
	/**
	 * A null or unrecognised priority becomes "med", so "urgent" is treated as "med". The result
	 * is the allowed value whose short description matches, or null when the allowed list is
	 * missing or empty or nothing matches.
	 */
	private TPDOpXlatType getXlatTypePriority(String priority) {
		if ((priority == null) || (!priority.equals("high") && !priority.equals("low")))
			priority = "med";
		
		TPDParamXlatList xlatList = (TPDParamXlatList)TPDSetTaskDef.PRIORITY.getAllowedValues(operation.getDstArrayUID());
		if (xlatList == null) return null;

		List<TPDOpXlatType> priorities = xlatList.getValues();
		if ((priorities == null) || priorities.isEmpty())
			return null;
		
		for (TPDOpXlatType pri : priorities) {
			if (priority.equals(pri.getShortDescription())) {
				return pri;
			}
		}
		
		return null;
	}
	
	private void importVolumeTask() throws TPDException {
		boolean taskSuccess = true;
		addVvSet();
		// Progress runs on a 0 to 100 scale; the steps below set 20, 40, 60, 80 and 90.
		task.setMaxStep(100);
		task.setStep(0);
		// Each random sleep lasts up to this many milliseconds; outside sales demos a total of
		// 1,000,000,000 gives 2000 ms, so five steps take at most about 10 s.
		long maxSleepTime = isSalesDemo ? 30000 : volume.getVirtualSpace().getTotal() / 500000; 
		TPDVolume.Builder volumeBuilder = TPDVolume.newBuilder(volume);
		try {

			if (errorInjectionVolumeList.contains(volume.getWWN())) {
				randomSleep(maxSleepTime);
				FederationTestHelper.checkImportVvTaskErrorInjection(volume.getWWN());
			}
			volumeBuilder.setUserCpgID(userCpg.getID());
			volumeBuilder.setUserCpgName(userCpg.getName());
			
			// step 1:
			randomSleep(maxSleepTime);
			task.setStep(20);
			TPDPollExecutorUtil.executePoll(volume.getArrayUID(), TPDEventComponentType.TASK);
				
			// With a snapshot CPG the volume gets a copy CPG; without one, snapshots are disabled.
			if (snapCpg != null) {
				volumeBuilder.setMultiSpace(true);
				volumeBuilder.setCopyCpgName(snapCpg.getName());
				volumeBuilder.setCopyCpgID(snapCpg.getID());
			} else {
				volumeBuilder.setSnapDisabled(true);
			}

			// step 2:
			randomSleep(maxSleepTime);
			task.setStep(40);
			TPDPollExecutorUtil.executePoll(volume.getArrayUID(), TPDEventComponentType.TASK);

			MimickerVolumeFactory.setDomain(snapCpg, userCpg, volumeBuilder);
			
			// step 3:
			randomSleep(maxSleepTime);
			task.setStep(60);
			TPDPollExecutorUtil.executePoll(volume.getArrayUID(), TPDEventComponentType.TASK);
			// Thin provisioning also turns on zero detect; TDVV sets the TDVV flag instead, and
			// both allocate thin space, while any other case allocates thick space.
			if (operation.isThinProvision()) {
	            volumeBuilder.setPolicy(TPDVolumePolicy.newBuilder(volume.getPolicy()).setZeroDetect(true).build());
	            volumeBuilder.setBaseTP(true);
	            volumeBuilder.setSnapDynamic(true);
	            MimickerVolumeFactory.allocateThin(volumeBuilder, volume.getVirtualSpace().getTotal(), userCpg, snapCpg, lds, vvLdMap, disks);
	        } 
			else if (operation.isTdvvProvision()) {
	            volumeBuilder.setBaseTP(true);
	            volumeBuilder.setTdvv(true);
	            volumeBuilder.setSnapDynamic(true);
	            MimickerVolumeFactory.allocateThin(volumeBuilder, volume.getVirtualSpace().getTotal(), userCpg, snapCpg, lds, vvLdMap, disks);
	        } 
			else {
	        	MimickerVolumeFactory.allocateThick(volumeBuilder, volume.getVirtualSpace().getTotal(), userCpg, snapCpg, lds, vvLdMap, disks);
	        }
			if (operation.getCompression()) volumeBuilder.setTpvvCompr("yes");
				
			// step 4:
			randomSleep(maxSleepTime);
			task.setStep(80);
			TPDPollExecutorUtil.executePoll(volume.getArrayUID(), TPDEventComponentType.TASK);

			volumeBuilder.setUserLdSettings(userCpg.getSDLdSettings());
			volumeBuilder.setAdminLdSettings(userCpg.getSALdSettings());
				
			// step 5:
			randomSleep(maxSleepTime);
			// Step 5 acts on the source array, so a TPDException here leaves progress at 80 and
			// marks the task failed.
			cleanupSourceVolume(operation.isSourceVolumeCleanup());
			task.setStep(90);
		} catch (TPDException e) {
			taskSuccess = false;
		}

		// Decrementing before waiting lets the last member of a set remove the entry, which
		// releases every member waiting on it.
		completeImportVolume();
		TPDPollExecutorUtil.executePoll(volume.getArrayUID(), TPDEventComponentType.TASK);
		waitForConsistencyComplete();
		// Peer is set only when the import failed.
		volumeBuilder.setPeer(!taskSuccess);
		// The old reference is kept so replaceImmutableObject can find it in volumes.
		TPDVolume oldVolume = volume;
		volume = volumeBuilder.build();
		MimickerArrayTaskFactory.fireTask(task.getID(), tasks, taskSuccess);
		logger.info("*** importvv task is complete for " + volume.getName());
		// Progress is reset after the task has been fired.
		task.setStep(0);
		task.setMaxStep(0);
		TPDPollExecutorUtil.executePoll(volume.getArrayUID(), TPDEventComponentType.TASK);
		// and a volume info update
		TPDEventComponentType compTypes[] = new TPDEventComponentType[] { TPDEventComponentType.VOLUME, TPDEventComponentType.LOGICAL_DISK, TPDEventComponentType.SYSTEM_DISK, TPDEventComponentType.CAPACITY };
		// Refreshes the volume, logical disk, system disk and capacity data changed by the
		// allocation.
		TPDPollExecutorUtil.executePoll(volume.getArrayUID(), compTypes, 0);
		ConfigUtil.replaceImmutableObject(oldVolume, volume, volumes);
	}
	
	/**
	 * Sleeps for a uniform random time in [0, maxSleepTime); a maximum of 0 means no wait, and an
	 * interrupt only cuts the sleep short.
	 */
	private void randomSleep(long maxSleepTime) {
		long sleepTime = (long) (Math.random() * maxSleepTime);
		try {
			Thread.sleep(sleepTime);
		} catch (InterruptedException e) {

		}
	}
	
	/**
	 * Registers the count only when the set is absent, so the first member records the full count
	 * and later members do not reset it; for example, a set of 3 stores 3.
	 */
	private void addVvSet() {
		if (!operation.isConsistencyGroup() || vvSet == null) return;

		vvSetMapLock.writeLock().lock();		
		try {
			if (!vvSetMap.containsKey(vvSet.getID())) {
				vvSetMap.put(vvSet.getID(), vvSet.getMemberCount());
			}						
		} finally {
			vvSetMapLock.writeLock().unlock();
		}
	}
	
	private void comVvSet() {
		if (!operation.isConsistencyGroup() || vvSet == null) return;

		vvSetMapLock.writeLock().lock();		
		try {
			if (!vvSetMap.containsKey(vvSet.getID())) {
				vvSetMap.put(vvSet.getID(), vvSet.getMemberCount());
			}						
		} finally {
			vvSetMapLock.writeLock().unlock();
		}
	}

	/**
	 * With 3 members the count goes 3 → 2 → 1 → removed. A missing entry counts as 0, drops to -1
	 * and is removed.
	 */
	private void completeImportVolume() {
		if (!operation.isConsistencyGroup() || vvSet == null) return;
		
		vvSetMapLock.writeLock().lock();
		
		try {
			int memberCount = (vvSetMap.get(vvSet.getID()) == null) ? 0 : vvSetMap.get(vvSet.getID());
			memberCount--;
			
			if (memberCount > 0) {
				vvSetMap.put(vvSet.getID(), memberCount);
			} else {
				vvSetMap.remove(vvSet.getID());
			}
		} finally {
			vvSetMapLock.writeLock().unlock();
		}
	}
	
	/**
	 * Checks every 500 ms and returns as soon as the set's entry is gone, or after 60 s; an
	 * interrupt only ends the current sleep early.
	 */
	private void waitForConsistencyComplete() {
		if (!operation.isConsistencyGroup() || vvSet == null) return;

		Long timeout = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < timeout) {
			vvSetMapLock.readLock().lock();
			try {
				Integer i = vvSetMap.get(vvSet.getID());
				if (i == null) {
					break;
				}
				Thread.sleep(500);
			} catch (InterruptedException e) {
			} finally {
				vvSetMapLock.readLock().unlock();
			}
		}
	}

    /**
     * Arrays older than 3.1.3 get no cleanup. Arrays older than 3.2.2 only lose the VLUNs whose
     * host name equals the volume's array UID. Newer arrays, when cleanup is requested, lose the
     * volume's set memberships, all of its VLUNs and the volume itself.
     */
    private void cleanupSourceVolume(boolean cleanupSrcItem) throws TPDException {
    	TPDConnector srcConn = getConnector(operation.getSrcArrayUID());
		if (srcConn == null) return;
		
		TPDVersion version = srcConn.getVersion();
		if (version == null || version.lessThan(TPDCalculateUtil.makeTpdVersion("3.1.3")))
			return;
		
		if (version.lessThan(TPDCalculateUtil.makeTpdVersion("3.2.2")))
			cleanupSrcItem = false;
		
		TPDVolume srcVolume = getSourceVolume(srcConn);
		if (srcVolume == null) return;
		
		String volName = srcVolume.getName();
		if (cleanupSrcItem) {
			// remove the vv from its sets.
			List<String> setNames = volume.getSetNames();
			TPDOpXlatType.Builder bb = TPDOpXlatType.newBuilder();
			TPDOpXlatType vvSetType = bb.setId(new BigInteger("" + TPDObjectSetType.VOLUME.getStateValue())).setDescription("Virtual Volume").setShortDescription("vv").build();
			// Set names come from the imported volume, not from the source volume found above.
			List<TPDObjectSet> objSets = getObjectSetByNames(srcConn, volume.getSetNames());
			for (TPDObjectSet objSet : objSets) {
				// Only volume-type sets are modified, with the volume name passed as the
				// single-member array.
				if (objSet.getType() != TPDObjectSetType.VOLUME) continue;
				srcConn.modifyObjectSet(new TPDSetObjectSet(objSet.getName(), vvSetType, null, null, null, new String[] {volName}));
				// check whether the objectSet is empty 
				TPDObjectSet modifiedSet = getObjectSetByName(srcConn, objSet.getName());
				if (modifiedSet != null && modifiedSet.getMemberCount() == 0) {
					srcConn.removeObjectSet(new TPDObjectSetOp(objSet.getName(), vvSetType));
				}
			}
		}
		// remove vluns
		List<TPDVlun> vluns = null;
		if (cleanupSrcItem) {
			vluns = getVluns(srcConn, volName, null);
		} else {
			vluns = getVluns(srcConn, volName, volume.getArrayUID());
		}
		for (TPDVlun vlun : vluns) {
			srcConn.removeVLUN(new TPDRemoveVlun(vlun, false));
		}
		
		if (cleanupSrcItem) {
			// remove the vv.
			srcConn.removeVolume(new TPDBaseOp(volName));
		}
    }

	/**
	 * Matches on WWN because the source and imported volumes share it; returns null when nothing
	 * matches.
	 */
	private TPDVolume getSourceVolume(TPDConnector conn) {
		List<TPDVolume> srcVolumes = conn.getVolumes();
		if (srcVolumes == null || srcVolumes.isEmpty()) return null;

		for (TPDVolume vol : srcVolumes) {
			if (vol.getWWN().equals(volume.getWWN())) {
				return vol;
			}
		}
		return null;
	}

	@SuppressWarnings("rawtypes")
	private List<TPDObjectSet> getObjectSetByNames(TPDConnector conn, List<String> setNames) {
		if (setNames == null || setNames.isEmpty()) return Collections.emptyList();
		List<TPDObjectSet> objSets = (List<TPDObjectSet>)conn.getObjSets();
		if (objSets == null || objSets.isEmpty()) return Collections.emptyList();
		
		List<TPDObjectSet> sets = new ArrayList<>();
		for (TPDObjectSet objSet : objSets) {
			if (setNames.contains(objSet.getName())) {
				sets.add(objSet);
			}
		}

		return sets;
	}
	
	@SuppressWarnings("rawtypes")
	private TPDObjectSet getObjectSetByName(TPDConnector conn, String setName) {
		if (setName == null || setName.isEmpty()) return null;

		List<TPDObjectSet> objSets = (List<TPDObjectSet>)conn.getObjSets();
		if (objSets == null || objSets.isEmpty()) return null;
		
		for (TPDObjectSet objSet : objSets) {
			if (setName.equals(objSet.getName())) {
				return objSet;
			}
		}

		return null;		
	}
	
	/**
	 * A null hostName matches any host. Duplicates are dropped by a key of ID and host, such as
	 * "5-hostA"; the result follows HashMap order.
	 */
	private List<TPDVlun> getVluns(TPDConnector conn, String volName, String hostName) {
		List<TPDVlun> allLuns = conn.getVluns(false);
		if (allLuns == null || allLuns.isEmpty()) return Collections.emptyList();
		
		Map<String, TPDVlun> vlunMap = new HashMap<>();
		for (TPDVlun vlun : allLuns) {
			if (volName.equals(vlun.getVolumeName()) && (hostName == null || hostName.equals(vlun.getHostName()))) {
				String key = String.format("%d-%s", vlun.getID(), vlun.getHostName());
				if (!vlunMap.containsKey(key)) {
					vlunMap.put(key, vlun);
				}
			}
		}
		return new ArrayList<TPDVlun>(vlunMap.values());
	}

	/**
	 * Scans the registered mimicker connectors for the one whose configuration's array UID
	 * matches; each value is cast to TPDMimickerConnector.
	 */
	private TPDConnector getConnector(String arrayUID) {
		if (arrayUID == null || arrayUID.isEmpty()) return null;

		for (TPDConnector connector : TPDConnectorFactory.mimickers.values()) {
			TPDMimickerConnector mimickerConn = (TPDMimickerConnector) connector;  
			Configuration configuration = mimickerConn == null ? null : mimickerConn.getConfig();
			if (configuration != null &&
					configuration.getArray() != null && 
					arrayUID.equals(configuration.getArray().getUID())) {
				return connector;
			}			
		}
		
		return null;
	}
}
