/*
 * Carries nothing beyond TPDBaseObject's state and a fixed serialization ID.
 */
package com.zennoro.inform.data.vvol;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * An export of a virtual volume.
 */
public class TPDVlunVVol extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;
}
