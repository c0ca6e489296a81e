/*
 * Not stored anywhere here; TPDFlashCacheState.getConfiguredMode derives one of these from the
 * status.
 */
package com.zennoro.inform.data.base;

/**
 * How an adaptive flash cache is configured on an array.
 */
public enum TPDFlashCacheMode
{
    NOT_CONFIGURED,
    SIMULATION;
}
