/*
 * FC is the only constant, so every non-null value is FC.
 */
package com.zennoro.inform.oiu.utils;

/**
 * How a host of a source array is attached.
 */
public enum HostTypeEnum
{
    FC
}
