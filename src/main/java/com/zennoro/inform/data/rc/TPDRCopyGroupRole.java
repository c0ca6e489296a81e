/*
 * TPDRemoteCopyGroup.getRole maps its two role flags onto these four values.
 */
package com.zennoro.inform.data.rc;

/**
 * The role of a remote copy group: primary or secondary, and whether that is reversed from its natural role.
 */
public enum TPDRCopyGroupRole
{
    PRIMARY,
    PRIMARY_REV,
    SECONDARY,
    SECONDARY_REV
}
