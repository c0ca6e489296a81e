package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFsQuota;
import com.zennoro.inform.data.file.TPDFsSnap;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDCreateFsSnap;
import com.zennoro.inform.data.file.op.TPDRemoveFsSnap;
import com.zennoro.inform.data.task.TPDScheduleTask;
import com.zennoro.inform.data.task.op.TPDCreateSchedule;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.lang3.StringUtils;

public class MimickerFsSnapFactory extends MimickerAbstractFactory {

    public static final int MAX_SNAPSHOTS_PER_FILE_STORE = 1024;
    /**
     * Matches the shape makeSnapMap returns, keyed by file store name, so recorded data can be
     * read back.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<Map<String, List<TPDFsSnap>>>() {
    };
    private static AtomicLong nextID = new AtomicLong();
    private static String lastTimeStamp = null;
    private static int dupTimeStampCount = 0;

    /**
     * {@inheritDoc}
     */
    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) throws TPDException {
        return makeSnapMap(api.getFileManager().getFsSnaps(array));
    }

    public static Map<String, List<TPDFsSnap>> makeSnapMap(Iterable<TPDFsSnap> allSnaps) {
        Map<String, List<TPDFsSnap>> fsSnapMap = new HashMap<String, List<TPDFsSnap>>();
        for (TPDFsSnap fsSnap : allSnaps) {
            String fstoreName = fsSnap.getFstoreName();
            List<TPDFsSnap> fsSnaps = fsSnapMap.get(fstoreName);
            if (fsSnaps == null) {
                // Each per-store list is synchronized because the methods below iterate it while
                // holding its monitor. The map itself is a plain HashMap.
                fsSnaps = Collections.synchronizedList(new ArrayList<TPDFsSnap>());
                fsSnapMap.put(fstoreName, fsSnaps);
            }
            fsSnaps.add(fsSnap);
        }
        return fsSnapMap;
    }

    /**
     * Create a file system snapshot.
     *
     * @param createFsSnap the createFsSnap op containing the parameters for creating a file system snapshot
     * @param array the storage system where the snapshot would be created
     * @param virtualFileServers list of virtual file servers 
     * @param fsSnapMap map of the file system snapshots from the file store name to the list of snapshots
     * @param fsQuotas list of file system quotas
     * @return the created snapshot name, or null for a negative retention count
     * @throws TPDException if a required parameter is missing, the retention count is invalid
     * or the snapshot limit of the file store is reached
     */
    protected static String createFsSnap(TPDCreateFsSnap createFsSnap,
            TPDStorageArray array,
            List<TPDVirtualFileServer> virtualFileServers,
            Map<String, List<TPDFsSnap>> fsSnapMap,
            List<TPDFsQuota> fsQuotas) throws TPDException {
        // These checks are skipped entirely when disableValidations is set.
        if (!disableValidations) {
            if (createFsSnap == null) {
                throw new TPDException("Mimicker: createFsSnap requires parameter 'createFsSnap'");
            }
            if (createFsSnap.getVfsName() == null) {
                throw new TPDException("Mimicker: createFsSnap requires a name for the virtual file server");
            }
            if (createFsSnap.getFstoreName() == null) {
                throw new TPDException("Mimicker: createFsSnap requires a name for the file store to snapshot");
            }
            if (createFsSnap.getTag() == null) {
                throw new TPDException("Mimicker: createFsSnap requires a name for the tag used as suffix in snapshot name");
            }
        }
        String fspName = createFsSnap.getFspName();
        String vfsName = createFsSnap.getVfsName();
        String fstoreName = createFsSnap.getFstoreName();
        TPDFsQuota fsQuota = MimickerFsQuotaFactory.getAndVerifyFsQuota(
                    fspName, vfsName, fstoreName, fsQuotas);
        Long retainCnt = createFsSnap.getRetainCnt();
        // A null retainCnt means no trimming. A negative value creates nothing and returns null. 0
        // or anything above 1024 is rejected.
        if (retainCnt != null && (retainCnt < 1 || retainCnt > 1024)) {
            if (retainCnt < 0) {
                return null;
            } else {
                throw new TPDException("The valid retention count is from 1 to 1024.");
            }
        }
        List<TPDFsSnap> fsSnaps = fsSnapMap.get(fstoreName);
        if (fsSnaps == null) {
            fsSnaps = Collections.synchronizedList(new ArrayList<TPDFsSnap>());
            fsSnapMap.put(fstoreName, fsSnaps);
        } else if (fsSnaps.size() == MAX_SNAPSHOTS_PER_FILE_STORE) {
            throw new TPDOperationException(
                    "Snapshots per file store cannot exceed 1024",
                1);
        }
        String arrayUID = array.getUID();
        TPDFsSnap fsSnap = new TPDFsSnap();
        String name = buildSnapshotName(createFsSnap.getTag());
        fsSnap.setName(name);
        fsSnap.setID(nextID.incrementAndGet());
        TPDUidUtil.setUID(arrayUID, fsSnap);
        fsSnap.setArrayUID(arrayUID);
        // An explicit pool name from the op wins. Only a null one is looked up from the virtual
        // file server.
        fspName = getFspNameFromVfs(fspName, vfsName, virtualFileServers);
        fsSnap.setFspName(fspName);
        fsSnap.setVfsName(vfsName);
        fsSnap.setFstoreName(fstoreName);
        fsSnap.setOverallState(TPDOverallState.NORMAL);
        fsSnap.setCreateTime(Calendar.getInstance());
        // Drops from the front, the oldest by insertion, because new snapshots are always
        // appended. The loop runs while holding the list's monitor, so the size it tests cannot
        // change under it.
        if (retainCnt != null && fsSnaps.size() >= retainCnt) {
            synchronized (fsSnaps) {
                while (fsSnaps.size() >= retainCnt) {
                    fsSnaps.remove(0);
                }
            }
        }
        fsSnaps.add(fsSnap);
        // With no quota for this store, the file count is left alone.
        if (fsQuota != null) {
            MimickerFsQuotaFactory.incrementFsQuotaFileCount(
                    fsQuota, virtualFileServers);
        }
        return name;
    }

    //
    // Build a snapshot name of the form:
    //   <date_time>[-<count>]_<tag>
    // where the count is added when the GMT time stamp repeats the previous one.
    //
    private static synchronized String buildSnapshotName(String tag) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HHmmss");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String newTimeStamp = format.format(new Date());
        String snapshotName = null;
        if (lastTimeStamp != null && newTimeStamp.equals(lastTimeStamp)) {
            dupTimeStampCount++;
            snapshotName = newTimeStamp + "-" + dupTimeStampCount +  "_" + tag;
        } else {
            dupTimeStampCount = 0;
            snapshotName = newTimeStamp + "_" + tag;
        }
        lastTimeStamp = newTimeStamp;

        return snapshotName;
    }

    /**
     * Remove all file system snapshots that satisfy the specified filter
     * condition from the file system.
     * @param deleteSnap indicates which snapshots should be removed
     * @param virtualFileServers list of virtual file servers
     * @param fsSnapMap map of the file system snapshots from the file store name to the list of snapshots
     * @param fsQuotas list of file system quotas
     * @throws TPDException if a required parameter is missing
     */
    protected static void removeFsSnap(TPDRemoveFsSnap deleteSnap,List<TPDVirtualFileServer> virtualFileServers,
            Map<String, List<TPDFsSnap>> fsSnapMap, List<TPDFsQuota> fsQuotas)
    throws TPDException {
        if (deleteSnap == null) {
            throw new TPDException("mimicker removeFsSnap requires a non-null op");
        }
        String vfsName = deleteSnap.getVfsName();
        if (vfsName == null) {
            throw new TPDException("removeFsSnap requires a name for the virtual file server");
        }
        String fstoreName = deleteSnap.getFstoreName();
        if (fstoreName == null) {
            throw new TPDException("removeFsSnap requires a name for the file store");
        }
        String fspName = deleteSnap.getFspName();
        // Pool lookup happens before the null check, so a missing pool name is accepted when the
        // virtual file server resolves it.
        fspName = getFspNameFromVfs(fspName, vfsName, virtualFileServers);
        if (fspName == null) {
            throw new TPDException("removeFsSnap requires a name for the file storage pool");
        }
        String snapName = deleteSnap.getSnapName();
        List<TPDFsSnap> fsSnaps = fsSnapMap.get(fstoreName);
        if (fsSnaps != null) {
           synchronized (fsSnaps) {
                for (Iterator<TPDFsSnap> iterator = fsSnaps.iterator();
                    iterator.hasNext();) {
                    TPDFsSnap snap = iterator.next();
                    // A null snapName removes every snapshot in the store that matches the pool
                    // and server.
                    if (snapName != null && !snapName.equals(snap.getName())) {
                        continue;
                    }
                    if (StringUtils.equals(fspName, snap.getFspName())
                        && StringUtils.equals(vfsName, snap.getVfsName())) {
                        iterator.remove();
                    }
                }
            }
        }
        // adjust the fsQuota file count (inodes)
        MimickerFsQuotaFactory.decrementFsQuotaFileCount(
                MimickerFsQuotaFactory.getAndVerifyFsQuota(
                fspName, vfsName, fstoreName, fsQuotas));

    }

    /**
     * fsSnapMap2FsSnapList - converts from map (organized per file store) to list 
     * of file system snapshots.
     * @param fsSnapMap - map of the file system snapshots from the file store name 
     * to the list of snapshots
     * @return a list of file system snapshots
     */
    protected static List<TPDFsSnap> fsSnapMap2FsSnapList(Map<String, List<TPDFsSnap>> fsSnapMap) {
        List<TPDFsSnap> result = new ArrayList<TPDFsSnap>();
        // Locks the map, then each list, in that order. Other code that holds a list lock and then
        // waits for the map could deadlock against this.
        synchronized (fsSnapMap) {
            for (List<TPDFsSnap> fsSnaps : fsSnapMap.values()) {
                synchronized (fsSnaps) {
                    result.addAll(fsSnaps);
                }
            }
        }

        return result;
    }

    /**
     * getFsSnaps - retrieves all the fs snapshots for a file system. (e.g. /shares/public)
     * @param fspName name of the file storage pool
     * @param vfsName name of the virtual file server 
     * @param fstoreName name of the file system
     * @param virtualFileServers list of virtual file servers (on the storage array)
     * @param fsSnapMap - map of the file system snapshots from the file store name 
     * to the list of snapshots
     * @return List of snapshots for a file system
     */
    public static List<TPDFsSnap> getFsSnaps(String fspName, String vfsName, String fstoreName, List<TPDVirtualFileServer> virtualFileServers, Map<String, List<TPDFsSnap>> fsSnapMap) {
        return getFsSnaps(fspName, vfsName, fstoreName, null, virtualFileServers, fsSnapMap);
    }

    /**
     * getFsSnaps - retrieves a fs snapshot for a file system based on the snapshot name
     * @param fspName name of the file storage pool
     * @param vfsName name of the virtual file server 
     * @param fstoreName name of the file system
     * @param snapName name of the snapshot
     * @param virtualFileServers list of virtual file servers (on the storage array)
     * @param fsSnapMap - map of the file system snapshots from the file store name 
     * to the list of snapshots
     * @return List of snapshots for a file system based on the snapshot name
     */
    public static List<TPDFsSnap> getFsSnaps(String fspName, String vfsName, String fstoreName, String snapName,
            List<TPDVirtualFileServer> virtualFileServers, Map<String, List<TPDFsSnap>> fsSnapMap) {
        fspName = getFspNameFromVfs(fspName, vfsName, virtualFileServers);
        List<TPDFsSnap> ret = new ArrayList<TPDFsSnap>();
        List<TPDFsSnap> list = fsSnapMap.get(fstoreName);
        if (list != null) {
            synchronized (list) {
                for (Iterator<TPDFsSnap> iterator = list.iterator(); iterator.hasNext();) {
                    TPDFsSnap snap = iterator.next();
                    if (snapName != null && !snapName.equals(snap.getName())) {
                        continue;
                    }
                    // StringUtils.equals is null-safe. An unresolved null pool name matches only
                    // snapshots whose pool name is also null.
                    if (StringUtils.equals(fspName, snap.getFspName())
                            && StringUtils.equals(vfsName, snap.getVfsName())) {
                        ret.add(snap);
                    }
                }
            }
        }

        return ret;
    }

    /**
     * getFspNameFromVfs - retrieves the name of the file storage pool (if fspName passed in is null)
     * @param fspName name of the file storage pool
     * @param vfsName name of the virtual file server 
     * @param virtualFileServers list of virtual file servers (on the storage array)
     * @return name of the file storage pool in the parameters
     */
    private static String getFspNameFromVfs(String fspName, String vfsName,List<TPDVirtualFileServer> virtualFileServers) {
        if (fspName == null) {
            TPDVirtualFileServer vfs = ConfigUtil.getTPDBaseObjectByName(vfsName, virtualFileServers);
            if (vfs != null) {
                fspName = vfs.getFspName();
            }
        }
        return fspName;
    }

    /**
     * 
     * @param createFsSnap describes the snapshot
     * @param createSchedule the schedule to create
     * @param array the storage system where the snapshot would be on
     * @param fsSnapMap map of the file system snapshots from the file store name to the list of snapshots
     * @param schedules the tasks scheduled as jobs to run on a particular timely basis
     * @param userName the user that is creating the scheduled task.
     * @throws TPDException
     */

    protected static void scheduleCreateFsSnap(
			TPDCreateFsSnap createFsSnap,
			TPDCreateSchedule createSchedule, TPDStorageArray array,
			Map<String, List<TPDFsSnap>> fsSnapMap,
			List<TPDScheduleTask> schedules, String userName)
					throws TPDException {
    	
	    createSchedule.setArrayUID(array.getArrayUID());
		createSchedule.setCommand("startfsnap");
		MimickerScheduledTaskFactory.createSchedule(createSchedule, schedules,
				userName);
	}

}
