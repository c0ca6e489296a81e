/*
 * Carries the host name, the WWNs or iSCSI names to add, iscsi to say which kind they are, a force
 * flag and an optional list of array ports as n:s:p strings.
 */
package com.zennoro.inform.data.host.op;

import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.op.TPDBaseOp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adds FC (WWN) or iSCSI (name) paths to the named host, optionally on given array ports (n:s:p).
 */
public class TPDAddPath extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String[] paths;
    private boolean iscsi;
    private boolean force;
    private List<String> ports;

    public TPDAddPath(String name, String[] paths, boolean iscsi, boolean force)
    {
        // The name goes to the inherited setName; ports stays null until setPorts or setPort is
        // called.
        setName(name);
        this.paths = paths;
        this.iscsi = iscsi;
        this.force = force;
    }

    public String[] getPaths()
    {
        return paths;
    }

    public boolean isIscsi()
    {
        return iscsi;
    }

    public boolean isForce()
    {
        return force;
    }

    public List<String> getPorts()
    {
        return ports;
    }

    public void setPorts(List<String> ports)
    {
        this.ports = ports;
    }

    /** The array port given at an index, or null when fewer are given. */
    public String getPort(int index)
    {
        // With ports ["0:1:2"], index 0 gives "0:1:2" and index 1 gives null; a negative index
        // still reaches get and throws.
        return ports == null || index >= ports.size() ? null : ports.get(index);
    }

    /** Gives one array port for the paths, or none for null. */
    public void setPort(TPDLpid port)
    {
        // Wraps the port's string form in a new ArrayList rather than the fixed singleton list, so
        // the list can still be added to.
        this.ports = port == null ? null : new ArrayList<>(Collections.singletonList(port.toString()));
    }
}
