/*
 * Request to change an existing host, which is found by the name given first to the constructor.
 * newName, persona and descriptors hold the new values, and each can be replaced through its
 * setter before the request is sent.
 */
package com.zennoro.inform.data.host.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.host.TPDHostDescriptors;

/**
 * Changes a host: its name, persona (-1 keeps it) and descriptors.
 */
public class TPDSetHost extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String newName;
    /**
     * Unlike TPDCreateHost, there is no default here: the constructor's value is always stored,
     * and -1 means the persona is kept.
     */
    private long persona;
    private TPDHostDescriptors descriptors;

    public TPDSetHost(String name, String newName, long persona, TPDHostDescriptors descriptors)
    {
        setName(name);
        this.newName = newName;
        this.persona = persona;
        this.descriptors = descriptors;
    }

    public String getNewName()
    {
        return newName;
    }

    public void setNewName(String newName)
    {
        this.newName = newName;
    }

    public long getPersona()
    {
        return persona;
    }

    public void setPersona(long persona)
    {
        this.persona = persona;
    }

    public TPDHostDescriptors getDescriptors()
    {
        return descriptors;
    }

    public void setDescriptors(TPDHostDescriptors descriptors)
    {
        this.descriptors = descriptors;
    }
}
