/*
 * Adds a key/value operation string to the base federation arguments. The constructor passes null
 * as the federation UUID, which setFedUUID can fill in later.
 */
package com.zennoro.inform.data.federation.op;

import com.zennoro.inform.data.federation.TPDFedSystem;

/**
 * Changes a federation: its name and comments, and the member it records ("clrkey" as the key/value
 * operation removes the pair of the member instead).
 */
public class TPDSetFederationOp extends TPDBaseFederationOp
{
    private static final long serialVersionUID = 1L;

    /**
     * Null until setKeyValuePairOp is called; the value is not checked here.
     */
    private String keyValuePairOp;

    public String getKeyValuePairOp()
    {
        return keyValuePairOp;
    }

    public void setKeyValuePairOp(String keyValuePairOp)
    {
        this.keyValuePairOp = keyValuePairOp;
    }

    public TPDSetFederationOp(String name, String comments, TPDFedSystem fedSystem)
    {
        super(name, null, comments, fedSystem);
    }
}
