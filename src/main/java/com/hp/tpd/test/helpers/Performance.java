/*
 * Serves two separate jobs. One is a table of integers keyed by the label strings below, read back
 * through getTimeoutValue. The other is a set of static calls that start, query and end a
 * performance-metrics run on a server's debug REST service over HTTPS port 8443. Each HTTP call
 * builds a URL, sends a PUT or GET with a new default client, and reads the body as one string;
 * failures are printed and never thrown. getCurrentUUID builds on the status call by parsing its
 * JSON.
 */
package com.hp.tpd.test.helpers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Performance {

	/**
	 * Raw map shared by all callers. It is null until the first Performance is constructed, and
	 * every construction replaces it with a fresh copy.
	 */
	static HashMap hmap;
    public static String dialogAppear = "dialogAppear";
    public static String dialogClose = "dialogClose";
    public static String dialogReady = "dialogReady"; 
    
    public static String createCPG ="Create CPG";
    public static String createVV ="Create virtual volume";
    public static String deleteCPG ="Delete CPG";
    public static String updateVV ="Update virtual volume";
    public static String createVVSet ="Create Virtual Volume Set";
    public static String updateCPG ="Update CPG";
    public static String createSnapshotOfSet ="Create snapshot of the set";
    public static String createSnapshotOf ="Create snapshot of";
    public static String createHost ="Create host";
    public static String createHostSet ="Create Host Set";
    public static String unexportVVSet ="Unexport virtual volume set";
    public static String deleteVirtualVolume ="Delete virtual volume";
    public static String deleteHost ="Delete host";
    public static String deleteHostSet ="Delete Host Set";
    public static String createRCGroup ="Create RC Group";
    public static String updateRCGroup ="Update RC Group";
    public static String deleteRCGroup ="Delete RC Group";
    public static String stopRCGroup ="Stop RC Group";
    public static String deleteLDAP ="Delete LDAP";
    public static String createLDAP ="Create LDAP";
    public static String deleteVVSet ="Delete Volume Set";
    public static String createDomain ="Create domain";
    public static String deleteSchedule ="Delete Schedule";
    public static String updateVVset ="Update Virtual Volume Set";
    public static String createVVTemplate ="Create virtual volume template";
    public static String panelReady ="Panel Ready";
    public static String createPeerMotion="Create Peer Motion";
    public static String createFederation="Create federation" ;



    /**
     * Must run before getTimeoutValue, which otherwise dereferences a null map; entries are boxed
     * Integers.
     */
    public Performance(){
    	hmap=new HashMap();
    	hmap.put(dialogAppear,2);
    	hmap.put(dialogClose,2);
    	hmap.put(dialogReady,4);
    	hmap.put(createCPG,30);
    	hmap.put(createVV,30);
    	hmap.put(deleteCPG,30);
    	hmap.put(updateVV,30);
    	hmap.put(createVVSet,30);
    	hmap.put(updateCPG,30);
    	hmap.put(createSnapshotOfSet,30);
    	hmap.put(createSnapshotOf,30);
    	hmap.put(createHost,30);
    	hmap.put(createHostSet,30);
    	hmap.put(unexportVVSet,30);
    	hmap.put(deleteVirtualVolume,30);
    	hmap.put(deleteHost,30);
    	hmap.put(deleteHostSet,30);
    	hmap.put(createRCGroup,30);
    	hmap.put(updateRCGroup,30);
    	hmap.put(deleteRCGroup,30);
    	hmap.put(stopRCGroup,30);
    	hmap.put(deleteLDAP,30);
    	hmap.put(createLDAP,30);
    	hmap.put(deleteVVSet,30);
    	hmap.put(createDomain,30);
    	hmap.put(deleteSchedule,30);
    	hmap.put(updateVVset,30);
    	hmap.put(createVVTemplate,30);
    	hmap.put(panelReady,5);
    	hmap.put(createPeerMotion,30);
    	hmap.put(createFederation,30);
    } 
     
    /**
     * Returns the Integer stored for key, or null for a label not in the table; the Object return
     * type means callers must cast.
     */
    public static Object getTimeoutValue(String key) {
        return hmap.get(key);
    }
    
    
	public static String startPerformance(String ssmcServer, String testCaseName) {
		// testCaseName is appended as is, without URL encoding, so it should hold only characters
		// valid in a query string.
		String startString = "https://" + ssmcServer + ":8443/foundation/REST/debugservice/startperfmetrics?testclassname=" + testCaseName;
		return executePutPerformance(startString);
	
	}
	
	public static String getPerformanceStatus(String ssmcServer) {
		String statusString = "https://" + ssmcServer + ":8443/foundation/REST/debugservice/perfmetricsstatus";
		return executeGetPerformance(statusString);
	}
	
	public static String endPerformance(String ssmcServer) {
		String statusString = "https://" + ssmcServer + ":8443/foundation/REST/debugservice/endperfmetrics";
		return executePutPerformance(statusString);
	}
	
	/**
	 * Expects a body whose members array starts with an object carrying uuid, and returns that
	 * value. A failed status call returns "oom", which is not JSON. That case, and a missing or
	 * empty members array, all throw JSONException and yield an empty string.
	 */
	public static String getCurrentUUID(String ssmcServer) {
		String performanceStatus = getPerformanceStatus(ssmcServer);
		String returnString = "";
		try {
			JSONObject obj = new JSONObject(performanceStatus);
			JSONArray objArray = obj.getJSONArray("members");

			JSONObject person = objArray.getJSONObject(0);
			returnString = person.getString("uuid");

		} catch (JSONException e) {
			System.out.println("JSONException in getCurrentUUID");
		}
		return returnString;

	}
	
	
	public static String executePutPerformance(String command){
		
		// Returned unchanged when the request throws or the response has no entity, so callers see
		// it both on errors and on bodiless replies.
		String result = "oom";
		CloseableHttpResponse response = null;
		try {
			CloseableHttpClient httpClient = HttpClients.createDefault();
			HttpPut putcmd0 = new HttpPut(command);
			response = httpClient.execute(putcmd0);
			HttpEntity entity = response.getEntity();

			if (entity != null) {
				InputStream instream = entity.getContent();
				try {
					result = getStringFromInputStream(instream);
					System.out.println(result);
				} finally {
					// Closed in finally so the stream is released even if reading fails;
					// getStringFromInputStream also closes it through its reader.
					instream.close();
				}
			}
			response.close();
		} catch (Exception e) {
			// Any exception, including connection failures and malformed URLs, is printed and
			// swallowed here.
			System.out.println(e.getMessage());
		}
		return result;

	}
	
	public static String executeGetPerformance(String command) {
		 
		// Same sentinel and error handling as executePutPerformance; only the HTTP method differs.
		String result = "oom";
		CloseableHttpResponse response = null;
		try {
			CloseableHttpClient httpClient = HttpClients.createDefault();
			HttpGet putcmd0 = new HttpGet(command);
	
			response = httpClient.execute(putcmd0);
			HttpEntity entity = response.getEntity();
		
			if (entity != null) {
			    InputStream instream = entity.getContent();
			    try {
			    	result = getStringFromInputStream(instream);
					System.out.println(result);
			    } finally {
			        instream.close();
			    }
			}
			response.close();
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
		
		
		return result;
	}
	
	/**
	 * Joins all lines with their line breaks dropped, so a multi-line body comes back as a single
	 * line.
	 */
	public static String getStringFromInputStream(InputStream is) {
	 
		BufferedReader br = null;
		StringBuilder sb = new StringBuilder();
 
		String line;
		try {
 
			br = new BufferedReader(new InputStreamReader(is));
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
 
		} catch (IOException e) {
			// On a read error the lines read so far are still returned.
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					// Closing the reader also closes the wrapped stream.
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return sb.toString();
		
	}
	
}
