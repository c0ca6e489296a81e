/*
 * Gives a file access audit log entry its own TPDBaseObject type; it declares no fields or
 * behaviour beyond a no-argument constructor.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * An entry of the file access audit log of a virtual file server.
 */
public class TPDFsAuditLog extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    public TPDFsAuditLog()
    {
    }
}
