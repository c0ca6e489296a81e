/*
 * Names the three security modes that TPDFileStore holds in its securityMode field.
 */
package com.zennoro.inform.data.file;

/**
 * The security mode of a file store.
 */
public enum TPDFileStoreSecurityMode
{
    POSIX,
    NTFS,
    LEGACY;
}
