// Stand-in for the management console's URI helper (the console is not in this repository).
package com.hp.tpd.share.web;

import java.net.URI;
import java.net.URISyntaxException;

import com.hp.tpd.share.BaseException;

/** Builds service URIs. */
public final class URIUtil {

    private URIUtil() {
    }

    /**
     * The URI of a REST service on the server that requestURI names: its scheme, host and port with basePath as the
     * path (https://h:8443/x?q with "/system/REST" gives https://h:8443/system/REST).
     */
    public static URI buildServiceURI(URI requestURI, String basePath) throws BaseException {
        try {
            return new URI(requestURI.getScheme(), null, requestURI.getHost(), requestURI.getPort(), basePath, null,
                    null);
        } catch (URISyntaxException e) {
            throw new BaseException(e);
        }
    }
}
