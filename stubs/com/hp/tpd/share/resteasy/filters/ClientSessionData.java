// Stand-in for the management console's per-request client session data (the console is not in this repository).
package com.hp.tpd.share.resteasy.filters;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Headers of the client's request that outgoing REST calls made on its behalf carry on. */
public class ClientSessionData {

    private final Map<String, String> headers;

    public ClientSessionData(Map<String, String> headers) {
        this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(headers));
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
