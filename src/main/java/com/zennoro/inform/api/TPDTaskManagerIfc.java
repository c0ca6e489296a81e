/*
 * Reads an array's running tasks and its scheduled tasks as two separate lists, and looks any
 * stored object up by UID.
 */
package com.zennoro.inform.api;

import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.task.TPDScheduleTask;
import com.zennoro.inform.datastore.immutable.IList;

/**
 * The tasks of an array, running and scheduled.
 */
public interface TPDTaskManagerIfc
{
    /**
     * The object (e.g. a task) with the UID in the data store, or null.
     */
    TPDBaseObject getObject(String uid);

    /**
     * Neither task read declares a checked exception, unlike the threshold alert or LDAP reads.
     */
    IList<TPDArrayTask> getArrayTasks(TPDStorageArray array);

    IList<TPDScheduleTask> getScheduleTasks(TPDStorageArray array);
}
