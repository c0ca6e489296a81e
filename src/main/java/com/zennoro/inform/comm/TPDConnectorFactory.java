/*
 * Keeps one process-wide registry that turns a host address into a TPDConnector and tracks the
 * connections it made. makeConnection checks the static mimicker map, keyed by connection IP,
 * first. On a miss it opens a CLI session and stores the session and a proxy connector under the
 * array UID the session reports, closing any session it replaces; getConnector later looks
 * connectors up by that UID. validateUser keeps its sessions in a separate per-user map until
 * removeTempConnectors closes them. disconnect and stopConnection clear the UID-keyed maps but
 * never unregister a mimicker.
 */
package com.zennoro.inform.comm;

import com.zennoro.inform.api.TPDAuthenticationMethod;
import com.zennoro.inform.comm.tcl.TPDCliDataTranslator;
import com.zennoro.inform.comm.tcl.socket.TclServerCommand;
import com.zennoro.inform.data.comm.TPDCommInfo;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out the connector of each array. Mimickers are registered by their connection IP
 * (addMimicker); a connection made to that IP gets the registered mimicker, so code that connects
 * by address reaches it as it would reach an array. A connection to any other address is a session
 * with the array's CLI server; the connector made for it answers the CLI-level calls
 * (sendCommandQuiet, getArrayUID, getCommInfo, getVersion, disconnect), while the object calls,
 * which need the translation of the CLI's lists into objects, throw UnsupportedOperationException.
 */
public final class TPDConnectorFactory
{
    private static final TPDConnectorFactory INSTANCE = new TPDConnectorFactory();

    /** The registered mimickers by connection IP. */
    public static final Map<String, TPDConnector> mimickers = new ConcurrentHashMap<>();

    /**
     * Kept in step with mimickers by addMimicker, keyed by the same connection IP.
     */
    private static final Map<String, List<X509Certificate>> mimickerCertificates = new ConcurrentHashMap<>();
    /**
     * Read only by removeSimulator: an address is torn down there only if it was first added with
     * addSimulator.
     */
    private static final Set<String> simulators = ConcurrentHashMap.newKeySet();

    /** The connectors of the connections made, by array UID. */
    private final Map<String, TPDConnector> connectors = new ConcurrentHashMap<>();
    /** The CLI sessions of the connections made to arrays, by array UID. */
    private final Map<String, TPDCliDataTranslator> sessions = new ConcurrentHashMap<>();
    /** The sessions that validateUser left open, by user and array UID. */
    private final Map<String, Map<String, TPDCliDataTranslator>> tempSessions = new ConcurrentHashMap<>();

    private TPDConnectorFactory()
    {
    }

    public static TPDConnectorFactory getInstance()
    {
        return INSTANCE;
    }

    public void addMimicker(TPDConnector connector, X509Certificate certificate)
    {
        addMimicker(connector, certificate == null ? Collections.<X509Certificate>emptyList()
                : Collections.singletonList(certificate));
    }

    /**
     * Registers the mimicker under the IP of its connection info, with the certificate chain it
     * presents, in place of any mimicker registered there before.
     */
    public void addMimicker(TPDConnector connector, List<X509Certificate> certificates)
    {
        String ip = connector.getCommInfo().getConnectionIP();
        // When a different mimicker replaces one at this IP, the old one is also removed from the
        // connection map (the first entry whose value equals it), so getConnector stops returning
        // it.
        TPDConnector previous = mimickers.put(ip, connector);
        if (previous != null && previous != connector)
        {
            connectors.values().remove(previous);
        }
        // Stores an unmodifiable copy, so later changes to the caller's list do not show. A null
        // chain becomes an empty list, which keeps "registered without certificates" apart from
        // "not registered".
        mimickerCertificates.put(ip, certificates == null ? Collections.<X509Certificate>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(certificates)));
    }

    /**
     * The mimicker registered for the IP, or null.
     */
    public static TPDConnector getMimicker(String ip)
    {
        return ip == null ? null : mimickers.get(ip);
    }

    /**
     * The certificate chain the mimicker registered for the IP presents (empty when none), or null
     * when no mimicker is registered there.
     */
    public static List<X509Certificate> getMimickerCertificates(String ip)
    {
        return ip == null ? null : mimickerCertificates.get(ip);
    }

    public static void addSimulator(String address)
    {
        if (address != null)
        {
            simulators.add(address);
        }
    }

    /**
     * Forgets the simulator and ends any connection made to it.
     */
    public static void removeSimulator(String address)
    {
        if (address != null && simulators.remove(address))
        {
            // The singleton is used because this method is static. stopConnection matches sessions
            // by the IP they report, so the address must be in the same form that was used to
            // connect.
            INSTANCE.stopConnection(address);
        }
    }

    /**
     * Connects to the array at host and returns the connection info, whose array UID then finds
     * the connector (getConnector). A mimicker registered for host is the connector; otherwise a
     * CLI session is opened on port and the user logged in.
     */
    public TPDCommInfo makeConnection(String host, String user, String password, boolean secure, int port,
            String clientName, String clientVersion, TPDAuthenticationMethod authMethod) throws TPDException
    {
        // The mimicker check comes first, so a registered IP never opens a CLI session and the
        // user, password and port are ignored for it.
        TPDConnector mimicker = getMimicker(host);
        if (mimicker != null)
        {
            connectors.put(mimicker.getArrayUID(), mimicker);
            return mimicker.getCommInfo();
        }
        TPDCommInfo commInfo = new TPDCommInfo(host, secure, port, clientName, clientVersion);
        TPDCliDataTranslator session = new TPDCliDataTranslator(commInfo);
        // The connection is made before the UID is read, because the UID comes from the live
        // session. If connect throws, nothing has been stored yet.
        session.connect(user, password, authMethod, false);
        String arrayUID = session.getArrayUID();
        // There is one session per array UID: connecting again to the same array replaces the
        // entry, and the old session is closed.
        TPDCliDataTranslator old = sessions.put(arrayUID, session);
        if (old != null && old != session)
        {
            old.disconnect();
        }
        // A new proxy is made on every connection, so an earlier proxy a caller still holds for
        // this array now wraps the session that was just closed.
        connectors.put(arrayUID, cliConnector(session));
        return commInfo;
    }

    /**
     * Logs the user in where the connection goes. A mimicker takes every user; on an array the
     * user's session stays open as a temporary connection until removeTempConnectors.
     */
    public static void validateUser(TPDCommInfo commInfo, String user, String password,
            TPDAuthenticationMethod authMethod) throws TPDException
    {
        // A mimicker IP accepts any credentials; nothing is checked for it.
        if (getMimicker(commInfo.getConnectionIP()) != null)
        {
            return;
        }
        TPDCliDataTranslator session = new TPDCliDataTranslator(new TPDCommInfo(commInfo.getConnectionIP(),
                commInfo.isSecure(), commInfo.getPort(), commInfo.getClientName(), commInfo.getClientVersion()));
        session.connect(user, password, authMethod, true);
        // Sessions are keyed by user, then by String.valueOf(arrayUID), so a null UID is stored
        // under "null". removeTempConnectors applies the same String.valueOf when it looks a
        // session up. Validating the same user on the same array again closes the earlier session.
        TPDCliDataTranslator old = INSTANCE.tempSessions.computeIfAbsent(user, u -> new ConcurrentHashMap<>())
                .put(String.valueOf(commInfo.getArrayUID()), session);
        if (old != null)
        {
            old.disconnect();
        }
    }

    /**
     * Ends the temporary connections of the user to the arrays.
     */
    public void removeTempConnectors(String user, Set<String> arrayUIDs)
    {
        // An unknown user or a null set of UIDs does nothing, and the user's inner map is kept
        // even after it is emptied.
        Map<String, TPDCliDataTranslator> ofUser = user == null ? null : tempSessions.get(user);
        if (ofUser == null || arrayUIDs == null)
        {
            return;
        }
        for (String arrayUID : arrayUIDs)
        {
            TPDCliDataTranslator session = ofUser.remove(String.valueOf(arrayUID));
            if (session != null)
            {
                session.disconnect();
            }
        }
    }

    /**
     * Every connector known: the registered mimickers and the connectors of the connections made.
     */
    public List<TPDConnector> getConnectors()
    {
        // Mimickers come first. After makeConnection the connector map also holds mimickers, so
        // the contains check, which goes by equals, lists a connected mimicker only once.
        List<TPDConnector> all = new ArrayList<>(mimickers.values());
        for (TPDConnector c : connectors.values())
        {
            if (!all.contains(c))
            {
                all.add(c);
            }
        }
        return all;
    }

    /**
     * The connector of the array: the one of a connection made to it, else a registered mimicker
     * for that array; null when there is none.
     */
    public TPDConnector getConnector(String arrayUID)
    {
        if (arrayUID == null)
        {
            return null;
        }
        // A connection that was made wins over a mimicker: if a real array and a mimicker share a
        // UID and the array was connected, its CLI connector is returned.
        TPDConnector connector = connectors.get(arrayUID);
        if (connector != null)
        {
            return connector;
        }
        // The fallback asks each mimicker for its UID, so a mimicker that was registered but never
        // connected is still found.
        for (TPDConnector mimicker : mimickers.values())
        {
            if (arrayUID.equals(mimicker.getArrayUID()))
            {
                return mimicker;
            }
        }
        return null;
    }

    /**
     * Ends the user's connection: the CLI session is closed and the connector forgotten. A
     * mimicker stays registered.
     */
    public void disconnect(TPDCommInfo commInfo, String user)
    {
        if (commInfo == null || commInfo.getArrayUID() == null)
        {
            return;
        }
        // This also drops a mimicker's connection entry, but the mimicker stays in mimickers, so
        // getConnector still finds it through the fallback scan.
        connectors.remove(commInfo.getArrayUID());
        TPDCliDataTranslator session = sessions.remove(commInfo.getArrayUID());
        if (session != null)
        {
            session.disconnect();
        }
    }

    /**
     * Ends every connection made to host.
     */
    public void stopConnection(String host)
    {
        if (host == null)
        {
            return;
        }
        // Iterates over a snapshot of the entries, so removing from sessions inside the loop
        // cannot disturb the iteration. Every session whose reported IP matches is ended, even if
        // several arrays share that address.
        for (Map.Entry<String, TPDCliDataTranslator> e : new ArrayList<>(sessions.entrySet()))
        {
            if (host.equals(e.getValue().getIpAddress()))
            {
                sessions.remove(e.getKey());
                connectors.remove(e.getKey());
                e.getValue().disconnect();
            }
        }
        TPDConnector mimicker = getMimicker(host);
        if (mimicker != null)
        {
            // A mimicker has no session, so only its connection entry is dropped, by value; the
            // mimicker stays registered.
            connectors.values().remove(mimicker);
        }
    }

    private static TPDConnector cliConnector(TPDCliDataTranslator session)
    {
        // Builds a JDK dynamic proxy over TPDConnector. Every interface call, default methods
        // included, goes to the handler, so only the cases listed there work.
        return (TPDConnector) Proxy.newProxyInstance(TPDConnector.class.getClassLoader(),
                new Class<?>[] { TPDConnector.class }, new CliConnectorHandler(session));
    }

    /**
     * The connector of a CLI session (see the class comment).
     */
    private static final class CliConnectorHandler implements InvocationHandler
    {
        private final TPDCliDataTranslator session;

        CliConnectorHandler(TPDCliDataTranslator session)
        {
            this.session = session;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
        {
            // Dispatch is by method name alone, which works because each name handled here occurs
            // only once on TPDConnector.
            switch (method.getName())
            {
                case "sendCommandQuiet":
                    try
                    {
                        return session.sendCommandQuiet((TclServerCommand) args[0]);
                    }
                    catch (TPDOperationException e)
                    {
                        // A failed command gives null instead of an exception; any other exception
                        // propagates to the caller.
                        return null;
                    }
                case "getArrayUID":
                    return session.getArrayUID();
                case "getCommInfo":
                    return session.getCommInfo();
                case "getVersion":
                    return session.getVersion();
                case "disconnect":
                    session.disconnect();
                    return null;
                case "toString":
                    return "CLI connector of " + session.getArrayUID() + " at " + session.getIpAddress();
                case "hashCode":
                    // Identity-based hashCode and equals let the proxy serve as a map value and in
                    // the contains and remove calls that getConnectors, addMimicker and
                    // stopConnection make. Without these cases, those calls would throw
                    // UnsupportedOperationException.
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                default:
                    throw new UnsupportedOperationException(method.getName()
                            + " needs the translation of CLI lists into objects, which a CLI session does not do");
            }
        }
    }
}
