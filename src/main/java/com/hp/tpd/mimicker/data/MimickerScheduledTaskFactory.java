/*
 * Keeps an array's scheduled tasks for the mimicker as an in-memory list. Tasks are recorded
 * through the task manager, and generateJava writes a subclass whose getDefault rebuilds them. The
 * create, remove, pause, resume and modify helpers change the caller's list in place, finding
 * tasks by name through ConfigUtil. Whenever a recurrence is set, setRecurrence checks the first
 * range of each recurrence field and turns their from values into the task's next-run Calendar.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.task.TPDRecurrenceRange;
import com.zennoro.inform.data.task.TPDScheduleRecurrence;
import com.zennoro.inform.data.task.TPDScheduleTask;
import com.zennoro.inform.data.task.op.TPDCreateSchedule;
import com.zennoro.inform.data.task.op.TPDModifySchedule;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

public class MimickerScheduledTaskFactory extends MimickerAbstractFactory
{

    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDScheduleTask>>()
    {
    };

    public TypeReference getTypeReference()
    {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) throws TPDException
    {
        return api.getTaskManager().getScheduleTasks(array);
    }

    public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException
    {
        // The generated file is named after this class's simple name with name appended, inside
        // dest.
        PrintStream out = new PrintStream(
                dest + "/" + MimickerScheduledTaskFactory.class.getSimpleName() + name + ".java");
        out.println(MimickerAbstractFactory.HEADER);
        out.println("public class " + MimickerScheduledTaskFactory.class.getSimpleName() + name + " extends "
                + MimickerScheduledTaskFactory.class.getSimpleName());
        out.println("{");
        out.println("public static List<TPDScheduleTask> getDefault() {");

        List<TPDScheduleTask> tasks = connector.getScheduleTasks();
        // "return ", the expression that emitList writes and ";" together make the single
        // statement in getDefault; the helper methods that expression refers to are written
        // afterwards by printMethods, outside getDefault.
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
     * A duplicate name or a null recurrence is rejected before anything else happens, and the
     * next-run Calendar is computed before the task is built, so an out-of-range value throws
     * without adding anything to schedules.
     */
    public static TPDScheduleTask createSchedule(TPDCreateSchedule createSchedule, String timeZone,
            List<TPDScheduleTask> schedules, String userName) throws TPDOperationException
    {
        // check that name is unique
        if (ConfigUtil.hasName(createSchedule.getName(), schedules))
        {
            throw new TPDOperationException("task exist for " + createSchedule.getName());
        }

        // validate schedule recurrence
        TPDScheduleRecurrence recurrence = createSchedule.getRecurrence();
        if (recurrence == null)
        {
            throw new IllegalArgumentException("schedule recurrence is null");
        }
        Calendar cal = setRecurrence(recurrence, timeZone);
        TPDScheduleTask scheduleTask = new TPDScheduleTask();
        // set name
        scheduleTask.setName(createSchedule.getName());
        // The ID comes from ConfigUtil and is based on the tasks already in schedules, so it
        // depends on the list's current contents.
        scheduleTask.setID(ConfigUtil.getNextTPDBaseObjectId(schedules));
        scheduleTask.setCommand(createSchedule.getCommand());
        scheduleTask.setCreateUser(userName);
        scheduleTask.setSystem(false);
        scheduleTask.setPaused(false);

        // Alerts default to on and are disabled only when the request sets noAlert.
        scheduleTask.setAlert(!createSchedule.isNoAlert());

        scheduleTask.setNextRun(cal);

        // A new recurrence object is built from the request's fields; the field values themselves
        // are shared with the request, but the container object is not.
        TPDScheduleRecurrence scheduleRecurrence = new TPDScheduleRecurrence();

        scheduleRecurrence.setMinutes(createSchedule.getRecurrence().getMinutes());
        scheduleRecurrence.setHours(createSchedule.getRecurrence().getHours());
        scheduleRecurrence.setDaysOfMonth(createSchedule.getRecurrence().getDaysOfMonth());
        scheduleRecurrence.setMonths(createSchedule.getRecurrence().getMonths());
        scheduleRecurrence.setDaysOfWeek(createSchedule.getRecurrence().getDaysOfWeek());
        scheduleTask.setRecurrence(scheduleRecurrence);

        scheduleTask.setArrayUID(createSchedule.getArrayUID());
        TPDUidUtil.setUID(createSchedule.getArrayUID(), scheduleTask);
        // The task is added only after every field is set, and the caller's list is changed
        // directly.
        schedules.add(scheduleTask);
        return scheduleTask;
    }

    public static TPDScheduleTask createSchedule(TPDCreateSchedule createSchedule, List<TPDScheduleTask> schedules,
            String userName) throws TPDOperationException
    {
        // A null time zone makes setRecurrence keep the Calendar's default zone.
        return createSchedule(createSchedule, null, schedules, userName);
    }

    protected static void removeSchedule(TPDBaseOp removeSchedule, List<TPDScheduleTask> scheduleTasks)
            throws TPDOperationException
    {
        TPDBaseObject baseObject = ConfigUtil.validateAndGetTPDBaseObjectByName(removeSchedule.getName(), scheduleTasks);
        // The task is removed with List.remove on the object that the name lookup returned.
        scheduleTasks.remove(baseObject);
    }

    protected static void pauseSchedule(TPDBaseOp pauseSched, List<TPDScheduleTask> scheduleTasks)
            throws TPDOperationException
    {
        TPDScheduleTask schedule = ConfigUtil.validateAndGetTPDBaseObjectByName(pauseSched.getName(), scheduleTasks);
        schedule.setPaused(true);
    }

    protected static void resumeSchedule(TPDBaseOp resumeSched, List<TPDScheduleTask> scheduleTasks)
            throws TPDOperationException
    {
        TPDScheduleTask schedule = ConfigUtil.validateAndGetTPDBaseObjectByName(resumeSched.getName(), scheduleTasks);
        schedule.setPaused(false);
    }

    /**
     * The new name is checked for a clash before any field is changed, and a recurrence without
     * minutes is rejected before it is stored; the next run is then recomputed in the default time
     * zone.
     */
    protected static void modifySchedule(TPDModifySchedule modifySched, List<TPDScheduleTask> scheduleTasks)
            throws TPDOperationException
    {
        TPDScheduleTask schedule = ConfigUtil.validateAndGetTPDBaseObjectByName(modifySched.getName(), scheduleTasks);

        String newName = modifySched.getNewName();
        if (StringUtils.isNotEmpty(newName))
        {
            if (ConfigUtil.getTPDBaseObjectByName(newName, scheduleTasks) != null)
            {
                throw new TPDOperationException(" " + newName + " already exists.", 1);
            }
        }

        if (modifySched.getRecurrence() != null)
        {
            TPDScheduleRecurrence recurrence = modifySched.getRecurrence();
            // Error: An invalid schedule was given: Must specify minute argument of a schedule
            if (recurrence.getMinutes() == null)
            {
                throw new TPDOperationException("Error: An invalid schedule was given: Must specify "
                        + "minute argument of a schedule");
            }

            schedule.setRecurrence(modifySched.getRecurrence());
            Calendar cal = setRecurrence(modifySched.getRecurrence());
            schedule.setNextRun(cal);
        }
        if (StringUtils.isNotEmpty(newName))
        {
            schedule.setName(newName);
        }
        // noAlert can only switch alerts off; modify never turns them back on.
        if (modifySched.isNoAlert())
        {
            schedule.setAlert(false);
        }
    }

    /**
     * Resuming also recomputes each task's next run from its stored recurrence, while
     * pauseSchedules only sets the flag and leaves the next run untouched.
     */
    protected static void resumeSchedules(List<TPDScheduleTask> scheduleTasks) throws TPDOperationException
    {
        for (TPDBaseObject bo : scheduleTasks)
        {
            TPDScheduleTask schedule = (TPDScheduleTask) bo;
            schedule.setPaused(false);
            Calendar cal = setRecurrence(schedule.getRecurrence());
            schedule.setNextRun(cal);
        }
    }

    protected static void pauseSchedules(List<TPDScheduleTask> scheduleTasks) throws TPDOperationException
    {
        for (TPDBaseObject bo : scheduleTasks)
        {
            TPDScheduleTask schedule = (TPDScheduleTask) bo;
            schedule.setPaused(true);
        }
    }

    /**
     * Only element 0 of each recurrence list is read, so an empty list throws
     * IndexOutOfBoundsException, and a from value of -99 skips the range check and uses a fixed
     * default (0 for minute, hour, day of week and month, 1 for day of month). For example, minute
     * 30, hour 2 and month 3 give 02:30 on March 1 of the current year when day of month is -99.
     */
    private static Calendar setRecurrence(TPDScheduleRecurrence recurrence, String timeZone)
    {
        int fromMinute = ((TPDRecurrenceRange) recurrence.getMinutes().get(0)).getFrom();
        if ((fromMinute != -99) && ((fromMinute < 0) || (fromMinute > 59)))
        {
            throw new IllegalArgumentException("Can not set from Minute (" + fromMinute + ") valid range is 0..59");
        }
        int fromHour = ((TPDRecurrenceRange) recurrence.getHours().get(0)).getFrom();
        if ((fromHour != -99) && ((fromHour < 0) || (fromHour > 24)))
        {
            throw new IllegalArgumentException("Can not set from Hour (" + fromHour + ") valid range is 0..24");
        }
        int fromMonth = ((TPDRecurrenceRange) recurrence.getMonths().get(0)).getFrom();
        if ((fromMonth != -99) && ((fromMonth < 1) || (fromMonth > 12)))
        {
            throw new IllegalArgumentException("Can not set from Month (" + fromMonth + ") valid range is 1..12");
        }
        int fromDay = ((TPDRecurrenceRange) recurrence.getDaysOfWeek().get(0)).getFrom();
        if ((fromDay != -99) && (fromDay < 0) || (fromDay > 6))
        {
            throw new IllegalArgumentException("Can not set from Day Of Week (" + fromDay + ") valid range is 0..6");
        }

        int fromDayOfMonth = ((TPDRecurrenceRange) recurrence.getDaysOfMonth().get(0)).getFrom();
        if ((fromDayOfMonth != -99) && ((fromDayOfMonth < 1) || (fromDayOfMonth > 31)))
        {
            throw new IllegalArgumentException(
                    "Can not set from Day Of Month (" + fromDayOfMonth + ") valid range is 1..31");
        }

        // The Calendar starts at the current time and its year is never changed, so the result can
        // fall earlier than now.
        Calendar cal = Calendar.getInstance();
        if (timeZone != null)
        {
            cal.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.MINUTE, (fromMinute == -99 ? 0 : fromMinute));
        cal.set(Calendar.HOUR_OF_DAY, (fromHour == -99 ? 0 : fromHour));
        // Months are 0 based
        cal.set(Calendar.MONTH, (fromMonth == -99 ? 0 : fromMonth - 1));
        cal.set(Calendar.DAY_OF_WEEK, (fromDay == -99 ? 0 : fromDay));
        // DAY_OF_MONTH is set after DAY_OF_WEEK, so Calendar's field resolution uses the day of
        // month when it computes the date.
        cal.set(Calendar.DAY_OF_MONTH, (fromDayOfMonth == -99 ? 1 : fromDayOfMonth));
        return cal;
    }

    private static Calendar setRecurrence(TPDScheduleRecurrence recurrence)
    {
        return setRecurrence(recurrence, null);
    }
}
