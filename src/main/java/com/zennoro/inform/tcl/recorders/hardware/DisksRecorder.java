/*
 * Records the GET_PD response from system s99166 into disks_tcl.data as a JUnit test. The dynamic
 * command is built with build() before it is passed to the inherited recordTclResponse.
 */
package com.zennoro.inform.tcl.recorders.hardware;

import com.zennoro.inform.comm.tcl.socket.TclDynamicCommands;
import com.zennoro.inform.tcl.recorders.TclRecorder;

import org.junit.Test;

public class DisksRecorder extends TclRecorder {
	public static final String FILE_NAME = "disks_tcl.data";

	public DisksRecorder() throws Exception {
		super("s99166");
	}

	@Test
	public void recordDisks() throws Exception {
		System.out.println("Recording Disks...");
		recordTclResponse(TclDynamicCommands.GET_PD.build(), FILE_NAME);
	}
}
