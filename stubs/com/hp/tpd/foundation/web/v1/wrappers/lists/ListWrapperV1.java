// Stand-in for the management console's REST wrapper of a stored list of UIDs (the console is not in this repository).
package com.hp.tpd.foundation.web.v1.wrappers.lists;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/** The body that creates a list: {"members": ["uid", ...]}. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ListWrapperV1 {

    private List<String> members;

    @JsonProperty("members")
    public List<String> getMembers() {
        return members;
    }

    public void setMembers(List<String> members) {
        this.members = members;
    }
}
