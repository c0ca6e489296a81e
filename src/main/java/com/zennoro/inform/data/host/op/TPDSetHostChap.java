/*
 * One CHAP secret for the host named by the inherited name. TPDCreateHost builds these through
 * setTargetChap and setInitiatorChap.
 */
package com.zennoro.inform.data.host.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Sets the initiator or the target CHAP secret of the named host.
 */
public class TPDSetHostChap extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String chapName;
    /**
     * Only stored and returned; nothing in this class checks chapValue against it.
     */
    private boolean inHex;
    private String chapValue;
    /**
     * True for the initiator secret and false for the target secret. TPDCreateHost sets it
     * according to which of its setters was called.
     */
    private boolean initiator;

    public TPDSetHostChap(String name, String chapName, boolean inHex, String chapValue, boolean initiator)
    {
        setName(name);
        this.chapName = chapName;
        this.inHex = inHex;
        this.chapValue = chapValue;
        this.initiator = initiator;
    }

    public String getChapName()
    {
        return chapName;
    }

    public boolean isInHex()
    {
        return inHex;
    }

    public String getChapValue()
    {
        return chapValue;
    }

    public boolean isInitiator()
    {
        return initiator;
    }
}
