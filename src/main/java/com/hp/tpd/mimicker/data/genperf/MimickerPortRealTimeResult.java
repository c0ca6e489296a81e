/*
 * getAllPortStats returns null rather than a list, so callers must handle null.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.List;

public class MimickerPortRealTimeResult {

	public List<TPDBaseObject> getAllPortStats() {

		return null;

	}

}
