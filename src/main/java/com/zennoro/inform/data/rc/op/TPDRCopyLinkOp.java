/*
 * The constructor fixes the local port, remote port and FC flag, and only getters follow. To
 * change any of the three, a new instance has to be built.
 */
package com.zennoro.inform.data.rc.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.port.TPDPort;

/**
 * A link of a remote copy target: a local port and the remote port it reaches.
 */
public class TPDRCopyLinkOp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private TPDPort localPort;
    private TPDPort remotePort;
    private boolean FC;

    /**
     * TPDPortPair calls this constructor with RCIP ports and FC set to false.
     */
    public TPDRCopyLinkOp(TPDPort localPort, TPDPort remotePort, boolean FC)
    {
        this.localPort = localPort;
        this.remotePort = remotePort;
        this.FC = FC;
    }

    public TPDPort getLocalPort()
    {
        return localPort;
    }

    public TPDPort getRemotePort()
    {
        return remotePort;
    }

    public boolean isFC()
    {
        return FC;
    }
}
