// Stand-in for the management console's store of client session data (the console is not in this repository).
package com.hp.tpd.share.resteasy.filters;

/** The client session data of the request that the current thread serves; none outside a request. */
public enum ClientSessionDataStore {
    INSTANCE;

    private final ThreadLocal<ClientSessionData> current = new ThreadLocal<>();

    /** The current thread's session data, or null. */
    public ClientSessionData getSessionData() {
        return current.get();
    }

    public void setSessionData(ClientSessionData data) {
        current.set(data);
    }

    public void clear() {
        current.remove();
    }
}
