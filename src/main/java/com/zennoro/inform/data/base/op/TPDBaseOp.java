package com.zennoro.inform.data.base.op;

import java.io.Serializable;

/**
 * Base of the request objects (the *.op classes) handed to a TPDConnector: each names the object it acts on.
 */
public class TPDBaseOp implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String name;

    public TPDBaseOp()
    {
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
