package com.zennoro.inform.data.federation;

public enum TPDMigrationPriority
{
    X
}
