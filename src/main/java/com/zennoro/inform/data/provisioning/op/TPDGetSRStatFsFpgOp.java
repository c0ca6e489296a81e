/*
 * A TPDSysReporterOp subclass that adds no fields, so every query option it carries is inherited
 * from its parent.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp;

/**
 * A System Reporter query for statistics of file provisioning groups.
 */
public class TPDGetSRStatFsFpgOp extends TPDSysReporterOp
{
    private static final long serialVersionUID = 1L;
}
