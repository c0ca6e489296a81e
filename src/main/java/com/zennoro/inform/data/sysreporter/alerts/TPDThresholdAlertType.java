/*
 * Maps each criterion type constant to the lowercase word passed to the array, fixed at
 * construction; PORT is the only constant defined.
 */
package com.zennoro.inform.data.sysreporter.alerts;

/**
 * The kind of object an alert criterion watches.
 */
public enum TPDThresholdAlertType
{
    PORT("port");

    private final String value;

    TPDThresholdAlertType(String value)
    {
        this.value = value;
    }

    /** The word the array's command line uses for this value. */
    public String getValue()
    {
        return value;
    }
}
