/*
 * Provides static REST test helpers for a service processor's support web services: endpoint URL
 * constants, lookup of activity links, polling of an activity's taskState, parsing of response
 * bodies into JSONObjects, HTTP status-range assertions and a wait loop until the server answers
 * again. The activity methods chain together: getActivityLinkURL pulls an href out of a result's
 * "links" array and rewrites localhost with fixActivityURL, then waitForActivityToComplete or
 * checkForActivityToCompleteSuccess poll that URL. Many helpers report failure through JUnit
 * Assert, which throws an AssertionError and ends the test instead of returning an error value.
 */
package com.hp.sp.test.helpers;

import com.hp.sp.test.configuration.TestConfiguration;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.test.helpers.SessionToken;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.ws.rs.core.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Assert;

public class SPRestHelper
{

    /**
     * Each base URL ends with a slash, so callers append a relative path straight after it, as
     * listContactStoreServAssocByS does with "systems/".
     */
    public static final String spServiceURL              = TestHelper.BASE_URL + "/servicesupport/REST/spservice/";
    public static final String ssServiceURL              = TestHelper.BASE_URL + "/servicesupport/REST/storeservservice/";
    public static final String contactsURL               = TestHelper.BASE_URL + "/servicesupport/REST/contactservice/";
    public static final String localNotificationURL      = TestHelper.BASE_URL + "/servicesupport/REST/localnotificationservice/";

    public static final String JSON_LINKS                = "links";
    public static final String JSON_HREF                 = "href";
    private static final String JSON_REL                 = "rel";

    /**
     * The task state values are compared as exact strings in the switch statements below, so any
     * other value falls into their default branch.
     */
    public static final String TASK_STATE                = "taskState";
    public static final String TASK_STATE_RUNNING        = "TASK_RUNNING";
    public static final String TASK_STATE_SUSPENDED      = "TASK_SUSPENDED";
    public static final String TASK_STATE_COMPLETED      = "TASK_COMPLETED";
    public static final String TASK_STATE_UNKNOWN        = "TASK_UNKNOWN";
    public static final String TASK_EXCEPTION            = "TASK_EXCEPTION";

    public static final String TASK_EXCEPTION_MESSAGES   = "shortMessages";

    public static final String MEMBERS                  = "members";
    
	/**
	 * Key under which a body that is a top-level JSON array is wrapped, because
	 * parseBodyInJsonAndOutput always returns a JSONObject.
	 */
	public static final String JSON_ARRAY = "JSONArray";


    /**
     * Reads the isAdminPasswordSet flag and, only when it is false, posts an admin username and
     * password, expecting 204 No Content. Any exception, including an unexpected status, fails the
     * test with the URL in the message.
     */
    public static void checkAdminUser() {

        SessionToken sess = new SessionToken( "hi" );
        String adminCredURL = TestHelper.BASE_URL + "/foundation/REST/trustedservice/admincredentials";

        try {
            JSONObject jsonObject = TestHelper.get( adminCredURL, sess, Response.Status.OK );
            if( !jsonObject.getBoolean( "isAdminPasswordSet" ) ) {

                JSONObject parameters = new JSONObject();
                parameters.put( "adminUsername", "admin" );
                parameters.put( "newPassword", "<ADMIN_PASSWORD>" );
                String loc = TestHelper.post( adminCredURL, sess, Response.Status.NO_CONTENT, parameters );
                stdout( "Created admin = " + loc );
            }
            else {
                stdout( "already set" );
            }

        }
        catch( Exception e ) {
            Assert.fail( "Failed to connect to SP (" + adminCredURL + ") " + e.toString() );
        }
    }

    /**
     * Shortcut for the link whose rel is "self", which is the URL that the polling methods query
     * for taskState.
     */
    public static String getActivityCheckURL( JSONObject results, TestConfiguration TEST_CONFIG )
            throws JSONException
    {
        return getActivityLinkURL( results, "self", TEST_CONFIG );
    }

    /**
     * Checks every entry of the "links" array without breaking out of the loop, so when several
     * entries share the rel the last one wins. Returns null when there is no links key or no
     * match. optString returns an empty string for an entry without a rel, so such entries simply
     * don't match.
     */
    public static String getActivityLinkURL( JSONObject results, String rel,
            TestConfiguration TEST_CONFIG ) throws JSONException
    {

        String activityURL = null;

        if( results.has( SPRestHelper.JSON_LINKS ) )
        {
            JSONArray jArray = results.getJSONArray( SPRestHelper.JSON_LINKS );

            for( int i = 0; i < jArray.length(); i++ )
            {
                JSONObject activityJson = jArray.getJSONObject( i );

                if( rel.equals( activityJson.optString( JSON_REL ) ) )
                {
                    activityURL = activityJson.getString( JSON_HREF );
                    activityURL = fixActivityURL( activityURL, TEST_CONFIG );
                }
            }
        }

        return activityURL;
    }

    /**
     * Polls every 2000 ms with tolerance 0, so the first failed GET, TASK_UNKNOWN or
     * TASK_EXCEPTION ends the wait.
     */
    public static void waitForActivityToComplete( SessionToken sessionToken,
            String activityURL, int seconds ) throws BaseException, Exception
    {
        waitForActivityToComplete( sessionToken, activityURL, seconds, 2000, 0 );
    }

    /**
     * Polls until taskState is TASK_COMPLETED. failed_times counts consecutive bad polls
     * (exceptions, TASK_UNKNOWN, TASK_EXCEPTION), and the wait ends once the count exceeds
     * tolerance: with tolerance 2, two bad polls are retried and the third ends it. A running or
     * other state resets the count.
     */
    public static void waitForActivityToComplete( SessionToken sessionToken,
            String activityURL, int seconds, long sleeptime, int tolerance ) throws BaseException,
            Exception
    {
        JSONObject jResponse;
        // The 1000L literal keeps the multiplication in long arithmetic, so a large seconds value
        // cannot overflow int.
        long timeout = System.currentTimeMillis() + seconds * 1000L;
        boolean done = false;
        // The details resource is fetched only to print it while the activity is not yet complete;
        // it does not affect the outcome.
        String activityURLD = activityURL + "/details";

        int failed_times = 0;

        while( !done )
        {
            String taskState;
            try
            {
                Response response = TestHelper.get( activityURL, sessionToken );
                jResponse = TestHelper.parseJSONString( response );
                System.out.println( "TEST Activity Response: " + jResponse );
                taskState = jResponse.getString( TASK_STATE );
                System.out.println( "taskState = " + taskState );

                if( !taskState.equals( TASK_STATE_COMPLETED ) )
                {
                    Response responseD = TestHelper.get( activityURLD, sessionToken );
                    JSONObject jResponseD = TestHelper.parseJSONString( responseD );
                    System.out.println( "Detail Activity Response: " + jResponseD );
                }
            }
            catch( Exception ex )
            {
                // taskState was never assigned on this path, so the code either rethrows once
                // tolerance is exceeded or sleeps and uses continue to skip the switch.
                if( ++failed_times > tolerance )
                    throw ex;

                Thread.sleep( sleeptime );
                continue;
            }
            switch( taskState )
            {
                case TASK_STATE_COMPLETED:
                {
                    done = true;
                    failed_times = 0;
                    break;
                }
                case TASK_STATE_UNKNOWN:
                {
                    if( ++failed_times > tolerance )
                    {
                        // Assert.fail throws, so the break after it is never reached, and the loop
                        // ends here.
                        Assert.fail( "activity failed." );
                        break;
                    }
                    Thread.sleep( sleeptime );
                    break;
                }
                case TASK_EXCEPTION:
                {
                    if( ++failed_times > tolerance )
                    {
                        // The message is the shortMessages value when present, otherwise the whole
                        // response printed with an indent of 2.
                        throw new Exception( jResponse.optString(
                                TASK_EXCEPTION_MESSAGES, jResponse.toString( 2 ) ) );
                    }
                    Thread.sleep( sleeptime );
                    break;
                }
                default:
                {
                    // Running, suspended and any unrecognised state land here, and this is the
                    // only place the deadline is checked. So a run of tolerated TASK_UNKNOWN or
                    // TASK_EXCEPTION polls is limited by tolerance, not by the timeout.
                    if( timeout < System.currentTimeMillis() )
                    {
                        Assert.fail( "Timed out waiting for activity to complete" );
                    }

                    failed_times = 0;
                    Thread.sleep( sleeptime );
                    continue;
                }

            }
        }

    }

    /**
     * Does one check without waiting. It returns true only for TASK_COMPLETED. TASK_UNKNOWN fails
     * the test, and TASK_EXCEPTION throws with shortMessages or, if that key is missing, the full
     * object. Any other state returns false, so a caller can poll again.
     */
    public static boolean checkForActivityToCompleteSuccess( SessionToken sessionToken,
            String activityURL ) throws BaseException, Exception
    {
        boolean bReturn = false;
        JSONObject jResponse;

        Response response = TestHelper.get( activityURL, sessionToken );
        jResponse = parseBodyInJsonAndOutput( response );
        switch( jResponse.getString( TASK_STATE ) )
        {
            case TASK_STATE_COMPLETED:
            {
                bReturn = true;
                break;
            }
            case TASK_STATE_UNKNOWN:
            {

                Assert.fail( "activity failed." );
                break;

            }
            case TASK_EXCEPTION:
            {
                String msg = jResponse.optString( TASK_EXCEPTION_MESSAGES, null );
                if( msg == null )
                {
                    msg = "cannot find shortmessage: full text of object: " + jResponse.toString( 2 );

                }
                throw new Exception( msg );
            }
            default:
            {

                break;
            }

        }
        return bReturn;

    }

    /**
     * The 2xx assertion runs before parsing, so a non-success status fails the test before
     * getString can throw for a missing taskState.
     */
    public static String getActivityState( SessionToken sessionToken,
            String activityURL ) throws Exception
    {
        Response response = TestHelper.get( activityURL, sessionToken );
        assertHttpSuccess( response );

        JSONObject jResponse = parseBodyInJsonAndOutput( response );
        return jResponse.getString( TASK_STATE );
    }

    public static void setActivityState( SessionToken sessionToken,
            String activityURL, String state ) throws Exception
    {
        // The state is spliced into a JSON string as given, e.g. "TASK_SUSPENDED" gives
        // {"taskState":"TASK_SUSPENDED" }, and the PUT must return a 2xx status.
        String request = "{\"taskState\":\"" + state + "\" }";
        Response response = TestHelper.put( activityURL, sessionToken, request );
        assertHttpSuccess( response );
    }

    public static void stdout( String s )
    {
        System.out.println( s );
    }

    /**
     * Replaces every occurrence of "localhost" with the configured hostname, so links the server
     * returns with localhost point at the test target. A null hostname leaves the URL unchanged.
     */
    public static String fixActivityURL( String activityURL, TestConfiguration TEST_CONFIG )
    {
        if( TEST_CONFIG.getServerHostname() != null && activityURL.contains( "localhost" ) )
        {
            activityURL = activityURL.replace( "localhost", TEST_CONFIG.getServerHostname() );
        }
        return activityURL;
    }

    /**
     * For a list response with a "members" array, returns the field from the first member that has
     * it, e.g. {"members":[{"a":1},{"name":"x"}]} with "name" gives "x". Without members, it reads
     * the field from the object itself. Returns null for null input or when no object has the
     * field.
     */
    public static String getResultFieldValue( JSONObject jListSS, String fieldName )
    {
        String sReturn = null;

        if( jListSS != null )
        {
            JSONArray members = jListSS.optJSONArray( MEMBERS );
            if( members != null )
            {
                for( int i = 0; i < members.length(); i++ )
                {
                    JSONObject ss = members.optJSONObject( i );
                    if( ss != null && ss.has( fieldName ) )
                    {
                        sReturn = ss.optString( fieldName );
                        break;
                    }
                }
            }
            else
            {
                if( jListSS.has( fieldName ) )
                {
                    sReturn = jListSS.optString( fieldName );
                }
            }
        }

        return sReturn;
    }

    public static JSONObject parseBodyInJsonAndOutput( Response response )
    {
        JSONObject jReturn = null;
        // Reads the entity as a String; a null or empty body skips parsing, so the method returns
        // null and prints "<No Body>".
        String sBody = response.readEntity( String.class );
        if( sBody != null && sBody.length() > 0 )
        {
            // Only a '[' in the very first position selects array parsing; a body with leading
            // whitespace before '[' goes through the object path.
            if( sBody.charAt( 0 ) == '[' )
            {
                jReturn = parseJSONSObjectFromArray(sBody);

            }
            else
            {
                jReturn = returnJSONSObject( sBody ); 
            }
        }

        SPRestHelper.stdout( "====Repsonse====" );
        String out = null;
		try {
			out = jReturn != null ? jReturn.toString( 2 ) : "<No Body>";
		} catch (JSONException e) {
			 Assert.fail( e.getMessage() );
		}
        SPRestHelper.stdout( out );
        SPRestHelper.stdout( "================" );

        return jReturn;
    }

	/**
	 * For example, "[1,2]" becomes {"JSONArray":[1,2]}, and text that fails to parse as an array
	 * becomes {"Not JSON Array": text} instead of throwing.
	 */
	private static JSONObject parseJSONSObjectFromArray( String sBody )
    {
        JSONObject jReturn = null;
        JSONArray jArray = null;
		try {
			jArray = new JSONArray( sBody );
		} catch (JSONException e) {
            jReturn = new JSONObject();
            try {
                jReturn.put( "Not JSON Array", sBody );
            } catch (JSONException e1) {
                Assert.fail( "Cannot create JSONArray out of:\n" + sBody + "\nError Message: "
                        + e1.getMessage() ); 
            }
            return jReturn;
		} 
        jReturn = new JSONObject();
        try {
            jReturn.put( JSON_ARRAY, jArray );
		} catch (JSONException e) {
			Assert.fail( "Cannot create JSONObject with a Jarray: " + sBody + "\nError Message: "
	                + e.getMessage() );
		}
		return jReturn;
	}

	/**
	 * A body that is not a valid JSON object is kept as a string under "Not JSON", so callers
	 * always get an object back for a non-empty body.
	 */
	private static JSONObject returnJSONSObject( String sBody )
    {
		JSONObject jReturn = null;
        try {
            jReturn = new JSONObject( sBody );
        } catch (JSONException e) {
            jReturn = new JSONObject();
            try {
                jReturn.put( "Not JSON", sBody );
            } catch (JSONException e1) {
                Assert.fail( "Cannot create JSONObject out of:\n" + sBody + "\nError Message: "
                        + e1.getMessage() ); 
            }
        }
        return jReturn;
	}

	/**
	 * Success is 200 to 299 inclusive; 1xx and 3xx count as neither success nor failure here.
	 */
	public static boolean isHttpSuccess( Response response )
    {
        return response.getStatus() >= 200 && response.getStatus() < 300;
    }

    public static void assertHttpSuccess( Response response )
    {
        stdout( "assertHttpSuccess response code = " + response.getStatus() );
        Assert.assertTrue( "Reponse should return an http code in success (200's) range, but is "
                + response.getStatus(), isHttpSuccess( response ) );
    }

    /**
     * Only 4xx counts as failure, so a 500 response fails assertHttpFailure as well as
     * assertHttpSuccess.
     */
    public static boolean isHttpFailure( Response response )
    {
        return response.getStatus() >= 400 && response.getStatus() < 500;
    }

    public static void assertHttpFailure( Response response )
    {
        stdout( "assertHttpFailure response code = " + response.getStatus() );
        Assert.assertTrue( "Reponse should return an http code in error (400's) range "
                + response.getStatus(), isHttpFailure( response ) );
    }

    /**
     * isSuccess picks which range the status must fall in, letting one test body check both
     * positive and negative cases.
     */
    public static void assertHttpStatus( Response response, boolean isSuccess )
    {
        if( isSuccess )
        {
            assertHttpSuccess( response );
        }
        else
        {
            assertHttpFailure( response );
        }
    }

    public static JSONObject listContactStoreServAssocByS( SessionToken sessAdmin,
            String systemType, String ssid ) throws Exception
    {

        Response response = TestHelper.get( contactsURL + "systems/" + systemType + "/" + ssid + "/contacts",
                sessAdmin );

        // The body is parsed and printed before the status assertion, so the content of a failing
        // response still reaches the log.
        JSONObject jbody = parseBodyInJsonAndOutput( response );
        SPRestHelper.assertHttpSuccess( response );
        return jbody;
    }

    /**
     * Fails the test when the object is null, has no "count" field, or its count differs from the
     * expected value.
     */
    public static void verifyRecordCountEquals( JSONObject jsonObject, int count )
    {
        if( jsonObject != null )
        {
            if( jsonObject.has( "count" ) )
            {
                try
                {
                    Assert.assertEquals( "List of records count are not equal", count,
                            jsonObject.getInt( "count" ) );
                }
                catch( JSONException e )
                {
                    Assert.fail( "Unexpected json exception thrown" + e.getMessage() );
                }
            }
            else
            {
                Assert.fail( "JSON record missing count field" );
            }
        }
        else
        {
            Assert.fail( "JSON record null" );
        }
    }

    /**
     * Returns an empty list when there is no "members" array; getJSONObject throws when an element
     * is not an object.
     */
    public static List<JSONObject> parseResultList( JSONObject jsonObject ) throws Exception
    {
        List<JSONObject> lReturn = new ArrayList<JSONObject>();

        JSONArray members = jsonObject.optJSONArray( MEMBERS );
        if( members != null )
        {
            for( int i = 0; i < members.length(); i++ )
            {
                lReturn.add( members.getJSONObject( i ) );
            }
        }

        return lReturn;
    }
    
    /**
     * Sleeps 30 seconds, then polls the admincredentials endpoint every 10 seconds until it
     * returns 200. The method returns normally whether or not the server came up: a timeout only
     * logs a warning, and an interrupt returns without any log line. The elapsed time logged is
     * measured from beginTime, so it includes the first 30-second sleep.
     */
    public static void waitUntilServerAvailable()
    {
        long beginTime = System.currentTimeMillis();
        /*
         * ********************************
         * 
         * Wait for the Service to Restart
         */
        Utility.log("Sleeping for 30 seconds before checking the server availability ...");
        TestHelper.sleep( 30, TimeUnit.SECONDS );

        Utility.log("Waiting for the server to start up ... (timeout=10 minutes)");

        // Wait up to 10 minutes
        int timeOutInSeconds = 60 * 10;
        // The 10-minute deadline starts after the initial sleep, so the worst case is about 30 +
        // 600 seconds plus one last 10-second sleep.
        long timeout = System.currentTimeMillis() + timeOutInSeconds * 1000L;
        boolean found = false;
        long currentTime = beginTime;

        SessionToken sess = new SessionToken( "hi" );

        String adminCredURL = TestHelper.BASE_URL + "/foundation/REST/trustedservice/admincredentials";
        
        while( !found )
        {
            JSONObject jsonObject = null;
            try
            {
                // Any exception, such as a refused connection or a status other than OK, is
                // treated as the server not being up yet.
                jsonObject = TestHelper.get( adminCredURL, sess, Response.Status.OK );
            }
            catch( Exception e )
            {
                // server has not started up yet.
                jsonObject = null;
            }

            if( jsonObject != null )
            {
                found = true;
            }

            if( !found )
            {
                currentTime = System.currentTimeMillis();

                if( currentTime > timeout )
                {

                    long secondsElapsed = (currentTime - beginTime) / 1000;
                    Utility.warning("Server is still not available after " + secondsElapsed + " seconds!");
                    return;

                }//------- timeout

                // Sleep for 10 seconds, then check again
                try
                {
                    TimeUnit.SECONDS.sleep( 10 );
                }
                catch( InterruptedException e )
                {
                    return;
                }//-------sleep

            }//!found
        }//!found
        
        currentTime = System.currentTimeMillis();
        long secondsElapsed = (currentTime - beginTime) / 1000;
        Utility.log("Server becomes available after " + secondsElapsed + " seconds.");

    }
    
}
