/*
 * Describes one scheduled task: the command it runs, its creator, its system, paused and alert
 * flags, its next run time and its recurrence. Only the next run and the recurrence can be read
 * back; both are held by reference, so changing that Calendar or recurrence object afterwards
 * changes this schedule too.
 */
package com.zennoro.inform.data.task;

import com.zennoro.inform.data.base.TPDBaseObject;
import java.util.Calendar;

public class TPDScheduleTask extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String command;
    private String createUser;
    private boolean system;
    private boolean paused;
    private boolean alert;
    private Calendar nextRun;
    private TPDScheduleRecurrence recurrence;

    public void setCommand(String command)
    {
        this.command = command;
    }

    public void setCreateUser(String createUser)
    {
        this.createUser = createUser;
    }

    public void setSystem(boolean system)
    {
        this.system = system;
    }

    public void setPaused(boolean paused)
    {
        this.paused = paused;
    }

    public void setAlert(boolean alert)
    {
        this.alert = alert;
    }

    public Calendar getNextRun()
    {
        return nextRun;
    }

    public void setNextRun(Calendar nextRun)
    {
        this.nextRun = nextRun;
    }

    public TPDScheduleRecurrence getRecurrence()
    {
        return recurrence;
    }

    public void setRecurrence(TPDScheduleRecurrence recurrence)
    {
        this.recurrence = recurrence;
    }
}
