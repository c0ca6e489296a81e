/*
 * Records the node listing from system s99166 into nodes_tcl.data as a JUnit test. The prebuilt
 * GET_NODE command goes straight to the inherited recordTclResponse, with no build step.
 */
package com.zennoro.inform.tcl.recorders.hardware;

import com.zennoro.inform.comm.tcl.socket.TclPrebuiltCommands;
import com.zennoro.inform.tcl.recorders.TclRecorder;

import org.junit.Test;

public class NodesRecorder extends TclRecorder {
	public static final String FILE_NAME = "nodes_tcl.data";

	public NodesRecorder() throws Exception {
		super("s99166");
	}

	@Test
	public void recorNodes() throws Exception {
		System.out.println("Recording Nodes...");
		recordTclResponse(TclPrebuiltCommands.GET_NODE, FILE_NAME);
	}
}
