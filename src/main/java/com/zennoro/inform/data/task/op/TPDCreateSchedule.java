/*
 * Builds a schedule creation request: the name and recurrence go through the base constructor,
 * while the command and target array are set afterwards.
 */
package com.zennoro.inform.data.task.op;

import com.zennoro.inform.data.exception.TPDException;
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
        // Leaves command null, so setCommand must still be called for the request to carry one.
        super(name, recurrence);
    }

    public String getCommand()
    {
        return command;
    }

    /** The CLI command the schedule runs; a schedule without one is refused. */
    public void setCommand(String command) throws TPDException
    {
        // Whitespace-only input such as "  " trims to empty and is refused too; an accepted
        // command is stored untrimmed.
        if (command == null || command.trim().isEmpty())
        {
            throw new TPDException("A schedule needs a command");
        }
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
