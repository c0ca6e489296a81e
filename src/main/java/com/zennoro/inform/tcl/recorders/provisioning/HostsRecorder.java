/*
 * A JUnit test that builds the GET_HOST_VERBOSE command and hands it, with the file name
 * hosts_tcl.data, to the inherited recordTclResponse.
 */
package com.zennoro.inform.tcl.recorders.provisioning;

import com.zennoro.inform.comm.tcl.socket.TclDynamicCommands;
import com.zennoro.inform.tcl.recorders.TclRecorder;

import org.junit.Test;

public class HostsRecorder extends TclRecorder {

    public static final String FILE_NAME = "hosts_tcl.data";

    public HostsRecorder() throws Exception {
        // Passes s99166 to the TclRecorder constructor, the same value the Lds recorder uses.
        super("s99166");
    }

    @Test
    public void recordHosts() throws Exception {
        System.out.println("Recording Hosts...");
        recordTclResponse(TclDynamicCommands.GET_HOST_VERBOSE.build(), FILE_NAME);
    }
}
