/*
 * Carries the IDs of the tasks to remove as strings; the list is null unless filled by other
 * means.
 */
package com.zennoro.inform.data.task.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import java.util.List;

public class TPDRemoveTasks extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private List<String> taskIDs;

    public List<String> getTaskIDs()
    {
        return taskIDs;
    }
}
