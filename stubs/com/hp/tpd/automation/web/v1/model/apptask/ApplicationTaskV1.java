// Stand-in for the management console's REST model of an application task (the console is not in this repository).
package com.hp.tpd.automation.web.v1.model.apptask;

import java.util.Collection;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

import com.hp.tpd.share.web.model.base.DeviceGet;

/**
 * An application task: its state by REST name ("TASK_COMPLETED", ...) and its result lines (URLs of what it made, or
 * error messages).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApplicationTaskV1 extends DeviceGet {

    private String taskState;
    private Collection<String> result;

    @JsonProperty("taskState")
    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    @JsonProperty("result")
    public Collection<String> getResult() {
        return result;
    }

    public void setResult(Collection<String> result) {
        this.result = result;
    }
}
