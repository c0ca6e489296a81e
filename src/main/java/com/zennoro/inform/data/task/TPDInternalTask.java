/*
 * Exposes only getters for a task state and a list of result strings; there are no setters or
 * constructor here, so both read as null unless filled by other means.
 */
package com.zennoro.inform.data.task;

import com.zennoro.inform.data.base.TPDBaseObject;
import java.util.List;

public class TPDInternalTask extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDTaskState taskState;
    private List<String> result;

    public TPDTaskState getTaskState()
    {
        return taskState;
    }

    public List<String> getResult()
    {
        return result;
    }
}
