/*
 * Adds nothing to TPDReservation; the type alone marks the kind.
 */
package com.zennoro.inform.data.provisioning;

/**
 * A SCSI-2 reservation.
 */
public class TPDScsi2Reservation extends TPDReservation
{
    private static final long serialVersionUID = 1L;
}
