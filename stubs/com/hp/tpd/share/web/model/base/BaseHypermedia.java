// Stand-in for the management console's REST base model with links (the console is not in this repository).
package com.hp.tpd.share.web.model.base;

import java.util.Collection;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

import com.hp.tpd.share.web.model.hypermedia.HypermediaLink;

/** A REST object with its links, the links to its parents and its own URI. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseHypermedia {

    private Collection<HypermediaLink> links;
    private Collection<HypermediaLink> parents;
    private String uri;

    @JsonProperty("links")
    public Collection<HypermediaLink> getLinks() {
        return links;
    }

    public void setLinks(Collection<HypermediaLink> links) {
        this.links = links;
    }

    @JsonProperty("parents")
    public Collection<HypermediaLink> getParents() {
        return parents;
    }

    public void setParents(Collection<HypermediaLink> parents) {
        this.parents = parents;
    }

    @JsonProperty("uri")
    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
