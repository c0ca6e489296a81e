/*
 * Holds shared helpers for tests that work against a locally running REST service over HTTPS. One
 * helper uses an admin session to read the trusted-service credentials and switches the first one
 * to disconnected, waiting for the disconnect to finish. Another turns two JSON responses into a
 * JSON Patch diff and keeps only the changed paths that no entry from the overridable ignore list
 * matches. Subclasses supply that ignore list for fields that differ between two GETs.
 */
package com.zennoro.inform.datastore.stm;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.github.fge.jsonpatch.diff.JsonDiff;
import com.hp.tpd.foundation.web.v1.model.trusted.TrustedCredentialsGetV1;
import com.hp.tpd.foundation.web.v1.model.trusted.TrustedCredentialsSetV1;
import com.hp.tpd.foundation.web.v1.wrappers.trusted.TrustedCredentialsSetWrapperV1;
import com.hp.tpd.share.chrp.collections.CollectionResponse;
import com.hp.tpd.test.helpers.SessionToken;
import com.hp.tpd.test.helpers.TestHelper;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;
import javax.ws.rs.core.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseDisconnectDuring
{

    private static boolean DEBUG = false;

    /**
     * Does nothing here; a subclass may override it with its own check.
     */
    public void confirm(String uc) throws Exception
    {
    }

    public static void disconnectAndWait() throws Exception
    {
        SessionToken sessionToken = TestHelper.createAdminSession();
        CollectionResponse<TrustedCredentialsGetV1> resp = TestHelper.get(
                "https://localhost:8443/foundation/REST/trustedservice/credentials",
                sessionToken,
                Response.Status.OK,
                CollectionResponse.class);
        List<TrustedCredentialsGetV1> creds =
                resp.getMembers(TrustedCredentialsGetV1.class);
        // Takes whichever credential the collection lists first; an empty collection makes next()
        // throw NoSuchElementException.
        TrustedCredentialsGetV1 cred1 = creds.iterator().next();
        String uri = cred1.getUri();
        TrustedCredentialsSetV1 credsSet =
                new TrustedCredentialsSetWrapperV1();
        credsSet.setConnect(false);
        // The query flag asks the server to finish the disconnect before it answers, and the call
        // expects status OK.
        TestHelper.put(
                "https://localhost:8443/" + uri + "?waitForDisconnect=true",
                sessionToken,
                credsSet,
                Response.Status.OK);
    }

    @Nonnull
    private HashSet<String> filterIgnoredChanges(JSONObject a, JSONObject b)
            throws IOException, JSONException
    {
        HashSet<String> changes = new HashSet<>();

        ObjectMapper mapper = new ObjectMapper();

        // The org.json objects are turned into Jackson trees through their text form, because the
        // diff library works on Jackson nodes.
        JsonNode an = mapper.readTree(a.toString(2));
        JsonNode bn = mapper.readTree(b.toString(2));

        JsonNode jsonNode = JsonDiff.asJson(an, bn);
        if (jsonNode instanceof ArrayNode)
        {

            ArrayNode node = (ArrayNode) jsonNode;

            for (int i = 0; i < node.size();
                    i++)
            {
                JsonNode operation = node.get(i);
                // toString on the path node gives its JSON text, so each stored path keeps its
                // quotes, for example "\"/members/0/name\"".
                String s = operation.get("path").toString();
                changes.add(s);
            }

        }
        HashSet<String> ignoreThese = ignoreThese();
        Iterator<String> ic = changes.iterator();

        // A change is dropped as soon as it contains any ignore string as a substring; with the
        // ignore entry "lastUpdated", the path "/members/0/lastUpdated" is removed.
        while (ic.hasNext())
        {
            String change = ic.next();
            for (String s : ignoreThese)
            {
                if (change.contains(s))
                {
                    ic.remove();
                    break;
                }
            }
        }

        return changes;
    }

    /**
     * general objects that change from REST GET from one time to the next...
     *
     * @return strings to exclude during diff comparisons
     */
    protected HashSet<String> ignoreThese()
    {
        // The empty default means no change is filtered out unless a subclass overrides this.
        return new HashSet<>();
    }

    private JSONObject getJsonObject(SessionToken userSession,
            String targetURL,
            String debugString)
    {
        JSONObject a;
        // When DEBUG is on, the debug suffix is appended to the URL; otherwise the plain URL is
        // used.
        if (DEBUG)
        {
            a = TestHelper.get(targetURL + debugString, userSession, Response.Status.OK);
        }
        else
        {
            a = TestHelper.get(targetURL, userSession, Response.Status.OK);
        }
        return a;
    }

}
