/*
 * Names the steps of an encryption control request, most of them as start and finish pairs.
 */
package com.zennoro.inform.data.array.op;

public enum TPDControlEncryptionMode
{
    ENABLE_START, ENABLE_START_EKM, ENABLE_FINISH, ENABLE_FINISH_EKM, REKEY_START, REKEY_FINISH, BACKUP_START, BACKUP_FINISH, RESTORE
}
