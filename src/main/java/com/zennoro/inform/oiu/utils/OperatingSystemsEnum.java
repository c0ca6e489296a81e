package com.zennoro.inform.oiu.utils;

/**
 * The operating system of a host of a source array.
 */
public enum OperatingSystemsEnum
{
    LINUX
}
