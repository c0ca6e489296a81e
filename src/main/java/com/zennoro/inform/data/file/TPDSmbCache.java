/*
 * The two caching modes; TPDSmbShare holds one of them, or null, in cache.
 */
package com.zennoro.inform.data.file;

/**
 * The client-side caching mode of an SMB share.
 */
public enum TPDSmbCache
{
    AUTO,
    MANUAL;
}
