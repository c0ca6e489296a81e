/*
 * Only UNKNOWN is declared, so it is the single non-null value.
 */
package com.zennoro.inform.data.file;

/**
 * The retention mode of a file archiving policy.
 */
public enum TPDRetentionMode
{
    UNKNOWN;
}
