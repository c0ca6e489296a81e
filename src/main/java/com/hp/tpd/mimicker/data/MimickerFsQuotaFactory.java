package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFsGroup;
import com.zennoro.inform.data.file.TPDFsQuota;
import com.zennoro.inform.data.file.TPDFsQuotaType;
import com.zennoro.inform.data.file.TPDFsUser;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDSetFsQuota;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds the mimicked file-system quotas: create or update, remove, archive and restore per virtual
 * file server, and file counting with grace state for fstore quotas.
 */
public class MimickerFsQuotaFactory extends MimickerAbstractFactory {

	/**
	 * Shared by all arrays and incremented before use, so the first quota gets ID 1. Its key is
	 * derived from this ID.
	 */
	private static AtomicLong nextID = new AtomicLong();

	@Override
	public TypeReference getTypeReference() {
		return TYPE_REFERENCE;
	}
	
	/**
	 * Lets recorded data be read back as a list of TPDFsQuota.
	 */
	private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDFsQuota>>(){};

	@Override
	public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) throws TPDException {
		return api.getFileManager().getFsQuotas(array);
	}

	/**
	 * Store for the quotas when the 'archive fs quotas' command is used.
	 * Key is Virtual File Server name, Value is an array of TPDFsQuota, or empty list if there are no quotas.
	 */
	private static Map<String, List<TPDFsQuota>> quotasArchive = Collections
			.synchronizedMap(new HashMap<String, List<TPDFsQuota>>());
	
	/**
	 * State of quota grace reached/none
	 */
	private static final String GRACE_NONE = "none";
	/**
	 * graceFile holds one of these two markers or a millisecond count written as a decimal string.
	 */
	private static final String GRACE_REACHED = "reached";
	
	/**
	 * Lowercase constant names because they are concatenated into error messages, giving text such
	 * as "Files soft limit must not exceed...".
	 */
	private static enum QuotaLimitType { soft, hard };
	
	
	/**
	 * Key comes from getQuotaGracekey. Value is the absolute end time of the grace period in
	 * milliseconds (current time plus grace).
	 */
	private static Map<String,Long> quotaGrace = new HashMap<String,Long>();

	/**
	 * Removes the first quota that setFsQuotaEquals matches. It throws when nothing matches, which
	 * includes a null or empty list.
	 */
	protected static void removeFsQuota(TPDSetFsQuota remove, List<TPDFsQuota> fsQuotas) throws TPDException {
		if (remove == null)
			throw new TPDException("Mimicker: removeFsQuota requires non-null op");

		TPDFsQuota removing = null;
		if (fsQuotas == null || fsQuotas.isEmpty()) {
			// Here, removing null will trigger an error
		} else {
			// Locks on the list itself, the same monitor that setFsQuota and restoreFsQuotas use
			// for this list.
			synchronized (fsQuotas) {
				Iterator<TPDFsQuota> i = fsQuotas.iterator();
				while (i.hasNext()) {
					TPDFsQuota tpdObj = i.next();
					if (setFsQuotaEquals(remove, tpdObj)) {
						// Removing through the iterator avoids a ConcurrentModificationException.
						// The break means only the first match is removed.
						i.remove();
						removing = tpdObj;
						break;
					}
				}
			}
		}

		if (removing == null)
			throw new TPDException("Mimicker: Quota to remove not found");
		
		// The grace key uses the stored numeric key, so it is computed from the matched quota and
		// not from the operation.
		if (quotaGrace != null) {
			// remove quota grace entry if present
			quotaGrace.remove(getQuotaGracekey(removing));
		}
	}

	/**
	 * Parse the set_file_quota command
	 * 
	 * @param setFsQuota
	 *            TPDSetFsQuota from CLI
	 * @param fileStoragePools
	 *            FSPs known by the array
	 * @param virtualFileServers
	 *            VFSs known by the array
	 */
	protected static void setFsQuota(TPDSetFsQuota setFsQuota,
			List<TPDFileStoragePool> fileStoragePools,
			List<TPDVirtualFileServer> virtualFileServers,
			List<TPDFsQuota> fsQuotas, List<TPDFsUser> fsUsers,
			List<TPDFsGroup> fsGroups) throws TPDException {
		// Creates a quota or updates an existing one. A match is taken out of the list and
		// re-added at the end once the request is accepted.
		String vfsName = setFsQuota.getVfsName();
		String fspName = setFsQuota.getFspName();
		
		if (vfsName == null) {
			throw new TPDOperationException(
					"Mimicker: setFsQuota needs a vfsName");
		}
		// get VFS object to be sure the case matches
		TPDVirtualFileServer vfs = ConfigUtil.getVirtualFileServerByName(fspName, vfsName, virtualFileServers);
		if (vfs == null) {
			throw new TPDOperationException("Mimicker: setFsQuota requires valid vfsName");
		}
		// In case it was not set
		fspName = vfs.getFspName();
		
		TPDFsQuotaType type = setFsQuota.getType();
		if (type == null)
			throw new TPDOperationException(
					"Mimicker: setting a quota requires a value for 'type'");
		
		if (setFsQuota.getKey() == null)
			throw new TPDOperationException(
					"Mimicker: setting a quota requires a value for 'key'");
		
		// Verify either one of hardFile, hardCapacity, softFile or
		// softCapacity size exists
		if (setFsQuota.getHardFile() == null
				&& setFsQuota.getHardCapacity() == null
				&& setFsQuota.getSoftFile() == null
				&& setFsQuota.getSoftCapacity() == null) {
			throw new TPDOperationException(
					"Mimicker: setting a quota requires at least one of softSize, softFiles, hardSize, hardFiles");
		}
		
		// Logically, we either want to find the quota for update
		// or create a new one
		TPDFsQuota changing = null;
		if (fsQuotas == null || fsQuotas.isEmpty()) {
			// Here, changing should still be null
		} else {
			synchronized (fsQuotas) {
				Iterator<TPDFsQuota> i = fsQuotas.iterator();
				while (i.hasNext()) {
					TPDFsQuota tpdObj = i.next();
					if (tpdObj.getType() == setFsQuota.getType() && StringUtils.equals(tpdObj.getFspName(), fspName)
							&& StringUtils.equals(tpdObj.getVfsName(), vfsName)
							&& (StringUtils.equals(tpdObj.getKeyName(), setFsQuota.getKey()) || String.valueOf(tpdObj.getKey()).equals(setFsQuota.getKey()))) {
						changing = tpdObj;
						break;
					}
				}
			}
		}

		// Find the user or group name using SID or name
		String name = null;
		// FSTORE keys and keys containing a backslash are stored exactly as given. Any other key
		// must match a known user or group name, ignoring case, and the stored name takes the
		// known spelling.
		if (setFsQuota.getType() != TPDFsQuotaType.FSTORE && !setFsQuota.getKey().contains("\\")) {
			String typeStr;
			if(setFsQuota.getType() == TPDFsQuotaType.USER) {
				typeStr = "user";
				for (TPDFsUser user : fsUsers) {
					if (user.getName().equalsIgnoreCase(setFsQuota.getKey())) {
						name = user.getName();
						break;
					}
				}
			} else {
				typeStr = "group";
				for (TPDFsGroup group : fsGroups) {
					if (group.getName().equalsIgnoreCase(setFsQuota.getKey())) {
						name = group.getName();
						break;
					}
				}
			}
			if (name == null) {
				throw new TPDOperationException(String.format("Error: No %s was found with %s name %s under FPG %s.",
						typeStr, typeStr, setFsQuota.getKey(), setFsQuota.getFspName()), 1);
			}
		} else {
			name = setFsQuota.getKey();
		}
		
		// A new object is built only when no existing quota matched. On update, only the limits
		// below change.
		if (changing == null) {
			changing = new TPDFsQuota();
			changing.setID(nextID.incrementAndGet());
			changing.setArrayUID(vfs.getArrayUID());
			changing.setFspName(fspName);
			changing.setVfsName(vfsName);
			changing.setType(setFsQuota.getType());
			if (setFsQuota.getType() == TPDFsQuotaType.FSTORE) {
				changing.setFstoreName(setFsQuota.getKey());
			} else {
				changing.setFstoreName(null);
			}
			changing.setKeyName(name);
			// Offset by 1000, so ID 5 gives key 1005. setFsQuotaEquals also accepts "1005" as a
			// string to address this quota.
			changing.setKey(changing.getID() + 1000L);

			// Produces a name such as "/fsp1/vfs1/<type>/1005", using the type's string form.
			changing
			.setName("/" + changing.getFspName() + "/"
					+ changing.getVfsName() + "/" + changing.getType()
					+ "/" + changing.getKey());
			TPDUidUtil.setUID(vfs.getArrayUID(), changing);

			changing.setCurrentCapacity(0L);
			changing.setCurrentFile(0L);

			// Default values, changed either by set_file_quota here
			// or by reaching grace time/hitting the hard limit while
			// adding
			changing.setGraceCapacity(GRACE_NONE);
			changing.setGraceFile(GRACE_NONE);
			changing.setOverallState(TPDOverallState.NORMAL);
		}
		
		// The command was successfully parsed, now add on the values or update
		TPDFileStoragePool fsp = ConfigUtil.getFileStoragePoolByFspName(fspName, fileStoragePools);
		
		// check softCapacity and hardCapacity values
		Long softCapacity = setFsQuota.getSoftCapacity();
		Long hardCapacity = setFsQuota.getHardCapacity();
		// Only limits present in the request are validated and set. On update, omitted limits keep
		// their earlier values.
		if (softCapacity != null || hardCapacity != null) {
			// perform validation only if any value is supplied
			checkValidCapacityQuotas(softCapacity, hardCapacity, fsp);
			// set only if present in the request
			if (softCapacity != null) {
				changing.setSoftCapacity(softCapacity);
			}
			if (hardCapacity != null) {
				changing.setHardCapacity(hardCapacity);
			}
		}

		// check softFile and hardFile values
		Long softFile = setFsQuota.getSoftFile();
		Long hardFile = setFsQuota.getHardFile();
		if (softFile != null || hardFile != null) {
			// perform validation only if any value is supplied
			checkValidFileQuotas(softFile, hardFile, fsp);
			// set only if present in the request		
			if (softFile != null) {
				changing.setSoftFile(softFile);
			}
			if (hardFile != null) {
				changing.setHardFile(hardFile);
			}
		}		
		// Both new and updated quotas are appended, so an updated quota moves to the end of the
		// list.
		fsQuotas.remove(changing);
		fsQuotas.add(changing);
	}

	/**
	 * Check valid range of Capacity quota values for soft and hard limits
	 * 
	 * @param softCapacity
	 *            - provided soft capacity value through CLI
	 * @param hardCapacity
	 *            - provided hard capacity value through CLI
	 * @param fsp
	 *            - TPDFileStoragePool instance for capacity limit result checking
	 * @throws TPDOperationException
	 */
	private static void checkValidCapacityQuotas(Long softCapacity, Long hardCapacity, TPDFileStoragePool fsp) throws TPDOperationException {
		// Each supplied limit must lie within 0 and the pool capacity. When both are given, hard
		// must be at least soft, so equal values pass. Limits are compared only within the same
		// request.
		if ( softCapacity != null ) {
			checkCapacityQuotaValidRange(softCapacity, QuotaLimitType.soft, fsp);
		}
		if ( hardCapacity != null ) {
			checkCapacityQuotaValidRange(hardCapacity, QuotaLimitType.hard, fsp);
		}
		if (softCapacity != null && hardCapacity != null ) {
			if (hardCapacity < softCapacity) {
				throw new TPDOperationException("Error: Hard limit size must be greater than soft limit size. (Server error: 400)",1);
			}
		}

	}
	
	/**
	 * Check valid range of file quota values for soft and hard limits
	 * 
	 * @param softFile
	 *            - provided soft file value through CLI
	 * @param hardFile
	 *            - provided hard file value through CLI
	 * @param fsp
	 *            - TPDFileStoragePool instance for capacity limit result checking
	 * @throws TPDOperationException
	 */
	private static void checkValidFileQuotas(Long softFile, Long hardFile, TPDFileStoragePool fsp) throws TPDOperationException {
		// Same rules as for capacity, bounded by the pool's file count instead.
		if ( softFile != null ) {
			checkFileQuotaValidRange(softFile, QuotaLimitType.soft, fsp);
		}
		if ( hardFile != null ) {
			checkFileQuotaValidRange(hardFile, QuotaLimitType.hard, fsp);
		}
		if (softFile != null && hardFile != null ) {
			if (hardFile < softFile) {
				throw new TPDOperationException("Error: Hard limit files must be greater than soft limit files. (Server error: 400)",1);
			}
		}

	}

	/**
	 * Check whether value for supplied for FPG file quota is in valid range or not
	 * 
	 * @param fileQuota
	 * @param limitType
	 * @param fsp
	 * @throws TPDOperationException
	 */
	private static void checkFileQuotaValidRange(Long fileQuota, QuotaLimitType limitType, TPDFileStoragePool fsp) throws TPDOperationException {
		// Accepts values from 0 up to and including fsp.getFiles().
		checkQuotaNegative(fileQuota);
		// maximum value is restricted to FPG files number
		if (fileQuota > fsp.getFiles()) {
			throw new TPDOperationException(
					"Error: Files " + limitType + " limit must not exceed the maximum number of FPG files " + fsp.getFiles() + " (Server error: 400)", 1);
		}

	}

	/**
	 * Check whether value for supplied for FPG capacity quota is in valid range or not
	 * 
	 * @param capacityQuota
	 * @param limitType
	 * @param fsp
	 * @throws TPDOperationException
	 */
	private static void checkCapacityQuotaValidRange(Long capacityQuota, QuotaLimitType limitType, TPDFileStoragePool fsp) throws TPDOperationException {
		checkQuotaNegative(capacityQuota);
		
		// maximum value is restricted to FPG data capacity
		if (capacityQuota > fsp.getCapacity()) {
			// The message divides by 1024*1024 using integer division, so a capacity of 5,242,880
			// is shown as 5 MB.
			throw new TPDOperationException("Error: Size " + limitType + " limit must not exceed the FPG capacity " + fsp.getCapacity() / (1024 * 1024) + " MB (Server error: 400)",1);
		}

	}

	/**
	 * Receives the Long unboxed. Zero is accepted.
	 */
	private static void checkQuotaNegative(long quota) throws TPDOperationException {
		if (quota < 0) {
			// add checks for negative values
			throw new TPDOperationException(
					"Error: Please provide the correct values for setting quota limits. (Server error: 400)",1);
		}
	}

	/**
	 * Create the filename to save the fs quotas and copy them to memory
	 * 
	 * @param archiveFsQuotas
	 *            TPDSetFsQuota contaning fpg and vfs names
	 * @param virtualFileServers
	 *            list of VFS's on the array
	 * @param fsQuotas
	 *            quotas from which the copy will be made
	 * @return Path and filename
	 * @throws TPDOperationException
	 *             with error string if file/VFS are not found
	 */
	protected static String archiveFsQuotas(TPDSetFsQuota archiveFsQuotas, List<TPDVirtualFileServer> virtualFileServers,
			List<TPDFsQuota> fsQuotas) throws TPDException {
		// Snapshots the VFS's quotas in memory, replacing any earlier archive for that VFS. No
		// file is written. For fsp "f1" and vfs "v1" the returned path is
		// "/f1/v1/.admin/Quotas/quotas_f1_v1.exports".
		String fspName = archiveFsQuotas.getFspName();
		String vfsName = archiveFsQuotas.getVfsName();

		if (fspName == null)
			throw new TPDOperationException("File provisioning group name must be specified.");
		if (vfsName == null)
			throw new TPDOperationException("Virtual file server name must be specified.");

		TPDVirtualFileServer vfs = ConfigUtil.getVirtualFileServerByName(fspName, vfsName, virtualFileServers);
		if (vfs == null)
			throw new TPDOperationException("Virtual file server '" + vfsName + "' does not exist.", 1);

		List<TPDFsQuota> vfsQuotas = ConfigUtil.getFsQuotasByVfsName(fspName, vfsName, fsQuotas);

		// We do this synchronized because otherwise a restore operation could
		// clear it
		// while another thread is filling it
		synchronized (quotasArchive) {
			// Keyed by the VFS object's own name spelling, which restoreFsQuotas uses for lookup
			// too.
			quotasArchive.put(vfs.getName(), vfsQuotas);
		}
		return "/" + fspName + "/" + vfsName + "/.admin/Quotas/quotas_" + fspName + "_" + vfsName + ".exports";
	}

	/**
	 * Restore quotas for the named VFS
	 * 
	 * @param restoreQuotas
	 *            TPDSetFsQuota containing fpgName and vfsName
	 * @param virtualFileServers
	 *            List of VFS's on the array
	 * @param fsQuotas
	 *            quotas to which the restored values will be added
	 * @throws TPDOperationException
	 *             with error string if file/VFS are not found
	 */
	protected static void restoreFsQuotas(TPDSetFsQuota restoreQuotas, List<TPDVirtualFileServer> virtualFileServers,
			List<TPDFsQuota> fsQuotas) throws TPDException {
		// Existing quotas of the VFS are removed before the archived ones are added. The archive
		// entry stays in place afterwards.
		String fspName = restoreQuotas.getFspName();
		String vfsName = restoreQuotas.getVfsName();

		if (fspName == null)
			throw new TPDOperationException("File provisioning group name must be specified.");
		if (vfsName == null)
			throw new TPDOperationException("Virtual file server name must be specified.");

		TPDVirtualFileServer vfs = ConfigUtil.getVirtualFileServerByName(fspName, vfsName, virtualFileServers);
		if (vfs == null)
			throw new TPDOperationException("Virtual file server '" + vfsName + "' does not exist.", 1);

		// Looked up under the same VFS name spelling that archiveFsQuotas stored.
		List<TPDFsQuota> vfsArchiveQuotas = quotasArchive.get(vfs.getName());
		if (vfsArchiveQuotas == null)
			throw new TPDOperationException("Quota archive for virtual file server '" + vfsName + "' does not exist.", 1);

		// If there are any quotas belonging to this vfs, delete them
		ConfigUtil.removeFsQuotasByVfsName(fspName, vfsName, fsQuotas);

		synchronized (fsQuotas) {
			fsQuotas.addAll(vfsArchiveQuotas);
		}
	}

	/**
	 * Delete file quotas that might be saved from running archive_fs_quotas and
	 * restore_fs_quotas.
	 * 
	 * @param name
	 *            - Name of the quota
	 */
	protected static void removeFsQuotasArchive(String name) {
		// Expects the VFS name under which archiveFsQuotas stored the snapshot.
		synchronized (quotasArchive) {
			quotasArchive.remove(name);
		}
	}
	
	// ****************************************
	// ****************************************
	// ********* Static utility methods ***********
	// ****************************************
	// ****************************************

	/**
	 * Check to see if the quota (TPDFsQuota) and remove operation (TPDOp)
	 * identify the same quota
	 * 
	 * @param setFsQuota
	 * @param tpdObj
	 */
	private static boolean setFsQuotaEquals(TPDSetFsQuota setFsQuota, TPDFsQuota tpdObj) {
		// Type must match, and FSP and VFS names must match exactly and case-sensitively, with two
		// nulls counting as equal. The key matches on either the key name or the numeric key as a
		// string.
		return ( tpdObj.getType() == setFsQuota.getType() && StringUtils.equals(tpdObj.getFspName(), setFsQuota.getFspName())
		&& StringUtils.equals(tpdObj.getVfsName(), setFsQuota.getVfsName())
		&& (StringUtils.equals(tpdObj.getKeyName(), setFsQuota.getKey()) || String.valueOf(tpdObj.getKey()).equals(setFsQuota.getKey()) ));
	}

	/**
	 * Gets FS Quota with the given fpgName, vfsName and fstoreName from the given list
	 * 
	 * @param fspName Fpg Name
	 * @param vfsName Vfs Name
	 * @param fstoreName Fstore Name
	 * @param fsQuotas List of quotas
	 * @return TPDFsQuota with the given params.
	 */
	public static TPDFsQuota getFsQuota(String fspName, String vfsName, String fstoreName, List<TPDFsQuota> fsQuotas){
		// Considers only FSTORE quotas. Returns the first match, or null when none matches.
		TPDFsQuota fsQuota = null;
		for (TPDFsQuota baseQuota : fsQuotas) {
			fsQuota = baseQuota;
			if(fsQuota.getType() == TPDFsQuotaType.FSTORE && StringUtils.equals(fsQuota.getFstoreName(), fstoreName) && StringUtils.equals(fsQuota.getVfsName(), vfsName) && StringUtils.equals(fsQuota.getFspName(), fspName)) {
				break;
			}
			fsQuota = null;
		}
		return fsQuota;
	}
	
	/**
	 * Gets FS Quota with the given fpgName, vfsName and fstoreName from the given list
	 * and verifies whether the quotas are reached or not using 'currentFile',
	 * 'hardFiles', 'grace' properties of quota object
	 * 
	 * @param fspName Fpg Name
	 * @param vfsName Vfs Name
	 * @param fstoreName Fstore Name
	 * @param fsQuotas List of quotas
	 * @throws TPDException if the grace time or the hard limit is reached
	 */
	public static TPDFsQuota getAndVerifyFsQuota(String fspName, String vfsName, String fstoreName, List<TPDFsQuota> fsQuotas) throws TPDException{
		// Rejects when the file grace has been reached; otherwise rejects at or above the hard
		// file limit. With hardFile 10 and currentFile 10, the next file is refused.
		TPDFsQuota fsQuota = getFsQuota(fspName, vfsName, fstoreName, fsQuotas);
		if (fsQuota != null) {
			// no need to verify the quota usage if fsQuota was not found
			if(fsQuota.getGraceFile().equals(GRACE_REACHED)) {
				throw new TPDException("The Grace time limit for file store quota is reached.");
			}else {
				// verifies the hard file limit against the current file count
				if(fsQuota.getCurrentFile() >= fsQuota.getHardFile()){
					throw new TPDException("The Hard file limit for file store quota is reached.");
				}
			}			
		}
		return fsQuota;
	}
	
	/**
	 * Increments the file count by one; if the soft-limit count is reached, calculates the
	 * grace time in milliseconds and schedules a check that marks the grace as 'reached'
	 * @param fsQuota FS Quota to update the 'currentFile' and 'graceFile' properties
	 */
	public static void incrementFsQuotaFileCount(TPDFsQuota fsQuota, List<TPDVirtualFileServer> virtualFileServers){
		if (fsQuota != null) {
			// increment currentFile stats by one
			fsQuota.setCurrentFile(fsQuota.getCurrentFile() + 1);
			
			// If currentFile value is equal to or exceeds soft limit then update grace time.
			if (fsQuota.getCurrentFile() >= fsQuota.getSoftFile()) {
				// Inode grace is converted from minutes to milliseconds, so 2 gives 120000. A
				// value of -1 leaves graceFile as it was.
				long waittime = ConfigUtil.getVirtualFileServerByName(fsQuota.getFspName(), fsQuota.getVfsName(), virtualFileServers).getInodeGrace();
				// Maintain Grace time entry for the quota in quota grace state
				String quotaKey = getQuotaGracekey(fsQuota);
				if (waittime == -1 || quotaGrace.containsKey(quotaKey)) {
					return;
				}
				fsQuota.setGraceFile(Long.toString(waittime * 60l * 1000l));
				
				// Requires graceFile to hold a number at this point; the marker "none" would make
				// Long.parseLong throw NumberFormatException.
				quotaGrace.put(quotaKey,(System.currentTimeMillis() + Long.parseLong(fsQuota.getGraceFile())));

				// A new Timer is created when the grace period starts. Its task first runs with
				// no delay.
				Timer timer = new Timer(true);
				// timer to check grace time expired or not
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						// Once decrement or removal drops the map entry, the task no longer
						// changes graceFile.
						if(quotaGrace != null && quotaGrace.containsKey(quotaKey)) {
							long currTime = System.currentTimeMillis();
							long endTime = quotaGrace.get(quotaKey);
							if (currTime >= endTime) {
								fsQuota.setGraceFile(GRACE_REACHED);
								timer.cancel();
							} else if (currTime < endTime) {
								fsQuota.setGraceFile(Long.toString(endTime - currTime));
							}
						} else {
							timer.cancel();
						}
					  }
					}, 0, Math.max(1L, waittime * 60l * 1000l));
			}
			
		}
	}
	
	/**
	 * Decrement file count by 1 and 
	 *  	  removes Grace time out value set earlier when currentFile is no longer
	 *        greater than the soft-files count value 
	 *
	 * @param fsQuota
	 */
	public static void decrementFsQuotaFileCount(TPDFsQuota fsQuota) {
		// At or below the soft limit, grace is reset to "none" and the pending grace entry is
		// dropped.
		if (fsQuota != null) {
			// decrements CurrentFile value by 1 in each removeFile 
			fsQuota.setCurrentFile(fsQuota.getCurrentFile() -1);
						
			// replace grace time by "none" 
			if (fsQuota.getCurrentFile() <= fsQuota.getSoftFile()) {
				fsQuota.setGraceFile(GRACE_NONE);
				// corresponding quota objects grace time entry will be removed from quotaGrace Map
				quotaGrace.remove(getQuotaGracekey(fsQuota));
			}
		}
	}
	
	/**
	 * Returns the Quota unique ID used to track Grace Time entry for that quota when it is in quota grace state
	 * 
	 */
	private static String getQuotaGracekey(TPDFsQuota fsQuota) {
		// Built from FSP, VFS and numeric key, for example "f1_v1_1005". The quota type is not
		// part of it.
		return (fsQuota.getFspName() + "_" + fsQuota.getVfsName() + "_" + fsQuota.getKey());
	}
	
}
