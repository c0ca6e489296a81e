/*
 * Certificate type with no fields of its own beyond what TPDBaseObject carries.
 */
package com.zennoro.inform.data.comm;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * A certificate an array presents on its connection.
 */
public class TPDCertificate extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    public TPDCertificate()
    {
    }
}
