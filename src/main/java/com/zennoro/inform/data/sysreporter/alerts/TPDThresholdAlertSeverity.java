/*
 * Maps each severity constant to the lowercase word passed to the array, fixed at construction;
 * MAJOR is the only constant defined.
 */
package com.zennoro.inform.data.sysreporter.alerts;

/**
 * The severity of the alerts an alert criterion raises.
 */
public enum TPDThresholdAlertSeverity
{
    MAJOR("major");

    private final String value;

    TPDThresholdAlertSeverity(String value)
    {
        this.value = value;
    }

    /** The word the array's command line uses for this value. */
    public String getValue()
    {
        return value;
    }
}
