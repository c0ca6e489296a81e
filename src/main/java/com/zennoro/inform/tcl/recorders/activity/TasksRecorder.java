/*
 * Records the array's task listing from system s99166 into tasks_tcl.data as a JUnit test.
 * GET_TASK is a dynamic command, so build() is called before it goes to the inherited
 * recordTclResponse.
 */
package com.zennoro.inform.tcl.recorders.activity;

import com.zennoro.inform.comm.tcl.socket.TclDynamicCommands;
import com.zennoro.inform.tcl.recorders.TclRecorder;

import org.junit.Test;

public class TasksRecorder extends TclRecorder {
	public static final String FILE_NAME = "tasks_tcl.data";

	public TasksRecorder() throws Exception {
		super("s99166", true);
	}

	@Test
	public void recordTasks() throws Exception {
		System.out.println("Recording Tasks...");
		recordTclResponse(TclDynamicCommands.GET_TASK.build(), FILE_NAME);
	}
}
