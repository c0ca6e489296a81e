/*
 * XP_EXTERNAL is the only constant, so every non-null status is that value.
 */
package com.zennoro.inform.oiu.utils;

/**
 * Whether an object of a source array can be migrated.
 */
public enum MigrationEligibilityStatusEnum
{
    XP_EXTERNAL
}
