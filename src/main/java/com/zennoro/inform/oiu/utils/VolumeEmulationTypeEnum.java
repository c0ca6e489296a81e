/*
 * Declares an empty constant list, so a variable of this type can only hold null.
 */
package com.zennoro.inform.oiu.utils;

/**
 * The emulation of a volume of a source array.
 * Holds the values that callers name; none so far.
 */
public enum VolumeEmulationTypeEnum
{
    ;
}
