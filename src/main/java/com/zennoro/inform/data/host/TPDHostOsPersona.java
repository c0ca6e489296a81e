/*
 * Adds no fields; the operating system and persona ID are held in what TPDBaseObject provides.
 */
package com.zennoro.inform.data.host;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * A host operating system and the persona it uses (its ID).
 */
public class TPDHostOsPersona extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    public TPDHostOsPersona()
    {
    }
}
