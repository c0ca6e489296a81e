/*
 * Thin wrapper over a RESTEasy ClientResponse. getBody and getWrapper both return the same entity,
 * and getRawResponse exposes the response itself.
 */
package com.hp.tpd.test.helpers;

import org.jboss.resteasy.client.ClientResponse;

public class OurResponse<A> {

    protected ClientResponse<A> response;

    public OurResponse(ClientResponse<A> response) {
        this.response = response;
    }

    public A getBody() {
        return response.getEntity();
    }

    public A getWrapper() {
        return response.getEntity();
    }

    public ClientResponse<A> getRawResponse() {
        return response;
    }
}
