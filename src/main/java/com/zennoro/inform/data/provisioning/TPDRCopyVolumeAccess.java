/*
 * A single value; no other access states are defined here.
 */
package com.zennoro.inform.data.provisioning;

/**
 * Remote-copy access to a volume.
 */
public enum TPDRCopyVolumeAccess
{
    NOT_APPLICABLE
}
