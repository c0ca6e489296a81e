/*
 * Four kinds of volume space, UNKNOWN among them.
 */
package com.zennoro.inform.data.provisioning;

/**
 * Kind of volume space an LD was made for.
 */
public enum TPDVolSpaceUsage
{
    USER,
    ADMR1,
    ADMR5,
    UNKNOWN
}
