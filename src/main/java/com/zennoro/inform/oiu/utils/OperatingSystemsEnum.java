/*
 * Ordinals follow declaration order, so inserting a constant mid-list shifts the ordinal of every
 * constant after it.
 */
package com.zennoro.inform.oiu.utils;

/**
 * The operating system of a host of a source array.
 */
public enum OperatingSystemsEnum
{
    LINUX,
    SOLARIS,
    NETWARE,
    IBM_AIX,
    VMWARE_EXTENSION,
    VMWARE,
    OPENVMS,
    HP_UX,
    WINDOWS,
    WINDOWS_SERVER_2008
}
