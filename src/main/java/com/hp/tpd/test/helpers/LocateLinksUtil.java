package com.hp.tpd.test.helpers;

import com.zennoro.inform.data.task.TPDTaskState;

import javax.ws.rs.core.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Assert;

/**
 * Utility methods for the locate and stop locate related links.  
 */
public class LocateLinksUtil {
	
	/**
	 * Locates the array specified by the provided URL with a duration of 200.
	 * 
	 * @param url
	 * @param sessionToken
	 * @throws Exception
	 */
	public static void locate(String url, SessionToken sessionToken) throws Exception {
		// The body is {"duration":200}. The server must answer 202 Accepted, and the task named in
		// the Location header is then polled until it reaches COMPLETED.
		Response response = TestHelper.put(url, sessionToken, new JSONObject().put("duration", 200));
		Assert.assertEquals("Expected the status code of the response to be " + Response.Status.ACCEPTED.getStatusCode()
				+ " but was " + response.getStatus() + ".", Response.Status.ACCEPTED.getStatusCode(), response.getStatus());
		// The response must carry a Location header, because it is the task URI that is waited on.
		TPDTaskState taskState = TestHelper.waitForApplicationTaskComplete(response.getLocation().toString(),
				sessionToken);
		Assert.assertEquals("Expected the state of the task to be " + TPDTaskState.COMPLETED + " but was " + taskState + ".",
				TPDTaskState.COMPLETED, taskState);
	}
	
	/** Stops the locate of the array specified by the provided URL. 
	 * 
	 * @param url
	 * @param sessionToken
	 * @throws Exception
	 */
	public static void stopLocate(String url, SessionToken sessionToken) throws Exception {
		// Stop sends an empty JSON object, with no duration. It expects the same 202 and a
		// COMPLETED task as locate.
		Response response = TestHelper.put(url, sessionToken, new JSONObject());
		Assert.assertEquals("Expected the status code of the response to be " + Response.Status.ACCEPTED.getStatusCode()
				+ " but was " + response.getStatus() + ".", Response.Status.ACCEPTED.getStatusCode(), response.getStatus());
		TPDTaskState taskState = TestHelper.waitForApplicationTaskComplete(response.getLocation().toString(),
				sessionToken);
		Assert.assertEquals("Expected the state of the task to be " + TPDTaskState.COMPLETED + " but was " + taskState + ".",
				TPDTaskState.COMPLETED, taskState);
	}
	
	/**
	 * Tests that the json entity contains the locate link and the stop locate links depending on what 'locateEnabled' is 
	 * set to.  Before calling this method the 'locateEnabled' should be adjusted so that this method can test to see that 
	 * all the links are in the correct state.
	 * 
	 * @param json the json entity representing the entity we want to test for web links.
	 * @param locateLink the expected locate link.
	 * @param locateDialogDataLink the expected locate dialog data link.
	 * @param stopLocateLink the expected stop locate link.
	 * @param stopLocateDialogDataLink the expected stop locate dialog data link.
	 * @throws JSONException
	 */
	public static void testLocateLinks(final JSONObject json, final String locateLink,
			final String locateDialogDataLink, final String stopLocateLink, final String stopLocateDialogDataLink)
			throws JSONException {
		// The JSON must contain "locateEnabled" and a "links" array whose entries each have "rel".
		// Otherwise a JSONException is thrown.
		boolean locateEnabled = json.getBoolean("locateEnabled");
		boolean locateLinkFound = false;
		boolean locateDialogDataLinkFound = false;
		boolean stopLocateLinkFound = false;
		boolean stopLocateDialogDataLinkFound = false;
		JSONArray links = json.getJSONArray("links");
		// Each rel sets at most one flag, checked in this order. If two expected names are equal,
		// only the earlier flag can ever be set. Repeated links only matter for presence, not
		// count.
		for (int i = 0; i < links.length(); i++) {
			String rel = links.getJSONObject(i).getString("rel");
			if (locateLink.equals(rel)) {
				locateLinkFound = true;
			} else if (locateDialogDataLink.equals(rel)) {
				locateDialogDataLinkFound = true;
			} else if (stopLocateLink.equals(rel)) {
				stopLocateLinkFound = true;
			} else if (stopLocateDialogDataLink.equals(rel)) {
				stopLocateDialogDataLinkFound = true;
			}
		}
		// When locate is enabled, only the stop links may appear. When it is disabled, only the
		// locate links may appear. All four links are checked in both cases.
		if (locateEnabled) {
			Assert.assertFalse("Expected the " + locateLink
					+ " link to be missing from the response because locate is enabled.", locateLinkFound);
			Assert.assertFalse("Expected the " + locateDialogDataLink
					+ " link to be missing from the response because locate is enabled.", locateDialogDataLinkFound);
			Assert.assertTrue("Expected the " + stopLocateLink
					+ " link to be returned with the response because locate is enabled.", stopLocateLinkFound);
			Assert.assertTrue("Expected the " + stopLocateDialogDataLink
					+ " link to be returned with the response because locate is enabled.", stopLocateDialogDataLinkFound);
		} else {
			Assert.assertTrue("Expected the " + locateLink
					+ " link to be returned with the response because locate is disabled.", locateLinkFound);
			Assert.assertTrue("Expected the " + locateDialogDataLink
					+ " link to be returned with the response because locate is disabled.", locateDialogDataLinkFound);
			Assert.assertFalse("Expected the " + stopLocateLink
					+ " link to be missing from the response because locate is disabled.", stopLocateLinkFound);
			Assert.assertFalse("Expected the " + stopLocateDialogDataLink
					+ " link to be missing from the response because locate is disabled.", stopLocateDialogDataLinkFound);
		}
	}
}
