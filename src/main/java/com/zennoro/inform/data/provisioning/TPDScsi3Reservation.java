/*
 * Adds nothing to TPDReservation; the type alone marks the kind.
 */
package com.zennoro.inform.data.provisioning;

/**
 * A SCSI-3 persistent reservation.
 */
public class TPDScsi3Reservation extends TPDReservation
{
    private static final long serialVersionUID = 1L;
}
