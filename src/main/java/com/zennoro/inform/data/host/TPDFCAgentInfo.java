/*
 * Holds the speed of an FC path as a TPDXlatType, read and set through a plain getter and setter;
 * a TPDFCHostPath carries one as its agentInfo.
 */
package com.zennoro.inform.data.host;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDXlatType;

/**
 * What the host agent reports about an FC path.
 */
public class TPDFCAgentInfo extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDXlatType speed;

    public TPDFCAgentInfo()
    {
    }

    public TPDXlatType getSpeed()
    {
        return speed;
    }

    public void setSpeed(TPDXlatType speed)
    {
        this.speed = speed;
    }
}
