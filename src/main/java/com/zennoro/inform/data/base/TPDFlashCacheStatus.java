/*
 * getConfiguredMode treats NOT_CONFIGURED here, or a null status, as an unconfigured cache.
 */
package com.zennoro.inform.data.base;

/**
 * Status of a flash cache (system or node).
 */
public enum TPDFlashCacheStatus
{
    NOT_CONFIGURED,
    NORMAL;
}
