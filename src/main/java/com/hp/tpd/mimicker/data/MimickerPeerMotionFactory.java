/*
 * Stores peer-motion key/value data in a two-level map, from object name to record key to encoded
 * record. Each record under a key root is held as the text KEY[VALUE] under the keys keyRoot0,
 * keyRoot1 and so on. The static helpers convert between that form and plain maps, and they change
 * the caller's objectKvmap in place. The same class simulates peer-motion volume work on the lists
 * it is given: it admits peer volumes on a destination, rejects WWNs that already exist, and
 * imports peer volumes through import tasks. It can also build an importvv command and run the
 * import later on a background executor.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.federation.op.TPDCreatePMSched;
import com.zennoro.inform.data.layout.TPDVolumeLdMap;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.pm.op.TPDPMOperation;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.TPDVolumePolicy;
import com.zennoro.inform.data.provisioning.TPDVolumeSpace;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.task.TPDScheduleTask;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

public class MimickerPeerMotionFactory extends MimickerAbstractFactory {

	// Delimiters used to encode values in Key/Values sets used for PeerMotion (KV Pairs)
	static final char KVP_VALUE_START_DELIM = '['; 
	static final char KVP_VALUE_END_DELIM = ']';

	/**
	 * Jackson type for the objectKvmap shape used by the static helpers below: object name mapped
	 * to record key mapped to the encoded record.
	 */
	private static final TypeReference TYPE_REFERENCE = new TypeReference<Map<String, Map<String, String>>>() {
	};

	@Override
	public TypeReference getTypeReference() {
		return TYPE_REFERENCE;
	}

	@Override
	public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) throws TPDException {
		return cliConnector.getAllKeyValuePairs("", "fed", 0);
	}

	/**
	 * Flattens every record under objName whose key starts with keyRoot into one plain map. When
	 * two records decode to the same key, whichever the HashMap visits last wins. A missing
	 * objName yields an empty map.
	 */
	protected static Map<String, String> getKeyValuePairs(String keyRoot, String objName, long objId, Map<String, Map<String, String>> objectKvmap) throws TPDException { 
		Map<String, String> inservKvps = objectKvmap.get(objName);
		Map<String, String> keyRootKvps = getInservKvpsOfKeyRoot(keyRoot, objId, inservKvps); 
		// convert to imc type: Map<String, String>
		return convertInservKvpsToKvps(keyRootKvps);
	}

	/**
	 * Unlike getKeyValuePairs, this keeps records apart: each raw record key maps to the one pair
	 * decoded from it. For example, vol0 -> "name[abc]" becomes vol0 -> {name=abc}. Records that
	 * decode to nothing are left out, such as empty text, no '[', no closing ']' or an empty key.
	 */
	protected static Map<String, Map<String, String>> getAllKeyValuePairs(String keyRoot, String objName, long objId, Map<String, Map<String, String>> objectKvmap) throws TPDException { 
		Map<String, String> inservKvps = objectKvmap.get(objName);
		
		// get KV Pairs for keyRoot
		Map<String, String> keyRootKvps = getInservKvpsOfKeyRoot(keyRoot, objId, inservKvps); 
		Map<String, Map<String, String>> allKVs = new HashMap<>();
		for (Map.Entry<String, String> entry : keyRootKvps.entrySet()) {
			String key = entry.getKey();
			// convert KV Pairs for each Data record to imc format : Map<String, String>
			Map<String, String> kvs = convertInservKvpToKvp(entry.getValue());
			if (! kvs.isEmpty()) {
				allKVs.put(key, kvs);
			}
		}
		return allKVs;
	}

	/**
	 * This is a plain prefix match copied into a new map, so callers can change the result without
	 * touching the stored map. A null input yields an empty map.
	 */
	private static Map<String, String> getInservKvpsOfKeyRoot(String keyRoot, long objId, Map<String, String> inservKvps) {
		Map<String, String> keyRootKvps = new HashMap<>();
		if (inservKvps != null) {
			for (String kvObj : inservKvps.keySet()) {
				if (kvObj.startsWith(keyRoot)) {
					keyRootKvps.put(kvObj, inservKvps.get(kvObj));
				}
			}
		}
		return keyRootKvps;
	}

	// True when recordKey is keyRoot followed only by a record counter.
	private static boolean isRecordOfKeyRoot(String recordKey, String keyRoot) {
		// With keyRoot "pm", "pm0" and "pm12" qualify, while "pm", "pmx" and "pm1a" do not. The
		// length check also keeps the empty suffix out.
		return recordKey.length() > keyRoot.length() && recordKey.startsWith(keyRoot)
				&& StringUtils.isNumeric(recordKey.substring(keyRoot.length()));
	}

	// Encode each pair as KEY[VALUE] under keys keyRoot0, keyRoot1, ...
	private static Map<String, String> convertKvpsToInservKvps(String keyRoot, Map<String, String> imcKvps) {
		// With keyRoot "pm", the input {a=1} becomes pm0 -> "a[1]". Indexes follow the HashMap
		// iteration order of imcKvps, so which pair gets which index is not fixed. Null or empty
		// input gives an empty map.
		Map<String, String> inservKvps = new HashMap<>();
		if (imcKvps != null && imcKvps.size() > 0) {
			int recordCount = 0;
			for (Map.Entry<String, String> imcKvp : imcKvps.entrySet()) {
				String key = keyRoot + Integer.toString(recordCount++);
				String val = imcKvp.getKey() + KVP_VALUE_START_DELIM + imcKvp.getValue() + KVP_VALUE_END_DELIM;
				inservKvps.put(key,  val);
			}
		}
		return inservKvps;
	}

	// Parse KV Pair encoded as KEY[VALUE]
	private static Map<String, String> convertInservKvpToKvp(String inservKvp) {
		Map<String, String> imcKvps = new HashMap<>();
		if (inservKvp != null && ! inservKvp.isEmpty()) {
			// parse the record and convert back to KEY, VALUE
			StringBuilder key = new StringBuilder();
			StringBuilder val = new StringBuilder();
			boolean parsingKey = true;
			
			// Scans once: characters before the first '[' form the key, and characters after it up
			// to the first ']' form the value. Text after that ']' is ignored. For example,
			// "size[10]x" gives size=10, while "size[10" gives nothing.
			for (int i = 0; i < inservKvp.length(); ++i) {
				char c = inservKvp.charAt(i);
				if (parsingKey) {
					if (c == KVP_VALUE_START_DELIM) {
						parsingKey = false;
						continue;
					}
					key.append(c);
				} else {
					if (c == KVP_VALUE_END_DELIM) {
						if (key.length() > 0) {
							imcKvps.put(key.toString(), val.toString());
						}
						break;
					}
					val.append(c);
				}
			}
		} else {
			// Null or empty input returns an immutable empty map, so callers must not add to it.
			return Collections.emptyMap();
		}
		return imcKvps;				
	}

	// Parse InServ Key Value Pair Strings to IMC Key/Value Pair Strings
	private static Map<String, String> convertInservKvpsToKvps(Map<String, String> inservKvps ) {
		// Decodes every record with the same rules as convertInservKvpToKvp and merges the results
		// into one mutable map; a later duplicate key overwrites an earlier one. The argument must
		// not be null, and every caller passes a map built by getInservKvpsOfKeyRoot.
		Map<String, String> imcKvps = new HashMap<>();
		if (inservKvps.size() > 0) {
			for (String data : inservKvps.values()) {
				// parse the record and convert back to KEY, VALUE
				StringBuilder key = new StringBuilder();
				StringBuilder val = new StringBuilder();

				boolean parsingKey = true;
				for (int i = 0; i < data.length(); ++i) {
					char c = data.charAt(i);
					if (parsingKey) {
						if (c == KVP_VALUE_START_DELIM) {
							parsingKey = false;
							continue;
						}
						key.append(c);
					} else {
						if (c == KVP_VALUE_END_DELIM) {
							if (key.length() > 0) {
								imcKvps.put(key.toString(), val.toString());
							}
							break;
						}
						val.append(c);
					}
				}
			}
		} 
		return imcKvps;
	}

	/**
	 * Encodes imcKvps as keyRoot0, keyRoot1, and so on, and adds them to objName's map, creating
	 * that map if it is absent. Keys with the same index are overwritten. Other existing keys
	 * under keyRoot are left as they are.
	 */
	protected static void createKvpMap(String keyRoot, Map<String, String> imcKvps, String objName, Map<String, Map<String, String>> objectKvmap) throws TPDException { 
		Map<String, String> inservKvps = objectKvmap.get(objName);
		Map<String, String> inservKvpsForNewKeyRoot = convertKvpsToInservKvps(keyRoot, imcKvps);
		if (inservKvps == null) {
			// create a mimicker entry for the object type if it doesn't exist
			objectKvmap.put(objName, inservKvpsForNewKeyRoot);
		} else {
			// add the new KV pairs for new keyRoot entry
			for (Map.Entry<String, String> entry : inservKvpsForNewKeyRoot.entrySet()) {
				inservKvps.put(entry.getKey(), entry.getValue());
			}
		}
	}

	/**
	 * Deletes by prefix, so keys that are keyRoot followed by any other text go as well. A missing
	 * objName does nothing. Removal runs through the iterator so the key set can shrink while it
	 * is being walked.
	 */
	protected static void removeKeyValuePairs(String keyRoot, String objName, long objId, Map<String, Map<String, String>> objectKvmap) throws TPDOperationException { 
		Map<String, String> inservKvps = objectKvmap.get(objName);
		if (inservKvps != null) {
			Iterator<String> iterator = inservKvps.keySet().iterator();
			while ( iterator.hasNext() ) { 
				String key = iterator.next();
				if ( key.startsWith(keyRoot) ) {
					iterator.remove();
			    } 
			}
		}
	}

	/**
	 * Adds or replaces one pair by rebuilding the whole keyRoot set: decode the numbered records,
	 * put the new pair, delete the old numbered records, then re-encode and renumber from 0. For
	 * example, pm0=a[1] and pm1=b[2] plus (a, 9) become two records holding a[9] and b[2] under
	 * pm0 and pm1.
	 */
	protected static void addKeyValuePair(String keyRoot, String objName, long objId, String key, String value, Map<String, Map<String, String>> objectKvmap) throws TPDException { 
		Map<String, String> inservKvps = objectKvmap.get(objName);
		if (inservKvps == null) {
			// create map, first KV pair in set
			inservKvps = new HashMap<>();
			objectKvmap.put(objName, inservKvps);
		}
		
		// Get KV Pairs for keyRoot
		Map<String, String> keyRootKvps = getInservKvpsOfKeyRoot(keyRoot, objId, inservKvps); 
		// Drops prefix matches that are not numbered records, such as "pmName" for keyRoot "pm".
		// These are neither decoded nor removed below, so they stay as they are.
		keyRootKvps.keySet().removeIf(k -> !isRecordOfKeyRoot(k, keyRoot));

		// Convert to Imc Format 
		Map<String, String> kVPs = convertInservKvpsToKvps(keyRootKvps);

		// add new KV to HashMap
		kVPs.put(key,  value); 

		// remove KV Pairs for keyRoot from KVM
		if (inservKvps != null) { 
			// The old numbered records must go before re-adding. Renumbering can move pairs
			// between indexes, and the new set is shorter when old records shared a key, so stale
			// indexes would otherwise remain.
			Iterator<String> iterator = inservKvps.keySet().iterator();
			while ( iterator.hasNext() ) { 
				String hashKey = iterator.next();
				if ( isRecordOfKeyRoot(hashKey, keyRoot) ) {
					iterator.remove();
			    } 
			}
		}
		
		// re-add modified KV pairs for keyRoot
		Map<String, String> inservKvpsForNewKvps = convertKvpsToInservKvps(keyRoot, kVPs);
		for (Map.Entry<String, String> entry : inservKvpsForNewKvps.entrySet()) {
			inservKvps.put(entry.getKey(), entry.getValue());
		}
	}

	/**
	 * For each name to migrate, builds a peer volume on the destination array's UID and appends it
	 * to destVolumes. The WWN comes from the operation's admit map and the user space from the
	 * source volume. Volumes are appended one at a time, so a failure partway through leaves the
	 * earlier ones in destVolumes.
	 */
	protected static void admitVolume(TPDPMOperation operation, List<TPDVolume> destVolumes, List<TPDVolume> srcVolumes) throws TPDOperationException {
			
		List<String> volList = operation.getVolumesToMigrate(); 
		Map<String, String> wwnsToAdmitMap = operation.getWwnsToAdmitMap();

		// dummy CPG
		TPDCpg cpg = new TPDCpg();
		cpg.setID(-1);
			 
		TPDVolumePolicy.Builder volPolicyBuilder = TPDVolumePolicy.newBuilder();
		volPolicyBuilder.setStaleSnapshot(true);
		volPolicyBuilder.setNoCache(true);
		
		TPDVolume.Builder tpdVolumeBuilder = null;
		
		for (String volName : volList) {
			
			// verify that the volume exists on src
			TPDVolume srcVolume = ConfigUtil.validateAndGetTPDBaseObjectByName(volName, srcVolumes);
			String volumeWwn = wwnsToAdmitMap.get(volName);
									 
			// The source volume's total virtual space is the size passed for the new volume.
			Long totalRawSpace = srcVolume .getVirtualSpace().getTotal();
			// give new volume a new Id
			tpdVolumeBuilder = MimickerVolumeFactory.createVolume(operation.getDstArray().getArrayUID(), -1, volName, totalRawSpace, cpg, cpg, volPolicyBuilder , destVolumes );
			setCommonAttributes(tpdVolumeBuilder, volumeWwn, srcVolume.getUserSpace());
			destVolumes.add(tpdVolumeBuilder.build());			
		}							
	} 

	/**
	 * Sets the fields shared by admitted volumes. Each is marked as a peer with the given WWN, has
	 * zero allocation limits and warnings, zeroed admin and snap space, and null set names and
	 * remote copy state. The source's user space is reused as given.
	 */
	private static void setCommonAttributes(TPDVolume.Builder volBuilder, String volumeWwn, TPDVolumeSpace userSpace) {
		volBuilder.setMasterNode(0); 
		volBuilder.setReplicantNode(1);
		volBuilder.setMultiSpace(false);
		volBuilder.setSnapDisabled(false);
		volBuilder.setPeer(true); 
		volBuilder.setWWN(volumeWwn);
		volBuilder.setAllocWarning(0);
		volBuilder.setAllocLimit(0);
		volBuilder.setAllocWarning2(0);
		volBuilder.setAllocLimit2(0);			
		volBuilder.setSectorsPerTrack(304);
		volBuilder.setHeadsPerCylinder(8);
		volBuilder.setVlunSectorSize(512);
		volBuilder.setPhysCopyInProgress(false);
		
		volBuilder.setAdminSpace(setVolumeSpace(0, 0));
		volBuilder.setSnapSpace(setVolumeSpace(0, 0));
		// use src size
		volBuilder.setUserSpace(userSpace);
		
		volBuilder.setSetNames(null); 
		volBuilder.setRemoteCopyState(null); 
	}
	
	/**
	 * Returns a space record with total and raw total as given, used equal to total, and all other
	 * counters zero. The casts through Object turn the setters' return values back into
	 * TPDVolumeSpace.Builder.
	 */
	private static TPDVolumeSpace setVolumeSpace (long volTotalSize, long volTotalRawSize) { 
		return ((TPDVolumeSpace.Builder)(Object) ((TPDVolumeSpace.Builder) (Object) TPDVolumeSpace.newBuilder().setTotal(volTotalSize)).setTotalRaw(volTotalRawSize)).setFree(0).setZones(0).setFreeZones(0)
				.setGrown(0).setReclaimed(0).setUsed(volTotalSize).build();
	}  

	/**
	 * Throws when any WWN in the admit map, parsed as a decimal BigInteger, equals a listed
	 * volume's WWN; otherwise it returns normally. A WWN string that is not a decimal number makes
	 * the BigInteger constructor throw NumberFormatException.
	 */
	protected static void getVVByWWN(TPDPMOperation operation, List<TPDVolume> volumes) throws TPDOperationException {
		Map<String, String> wwnsToAdmitMap = operation.getWwnsToAdmitMap();
		Iterator iterator = wwnsToAdmitMap.keySet().iterator();
		while ( iterator.hasNext() ) { 
			Object key = iterator.next();
			String wwn = wwnsToAdmitMap.get(key);
			BigInteger wrapWWN = new BigInteger(wwn);
			for (TPDVolume vol : volumes) {
				if (vol.getWWN().equals(wrapWWN)) {
					throw new TPDOperationException("Volume's wwn already exists.", 1); 
				}
			}
		} 
	} 

	/**
	 * Resolves the user CPG, the optional snap CPG and, for a consistency group, the volume set by
	 * id. It then starts one MimickerImportVolumeTask per volume to migrate. Each volume must
	 * exist and be a peer, and these checks run inside the loop, so volumes before a failing one
	 * are already started. Returns the last task id, or -1 for an empty list.
	 */
	protected static long importVolume(TPDPMOperation operation, List<TPDVolume> volumes, List<TPDObjectSet> objSets, List<TPDLd> lds, List<TPDCpg> cpgs,
			Map<String, TPDVolumeLdMap> vvLdMap, Configuration.DataTrackerInfo dataTrackerInfo, List<TPDArrayTask> tasks, String userName, List<TPDSystemDisk> disks, boolean isSalesDemo) throws TPDOperationException {

		String userCpgName = operation.getUserCPGName();
		String snapCpgName = operation.getSnapCPGName();
		TPDCpg snapCpg = null;
		
		TPDCpg userCpg = ConfigUtil.validateAndGetTPDBaseObjectByName(userCpgName, cpgs);
		// The snap CPG stays null when no name is given.
		if (StringUtils.isNotEmpty(snapCpgName)) {
			snapCpg = ConfigUtil.validateAndGetTPDBaseObjectByName(snapCpgName, cpgs);
		}
		TPDObjectSet vvSet = null;
		if (operation.isConsistencyGroup()) {
			vvSet = ConfigUtil.getTPDBaseObjectById(operation.getVvSetId(), objSets);
			if (vvSet == null) {
				throw new TPDOperationException("Consistency group doesn't exist", 1);  
			}
		}
		  
		long taskId = -1;
		for (String volName : operation.getVolumesToMigrate()) {
			// verify that the volume exists
			TPDVolume volume = ConfigUtil.validateAndGetTPDBaseObjectByName(volName, volumes);
			// verifies that it is a peer volume
			if (! volume.isPeer() ) {
				throw new TPDOperationException( volume.getName() + " is not a peer Volume. Only peer Volume can be imported ", 1); 
			} 
	
			// create task
	    	TPDVolume.newBuilder(volume);
	    	MimickerImportVolumeTask importTask = new MimickerImportVolumeTask(operation, volume, volumes, vvSet, userCpg, snapCpg, lds, vvLdMap, dataTrackerInfo, tasks, userName, 
	    			disks, isSalesDemo);
	    	importTask.startImportVolume();
	    	taskId = importTask.getID();
		} 
		return taskId;
	}

	/**
	 * Writes the importvv command text into scOp, creates a schedule from it, and queues a
	 * one-shot job for the delay until the next run. The job creates an array task, runs
	 * importVolume, marks the task passed or failed, then removes the schedule by name. If the
	 * next run is not in the future, nothing is queued and the schedule stays in schedules.
	 */
	protected static void scheduleImportVolume(final TPDPMOperation operation, TPDCreatePMSched scOp, final List<TPDVolume> volumes, final List<TPDObjectSet> objSets, final List<TPDLd> lds, 
			final List<TPDCpg> cpgs, final Map<String, TPDVolumeLdMap> vvLdMap, final Configuration.DataTrackerInfo dataTrackerInfo, List<TPDScheduleTask> schedules, final List<TPDArrayTask> tasks, 
			final String userName, final List<TPDSystemDisk> disks, String timeZone, final boolean isSalesDemo) throws TPDOperationException {

        try {
        	// importvv [-tpvv | -tdvv] [-clrsrc] [-snap name] [-pri prio] [-snp_cpg snp_cpg_name] [-jobid job_id] dst_cpg {vv_name|setname}[...]
            String command = "importvv";
            if (operation.isThinProvision()) {
                command += " -tpvv";
            }
            if (operation.isTdvvProvision()) {
                command += " -tdvv";
            }
            if (operation.isSourceVolumeCleanup()) {
                command += " -clrsrc";
            }
            if (operation.getSnapName() != null) {
                command += " -snap " + operation.getSnapName();
            }
            if (operation.getSnapCPGName() != null) {
                command += " -snp_cpg " + operation.getSnapCPGName();
            }
            if (operation.getJobID() != null) {
                command += " -jobid " + operation.getJobID();
            }
            if (operation.getPriority() != null) {
                command += " -pri " + operation.getPriority();
            }
            // The destination CPG comes after all options, followed by either the volume names or
            // the import parameters, as in the usage line above.
            command += " " + operation.getUserCPGName(); 
            if (operation.isVolumeSet()) {
               	command += " " + StringUtils.join(operation.getVolumesToMigrate(), " ");
            } else {
               	command += " " + StringUtils.join(operation.getImportParams(), " ");
            }
            scOp.setCommand(command);
        } catch (TPDException e) {
        	throw new TPDOperationException(e.getLocalizedMessage());
        }

		final TPDScheduleTask scheduleTask = MimickerScheduledTaskFactory.createSchedule(scOp, timeZone, schedules, userName);
		// This is the delay in milliseconds from now to the schedule's next run; a next run 90
		// seconds ahead gives 90000.
		long nextRun = scheduleTask.getNextRun().getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
		
		if (nextRun > 0) {
			
			executorService.schedule(new Runnable() {
				
				@Override
				public void run() {
					
					if (scheduleTask != null){
						// create array task that contains details on the imported volume.
						TPDArrayTask task = null ; 

						try {
							// The task carries the schedule's name, and its start time is set to
							// the planned run time rather than the actual one.
							task = MimickerArrayTaskFactory.createTask(scheduleTask.getName(), "scheduled_task", operation.getDstArrayUID(), tasks, dataTrackerInfo, userName);
				
							task.setStartTime(scheduleTask.getNextRun());
							importVolume(operation, volumes, objSets, lds, cpgs, vvLdMap, dataTrackerInfo, tasks, userName, disks, isSalesDemo);
							MimickerArrayTaskFactory.fireTask(task.getID(), tasks, true);
						} catch (TPDException e) { 
							// On a TPDException the task is marked failed. If marking it fails
							// too, error id 1 and an end time are set directly on the task.
							try {
								if (task != null) {
									MimickerArrayTaskFactory.fireTask(task.getID(), tasks, false);
								}
							} catch (TPDException e1) {
								task.setErrorID(1);
								task.setEndTime(Calendar.getInstance());
							}
						}
						// The schedule is removed after the job, whether the import succeeded or
						// ended in a TPDException.
						ConfigUtil.removeTPDBaseObjectByName(scheduleTask.getName(), schedules);
					}
				}

			}, nextRun, TimeUnit.MILLISECONDS);
		}
	} 
	
	
}
