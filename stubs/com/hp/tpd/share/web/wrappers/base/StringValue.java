// Stand-in for the management console's REST single-string answer (the console is not in this repository).
package com.hp.tpd.share.web.wrappers.base;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/** A REST answer that holds one string: {"value": "..."}. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StringValue {

    private String value;

    @JsonProperty("value")
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
