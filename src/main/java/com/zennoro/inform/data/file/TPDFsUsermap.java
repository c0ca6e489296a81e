/*
 * Declares no fields of its own; anything it carries is inherited from TPDBaseObject.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * A user mapping file of the file services.
 */
public class TPDFsUsermap extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    public TPDFsUsermap()
    {
    }
}
