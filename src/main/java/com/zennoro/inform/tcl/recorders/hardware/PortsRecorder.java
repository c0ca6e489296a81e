/*
 * Records three port listings from system s99166, each into its own file, using the prebuilt
 * GET_PORT, GET_ISCSI_PORT and GET_RC_PORT commands. JUnit runs each test on a fresh instance made
 * by the constructor, so the tests share no state, and any one can be run alone to refresh just
 * its file.
 */
package com.zennoro.inform.tcl.recorders.hardware;

import com.zennoro.inform.comm.tcl.socket.TclPrebuiltCommands;
import com.zennoro.inform.tcl.recorders.TclRecorder;

import org.junit.Test;

public class PortsRecorder extends TclRecorder {
	public static final String FC_FILE_NAME = "fcports_tcl.data";
	public static final String ISCSI_FILE_NAME = "iscsiports_tcl.data";
	public static final String RC_FILE_NAME = "rcports_tcl.data";

	public PortsRecorder() throws Exception {
		super("s99166");
	}

	@Test
	public void recorFcPorts() throws Exception {
		System.out.println("Recording FC Ports...");
		// The plain GET_PORT command is the one paired with the FC file.
		recordTclResponse(TclPrebuiltCommands.GET_PORT, FC_FILE_NAME);
	}

	@Test
	public void recorIscsiPorts() throws Exception {
		System.out.println("Recording iSCSI Ports...");
		recordTclResponse(TclPrebuiltCommands.GET_ISCSI_PORT, ISCSI_FILE_NAME);
	}

	@Test
	public void recorRcPorts() throws Exception {
		System.out.println("Recording RC Ports...");
		recordTclResponse(TclPrebuiltCommands.GET_RC_PORT, RC_FILE_NAME);
	}
}
