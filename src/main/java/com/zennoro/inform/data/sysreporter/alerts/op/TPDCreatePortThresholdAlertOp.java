/*
 * Adds the port-type option to the selection arguments its parent builds.
 */
package com.zennoro.inform.data.sysreporter.alerts.op;

import java.util.List;

/**
 * Creates or edits a port alert criterion; the port types select the ports it watches.
 */
public class TPDCreatePortThresholdAlertOp extends TPDThresholdAlertOp
{
    private static final long serialVersionUID = 1L;

    private List<String> portTypes;

    public TPDCreatePortThresholdAlertOp()
    {
    }

    public List<String> getPortTypes()
    {
        return portTypes;
    }

    public void setPortTypes(List<String> portTypes)
    {
        this.portTypes = portTypes;
    }

    /** Adds "-port_type" with the port types joined by ',' when port types are set. */
    @Override
    public List<String> makeOptionArgs()
    {
        // The parent's list comes first, so a set count yields "-count" before "-port_type"; it is
        // a fresh list, so appending here changes no shared state.
        List<String> args = super.makeOptionArgs();
        if (portTypes != null && !portTypes.isEmpty())
        {
            args.add("-port_type");
            // Types ["a", "b"] give the single value "a,b"; a null or empty list adds nothing.
            args.add(String.join(",", portTypes));
        }
        return args;
    }
}
