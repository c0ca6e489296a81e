/*
 * Carries only the base-object state and declares no fields of its own.
 */
package com.zennoro.inform.data.provisioning;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * LD settings of the array.
 */
public class TPDLdSettings extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;
}
