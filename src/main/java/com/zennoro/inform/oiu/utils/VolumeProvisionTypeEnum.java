/*
 * With no constants declared, no value of this type can be obtained, and values() returns an empty
 * array.
 */
package com.zennoro.inform.oiu.utils;

/**
 * How a volume of a source array is provisioned.
 * Holds the values that callers name; none so far.
 */
public enum VolumeProvisionTypeEnum
{
    ;
}
