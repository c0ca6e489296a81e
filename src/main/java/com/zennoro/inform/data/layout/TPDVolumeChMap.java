/*
 * Data holder with nothing beyond the fields inherited from TPDBaseObject.
 */
package com.zennoro.inform.data.layout;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * Which chunklets hold a volume.
 */
public class TPDVolumeChMap extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;
}
