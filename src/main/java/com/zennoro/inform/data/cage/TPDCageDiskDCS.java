/*
 * Subtype of the cage disk that adds no fields or behaviour, so it differs from its parent only by
 * its type.
 */
package com.zennoro.inform.data.cage;

public class TPDCageDiskDCS extends TPDCageDisk
{
    private static final long serialVersionUID = 1L;
}
