// Stand-in for the management console's conversions between array states and their REST names
// (the console is not in this repository).
package com.hp.tpd.share.web.wrappers.util;

import com.zennoro.inform.data.comm.TPDConnectionDetailState;
import com.zennoro.inform.data.comm.TPDConnectionState;
import com.zennoro.inform.data.task.TPDTaskState;

/**
 * REST names of states. A task state is named "TASK_" and its constant (TPDTaskState.COMPLETED is
 * "TASK_COMPLETED"); connection states are named by their constants.
 */
public final class WrapperUtil {

    private static final String TASK_PREFIX = "TASK_";

    private WrapperUtil() {
    }

    public static String getTaskState(TPDTaskState state) {
        return state == null ? null : TASK_PREFIX + state.name();
    }

    /**
     * The task state a REST name gives ("TASK_RUNNING" or "RUNNING"); null for null.
     *
     * @throws IllegalArgumentException when the name is no task state
     */
    public static TPDTaskState getTaskState(String state) {
        if (state == null) {
            return null;
        }
        String name = state.startsWith(TASK_PREFIX) ? state.substring(TASK_PREFIX.length()) : state;
        return TPDTaskState.valueOf(name);
    }

    /** @throws IllegalArgumentException when the name is no connection state */
    public static TPDConnectionState getConnectionState(String state) {
        return state == null ? null : TPDConnectionState.valueOf(state);
    }

    /** @throws IllegalArgumentException when the name is no connection detail state */
    public static TPDConnectionDetailState getConnectionDetailState(String state) {
        return state == null ? null : TPDConnectionDetailState.valueOf(state);
    }
}
