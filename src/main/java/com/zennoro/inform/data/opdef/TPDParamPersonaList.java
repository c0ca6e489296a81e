package com.zennoro.inform.data.opdef;

import com.zennoro.inform.data.host.TPDHostOsPersona;
import java.io.Serializable;
import java.util.List;

public class TPDParamPersonaList implements Serializable
{
    private static final long serialVersionUID = 1L;

    private List<TPDHostOsPersona> personas;
    private boolean complete;

    public List<TPDHostOsPersona> getPersonas()
    {
        return personas;
    }

    public boolean getComplete()
    {
        return complete;
    }

    public TPDParamPersonaList(List<TPDHostOsPersona> personas, boolean complete)
    {
        this.personas = personas;
        this.complete = complete;
    }
}
