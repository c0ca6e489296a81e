// Stand-in for the management console's REST model of an array task (the console is not in this repository).
package com.hp.tpd.automation.web.v1.model.arraytask;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

import com.hp.tpd.share.web.model.base.DeviceGet;

/** A task on an array. Its JSON gives the state as "state" ("TASK_RUNNING", ...). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ArrayTaskV1 extends DeviceGet {

    private String taskState;

    @JsonProperty("state")
    public String getTaskState() {
        return taskState;
    }

    @JsonProperty("state")
    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }
}
