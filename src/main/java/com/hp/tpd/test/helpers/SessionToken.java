package com.hp.tpd.test.helpers;

/**
 * Wraps a session token that is passed to test helper methods.
 */
public class SessionToken {
    public final String value;

    public SessionToken(String sessionToken) {
        value = sessionToken;
    }

    /**
     * One shared instance whose value and toString() are the empty string.
     */
    public static SessionToken EMPTY = new SessionToken("");

    @Override
    public String toString() {
        return value;
    }
}
