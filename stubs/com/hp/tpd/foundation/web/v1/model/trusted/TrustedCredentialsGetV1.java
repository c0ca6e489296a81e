// Stand-in for the management console's REST model of stored array credentials (the console is not in this repository).
package com.hp.tpd.foundation.web.v1.model.trusted;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

import com.hp.tpd.share.web.model.base.BaseHypermedia;

/** Stored credentials of an array as REST gives them; connect says whether the console is to stay connected. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TrustedCredentialsGetV1 extends BaseHypermedia {

    private boolean connect;

    @JsonProperty("connect")
    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }
}
