/*
 * Holds two ports and converts them into TPDFedPortInfo records, which TPDFedSystem and
 * TPDFederationCluster both use to describe a member's ports. Either slot may be empty.
 */
package com.zennoro.inform.data.federation;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.port.TPDFCPort;
import com.zennoro.inform.data.port.TPDPort;

import java.util.ArrayList;
import java.util.List;

/**
 * The two FC ports a federation member uses for one purpose (host or peer).
 */
public class TPDFederationPortPair extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDPort port1;
    private TPDPort port2;

    public TPDFederationPortPair()
    {
    }

    public TPDFederationPortPair(TPDPort port1, TPDPort port2)
    {
        this.port1 = port1;
        this.port2 = port2;
    }

    public TPDPort getPort1()
    {
        return port1;
    }

    public TPDPort getPort2()
    {
        return port2;
    }

    /** The pair as port infos of the given kind, indexed 1 and 2. */
    public List<TPDFedPortInfo> toFedPortInfos(String type)
    {
        List<TPDFedPortInfo> infos = new ArrayList<>();
        TPDPort[] ports = { port1, port2 };
        // Indexes follow the slot, not the count: with only port2 set, the result is a single info
        // with index 2, and with neither set it is an empty list.
        for (int i = 0; i < ports.length; i++)
        {
            if (ports[i] != null)
            {
                // String.valueOf turns a null lpid into the text "null" rather than throwing; the
                // position is read from the general TPDPort, so non-FC ports still get an info,
                // only with a null WWN.
                infos.add(new TPDFedPortInfo(String.valueOf(ports[i].getLpid()), wwn(ports[i]), type, i + 1));
            }
        }
        return infos;
    }

    /** The port WWN of an FC port in upper-case hex, or null for other ports. */
    private static String wwn(TPDPort port)
    {
        // Both the FC type and a present WWN are required; otherwise the info carries a null WWN.
        if (port instanceof TPDFCPort && ((TPDFCPort) port).getPortWWN() != null)
        {
            return ((TPDFCPort) port).getPortWWN().toString(16).toUpperCase();
        }
        return null;
    }
}
