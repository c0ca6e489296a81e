/*
 * The two values TPDNfsOptions takes for permission, besides null.
 */
package com.zennoro.inform.data.file;

/**
 * The access an NFS share grants.
 */
public enum TPDNfsPermission
{
    READ_ONLY,
    READ_WRITE;
}
