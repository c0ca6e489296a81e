package com.zennoro.inform.data.provisioning;

public enum TPDVolSpaceUsage
{
    USER,
    ADMR1,
    ADMR5,
    UNKNOWN
}
