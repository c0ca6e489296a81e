/*
 * Mimics antivirus scan tasks on a file server, kept as TPDFsAntivirusScan entries in a list owned
 * by the caller. Every lookup goes through processGetFsAntivirusScans, which the
 * getFsAntivirusScans overloads call with null for an unspecified pool or file store.
 * startFsAntivirusScan uses that lookup to reuse or create a scan and mark it RUNNING, and
 * stopFsAntivirusScan pauses or removes a scan found by its reporting ID.
 * addExampleFsAntivirusScans seeds samples through makeAvScan, generateJava writes the connector's
 * current scans out as Java source, and scheduling is handed to MimickerScheduledTaskFactory.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hp.tpd.mimicker.util.ValidationUtils;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFileStore;
import com.zennoro.inform.data.file.TPDFsAntivirusGlobal;
import com.zennoro.inform.data.file.TPDFsAntivirusPolicy;
import com.zennoro.inform.data.file.TPDFsAntivirusScan;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDStartFsAntivirusScan;
import com.zennoro.inform.data.task.TPDScheduleTask;
import com.zennoro.inform.data.task.op.TPDCreateSchedule;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MimickerFsAntivirusScanFactory extends MimickerAbstractFactory {
	private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDFsAntivirusScan>>() {
	};
	/**
	 * State strings stored on scans: starting sets RUNNING, pausing sets PAUSED, and sample scans
	 * use RUNNING or STOPPED.
	 */
	public static final String RUNNING_SCAN_STATE = "RUNNING";
	public static final String PAUSED_SCAN_STATE = "PAUSED";
	public static final String STOPPED_SCAN_STATE = "STOPPED";
	/**
	 * Prefix of the reporting IDs that callers pass back as the scan ID, for example
	 * "AvScanTask_7".
	 */
	public static final String SCAN_ID_PREFIX = "AvScanTask_";

	@Override
	public TypeReference getTypeReference() {
		return TYPE_REFERENCE;
	}

	@Override
	public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) {
		return cliConnector.getFsAntivirusScans();
	}

	/**
	 * Generates a Java file that can be dropped straight into the mimicker's
	 * packages and used as an example of stored data.
	 * 
	 * @param connector the Inform connector.
	 * @param name      identifier for the stored data
	 * @param dest      "source" directory to store the resulting Java file
	 * @throws FileNotFoundException if the source directory can't be found
	 */
	public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException {
		// The file name is the class name plus the suffix, so name Demo gives
		// MimickerFsAntivirusScanFactoryDemo.java in dest, and the generated class extends this
		// one.
		PrintStream out = new PrintStream(dest + "/MimickerFsAntivirusScanFactory" + name + ".java");

		out.println(HEADER);
		out.println("public class MimickerFsAntivirusScanFactory" + name + " extends MimickerFsAntivirusScanFactory");
		out.println("{");

		out.println("public static List<TPDFsAntivirusScan> getDefault() {");

		// Recorder writes through its static out stream, so it is pointed at the file before
		// emitting and set back to System.out at the end. While it points at the file, any other
		// Recorder output also goes there.
		Recorder.out = out;

		List<TPDFsAntivirusScan> antivirusScans = connector.getFsAntivirusScans();
		out.println("return ");
		// A null list from the connector is emitted as an empty list rather than as null.
		if (antivirusScans == null)
			Recorder.emitList(new ArrayList<TPDFsAntivirusScan>(), out);
		else
			Recorder.emitList(antivirusScans, out);

		out.println(";");
		out.println("}");

		out.println("}");
		out.flush();
		out.close();

		Recorder.out = System.out;
	}

	/**
	 * Gives server-wide scans only, from any pool, because a null fstoreName matches just scans
	 * whose file store is also null.
	 */
	protected static List<TPDFsAntivirusScan> getFsAntivirusScans(String vfsName,
			List<TPDFsAntivirusScan> fsAntivirusScans) {
		return processGetFsAntivirusScans(null, vfsName, null, fsAntivirusScans);
	}

	/**
	 * The pool is left unspecified, so scans from any pool with this server and file store match.
	 */
	protected static List<TPDFsAntivirusScan> getFsAntivirusScans(String vfsName, String fstoreName,
			List<TPDFsAntivirusScan> fsAntivirusScans) {
		return processGetFsAntivirusScans(null, vfsName, fstoreName, fsAntivirusScans);
	}

	protected static List<TPDFsAntivirusScan> getFsAntivirusScans(String fspName, String vfsName, String fstoreName,
			List<TPDFsAntivirusScan> fsAntivirusScans) {
		return processGetFsAntivirusScans(fspName, vfsName, fstoreName, fsAntivirusScans);
	}

	/**
	 * Simulate a virus scan if conditions are satisfied. A fake scan ID will be
	 * returned and stored in the TPDFsAntivirusScan.
	 * 
	 * @throws TPDOperationException if validation fails
	 */
	protected static String startFsAntivirusScan(String fspName, String vfsName, String fstoreName, String path,
			Boolean resume, String scanId, TPDStorageArray array, List<TPDFileStoragePool> fileStoragePools,
			List<TPDVirtualFileServer> virtualFileServers, List<TPDFileStore> fileStores,
			List<TPDFsAntivirusScan> fsAntivirusScans, Boolean fsAntivirusServiceStatus) throws TPDOperationException {
		if (!fsAntivirusServiceStatus) {
			throw new TPDOperationException(
					"Error: AV service has been stopped, please start AV service to proceed (Server error: 400)", 1);
		}
		String scanIdResult = null;
		// A resume needs only the scan ID. The server, pool and file store arguments are not
		// validated here, and the found scan is set RUNNING whatever its state and returned under
		// the same ID.
		if (resume) {
			// If required parameters are not present, report an error.
			if (StringUtils.isEmpty(scanId))
				throw new TPDOperationException("Antivirus scan ID must be specified.", 1);

			// If scan cannot be found, report an error.
			TPDFsAntivirusScan scan = ConfigUtil.getFsAntivirusScanByScanId(scanId, vfsName, fsAntivirusScans);
			if (scan == null)
				throw new TPDOperationException("Antivirus scan ID " + scanId + " not found.", 1);

			// Start scan
			scan.setState(RUNNING_SCAN_STATE);
			scanIdResult = scanId;
		} else {
			// If VFS is not present, report an error.
			if (null == ConfigUtil.getVirtualFileServerByName(fspName, vfsName, virtualFileServers))
				throw new TPDOperationException("A valid virtual file server name must be specified.", 1);

			// If obvious invalid FSG is provided, report an error.
			if (StringUtils.isNotEmpty(fspName))
				if (null == ConfigUtil.getFileStoragePoolByFspName(fspName, fileStoragePools))
					throw new TPDOperationException("FSG " + fspName + " not found", 1);

			// If obvious invalid fileStore name is provided, report an error.
			if (StringUtils.isNotEmpty(fstoreName))
				if (null == ConfigUtil.getFileStoreByName(fspName, vfsName, fstoreName, fileStores))
					throw new TPDOperationException("FileStore " + fstoreName + " not found", 1);

			// if scan exists, restart. if not, create a new scan
			List<TPDFsAntivirusScan> scanList = getFsAntivirusScans(fspName, vfsName, fstoreName, fsAntivirusScans);
			// The lookup uses exactly the pool, server and file store given, so a server-wide
			// request (null fstoreName) reuses only a server-wide scan, never a file-store scan.
			TPDFsAntivirusScan scan;
			if (scanList.size() == 0) { // create scan, generate mimicked scanId
				scan = new TPDFsAntivirusScan();

				// The numeric ID is computed from the existing list, and the reporting ID appends
				// that same number, so ID 5 gives "AvScanTask_5". makeAvScan numbers its reporting
				// IDs with a separate counter.
				scan.setID(ConfigUtil.getNextTPDBaseObjectId(fsAntivirusScans));
				scan.setArrayUID(array.getArrayUID());
				scan.setReportingId(SCAN_ID_PREFIX + Long.toString(scan.getID()));

				scan.setFspName(fspName);
				scan.setVfsName(vfsName);
				scan.setFstoreName(fstoreName);
				// The name joins pool, server, file store and reporting ID, for example
				// "fpg1/vfs1/fs1/AvScanTask_5".
				scan.setName(fspName + "/" + vfsName + "/" + fstoreName + "/" + scan.getReportingId());

				TPDUidUtil.setUID(array.getArrayUID(), scan);
				// A path is kept only for a file-store scan that was given one; server-wide scans
				// ignore path.
				if (fstoreName != null && path != null)
					scan.setPath(path);
				scan.setNoOfInodesScanned("0");
				scan.setNoOfInodesSkipped("0");
				scan.setAvgFileSizeKb("0");
				scan.setAvgMbps("0");
				fsAntivirusScans.add(scan);
			} else {
				// When several scans match, the first in list order is restarted.
				scan = scanList.get(0);
			}
			scan.setState(RUNNING_SCAN_STATE);
			scanIdResult = scan.getReportingId();
		}
		return scanIdResult;
	}

	protected static void stopFsAntivirusScan(String fpsName, String vfsName, String fstoreName, Boolean pause,
			String scanId, List<TPDFsAntivirusScan> fsAntivirusScans, Boolean fsAntivirusServiceStatus)
			throws TPDOperationException {
		// Unlike a start, a stop with the service stopped returns quietly instead of throwing, and
		// the scan keeps its state.
		if (!fsAntivirusServiceStatus) {
			return;
		}
		// If required parameters are not present, report an error.
		if (StringUtils.isEmpty(scanId))
			throw new TPDOperationException("Antivirus scan ID must be specified.", 1);

		// If scan cannot be found, report an error.
		TPDFsAntivirusScan scan = ConfigUtil.getFsAntivirusScanByScanId(scanId, vfsName, fsAntivirusScans);
		if (scan == null)
			throw new TPDOperationException("Error: AV scan task does not exist (Server error: 400)", 1);

		// Pausing keeps the entry so it can later be resumed by ID. Stopping removes it by name,
		// so a later resume with that ID fails as not found.
		if (pause) // pause a single scan
			scan.setState(PAUSED_SCAN_STATE);
		else // delete a single scan
			ConfigUtil.removeTPDBaseObjectByName(scan.getName(), fsAntivirusScans);
	}

	protected static void stopAllFsAntivirusScans(List<TPDFsAntivirusScan> fsAntivirusScans) {
		// Removes every scan of every server from the list instead of marking them STOPPED.
		fsAntivirusScans.clear();
	}

	protected static TPDScheduleTask scheduleStartFsAntivirusScan(TPDStartFsAntivirusScan startscan,
			TPDCreateSchedule createSchedule, TPDStorageArray array, List<TPDScheduleTask> schedules, String userName)
			throws TPDException {
		// The caller's createSchedule is changed in place, getting the command and array UID
		// before it is passed on.
		createSchedule.setCommand("startfsav scan");
		createSchedule.setArrayUID(array.getArrayUID());
		return MimickerScheduledTaskFactory.createSchedule(createSchedule, schedules, userName);
	}

	private static List<TPDFsAntivirusScan> processGetFsAntivirusScans(String fspName, String vfsName, String fstoreName,
			List<TPDFsAntivirusScan> fsAntivirusScans) {
		// The result is a new list holding the same scan objects, so changing a returned entry, as
		// a start does with its state, changes the shared list's entry.
		List<TPDFsAntivirusScan> result = new ArrayList<TPDFsAntivirusScan>();
		synchronized (fsAntivirusScans) {
			for (TPDFsAntivirusScan avScan : fsAntivirusScans) {
				boolean match = true;
				// vfsName must not be null. A match needs the same server, the same pool when
				// fspName is given, and the same file store, where two nulls count as equal. For
				// example, null pool and null file store match fpg1/vfs1/null and fpg2/vfs1/null
				// but not fpg1/vfs1/fs1.
				if (vfsName.equals(avScan.getVfsName()))
					if ((fspName != null) && (!fspName.equals(avScan.getFspName())))
						match = false;
					else {
						if (!StringUtils.equals(fstoreName, avScan.getFstoreName()))
							match = false;
					}
				else
					match = false;
				if (match)
					result.add(avScan);
			}
		}
		return result;

	}

	/**
	 * Populates antivirus Scan for the StorageArray provided.
	 */
	public static void addExampleFsAntivirusScans(TPDStorageArray array,
			List<TPDFsAntivirusPolicy> fsAntivirusPolices, List<TPDFsAntivirusScan> fsAntivirusScans,
			List<TPDFsAntivirusGlobal> fsAntivirusGlobals) {
		String arrayUID = array.getUID();

		boolean vfsExampleCreated = false;
		boolean fstoreExampleCreated = false;
		// Policies whose vendor fails validation against the global entries get no samples.
		for (TPDFsAntivirusPolicy avPolicy : fsAntivirusPolices) {
			if (!ValidationUtils.validateAvVendorName(fsAntivirusGlobals, avPolicy.getVendorName()))
				continue;
			// A server-wide policy (no file store) gets four scans, one RUNNING and three STOPPED;
			// a file-store policy gets a similar four, with a path on the running one. Times are
			// seconds multiplied by 1000 to give milliseconds, and a running scan's end time is 0.
			if (avPolicy.getFstoreName() == null) {
				TPDFsAntivirusScan avScanA = makeAvScan(fsAntivirusScans, arrayUID, avPolicy,
						null, RUNNING_SCAN_STATE, "1024", "6", "10567", "34", 1419446436L * 1000, 0L);
				// Each scan is added before the next one is made, so the next ID is computed from
				// a list that already includes it.
				fsAntivirusScans.add(avScanA);
				TPDFsAntivirusScan avScanB = makeAvScan(fsAntivirusScans, arrayUID, avPolicy,
						null, STOPPED_SCAN_STATE, "4096", "100", "20168", "25", 1406205330L * 1000,
						1406205430L * 1000);
				fsAntivirusScans.add(avScanB);
				TPDFsAntivirusScan avScanC = makeAvScan(fsAntivirusScans, arrayUID, avPolicy,
						null, STOPPED_SCAN_STATE, "4096", "95", "20278", "26", 1409938752L * 1000,
						1409938852L * 1000);
				fsAntivirusScans.add(avScanC);
				TPDFsAntivirusScan avScanD = makeAvScan(fsAntivirusScans, arrayUID, avPolicy,
						null, STOPPED_SCAN_STATE, "4096", "93", "20388", "27", 1408024332L * 1000,
						1408025332L * 1000);
				fsAntivirusScans.add(avScanD);
				vfsExampleCreated = true;
			} else {
				TPDFsAntivirusScan avScanA = makeAvScan(fsAntivirusScans, arrayUID, avPolicy, "/example/av/scanpath2",
						RUNNING_SCAN_STATE, "10256", "0", "957", "40", 1419446436L * 1000, 0L);
				fsAntivirusScans.add(avScanA);
				TPDFsAntivirusScan avScanB = makeAvScan(fsAntivirusScans, arrayUID, avPolicy, null,
						STOPPED_SCAN_STATE, "4097", "101", "20679", "24", 1406205330L * 1000, 1406205430L * 1000);
				fsAntivirusScans.add(avScanB);
				TPDFsAntivirusScan avScanC = makeAvScan(fsAntivirusScans, arrayUID, avPolicy, null,
						STOPPED_SCAN_STATE, "4098", "102", "20680", "25", 1409938752L * 1000, 1409938852L * 1000);
				fsAntivirusScans.add(avScanC);
				TPDFsAntivirusScan avScanD = makeAvScan(fsAntivirusScans, arrayUID, avPolicy,  null,
						STOPPED_SCAN_STATE, "4099", "103", "20671", "26", 1408024332L * 1000, 1408025332L * 1000);
				fsAntivirusScans.add(avScanD);
				fstoreExampleCreated = true;
			}
			// The loop ends once both kinds exist, so until then every qualifying policy of an
			// already seeded kind adds four more scans.
			if (vfsExampleCreated && fstoreExampleCreated)
				break;
		}
		return;
	}

	/**
	 * A static counter shared by every makeAvScan call, starting at 1, so reporting IDs keep
	 * rising across calls and arrays. The first sample gets AvScanTask_1 and the fifth gets
	 * AvScanTask_5.
	 */
	private static int reportingId = 1;

	/**
	 * Make an instance of class with a test antivirus scan
	 */
	public static TPDFsAntivirusScan makeAvScan(List<TPDFsAntivirusScan> fsAntivirusScans, String arrayUID, TPDFsAntivirusPolicy avPolicy,
			String path, String state, String scanned, String skipped, String avgSize, String avgRate, long startTime, long endTime) {
		// Builds the scan without adding it; the caller appends it. Pool, server and file store
		// come from the policy, and the name joins them with the reporting ID.
		TPDFsAntivirusScan scan = new TPDFsAntivirusScan();

		scan.setID(ConfigUtil.getNextTPDBaseObjectId(fsAntivirusScans));
		scan.setArrayUID(arrayUID);
		scan.setPath(path);
		scan.setReportingId(SCAN_ID_PREFIX + Integer.toString(reportingId++));

		scan.setFspName(avPolicy.getFspName());
		scan.setVfsName(avPolicy.getVfsName());
		scan.setFstoreName(avPolicy.getFstoreName());
		scan.setName(avPolicy.getFspName() + "/" + avPolicy.getVfsName() + "/" + avPolicy.getFstoreName()
				+ "/" + scan.getReportingId());
		TPDUidUtil.setUID(arrayUID, scan);

		scan.setState(state);
		scan.setNoOfInodesScanned(scanned);
		scan.setNoOfInodesSkipped(skipped);
		scan.setAvgFileSizeKb(avgSize);
		scan.setAvgMbps(avgRate);

		scan.setStartTime(startTime);
		scan.setEndTime(endTime);

		return scan;
	}
}
