/*
 * A TPDBaseObject subclass that adds no fields or methods of its own.
 */
package com.zennoro.inform.data.pm;

import com.zennoro.inform.data.base.TPDBaseObject;

public class TPDPMTarget extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;
}
