/*
 * Describes one task on the array: priority and type as translated values, a lifecycle state,
 * start and end times, progress counters, completion flags and the user who ran it. The state,
 * type and times can be read back; the other fields only have setters.
 */
package com.zennoro.inform.data.task;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDXlatType;
import java.util.Calendar;

public class TPDArrayTask extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDXlatType priority;
    private TPDTaskState state;
    private TPDXlatType type;
    /**
     * Calendar is mutable and the setters keep the caller's object, so changing that Calendar
     * afterwards changes this task's time too.
     */
    private Calendar startTime;
    private Calendar endTime;
    /**
     * Defaults to 0 until setErrorID is called.
     */
    private long errorID;
    private boolean done;
    private boolean cancelled;
    /**
     * Phase and step each pair with a max field; the setters take any int, so keeping phase at
     * most maxPhase and step at most maxStep is up to the caller.
     */
    private int phase;
    private int maxPhase;
    private int step;
    private int maxStep;
    private boolean system;
    private String user;
    private boolean remoteCopy;

    public void setPriority(TPDXlatType priority)
    {
        this.priority = priority;
    }

    public TPDTaskState getState()
    {
        return state;
    }

    public void setState(TPDTaskState state)
    {
        this.state = state;
    }

    public TPDXlatType getType()
    {
        return type;
    }

    public void setType(TPDXlatType type)
    {
        this.type = type;
    }

    public Calendar getStartTime()
    {
        return startTime;
    }

    public void setStartTime(Calendar startTime)
    {
        this.startTime = startTime;
    }

    public Calendar getEndTime()
    {
        return endTime;
    }

    public void setEndTime(Calendar endTime)
    {
        this.endTime = endTime;
    }

    public void setErrorID(long errorID)
    {
        this.errorID = errorID;
    }

    public void setDone(boolean done)
    {
        this.done = done;
    }

    public void setCancelled(boolean cancelled)
    {
        this.cancelled = cancelled;
    }

    public void setPhase(int phase)
    {
        this.phase = phase;
    }

    public void setMaxPhase(int maxPhase)
    {
        this.maxPhase = maxPhase;
    }

    public void setStep(int step)
    {
        this.step = step;
    }

    public void setMaxStep(int maxStep)
    {
        this.maxStep = maxStep;
    }

    public void setSystem(boolean system)
    {
        this.system = system;
    }

    public void setUser(String user)
    {
        this.user = user;
    }

    public void setRemoteCopy(boolean remoteCopy)
    {
        this.remoteCopy = remoteCopy;
    }
}
