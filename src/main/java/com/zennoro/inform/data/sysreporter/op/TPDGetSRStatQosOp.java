/*
 * Carries no settings of its own; callers configure it entirely through the inherited setters.
 */
package com.zennoro.inform.data.sysreporter.op;

/**
 * Asks System Reporter for QoS rule performance.
 */
public class TPDGetSRStatQosOp extends TPDSysReporterOp
{
    private static final long serialVersionUID = 1L;

    public TPDGetSRStatQosOp()
    {
    }
}
