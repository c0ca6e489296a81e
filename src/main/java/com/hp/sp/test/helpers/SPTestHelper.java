/*
 * Wraps TestHelper's GET, POST, PUT and DELETE calls so that each one first writes a banner
 * describing the request to the log. Each wrapper then passes its arguments on unchanged and
 * returns TestHelper's result as is.
 */
package com.hp.sp.test.helpers;

import com.hp.tpd.test.helpers.SessionToken;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;

import javax.ws.rs.core.Response;

import org.json.JSONObject;

public class SPTestHelper
{
    public static Response get(String url, SessionToken sessionToken)
            throws Exception {

		logRESTCall( url , "" , sessionToken , "GET" );
    	return TestHelper.get( url, sessionToken );
    }
	
	public static JSONObject get(String url, SessionToken sessionToken,
                                 Response.Status status) throws Exception {

		logRESTCall( url , "" , sessionToken , "GET" );
		return TestHelper.get( url, sessionToken, status );
    }

	public static <T> T get(String url, SessionToken sessionToken,
    		Response.Status status,Class<T> clazz) throws Exception {
		
		logRESTCall( url , "" , sessionToken , "GET" );
		return TestHelper.get( url, sessionToken, status,clazz );
	}

	public static Response post(String url, SessionToken sessionToken,
                                JSONObject payLoad) throws Exception {

        // A null payload is logged as an empty string, which logRESTCall treats as having no
        // payload, so no payload line is written.
        String postBody = ( payLoad != null ) ? payLoad.toString() : "";
		logRESTCall( url , postBody , sessionToken , "POST" );
   		return TestHelper.post( url, sessionToken, payLoad );
    }

	public static <T> T post(String url, SessionToken sessionToken,JSONObject body, Class<T> clazz)
			throws Exception {
		
        String postBody = ( body != null ) ? body.toString() : "";
		logRESTCall( url , postBody , sessionToken , "POST" );
		return TestHelper.post( url, sessionToken, body,clazz);
	}

	public static Response put(String url, SessionToken sessionToken,
                               JSONObject jsonObject) throws Exception {

		// Both PUT wrappers pass an empty body to the logger, so PUT payloads are never logged;
		// only POST payloads are.
		logRESTCall( url , "" , sessionToken , "PUT" );
		return TestHelper.put( url, sessionToken, jsonObject );
    }
	
	public static JSONObject put(String url, SessionToken sessionToken,
            Response.Status status, JSONObject jsonObject) throws Exception {
		
        logRESTCall( url , "" , sessionToken , "PUT" );
        return TestHelper.put( url, sessionToken, status, jsonObject );
	}

	public static void delete(String url, SessionToken sessionToken)
            throws Exception {

		logRESTCall( url , "" , sessionToken , "DELETE" );
       	TestHelper.delete( url, sessionToken );
    }

    /**
     * Logs the URL and method, and only whether a session token is present, not its value. The
     * payload line is written only when the body is neither null nor empty.
     */
    public static void logRESTCall( String url, String postBody, SessionToken sessionToken,
            String methodType )
    {
        Utility.log("===============================R E S T   C A L L ===============================================");
        Utility.log(" URL : " + url);
        Utility.log(" Method : " + methodType);
        // The session token itself is not written to the log.
        Utility.log(" Authorization: " + ( sessionToken != null ? "[hidden]" : "null" ));

        if( ( postBody != null ) && !"".equals( postBody ) )
        {
            Utility.log(" PayLoad : " + postBody);
        }
        Utility.log("================================================================================================");
    }
    
    
}
