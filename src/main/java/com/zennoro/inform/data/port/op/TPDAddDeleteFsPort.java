/*
 * Carries one such request. The name and portAdd are fixed when the object is made, since portAdd
 * has no setter, while arrayUID starts null and is set afterwards.
 */
package com.zennoro.inform.data.port.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Adds a port to file services (portAdd) or gives it back to remote copy.
 */
public class TPDAddDeleteFsPort extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String arrayUID;
    private boolean portAdd;

    public TPDAddDeleteFsPort(String name, boolean portAdd)
    {
        setName(name);
        this.portAdd = portAdd;
    }

    public String getArrayUID()
    {
        return arrayUID;
    }

    public void setArrayUID(String arrayUID)
    {
        this.arrayUID = arrayUID;
    }

    public boolean getPortAdd()
    {
        return portAdd;
    }
}
