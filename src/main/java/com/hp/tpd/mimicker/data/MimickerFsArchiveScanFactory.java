/*
 * Keeps the simulated file-system archive scans of a storage array as TPDFsArchiveScan records and
 * moves them through a small set of job states. getObjectForRecorder gathers the scans the file
 * manager reports for an array by walking its virtual file servers and then their file stores. The
 * static operations work on a caller-owned scan list: startFsArchiveScan appends a RUNNING scan,
 * stopFsArchiveScan and resumeFsArchiveScan switch a scan between RUNNING, PAUSED and STOPPED, and
 * removeFsArchiveScan marks it DELETED and hands the rest to an array task. Each of these first
 * checks the pool, server and store names through validateObjects, and the three that take a job
 * id reject ids of zero or below before looking the scan up.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hp.tpd.share.locale.ViewUtils;
import com.zennoro.inform.api.TPDFileManagerIfc;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFileStore;
import com.zennoro.inform.data.file.TPDFsArchivePolicy;
import com.zennoro.inform.data.file.TPDFsArchiveScan;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDRemoveFsArchiveScan;
import com.zennoro.inform.data.file.op.TPDResumeFsArchiveScan;
import com.zennoro.inform.data.file.op.TPDStartFsArchiveScan;
import com.zennoro.inform.data.file.op.TPDStopFsArchiveScan;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.datastore.immutable.IList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MimickerFsArchiveScanFactory extends MimickerAbstractFactory {

    /**
     * Jackson needs an anonymous TypeReference subclass to keep the generic element type, so
     * getTypeReference can tell it to read a recorded list as TPDFsArchiveScan objects.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDFsArchiveScan>>() {
    };

    /**
     * Job status values stored on each scan: start sets RUNNING, stop with pause sets PAUSED (only
     * from RUNNING), stop without pause sets STOPPED, and resume turns PAUSED back into RUNNING.
     */
    public static final String RUNNING_SCAN_STATE = "RUNNING";
    public static final String PAUSE_SCAN_STATE = "PAUSED";
    public static final String STOP_SCAN_STATE = "STOPPED";
    // this state is used inside mimicker to indicate remove operation
    public static final String DELETE_SCAN_STATE = "DELETED";

    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array)
            throws TPDException {
        // Scans are collected into one flat list across every store of every server; a null server
        // or store list, or a null or empty scan list, adds nothing, so an array without file
        // services yields an empty list rather than null.
        List<TPDFsArchiveScan> scanList = new ArrayList<TPDFsArchiveScan>();

        TPDFileManagerIfc fileMgr = api.getFileManager();
        IList<TPDVirtualFileServer> vfsList = fileMgr.getVirtualFileServers(array.getUID());
        if (vfsList != null) {
            for (TPDVirtualFileServer vfs : vfsList) {
                // Stores are requested per server with that server's pool and server names, and
                // scans per store with the three names the store itself carries.
                List<TPDFileStore> storeList = fileMgr.getFileStores(array,
                        vfs.getFspName(),
                        vfs.getVfsName());
                if (storeList != null) {
                    for (TPDFileStore store : storeList) {
                        List<TPDFsArchiveScan> tempScanList = fileMgr.getFsArchiveScans(array,
                                store.getFspName(),
                                store.getVfsName(),
                                store.getFstoreName());
                        if (tempScanList != null && tempScanList.size() > 0) {
                            scanList.addAll(tempScanList);
                        }
                    }
                }
            }
        }

        return scanList;
    }

    protected static long startFsArchiveScan(TPDStorageArray array,
            TPDStartFsArchiveScan archiveScan,
            List<TPDFileStoragePool> fileStoragePools,
            List<TPDVirtualFileServer> virtualFileServers,
            List<TPDFileStore> fileStores,
            List<TPDFsArchiveScan> fsArchiveScans,
            List<TPDFsArchivePolicy> fsArchivePolicies) throws TPDOperationException {
        String fpgName = archiveScan.getFpgName();
        String vfsName = archiveScan.getVfsName();
        String fstoreName = archiveScan.getFstoreName();

        // Validate the provided data.
        validateObjects(fpgName, vfsName, fstoreName, fileStoragePools, virtualFileServers, fileStores);

        // A policy must exist for this pool, server and store and must have retention validation
        // enabled; otherwise the call fails and no scan is created.
        TPDFsArchivePolicy archivePolicy = MimickerFsArchivePolicyFactory
                .getFsArchivePolicy(fpgName, vfsName, fstoreName, fsArchivePolicies);

        if (archivePolicy == null) {
            throw new TPDOperationException(ViewUtils.localizedString("DataRetention.0015",
                    "Error: Archive policy is not set for this VFS or Store"));
        }

        if (archivePolicy.isRetenValidation() == false) {
            throw new TPDOperationException(ViewUtils.localizedString("DataRetention.0016",
                    "Error: Retention validation is not enabled for this VFS or Store"));
        }

        TPDFsArchiveScan scan = new TPDFsArchiveScan();
        scan.setFpgName(fpgName);
        scan.setVfsName(vfsName);
        scan.setFstoreName(fstoreName);
        scan.setJobPath(archiveScan.getPath());
        // Both the object ID and the job id are computed from the list before the new scan is
        // appended, so the two calls see the same contents; the returned job id is what stop,
        // resume and remove later use to find the scan.
        scan.setID(ConfigUtil.getNextTPDBaseObjectId(fsArchiveScans));
        scan.setJobId(ConfigUtil.getNextTPDBaseObjectId(fsArchiveScans));
        // The counters start at zero and nothing in this class changes them afterwards.
        scan.setNfValidated(0l);
        scan.setNfSkipped(0l);
        scan.setNJobError(0l);
        scan.setNContInconsistent(0l);
        scan.setNMetaInconsistent(0l);
        Date date = new Date();
        // The start time is kept as Date.toString() text in the default time zone, not as a
        // numeric timestamp.
        scan.setStartTime(date.toString());
        scan.setJobStatus(RUNNING_SCAN_STATE);
        fsArchiveScans.add(scan);
        return scan.getJobId();
    }

    protected static void resumeFsArchiveScan(TPDStorageArray array,
            TPDResumeFsArchiveScan resumeScan,
            List<TPDFileStoragePool> fileStoragePools,
            List<TPDVirtualFileServer> virtualFileServers,
            List<TPDFileStore> fileStores,
            List<TPDFsArchiveScan> fsArchiveScans) throws TPDOperationException {
        String fpgName = resumeScan.getFpgName();
        String vfsName = resumeScan.getVfsName();
        String fstoreName = resumeScan.getFstoreName();

        // Validate the provided data.
        validateObjects(fpgName, vfsName, fstoreName, fileStoragePools, virtualFileServers, fileStores);

        // Ids of zero or below are rejected before the lookup, which is also given the pool,
        // server and store names.
        if (resumeScan.getJobId() <= 0) {
            throw new TPDOperationException(ViewUtils.localizedString("DataRetention.0017",
                    "Error: Invalid job id."));
        }

        TPDFsArchiveScan archiveScan = ConfigUtil
                .getFsArchiveScanByJobId(resumeScan.getJobId(),
                        fpgName,
                        vfsName,
                        fstoreName,
                        fsArchiveScans);

        if (archiveScan == null) {
            throw new TPDOperationException(ViewUtils.localizedString("DataRetention.0018",
                    "Error: Archive scan does not exist."));
        }

        // Only a PAUSED scan can be resumed; a scan in RUNNING, STOPPED or DELETED state raises an
        // error.
        if (!PAUSE_SCAN_STATE.equals(archiveScan.getJobStatus())) {
            throw new TPDOperationException(ViewUtils.localizedString("DataRetention.0019",
                    "Error: Archive scan not in PAUSED status."));
        }

        archiveScan.setJobStatus(RUNNING_SCAN_STATE);
    }

    protected static void stopFsArchiveScan(TPDStorageArray array,
            TPDStopFsArchiveScan stopScan,
            List<TPDFileStoragePool> fileStoragePools,
            List<TPDVirtualFileServer> virtualFileServers,
            List<TPDFileStore> fileStores,
            List<TPDFsArchiveScan> fsArchiveScans) throws TPDOperationException {
        String fpgName = stopScan.getFpgName();
        String vfsName = stopScan.getVfsName();
        String fstoreName = stopScan.getFstoreName();

        // Validate the provided data.
        validateObjects(fpgName, vfsName, fstoreName, fileStoragePools, virtualFileServers, fileStores);

        // Stop repeats the job id and existence checks of resume, so an unknown or non-positive id
        // fails the same way.
        if (stopScan.getJobId() <= 0) {
            throw new TPDOperationException(ViewUtils.localizedString("DataRetention.0017",
                    "Error: Invalid job id"));
        }

        TPDFsArchiveScan archiveScan = ConfigUtil
                .getFsArchiveScanByJobId(stopScan.getJobId(),
                        fpgName,
                        vfsName,
                        fstoreName,
                        fsArchiveScans);

        if (archiveScan == null) {
            throw new TPDOperationException(ViewUtils.localizedString("DataRetention.0018",
                    "Error: Archive scan does not exist."));
        }

        // With pause set the scan must be RUNNING and becomes PAUSED; without it the status
        // becomes STOPPED whatever it was, so a PAUSED scan can be stopped directly.
        if (stopScan.getPause()) {
            if (!RUNNING_SCAN_STATE.equals(archiveScan.getJobStatus())) {
                throw new TPDOperationException(ViewUtils.localizedString("DataRetention.0020",
                        "Error: Archive scan job can not be PAUSED, as it is not in Running status"));
            }
            archiveScan.setJobStatus(PAUSE_SCAN_STATE);
        } else {
            archiveScan.setJobStatus(STOP_SCAN_STATE);
        }
    }

    protected static List<TPDFsArchiveScan> getFsArchiveScan(String fpgName,
            String vfsName,
            String fstoreName,
            List<TPDFsArchiveScan> fsArchiveScans) {

        List<TPDFsArchiveScan> archiveScanList = null;

        // Locks the shared scan list while copying matches into a new list whose membership
        // callers can change without touching the shared list; the scan objects themselves are
        // shared. The three names must be non-null because equals is called on them.
        synchronized (fsArchiveScans) {

            archiveScanList = new ArrayList<TPDFsArchiveScan>();
            for (TPDFsArchiveScan scan : fsArchiveScans) {
                if (fpgName.equals(scan.getFpgName())
                        && vfsName.equals(scan.getVfsName())
                        && fstoreName.equals(scan.getFstoreName())) {
                    archiveScanList.add(scan);
                }
            }
        }

        return archiveScanList;
    }

    protected static long removeFsArchiveScan(TPDStorageArray array,
            TPDRemoveFsArchiveScan removeScan,
            List<TPDFileStoragePool> fileStoragePools,
            List<TPDVirtualFileServer> virtualFileServers,
            List<TPDFileStore> fileStores,
            List<TPDFsArchiveScan> fsArchiveScans,
            List<TPDArrayTask> tasks,
            Configuration.DataTrackerInfo dataTrackerInfo,
            String userName)
            throws TPDOperationException {
        String fpgName = removeScan.getFpgName();
        String vfsName = removeScan.getVfsName();
        String fstoreName = removeScan.getFstoreName();

        // Validate the provided data.
        validateObjects(fpgName, vfsName, fstoreName, fileStoragePools, virtualFileServers, fileStores);

        if (removeScan.getJobId() <= 0) {
            throw new TPDOperationException(ViewUtils.localizedString("DataRetention.0017",
                    "Error: Invalid job id"));
        }

        TPDFsArchiveScan archiveScan = ConfigUtil
                .getFsArchiveScanByJobId(removeScan.getJobId(),
                        fpgName,
                        vfsName,
                        fstoreName,
                        fsArchiveScans);

        if (archiveScan == null) {
            throw new TPDOperationException(ViewUtils.localizedString("DataRetention.0018",
                    "Error: Archive scan does not exist."));
        }

        // The scan stays in the list: it is marked DELETED and its job id set to -1, a value the
        // positive id check above never lets a caller ask for again.
        archiveScan.setJobStatus(DELETE_SCAN_STATE);
        archiveScan.setJobId(-1L);

        // Create a system task for the remove operation
        TPDArrayTask task = MimickerArrayTaskFactory
                .createTask("removefsarchive_task",
                        "system_task",
                        array.getArrayUID(),
                        tasks,
                        dataTrackerInfo,
                        removeScan, userName);

        // Launch the task
        MimickerArrayTaskFactory.fireTask(task.getID(), tasks, true);
        // The caller gets the id of the fired remove task, not the scan's job id.
        return task.getID();
    }

    private static void validateObjects(String fpgName,
            String vfsName,
            String fstoreName,
            List<TPDFileStoragePool> fileStoragePools,
            List<TPDVirtualFileServer> virtualFileServers,
            List<TPDFileStore> fileStores) throws TPDOperationException {

        // The server is always required and is looked up by pool and server name together; the
        // pool and store checks run only for non-empty names, so an empty store name passes
        // without any store lookup.
        if (ConfigUtil.getVirtualFileServerByName(fpgName,
                vfsName,
                virtualFileServers) == null) {
            throw new TPDOperationException(ViewUtils.localizedString("DataRetention.0021",
                    "Error: A valid virtual file server name must be specified."));
        }

        // If there is an FPG specified, validate that
        if (StringUtils.isNotEmpty(fpgName)
                && ConfigUtil.getFileStoragePoolByFspName(fpgName, fileStoragePools) == null) {
            throw new TPDOperationException(ViewUtils.localizedString("DataRetention.0022",
                    "Error: FPG not found.",
                    fpgName));
        }

        if (StringUtils.isNotEmpty(fstoreName)
                && ConfigUtil.getFileStoreByName(fpgName, vfsName, fstoreName, fileStores) == null) {
            throw new TPDOperationException(ViewUtils.localizedString("DataRetention.0023",
                    "Error: Store not found.",
                    fstoreName));
        }
    }

}
