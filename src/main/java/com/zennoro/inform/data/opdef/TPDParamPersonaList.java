/*
 * A Serializable holder whose list and flag are fixed at construction; the list is kept as the
 * reference passed in, so later changes to the caller's list show through.
 */
package com.zennoro.inform.data.opdef;

import com.zennoro.inform.data.host.TPDHostOsPersona;
import java.io.Serializable;
import java.util.List;

/**
 * The host personas a parameter of an operation may take; complete tells whether the list holds them all.
 */
public class TPDParamPersonaList implements Serializable
{
    private static final long serialVersionUID = 1L;

    private List<TPDHostOsPersona> personas;
    private boolean complete;

    public TPDParamPersonaList(List<TPDHostOsPersona> personas, boolean complete)
    {
        this.personas = personas;
        this.complete = complete;
    }
}
