/*
 * Mutable, serializable base of the request objects, holding the object name, the array UID and a
 * forget flag. Each field is set through a constructor or a setter and read back through its
 * getter. Subclasses add the values each request carries.
 */
package com.zennoro.inform.data.base.op;

import java.io.Serializable;

/**
 * Base of the request objects (the *.op classes) handed to a TPDConnector: each names the object it acts on.
 */
public class TPDBaseOp implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String name;
    private String arrayUID;
    /**
     * Kept as Boolean rather than boolean so that null, meaning not said, stays distinct from
     * false.
     */
    private Boolean forget;

    public TPDBaseOp()
    {
    }

    /** A request on the object with this name. */
    public TPDBaseOp(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    /** The UID of the array the request is for. */
    public String getArrayUID()
    {
        return arrayUID;
    }

    public void setArrayUID(String arrayUID)
    {
        this.arrayUID = arrayUID;
    }

    /** For a removal: whether the array should only forget the object (null when not said). */
    public Boolean getForget()
    {
        return forget;
    }

    public void setForget(Boolean forget)
    {
        this.forget = forget;
    }
}
