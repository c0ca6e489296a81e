/*
 * These constant names are what StandardPluginService compares with each plugin's getName.
 */
package com.zennoro.inform.oiu.utils;

/**
 * The kinds of source array an online import takes data from.
 */
public enum SourceArrayTypeEnum
{
    TPAR,
    XP
}
