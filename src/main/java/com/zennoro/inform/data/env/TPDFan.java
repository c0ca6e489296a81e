/*
 * Common base type for fans, letting a power supply hold node and cage fans in one list.
 */
package com.zennoro.inform.data.env;

import com.zennoro.inform.data.base.TPDBaseObject;

public class TPDFan extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;
}
