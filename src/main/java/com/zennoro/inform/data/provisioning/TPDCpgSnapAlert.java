/*
 * Declares no fields of its own, so an instance holds only what TPDBaseObject keeps.
 */
package com.zennoro.inform.data.provisioning;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * Alerts of a CPG space.
 */
public class TPDCpgSnapAlert extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;
}
