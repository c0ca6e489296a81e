// Stand-in for the management console's REST wrapper of a user preference (the console is not in this repository).
package com.hp.tpd.foundation.web.v1.wrappers;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/** A preference: its name and value. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PreferenceWrapperV1 {

    private String name;
    private String value;

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("value")
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
