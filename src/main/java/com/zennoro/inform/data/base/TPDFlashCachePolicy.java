/*
 * TPDFlashCacheSysConfig holds one of these as its policy; NONE is a separate value from DISABLED.
 */
package com.zennoro.inform.data.base;

/**
 * Flash cache policy of the system, a volume set or a volume.
 */
public enum TPDFlashCachePolicy
{
    NONE,
    ENABLED,
    DISABLED;
}
