// Stand-in for the management console's REST client helper (the console is not in this repository).
package com.hp.tpd.share.web;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.concurrent.TimeUnit;

import javax.ws.rs.client.WebTarget;

import org.jboss.resteasy.client.jaxrs.ResteasyClient;
import org.jboss.resteasy.client.jaxrs.ResteasyClientBuilder;

import com.hp.tpd.share.BaseException;

/**
 * REST clients and targets. Each call builds its own client. HTTPS uses the JVM's default trust (the
 * javax.net.ssl.trustStore system property names the store that holds the server's certificate).
 */
public final class WebTargetHelper {

    private WebTargetHelper() {
    }

    /** A target for url, on a client without timeouts. */
    public static WebTarget getWebTarget(String url) throws BaseException {
        try {
            return new ResteasyClientBuilder().build().target(new URI(url));
        } catch (URISyntaxException e) {
            throw new BaseException(e);
        }
    }

    /** A client for uri whose connections must be established within the given time. */
    public static ResteasyClient getResteasyClient(URI uri, long establishConnectionTimeout, TimeUnit unit)
            throws BaseException {
        if (uri == null) {
            throw new BaseException("No URI given");
        }
        return new ResteasyClientBuilder().connectTimeout(establishConnectionTimeout, unit).build();
    }
}
