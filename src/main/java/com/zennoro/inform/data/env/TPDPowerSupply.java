/*
 * Base power supply holding its list of fans, returned through getFans and searched by subclasses.
 */
package com.zennoro.inform.data.env;

import com.zennoro.inform.data.base.TPDBaseObject;
import java.util.List;

public class TPDPowerSupply extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private List<TPDFan> fans;

    public List<TPDFan> getFans()
    {
        return fans;
    }
}
