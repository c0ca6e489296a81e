/*
 * Holds a single constant, disk, spelled in lower case.
 */
package com.zennoro.inform.data.sysreporter.op;

/**
 * A kind of port that a System Reporter query or alert selects.
 */
public enum TPDSysReporterPortType
{
    disk
}
