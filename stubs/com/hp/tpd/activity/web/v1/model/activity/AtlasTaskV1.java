// Stand-in for the management console's REST model of a task in the activity view
// (the console is not in this repository).
package com.hp.tpd.activity.web.v1.model.activity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/** A task as the activity view shows it: how many of its steps are done, of how many, and what it worked on. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AtlasTaskV1 {

    private int completedSteps;
    private int totalSteps;
    private AssociatedResourceV1 associatedResource;

    @JsonProperty("completedSteps")
    public int getCompletedSteps() {
        return completedSteps;
    }

    public void setCompletedSteps(int completedSteps) {
        this.completedSteps = completedSteps;
    }

    @JsonProperty("totalSteps")
    public int getTotalSteps() {
        return totalSteps;
    }

    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
    }

    @JsonProperty("associatedResource")
    public AssociatedResourceV1 getAssociatedResource() {
        return associatedResource;
    }

    public void setAssociatedResource(AssociatedResourceV1 associatedResource) {
        this.associatedResource = associatedResource;
    }
}
