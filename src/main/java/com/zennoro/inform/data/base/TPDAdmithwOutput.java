/*
 * Serializable result type with no fields, so only its type and serialVersionUID carry meaning.
 */
package com.zennoro.inform.data.base;

import java.io.Serializable;

/**
 * What a full hardware admission run reports.
 */
public class TPDAdmithwOutput implements Serializable
{
    private static final long serialVersionUID = 1L;

    public TPDAdmithwOutput()
    {
    }
}
