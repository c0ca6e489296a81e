// Stand-in for the management console's REST model of the resource an activity concerns
// (the console is not in this repository).
package com.hp.tpd.activity.web.v1.model.activity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/** The resource a task worked on; its category names the kind of resource. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AssociatedResourceV1 {

    private String resourceCategory;

    @JsonProperty("resourceCategory")
    public String getResourceCategory() {
        return resourceCategory;
    }

    public void setResourceCategory(String resourceCategory) {
        this.resourceCategory = resourceCategory;
    }
}
