// Stand-in for the management console's JAX-RS filter that keeps a request's client session data
// (the console is not in this repository).
package com.hp.tpd.foundation.web;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.container.ContainerResponseContext;
import javax.ws.rs.container.ContainerResponseFilter;
import javax.ws.rs.core.HttpHeaders;

import com.hp.tpd.share.resteasy.filters.ClientSessionData;
import com.hp.tpd.share.resteasy.filters.ClientSessionDataStore;

/**
 * While a request is served, ClientSessionDataStore holds the client's Authorization and Accept-Language headers (those
 * present), so that REST calls made on its behalf carry them on; the response clears them.
 */
public class ClientPreferencesSessionDataFilter implements ContainerRequestFilter, ContainerResponseFilter {

    private static final String[] KEPT_HEADERS = {HttpHeaders.AUTHORIZATION, HttpHeaders.ACCEPT_LANGUAGE};

    @Override
    public void filter(ContainerRequestContext request) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        for (String name : KEPT_HEADERS) {
            String value = request.getHeaderString(name);
            if (value != null) {
                headers.put(name, value);
            }
        }
        ClientSessionDataStore.INSTANCE.setSessionData(new ClientSessionData(headers));
    }

    @Override
    public void filter(ContainerRequestContext request, ContainerResponseContext response) throws IOException {
        ClientSessionDataStore.INSTANCE.clear();
    }
}
