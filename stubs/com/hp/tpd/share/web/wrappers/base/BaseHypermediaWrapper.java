// Stand-in for the management console's REST wrapper base (the console is not in this repository).
package com.hp.tpd.share.web.wrappers.base;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import com.hp.tpd.share.web.model.base.BaseHypermedia;
import com.hp.tpd.share.web.model.hypermedia.HypermediaLink;

/** A REST object with links, read from any collection member. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseHypermediaWrapper extends BaseHypermedia {

    /** The first link whose rel is "self", or null. */
    public HypermediaLink getSelfLink() {
        if (getLinks() != null) {
            for (HypermediaLink link : getLinks()) {
                if ("self".equals(link.getRel())) {
                    return link;
                }
            }
        }
        return null;
    }
}
