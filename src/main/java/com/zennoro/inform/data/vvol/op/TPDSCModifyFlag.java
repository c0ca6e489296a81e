/*
 * Kind of change a storage-container request asks for.
 */
package com.zennoro.inform.data.vvol.op;

/**
 * What a storage-container request does.
 */
public enum TPDSCModifyFlag
{
    CREATE,
    CHANGE,
    REMOVE
}
