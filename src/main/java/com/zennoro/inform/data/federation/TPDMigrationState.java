package com.zennoro.inform.data.federation;

public enum TPDMigrationState
{
    X
}
