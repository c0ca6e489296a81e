package com.zennoro.inform.data.provisioning;

public enum TPDLdUsage
{
    CPG_DATA,
    CPG_ADMIN,
    CPG_USER,
    VOLUME
}
