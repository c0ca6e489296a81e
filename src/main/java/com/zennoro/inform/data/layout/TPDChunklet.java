/*
 * Data holder with no fields of its own beyond those inherited from TPDBaseObject.
 */
package com.zennoro.inform.data.layout;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * A chunklet of a physical disk.
 */
public class TPDChunklet extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;
}
