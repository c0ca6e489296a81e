/*
 * Simulates file-snapshot reclaim tasks for storage arrays, keeping the records in a list the
 * caller supplies. A start or resume, and a stop or pause, first find the running and the paused
 * record for the same array and pool, check that the requested change is allowed, then update an
 * existing record or append a new one. Each of these operations also creates and fires a system
 * array task through MimickerArrayTaskFactory and returns that task's ID. The query and removal
 * helpers match records by pool name only and hold the list's lock while they iterate. Scheduling
 * hands off to MimickerScheduledTaskFactory with a fixed command string.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFsSnapClean;
import com.zennoro.inform.data.file.TPDFsSnapCleanState;
import com.zennoro.inform.data.file.op.TPDStartFsSnapClean;
import com.zennoro.inform.data.file.op.TPDStopFsSnapClean;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.task.TPDScheduleTask;
import com.zennoro.inform.data.task.op.TPDCreateSchedule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

public class MimickerFsSnapCleanFactory extends MimickerAbstractFactory {

    /**
     * Static, so every array and every call draw from one counter. The first record gets ID 1
     * because incrementAndGet runs before the value is used.
     */
    private static AtomicLong nextID = new AtomicLong();

    /**
     * Tells Jackson that recorded data is a List of TPDFsSnapClean.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDFsSnapClean>>() {
    };

    /**
     * {@inheritDoc}
     */
    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    /**
     * Returns whatever dataStore holds under TPDFsSnapClean for this array's UID; the connector is
     * not consulted.
     */
    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) throws TPDException {
        return dataStore.get(TPDFsSnapClean.class, array.getUID());
    }

    /**
     * Passes RUNNING as the state of the new record.
     */
    public static long startFsSnapClean(TPDStartFsSnapClean startfssnap,
            TPDStorageArray array, List<TPDFsSnapClean> fsSnapCleans,
            List<TPDArrayTask> tasks, Configuration.DataTrackerInfo dataTrackerInfo,
            List<TPDFileStoragePool> fileStoragePools, String userName)
            throws TPDException {
        return startFsSnapClean(startfssnap, array, fsSnapCleans, tasks,
                dataTrackerInfo, TPDFsSnapCleanState.RUNNING, fileStoragePools, userName);
    }

    /**
     * Checks the request against records for the same array and pool. A resume needs a paused
     * record and no running one. A new start fails whenever a paused record exists, but a running
     * record blocks it only when state is null or RUNNING; with state COMPLETED, for example, a
     * finished record can be added beside a running one. Failures raise TPDOperationException with
     * code 400.
     */
    public static long startFsSnapClean(TPDStartFsSnapClean startfssnap,
            TPDStorageArray array, List<TPDFsSnapClean> fsSnapCleans,
            List<TPDArrayTask> tasks, Configuration.DataTrackerInfo dataTrackerInfo, TPDFsSnapCleanState state,
            List<TPDFileStoragePool> fileStoragePools, String userName)
            throws TPDException {
        String arrayUID = array.getUID();
        String fspName = startfssnap.getFspoolname();

        // Each lookup returns the first matching record in list order, or null.
        TPDFsSnapClean runningSnapClean = findRunningSnapClean(fsSnapCleans, arrayUID, fspName);
        TPDFsSnapClean pausedSnapClean = findPausedSnapClean(fsSnapCleans, arrayUID, fspName);

        if (startfssnap.isResume()) {
            if (pausedSnapClean == null) {
                throw new TPDOperationException(
                        "Failed to resume file snapshot reclaim task. No paused reclamation tasks found for File Storage Pool "
                                + fspName, 400);
            }

            if (runningSnapClean != null) {
                throw new TPDOperationException(
                        "Failed to resume file snapshot reclaim task. There is currently a reclamation task running on File Storage Pool "
                                + fspName, 400);
            }
        } else {
            // A running task blocks a new start when the state is null or RUNNING
            if (runningSnapClean != null) {
                if ((state == null) || (state != null && state.equals(TPDFsSnapCleanState.RUNNING))) {
                    throw new TPDOperationException(
                            "Failed to start file snapshot reclaim task. There is currently a reclamation task running on File Storage Pool " + fspName, 400);
                }
            }

            if (pausedSnapClean != null) {
                throw new TPDOperationException(
                        "Failed to start file snapshot reclaim task. There is currently a paused reclamation task running on File Storage Pool "
                                + fspName, 400);

            }
        }

        TPDFsSnapClean clean = new TPDFsSnapClean();
        String name = startfssnap.getName();
        clean.setName(name);

        // An ID is taken even on a resume, where this new record is built but never stored.
        clean.setID(nextID.incrementAndGet());
        clean.setArrayUID(arrayUID);
        TPDUidUtil.setUID(arrayUID, clean);

        clean.setFspName(fspName);
        clean.setTaskState(state);
        clean.setStrategy(startfssnap.getStrategy());

        // When no pool matches both the name and the op's array UID, the loop still leaves tpdFsp
        // on the last pool it visited. It stays null only when the list is empty.
        TPDFileStoragePool tpdFsp = null;
        for (TPDFileStoragePool fileStoragePool : fileStoragePools) {
            tpdFsp = fileStoragePool;
            if (tpdFsp.getFspName().equals(startfssnap.getFspoolname()) && tpdFsp.getArrayUID().equals(startfssnap.getArrayUID())) {
                break;
            }
        }

        Long reclaimedSpace = 0L;
        if (tpdFsp != null) {
            // Reported reclaimed space is a quarter of used capacity, using integer division.
            // Example: capacity 1000 and free 600 give used 400, so 100 is recorded.
            long used = tpdFsp.getCapacity() - tpdFsp.getFreeCapacity();
            reclaimedSpace = used / 4;
        }
        long now = System.currentTimeMillis();
        clean.setStartTime(now);
        // Only COMPLETED records get an end time and an exit status. Other states keep just a
        // start time.
        if (TPDFsSnapCleanState.COMPLETED.equals(state)) {
            // end one second after the start
            clean.setEndTime(now + 1000);
            clean.setExitStatus("01");
        }

        // On a resume the built record is set to RUNNING, but it is discarded at the end of the
        // method.
        if (startfssnap.isResume()) {
            clean.setTaskState(TPDFsSnapCleanState.RUNNING);
        }

        clean.setOverallState(TPDOverallState.NORMAL);
        clean.setAvgFileSizeKb(1L);
        clean.setLogLevel("WARNING");
        Random random = new Random();
        // Both scanned-count draws are halved, so adding two non-negative halves stays within long
        // range and scanned is at least reclaimed.
        long reclaimed = nextPositiveRandomLong(random) / 2;
        clean.setNumDentriesReclaimed(reclaimed);
        clean.setNumDentriesScanned(reclaimed + nextPositiveRandomLong(random) / 2);
        clean.setNumErrors(nextPositiveRandomLong(random));
        clean.setNumInodesReclaimed(nextPositiveRandomLong(random));
        clean.setNumInodesSkipped(nextPositiveRandomLong(random));
        clean.setSpaceRecoveredCumulative(reclaimedSpace);

        // Adds a "fsnapclean_start" system task to the shared tasks list and fires it right away.
        // Its ID is what the caller receives.
        TPDArrayTask task = MimickerArrayTaskFactory.createTask(
                "fsnapclean_start", "system_task",
                arrayUID, tasks, dataTrackerInfo, userName);
        MimickerArrayTaskFactory.fireTask(task.getID(), tasks, true);

        // Links the record to its array task through the task's UID, not its numeric ID.
        clean.setTaskId(task.getUID());

        // A resume changes the existing paused record back to RUNNING and adds nothing to the
        // list. The earlier check guarantees pausedSnapClean is non-null here.
        if (startfssnap.isResume()) {
            pausedSnapClean.setTaskState(TPDFsSnapCleanState.RUNNING);
        } else {
            fsSnapCleans.add(clean);
        }
        return task.getID();
    }

    private static long nextPositiveRandomLong(Random random) {
        return Math.abs(random.nextLong());
    }

    /**
     * Fails with 400 only when the pool has neither a running nor a paused record. A pause changes
     * only a running record, so pausing a pool that is already paused leaves it as it is, yet
     * still creates a task. A stop affects the running record if there is one, otherwise the
     * paused one. Either way a "fsnapclean_stop" task is created and fired, and its ID is
     * returned.
     */
    public static long stopFsSnapClean(TPDStopFsSnapClean stopfssnap,
            TPDStorageArray array, List<TPDFsSnapClean> fsSnapCleans,
            List<TPDArrayTask> tasks, Configuration.DataTrackerInfo dataTrackerInfo, String userName)
            throws TPDOperationException {
        String arrayUID = array.getUID();
        String fspName = stopfssnap.getFspoolname();

        TPDFsSnapClean runningSnapClean = findRunningSnapClean(fsSnapCleans, arrayUID, fspName);
        TPDFsSnapClean pausedSnapClean = findPausedSnapClean(fsSnapCleans, arrayUID, fspName);

        if (runningSnapClean == null && pausedSnapClean == null) {
            String operation = stopfssnap.isPause() ? "pause" : "stop";
            throw new TPDOperationException("Failed to " + operation + " reclamation task. No reclamation task running or paused on Storage Pool " + fspName,
                    400);
        }

        if (stopfssnap.isPause()) {
            if (runningSnapClean != null) {
                runningSnapClean.setTaskState(TPDFsSnapCleanState.PAUSED);
            }
        } else {
            if (runningSnapClean != null) {
                runningSnapClean.setTaskState(TPDFsSnapCleanState.STOPPED);
            } else {
                pausedSnapClean.setTaskState(TPDFsSnapCleanState.STOPPED);
            }
        }

        TPDArrayTask task = MimickerArrayTaskFactory.createTask(
                "fsnapclean_stop", "system_task",
                arrayUID, tasks, dataTrackerInfo, userName);
        MimickerArrayTaskFactory.fireTask(task.getID(), tasks, true);

        return task.getID();
    }

    /**
     * Matches on pool name alone, so records from every array are included. A null name gives an
     * empty list. The returned list is new, but it holds the same record objects.
     */
    public static List<TPDFsSnapClean> getFsSnapCleans(String fspName, List<TPDFsSnapClean> fsSnapCleans) {
        List<TPDFsSnapClean> ret = new ArrayList<TPDFsSnapClean>();

        if (fspName == null) {
            return ret;
        }

        // Locks the caller's list so that other code synchronizing on it cannot change it while
        // the copy is made.
        synchronized (fsSnapCleans) {
            for (TPDFsSnapClean tpdObj : fsSnapCleans) {
                if (fspName.equals(tpdObj.getFspName())) {
                    ret.add(tpdObj);
                }
            }
        }
        return ret;
    }

    /**
     * Removes matching records in place and returns them. Null or empty input returns an empty
     * list without taking the lock.
     */
    public static List<TPDFsSnapClean> removeFsSnapCleans(String fspName, List<TPDFsSnapClean> fsSnapCleans) {
        List<TPDFsSnapClean> ret = new ArrayList<TPDFsSnapClean>();

        if (fspName == null || fsSnapCleans == null || fsSnapCleans.isEmpty()) {
            return ret;
        }

        synchronized (fsSnapCleans) {
            // Removing through the iterator avoids a ConcurrentModificationException during the
            // loop.
            for (Iterator<TPDFsSnapClean> iterator = fsSnapCleans.iterator(); iterator.hasNext();) {
                TPDFsSnapClean tpdFsSnapClean = iterator.next();
                if (fspName.equals(tpdFsSnapClean.getFspName())) {
                    iterator.remove();
                    ret.add(tpdFsSnapClean);
                }
            }
        }

        return ret;
    }

    /**
     * create a schedule
     *
     * @param startFsSnapClean the startFsSnapClean op containing the parameters for starting a snapshot clean
     * @param createSchedule the schedule to create
     * @param array the storage system where the snapshot clean would start
     * @param fsSnapCleans list of file snap cleans
     * @param schedules the tasks scheduled as jobs to run on a particular timely basis
     * @param userName the user that is creating the scheduled task.
     */
    public static void scheduleStartFsSnapClean(TPDStartFsSnapClean startFsSnapClean,
            TPDCreateSchedule createSchedule, TPDStorageArray array,
            List<TPDFsSnapClean> fsSnapCleans, List<TPDScheduleTask> schedules, String userName)
            throws TPDException {
        // Stamps the fixed command name and the array UID onto the schedule op, then stores it in
        // the schedules list under userName.
        createSchedule.setCommand("startfsnapclean");
        createSchedule.setArrayUID(array.getArrayUID());
        MimickerScheduledTaskFactory.createSchedule(createSchedule, schedules, userName);
    }

    public static TPDFsSnapClean findRunningSnapClean(List<TPDFsSnapClean> fsSnapCleans, String arrayUID, String fspName) {
        return findSnapClean(fsSnapCleans, arrayUID, fspName, true);
    }

    public static TPDFsSnapClean findPausedSnapClean(List<TPDFsSnapClean> fsSnapCleans, String arrayUID, String fspName) {
        return findSnapClean(fsSnapCleans, arrayUID, fspName, false);
    }

    /**
     * Records of other arrays are skipped. Among those on the named pool, the first whose task
     * state equals RUNNING (when searchForRunning is true) or PAUSED (when it is false) is
     * returned. Other states such as STOPPED or COMPLETED never match, so those records no longer
     * block a start.
     */
    private static TPDFsSnapClean findSnapClean(List<TPDFsSnapClean> fsSnapCleans, String arrayUID, String fspName, boolean searchForRunning) {
        for (TPDFsSnapClean tpdFsSnapClean : fsSnapCleans) {
            if (!tpdFsSnapClean.getArrayUID().equals(arrayUID)) {
                // for another array skip it
                continue;
            }

            if (tpdFsSnapClean.getFspName().equals(fspName)) {
                // Check to see if the job is currently running or paused depending on the input value.
                if (searchForRunning) {
                    if (tpdFsSnapClean.getTaskState().equals(TPDFsSnapCleanState.RUNNING)) {
                        return tpdFsSnapClean;
                    }
                } else {
                    if (tpdFsSnapClean.getTaskState().equals(TPDFsSnapCleanState.PAUSED)) {
                        return tpdFsSnapClean;
                    }
                }
            }
        }

        return null;
    }
}
