// Stand-in for the management console's REST list of strings (the console is not in this repository).
package com.hp.tpd.share.web.wrappers.list;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/** A REST answer that lists strings: {"members": ["...", ...]}. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WrappersList {

    private List<String> members;

    @JsonProperty("members")
    public List<String> getMembers() {
        return members;
    }

    public void setMembers(List<String> members) {
        this.members = members;
    }
}
