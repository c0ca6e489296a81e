/*
 * A JUnit test that builds the GET_LD command and hands it, with the file name lds_tcl.data, to
 * the inherited recordTclResponse.
 */
package com.zennoro.inform.tcl.recorders.provisioning;

import com.zennoro.inform.comm.tcl.socket.TclDynamicCommands;
import com.zennoro.inform.tcl.recorders.TclRecorder;

import org.junit.Test;

public class LdsRecorder extends TclRecorder {

    public static final String FILE_NAME = "lds_tcl.data";

    public LdsRecorder() throws Exception {
        // Passes s99166 to the TclRecorder constructor, the same value the Hosts recorder uses.
        super("s99166");
    }

    @Test
    public void recordLds() throws Exception {
        System.out.println("Recording LDs...");
        recordTclResponse(TclDynamicCommands.GET_LD.build(), FILE_NAME);
    }
}
