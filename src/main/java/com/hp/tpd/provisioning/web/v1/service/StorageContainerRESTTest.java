/*
 * Exercises the storage container create and delete REST endpoints against an embedded server that
 * the class setup starts once, with an S407 mimicker registered and a shared user session. One
 * test walks a fixed sequence: rejected creates (wrong session, missing name, missing or unknown
 * system WWN), a successful create whose async task is polled, a duplicate create, a lookup of the
 * new container's uid by name, and two deletes. The first delete is expected to be refused inside
 * its task; the second is expected to complete. The URL helpers build each endpoint from the
 * shared base URL.
 */
package com.hp.tpd.provisioning.web.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.hp.tpd.objectset.web.v1.model.ObjectSetCreateV1;
import com.hp.tpd.objectset.web.v1.wrappers.ObjectSetCreateWrapperV1;
import com.hp.tpd.test.helpers.Mimickers;
import com.hp.tpd.test.helpers.SessionToken;
import com.hp.tpd.test.helpers.TestHelper;
import com.zennoro.inform.data.task.TPDTaskState;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class StorageContainerRESTTest {
	/**
	 * Used both as the create name and as the key for finding the container's uid in the listing,
	 * so the two stay in step.
	 */
	private static String TEST_SC_NAME = "test_sc.01";
	private static String S407_SystemWWN;
	static{
		// Runs in the static initializer so commons-logging selects SimpleLog before any logger is
		// created by the server or helpers.
		System.setProperty("org.apache.commons.logging.Log", "org.apache.commons.logging.impl.SimpleLog");
	}
	
	private static SessionToken sessionToken;

	/**
	 * Order matters: the server must be running before the mimicker is added, and S407_SystemWWN
	 * and sessionToken are read by the test and the URL helpers afterwards.
	 */
	@BeforeClass
    public static void start() throws Exception {
        TestHelper.startJetty();
        TestHelper.addTheseMimickers(Mimickers.S407);
        S407_SystemWWN = Mimickers.S407.getArrayUID();
        sessionToken = TestHelper.createUserSession();
    }

    @AfterClass
    public static void end() throws Exception {
    }
    
    private String getProvisioningBaseURL(){
    	return "https://localhost:" + TestHelper.PORT + "/provisioning/REST/";
    }
    
    private String getStorageContainersURL(String systemWWN) {    	
    	return getProvisioningBaseURL() + "storagecontainerviewservice/systems/" + systemWWN + "/storagecontainers";
    }
    
    private String getCreateStorageContainerURL(){
    	return getProvisioningBaseURL() + "storagecontainerservice/storagecontainers";
    }
    
    /**
     * Joins the uids with commas into a single matrix parameter, e.g. ["a","b"] gives
     * "...storagecontainers;uids=a,b"; with an empty list uidsString stays null and the URL ends
     * in "uids=null".
     */
    private String getDeleteStorageContainersURL(List<String> uids){
    	String uidsString = null;
    	for (String uid : uids){
    		if (uidsString == null){
    			uidsString = uid;
    		}
    		else{
    			uidsString += "," + uid;
    		}
    	}
    	return getProvisioningBaseURL() + "storagecontainerservice/storagecontainers;uids=" + uidsString;
    }
    
    @Test
    public void testCreateAndDeleteStorageContainer() throws Exception{
    	// The same request object is reused for every create below, and each step changes only the
    	// fields under test, so later steps depend on the values restored by earlier ones.
    	ObjectSetCreateV1 createSC = new ObjectSetCreateWrapperV1(TEST_SC_NAME, null, "VOLUME", null, "Checkin test for creating SC");
    	
    	createSC.setSystemWWN(S407_SystemWWN);
    	// A session for a different user, expected to lack the privilege to create or delete; it
    	// is reused for the first delete further down.
    	SessionToken cimSessionTok = TestHelper.createSessionToken("3parcim", "3pardata");
    	Response response = TestHelper.post(getCreateStorageContainerURL(), cimSessionTok, createSC);
    	assertEquals("Create storage container with insufficient privillege", Response.Status.FORBIDDEN, response.getStatusInfo());
    	
    	//sc name not specified
    	createSC.setName(null);
    	response = TestHelper.post(getCreateStorageContainerURL(), sessionToken, createSC);
        assertEquals("Create storage contaienr where sc name is not specified", Response.Status.BAD_REQUEST, response.getStatusInfo());
        
        //array UID not specified
        createSC.setName(TEST_SC_NAME);
        createSC.setSystemWWN(null);
        response = TestHelper.post(getCreateStorageContainerURL(), sessionToken, createSC);
        assertEquals("Create storage contaienr where array UID is not specified", Response.Status.BAD_REQUEST, response.getStatusInfo());
        
        //invalid array uid
        createSC.setSystemWWN("1234ABCD");
        response = TestHelper.post(getCreateStorageContainerURL(), sessionToken, createSC);
        assertEquals("Create storage contaienr where array UID is invalid or array is disconnected", Response.Status.FORBIDDEN, response.getStatusInfo());
    	
    	//everything is ok
    	createSC.setSystemWWN(S407_SystemWWN);
        response = TestHelper.post(getCreateStorageContainerURL(), sessionToken, createSC);
        assertEquals("Create storage contaienr where everything is ok", Response.Status.ACCEPTED, response.getStatusInfo());
        // The task follow-up needs the Location header, which only the ACCEPTED response is relied
        // on to carry.
        if( response.getStatusInfo() == Response.Status.ACCEPTED ){
        	String taskURI = response.getLocation().toString();
        	// Blocks until the task leaves its running state and returns the final state; anything
        	// other than COMPLETED fails here.
        	TPDTaskState taskState = TestHelper.waitForApplicationTaskComplete(taskURI, sessionToken);
        	assertEquals("Create storage container task not completed within 1 minute", TPDTaskState.COMPLETED, taskState);
        	
        	Response taskResp = TestHelper.get(taskURI, sessionToken);
        	assertEquals("Create storage container task should complete with success", taskResp.getStatusInfo().getFamily() , Response.Status.Family.SUCCESSFUL);
        }
        
        //create sc again
        response = TestHelper.post(getCreateStorageContainerURL(), sessionToken, createSC);
        assertEquals("Create storage container that already exist", Response.Status.CONFLICT, response.getStatusInfo());
        
        //look up the uid of the created storage container
        String scUID = null;
         JSONObject result = TestHelper.get(getStorageContainersURL(S407_SystemWWN), sessionToken, Response.Status.OK);
         assertNotNull(result);
         JSONArray vvolSCs = result.getJSONArray("members");
        
         // Scans the system's "members" array for the first entry whose name equals TEST_SC_NAME
         // and keeps its uid.
         if (vvolSCs.length() > 0){
        	 for (int i =0 ; i < vvolSCs.length(); i++){
        		 String scName = (String) vvolSCs.getJSONObject(i).get("name");
        		 if (TEST_SC_NAME.equals(scName)){
        			 scUID = (String) vvolSCs.getJSONObject(i).get("uid");
        			 break;
        		 }
        	 }
         }
        // If the container is not listed, the test ends here without deleting anything and still
        // passes.
        if (scUID == null){
        	//failed to find out the locally created vvol sc
        	return;
        }

         List<String> uids = new ArrayList<String>();
         uids.add(scUID);
         // The delete request itself is accepted even for the unprivileged session; the refusal
         // only shows up in the task result.
         response = TestHelper.delete(getDeleteStorageContainersURL(uids), cimSessionTok);
         assertEquals("Delete storage contaienr where everything is ok", Response.Status.ACCEPTED, response.getStatusInfo());
         if( response.getStatusInfo() == Response.Status.ACCEPTED ){
         	String taskURI = response.getLocation().toString();
         	TPDTaskState taskState = TestHelper.waitForApplicationTaskComplete(taskURI, sessionToken);
         	assertEquals("Delete storage container failed with exception", TPDTaskState.EXCEPTION, taskState);
         	
             JSONObject taskResult = TestHelper.get(taskURI, sessionToken, Response.Status.OK);
             // Compares the raw string form of the JSON array, so the message text and its exact
             // formatting must both match.
             assertEquals("Delete storage container task should failed with insufficient privileges", "[\"Insufficient privileges for operation\"]" , taskResult.getString("shortMessages"));

         }
        

        // The uid list is unchanged, so this retries the same delete with the privileged session,
        // which must finish as COMPLETED.
        response = TestHelper.delete(getDeleteStorageContainersURL(uids), sessionToken);
        assertEquals("Delete storage contaienr where everything is ok", Response.Status.ACCEPTED, response.getStatusInfo());
        if( response.getStatusInfo() == Response.Status.ACCEPTED ){
        	String taskURI = response.getLocation().toString();
        	TPDTaskState taskState = TestHelper.waitForApplicationTaskComplete(taskURI, sessionToken);
        	assertEquals("Delete storage container task not completed within 1 minute", TPDTaskState.COMPLETED, taskState);
        	
        	Response taskResp = TestHelper.get(taskURI, sessionToken);
        	assertEquals("Delete storage container task should complete with success", taskResp.getStatusInfo().getFamily() , Response.Status.Family.SUCCESSFUL);
        }
    }
    
}
