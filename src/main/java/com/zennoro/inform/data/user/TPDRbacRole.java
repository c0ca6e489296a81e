/*
 * Declares no members beyond its serial version and relies wholly on the base object.
 */
package com.zennoro.inform.data.user;

import com.zennoro.inform.data.base.TPDBaseObject;

public class TPDRbacRole extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;
}
