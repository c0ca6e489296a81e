/*
 * A JUnit test that records volumes through the inherited recordTclPagedResponse rather than
 * recordTclResponse.
 */
package com.zennoro.inform.tcl.recorders.provisioning;

import com.zennoro.inform.comm.tcl.socket.TclDynamicCommands;
import com.zennoro.inform.tcl.recorders.TclRecorder;

import org.junit.Test;

public class VolumesRecorder extends TclRecorder {

    public static final String FILE_NAME = "volumes_tcl.data";

    public VolumesRecorder() throws Exception {
        super("s99220");
    }

    @Test
    public void recordVolumes() throws Exception {
        System.out.println("Recording Volumes...");
        // Unlike the other recorders, this passes the GET_VV constant itself rather than the
        // result of build().
        recordTclPagedResponse(TclDynamicCommands.GET_VV, FILE_NAME);
    }
}
