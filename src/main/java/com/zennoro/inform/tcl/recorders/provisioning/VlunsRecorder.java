/*
 * Records the template and active vlun lists as two separate JUnit tests, each passing its own
 * built command to the inherited recordTclResponse.
 */
package com.zennoro.inform.tcl.recorders.provisioning;

import com.zennoro.inform.comm.tcl.socket.TclDynamicCommands;
import com.zennoro.inform.tcl.recorders.TclRecorder;

import org.junit.Test;

public class VlunsRecorder extends TclRecorder {

    /**
     * Each test writes to its own file, so running one test does not touch the other file.
     */
    public static final String TEMPLATE_FILE_NAME = "vluns_tcl_template.data";
    public static final String ACTIVE_FILE_NAME = "vluns_tcl_active.data";

    public VlunsRecorder() throws Exception {
        // Both tests share this constructor, so both go through s99220.
        super("s99220");
    }

    @Test
    public void recordTemplateVluns() throws Exception {
        System.out.println("Recording template vluns...");
        recordTclResponse(TclDynamicCommands.GET_VLUN_TEMPLATE.build(), TEMPLATE_FILE_NAME);
    }

    @Test
    public void recordActiveVluns() throws Exception {
        System.out.println("Recording active vluns...");
        recordTclResponse(TclDynamicCommands.GET_VLUN_ACTIVE.build(), ACTIVE_FILE_NAME);
    }

}
