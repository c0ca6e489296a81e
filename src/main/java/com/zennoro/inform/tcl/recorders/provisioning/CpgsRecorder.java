/*
 * A JUnit test that, when run, builds the GET_CPG command and hands it, with the file name
 * cpgs_tcl.data, to the inherited recordTclResponse.
 */
package com.zennoro.inform.tcl.recorders.provisioning;

import com.zennoro.inform.comm.tcl.socket.TclDynamicCommands;
import com.zennoro.inform.tcl.recorders.TclRecorder;

import org.junit.Test;

public class CpgsRecorder extends TclRecorder {

    public static final String FILE_NAME = "cpgs_tcl.data";

    public CpgsRecorder() throws Exception {
        // Passes s99220 to the TclRecorder constructor; the Hosts and Lds recorders pass s99166
        // instead.
        super("s99220");
    }

    @Test
    public void recordCpgs() throws Exception {
        System.out.println("Recording CPGs...");
        recordTclResponse(TclDynamicCommands.GET_CPG.build(), FILE_NAME);
    }

}
