// Stand-in for the management console's answer to a request that started several tasks
// (the console is not in this repository).
package com.hp.tpd.automation.intercomm;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/** Names the URI that lists the tasks a request started. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MultipleTaskResponse {

    private String taskURI;

    @JsonProperty("taskURI")
    public String getTaskURI() {
        return taskURI;
    }

    public void setTaskURI(String taskURI) {
        this.taskURI = taskURI;
    }
}
