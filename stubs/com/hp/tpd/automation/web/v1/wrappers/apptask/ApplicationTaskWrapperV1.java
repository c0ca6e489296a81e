// Stand-in for the management console's REST wrapper of an internal task (the console is not in this repository).
package com.hp.tpd.automation.web.v1.wrappers.apptask;

import java.util.ArrayList;

import com.hp.tpd.automation.web.v1.model.apptask.ApplicationTaskV1;
import com.hp.tpd.share.web.wrappers.util.WrapperUtil;
import com.zennoro.inform.data.task.TPDInternalTask;

/** An application task made from the array API's task object, as REST would show it. */
public class ApplicationTaskWrapperV1 extends ApplicationTaskV1 {

    public ApplicationTaskWrapperV1(TPDInternalTask task) {
        setUID(task.getUID());
        setName(task.getName());
        setSystemWWN(task.getArrayUID());
        setTaskState(WrapperUtil.getTaskState(task.getTaskState()));
        setResult(task.getResult() == null ? new ArrayList<>() : new ArrayList<>(task.getResult()));
    }
}
