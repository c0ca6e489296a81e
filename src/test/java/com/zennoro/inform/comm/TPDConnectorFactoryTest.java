/*
 * Exercises TPDConnectorFactory's static registry of mimicker connectors keyed by address. Once a
 * mimicker is registered for an address, makeConnection to that address returns the mimicker's own
 * comm info, and the connector is then found by array UID. The registry is shared by the whole
 * JVM, so each test uses one reserved address, and the @After step clears both the connection and
 * the registration. A second registration for the same address replaces the first mimicker and its
 * connection.
 */
package com.zennoro.inform.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.mimicker.comm.TPDMimickerConnector;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.test.helpers.TestHelper;
import com.zennoro.inform.api.TPDApi;
import com.zennoro.inform.api.TPDAuthenticationMethod;
import com.zennoro.inform.data.comm.TPDCommInfo;

import java.security.cert.X509Certificate;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;

/**
 * The registry of mimickers by IP, with mimickers over the default configuration (Sim).
 */
public class TPDConnectorFactoryTest
{
    /**
     * The .invalid top-level domain never resolves, so this name cannot reach a real host.
     */
    private static final String IP = "mimicker-under-test.invalid";

    @After
    public void unregister()
    {
        // Both steps are needed, because a disconnect leaves the registration in place, as the
        // first test shows. Without clearing the static mimickers map, the next test would find
        // this mimicker.
        TPDConnectorFactory.getInstance().stopConnection(IP);
        TPDConnectorFactory.mimickers.remove(IP);
    }

    @Test
    public void connectionToARegisteredIpGetsTheMimicker() throws Exception
    {
        TestHelper.addMimickerNoCreds(IP, Configuration.createDefaultConfiguration());
        TPDConnector mimicker = TPDConnectorFactory.getMimicker(IP);
        assertTrue(mimicker instanceof TPDMimickerConnector);

        TPDConnectorFactory factory = TPDConnectorFactory.getInstance();
        TPDCommInfo commInfo = factory.makeConnection(IP, "admin", "secret", false, 5782, "test", "1",
                TPDAuthenticationMethod.CLEAR);
        // assertSame shows that the factory hands back the mimicker's own TPDCommInfo instance,
        // not a newly built one.
        assertSame(mimicker.getCommInfo(), commInfo);
        assertSame(mimicker, factory.getConnector(commInfo.getArrayUID()));
        // TPDApi's array manager sees an array with the same name under the connection's UID, so
        // the connection also made the mimicker's array known there.
        assertEquals(mimicker.getArray().getName(),
                TPDApi.getInstance().getArrayManager().getArray(commInfo.getArrayUID()).getName());

        // a disconnect forgets the connection, the registration stays
        factory.disconnect(commInfo, "admin");
        assertSame(mimicker, TPDConnectorFactory.getMimicker(IP));
        assertSame(mimicker, factory.getConnector(commInfo.getArrayUID()));
    }

    @Test
    public void newRegistrationForAnIpReplacesTheOldConnection() throws Exception
    {
        TPDConnectorFactory factory = TPDConnectorFactory.getInstance();
        TPDMimickerConnector first = new TPDMimickerConnector(
                Configuration.createConfiguration("2FF70002AC000002", "1000002", "3456791234567890002"), IP);
        factory.addMimicker(first, Collections.<X509Certificate>emptyList());
        factory.makeConnection(IP, "u", "p", false, 5782, "test", "1", TPDAuthenticationMethod.CLEAR);

        TPDMimickerConnector second = new TPDMimickerConnector(
                Configuration.createConfiguration("2FF70002AC000003", "1000003", "3456791234567890003"), IP);
        factory.addMimicker(second, Collections.<X509Certificate>emptyList());
        assertSame(second, TPDConnectorFactory.getMimicker(IP));
        // Once the second registration replaces the first, the first mimicker's array UID maps to
        // no connector, even though it had been connected.
        assertNull(factory.getConnector(first.getArrayUID()));
        assertSame(second, factory.getConnector(second.getArrayUID()));
    }
}
