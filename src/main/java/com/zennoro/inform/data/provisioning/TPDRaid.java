/*
 * Maps RAID levels to integer state values and back again.
 */
package com.zennoro.inform.data.provisioning;

/**
 * RAID level of LDs. The state value is the level (-1 for unknown).
 */
public enum TPDRaid
{
    ZERO(0),
    ONE(1),
    FIVE(5),
    SIX(6),
    UNKNOWN(-1);

    private final int stateValue;

    TPDRaid(int stateValue)
    {
        this.stateValue = stateValue;
    }

    public int getStateValue()
    {
        return stateValue;
    }

    /** The level with this state value; UNKNOWN for any value no level has. */
    public static TPDRaid getState(int stateValue)
    {
        // Linear search over all five constants. For example, 5 finds FIVE, and -1 finds UNKNOWN
        // through its own state value.
        for (TPDRaid raid : values())
        {
            if (raid.stateValue == stateValue)
            {
                return raid;
            }
        }
        return UNKNOWN;
    }
}
