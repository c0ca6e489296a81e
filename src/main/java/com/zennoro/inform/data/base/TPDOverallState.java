/*
 * Four-state health scale with stored numeric codes; UNKNOWN is declared last but has code 0.
 */
package com.zennoro.inform.data.base;

/**
 * Overall state of an array component, as the console rolls it up.
 */
public enum TPDOverallState
{
    NORMAL(1),
    DEGRADED(2),
    FAILED(3),
    UNKNOWN(0);

    private final int stateValue;

    TPDOverallState(int stateValue)
    {
        this.stateValue = stateValue;
    }

    /** The number the state is recorded as. */
    public int getStateValue()
    {
        return stateValue;
    }

    /** The state as shown to a user: "Normal", "Degraded", "Failed", "Unknown". */
    public String toLocalizedString()
    {
        String name = name();
        // Changes only the case of the constant name, so DEGRADED becomes "Degraded"; no
        // translation catalog is read.
        return name.charAt(0) + name.substring(1).toLowerCase();
    }
}
