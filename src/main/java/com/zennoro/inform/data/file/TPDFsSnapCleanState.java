/*
 * Lists the four states a TPDFsSnapClean task's taskState can take.
 */
package com.zennoro.inform.data.file;

/**
 * The state of a snapshot reclamation task on a file storage pool.
 */
public enum TPDFsSnapCleanState
{
    RUNNING,
    COMPLETED,
    STOPPED,
    PAUSED;
}
