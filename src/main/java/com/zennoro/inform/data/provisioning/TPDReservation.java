/*
 * Carries only base-object state; the SCSI-2 and SCSI-3 kinds extend it.
 */
package com.zennoro.inform.data.provisioning;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * A SCSI reservation on a volume.
 */
public class TPDReservation extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;
}
