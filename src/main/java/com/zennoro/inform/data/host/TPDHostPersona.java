/*
 * Adds no fields or behaviour; the persona number is the ID inherited from TPDBaseObject.
 */
package com.zennoro.inform.data.host;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * A host persona; its ID is the persona number.
 */
public class TPDHostPersona extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    public TPDHostPersona()
    {
    }
}
