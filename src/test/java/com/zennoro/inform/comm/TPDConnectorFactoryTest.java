package com.zennoro.inform.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.zennoro.inform.api.TPDAuthenticationMethod;
import com.zennoro.inform.data.comm.TPDCommInfo;

import java.lang.reflect.Proxy;
import java.security.cert.X509Certificate;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;

/**
 * The registry of mimickers by IP. The project's only connectors, TPDMimickerConnector and its
 * subclass, need the mimicker's data classes and recorded JSON, so a connector that answers
 * getCommInfo and getArrayUID stands in for a mimicker here.
 */
public class TPDConnectorFactoryTest
{
    private static final String IP = "mimicker-under-test.invalid";

    private static TPDConnector mimicker(String ip, String arrayUID)
    {
        TPDCommInfo commInfo = new TPDCommInfo(ip, true, -1, "Mimicker", null);
        commInfo.setArrayUID(arrayUID);
        return (TPDConnector) Proxy.newProxyInstance(TPDConnector.class.getClassLoader(),
                new Class<?>[] { TPDConnector.class }, (proxy, method, args) -> {
                    switch (method.getName())
                    {
                        case "getCommInfo":
                            return commInfo;
                        case "getArrayUID":
                            return arrayUID;
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    @After
    public void unregister()
    {
        TPDConnectorFactory.mimickers.remove(IP);
    }

    @Test
    public void connectionToARegisteredIpGetsTheMimicker() throws Exception
    {
        TPDConnector connector = mimicker(IP, "2FF70002AC000001");
        TPDConnectorFactory factory = TPDConnectorFactory.getInstance();
        factory.addMimicker(connector, (X509Certificate) null);
        assertSame(connector, TPDConnectorFactory.getMimicker(IP));
        assertEquals(Collections.emptyList(), TPDConnectorFactory.getMimickerCertificates(IP));

        TPDCommInfo commInfo = factory.makeConnection(IP, "3paradm", "secret", false, 5782, "test", "1",
                TPDAuthenticationMethod.CLEAR);
        assertSame(connector.getCommInfo(), commInfo);
        assertSame(connector, factory.getConnector("2FF70002AC000001"));

        // a disconnect forgets the connection, the registration stays
        factory.disconnect(commInfo, "3paradm");
        assertSame(connector, TPDConnectorFactory.getMimicker(IP));
        assertSame(connector, factory.getConnector("2FF70002AC000001"));
    }

    @Test
    public void newRegistrationForAnIpReplacesTheOldConnection() throws Exception
    {
        TPDConnectorFactory factory = TPDConnectorFactory.getInstance();
        TPDConnector first = mimicker(IP, "2FF70002AC000002");
        factory.addMimicker(first, Collections.<X509Certificate>emptyList());
        factory.makeConnection(IP, "u", "p", false, 5782, "test", "1", TPDAuthenticationMethod.CLEAR);

        TPDConnector second = mimicker(IP, "2FF70002AC000003");
        factory.addMimicker(second, Collections.<X509Certificate>emptyList());
        assertSame(second, TPDConnectorFactory.getMimicker(IP));
        assertNull(factory.getConnector("2FF70002AC000002"));
        assertSame(second, factory.getConnector("2FF70002AC000003"));
    }
}
