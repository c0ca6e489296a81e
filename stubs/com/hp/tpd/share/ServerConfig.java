// Stand-in for the management console's server configuration (the console is not in this repository).
package com.hp.tpd.share;

import java.io.File;

/** Paths of the server's files, taken from the jetty.base system property that TestHelper.setJettyHome sets. */
public final class ServerConfig {

    private ServerConfig() {
    }

    /**
     * The Jetty XML file that configures the SSL connector: etc/jetty-ssl.xml under jetty.base.
     *
     * @throws IllegalStateException when jetty.base is not set
     */
    public static String getJettySslXmlPath() {
        String base = System.getProperty("jetty.base");
        if (base == null) {
            throw new IllegalStateException("jetty.base is not set");
        }
        return new File(new File(base, "etc"), "jetty-ssl.xml").getPath();
    }
}
