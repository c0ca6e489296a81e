/*
 * Lists whether a migration runs ONLINE or OFFLINE, the choice TPDCreateMigration carries.
 */
package com.zennoro.inform.data.federation;

public enum TPDMigrationType
{
    ONLINE,
    OFFLINE
}
