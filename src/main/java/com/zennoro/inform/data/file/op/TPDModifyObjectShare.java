/*
 * Request data for an existing object share, adding only an SSL flag to the inherited share
 * location.
 */
package com.zennoro.inform.data.file.op;

/**
 * Changes or removes an object share.
 */
public class TPDModifyObjectShare extends TPDSetFileShare
{
    private static final long serialVersionUID = 1L;

    private Boolean ssl;

    public TPDModifyObjectShare()
    {
    }

    public Boolean getSsl()
    {
        return ssl;
    }
}
