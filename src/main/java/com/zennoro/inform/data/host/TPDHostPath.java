/*
 * Holds what FC and iSCSI host paths share: the port type, the host's name and UID and the array
 * port as a TPDLpid, while subclasses add the FC WWN or iSCSI name. Being abstract, a path is made
 * as a subclass such as TPDFCHostPath or TPDISCSIHostPath, and it inherits set membership from
 * TPDBaseSetObject.
 */
package com.zennoro.inform.data.host;

import com.zennoro.inform.data.base.TPDBaseSetObject;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.port.TPDPortType;

/**
 * A path of a host to the array: an FC WWN or an iSCSI name, and the array port it is seen on.
 */
public abstract class TPDHostPath extends TPDBaseSetObject
{
    private static final long serialVersionUID = 1L;

    private TPDPortType type;
    private String hostName;
    private String hostUID;
    private TPDLpid port;

    public TPDHostPath()
    {
    }

    public TPDPortType getType()
    {
        return type;
    }

    public void setType(TPDPortType type)
    {
        this.type = type;
    }

    public String getHostName()
    {
        return hostName;
    }

    public void setHostName(String hostName)
    {
        this.hostName = hostName;
    }

    public String getHostUID()
    {
        return hostUID;
    }

    public void setHostUID(String hostUID)
    {
        this.hostUID = hostUID;
    }

    public TPDLpid getPort()
    {
        return port;
    }

    public void setPort(TPDLpid port)
    {
        this.port = port;
    }
}
