/*
 * Adds a newName field to the schedule request, readable through getNewName.
 */
package com.zennoro.inform.data.task.op;

public class TPDModifySchedule extends TPDScheduleOp
{
    private static final long serialVersionUID = 1L;

    private String newName;

    public String getNewName()
    {
        return newName;
    }
}
