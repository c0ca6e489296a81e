/*
 * Lists the states a migration can be in, as TPDMigration holds them.
 */
package com.zennoro.inform.data.federation;

public enum TPDMigrationState
{
    RUNNING,
    SUSPENDED,
    COMPLETED
}
