/*
 * Link operation limited to RCIP ports: the constructor accepts only TPDRCIPPort for both ends and
 * always passes false as the FC flag to TPDRCopyLinkOp.
 */
package com.zennoro.inform.data.rc.op;

import com.zennoro.inform.data.port.TPDRCIPPort;

/**
 * A local RCIP port and the remote RCIP port it links to.
 */
public class TPDPortPair extends TPDRCopyLinkOp
{
    private static final long serialVersionUID = 1L;

    public TPDPortPair(TPDRCIPPort localPort, TPDRCIPPort remotePort)
    {
        super(localPort, remotePort, false);
    }
}
