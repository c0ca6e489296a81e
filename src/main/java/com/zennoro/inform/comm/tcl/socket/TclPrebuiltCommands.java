/*
 * Shared, unchangeable command instances that callers pass to TPDCliSocket.send as they are;
 * GET_NODE goes out as "getnode" and GET_ISCSI_PORT as "{getport -iscsi}".
 */
package com.zennoro.inform.comm.tcl.socket;

/**
 * Commands that are sent as they stand.
 */
public final class TclPrebuiltCommands
{
    public static final TclServerCommand GET_NODE = new TclServerCommand("getnode");
    public static final TclServerCommand GET_CAGE = new TclServerCommand("getcage");
    public static final TclServerCommand GET_PORT = new TclServerCommand("getport");
    public static final TclServerCommand GET_ISCSI_PORT = new TclServerCommand("getport", "-iscsi");
    public static final TclServerCommand GET_RC_PORT = new TclServerCommand("getport", "-rcip");

    /**
     * No instances are made; only the constants are used.
     */
    private TclPrebuiltCommands()
    {
    }
}
