/*
 * Severity levels in declared order, so MAJOR has ordinal 0 and DEGRADED 1.
 */
package com.zennoro.inform.data.event;

public enum TPDEventSeverity
{
    MAJOR, DEGRADED
}
