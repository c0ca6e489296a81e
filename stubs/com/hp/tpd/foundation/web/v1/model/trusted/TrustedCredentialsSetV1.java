// Stand-in for the management console's REST model of a change to stored array credentials
// (the console is not in this repository).
package com.hp.tpd.foundation.web.v1.model.trusted;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/** The body of a PUT on stored credentials: whether to connect. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TrustedCredentialsSetV1 {

    private boolean connect;

    @JsonProperty("connect")
    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }
}
