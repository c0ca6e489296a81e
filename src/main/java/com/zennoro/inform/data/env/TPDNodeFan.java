/*
 * Fan inside a node that adds a speed; TPDNodePowerSupply.getFan picks it out of a mixed fan list.
 */
package com.zennoro.inform.data.env;

import com.zennoro.inform.data.base.TPDDevSpeed;

public class TPDNodeFan extends TPDFan
{
    private static final long serialVersionUID = 1L;

    private TPDDevSpeed speed;

    public void setSpeed(TPDDevSpeed speed)
    {
        this.speed = speed;
    }
}
