/*
 * Declares one operation that maps a sysreporter operation to an untyped list.
 */
package com.hp.tpd.mimicker.data.genperf.interfaces;

import com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.List;

public interface MimickerSysReporterChartOptions {
	
	public List getGroupbyData(TPDSysReporterOp op);
	
}
