// Stand-in for the management console's REST hypermedia link model (the console is not in this repository).
package com.hp.tpd.share.web.model.hypermedia;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/** A link of a REST object: its relation ("self", ...), its URL and the HTTP method to use on it. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HypermediaLink {

    private String rel;
    private String href;
    private String method;

    @JsonProperty("rel")
    public String getRel() {
        return rel;
    }

    public void setRel(String rel) {
        this.rel = rel;
    }

    @JsonProperty("href")
    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    @JsonProperty("method")
    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
