/*
 * Its constant list is empty, so a switch over it has no cases and valueOf rejects every name.
 */
package com.zennoro.inform.oiu.utils;

/**
 * The RAID protection of a volume of a source array.
 * Holds the values that callers name; none so far.
 */
public enum VolumeRedundancyEnum
{
    ;
}
