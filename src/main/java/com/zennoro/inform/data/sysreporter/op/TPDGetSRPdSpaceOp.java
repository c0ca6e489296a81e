/*
 * Adds one flag to what TPDSysReporterOp carries, choosing which space form is requested.
 */
package com.zennoro.inform.data.sysreporter.op;

/**
 * Asks System Reporter for physical disk space: by chunklet state, or total, allocated, free and failed
 * capacity when capacity is set.
 */
public class TPDGetSRPdSpaceOp extends TPDSysReporterOp
{
    private static final long serialVersionUID = 1L;

    /**
     * Defaults to false, so the chunklet-state form is requested unless setCapacity(true) is
     * called.
     */
    private boolean capacity;

    public TPDGetSRPdSpaceOp()
    {
    }

    public boolean isCapacity()
    {
        return capacity;
    }

    public void setCapacity(boolean capacity)
    {
        this.capacity = capacity;
    }
}
