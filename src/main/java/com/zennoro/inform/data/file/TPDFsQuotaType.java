/*
 * Names what a TPDFsQuota limits: a whole file store, one user or one group.
 */
package com.zennoro.inform.data.file;

/**
 * What a file quota limits: a whole file store, one user or one group.
 */
public enum TPDFsQuotaType
{
    FSTORE,
    USER,
    GROUP;
}
