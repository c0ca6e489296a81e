/*
 * Maps each set type to a fixed integer and back; getState searches values() in declaration order
 * and falls back to UNKNOWN, so an unused number like 2 and -1 itself both give UNKNOWN.
 */
package com.zennoro.inform.data.objset;

public enum TPDObjectSetType
{
    UNKNOWN(-1), HOST(0), VOLUME(1), CPG(3), LD(4), DOMAIN(5);

    private final int stateValue;

    TPDObjectSetType(int stateValue)
    {
        this.stateValue = stateValue;
    }

    /** The number the set type is recorded and requested as. */
    public int getStateValue()
    {
        return stateValue;
    }

    /** The type with this number; UNKNOWN for any number no type has. */
    public static TPDObjectSetType getState(int stateValue)
    {
        for (TPDObjectSetType type : values())
        {
            if (type.stateValue == stateValue)
            {
                return type;
            }
        }
        return UNKNOWN;
    }
}
