/*
 * Records the cage listing from system s99166 into cage_tcl.data as a JUnit test. The prebuilt
 * GET_CAGE command is passed as is to the inherited recordTclResponse, with no build step.
 */
package com.zennoro.inform.tcl.recorders.hardware;

import com.zennoro.inform.comm.tcl.socket.TclPrebuiltCommands;
import com.zennoro.inform.tcl.recorders.TclRecorder;

import org.junit.Test;

public class CagesRecorder extends TclRecorder {
	public static final String FILE_NAME = "cage_tcl.data";

	public CagesRecorder() throws Exception {
		super("s99166");
	}

	@Test
	public void recordCages() throws Exception {
		System.out.println("Recording Cage...");
		recordTclResponse(TclPrebuiltCommands.GET_CAGE, FILE_NAME);
	}
}
