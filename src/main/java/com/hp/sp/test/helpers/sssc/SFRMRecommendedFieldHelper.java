/*
 * Queries the REST endpoints behind the browser's base URL for service processor versions tied to
 * the configured storage system's wwn. Each call authenticates with a session token made from the
 * SP admin credentials. getRecommendedSPVersionFromSFRM reads the "version" field and lets
 * failures propagate. getMinimumSPVersionForTPDBuild reads "MIN_SP_VERSION" for a given build and
 * turns any failure into a null result.
 */
package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.Globals;
import com.hp.sp.test.configuration.StoreServConfig;
import com.hp.tpd.test.helpers.SessionToken;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;

import javax.ws.rs.core.Response;

import org.json.JSONObject;

public class SFRMRecommendedFieldHelper {
	/**
	 * Taken from the shared test configuration; its wwn selects the system in both request paths.
	 */
	public StoreServConfig storeServConfig = SPHelper.TEST_CONFIG.getStoreServConfig();
	public AddSystemHelper addSystemHelper = new AddSystemHelper(storeServConfig);

	public String getRecommendedSPVersionFromSFRM() throws Exception {

		SessionToken sessionToken = TestHelper.createSessionToken(
				SPHelper.spConfig.getAdminUsername(), SPHelper.spConfig.getAdminPassword(), true);
		// For wwn W the path ends "/storeservsp/W/recommendedversion".
		final String REST_CALL_FOR_SP_VERSION_FROM_STOREFRONT = Globals.browser.getBaseURL()
				+ "/externalapps/REST/storefrontservice/storeservsp/"+storeServConfig.wwn+"/recommendedversion";

		Response response = TestHelper
				.getTarget(REST_CALL_FOR_SP_VERSION_FROM_STOREFRONT).request()
				.header("Authorization", sessionToken).get();
		Utility.log("POST call : " + REST_CALL_FOR_SP_VERSION_FROM_STOREFRONT);
		Utility.log("Response Code : " + response.getStatusInfo());
		// The status is not checked; a non-JSON body or a missing "version" key throws a
		// JSONException, which propagates.
		String responseString = response.readEntity(String.class);
		JSONObject jsonObject = new JSONObject(responseString);
		String version_from_SFRM = jsonObject.getString("version");

		Utility.log("SP version from SFRM : " + version_from_SFRM);

		return version_from_SFRM;
	}
	
	
	public String getMinimumSPVersionForTPDBuild(String tpdBuild)
	
	{
		// Stays null when any step inside the try throws, and the method then returns that null.
		String min_sp_version=null;
		SessionToken sessionToken = null;
		try {
			sessionToken = TestHelper.createSessionToken(
					SPHelper.spConfig.getAdminUsername(), SPHelper.spConfig.getAdminPassword(), true);
		
		
		// tpdBuild is appended as a raw path segment after "/packages/", so it is not encoded.
		final String REST_CALL_FOR_MINIMUM_SP_VERSION_FOR_TPDBUILD = Globals.browser.getBaseURL()
				+ "/servicesupport/REST/storeservupgradeservice/storeservs/"+storeServConfig.wwn+"/packages/"+tpdBuild;
		
		Response response = TestHelper
				.getTarget(REST_CALL_FOR_MINIMUM_SP_VERSION_FOR_TPDBUILD).request()
				.header("Authorization", sessionToken).get();
		Utility.log("POST call : " + REST_CALL_FOR_MINIMUM_SP_VERSION_FOR_TPDBUILD);
		Utility.log("Response Code : " + response.getStatusInfo());
		String responseString = response.readEntity(String.class);
		JSONObject jsonObject = new JSONObject(responseString);
		min_sp_version = jsonObject.getString("MIN_SP_VERSION");

		Utility.log("SP version from SFRM : " + min_sp_version);

		} 
			
		catch (Exception e) 
		{
			// The exception is only printed; callers see only the null return.
			e.printStackTrace();
		}
		
		return min_sp_version;
		
	}
	
	
	

}
