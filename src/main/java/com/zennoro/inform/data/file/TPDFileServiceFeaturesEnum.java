/*
 * Declares no constants, so values() returns an empty array.
 */
package com.zennoro.inform.data.file;

/**
 * The file service features an array can report as available.
 */
public enum TPDFileServiceFeaturesEnum
{
    ;
}
