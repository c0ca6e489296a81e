package com.zennoro.inform.data.task.op;

import com.zennoro.inform.data.task.TPDScheduleRecurrence;

public class TPDCreateSchedule extends TPDScheduleOp
{
    private static final long serialVersionUID = 1L;

    private String command;
    private String arrayUID;

    public TPDCreateSchedule()
    {
    }

    public TPDCreateSchedule(String name, TPDScheduleRecurrence recurrence)
    {
        super(name, recurrence);
    }

    public String getCommand()
    {
        return command;
    }

    public void setCommand(String command)
    {
        this.command = command;
    }

    public String getArrayUID()
    {
        return arrayUID;
    }

    public void setArrayUID(String arrayUID)
    {
        this.arrayUID = arrayUID;
    }
}
