/*
 * A TPDPort with no fields of its own; the second constructor sets only the inherited UID and
 * parentUID.
 */
package com.zennoro.inform.data.port;

public class TPDFSPort extends TPDPort
{
    private static final long serialVersionUID = 1L;

    public TPDFSPort()
    {
    }

    public TPDFSPort(String UID, String parentUID)
    {
        this.UID = UID;
        this.parentUID = parentUID;
    }
}
