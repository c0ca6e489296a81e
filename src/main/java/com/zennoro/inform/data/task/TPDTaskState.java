/*
 * Enumerates the seven states a task's state field can hold.
 */
package com.zennoro.inform.data.task;

public enum TPDTaskState
{
    NEW, PENDING, RUNNING, SUSPENDED, COMPLETED, EXCEPTION, TERMINATED
}
