/*
 * Selects the action of a policy request; CLEAR is an action of its own beside ENABLE and DISABLE.
 */
package com.zennoro.inform.data.base;

/**
 * What a flash cache policy request does.
 */
public enum TPDFlashCacheSubCommand
{
    ENABLE,
    DISABLE,
    CLEAR;
}
