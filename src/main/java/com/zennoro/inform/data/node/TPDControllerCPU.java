/*
 * Data holder with no fields beyond those inherited from TPDBaseObject.
 */
package com.zennoro.inform.data.node;

import com.zennoro.inform.data.base.TPDBaseObject;

public class TPDControllerCPU extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;
}
