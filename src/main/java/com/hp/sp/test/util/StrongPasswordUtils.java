/*
 * Obtains a strong password for a user on a service processor from an external password portal.
 * getCurrentSPMode and getBlobForUser query the processor's REST API on port 8443 with a session
 * token. getStrongPassword logs into the portal with a form post, then reuses the returned cookie
 * on a JSON post to the time-based or cipher-based endpoint, attaching the user's blob in ENCRYPT
 * mode. It returns the response's "credential" field. The mode string passed in decides both the
 * endpoint and whether the blob is fetched.
 */
package com.hp.sp.test.util;

import com.hp.tpd.test.helpers.SessionToken;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.Response;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.DefaultProxyRoutePlanner;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class StrongPasswordUtils {

    /**
     * Paths on the processor; spBlobURL ends with a slash because the target user id is appended
     * directly.
     */
    public static final String spAuthModeURL = "/servicesupport/REST/spservice/dialogdata/authserver";
    public static final String spBlobURL = "/servicesupport/REST/spservice/authserver/";

    /**
     * Portal endpoints: the login form and the two password generators chosen by authMode.
     */
    public static final String sfrmLoginURL = "https://www.password-portal.example/auth/authenticate";
    public static final String sfrmTimeBasedURL = "https://www.password-portal.example/api/strongpass/time";
    public static final String sfrmencryptBasedURL = "https://www.password-portal.example/api/strongpass/dec";

    /**
     * This method is to perform GET call on /servicesupport/REST/spservice/authserver/{user_id} resource to get the blob of particular
     * user. This API is only applicable for VSP running in encrypt mode.
     *
     * @param passMode        indicates the server mode whether its TIME or ENCRYPT mode
     * @param targetUser      indicates the user whom you need to find the password for
     * @param spSessionToken  session token will be used to perform REST calls
     * @param vspIP           indicates the VSP IP on which the blob is returned
     * @return blob for the requested target user if the mode is ENCRYPT.
     * @throws Exception
     */
    public static String getBlobForUser(String passMode, String targetUser, SessionToken spSessionToken, String vspIP) throws Exception {
        String blobURL = "https://" + vspIP + ":8443" + spBlobURL + targetUser;
        // Any mode other than exactly "ENCRYPT" returns an empty string without a request;
        // passMode must not be null.
        if (passMode.equals("ENCRYPT")) {

            Response response = TestHelper.get(blobURL, spSessionToken);
            log("\nResponse code for the GET call to " + blobURL + " is :\n" + response.getStatus());

            String responseStr = response.readEntity(String.class);
            JSONObject jsonObject = new JSONObject(responseStr);
            // The status is only logged; the body must be JSON holding a "cipher" string,
            // otherwise org.json throws JSONException.
            return jsonObject.getString("cipher");
        }
        return "";
    }

    /**
     * This method is to obtain the ServiceProcessor Mode information.
     * It is to check if the VSP instance is running in TIME or ENCRYPT mode
     * @param vspIP           indicates the VSP IP on which the blob is returned
     * @param sessionToken    Session token will be used to perform REST calls
     * @return the current mode of the VSP
     * @throws Exception
     */
    public static String getCurrentSPMode(String vspIP, SessionToken sessionToken) throws Exception {
        String urlSpAuthMode = "https://" + vspIP + ":8443" + spAuthModeURL;

            // The status is not checked; a body without a "mode" string makes getString throw
            // JSONException.
            Response response = TestHelper.get(urlSpAuthMode, sessionToken);
            log("\nResponse code for the GET call to " + urlSpAuthMode + " is : " + response.getStatus());

            String responseStr = response.readEntity(String.class);
            JSONObject jsonObject = new JSONObject(responseStr);
            return jsonObject.getString("mode");
    }

    /**
     * This method is to login as an user into the password portal and invoke the sfrmTimeBased API or sfrmencryptBased API based on
     * the input TIME or ENCRYPT mode to generate strong password and returns the generated strong password/
     *
     * @param spID            -  VSP ProductID
     * @param authMode        - indicates the VSP server mode which is one of TIME or ENCRYPT
     * @param hpeAccount      - account used to login in the portal
     * @param loginPass       - account password used to login into the portal
     * @param targetUser      -  Virtual media username for whom you need the password
     * @param spSessionToken  - session token will be used to perform REST calls
     * @param vspIP           - indicates VSP ip on which password generation happens
     * @return  strong ranndom password
     * @throws Exception
     */
    public static String getStrongPassword(String spID, String authMode, String hpeAccount, String loginPass, String targetUser, SessionToken spSessionToken, String vspIP)
            throws Exception {

        // Supplies a fixed device model string for callers that do not pass one.
        return getStrongPassword(spID, authMode, hpeAccount, loginPass, targetUser, spSessionToken, vspIP, "VMware Virtual Platform");
    }

      /**
     * This method is to login as an user into the password portal and invoke the sfrmTimeBased API or sfrmencryptBased API based on
     * the input TIME or ENCRYPT mode to generate strong password and returns the generated strong password/
     *
     * @param spID            -  VSP ProductID
     * @param authMode        - indicates the VSP server mode which is one of TIME or ENCRYPT
     * @param hpeAccount      - account used to login in the portal
     * @param loginPass       - account password used to login into the portal
     * @param targetUser      -  Virtual media username for whom you need the password
     * @param spSessionToken  - session token will be used to perform REST calls
     * @param vspIP           - indicates VSP ip on which password generation happens
     * @param deviceModel    - indicates the device model of the ServiceProcessorSimulator
     * @return  strong ranndom password
     * @throws Exception
     */
    public static String getStrongPassword(String spID, String authMode, String hpeAccount, String loginPass, String targetUser, SessionToken spSessionToken, String vspIP, String deviceModel)
            throws Exception {

        String sfrmLoginUrl = sfrmLoginURL;
        String urlForTimePass = sfrmTimeBasedURL;
        String urlForEncryptPass = sfrmencryptBasedURL;
        HttpClient client = null;
        CloseableHttpClient httpclient = null;
        HttpResponse response1 = null;

        // Sent as the "force" flag in every generator request.
        Boolean isForced = true;

        // VSPs in the 15.x range are reached through a proxy
        if (("https://" + vspIP).contains("https://15.")) {
            HttpHost proxy = new HttpHost("203.0.113.10", 8080, "http");
            DefaultProxyRoutePlanner routePlanner = new DefaultProxyRoutePlanner(
                    proxy);

            httpclient = HttpClients.custom().setRoutePlanner(routePlanner)
                    .build();
        } else {
            client = new DefaultHttpClient();
        }

        // Post call to the portal login url for authenticating using the given account
        HttpPost post = new HttpPost(sfrmLoginUrl);

        // Only "TIME" selects the time endpoint; every other value, ENCRYPT included, selects the
        // cipher endpoint.
        String urlForPost = authMode.equals("TIME") ? urlForTimePass : urlForEncryptPass;
        HttpPost postGlobalHeader = new HttpPost(urlForPost);

        post.setHeader("Content-Type", "application/x-www-form-urlencoded");
        // create x-www-form-urlencoded header
        List<NameValuePair> urlParameters = new ArrayList<NameValuePair>();
        urlParameters.add(new BasicNameValuePair("username", hpeAccount));
        urlParameters.add(new BasicNameValuePair("password", loginPass));

        // Username and password are sent as a URL-encoded form, matching the header set above.
        post.setEntity(new UrlEncodedFormEntity(urlParameters));

        HttpResponse response;

        if (("https://" + vspIP).contains("https://15.")) {
            response = httpclient.execute(post);
        } else {
            response = client.execute(post);
        }

        log("\nSending 'POST' request to URL : " + sfrmLoginUrl);
        log("\nPost call : " + post);
        log("\nPost parameters : " + post.getEntity());
        log("\nResponse Code : " + response.getStatusLine().getStatusCode());

        // The login response must carry a Set-Cookie header; only its first value is reused, and
        // without one getFirstHeader returns null and this line throws.
        String cookie = response.getFirstHeader("Set-Cookie").getValue();
        log("\nCookie received");

        // Post call to the time based or encrypt based password api

        postGlobalHeader.setHeader("Content-Type", "application/json");
        postGlobalHeader.setHeader("Cookie", cookie);
        // The login body is read only for logging; consuming it fully also frees the connection so
        // the same client can send the second request.
        BufferedReader rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
        StringBuffer result = new StringBuffer();
        String line = "";
        while ((line = rd.readLine()) != null) {
            result.append(line);
        }
        log("\nResponse of the post call to " + sfrmLoginUrl + " is \n" + result.toString());

        // Generator request body: requestor and beneficiary are both the login account,
        // requestorAddress is empty and caseNumber is "0".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("productSpecifier", "ServiceProcessor");
        jsonObject.put("requestor", hpeAccount);
        jsonObject.put("requestorAddress", "");
        jsonObject.put("beneficiary", hpeAccount);
        jsonObject.put("deviceSerial", spID);
        jsonObject.put("deviceModel", deviceModel);
        jsonObject.put("targetUserId", targetUser);
        jsonObject.put("caseNumber", "0");
        jsonObject.put("force", isForced);

        // Only exact "ENCRYPT" adds the cipher. In TIME mode spSessionToken is never used, and
        // vspIP serves only for the proxy choice.
        if (authMode.equals("ENCRYPT")) {
            // for ENCRYPT mode get the blob for particular user and pass as JSON param along with the POST body
            String blobForUser = getBlobForUser(authMode, targetUser, spSessionToken, vspIP);
            jsonObject.put("ciphertext", blobForUser);
        }

        String str = jsonObject.toString();
        log("\nTarget User is:" + targetUser);
        log("\njson string : " + str);

        // StringEntity encodes the JSON with its default charset; the JSON content type comes from
        // the header set earlier.
        StringEntity input = new StringEntity(str);
        postGlobalHeader.setEntity(input);

        HttpResponse response2;

        if (("https://" + vspIP).contains("https://15.")) {
            response2 = httpclient.execute(postGlobalHeader);
        } else {
            response2 = client.execute(postGlobalHeader);
        }

        log("\nSending 'POST' request to URL : " + urlForPost);
        log("\nPost parameters : " + postGlobalHeader.getEntity());
        log("\nResponse Code : " + response2.getStatusLine().getStatusCode());

        // The status is only logged; an error body without a "credential" string fails in
        // getString below with JSONException.
        BufferedReader rd1 = new BufferedReader(new InputStreamReader(response2.getEntity().getContent()));
        StringBuffer result1 = new StringBuffer();
        String line1 = "";
        while ((line1 = rd1.readLine()) != null) {
            result1.append(line1);
        }

        log("\nResponse of the POST call to " + urlForPost + " is received");

        JSONObject responseJson = new JSONObject(result1.toString());
        String credential = responseJson.getString("credential");
        log("\ncredential received");

        return credential;
    }

    /**
     * All logging in this class goes through Utility.log, so output follows whatever that method
     * does.
     */
    public static void log(String message) {
        Utility.log(message);
    }
}
