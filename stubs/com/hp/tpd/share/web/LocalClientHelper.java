// Stand-in for the management console's REST proxy client helper (the console is not in this repository).
package com.hp.tpd.share.web;

import java.net.URI;

import org.jboss.resteasy.client.jaxrs.ResteasyClientBuilder;

/** Client proxies of JAX-RS resource interfaces. */
public final class LocalClientHelper {

    private LocalClientHelper() {
    }

    /** A proxy of the resource interface clazz whose calls go to uri. */
    public static <T> T getProxyClient(Class<T> clazz, URI uri) {
        return new ResteasyClientBuilder().build().target(uri).proxy(clazz);
    }
}
