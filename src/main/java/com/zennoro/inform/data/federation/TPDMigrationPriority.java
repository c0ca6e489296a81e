/*
 * Lists the priority levels a migration volume can carry, from LOW to HIGH.
 */
package com.zennoro.inform.data.federation;

public enum TPDMigrationPriority
{
    LOW,
    MEDIUM,
    HIGH
}
