/*
 * Four values naming what space an LD serves, with no data attached.
 */
package com.zennoro.inform.data.provisioning;

/**
 * What an LD holds: user, snapshot-data or admin space of a CPG, or space of one volume.
 */
public enum TPDLdUsage
{
    CPG_USER,
    CPG_DATA,
    CPG_ADMIN,
    VOLUME
}
