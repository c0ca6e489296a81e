/*
 * Simulates the task list of a storage array. Callers create task records in a list they pass in,
 * then mark them finished, failed or cancelled, remove them, or change their priority. For each
 * task the class also builds readable detail text from its name, state and times. Three static
 * maps are shared by every caller in the JVM. Override text is keyed by UID, while the operation
 * recorded at creation and the failure reason are keyed by numeric ID. These impose a call order:
 * a createvfs_task needs createTask with its operation before its detail text is built, and its
 * failure text shows the reason that fireFailedTask stored. generateJava separately writes a Java
 * subclass whose getDefault returns a connector's current tasks as literal source.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.base.op.TPDBaseXlatOpID;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.op.TPDCreateVirtualFileServer;
import com.zennoro.inform.data.task.TPDAllTaskDetails;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.task.TPDDedupEstTaskAllocation;
import com.zennoro.inform.data.task.TPDTaskState;
import com.zennoro.inform.data.task.op.TPDRemoveTasks;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Supplies MimickerAbstractFactory with the Jackson type and the object the recorder captures.
 * Every other member is static, so the task state held here is common to all instances.
 */
public class MimickerArrayTaskFactory extends MimickerAbstractFactory {

    /**
     * The anonymous subclass lets Jackson keep the generic element type List<TPDArrayTask> at
     * runtime. A plain List type would lose that element type when data is read back.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDArrayTask>>() {
    };

    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    /**
     * Ignores cliConnector and asks the inherited api's task manager for this array's tasks, which
     * is what gets recorded.
     */
    @Override
    public Object getObjectForRecorder( TPDConnector cliConnector, TPDStorageArray array)
            throws TPDException {
        return api.getTaskManager().getArrayTasks(array);
    }

    /**
     * Process-wide start and end times, set and read only through the static accessors. They are
     * separate from the per-task times handled by the instance overloads below.
     */
    private static Calendar startTime;
    private static Calendar endTime;
    /**
     * Keyed by task UID rather than numeric ID. An entry overrides the generated detail text in
     * getArrayTaskDetail. This map is wrapped as a synchronized map, so single put and get calls
     * need no outer lock.
     */
    private static Map<String, String> taskId2Details = Collections
            .synchronizedMap(new HashMap<String, String>());
    /**
     * Keyed by numeric task ID. It holds the operation passed to createTask so that detail text
     * can read its parameters later. Writers lock on the map object itself.
     */
    private static HashMap<Long, TPDBaseOp> taskId2Operation = new HashMap<Long, TPDBaseOp>();

    /**
     * Failure reason per numeric task ID. fireFailedTask fills it, removeTask drops it, and the
     * EXCEPTION branch of the createvfs_task detail prints it.
     */
    private static HashMap<Long, String> taskId2FailedRootCauseMessage = new HashMap<Long, String>();

    public static Calendar getEndTime() {
        return endTime;
    }

    public static void setEndTime(Calendar endTime) {
        MimickerArrayTaskFactory.endTime = endTime;
    }

    public static Calendar getStartTime() {
        return startTime;
    }

    public static void setStartTime(Calendar startTime) {
        MimickerArrayTaskFactory.startTime = startTime;
    }

    /**
     * Instance overloads that act on one task's own start time, unlike the static pair above,
     * which holds the shared value.
     */
    public Calendar getStartTime(TPDArrayTask arrayTask) {
        return arrayTask.getStartTime();
    }

    public void setStartTime(TPDArrayTask arrayTask, Calendar c) {
        arrayTask.setStartTime(c);
    }

    /**
     * Writes MimickerArrayTaskFactory<name>.java into the directory dest. The file holds a
     * subclass whose getDefault() returns the connector's tasks as a literal list, followed by the
     * helper methods Recorder prints for the same tasks. Throws FileNotFoundException when the
     * file cannot be created.
     */
    public static void generateJava( TPDConnector connector, String name,
                                     String dest)
            throws FileNotFoundException {
        // The file name and the class name printed below both take the same suffix, so they match,
        // as Java requires for a public class.
        PrintStream out = new PrintStream(dest + "/MimickerArrayTaskFactory" + name
                + ".java");
        out.println(HEADER);
        out.println("public class MimickerArrayTaskFactory" + name
                + " extends MimickerArrayTaskFactory");
        out.println("{");

        out.println("public static List<TPDArrayTask> getDefault() {");
        // The tasks are read once and the same list feeds both the list literal and the printed
        // methods.
        List<TPDArrayTask> tasks = connector.getTasks();
        // The keyword, the list expression from Recorder.emitList and the semicolon go on separate
        // lines but form one return statement in the generated source.
        out.println("return ");
        Recorder.emitList(tasks, out);
        out.println(";");
        out.println("}");

        Recorder.printMethods(out, tasks);

        out.println("}");

        out.flush();
        out.close();
    }

    /**
     * Fixes the detail text for this task's UID, replacing any earlier value. getArrayTaskDetail
     * returns it as is, ahead of any generated text. removeTask clears only the two ID-keyed maps,
     * so this entry stays after the task is removed.
     */
    public static void setTaskDetails(TPDArrayTask task, String details) {
        taskId2Details.put(task.getUID(), details);
    }

    /**
     * Builds the combined details record. A task whose type short description is dedup_dryrun gets
     * two fixed volume allocations and zero-valued estimates. Every typed task also gets its
     * detail text and its type's short description. Returns null when the task has no type or the
     * type has no description.
     */
    protected static TPDAllTaskDetails getDedupEstDetails(TPDArrayTask task, Configuration config) {

        if (task.getType() == null) {
            return null;
        }
        if (task.getType().getDescription() == null) {
            return null;
        }
        TPDAllTaskDetails record = new TPDAllTaskDetails();
        // Only the dedup dry-run type gets allocation and estimate data. Any other type returns a
        // record holding just the text and the type name.
        if (task.getType().getShortDescription().equals("dedup_dryrun")) {
            List<TPDBaseObject> allocList = new ArrayList<TPDBaseObject>();
            TPDDedupEstTaskAllocation alloc = new TPDDedupEstTaskAllocation();

            // Two fixed allocations, volume IDs 10 and 11, each with size 0. The estimated dedup
            // size list below likewise holds two zero values.
            alloc.setVolumeId(10L);
            alloc.setVolumeName("Test_volume");
            alloc.setSize(0L);

            TPDDedupEstTaskAllocation alloc1 = new TPDDedupEstTaskAllocation();
            alloc1.setVolumeId(11L);
            alloc1.setVolumeName("Test_volume1");
            alloc1.setSize(0L);
            allocList.add(alloc);
            allocList.add(alloc1);
            record.setAllocations(allocList);
            record.setEstimatedVVSize(0L);
            record.setTotalVVSize(0L);
            record.setEstimatedDedupSize(Arrays.asList(0.0, 0.0));
        }
        // The text comes from getArrayTaskDetail, so an override stored through setTaskDetails
        // also appears in this record.
        record.setTaskDetails(getArrayTaskDetail(task, config));
        record.setTaskType(task.getType().getShortDescription());
        return record;
    }

    /**
     * Returns the detail log for a task. A stored override for its UID wins; otherwise the text is
     * built from the task name. The names tunesys and tunesys -dr, in any case, go to
     * getTunesysTaskOutput. Names containing encryption together with enable_finish, rekey_finish
     * or restore go to getEncryptDisksOutput. Three exact names get scripted logs, and any other
     * name gets one created line. A completion line is added only when the task has an end time.
     */
    protected static String getArrayTaskDetail(TPDArrayTask task, Configuration config) {

        // The override is checked before any time is read, so a task with stored detail text needs
        // no start time.
        if (taskId2Details.containsKey(task.getUID())) {
            return taskId2Details.get(task.getUID());

        }
        Calendar taskStartTime = task.getStartTime();
        Calendar taskEndTime = task.getEndTime();
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe, and
        // one shared across concurrent requests could garble the text. The pattern gives second
        // precision followed by a time zone name.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
        StringBuilder builder = new StringBuilder();
        // The start time is formatted before the name is examined, so every branch, including the
        // delegated ones, needs a non-null start time.
        String formattedTime = format.format(taskStartTime.getTime());

        // Exact matches ignoring case. A name such as tunesys -x matches neither, fails the
        // encryption test, and ends in the generic branch.
        if ((task.getName().equalsIgnoreCase("tunesys") 
        		|| (task.getName().equalsIgnoreCase("tunesys -dr")))) {
            return getTunesysTaskOutput(task);
        } else if ((task.getName().toLowerCase().contains("encryption"))
                && ((task.getName().toLowerCase().contains("enable_finish"))
                || (task.getName().toLowerCase().contains("rekey_finish"))
                || (task.getName().toLowerCase().contains("restore")))) {
            return getEncryptDisksOutput(task, config);
        } else {
            // These names are compared exactly and with case, unlike the tests above.
            if (task.getName().equals("remove_expired_vvs")) {
                builder.append(formattedTime + " Created task. \n");
                builder.append(formattedTime + " Updated Executing " + " " + task.getName() + " as " + "1:9477"+ " \n");
                builder.append(formattedTime + " Updated no vv removed" + " \n");
                builder.append(formattedTime + " Completed scheduled task.\n");

                // The completion line appears only once the task has an end time, which fireTask
                // and cancelTask set.
                if (taskEndTime != null) {

                    builder.append(format.format(taskEndTime.getTime()) + " " + "Completed scheduled task.");

                }

            } else if (task.getName().equals("check_slow_disk")) {
                builder.append(formattedTime + " Created task. \n");
                builder.append(formattedTime + " Updated Executing " + task.getName() + " as " + "1:24938"+ " \n");
                builder.append(formattedTime + " Updated RPM 10 -> Good IOPS 140" + " \n");
                builder.append(formattedTime + " Updated RPM 150 -> Good IOPS 2000" + " \n");
                builder.append(formattedTime + " Updated RPM 15 -> Good IOPS 180" + " \n");
                builder.append(formattedTime + " Updated RPM 7 -> Good IOPS 60" + " \n");
                builder.append(formattedTime + " Updated Running at interval 840 for 3360 seconds" + " \n");


                // adding 14 minutes
                taskStartTime = (Calendar) taskStartTime.clone();
                // The clone just above keeps these additions off the task's own Calendar. Adding
                // to the original would shift the start time the task reports everywhere else.
                taskStartTime.add(Calendar.MINUTE, 14);
                // The time is formatted again after each shift. For example, a start at 10:00:00
                // labels the three iteration blocks 10:14:00, 10:28:00 and 10:42:00.
                formattedTime = format.format(taskStartTime.getTime());

                builder.append(formattedTime + " Updated" + " \n");
                builder.append(formattedTime + " Updated Starting next iteration" + " \n");
                builder.append(formattedTime + " Updated" + " \n");
                builder.append(formattedTime + " Updated Only 6 speed 7 drives, minimum 8 required" + " \n");
                builder.append(formattedTime + " Updated Checking speed 10 drives" + " \n");
                builder.append(formattedTime + " Updated Candidate:PDID: 14, adj_svct: 50.0, idle%: 99.7, iops: 0.2, kbps: 3.1, svct: 50.0" + " \n");
                builder.append(formattedTime + " Updated Next:PDID: 26, adj_svct: 46.5, idle%: 99.7, iops: 0.2, kbps: 3.9, svct: 46.6" + " \n");
                //adding second 14 minutes
                taskStartTime.add(Calendar.MINUTE, 14);
                formattedTime = format.format(taskStartTime.getTime());

                builder.append(formattedTime + " Updated" + " \n");
                builder.append(formattedTime + " Updated Starting next iteration" + " \n");
                builder.append(formattedTime + " Updated" + " \n");
                builder.append(formattedTime + " Updated Only 6 speed 7 drives, minimum 8 required" + " \n");
                builder.append(formattedTime + " Updated Checking speed 10 drives" + " \n");
                builder.append(formattedTime + " Updated Candidate:PDID: 14, adj_svct: 52.5, idle%: 99.7, iops: 0.2, kbps: 3.1, svct: 52.5" + " \n");
                builder.append(formattedTime + " Updated Next:PDID: 2, adj_svct: 51.9, idle%: 99.7, iops: 0.2, kbps: 3.5, svct: 52.0" + " \n");
                //adding third 14 minutes
                taskStartTime.add(Calendar.MINUTE, 14);
                formattedTime = format.format(taskStartTime.getTime());

                builder.append(formattedTime + " Updated" + " \n");
                builder.append(formattedTime + " Updated Starting next iteration" + " \n");
                builder.append(formattedTime + " Updated" + " \n");
                builder.append(formattedTime + " Updated Only 6 speed 7 drives, minimum 8 required" + " \n");
                builder.append(formattedTime + " Updated Checking speed 10 drives" + " \n");
                builder.append(formattedTime + " Updated Candidate:PDID: 2, adj_svct: 39.5, idle%: 99.8, iops: 0.2, kbps: 2.9, svct: 39.6" + " \n");
                builder.append(formattedTime + " Updated Next:PDID: 14, adj_svct: 38.6, idle%: 99.8, iops: 0.1, kbps: 2.4, svct: 38.7" + " \n");


                if (taskEndTime != null) {

                    builder.append(format.format(taskEndTime.getTime()) + " " + "Completed scheduled task.");

                }

            } else if (task.getName().equals("createvfs_task")) {
                // Needs createTask to have been called for this task with a
                // TPDCreateVirtualFileServer operation. The lookup uses the numeric ID, and the
                // cast expects that operation type.
                TPDCreateVirtualFileServer createVfs = (TPDCreateVirtualFileServer) taskId2Operation
                        .get(task.getID());
                String fspName = createVfs.getFspName();
                String vfsName = createVfs.getVfsName();
                String ipAddress = createVfs.getIpAddress();
                Boolean noCert = createVfs.getNoCert();
                builder.append(formattedTime + " Created task.\n");
                // Rebuilds the command line inside quotes. -nocert appears only when noCert is
                // TRUE, and null counts as false. Then come -fpg with the pool name, -vlan with
                // the tag, the IP address, the subnet mask and the VFS name.
                builder.append(formattedTime + " Updated Executing \"" + task.getName()
                        + ((noCert != null && noCert) ? " -nocert" : "")
                        + " -fpg " + fspName + " -vlan "
                        + createVfs.getVlanTag() + " "
                        + ipAddress + " "
                        + createVfs.getSubnetMask() + " "
                        + vfsName + "\" as " + "1:20318"+ "\n");
                builder.append(formattedTime + " Updated Creating VFS " + vfsName + " in FSPool " + fspName + "." + "\n");

                // The remaining lines depend on state. COMPLETED adds the IP association and
                // creation lines, plus completion when the task has ended. EXCEPTION adds the
                // stored reason and the failure lines. Any other state stops after the creating
                // line.
                if (task.getState() == TPDTaskState.COMPLETED) {
                    builder.append(formattedTime + " Updated Associating IP " + ipAddress + " with VFS " + vfsName + "." + "\n");
                    builder.append(formattedTime + " Updated Associated IP " + ipAddress + " with VFS " + vfsName + "." + "\n");
                    builder.append(formattedTime + " Updated Created VFS " + vfsName + " in FSPool " + fspName + "." + "\n");

                    if (taskEndTime != null) {

                        builder.append(format.format(taskEndTime.getTime()) + " " + "Completed scheduled task.");

                    }
                } else if (task.getState() == TPDTaskState.EXCEPTION) {
                    // The reason comes from fireFailedTask. If none was stored, string
                    // concatenation prints the word null in its place.
                    builder.append(formattedTime + " Updated Unable to create VFS " + vfsName + ": " + taskId2FailedRootCauseMessage.get(task.getID()) + "\n");
                    builder.append(formattedTime + " Updated Error: Failed to create VFS " + vfsName + ".\n");
                    builder.append(formattedTime + " Error Task exited with status 1\n");
                    builder.append(formattedTime + " Failed Could not complete task." + "\n");
                }
            } else {
                // Fallback for any other name: one created line carrying the task name, plus a
                // completion line when the task has ended.
                builder.append(formattedTime + " Created task: " + task.getName()
                        + " \n");

                if (taskEndTime != null) {

                    builder.append(format.format(taskEndTime.getTime()) + " " + "Completed scheduled task.");

                }
            }

            // Only this last branch builds text in builder; the tunesys and encryption branches
            // return their own output.
            return builder.toString();
        }

    }

    /**
     * Keeps, in their original order, the tasks whose start time falls within the last hours hours
     * counted from now, and drops tasks with no start time. For example, hours 2 keeps a task
     * started 90 minutes ago and drops one started 3 hours ago. Hours 0 keeps only tasks starting
     * at or after the current instant. A negative value is rejected.
     */
    protected static List<TPDArrayTask> getTasks( List<TPDArrayTask> objects, long hours) {

        if (hours < 0)
            throw new IllegalArgumentException("hour can not be negative");

        // The cutoff below is epoch milliseconds computed in long arithmetic through 3600L and
        // 1000L, so large hour counts do not overflow int. For example, 24 hours reaches back
        // 86,400,000 ms.
        List<TPDArrayTask> tasks = new ArrayList<TPDArrayTask>();
        // keep only tasks started within the last given number of hours
        long time = Calendar.getInstance().getTimeInMillis() - hours * 3600L * 1000L;

        for (TPDArrayTask task : objects) {
            // The >= comparison makes the cutoff inclusive: a task starting exactly at the cutoff
            // is kept.
            if (task.getStartTime() != null
                    && task.getStartTime().getTimeInMillis() >= time) {
                tasks.add(task);

            }
        }

        return tasks;
    }

    /**
     * Builds a task that starts now, is neither done, cancelled nor a system task, sits at phase
     * and step 0 of 0, and belongs to userName. Its type is looked up by short description in the
     * data tracker, and its UID and array UID come from arrayId. The task is appended to tasks
     * before it is returned. A null name is rejected before anything changes.
     */
    public static TPDArrayTask createTask( String name, String shortDescription,
                                           String arrayId, List<TPDArrayTask> tasks,
                                           Configuration.DataTrackerInfo dataTrackerInfo,
                                           TPDBaseOp operation, String userName)
            throws TPDOperationException {
        if (name == null) {
            throw new IllegalArgumentException("task name cannot be null");
        }
        TPDArrayTask arrayTask = new TPDArrayTask();
        arrayTask.setName(name);
        // The ID is derived from the tasks already in the list, before the new task is added
        // further down.
        arrayTask.setID(ConfigUtil.getNextTPDBaseObjectId(tasks));
        arrayTask.setStartTime(Calendar.getInstance());
        arrayTask.setDone(false);
        arrayTask.setCancelled(false);
        arrayTask.setPhase(0);
        arrayTask.setMaxPhase(0);
        arrayTask.setStep(0);
        arrayTask.setMaxStep(0);
        arrayTask.setSystem(false);
        arrayTask.setUser(userName);

        // Resolves the type from the task_type translation data by short description. If this or
        // any earlier step throws, tasks is unchanged, because the add comes later.
        TPDXlatType xlatType = MimickerDataTrackerFactory.getTPDXlatType(
                shortDescription, "gettypesxlatInd", "task_type", dataTrackerInfo);

        arrayTask.setType(xlatType);
        // TPDUidUtil sets the UID from arrayId. The UID keys taskId2Details, while the numeric ID
        // set above keys the other two maps.
        TPDUidUtil.setUID(arrayId, arrayTask);
        arrayTask.setArrayUID(arrayId);
        tasks.add(arrayTask);

        // Only tasks created with an operation get an entry here. The createvfs_task detail text
        // reads its parameters from this entry.
        if (operation != null) {
            synchronized (taskId2Operation) {
                taskId2Operation.put(arrayTask.getID(), operation);
            }
        }
        return arrayTask;
    }

    /**
     * Same as the overload above without an operation, so nothing is recorded in taskId2Operation.
     */
    public static TPDArrayTask createTask( String name, String shortDescription,
                                           String arrayId, List<TPDArrayTask> tasks,
                                           Configuration.DataTrackerInfo dataTrackerInfo, String userName)
            throws TPDOperationException {
        return createTask(name, shortDescription, arrayId, tasks, dataTrackerInfo,
                null, userName);
    }

    /**
     * Marks the task with this ID finished now: done, not cancelled, with error ID 0 on success
     * and 1 on failure. Throws TPDOperationException when no task in the list has the ID.
     */
    public static void fireTask( long id, List<TPDArrayTask> tasks, boolean isSucceed)
            throws TPDOperationException {

        TPDArrayTask baseObject = ConfigUtil.getTPDBaseObjectById(id, tasks);
        if (baseObject == null) {
            throw new TPDOperationException(
                    "Mimicker fireTask(): task does not exist with ID=" + id);
        } else {
            if (baseObject instanceof TPDArrayTask) {
                TPDArrayTask task = baseObject;
                task.setDone(true);
                task.setCancelled(false);
                task.setEndTime(Calendar.getInstance());
                if (isSucceed) {
                    task.setErrorID(0L);
                } else {
                    task.setErrorID(1L);
                }
            }
        }
    }

    /**
     * Fails a task and keeps the reason. With a non-empty message, it first prints a stack trace
     * naming the ID and the task name, which is empty when no task matches. It then fails the task
     * through fireTask and stores the message for the task's detail text. fireTask throws for an
     * unknown ID, so in that case the trace is printed but nothing is stored.
     */
    protected static void fireFailedTask( long id, List<TPDArrayTask> tasks, String rootCauseMessage)
            throws TPDOperationException {

        if (StringUtils.isNotEmpty(rootCauseMessage)) {
            TPDBaseObject bo = ConfigUtil.getTPDBaseObjectById(id, tasks);
            String name = ((bo == null) ? "" : bo.getName());
            String msg = "Array Task Failed: takId: " + id + ", name: " + name + ", message: " + rootCauseMessage;
            // The Exception is only built so that its stack trace shows where the failure was
            // reported; it is never thrown.
            Exception e = new Exception(msg);
            e.printStackTrace();
        }

        fireTask(id, tasks, false);
        if (StringUtils.isNotEmpty(rootCauseMessage)) {
            synchronized (taskId2FailedRootCauseMessage) {
                taskId2FailedRootCauseMessage.put(id, rootCauseMessage);
            }
        }
    }

    /**
     * Marks a task cancelled with end time now. done is set to false, so a cancelled task reads as
     * not done. The error ID and the stored maps are left as they were. Throws when no task has
     * the ID.
     */
    protected static void cancelTask( long id, List<TPDArrayTask> tasks)
            throws TPDOperationException {

        TPDArrayTask task = ConfigUtil.getTPDBaseObjectById(id, tasks);
        if (task == null) {
            throw new TPDOperationException(
                    "Mimicker cancelTask(): task does not exist for ID=" + id);
        }
        task.setDone(false);
        task.setCancelled(true);
        task.setEndTime(Calendar.getInstance());

    }

    /**
     * The task ID arrives as the operation's name string. A name that is not a number is handled
     * like a missing task and raises TPDOperationException, as does a number with no match. On
     * success the task leaves the list and its operation and failure reason are dropped.
     */
    protected static void removeTask(TPDBaseOp removeTask, List<TPDArrayTask> tasks ) throws TPDException {
        String id = removeTask.getName();
        Long taskId = null;

        try {
            // Swallowing the parse error lets the single check below report a bad string and a
            // missing task with the same message.
            taskId = Long.parseLong(id);
        } catch (NumberFormatException e) {
            // Do nothing.
        }

        TPDArrayTask removedObj = null;
        if (taskId != null) {
            removedObj = ConfigUtil.removeTPDBaseObjectById(taskId, tasks);
        }

        if (taskId != null && removedObj != null) {
            synchronized (taskId2Operation) {
                taskId2Operation.remove(taskId);
            }
            synchronized (taskId2FailedRootCauseMessage) {
                taskId2FailedRootCauseMessage.remove(taskId);
            }
        } else {
            throw new TPDOperationException(
                    "Mimicker removeTask(): task does not exist for ID=" + id);
        }
    }

    /**
     * Removes each listed ID in turn. Existence is checked first so the error names the raw
     * string. Because removal goes one at a time, an unknown ID partway through stops the loop
     * after the earlier tasks are already gone, and a repeated ID fails on its second occurrence.
     * An empty list changes nothing.
     */
    protected static void removeTasks(TPDRemoveTasks removeTasks, List<TPDArrayTask> tasks) throws TPDException {

        List<String> taskIds = removeTasks.getTaskIDs();

        for (String taskId : taskIds) {
            TPDArrayTask task = ConfigUtil.getTPDBaseObjectById(taskId, tasks);
            if (task == null) {
                throw new TPDOperationException(
                        "Mimicker removeTasks(): task does not exist for ID=" + taskId);
            }
            // Wraps the task's numeric ID as the name of a TPDBaseOp, which is the form removeTask
            // parses.
            removeTask(new TPDBaseOp(String.valueOf(task.getID())), tasks);
        }
    }

    /**
     * Changes a task's priority to the operation's translation type only while the task is NEW,
     * PENDING or RUNNING; other states return without change. import_vv tasks accept it in any of
     * those three states, vv_copy and promote_sv only when not RUNNING, and other types ignore it.
     * For example, a RUNNING vv_copy keeps its priority while a PENDING one takes the new value.
     * Throws when the ID is unknown.
     */
    protected static void setTask(TPDBaseXlatOpID setTask, List<TPDArrayTask> tasks ) throws TPDException {
        long id = setTask.getID();

        TPDArrayTask task = ConfigUtil.getTPDBaseObjectById(id, tasks);

        if (task == null) {
            throw new TPDOperationException(
                    "Task does not exist for ID=" + id);
        }

        if((task.getState() != TPDTaskState.NEW) &&
                (task.getState() != TPDTaskState.PENDING) &&
                (task.getState() != TPDTaskState.RUNNING)){
            return;
        } else {
            String validTask = task.getType().getShortDescription();
            if (validTask.equals("import_vv") ||
                    ((validTask.equals("vv_copy") ||
                            validTask.equals("promote_sv")) &&
                            (task.getState() != TPDTaskState.RUNNING))) {
                task.setPriority(setTask.getXlatType());
            }
        }
    }


    /**
     * Returns a fixed tuning report in which every line carries the formatted start time, and the
     * executing line repeats it. Apart from the task name and its start and end times, the content
     * is the same for every task. The final completion line appears only when an end time is set.
     */
    protected static String getTunesysTaskOutput( TPDArrayTask task) {

        Calendar taskStartTime = task.getStartTime();
        Calendar taskEndTime = task.getEndTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
        StringBuilder builder = new StringBuilder();

        String formattedTime = format.format(taskStartTime.getTime());

        builder.append(formattedTime + "  Created     task.\n");
        builder.append(formattedTime + "  Updated     " + formattedTime + "  {27917} Executing " + "\"" + task.getName() + "\" as " + "0:27917"+ " \n");
        builder.append(formattedTime + "  Updated     *" + "\n");
        builder.append(formattedTime + "  Updated     *********************************************************" + "\n");
        builder.append(formattedTime + "  Updated     ** Storage system tuning started" + "\n");
        builder.append(formattedTime + "  Updated     *********************************************************" + "\n");
        builder.append(formattedTime + "  Updated     *" + "\n");
        builder.append(formattedTime + "  Updated     tunesys -tid 4532" + "\n");
        builder.append(formattedTime + "  Updated     Parameter summary:" + "\n");
        builder.append(formattedTime + "  Updated     ------------------" + "\n");
        builder.append(formattedTime + "  Updated     Task ID              = 4532" + "\n");
        builder.append(formattedTime + "  Updated     Nodepct              = 3" + "\n");
        builder.append(formattedTime + "  Updated     Chunkpct             = 10" + "\n");
        builder.append(formattedTime + "  Updated     Diskpct              = 10" + "\n");
        builder.append(formattedTime + "  Updated     Maxtasks             = 2" + "\n");
        builder.append(formattedTime + "  Updated     Dry run flag         = 0" + "\n");
        builder.append(formattedTime + "  Updated     Waittask mode        = 0" + "\n");
        builder.append(formattedTime + "  Updated     Clean timeout        = 120" + "\n");
        builder.append(formattedTime + "  Updated     System chunklet size = 1024" + "\n");
        builder.append(formattedTime + "  Updated     fulldiskpct          = 90" + "\n");
        builder.append(formattedTime + "  Updated     compactmb            = 512000" + "\n");
        builder.append(formattedTime + "  Updated     splitthreshold       = 2097152" + "\n");
        builder.append(formattedTime + "  Updated     splitlength          = 2097152" + "\n");
        builder.append(formattedTime + "  Updated     CPGs                 = ALL" + "\n");
        builder.append(formattedTime + "  Updated     *" + "\n");
        builder.append(formattedTime + "  Updated     *********************************************************" + "\n");
        builder.append(formattedTime + "  Updated     * PD Analysis" + "\n");
        builder.append(formattedTime + "  Updated     *********************************************************" + "\n");
        builder.append(formattedTime + "  Updated     *" + "\n");
        builder.append(formattedTime + "  Updated                                                    ------FC-------" + "\n");
        builder.append(formattedTime + "  Updated     -----------------Description------------------ 15K 10K 10K+15K NL SSD All" + "\n");
        builder.append(formattedTime + "  Updated        Number of Available PDs with free chunklets   0  16      16  0   0  16" + "\n");
        builder.append(formattedTime + "  Updated     Number of Available PDs with no free chunklets   0   0       0  0   0   0" + "\n");
        builder.append(formattedTime + "  Updated     -------------------------------------------------------------------------" + "\n");
        builder.append(formattedTime + "  Updated                      Total Number of Available PDs   0  16      16  0   0  16" + "\n");
        builder.append(formattedTime + "  Updated     -------------------------------------------------------------------------" + "\n");
        builder.append(formattedTime + "  Updated              Maximum number free chunklets in a PD   - 235       -  -   - 235" + "\n");
        builder.append(formattedTime + "  Updated              Minimum number free chunklets in a PD   - 229       -  -   - 229" + "\n");
        builder.append(formattedTime + "  Updated     *" + "\n");
        builder.append(formattedTime + "  Updated     *********************************************************" + "\n");
        builder.append(formattedTime + "  Updated     * PD Node Balance Summary - Device type usage across nodes" + "\n");
        builder.append(formattedTime + "  Updated     *********************************************************" + "\n");
        builder.append(formattedTime + "  Updated     *" + "\n");
        builder.append(formattedTime + "  Updated     *" + "\n");
        builder.append(formattedTime + "  Updated     *" + "\n");
        builder.append(formattedTime + "  Updated     *********************************************************" + "\n");
        builder.append(formattedTime + "  Updated     * Inter-node device type average summary" + "\n");
        builder.append(formattedTime + "  Updated     *********************************************************" + "\n");
        builder.append(formattedTime + "  Updated     *" + "\n");
        builder.append(formattedTime + "  Updated     Device type:  FC10 Average Usage per node \"30.00\"% threshold \"33.00\"% " + "\n");
        builder.append(formattedTime + "  Updated             --------------------Node Disk availability & percentage use--------------------" + "\n");
        builder.append(formattedTime + "  Updated             ----0---- ----1---- ----2---- ----3---- ----4---- ----5---- ----6---- ----7----" + "\n");
        builder.append(formattedTime + "  Updated     Devtype Dsks Usd% Dsks Usd% Dsks Usd% Dsks Usd% Dsks Usd% Dsks Usd% Dsks Usd% Dsks Usd%" + "\n");
        builder.append(formattedTime + "  Updated     ---------------------------------------------------------------------------------------" + "\n");
        builder.append(formattedTime + "  Updated        FC10    4  30%    4  31%    4  31%    4  30%    0 0.0%    0 0.0%    0 0.0%    0 0.0%" + "\n");
        builder.append(formattedTime + "  Updated     ---------------------------------------------------------------------------------------" + "\n");
        builder.append(formattedTime + "  Updated     *" + "\n");
        builder.append(formattedTime + "  Updated     *********************************************************" + "\n");
        builder.append(formattedTime + "  Updated     * Phase 1: Inter-node tuning will not be performed." + "\n");
        builder.append(formattedTime + "  Updated     * Reason: No inter-node tunes identified." + "\n");
        builder.append(formattedTime + "  Updated     *********************************************************" + "\n");
        builder.append(formattedTime + "  Updated     *" + "\n");
        builder.append(formattedTime + "  Updated     *" + "\n");
        builder.append(formattedTime + "  Updated     *********************************************************" + "\n");
        builder.append(formattedTime + "  Updated     * Phase 2: Performing Intra-node balance checks:" + "\n");
        builder.append(formattedTime + "  Updated     *********************************************************" + "\n");
        builder.append(formattedTime + "  Updated     *" + "\n");
        builder.append(formattedTime + "  Updated" + "\n");
        builder.append(formattedTime + "  Updated     ---------------------------" + "\n");
        builder.append(formattedTime + "  Updated     PD Analysis for node 0" + "\n");
        builder.append(formattedTime + "  Updated     ---------------------------" + "\n");
        builder.append(formattedTime + "  Updated" + "\n");
        builder.append(formattedTime + "  Updated     PD    1 Devtype  FC chunks free  234 total  408 utilization 42%" + "\n");
        builder.append(formattedTime + "  Updated     PD    3 Devtype  FC chunks free  233 total  408 utilization 42%" + "\n");
        builder.append(formattedTime + "  Updated     PD    5 Devtype  FC chunks free  234 total  408 utilization 42%" + "\n");
        builder.append(formattedTime + "  Updated     PD    7 Devtype  FC chunks free  234 total  408 utilization 42%" + "\n");
        builder.append(formattedTime + "  Updated     PD type FC summary information:" + "\n");
        builder.append(formattedTime + "  Updated         Total PDs of this devtype owned by this node:                4" + "\n");
        builder.append(formattedTime + "  Updated         Full PD utilization threshold:                              90%" + "\n");
        builder.append(formattedTime + "  Updated         Average utilization across all PDs of this devtype:         42%" + "\n");
        builder.append(formattedTime + "  Updated         Underallocated PD utilization threshold:                    32%" + "\n");
        builder.append(formattedTime + "  Updated         Standard Deviation of utilization:                          0.00" + "\n");
        builder.append(formattedTime + "  Updated         Number of full PDs of this devtype & node owner:             0" + "\n");
        builder.append(formattedTime + "  Updated         Number of underallocated PDs of this devtype & node owner:   0" + "\n");
        builder.append(formattedTime + "  Updated" + "\n");
        builder.append(formattedTime + "  Updated     ---------------------------" + "\n");
        builder.append(formattedTime + "  Updated     PD Analysis for node 1" + "\n");
        builder.append(formattedTime + "  Updated     ---------------------------" + "\n");
        builder.append(formattedTime + "  Updated" + "\n");
        builder.append(formattedTime + "  Updated     PD    0 Devtype  FC chunks free  230 total  408 utilization 43%" + "\n");
        builder.append(formattedTime + "  Updated     PD    2 Devtype  FC chunks free  231 total  408 utilization 43%" + "\n");
        builder.append(formattedTime + "  Updated     PD    4 Devtype  FC chunks free  232 total  408 utilization 43%" + "\n");
        builder.append(formattedTime + "  Updated     PD    6 Devtype  FC chunks free  229 total  408 utilization 43%" + "\n");
        builder.append(formattedTime + "  Updated     PD type FC summary information:" + "\n");
        builder.append(formattedTime + "  Updated         Total PDs of this devtype owned by this node:                4" + "\n");
        builder.append(formattedTime + "  Updated         Full PD utilization threshold:                              90%" + "\n");
        builder.append(formattedTime + "  Updated         Average utilization across all PDs of this devtype:         43%" + "\n");
        builder.append(formattedTime + "  Updated         Underallocated PD utilization threshold:                    33%" + "\n");
        builder.append(formattedTime + "  Updated         Standard Deviation of utilization:                          0.00" + "\n");
        builder.append(formattedTime + "  Updated         Number of full PDs of this devtype & node owner:             0" + "\n");
        builder.append(formattedTime + "  Updated         Number of underallocated PDs of this devtype & node owner:   0" + "\n");
        builder.append(formattedTime + "  Updated" + "\n");
        builder.append(formattedTime + "  Updated     ---------------------------" + "\n");
        builder.append(formattedTime + "  Updated     PD Analysis for node 2" + "\n");
        builder.append(formattedTime + "  Updated     ---------------------------" + "\n");
        builder.append(formattedTime + "  Updated" + "\n");
        builder.append(formattedTime + "  Updated     PD    9 Devtype  FC chunks free  230 total  408 utilization 43%" + "\n");
        builder.append(formattedTime + "  Updated     PD   11 Devtype  FC chunks free  230 total  408 utilization 43%" + "\n");
        builder.append(formattedTime + "  Updated     PD   13 Devtype  FC chunks free  230 total  408 utilization 43%" + "\n");
        builder.append(formattedTime + "  Updated     PD   15 Devtype  FC chunks free  231 total  408 utilization 43%" + "\n");
        builder.append(formattedTime + "  Updated     PD type FC summary information:" + "\n");
        builder.append(formattedTime + "  Updated         Total PDs of this devtype owned by this node:                4" + "\n");
        builder.append(formattedTime + "  Updated         Full PD utilization threshold:                              90%" + "\n");
        builder.append(formattedTime + "  Updated         Average utilization across all PDs of this devtype:         43%" + "\n");
        builder.append(formattedTime + "  Updated         Underallocated PD utilization threshold:                    33%" + "\n");
        builder.append(formattedTime + "  Updated         Standard Deviation of utilization:                          0.00" + "\n");
        builder.append(formattedTime + "  Updated         Number of full PDs of this devtype & node owner:             0" + "\n");
        builder.append(formattedTime + "  Updated         Number of underallocated PDs of this devtype & node owner:   0" + "\n");
        builder.append(formattedTime + "  Updated" + "\n");
        builder.append(formattedTime + "  Updated     ---------------------------" + "\n");
        builder.append(formattedTime + "  Updated     PD Analysis for node 3" + "\n");
        builder.append(formattedTime + "  Updated     ---------------------------" + "\n");
        builder.append(formattedTime + "  Updated" + "\n");
        builder.append(formattedTime + "  Updated     PD    8 Devtype  FC chunks free  234 total  408 utilization 42%" + "\n");
        builder.append(formattedTime + "  Updated     PD   10 Devtype  FC chunks free  235 total  408 utilization 42%" + "\n");
        builder.append(formattedTime + "  Updated     PD   12 Devtype  FC chunks free  235 total  408 utilization 42%" + "\n");
        builder.append(formattedTime + "  Updated     PD   14 Devtype  FC chunks free  234 total  408 utilization 42%" + "\n");
        builder.append(formattedTime + "  Updated     PD type FC summary information:" + "\n");
        builder.append(formattedTime + "  Updated         Total PDs of this devtype owned by this node:                4" + "\n");
        builder.append(formattedTime + "  Updated         Full PD utilization threshold:                              90%" + "\n");
        builder.append(formattedTime + "  Updated         Average utilization across all PDs of this devtype:         42%" + "\n");
        builder.append(formattedTime + "  Updated         Underallocated PD utilization threshold:                    32%" + "\n");
        builder.append(formattedTime + "  Updated         Standard Deviation of utilization:                          0.00" + "\n");
        builder.append(formattedTime + "  Updated         Number of full PDs of this devtype & node owner:             0" + "\n");
        builder.append(formattedTime + "  Updated         Number of underallocated PDs of this devtype & node owner:   0" + "\n");
        builder.append(formattedTime + "  Updated     *" + "\n");
        builder.append(formattedTime + "  Updated     *********************************************************" + "\n");
        builder.append(formattedTime + "  Updated     * Phase 2 Intra-node tuning will not be performed" + "\n");
        builder.append(formattedTime + "  Updated     * Reason: No nodes have underutilized disks." + "\n");
        builder.append(formattedTime + "  Updated     *********************************************************" + "\n");
        builder.append(formattedTime + "  Updated     *" + "\n");
        builder.append(formattedTime + "  Updated     *" + "\n");
        builder.append(formattedTime + "  Updated     *********************************************************" + "\n");
        builder.append(formattedTime + "  Updated     * Phase 3: LD tuning will not be performed." + "\n");
        builder.append(formattedTime + "  Updated     * Reason: No LD re-layout tunes needed." + "\n");
        builder.append(formattedTime + "  Updated     *********************************************************" + "\n");
        builder.append(formattedTime + "  Updated     *" + "\n");
        builder.append(formattedTime + "  Updated     *" + "\n");
        builder.append(formattedTime + "  Updated     *********************************************************" + "\n");
        builder.append(formattedTime + "  Updated     * System Tuning completed" + "\n");
        builder.append(formattedTime + "  Updated     *********************************************************" + "\n");
        builder.append(formattedTime + "  Updated     *" + "\n");
        builder.append(formattedTime + "  Updated     Number of tunes run      : 0" + "\n");
        builder.append(formattedTime + "  Updated     Number of tunes succeeded: 0" + "\n");
        builder.append(formattedTime + "  Updated     Number of tunes failed   : 0" + "\n");
        if (taskEndTime != null) {
            builder.append(format.format(taskEndTime.getTime()) + " "
                    + "Completed scheduled task.");
        }
        return builder.toString();
    }

    /**
     * Builds an encryption log from the configured array's disks: a created line, one line per
     * disk with its WWN, two key-saving lines for restore tasks, and a completion line once the
     * task has ended. A null disk list yields no disk lines.
     */
    protected static String getEncryptDisksOutput( TPDArrayTask task, Configuration config) {

        Calendar taskStartTime = task.getStartTime();
        Calendar taskEndTime = task.getEndTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
        StringBuilder builder = new StringBuilder();
        String formattedTime = format.format(taskStartTime.getTime());

        builder.append(formattedTime + "  Created     task.\n");

        List<TPDSystemDisk> disks = config.getArray().getDisks();
        if (disks != null) {
            for (TPDSystemDisk disk : disks) {
                // toString(16) renders the WWN in base 16 and toUpperCase makes its letters
                // capital. For example, a value of 255 prints as FF.
                String wwn = disk.getWWN().toString(16).toUpperCase();
                builder.append(formattedTime + "  Encrypted   drive WWN " + wwn
                        + " with new key" + " \n");
            }
        }
        // Tested case-insensitively, so only names containing restore get the key-saving lines;
        // enable_finish and rekey_finish tasks do not.
        if (task.getName().toLowerCase().contains("restore")) {
            builder.append(formattedTime + "  Started     to save restored key in PR. Need to ensure that the admin volume is mounted, which may take a few minutes." + " \n");
            builder.append(formattedTime + "  Finished    saving restored key in PR." + " \n");
        }
        if (taskEndTime != null) {
            builder.append(format.format(taskEndTime.getTime()) + " " + "Completed   encrypting all drives with new key");
        }
        return builder.toString();
    }

}
