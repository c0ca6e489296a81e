/*
 * Extends the cage locate request with a port, given as a string.
 */
package com.zennoro.inform.data.array.op;

public class TPDLocateCagePort extends TPDLocateCage
{
    private static final long serialVersionUID = 1L;

    private String port;

    public String getPort()
    {
        return port;
    }
}
