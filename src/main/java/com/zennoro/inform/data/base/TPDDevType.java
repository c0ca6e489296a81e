/*
 * Maps device types to and from their stored numeric codes.
 */
package com.zennoro.inform.data.base;

/**
 * Physical disk device type. The state value is the number the type is recorded as.
 */
public enum TPDDevType
{
    UNKNOWN(0),
    FC(1),
    NL(2),
    SSD(3);

    private final int stateValue;

    TPDDevType(int stateValue)
    {
        this.stateValue = stateValue;
    }

    public int getStateValue()
    {
        return stateValue;
    }

    /** The type with this state value; UNKNOWN for any value no type has. */
    public static TPDDevType getState(int stateValue)
    {
        // Scans the four constants in order; an unmatched value such as 7 or -1 falls through to
        // UNKNOWN, the same result as code 0, so callers cannot tell a bad code from a stored
        // unknown.
        for (TPDDevType type : values())
        {
            if (type.stateValue == stateValue)
            {
                return type;
            }
        }
        return UNKNOWN;
    }
}
