package com.zennoro.inform.data.base;

/**
 * Overall state of an array component, as the console rolls it up.
 */
public enum TPDOverallState
{
    NORMAL,
    DEGRADED,
    FAILED,
    UNKNOWN;

    /** The state as shown to a user: "Normal", "Degraded", "Failed", "Unknown". */
    public String toLocalizedString()
    {
        String name = name();
        return name.charAt(0) + name.substring(1).toLowerCase();
    }
}
