package com.zennoro.inform.data.provisioning;

public enum TPDRaid
{
    ZERO,
    ONE,
    FIVE,
    SIX,
    UNKNOWN
}
