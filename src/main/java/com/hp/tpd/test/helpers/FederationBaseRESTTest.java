/*
 * Provides shared helpers for REST tests of a federation and peer-motion service on a local HTTPS
 * server. It has URL builders for the session, federation, view and peer-motion endpoints, JSON
 * request builders, request-and-wait steps and validators. Most steps that change state send a
 * request through TestHelper and check the status with testResponseStatus. When the server answers
 * ACCEPTED, they follow the Location task URI until the task ends and check that a GET of that
 * task is in the successful family. Validators read the shared TPDDataStore singleton and the view
 * endpoints, polling where objects appear late. Peer-motion creation snapshots source and
 * destination VLUNs before posting, so validateExport can tell exports that existed beforehand
 * from new ones.
 */
package com.hp.tpd.test.helpers;

import com.hp.tpd.foundation.web.v1.model.trusted.TrustedCredentialsGetV1;
import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.api.TPDApi;
import com.zennoro.inform.api.TPDRemoteCopyManagerIfc;
import com.zennoro.inform.api.internal.util.TPDFederationManagerUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.federation.TPDFederatedSystem;
import com.zennoro.inform.data.federation.TPDFederation;
import com.zennoro.inform.data.federation.TPDFederationCluster;
import com.zennoro.inform.data.federation.TPDFederationPeerLink;
import com.zennoro.inform.data.federation.TPDFederationPort;
import com.zennoro.inform.data.federation.TPDMigration;
import com.zennoro.inform.data.federation.TPDMigrationPriority;
import com.zennoro.inform.data.federation.TPDMigrationState;
import com.zennoro.inform.data.host.TPDFCHostPath;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.rc.TPDRemoteCopyCluster;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroup;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroupCombo;
import com.zennoro.inform.data.task.TPDTaskState;
import com.zennoro.inform.data.util.TPDCollectionUtil;
import com.zennoro.inform.datastore.TPDDataStore;
import com.zennoro.inform.datastore.TPDDataStoreHelper;
import com.zennoro.inform.datastore.TPDDataStoreInterface;
import com.zennoro.inform.datastore.immutable.IList;
import com.zennoro.inform.util.TPDStringUtil;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.Nullable;
import javax.ws.rs.core.Response;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Assert;

/**
 * Base test class for REST federation service tests. Includes common utility functions and steps shared by the
 * extending REST test-classes.
 */
public class FederationBaseRESTTest {

	static {
		// route commons-logging to SimpleLog
		System.setProperty("org.apache.commons.logging.Log", "org.apache.commons.logging.impl.SimpleLog");
	}

	/**
	 * Static initializers run in textual order, so the logging property set by the static block
	 * above is already in place when this remote-copy manager is fetched. Every subclass shares
	 * this one instance, and getRcGrpCombo walks its clusters to resolve remote-copy group names.
	 */
	protected static TPDRemoteCopyManagerIfc rcm = TPDApi.getInstance().getRemoteCopyManager();
	/**
	 * Shared federation-manager utility. matchTargetHostName uses it to find a source host's
	 * paths, find the same paths on a target array and compare the two sets.
	 */
	protected static TPDFederationManagerUtil fmutil = TPDFederationManagerUtil.getInstance();

	/**
	 * Root of every URL built below. The host is always localhost over HTTPS and the port comes
	 * from TestHelper.PORT, so every builder here points at a locally running server.
	 */
	protected static String getBaseURL() {
		return "https://localhost:" + TestHelper.PORT;
	}

	protected static String getSessionBaseURL() {
		return getBaseURL() + "/foundation/REST/sessionservice";
	}

	/**
	 * The token's string form becomes a path segment. For example, token "abc" gives
	 * ".../sessionservice/sessions/abc/context". The same URL serves the GET in getSelectedSystems
	 * and the PUT in setSelectedSystems.
	 */
	protected static String getSessionContextURL(String sessionToken) {
		return getSessionBaseURL() + "/sessions/" + sessionToken + "/context";
	}

	protected static String getUpdateSessionContextURL(String sessionToken) {
		return getSessionContextURL(sessionToken);
	}

	/**
	 * Three service roots hang off the base URL: fmservice takes requests that change federations,
	 * fmviewservice serves read-only views and dialog data, and pmservice acts on peer motions
	 * that already exist.
	 */
	protected static String getFederationBaseURL() {
		return getBaseURL() + "/federation/REST/fmservice";
	}

	protected static String getFederationViewBaseURL() {
		return getBaseURL() + "/federation/REST/fmviewservice";
	}

	protected static String getPeerMotionBaseURL() {
		return getBaseURL() + "/federation/REST/pmservice";
	}

	protected static String getFederationClustersURL() {
		return getFederationBaseURL() + "/clusters";
	}

	protected static String getFederationClusterURL(String clusterUID) {
		return getFederationBaseURL() + "/clusters/" + clusterUID;
	}

	protected static String getFederationClustersViewURL() {
		return getFederationViewBaseURL() + "/clusters";
	}

	protected static String getFederationClusterViewURL(String clusterUID) {
		return getFederationViewBaseURL() + "/clusters/" + clusterUID;
	}

	/**
	 * Creating a federation posts to the clusters collection itself. Edit and delete address one
	 * cluster by UID, and the HTTP verb (POST, PUT, DELETE) tells the operations apart.
	 */
	protected static String getCreateFederationURL() {
		return getFederationClustersURL();
	}

	protected static String getCreateFederationDialogDataURL() {
		return getFederationViewBaseURL() + "/dialogdata/availfederatedsystems";
	}

	/**
	 * getAvailableSystems picks this overload only when useSmartSAN is true, so from that caller
	 * the query parameter is always "true". The false case uses the parameterless URL.
	 */
	protected static String getCreateFederationDialogDataURL(boolean useSmartSAN) {
		return getFederationViewBaseURL() + "/dialogdata/availfederatedsystems?useSmartSAN=" + useSmartSAN;
	}

	protected static String getRecZoneDialogDataURL() {
		return getFederationViewBaseURL() + "/recommendedZones";
	}

	protected static String getEditFederationURL(String clusterUID) {
		return getFederationClusterURL(clusterUID);
	}

	protected static String getEditFederationDialogDataURL(String clusterUID) {
		return getFederationClusterViewURL(clusterUID) + "/dialogdata/edit";
	}

	protected static String getPortReconfigDialogDataURL(String clusterUID) {
		// Unlike most builders here, the cluster UID goes in a query parameter rather than the
		// path. getDialogDataForPortReconfig posts the create/edit federation JSON to this URL.
		return getFederationViewBaseURL() + "/dialogdata/portreconfigwarning" + "?fedClusterUID=" + clusterUID;
	}

	protected static String getDeleteFederationURL(String clusterUID) {
		return getFederationClusterURL(clusterUID);
	}

	protected static String getDeleteFederationDialogDataURL(String clusterUID) {
		return getFederationClusterViewURL(clusterUID) + "/dialogdata/delete";
	}

	protected static String getAddMigrationSourceURL(String clusterUID) {
		return getFederationClusterURL(clusterUID) + "/addeditmigrationsource";
	}

	protected static String getAddMigrationSourceDialogDataURL(String clusterUID) {
		return getFederationClusterViewURL(clusterUID) + "/dialogdata/availmigrationsources";
	}

	protected static String getAddMigrationDestinationDialogDataURL(String clusterUID, String srcSystemWWN) {
		// Delegates with a fixed default source array type, so callers that don't name one get
		// that constant in the matrix parameter.
		return getAddMigrationDestinationDialogDataURL(clusterUID, srcSystemWWN, "3PAR");
	}

	protected static String getAddMigrationDestinationDialogDataURL(String clusterUID, String srcSystemWWN,
			String sourceArrayType) {
		// sourceArrayType is appended as a matrix parameter after a semicolon, not as a query
		// parameter. For example, type X gives ".../availmigrationdests;sourceArrayType=X".
		return getFederationClusterViewURL(clusterUID) + "/systems/" + srcSystemWWN
				+ "/dialogdata/availmigrationdests;" + "sourceArrayType=" + sourceArrayType;
	}

	/**
	 * Adding and editing a migration source share one endpoint. addMigrationSource sends a PUT
	 * there with the body from createJSONForAddEditMigSource.
	 */
	protected static String getEditMigrationSourceURL(String clusterUID) {
		return getFederationClusterURL(clusterUID) + "/addeditmigrationsource";
	}

	protected static String getEditMigrationSourceDialogDataURL(String clusterUID) {
		return getFederationClusterViewURL(clusterUID) + "/migrationsources";
	}

	protected static String getEditDestinationDialogDataURL(String clusterUID, String srcSystemWWN) {
		return getFederationClusterViewURL(clusterUID) + "/dialogdata/edit/migrationsource;id=" + srcSystemWWN;
	}

	protected static String getRemoveMigrationSourceDialogDataURL(String clusterUID) {
		return getFederationClusterViewURL(clusterUID) + "/dialogdata/delete/migrationsource";
	}

	protected static String getRemoveMigrationSourceURL(String clusterUID, String srcSystemWWN) {
		// Matrix parameters carry the source WWN and a fixed oiu=false, so every removal built
		// here asks for the non-OIU form. deleteMigrationSource sends a DELETE to it.
		return getFederationClusterURL(clusterUID) + "/deletemigrationsource;id=" + srcSystemWWN + ";oiu=false";
	}

	protected static String getCreatePeerMotionURL(String clusterUID) {
		return getFederationClusterURL(clusterUID) + "/migrations";
	}

	protected static String getVolumePeerMotionDialogDataURL() {
		// The four dialog-data URLs below differ only in the object-type segment. Those segments
		// are the same strings that createJSONForPMDialogData accepts as objectType.
		return getFederationViewBaseURL() + "/dialogdata/" + "virtual-volumes" + "/migrationsourceitem";
	}

	protected static String getVolumeSetPeerMotionDialogDataURL() {
		return getFederationViewBaseURL() + "/dialogdata/" + "vv-sets" + "/migrationsourceitem";
	}

	protected static String getHostPeerMotionDialogDataURL() {
		return getFederationViewBaseURL() + "/dialogdata/" + "hosts" + "/migrationsourceitem";
	}

	protected static String getHostSetPeerMotionDialogDataURL() {
		return getFederationViewBaseURL() + "/dialogdata/" + "host-sets" + "/migrationsourceitem";
	}

	protected static String getRemoteCopyPMotionDialogDataURL(boolean isPrimary) {
		// isPrimary is appended as a matrix parameter on the rc-groups item, for example
		// ";isPrimary=true".
		return getFederationViewBaseURL() + "/dialogdata/" + "rc-groups" + "/migrationsourceitem;isPrimary="
				+ isPrimary;
	}

	protected static String getPeerMotionDestDetailDialogDataURL(String srcSystemWWN, List<String> dstSystemWWNs) {
		// The destination WWNs are joined by TPDStringUtil.getCSVString and placed after
		// "destinationSystemWWNs=" inside the path itself.
		return getFederationViewBaseURL() + "/dialogdata/system/" + srcSystemWWN
				+ "/migrationdestinationdetails/destinationSystemWWNs=" + TPDStringUtil.getCSVString(dstSystemWWNs);
	}

	protected static String getPerformActionOnPeerMotionURL(String migrationUID, String action) {
		// The action word becomes the last path segment. createPeerMotionCommon and
		// createOIUPeerMotion pass "resume" together with the migration's UID.
		return getPeerMotionBaseURL() + "/peermotions/" + migrationUID + "/" + action;
	}

	protected static String getPerformDeleteOnPeerMotionURL(String[] peerMotionUIDs) {
		// UIDs are joined with commas after a semicolon, so {"a","b"} gives
		// ".../peermotions/delete;a,b". An empty array leaves nothing after the semicolon.
		return getPeerMotionBaseURL() + "/peermotions/delete;" + StringUtils.join(peerMotionUIDs, ",");
	}

	protected static String getPerformTakeOverOnPeerMotionURL() {
		return getPeerMotionBaseURL() + "/peermotions/takeover";
	}

	public static TPDStorageArray getSystemByName(String name) throws TPDException {
		// Scans every array known to the array manager and returns the first whose name equals the
		// argument exactly. Optional.get throws NoSuchElementException when no array matches, so
		// this never returns null.
		return TPDApi.getInstance().getArrayManager().getAllArrays().stream().filter(a -> a.getName().equals(name))
				.findFirst().get();
	}

	public static Configuration getConfigByName(String name, List<Configuration> configs) throws TPDException {
		// Same first-match rule over the given configurations, comparing each configuration's
		// array name. An empty list or no match throws NoSuchElementException instead of returning
		// null.
		return configs.stream().filter(c -> c.getArray().getName().equals(name)).findFirst().get();
	}

	/**
	 *
	 *
	 * @param sessionToken
	 *            The current session
	 *
	 * @return List&lt;String&gt; of selected system IDs from session
	 *
	 */
	public List<String> getSelectedSystems(SessionToken sessionToken) throws Exception {
		// The context is read with OK passed as the expected status and must be non-null. Its
		// "selectedSystems" entries are then copied out.
		String url = getSessionContextURL(sessionToken.toString());
		JSONObject sessionContext = TestHelper.get(url, sessionToken, Response.Status.OK);
		Assert.assertNotNull(sessionContext);

		List<String> selectedSystems = new ArrayList<>();

		JSONArray selectedSystemsJSON = sessionContext.getJSONArray("selectedSystems");
		if (selectedSystemsJSON == null) {
			return selectedSystems;
		}

		// Entries are read with getString in index order, so the returned list keeps the server's
		// ordering of the selected WWNs.
		for (int i = 0; i < selectedSystemsJSON.length(); i++) {
			selectedSystems.add(selectedSystemsJSON.getString(i));
		}

		return selectedSystems;
	}

	/**
	 * Set the pool of systems in the session to the array represented by the selectedSystemWWNs.
	 *
	 * @param sessionToken
	 *            The current session
	 * @param selectedSystemWWNs
	 *            The array of WWNs representing the selected systems
	 *
	 */
	public void setSelectedSystems(SessionToken sessionToken, List<String> selectedSystemWWNs) throws Exception {

		// The PUT body replaces the session's selection with exactly these WWNs, in list order. An
		// empty list sends an empty array and clears the selection.
		JSONArray selectedSystemsJSON = new JSONArray();
		for (String selectedSystemWWN : selectedSystemWWNs) {
			selectedSystemsJSON.put(selectedSystemWWN);
		}

		JSONObject sessionContextJSON = new JSONObject();

		Utility.log("Updating session context with a list of selected system");
		sessionContextJSON.put("selectedSystems", selectedSystemsJSON);
		String url = getUpdateSessionContextURL(sessionToken.toString());
		Response response = TestHelper.put(url, sessionToken, sessionContextJSON);

		// Only OK passes. Any other status fails the test through testResponseStatus, with the
		// server's localizedMessage appended when one can be read.
		testResponseStatus("Update session context returns unexpected response.", Response.Status.OK, response);
	}

	/**
	 *
	 * @param mimickerConfig
	 *            The mimicker configuration of the system to be disconnected.
	 * @throws Exception
	 */
	public void disconnectedSystem(Configuration mimickerConfig) throws Exception {

		String systemName = mimickerConfig.getArray().getName();
		Utility.log("Disconnecting system " + systemName);
		// Disconnects through TestHelper using the array's IP address, fixed login values and the
		// mimicker configuration. The response body is read as trusted credentials, whose connect
		// flag must be false afterwards.
		Response response = TestHelper.disconnectMimicker(mimickerConfig.getArray().getIpAddress(), "3paradm",
				"3pardata", mimickerConfig);
		TrustedCredentialsGetV1 credentials = TestHelper.toObject(response, TrustedCredentialsGetV1.class);
		Assert.assertFalse(credentials.isConnect());
	}

	/**
	 *
	 * @param mimickerConfig
	 *            The mimicker configuration of the system to be reconnected.
	 * @throws Exception
	 */
	public void reconnectSystem(Configuration mimickerConfig) throws Exception {

		String systemName = mimickerConfig.getArray().getName();
		Utility.log("Reconnecting system " + systemName);
		// Mirrors disconnectedSystem through reconnectMimicker, but the returned credentials must
		// report connected.
		Response response = TestHelper.reconnectMimicker(mimickerConfig.getArray().getIpAddress(), "3paradm",
				"3pardata", mimickerConfig);
		TrustedCredentialsGetV1 credentials = TestHelper.toObject(response, TrustedCredentialsGetV1.class);
		Assert.assertTrue(credentials.isConnect());
	}

	/**
	 * Creates a federated system JSONObject to be used to create federation.
	 *
	 * @param hostPortLpid
	 * @param hostPairedPortLpid
	 * @param peerPortLpid
	 * @param peerPairedPortLpid
	 * @return JSONObject for a federated system
	 * @throws Exception
	 */
	public JSONObject createFedSystemJSONForCreateEditFed(String systemWWN, String hostPortLpid,
			String hostPairedPortLpid, String peerPortLpid,
			String peerPairedPortLpid) throws Exception {
		// Host port LPIDs may be null. Then hostPortUID and hostPairedPortUID are left out of the
		// output, as createOneArrayFederation relies on. The WWN and both peer LPIDs are required.
		Assert.assertNotNull("System WWN is null.", systemWWN);
		Assert.assertNotNull("Peer port LPID is null.", peerPortLpid);
		Assert.assertNotNull("Peer paired port LPID is null.", peerPairedPortLpid);

		// The datastore lookup by WWN is cast to a storage array. Its ports are then matched by
		// the string form of each port's LPID.
		TPDStorageArray stArray = (TPDStorageArray) TPDDataStore.getInstance().get(systemWWN);
		List<TPDPort> ports = stArray.getAllPorts();
		TPDPort hostPort = null;
		TPDPort hostPairedPort = null;
		TPDPort peerPort = null;
		TPDPort peerPairedPort = null;

		// find the correct ports
		for (TPDPort port : ports) {
			if (hostPortLpid != null && port.getLpid().toString().equals(hostPortLpid)) {
				hostPort = port;
			}
			if (hostPairedPortLpid != null && port.getLpid().toString().equals(hostPairedPortLpid)) {
				hostPairedPort = port;
			}
			if (port.getLpid().toString().equals(peerPortLpid)) {
				peerPort = port;
			}
			if (port.getLpid().toString().equals(peerPairedPortLpid)) {
				peerPairedPort = port;
			}
			// The early exit needs all four ports found, so when either host LPID is null the loop
			// always scans the whole port list.
			if (hostPort != null && hostPairedPort != null && peerPort != null && peerPairedPort != null) {
				break;
			}
		}

		// A port lookup is asserted only when its LPID was given, so a null host LPID never fails
		// here.
		if (hostPortLpid != null) {
			Assert.assertNotNull("Host port " + hostPortLpid + " not found.", hostPort);
		}
		if (hostPairedPortLpid != null) {
			Assert.assertNotNull("Host paired port " + hostPairedPortLpid + " not found.", hostPairedPort);
		}
		Assert.assertNotNull("Peer port " + peerPortLpid + " not found.", peerPort);
		Assert.assertNotNull("Peer paired port " + peerPairedPortLpid + " not found.", peerPairedPort);

		JSONObject jsonObject = new JSONObject();

		// Add system and port UIDs to the output json object.
		jsonObject.put("arrayUID", systemWWN);
		// Output keys are the ones the create/edit federation endpoint reads: the array UID plus
		// port UIDs, never LPIDs.
		if (hostPortLpid != null) {
			jsonObject.put("hostPortUID", hostPort.getUID());
		}
		if (hostPairedPortLpid != null) {
			jsonObject.put("hostPairedPortUID", hostPairedPort.getUID());
		}

		jsonObject.put("peerPortUID", peerPort.getUID());
		jsonObject.put("peerPairedPortUID", peerPairedPort.getUID());

		return jsonObject;
	}

	/**
	 * Creates a create/edit federation JSONObject to be used to create/edit federation.
	 *
	 * @param fedName
	 * @param comments
	 * @param location
	 * @param fedSystemsJSONForCreateEditFed
	 *            Its a json array of JSON created by calling createFedSystemJSONForCreateEditFed method call
	 *
	 * @return JSONObject for a federated cluster
	 * @throws Exception
	 */
	public JSONObject createJSONForCreateEditFed(String fedName, String comments, String location,
			boolean useSmartSan, JSONArray fedSystemsJSONForCreateEditFed) throws Exception {

		// The validators read back "federationClusterName" and "federationArrays" from this same
		// object, so renaming these keys breaks validateFederation and waitForFederationComplete.
		JSONObject jsonInput = new JSONObject();
		jsonInput.put("federationClusterName", fedName);
		jsonInput.put("comments", comments);
		jsonInput.put("location", location);
		jsonInput.put("federationArrays", fedSystemsJSONForCreateEditFed);
		jsonInput.put("useSmartSAN", useSmartSan);

		return jsonInput;
	}

	public void createFederation(SessionToken sessionToken, JSONObject createEditFedJSON,
			Response.Status expectedResponse, TPDTaskState expectedTaskState) throws Exception {
		String url = getCreateFederationURL();

		Response response = TestHelper.post(url, sessionToken, createEditFedJSON);

		// testResponseStatus fails the test when the status differs from the expected one, so the
		// branches below run only on a response that matched.
		testResponseStatus("Create federation", expectedResponse, response);

		// Only ACCEPTED takes the async path. An expected non-ACCEPTED status, such as an expected
		// error, falls to the else branch, which logs the body's localizedMessage.
		if (response.getStatusInfo() == Response.Status.ACCEPTED) {
			// create federation is an async REST API call
			String taskURI = response.getLocation().toString();
			TPDTaskState taskState = TestHelper.waitForApplicationTaskComplete(taskURI, sessionToken);
			// The task's final state must equal the caller's expectation. Passing a failure state
			// lets a test check a create that is meant to fail, and then the task-result GET is
			// skipped.
			Assert.assertEquals("Create-federation task is not completed within 1 minute", expectedTaskState,
					taskState);
			if (expectedTaskState == TPDTaskState.COMPLETED) {
				// Make sure the task was not completed with error response.
				Response taskResp = TestHelper.get(taskURI, sessionToken);
				Assert.assertEquals("Create-federation task failed.", taskResp.getStatusInfo().getFamily(),
						Response.Status.Family.SUCCESSFUL);
			}
			// The task finishing is not enough: this also waits for the datastore cluster to stop
			// being a shadow object before later validators read it.
			waitForFederationComplete(createEditFedJSON);
		} else {
			// on failure print response messages
			JSONObject result = TestHelper.parseJSONString(response);
			Utility.log(result.getString("localizedMessage"));
		}
	}

	/**
	 * Polls the datastore by federation name until the first cluster found is no longer a shadow
	 * object. On timeout it only logs and never fails the test.
	 */
	public static void waitForFederationComplete(JSONObject createFedJSON) throws Exception {
		String fedName = createFedJSON.getString("federationClusterName");
		long startTime = Calendar.getInstance().getTimeInMillis();
		long waitTime = 0;
		boolean isShadowObject = true;
		IList<TPDFederationCluster> fedClusters;
		TPDFederationCluster fedCluster;

		while (waitTime <= 5) {
			// TimeUnit.convert truncates, so waitTime stays 5 until six full minutes have passed.
			// For example, 5 min 59 s elapsed still gives 5 and another pass.
			waitTime = TimeUnit.MINUTES.convert((Calendar.getInstance().getTimeInMillis() - startTime),
					TimeUnit.MILLISECONDS);
			fedClusters = TPDDataStore.getInstance().getByName(TPDFederationCluster.class, fedName);
			if (!TPDCollectionUtil.nullOrEmpty(fedClusters)) {
				fedCluster = fedClusters.getFirst();
				if (!fedCluster.isShadowObject()) {
					isShadowObject = false;
					Utility.log("Federation '" + fedName + "' is no longer a shadow object");
					break;
				}
			}
		}

		// After the timeout, each member is checked for its TPDFederation object in the datastore,
		// so the log names any system still missing one.
		if (isShadowObject) {
			// Federation is still a shadow object after 5 minutes. Issue a warning.
			fedClusters = TPDDataStore.getInstance().getByName(TPDFederationCluster.class, fedName);
			if (!TPDCollectionUtil.nullOrEmpty(fedClusters)) {
				fedCluster = fedClusters.getFirst();
				if (fedCluster.isShadowObject()) {
					// Check all systems in the federation have all their TPDFederations
					for (TPDFederatedSystem fedSystem : fedCluster.getFederatedSystems()) {
						TPDFederation fedObj = getFederation(fedSystem.getArrayUID());
						if (fedObj == null) {
							Utility.log(
									"TPDFederation object for system " + fedSystem.getName() + " not found in datastore.");
						}
					}
					Utility.log("Federation '" + fedName + "' is still a shadow object");
				}
			}
		}
	}

	/**
	 * Queries TPDDataStore for TPDFederation object for the system specified by arrayUID
	 *
	 * @param arrayUID
	 * @return TPDFederation object, or null if does not exists
	 */
	public static TPDFederation getFederation(String arrayUID) {
		// TPDFederation objects are looked up by array UID. The first entry is returned, and null
		// is returned for a null or empty result.
		IList<TPDFederation> federations = TPDDataStore.getInstance().get(TPDFederation.class, arrayUID);
		if (federations != null && !federations.isEmpty()) {
			return federations.getFirst();
		}
		return null;
	}

	public static void getDialogDataForPortReconfig(SessionToken sessionToken, JSONObject createEditFedJSON,
			String clusterUid, Response.Status expectedResponse) throws Exception {
		// The create/edit JSON is posted as the body so the server can compare the requested ports
		// with the cluster's current ones. Only the status is checked.
		String url = getPortReconfigDialogDataURL(clusterUid);
		Response response = TestHelper.post(url, sessionToken, createEditFedJSON);
		testResponseStatus("Get dialog data for port reconfiguration.", expectedResponse, response);
	}

	/**
	 * Same flow as createFederation, but it sends a PUT to the cluster URL and does not wait for
	 * the shadow-object flag to clear afterwards.
	 */
	public static void editFederation(SessionToken sessionToken, JSONObject createEditFedJSON, String clusterUid,
			Response.Status expectedResponse, TPDTaskState expectedTaskState)
			throws Exception {
		String url = getEditFederationURL(clusterUid);
		Response response = TestHelper.put(url, sessionToken, createEditFedJSON);
		testResponseStatus("Edit federation", expectedResponse, response);

		if (response.getStatusInfo() == Response.Status.ACCEPTED) {
			// edit federation is an async REST API call
			String taskURI = response.getLocation().toString();
			TPDTaskState taskState = TestHelper.waitForApplicationTaskComplete(taskURI, sessionToken);
			Assert.assertEquals("Edit federation task not completed within 1 minute", expectedTaskState,
					taskState);
			// A null expected state skips the task-result GET. The state assertion above still
			// compares it with the real task state.
			if (expectedTaskState != null && expectedTaskState == TPDTaskState.COMPLETED) {
				// Make sure the task was not completed with error response.
				Response taskResp = TestHelper.get(taskURI, sessionToken);
				Assert.assertEquals("Edit federation task failed", taskResp.getStatusInfo().getFamily(),
						Response.Status.Family.SUCCESSFUL);
			}
		} else {
			// on failure print response messages
			JSONObject result = TestHelper.parseJSONString(response);
			Utility.log(result.getString("localizedMessage"));
		}
	}

	public void createOneArrayFederation(SessionToken sessionToken, String fedName, String comments, String location,
			String systemWWN, String peerPortLpid, String peerPairedPortLpid,
			Response.Status expectedResponse)
			throws Exception {

		// Create federation JSON with one fed-system
		JSONObject federatedSystem = createFedSystemJSONForCreateEditFed(systemWWN, null, null, peerPortLpid,
				peerPairedPortLpid);
		JSONArray federationMembers = new JSONArray();
		federationMembers.put(federatedSystem);
		// The single member has null host LPIDs, so it carries only peer ports. SmartSAN is off,
		// and the create task is always expected to complete.
		JSONObject createFederationJSON = createJSONForCreateEditFed(fedName, comments, location, false,
				federationMembers);

		createFederation(sessionToken, createFederationJSON, expectedResponse, TPDTaskState.COMPLETED);
	}

	public void deleteFederations(SessionToken sessionToken, Response.Status expectedResponse,
			TPDTaskState expectedTaskState) throws Exception {
		// Reads the cluster list from the view service and deletes the clusters in the order
		// returned. With no members it returns without sending any DELETE.
		String url = getFederationClustersViewURL();

		// Remove all existing federations in the system.
		JSONObject result = TestHelper.get(url, sessionToken, Response.Status.OK);
		Assert.assertNotNull(result);

		JSONArray clusters = result.getJSONArray("members");

		// If there is no clusters to delete then return.
		if (clusters.length() < 1) {
			return;
		}

		for (int i = 0; i < clusters.length(); i++) {

			// Each member's "uid" goes unchanged to deleteFederationCluster, so every cluster must
			// give the same expected response and task state.
			String deleteUid = (String) clusters.getJSONObject(i).get("uid");
			deleteFederationCluster(sessionToken, deleteUid, expectedResponse, expectedTaskState);
		}
	}

	public void deleteFederationCluster(SessionToken sessionToken, String clusterUid,
			Response.Status expectedResponse, TPDTaskState expectedTaskState) throws Exception {

		String url = getDeleteFederationURL(clusterUid);
		Response response = TestHelper.delete(url, sessionToken);
		// The cast holds when the status info is a Response.Status constant. Its value decides
		// whether the async task path below runs.
		Response.Status statusCode = (Response.Status) response
				.getStatusInfo();
		testResponseStatus("Delete federation task returns error.", expectedResponse, response);

		if (statusCode == Response.Status.ACCEPTED) {
			// delete federation is an async REST API call
			String taskURI = response.getLocation().toString();
			TPDTaskState taskState = TestHelper.waitForApplicationTaskComplete(taskURI, sessionToken);
			Assert.assertEquals("Delete-federation task is not completed within 1 minute", expectedTaskState,
					taskState);
			if (expectedTaskState == TPDTaskState.COMPLETED) {
				// Make sure the task was not completed with error response.
				Response taskResp = TestHelper.get(taskURI, sessionToken);
				Assert.assertEquals("Delete-federation task failed.", taskResp.getStatusInfo().getFamily(),
						Response.Status.Family.SUCCESSFUL);
			}
		} else {
			// on failure print response messages
			JSONObject result = TestHelper.parseJSONString(response);
			Utility.log(result.getString("localizedMessage"));
		}
	}

	/**
	 * This method validates everything related to a federation.
	 *
	 * @param federationJSONInputObject
	 * @throws Exception
	 */
	public static void validateFederation(SessionToken sessionToken, JSONObject federationJSONInputObject,
			TPDOverallState expectedStatus, boolean isZoned) throws Exception {
		// 1. Federation status.
		validateFederationStatus(sessionToken, federationJSONInputObject, expectedStatus);

		// 2. Number of federated systems.
		validateFederatedSystemsCount(federationJSONInputObject);

		// 3. peerlink count and connection states.
		validatePeerLinks(sessionToken, federationJSONInputObject, isZoned);

		// 4. Check informhosts are created or not for all members in the federation.
		validateInformHostsCreated(federationJSONInputObject, isZoned);
	}

	/**
	 * Takes the first datastore cluster with the input name and compares its member count with the
	 * length of "federationArrays". If no cluster is found, nothing is asserted.
	 */
	public static void validateFederatedSystemsCount(JSONObject federationJSONInputObject) throws Exception {
		String fedName = federationJSONInputObject.getString("federationClusterName");
		IList<TPDFederationCluster> fedClusters = TPDDataStore.getInstance().getByName(TPDFederationCluster.class,
				fedName);
		if (!TPDCollectionUtil.nullOrEmpty(fedClusters)) {
			TPDFederationCluster fedCluster = fedClusters.getFirst();
			JSONArray inputFedSystems = federationJSONInputObject.getJSONArray("federationArrays");
			Assert.assertEquals(

					"Expected " + inputFedSystems.length() + " federation systems. Got "
							+ fedCluster.getFederatedSystems().size() + " federation systems",
					inputFedSystems.length(), fedCluster.getFederatedSystems().size());
		}
	}

	public static void validateFederationStatus(JSONObject cluster, TPDOverallState expectedStatus) throws Exception {
		// Compares localized strings, so the JSON's "localizedState" must come from the same
		// locale as toLocalizedString on the expected state.
		String state = (String) cluster.get("localizedState");
		Assert.assertEquals("Federation state is " + state, expectedStatus.toLocalizedString(), state);
	}

	public static void validateFederationStatus(SessionToken sessionToken, JSONObject federationJSONInputObject,
			TPDOverallState expectedStatus) throws Exception {
		String fedName = federationJSONInputObject.getString("federationClusterName");
		IList<TPDFederationCluster> fedClusters = null;
		int count = 0;

		// At most 60 passes. A one-second sleep happens only while the cluster exists with state
		// UNKNOWN, and any other state ends the loop at once.
		while (count < 60) {
			count++;
			fedClusters = TPDDataStore.getInstance().getByName(TPDFederationCluster.class, fedName);
			if (!TPDCollectionUtil.nullOrEmpty(fedClusters)) {

				// If the cluster exists and state is transitional wait.
				if (!fedClusters.getFirst().getOverallState().equals(TPDOverallState.UNKNOWN)) {
					break;
				}
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
				}
			}
		}
		// The assertion reads the first cluster again, so the state compared is the one left when
		// the loop ended.
		Assert.assertEquals("Federation state is " + fedClusters.getFirst().getOverallState().toLocalizedString(),
				expectedStatus.toLocalizedString(),
				fedClusters.getFirst().getOverallState().toLocalizedString());
	}

	public static void validateFederationName(SessionToken sessionToken, String clusterUID, String fedName)
			throws Exception {

		// Reads the cluster from the view service, asserting OK and non-null, then compares its
		// "name" with the expected name exactly.
		JSONObject cluster = getClusterByUid(sessionToken, clusterUID);
		String name = (String) cluster.get("name");

		Assert.assertEquals("Federation name is " + name + ", expected " + fedName, fedName, name);
	}

	public static void validateFederationComment(SessionToken sessionToken, String clusterUID, String newComment)
			throws Exception {
		JSONObject cluster = getClusterByUid(sessionToken, clusterUID);
		// Same pattern for the "comments" field, compared exactly, so a null expected comment
		// passes only when the field itself is null.
		String comment = (String) cluster.get("comments");

		Assert.assertEquals("Federation comment is " + comment + ", expected " + newComment, newComment, comment);
	}

	public static void validateInformHostsCreated(JSONObject federationJSONInputObject, boolean isZoned) throws Exception {
		// Checks every ordered pair of distinct members, so n systems give n·(n−1) checks; 3
		// systems give 6. Each check looks for an inform host on the first system named after the
		// second's UID.
		JSONArray federatedSystems = (JSONArray) federationJSONInputObject.get("federationArrays");

		for (int i = 0; i < federatedSystems.length(); i++) {
			JSONObject srcFedSystem = federatedSystems.getJSONObject(i);
			for (int j = 0; j < federatedSystems.length(); j++) {
				JSONObject dstFedSystem = federatedSystems.getJSONObject(j);
				String srcFedSystemUid = (String) srcFedSystem.get("arrayUID");
				String dstFedSystemUid = (String) dstFedSystem.get("arrayUID");
				if (!srcFedSystemUid.equals(dstFedSystemUid)) {
					validateInformHostCreated(federationJSONInputObject.getString("federationClusterName"),
							srcFedSystemUid, dstFedSystemUid, isZoned);
				}
			}
		}
	}

	public static void validateInformHostCreated(String fedName, String srcArrayUid, String dstArrayUid)
			throws Exception {
		// Defaults isZoned to true, so the inform host's paths are checked as well as its
		// existence.
		validateInformHostCreated(fedName, srcArrayUid, dstArrayUid, true);
	}

	public static void validateInformHostCreated(String fedName, String srcArrayUid, String dstArrayUid,
			boolean isZoned) throws Exception {
		// find the federation cluster
		IList<TPDFederationCluster> fedClusters = TPDDataStore.getInstance().getByName(TPDFederationCluster.class,
				fedName);
		// The cluster must exist by name before the host is checked, because its peer links supply
		// the expected host paths.
		Assert.assertNotNull("Federation cluster not found.", fedClusters);
		Assert.assertFalse("Federation cluster not found", fedClusters.isEmpty());
		TPDFederationCluster fedCluster = fedClusters.getFirst();

		// Verify host and host paths for the src system
		TPDHost host = getInformHost(srcArrayUid, dstArrayUid);
		// The inform host on the source array is named after the destination array's UID.
		Assert.assertNotNull("Inform host " + dstArrayUid + " not found on system " + srcArrayUid, host);

		// Host paths are checked only for zoned federations. Unzoned ones only need the host
		// object to exist.
		if (isZoned) {
			validateInformHostPaths(srcArrayUid, dstArrayUid, fedCluster, host);
		}
	}

	/**
	 * Queries TPDDataStore for TPDFCHostPath objects by host UID
	 *
	 * @param hostUID
	 *            string containing the host UID
	 * @param arrayUID
	 *            string containing the array UID
	 * @return a list of TPDFCHost
	 */
	public static IList<TPDFCHostPath> getHostPathsByHostUID(String hostUID, String arrayUID) {
		// Asks the datastore for FC host paths on the given array whose getHostUID result equals
		// hostUID.
		Class<?>[] classes = { TPDFCHostPath.class };
		return TPDDataStore.getInstance().get(classes, arrayUID, "getHostUID", hostUID);
	}

	public static void validateInformHostPaths(String srcArrayUID, String dstArrayUID, TPDFederationCluster fedCluster,
			TPDHost host) throws Exception {
		// Get the expected (destination) host paths from the peer links.
		Map<String, TPDLpid> destHostPathsMap = getDestinationHostPaths(srcArrayUID, dstArrayUID, fedCluster);
		// Current paths belong to the inform host on its own array. Expected paths come from the
		// peer links toward the destination array.
		IList<TPDFCHostPath> currentHostPaths = getHostPathsByHostUID(host.getUID(), host.getArrayUID());
		List<String> hostPaths = new ArrayList<String>();
		hostPaths.addAll(destHostPathsMap.keySet());

		boolean foundAll = true;

		List<String> currentHostPathWWNs = new ArrayList<String>();

		for (TPDFCHostPath currentHostPath : currentHostPaths) {
			// Host WWNs are written as uppercase hexadecimal so they can equal the uppercased WWN
			// keys built by getPortPaths.
			currentHostPathWWNs.add(currentHostPath.getHostWWN().toString(16).toUpperCase());
		}
		// Only expected paths missing from the host fail the check; extra paths on the host are
		// allowed. An empty expected map, as when no peer links appeared, always passes.
		for (String hostPathWWN : hostPaths) {
			if (!currentHostPathWWNs.contains(hostPathWWN)) {
				foundAll = false;
				break;
			}
		}

		Assert.assertTrue("some host paths do not exist", foundAll);
	}

	public static Map<String, TPDLpid> getDestinationHostPaths(String srcArrayUID, String dstArrayUID,
			TPDFederationCluster fedCluster) throws Exception {
		// Keys are uppercased port WWNs and values are the peer link's host port LPID. A later
		// link with the same WWN overwrites an earlier one.
		Map<String, TPDLpid> hostPathsMap = new HashMap<String, TPDLpid>();
		int count = 0;
		List<TPDFederationPeerLink> peerLinks = new ArrayList<TPDFederationPeerLink>();
		// Give it some time for peerlinks to show up
		while (count < 3) {
			// At most three reads of the peer links, with a two-second sleep after each empty
			// read, about six seconds in all before an empty map is returned.
			count++;
			peerLinks = fedCluster.getPeerLinks(srcArrayUID, dstArrayUID);

			if (!peerLinks.isEmpty()) {
				break;
			}
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
			}
		}
		if (peerLinks.isEmpty()) {
			return hostPathsMap;
		}
		List<String> virtualPortsWWNs = new ArrayList<>();

		for (TPDFederationPeerLink peerLink : peerLinks) {
			// Each link contributes its physical peer port WWN and any virtual port WWNs, all
			// pointing to that link's host port.
			hostPathsMap.putAll(getPortPaths(fedCluster, dstArrayUID, peerLink));
		}

		return hostPathsMap;
	}

	private static Map<String, TPDLpid> getPortPaths(TPDFederationCluster fedCluster, String arrayUID,
			TPDFederationPeerLink peerLink) {

		Map<String, TPDLpid> hostPathsMap = new HashMap<String, TPDLpid>();
		// Null arguments give an empty map rather than an exception.
		if (fedCluster == null || arrayUID == null || peerLink == null) {
			return hostPathsMap;
		}

		if (peerLink.getPeerPort() != null) {
			// The peer port LPID is resolved to a WWN through the cluster for the given array. A
			// null or empty result is skipped instead of adding a blank key.
			String peerPortWWN = fedCluster.getPortWWN(arrayUID, peerLink.getPeerPort());
			if (peerPortWWN != null && !peerPortWWN.isEmpty()) {
				hostPathsMap.put(peerPortWWN.toUpperCase(), peerLink.getHostPort());
			}
		}

		if (peerLink.getVirtualPorts() == null) {
			return hostPathsMap;
		}

		// Virtual port WWNs come straight from the federation ports, and each maps to the same
		// host port as the physical peer port.
		for (TPDFederationPort vp : peerLink.getVirtualPorts()) {
			String vPortWWN = vp.getPortWWN();
			if (vPortWWN != null && !vPortWWN.isEmpty()) {
				hostPathsMap.put(vPortWWN.toUpperCase(), peerLink.getHostPort());
			}
		}

		return hostPathsMap;
	}

	/**
	 * Look for an TPDHost in the DataStore by Name.
	 *
	 * @param srcArrayUID
	 * @param hostname
	 * @return the TPDHost if found.
	 */
	public static TPDHost getInformHost(String srcArrayUID, String hostname) {
		TPDHost destHost = null;
		// Looks up a host by name on the source array. Callers pass the peer array's UID as the
		// name, since inform hosts are named that way.
		destHost = (TPDHost) TPDDataStore.getInstance().getByName(TPDHost.class, srcArrayUID, hostname);

		return destHost;
	}

	public static void validatePeerLinks(JSONObject cluster, String srcArrayUid, String dstArrayUid,
			TPDOverallState state) throws Exception {
		// Only links whose source and destination UIDs both match are checked. If no link matches,
		// nothing fails.
		JSONArray peerLinks = cluster.getJSONArray("peerLinks");

		for (int i = 0; i < peerLinks.length(); i++) {
			String status = peerLinks.getJSONObject(i).getString("localizedState");
			String srcUid = peerLinks.getJSONObject(i).getJSONObject("sourceArray").getString("uid");
			String dstUid = peerLinks.getJSONObject(i).getJSONObject("destinationArray").getString("uid");
			if (srcUid.equals(srcArrayUid) && dstUid.equals(dstArrayUid)) {
				if (!status.equals(state.toLocalizedString())) {
					Assert.fail("ERROR! The peer links to do match the expected status of" + state.toString());
				}
			}
		}
	}

	public static void validatePeerLinks(SessionToken sessionToken, JSONObject federationJSONInputObject,
			boolean isZoned) throws Exception {
		// Reads the first datastore cluster with the input name. If none exists, neither the count
		// nor the states are asserted.
		String fedName = federationJSONInputObject.getString("federationClusterName");

		IList<TPDFederationCluster> fedClusters = TPDDataStore.getInstance().getByName(TPDFederationCluster.class,
				fedName);
		if (!TPDCollectionUtil.nullOrEmpty(fedClusters)) {
			TPDFederationCluster fedCluster = fedClusters.getFirst();
			List<TPDFederationPeerLink> peerLinks = fedCluster.getPeerLinks();
			List<TPDFederatedSystem> fedSystems = fedCluster.getFederatedSystems();

			// Validate the number of peerlinks
			int expectedNumPeerLinks = 0;
			// The expected count follows 2·n·(n−1) for n members: 2→4, 3→12, 4→24. For example, 3
			// systems have 6 ordered pairs, each with 2 links. Any other size leaves the
			// expectation at 0.
			if (fedSystems.size() == 2) {
				expectedNumPeerLinks = 4;
			} else if (fedSystems.size() == 3) {
				expectedNumPeerLinks = 12;
			} else if (fedSystems.size() == 4) {
				expectedNumPeerLinks = 24;
			}

			Assert.assertTrue(
					"Expect " + expectedNumPeerLinks + " peerlinks for " + fedSystems.size()
							+ " node federation",
					peerLinks.size() == expectedNumPeerLinks);

			// Validate the peerlinks status.
			boolean allOk = true;

			for (int i = 0; i < peerLinks.size(); i++) {
				TPDFederationPeerLink peerLink = peerLinks.get(i);

				// if status not OK then consider fed connect as NOT OK.
				if (!peerLink.getOverallState().equals(TPDOverallState.NORMAL)) {
					allOk = false;
				}
			}

			// Zoned federations need every link NORMAL. Unzoned ones must have at least one link
			// that is not NORMAL.
			if (isZoned) {
				Assert.assertTrue("Expect all peerlink status to be OK", allOk);
			} else {
				Assert.assertFalse("Expect some peerlink status to not be OK", allOk);
			}
		}
	}

	public static JSONObject getClusterByUid(SessionToken sessionToken, String ClusterUID) throws Exception {
		String url = getFederationClusterViewURL(ClusterUID);
		JSONObject result = TestHelper.get(url, sessionToken, Response.Status.OK);
		Assert.assertNotNull(result);

		return result;
	}

	/**
	 * Find the federation cluster that matches the the fedName.
	 *
	 * @param sessionToken
	 * @param fedName
	 * @return the matching cluster JSON
	 * @throws Exception
	 */
	public static JSONObject getClusterByName(SessionToken sessionToken, String fedName) throws Exception {
		String url = getFederationClustersViewURL();
		JSONObject result = TestHelper.get(url, sessionToken, Response.Status.OK);
		Assert.assertNotNull(result);

		// Names are compared exactly and the first match wins. The assertion fails the test when
		// none match, so the returned cluster is never null.
		JSONArray clusters = result.getJSONArray("members");
		JSONObject cluster = null;
		if (clusters.length() > 0) {

			for (int i = 0; i < clusters.length(); i++) {

				String clusterName = (String) clusters.getJSONObject(i).get("name");
				if (clusterName.equals(fedName)) {
					cluster = clusters.getJSONObject(i);
					break;
				}
			}
		}

		Assert.assertNotNull("federation cluster " + fedName + " not created", cluster);
		return cluster;
	}

	public static void validateFederationZoningType(JSONObject cluster, boolean isSmartSANZoned) throws Exception {

		String fedName = cluster.getString("name");
		// The name from the view JSON is used to find the datastore cluster. If none is found,
		// nothing is asserted.
		IList<TPDFederationCluster> fedClusters = TPDDataStore.getInstance().getByName(TPDFederationCluster.class,
				fedName);
		if (!TPDCollectionUtil.nullOrEmpty(fedClusters)) {
			TPDFederationCluster fedCluster = fedClusters.getFirst();
			Assert.assertEquals("zone type validation failed", isSmartSANZoned, isSmartSANZoned(fedCluster));
		}
	}

	private static boolean isSmartSANZoned(TPDFederationCluster fedCluster) {
		// One SmartSAN-zoned member is enough to count the whole cluster as SmartSAN zoned. An
		// empty member list gives false.
		boolean isSmartSANZoned = false;

		for (TPDFederatedSystem fedSystem : fedCluster.getFederatedSystems()) {
			if (fedSystem.isSmartSANZoned()) {
				isSmartSANZoned = true;
				break;
			}
		}

		return isSmartSANZoned;
	}

	/**
	 * Making an HTTP Delete API request to a non existing federation cluster.
	 *
	 * @param clusterUID
	 * @throws Exception
	 */
	public static void validateFederationDeleted(SessionToken sessionToken, String clusterUID) throws Exception {
		// A DELETE sent to the cluster's URL must return NOT_FOUND, which confirms the cluster no
		// longer exists.
		String url = getDeleteFederationURL(clusterUID);
		Response response = TestHelper.delete(url, sessionToken);
		testResponseStatus("Confirm federation deleted", Response.Status.NOT_FOUND, response);
	}

	public static void validateAllInformHostsDeletedForFederation(JSONObject cluster) throws Exception {
		// Reads the view JSON's "federatedSystems" and "systemWWN" keys, unlike
		// validateInformHostsCreated, which reads the input's "federationArrays" and "arrayUID".
		// Every ordered pair of distinct members must lack an inform host.
		JSONArray federatedSystems = (JSONArray) cluster.get("federatedSystems");

		for (int i = 0; i < federatedSystems.length(); i++) {
			JSONObject srcFedSystem = federatedSystems.getJSONObject(i);
			for (int j = 0; j < federatedSystems.length(); j++) {
				JSONObject dstFedSystem = federatedSystems.getJSONObject(j);
				String srcFedSystemUid = (String) srcFedSystem.get("systemWWN");
				String dstFedSystemUid = (String) dstFedSystem.get("systemWWN");
				if (!srcFedSystemUid.equals(dstFedSystemUid)) {
					TPDHost host = getInformHost(srcFedSystemUid, dstFedSystemUid);
					Assert.assertNull("Inform host " + dstFedSystemUid + " not found on system " + srcFedSystemUid,
							host);
				}
			}
		}
	}

	public static void validateInformHostDeleted(String srcArrayUid, String dstArrayUid) {
		// Asserts that the source array no longer has a host named after the destination array's
		// UID.
		TPDHost host = getInformHost(srcArrayUid, dstArrayUid);
		Assert.assertNull("Inform host " + dstArrayUid + " not found on system " + srcArrayUid,
				host);

	}

	public String getArrayUID(String fedSystem, JSONArray availableSystems) throws Exception {
		String arrayUID = null;
		// Matches "systemName" exactly and returns that entry's "uid". No match returns null.
		for (int i = 0; i < availableSystems.length(); i++) {
			String name = (String) availableSystems.getJSONObject(i).get("systemName");
			if (name.equals(fedSystem)) {
				arrayUID = (String) availableSystems.getJSONObject(i).get("uid");
				break;
			}
		}

		return arrayUID;
	}

	public static JSONArray getAvailableSystems(SessionToken sessionToken, boolean useSmartSAN) throws Exception {
		String url = null;
		// The false case uses the URL without the query parameter, so the server's default
		// applies.
		if (useSmartSAN) {
			url = getCreateFederationDialogDataURL(useSmartSAN);
		} else {
			url = getCreateFederationDialogDataURL();
		}

		JSONObject dialogDataResultJsonObject = TestHelper.get(url, sessionToken, Response.Status.OK);
		Assert.assertNotNull(dialogDataResultJsonObject);
		// The "members" array lists the systems offered for a new federation, and getArrayUID
		// searches it by name.
		return dialogDataResultJsonObject.getJSONArray("members");
	}

	public static Configuration getMimickerConfig(String systemWWN, List<Configuration> mimickerConfigs) {
		for (Configuration mimickerConfig : mimickerConfigs) {
			// Array UIDs are compared ignoring case, so upper- and lower-case hex WWNs find the
			// same configuration. Null is returned when none matches.
			if (mimickerConfig.getArray().getArrayUID().equalsIgnoreCase(systemWWN)) {
				return mimickerConfig;
			}
		}
		return null;
	}

	public static Configuration getMimickerConfigByName(String systemName, List<Configuration> mimickerConfigs) {
		for (Configuration mimickerConfig : mimickerConfigs) {
			if (mimickerConfig.getArray().getName().equalsIgnoreCase(systemName)) {
				return mimickerConfig;
			}
		}
		return null;
	}

	public JSONObject createDstSystemJSONForAddEditMigSource(String dstSystemWWN, String peerPortLpid,
			String peerPairedPortLpid) throws Exception {
		TPDPort peerPort = null;
		TPDPort peerPairedPort = null;

		// Destination entries carry only peer ports. Host ports belong to the source entry built
		// by createJSONForAddEditMigSource.
		TPDStorageArray stArray = (TPDStorageArray) TPDDataStore.getInstance().get(dstSystemWWN);
		List<TPDPort> ports = stArray.getAllPorts();

		// Find the correct ports
		for (TPDPort port : ports) {
			if (port.getLpid().toString().equals(peerPortLpid)) {
				peerPort = port;
			}
			if (port.getLpid().toString().equals(peerPairedPortLpid)) {
				peerPairedPort = port;
			}
			if (peerPort != null && peerPairedPort != null) {
				break;
			}
		}

		Assert.assertNotNull("Peer port " + peerPortLpid + " not found.", peerPort);
		Assert.assertNotNull("Peer paired port " + peerPairedPortLpid + " not found.", peerPairedPort);

		JSONObject jsonObject = new JSONObject();

		// Add system and port UIDs to the output json object.
		jsonObject.put("arrayUID", dstSystemWWN);
		jsonObject.put("peerPortUID", peerPort.getUID());
		jsonObject.put("peerPairedPortUID", peerPairedPort.getUID());

		return jsonObject;
	}

	public JSONObject createJSONForAddEditMigSource(String srcSystemWWN, String hostPortLpid,
			String hostPairedPortLpid, JSONArray dstSystemsJSONForAddEditMigSource) throws Exception {

		TPDPort hostPort = null;
		TPDPort hostPairedPort = null;

		// Both host ports are required here, unlike the optional host ports in
		// createFedSystemJSONForCreateEditFed.
		TPDStorageArray stArray = (TPDStorageArray) TPDDataStore.getInstance().get(srcSystemWWN);
		List<TPDPort> ports = stArray.getAllPorts();
		for (TPDPort port : ports) {
			if (port.getLpid().toString().equals(hostPortLpid)) {
				hostPort = port;
			}
			if (port.getLpid().toString().equals(hostPairedPortLpid)) {
				hostPairedPort = port;
			}
			if (hostPort != null && hostPairedPort != null) {
				break;
			}
		}

		Assert.assertNotNull("Host port " + hostPortLpid + " not found.", hostPort);
		Assert.assertNotNull("Host paired port " + hostPairedPortLpid + " not found.", hostPairedPort);

		JSONObject srcSystemJSON = new JSONObject();
		srcSystemJSON.put("arrayUID", srcSystemWWN);
		srcSystemJSON.put("hostPortUID", hostPort.getUID());
		srcSystemJSON.put("hostPairedPortUID", hostPairedPort.getUID());
		// The source type is always this fixed constant.
		srcSystemJSON.put("type", "SSMC");

		// Body shape: {"source": {...}, "destinations": [entries from
		// createDstSystemJSONForAddEditMigSource]}.
		JSONObject addEditSourceJSON = new JSONObject();
		addEditSourceJSON.put("source", srcSystemJSON);
		addEditSourceJSON.put("destinations", dstSystemsJSONForAddEditMigSource);

		return addEditSourceJSON;
	}

	public void addMigrationSource(SessionToken sessionToken, String fedClusterUID, JSONObject addMigJSON,
			Response.Status expectedResponse) throws Exception {

		// Add migration source
		String url = getAddMigrationSourceURL(fedClusterUID);
		Response response = TestHelper.put(url, sessionToken, addMigJSON);
		testResponseStatus("Add migration source", expectedResponse, response);

		// Unlike createFederation, the task must always reach COMPLETED and its result must be
		// successful. No expected-failure task state can be passed.
		if (response.getStatusInfo() == Response.Status.ACCEPTED) {
			// add migration source is an async REST API call
			String taskURI = response.getLocation().toString();
			TPDTaskState taskState = TestHelper.waitForApplicationTaskComplete(taskURI, sessionToken);
			Assert.assertEquals("Add-migration-source task is not completed within 1 minute.",
					TPDTaskState.COMPLETED, taskState);
			// Make sure the task was not completed with error response.
			Response taskResp = TestHelper.get(taskURI, sessionToken);
			Assert.assertEquals("Add-migration-source task failed.", taskResp.getStatusInfo().getFamily(),
					Response.Status.Family.SUCCESSFUL);
		}
	}

	public void deleteMigrationSource(String clusterUid, String systemWWN,
			SessionToken sessionToken, Response.Status expectedResponse) throws Exception {
		// A caller expecting OK is remapped to ACCEPTED because this endpoint answers with a task.
		// Other expected statuses pass through unchanged.
		if (expectedResponse == Response.Status.OK) {
			// delete of migration source is an async REST API call that returns
			// accepted.
			// So, set the expected response for API call to actual API response
			expectedResponse = Response.Status.ACCEPTED;
		}

		String url = getRemoveMigrationSourceURL(clusterUid, systemWWN);
		Response response = TestHelper.delete(url, sessionToken);
		Response.Status statusCode = (Response.Status) response.getStatusInfo();
		testResponseStatus("Unexpected response from deleting migration source: ", expectedResponse,
				response);

		if (response.getStatusInfo() == Response.Status.ACCEPTED) {
			String taskURI = response.getLocation().toString();
			TPDTaskState taskState = TestHelper.waitForApplicationTaskComplete(taskURI, sessionToken);
			Assert.assertEquals("Delete migration task not completed within 1 minute", TPDTaskState.COMPLETED,
					taskState);
			// Get the TPDTask to see if task completed successfully
			Response taskResp = TestHelper.get(taskURI, sessionToken);
			Assert.assertEquals("Delete migration task should complete with success",
					taskResp.getStatusInfo().getFamily(), Response.Status.Family.SUCCESSFUL);
		}
	}

	public TPDRemoteCopyGroupCombo getRcGrpCombo(String grpName) {
		// A null name returns null without touching rcm.
		if (grpName == null) {
			return null;
		}
		IList<TPDRemoteCopyCluster> rcClusters = rcm.getClusters();
		if (rcClusters != null && !rcClusters.isEmpty()) {
			for (TPDRemoteCopyCluster rcCluster : rcClusters) {
				List<TPDRemoteCopyGroupCombo> rcGrpCombos = rcCluster.getGroupCombo();
				if (rcGrpCombos != null && !rcGrpCombos.isEmpty()) {
					for (TPDRemoteCopyGroupCombo rcGrpCombo : rcGrpCombos) {
						TPDRemoteCopyGroup primaryGroup = rcGrpCombo.getPrimary();
						TPDRemoteCopyGroup secondaryGroup = rcGrpCombo.getSecondary1();
						// A combo matches when its primary or first secondary group has this
						// display name, ignoring case. The first match across all clusters is
						// returned, and null if none matches.
						if ((primaryGroup != null && primaryGroup.getDisplayName().equalsIgnoreCase(grpName))
								|| (secondaryGroup != null
										&& secondaryGroup.getDisplayName().equalsIgnoreCase(grpName))) {
							return rcGrpCombo;
						}
					}
				}
			}
			return null;
		}

		return null;
	}

	public JSONObject createJSONForPMDialogData(String srcSystemWWN, List<String> objectNames, String objectType)
			throws Exception {
		String objectUID = null;

		JSONArray jsonArray = new JSONArray();
		JSONObject jsonObject = null;

		// Each name is resolved to a UID by objectType. Lookups that fail an assertion are
		// retried, because newly created objects can reach the datastore late.
		for (String objectName : objectNames) {
			// Starting at 12 gives 13 attempts, with a five-second sleep after each of the first
			// 12 failures, about a minute before the last AssertionError is rethrown.
			int retries = 12; /* use this to adjust retry count */
			do {
				try {

					if (objectType.compareToIgnoreCase("virtual-volumes") == 0) {
						TPDVolume volume = TPDDataStore.getInstance().getByName(TPDVolume.class, srcSystemWWN,
								objectName);
						Assert.assertNotNull("Volume " + objectName + " not found.", volume);
						objectUID = volume.getUID();
					} else if (objectType.compareToIgnoreCase("vv-sets") == 0) {
						TPDObjectSet volumeSet = TPDDataStore.getInstance().getObjectSetByName(TPDObjectSetType.VOLUME,
								srcSystemWWN, objectName);
						Assert.assertNotNull("Volume set " + objectName + " not found.", volumeSet);
						objectUID = volumeSet.getUID();
					} else if (objectType.compareToIgnoreCase("hosts") == 0) {
						TPDHost host = TPDDataStore.getInstance().getByName(TPDHost.class, srcSystemWWN, objectName);
						Assert.assertNotNull("Host " + objectName + " not found.", host);
						objectUID = host.getUID();
					} else if (objectType.compareToIgnoreCase("host-sets") == 0) {
						TPDObjectSet hostSet = TPDDataStore.getInstance().getObjectSetByName(TPDObjectSetType.HOST,
								srcSystemWWN, objectName);
						Assert.assertNotNull("Host set " + objectName + " not found.", hostSet);
						objectUID = hostSet.getUID();
					} else if (objectType.compareToIgnoreCase("rc-groups") == 0) {
						TPDRemoteCopyGroupCombo rcGrpCombo = getRcGrpCombo(objectName);
						Assert.assertNotNull("Remote Copy group " + objectName + " not found.", rcGrpCombo);
						objectUID = rcGrpCombo.getUID();
					}

					jsonArray.put(objectUID);
					// Setting retries to 0 ends the loop: the post-decrement test sees 0 and
					// exits.
					retries = 0; // no more retries on success
				} catch (AssertionError e) {
					// Only assertion failures are retried. Any other exception leaves the method
					// at once.
					if (retries <= 0) { // last attempt failed
						throw e;
					}
					TestHelper.sleep(5, TimeUnit.SECONDS);
				}
			} while (retries-- > 0);
		}

		// An empty name list returns null rather than {"members": []}.
		if (jsonArray.length() > 0) {
			jsonObject = new JSONObject();
			jsonObject.put("members", jsonArray);
		}

		return jsonObject;
	}

	public JSONObject createJSONForPMDestDetailDialogData(String srcSystemWWN, List<String> volumeNames)
			throws Exception {
		String objectUID = null;

		JSONArray jsonArray = new JSONArray();
		JSONObject jsonObject = null;

		for (String volumeName : volumeNames) {
			// Each lookup may wait about 65 seconds through getVolumeFromDataStoreByName before
			// the not-null assertion fails.
			TPDVolume volume = getVolumeFromDataStoreByName(srcSystemWWN, volumeName);
			Assert.assertNotNull("Volume " + volumeName + " not found.", volume);
			objectUID = volume.getUID();
			jsonArray.put(objectUID);
		}

		// An empty volume list returns null.
		if (jsonArray.length() > 0) {
			jsonObject = new JSONObject();
			jsonObject.put("volumeUIDs", jsonArray);
		}

		return jsonObject;
	}

	public JSONObject createJSONForPMDestDetailDialogData(String srcSystemWWN, List<String> volumeNames,
			String rcUsrCpgName,
			String rcCopyCpgName) throws Exception {
		String objectUID = null;

		JSONArray jsonArray = new JSONArray();
		JSONObject jsonObject = null;

		for (String volumeName : volumeNames) {

			TPDVolume volume = getVolumeFromDataStoreByName(srcSystemWWN, volumeName);

			Assert.assertNotNull("Volume " + volumeName + " not found.", volume);
			objectUID = volume.getUID();
			jsonArray.put(objectUID);
		}

		if (jsonArray.length() > 0) {
			jsonObject = new JSONObject();
			jsonObject.put("volumeUIDs", jsonArray);
			// The remote-copy CPG names are added only together with the UIDs, so an empty volume
			// list returns null and drops them as well.
			jsonObject.put("rcUsrCpgName", rcUsrCpgName);
			jsonObject.put("rcCopyCpgName", rcCopyCpgName);
		}

		return jsonObject;
	}

	public JSONObject createVolumeJSONForPeerMotion(String srcSystemWWN, String srcVolumeName, String dstSystemWWN,
			String dstVolumeName, String dstCpgName, String dstCopyCpgName, String provType, String priority)
			throws Exception {
		TPDVolume volume = getVolumeFromDataStoreByName(srcSystemWWN, srcVolumeName);

		Assert.assertNotNull("Volume " + srcVolumeName + " not found on system " + srcSystemWWN, volume);

		JSONObject volumeJSON = new JSONObject();
		volumeJSON.put("name", volume.getName());
		volumeJSON.put("destinationName", dstVolumeName);
		// toString(16) gives hexadecimal, which is then uppercased, so a WWN value of 255 becomes
		// "FF".
		volumeJSON.put("volumeWWN", volume.getWWN().toString(16).toUpperCase());
		volumeJSON.put("destinationSystemWWN", dstSystemWWN);
		volumeJSON.put("priority", priority);
		volumeJSON.put("cpgName", dstCpgName);
		volumeJSON.put("snapCpgName", dstCopyCpgName);
		volumeJSON.put("provisioningType", provType);
		volumeJSON.put("confirmRescan", false);

		// Set names are copied in order. A null list gives an empty array, so "vvSets" is always
		// present for the validators' contains checks.
		JSONArray setNamesJSON = new JSONArray();
		List<String> volumeSetNames = volume.getSetNames();
		if (volumeSetNames != null) {
			for (String volumeSetName : volumeSetNames) {
				setNamesJSON.put(volumeSetName);
			}
		}
		volumeJSON.put("vvSets", setNamesJSON);

		List<String> hostNames = null;
		// Host names come from the volume's template VLUNs. Duplicates are dropped and first-seen
		// order is kept, so hosts A, B, A give [A, B].
		IList<TPDVlun> volumeVluns = TPDDataStoreHelper.getTemplateVlunsByVolumes(srcSystemWWN,
				Collections.singletonList(volume.getName()));
		if (volumeVluns != null && !volumeVluns.isEmpty()) {
			hostNames = new ArrayList<>();
			for (TPDVlun vlun : volumeVluns) {
				if (!hostNames.contains(vlun.getHostName())) {
					hostNames.add(vlun.getHostName());
				}
			}
		}
		// With no VLUNs an empty list is sent, so the key is always present.
		// validatePeerMotionResult compares its size with the destination VLUN count.
		if (hostNames == null) {
			hostNames = Collections.emptyList();
		}
		volumeJSON.put("exportHostNames", hostNames);

		return volumeJSON;
	}

	public JSONObject createRcVolumeJSONForPeerMotion(String srcSystemWWN, String srcVolumeName, String srcRcGrpName,
			String dstSystemWWN, String dstVolumeName, String dstCpgName, String dstCopyCpgName, String provType,
			String priority) throws Exception {
		JSONObject rcVolumeJSON = createVolumeJSONForPeerMotion(srcSystemWWN, srcVolumeName, dstSystemWWN,
				dstVolumeName, dstCpgName, dstCopyCpgName, provType, priority);
		// Adds only the source remote-copy group name on top of the plain volume entry.
		rcVolumeJSON.put("remoteCopyGroup", srcRcGrpName);

		return rcVolumeJSON;
	}

	public JSONObject createVolumeJSONForPeerMotion(String srcSystemWWN, String srcVolumeName, String dstSystemWWN)
			throws Exception {
		TPDVolume volume = getVolumeFromDataStoreByName(srcSystemWWN, srcVolumeName);

		Assert.assertNotNull("Volume " + srcVolumeName + " not found on system " + srcSystemWWN, volume);

		JSONObject volumeJSON = new JSONObject();
		// Defaults keep the volume as it is on the source: same name, the source's user and copy
		// CPGs, MEDIUM priority, and full or thin provisioning taken from isFullyProvisioned.
		volumeJSON.put("name", volume.getName());
		volumeJSON.put("destinationName", volume.getName());
		volumeJSON.put("volumeWWN", volume.getWWN().toString(16).toUpperCase());
		volumeJSON.put("destinationSystemWWN", dstSystemWWN);
		volumeJSON.put("priority", TPDMigrationPriority.MEDIUM.toString().toUpperCase());
		volumeJSON.put("cpgName", volume.getUserCpgName());
		volumeJSON.put("snapCpgName", volume.getCopyCpgName());
		volumeJSON.put("provisioningType", volume.isFullyProvisioned() ? "PROVTYPE_FULL" : "PROVTYPE_THIN");
		volumeJSON.put("confirmRescan", false);

		JSONArray setNamesJSON = new JSONArray();
		List<String> volumeSetNames = volume.getSetNames();
		if (volumeSetNames != null) {
			for (String volumeSetName : volumeSetNames) {
				setNamesJSON.put(volumeSetName);
			}
		}
		volumeJSON.put("vvSets", setNamesJSON);

		IList<TPDVlun> vvVluns = TPDDataStoreHelper.getTemplateVlunsByVolumes(srcSystemWWN,
				Collections.singletonList(volume.getName()));
		List<String> hostAndSetNames = null;
		if (vvVluns != null && !vvVluns.isEmpty()) {
			hostAndSetNames = new ArrayList<>();
			for (TPDVlun vlun : vvVluns) {
				if (!hostAndSetNames.contains(vlun.getHostName())) {
					hostAndSetNames.add(vlun.getHostName());
				}
			}
		}
		if (hostAndSetNames == null) {
			hostAndSetNames = Collections.emptyList();
		}
		volumeJSON.put("exportHostNames", hostAndSetNames);

		return volumeJSON;
	}

	public JSONObject createRcVolumeJSONForPeerMotion(String srcSystemWWN, String srcVolumeName, String srcRcGrpName,
			String dstSystemWWN) throws Exception {
		JSONObject rcVolumeJSON = createVolumeJSONForPeerMotion(srcSystemWWN, srcVolumeName, dstSystemWWN);
		rcVolumeJSON.put("remoteCopyGroup", srcRcGrpName);

		return rcVolumeJSON;
	}

	public JSONObject createVolumeSetJSONForPeerMotion(String srcSystemWWN, String dstSystemWWN, String volumeSetName,
			boolean consistency, JSONArray volumesJSON) throws Exception {
		// A set missing on the source is sent with consistencyGroup and objectSetFlag false and no
		// export hosts. The caller's consistency flag applies only when the set exists.
		TPDObjectSet volumeSet = TPDDataStore.getInstance().getObjectSetByName(TPDObjectSetType.VOLUME, srcSystemWWN,
				volumeSetName);

		JSONObject volumeSetJSON = new JSONObject();
		volumeSetJSON.put("name", volumeSetName);
		volumeSetJSON.put("destinationSystemWWN", dstSystemWWN);
		volumeSetJSON.put("migrationVolumes", volumesJSON);

		List<String> hostAndSetNames = null;
		if (volumeSet != null) {
			volumeSetJSON.put("consistencyGroup", consistency);
			volumeSetJSON.put("objectSetFlag", true);

			IList<TPDVlun> volumeSetVluns = TPDDataStoreHelper.getTemplateVlunsByObjectSet(volumeSet);
			if (volumeSetVluns != null && !volumeSetVluns.isEmpty()) {
				hostAndSetNames = new ArrayList<>();
				for (TPDVlun vlun : volumeSetVluns) {
					if (!hostAndSetNames.contains(vlun.getHostName())) {
						hostAndSetNames.add(vlun.getHostName());
					}
				}
			}
		} else {
			volumeSetJSON.put("consistencyGroup", false);
			volumeSetJSON.put("objectSetFlag", false);
		}

		if (hostAndSetNames == null) {
			hostAndSetNames = Collections.emptyList();
		}
		volumeSetJSON.put("exportHostNames", hostAndSetNames);

		return volumeSetJSON;
	}

	public JSONObject createVolumeSetJSONForPeerMotion(String srcSystemWWN, String dstSystemWWN, String volumeSetName,
			boolean consistency, List<String> volNames) throws Exception {

		// Returns null for null or empty names. Otherwise each name is built with source defaults,
		// and the set is assembled by the JSONArray overload.
		if (null == volNames || volNames.isEmpty()) {
			return null;
		}

		JSONArray pmVols = new JSONArray();

		for (String volName : volNames) {
			JSONObject jsonVol = createVolumeJSONForPeerMotion(srcSystemWWN, volName, dstSystemWWN);
			if (null != jsonVol) {
				pmVols.put(jsonVol);
			}
		}

		return createVolumeSetJSONForPeerMotion(srcSystemWWN, dstSystemWWN, volumeSetName, consistency, pmVols);
	}

	public JSONObject createVolumeSetJSONForPeerMotion(String srcSystemWWN, String dstSystemWWN, String volumeSetName,
			boolean consistency) throws Exception {
		TPDObjectSet volumeSet = TPDDataStore.getInstance().getObjectSetByName(TPDObjectSetType.VOLUME, srcSystemWWN,
				volumeSetName);

		// This overload requires the set to exist and takes its volume list from the set's
		// members, each built with source defaults.
		Assert.assertNotNull("Volume set " + volumeSetName + " not found on system " + srcSystemWWN, volumeSet);

		JSONObject volumeSetJSON = new JSONObject();
		volumeSetJSON.put("name", volumeSet.getName());
		volumeSetJSON.put("destinationSystemWWN", dstSystemWWN);
		volumeSetJSON.put("consistencyGroup", consistency);

		List<String> hostAndSetNames = null;
		IList<TPDVlun> volumeSetVluns = TPDDataStoreHelper.getTemplateVlunsByObjectSet(volumeSet);
		if (volumeSetVluns != null && !volumeSetVluns.isEmpty()) {
			hostAndSetNames = new ArrayList<>();
			for (TPDVlun vlun : volumeSetVluns) {
				if (!hostAndSetNames.contains(vlun.getHostName())) {
					hostAndSetNames.add(vlun.getHostName());
				}
			}
		}
		if (hostAndSetNames == null) {
			hostAndSetNames = Collections.emptyList();
		}
		volumeSetJSON.put("exportHostNames", hostAndSetNames);

		JSONArray volumesJSON = new JSONArray();
		List<String> volumeNames = volumeSet.getMembers();
		for (String volumeName : volumeNames) {
			JSONObject volumeJSON = createVolumeJSONForPeerMotion(srcSystemWWN, volumeName, dstSystemWWN);
			volumesJSON.put(volumeJSON);
		}

		volumeSetJSON.put("migrationVolumes", volumesJSON);

		return volumeSetJSON;
	}

	public JSONObject createScheduleJSON(ZonedDateTime scheduledDateTime) throws Exception {
		JSONObject scheduleJSON = new JSONObject();
		// The wall-clock fields are sent with the UTC offset in seconds, so +05:30 gives 19800 and
		// -07:00 gives -25200. Seconds and smaller units are dropped.
		scheduleJSON.put("year", scheduledDateTime.getYear());
		scheduleJSON.put("month", scheduledDateTime.getMonthValue());
		scheduleJSON.put("dayOfMonth", scheduledDateTime.getDayOfMonth());
		scheduleJSON.put("minute", scheduledDateTime.getMinute());
		scheduleJSON.put("hour", scheduledDateTime.getHour());
		scheduleJSON.put("timezoneOffset", scheduledDateTime.getOffset().getTotalSeconds());

		return scheduleJSON;
	}

	public JSONObject createJSONForPeerMotion(String peerMotionName, String srcSystemWWN, String migrationType,
			String srcItemName, String srcItemType, boolean srcVolumesCleanup,
			ZonedDateTime scheduledDateTime, JSONArray volumeSetsJSON) throws Exception {
		JSONObject peerMotionJSON = new JSONObject();
		peerMotionJSON.put("migrationName", peerMotionName);

		peerMotionJSON.put("sourceSystemWWN", srcSystemWWN);
		peerMotionJSON.put("migrationType", migrationType);
		peerMotionJSON.put("sourceItemName", srcItemName);
		peerMotionJSON.put("sourceItemType", srcItemType);
		peerMotionJSON.put("sourceItemCleanup", srcVolumesCleanup);

		// add the schedule if needed
		if (scheduledDateTime != null) {
			// Without a schedule, the "peerMotionSchedule" key is left out entirely.
			JSONObject scheduleJSON = createScheduleJSON(scheduledDateTime);
			peerMotionJSON.put("peerMotionSchedule", scheduleJSON);
		}

		// "migrationVvSets" is the array that createPeerMotionCommon and the validators walk. Each
		// entry is a volume-set JSON from the builders above.
		peerMotionJSON.put("migrationVvSets", volumeSetsJSON);

		return peerMotionJSON;
	}

	public JSONObject createJSONForPeerMotion(String peerMotionName, String srcSystemWWN, String migrationType,
			String srcItemName,
			String srcItemType, boolean srcVolumesCleanup, ZonedDateTime scheduledDateTime, JSONArray volumeSetsJSON,
			boolean pauseBeforeImport)
			throws Exception {
		JSONObject peerMotionJSON = createJSONForPeerMotion(peerMotionName, srcSystemWWN, migrationType, srcItemName,
				srcItemType,
				srcVolumesCleanup, scheduledDateTime, volumeSetsJSON);
		peerMotionJSON.put("pausePeerMotion", pauseBeforeImport);

		return peerMotionJSON;
	}

	public void createPeerMotionCommon(SessionToken sessionToken, String fedClusterUID, JSONObject peerMotionJSON,
			Response.Status expectedResponse, TPDTaskState expectedTaskState,
			TPDMigrationState expectedSuspendedMigrationState) throws Exception {
		String peerMotionURL;
		Response response;
		// The cluster is resolved by UID because its fedUUID is needed later to find the
		// TPDMigration by name.
		final TPDFederationCluster fedCluster = (TPDFederationCluster) TPDDataStore.getInstance().get(fedClusterUID);
		String migrationName = peerMotionJSON.getString("migrationName");
		String srcSystemWWN = peerMotionJSON.getString("sourceSystemWWN");
		JSONArray migrationVvSets = peerMotionJSON.getJSONArray("migrationVvSets");
		// Source template VLUNs are read before the request, so validation compares against
		// exports as they were before migration.
		final IList<TPDVlun> srcVluns = TPDDataStoreHelper.getTemplateVluns(srcSystemWWN);

		final Map<String, List<TPDVlun>> existingDstVlunsMap = new HashMap<>();
		// Keeps one list per distinct destination WWN, skipping repeats. Null or empty results are
		// stored as an empty list, so validation never meets a missing entry.
		for (int i = 0; i < migrationVvSets.length(); i++) {
			final JSONObject vvSet = migrationVvSets.getJSONObject(i);
			final String dstSystemWWN = vvSet.getString("destinationSystemWWN");

			if (!existingDstVlunsMap.containsKey(dstSystemWWN)) {
				final IList<TPDVlun> existingDstVluns = TPDDataStoreHelper.getTemplateVluns(dstSystemWWN);
				if (!TPDCollectionUtil.nullOrEmpty(existingDstVluns)) {
					// This list, taken before the POST, lets validateExport skip exports that
					// already existed on the destination.
					existingDstVlunsMap.put(dstSystemWWN, existingDstVluns.cloneList());
				} else {
					existingDstVlunsMap.put(dstSystemWWN, Collections.emptyList());
				}
			}
		}

		// - make an HTTP Post API request to create and start the peer motion.
		// - a task should be created to actually start the peer motion
		// - once the task of starting the peer motion is completed, a TPDMigration object should be created.
		Utility.log("Making REST call to migrate RC Group... ");
		peerMotionURL = getCreatePeerMotionURL(fedClusterUID);
		response = TestHelper.post(peerMotionURL, sessionToken, peerMotionJSON);
		testResponseStatus("Creating Peer Motion returns an unexpected response.", expectedResponse,
				response);

		if (response.getStatusInfo() == Response.Status.ACCEPTED) {
			String taskURI = response.getLocation().toString();
			TPDTaskState taskState = TestHelper.waitForApplicationTaskComplete(taskURI, sessionToken);
			Assert.assertEquals(
					"Unexpected Peer Motion task's state. Expected: " + expectedTaskState + ". Actual: " + taskState,
					expectedTaskState, taskState);
			Utility.log("Expected migration task state retrieved: " + expectedTaskState);
			if (expectedTaskState == TPDTaskState.COMPLETED) {
				// Make sure the task was not completed with error response.
				Response taskResp = TestHelper.get(taskURI, sessionToken);
				Assert.assertEquals("Peer Motion task completes with error.",
						taskResp.getStatusInfo().getFamily(), Response.Status.Family.SUCCESSFUL);
			}
			// Make sure TPDMigration object is created
			TPDMigration migration = (TPDMigration) TPDDataStore.getInstance()
					.getByName(TPDMigration.class, fedCluster.getFedUUID(),
							migrationName);

			// If the created migration is suspended migration then, resume it.
			TPDMigrationState actualMigrationState = migration.getState();
			// Any state other than COMPLETED is treated as suspended and resumed. When an expected
			// suspended state is given, it must match first.
			if (actualMigrationState != TPDMigrationState.COMPLETED) {
				if (null != expectedSuspendedMigrationState) {
					Utility.log(
							"Verifying if Peer Motion migration state is set to "
									+ expectedSuspendedMigrationState.name());
					Assert.assertEquals(
							"Unexpected migration state. Expected: " + expectedSuspendedMigrationState.name()
									+ ". Actual: " + actualMigrationState,
							expectedSuspendedMigrationState, actualMigrationState);
				}

				// create resume JSON message
				JSONObject actionParam = new JSONObject();

				// resume the suspended peer motion
				peerMotionURL = getPerformActionOnPeerMotionURL(migration.getUID(), "resume");
				// The resume is a PUT with an empty JSON body, and the same expected status and
				// task state apply to it as to the create.
				response = TestHelper.put(peerMotionURL, sessionToken, actionParam);
				testResponseStatus("Resume Peer Motion returns an unexpected response.", expectedResponse,
						response);

				if (response.getStatusInfo() == Response.Status.ACCEPTED) {
					String resumeTaskURI = response.getLocation().toString();
					TPDTaskState resumeTaskState = TestHelper.waitForApplicationTaskComplete(resumeTaskURI,
							sessionToken);
					Assert.assertEquals("Unexpected Peer Motion task's state.", expectedTaskState,
							resumeTaskState);
					Utility.log("Expected migration task state retrieved: " + expectedTaskState);
					if (expectedTaskState == TPDTaskState.COMPLETED) {
						// Make sure the task was not completed with error response.
						Response resumeTaskResp = TestHelper.get(resumeTaskURI, sessionToken);
						Assert.assertEquals("Peer Motion task completes with error.",
								resumeTaskResp.getStatusInfo().getFamily(),
								Response.Status.Family.SUCCESSFUL);
					}
				}
			}

			// Do the actual validation.
			validatePeerMotionResult(sessionToken, peerMotionJSON, srcVluns, existingDstVlunsMap);
		} else {
			// on failure print response messages
			JSONObject result = TestHelper.parseJSONString(response);
			Utility.log(result.getString("localizedMessage"));
		}
	}

	/**
	 * OIU variant: takes source exports from the mimicker configuration and compares them
	 * one-to-one with the migrated host's exports on the destination.
	 */
	public void createOIUPeerMotion(SessionToken sessionToken, String fedClusterUID, Configuration srcConfig,
			JSONObject peerMotionJSON,
			Response.Status expectedResponse, TPDTaskState expectedTaskState,
			TPDMigrationState expectedSuspendedMigrationState) throws Exception {
		String peerMotionURL;
		Response response;
		final TPDFederationCluster fedCluster = (TPDFederationCluster) TPDDataStore.getInstance().get(fedClusterUID);
		String migrationName = peerMotionJSON.getString("migrationName");
		String srcSystemWWN = peerMotionJSON.getString("sourceSystemWWN");
		// The destination WWN is read from the top level of the JSON here, so OIU requests must
		// carry "destinationSystemWWN" next to "sourceSystemWWN".
		String destinationSystemWWN = peerMotionJSON.getString("destinationSystemWWN");
		String sourceItemName = peerMotionJSON.getString("sourceItemName");

		// Keeps only the configuration's VLUNs whose host name equals the migrated item's name.
		final List<TPDVlun> srcVluns = srcConfig.getVluns().stream()
				.filter(l -> l.getHostName().equals(sourceItemName)).collect(Collectors.toList());

		// - make an HTTP Post API request to create and start the peer motion.
		// - a task should be created to actually start the peer motion
		// - once the task of starting the peer motion is completed, a TPDMigration object should be created.
		Utility.log("Making REST call to migrate HOST... ");
		peerMotionURL = getCreatePeerMotionURL(fedClusterUID);
		response = TestHelper.post(peerMotionURL, sessionToken, peerMotionJSON);
		testResponseStatus("Creating Peer Motion returns an unexpected response.", expectedResponse,
				response);

		if (response.getStatusInfo() == Response.Status.ACCEPTED) {
			String taskURI = response.getLocation().toString();
			TPDTaskState taskState = TestHelper.waitForApplicationTaskComplete(taskURI, sessionToken);
			Assert.assertEquals(
					"Unexpected Peer Motion task's state. Expected: " + expectedTaskState + ". Actual: " + taskState,
					expectedTaskState, taskState);
			Utility.log("Expected migration task state retrieved: " + expectedTaskState);
			if (expectedTaskState == TPDTaskState.COMPLETED) {
				// Make sure the task was not completed with error response.
				Response taskResp = TestHelper.get(taskURI, sessionToken);
				Assert.assertEquals("Peer Motion task completes with error.",
						taskResp.getStatusInfo().getFamily(), Response.Status.Family.SUCCESSFUL);
			}
			// Make sure TPDMigration object is created
			TPDMigration migration = (TPDMigration) TPDDataStore.getInstance()
					.getByName(TPDMigration.class, fedCluster.getFedUUID(),
							migrationName);

			// If the created migration is suspended migration then, resume it.
			TPDMigrationState actualMigrationState = migration.getState();
			if (actualMigrationState != TPDMigrationState.COMPLETED) {
				if (null != expectedSuspendedMigrationState) {
					Utility.log(
							"Verifying if Peer Motion migration state is set to "
									+ expectedSuspendedMigrationState.name());
					Assert.assertEquals(
							"Unexpected migration state. Expected: " + expectedSuspendedMigrationState.name()
									+ ". Actual: " + actualMigrationState,
							expectedSuspendedMigrationState, actualMigrationState);
				}

				// create resume JSON message
				JSONObject actionParam = new JSONObject();

				// resume the suspended peer motion
				peerMotionURL = getPerformActionOnPeerMotionURL(migration.getUID(), "resume");
				// In this flow the resume action is sent with POST instead of PUT.
				response = TestHelper.post(peerMotionURL, sessionToken, actionParam);
				testResponseStatus("Resume Peer Motion returns an unexpected response.", expectedResponse,
						response);

				if (response.getStatusInfo() == Response.Status.ACCEPTED) {
					String resumeTaskURI = response.getLocation().toString();
					TPDTaskState resumeTaskState = TestHelper.waitForApplicationTaskComplete(resumeTaskURI,
							sessionToken);
					Assert.assertEquals("Unexpected Peer Motion task's state.", expectedTaskState,
							resumeTaskState);
					Utility.log("Expected migration task state retrieved: " + expectedTaskState);
					if (expectedTaskState == TPDTaskState.COMPLETED) {
						// Make sure the task was not completed with error response.
						Response resumeTaskResp = TestHelper.get(resumeTaskURI, sessionToken);
						Assert.assertEquals("Peer Motion task completes with error.",
								resumeTaskResp.getStatusInfo().getFamily(),
								Response.Status.Family.SUCCESSFUL);
					}
				}
			}

			// Fetch the exports of the migrated host on the destination.
			final List<TPDVlun> dstVluns = TPDDataStoreHelper.getVlunsByHost(destinationSystemWWN, sourceItemName)
					.cloneList();

			// Compare the source exports with the exports found on the destination.
			validateOIUPeerMotionResult(sessionToken, peerMotionJSON, srcVluns, dstVluns);
		} else {
			// on failure print response messages
			JSONObject result = TestHelper.parseJSONString(response);
			Utility.log(result.getString("localizedMessage"));
		}
	}

	public void createPeerMotion(SessionToken sessionToken, String fedClusterUID, JSONObject peerMotionJSON,
			Response.Status expectedResponse, TPDTaskState expectedTaskState) throws Exception {
		// Passing null skips the suspended-state check, but any migration that isn't COMPLETED is
		// still resumed.
		createPeerMotionCommon(sessionToken, fedClusterUID, peerMotionJSON, expectedResponse, expectedTaskState,
				null);
	}

	public void createPeerMotion(SessionToken sessionToken, String fedClusterUID, JSONObject peerMotionJSON,
			Response.Status expectedResponse, TPDTaskState expectedTaskState,
			TPDMigrationState expectedSuspendedMigrationState) throws Exception {
		createPeerMotionCommon(sessionToken, fedClusterUID, peerMotionJSON, expectedResponse, expectedTaskState,
				expectedSuspendedMigrationState);
	}

	/**
	 * Validate if the PeerMotion was created Properly
	 *
	 * @param sessionToken
	 * @param peerMotionJSON
	 * @throws Exception
	 */
	public void validatePeerMotionResult(SessionToken sessionToken, JSONObject peerMotionJSON) throws Exception {
		// fromJson turns the request into plain Maps and Lists so streams and contains can be used
		// on it.
		Map<String, Object> workflow = (Map) fromJson(peerMotionJSON);
		String migrationName = (String) workflow.get("migrationName");
		String srcSystemWWN = (String) workflow.get("sourceSystemWWN");
		String srcItemName = (String) workflow.get("sourceItemName");
		String srcItemType = (String) workflow.get("sourceItemType");
		// The cast to Boolean means "sourceItemCleanup" must be present and boolean, or unboxing
		// in the cleanup check fails.
		Boolean srcVolumesCleanup = (Boolean) workflow.get("sourceItemCleanup");
		List migrationVvSets = (List) workflow.get("migrationVvSets");
		TPDStorageArray src = TPDApi.getStorageArrayByUID(srcSystemWWN);
		for (int i = 0; i < migrationVvSets.size(); i++) {
			Map<String, Object> migrationVvSet = (Map<String, Object>) migrationVvSets.get(i);
			String vvSetName = (String) migrationVvSet.get("name");
			String dstSystemWWN = (String) migrationVvSet.get("destinationSystemWWN");
			List migrationVolumes = (List) migrationVvSet.get("migrationVolumes");
			List exportVVSetHostNames = (List) migrationVvSet.get("exportHostNames");
			TPDStorageArray dst = TPDApi.getStorageArrayByUID(dstSystemWWN);
			// The set is checked on the destination only when at least one of its volumes lists
			// the set's name in its own "vvSets".
			Boolean vvSetShouldExist = migrationVolumes.stream().anyMatch(migVol -> {
				return ((List) ((Map) migVol).get("vvSets")).contains(vvSetName);
			});
			if (vvSetShouldExist) {
				TPDObjectSet dstVvSet = TPDApi.getInstance().getObjectSetManager().getObjectSet(dst, vvSetName,
						TPDObjectSetType.VOLUME);
				Assert.assertNotNull("Migrated volume set " + vvSetName + " not found on destination.", dstVvSet);
				// Inverts srcDestHostNameMap to destination→source, so a destination VLUN's host
				// can be mapped back to a source name; {"hA":"hB"} becomes {"hB":"hA"}.
				// Collectors.toMap throws IllegalStateException if two entries share a value.
				Map<String, String> srcDestHostNameMap = migrationVvSet.get("srcDestHostNameMap") != null
						? ((Map<String, String>) migrationVvSet.get("srcDestHostNameMap"))
								.entrySet().stream()
								.collect(Collectors.toMap(Map.Entry::getValue, Map.Entry::getKey))
						: null;
				IList<TPDVlun> volumeSetVluns = TPDDataStoreHelper.getTemplateVlunsByObjectSet(dstVvSet);
				// The set's template VLUN count on the destination must equal the number of export
				// hosts in the request.
				Assert.assertTrue(String.format(
						"Migrated volume set %s does not have the correct number of vluns. Expected: %d, Actual: %d",
						vvSetName, volumeSetVluns.size(), exportVVSetHostNames.size()),
						volumeSetVluns.size() == exportVVSetHostNames.size());

				// With no name map, or an empty one, destination host names are compared as they
				// are.
				Assert.assertTrue(
						String.format("Migrated volume set %s does not have the correct vluns on the destination.",
								vvSetName),
						volumeSetVluns.stream()
								.allMatch(
										vlun -> exportVVSetHostNames.contains(srcDestHostNameMap != null
												&& !srcDestHostNameMap.isEmpty()
														? srcDestHostNameMap.get(vlun.getHostName())
														: vlun.getHostName())));
			}
			for (int j = 0; j < migrationVolumes.size(); j++) {
				Map migrationVolume = (Map) migrationVolumes.get(j);
				String srcVolName = (String) migrationVolume.get("name");
				String dstVolName = (String) migrationVolume.get("destinationName");
				List exportHostNames = (List) migrationVolume.get("exportHostNames");
				TPDVolume srcVolume = TPDDataStore.getInstance().getByName(TPDVolume.class, srcSystemWWN, srcVolName);
				// The source volume must be gone exactly when cleanup was requested, and still
				// present otherwise.
				Assert.assertTrue(String.format("Source volume cleanup option (%s) did not work correctly.",
						srcVolumesCleanup.toString()), (srcVolume == null) == srcVolumesCleanup);
				TPDVolume dstVolume = getVolumeFromDataStoreByName(dstSystemWWN, dstVolName);
				Assert.assertNotNull("Migrated volume " + dstVolName + " not found.", dstVolume);

				// Every set the volume listed must exist on the destination and contain the volume
				// under its destination name. An empty list passes.
				Boolean isMemberOfVvSets = ((List) migrationVolume.get("vvSets")).stream().allMatch(setName -> {
					TPDObjectSet vvSet = TPDApi.getInstance().getObjectSetManager().getObjectSet(dst,
							(String) setName, TPDObjectSetType.VOLUME);
					Assert.assertNotNull("Migrated volume set " + setName + " not found on destination.", vvSet);

					return vvSet.containsMember(dstVolName);
				});

				Assert.assertTrue(
						String.format(
								"Migrated volume %s is not a member of the expected vvsets on the destination",
								dstVolName),
						isMemberOfVvSets);

				IList<TPDVlun> volumeVluns = TPDDataStoreHelper.getTemplateVlunsByVolumes(dstSystemWWN,
						Collections.singletonList(dstVolName));
				Assert.assertTrue(String.format(
						"Migrated volume %s does not have the correct number of vluns. Expected: %d, Actual: %d",
						dstVolName, volumeVluns.size(), exportHostNames.size()),
						volumeVluns.size() == exportHostNames.size());

				Assert.assertTrue(
						String.format("Migrated volume %s does not have the correct vluns on the destination.",
								dstVolName),
						volumeVluns.stream().allMatch(vlun -> exportHostNames.contains(vlun.getHostName())));
			}
		}
	}

	/**
	 * Validate if the PeerMotion was created Properly
	 *
	 * @param sessionToken
	 * @param peerMotionJSON
	 * @param srcVluns
	 * @param existingDstVlunsMap
	 * @throws Exception
	 */
	public void validatePeerMotionResult(SessionToken sessionToken, JSONObject peerMotionJSON,
			IList<TPDVlun> srcVluns, Map<String, List<TPDVlun>> existingDstVlunsMap) throws Exception {
		// Runs the structural checks of the two-argument overload first, then checks each export's
		// LUN ID through validateExport.
		Map<String, Object> workflow = (Map<String, Object>) fromJson(peerMotionJSON);
		validatePeerMotionResult(sessionToken, peerMotionJSON);
		String srcSystemWWN = (String) workflow.get("sourceSystemWWN");
		List migrationVvSets = (List) workflow.get("migrationVvSets");
		TPDStorageArray src = TPDApi.getStorageArrayByUID(srcSystemWWN);
		for (int i = 0; i < migrationVvSets.size(); i++) {
			Map<String, Object> migrationVvSet = (Map<String, Object>) migrationVvSets.get(i);
			String vvSetName = (String) migrationVvSet.get("name");
			String dstSystemWWN = (String) migrationVvSet.get("destinationSystemWWN");
			List migrationVolumes = (List) migrationVvSet.get("migrationVolumes");
			List exportVVSetHostNames = (List) migrationVvSet.get("exportHostNames");
			// Destination VLUNs are read now, after migration. existingDstVluns is the list taken
			// before the request.
			IList<TPDVlun> dstVluns = TPDDataStoreHelper.getTemplateVluns(dstSystemWWN);
			List<TPDVlun> existingDstVluns = existingDstVlunsMap.get(dstSystemWWN);
			Boolean vvSetShouldExist = migrationVolumes.stream().anyMatch(migVol -> {
				return ((List) ((Map) migVol).get("vvSets")).contains(vvSetName);
			});
			if (vvSetShouldExist && !TPDCollectionUtil.nullOrEmpty(exportVVSetHostNames)) {
				for (Object hostName : exportVVSetHostNames) {
					String srcHostName = (String) hostName;
					if (StringUtils.isEmpty(srcHostName)) {
						continue;
					}
					// The destination host is found by matching host paths. A null result makes
					// validateExport fail on its not-null assertion.
					String dstHostName = matchTargetHostName(srcSystemWWN, srcHostName, dstSystemWWN);
					// Set exports are checked under "set:" plus the set name, with a null
					// destination volume name, so validateExport uses the same name on both sides.
					validateExport("set:" + vvSetName, null, srcHostName, dstHostName, srcVluns, dstVluns,
							existingDstVluns);
				}
			}
			for (int j = 0; j < migrationVolumes.size(); j++) {
				Map migrationVolume = (Map) migrationVolumes.get(j);
				String srcVolName = (String) migrationVolume.get("name");
				String dstVolName = (String) migrationVolume.get("destinationName");
				List exportHostNames = (List) migrationVolume.get("exportHostNames");
				if (!TPDCollectionUtil.nullOrEmpty(exportHostNames)) {
					for (Object hostName : exportHostNames) {
						String srcHostName = (String) hostName;
						if (StringUtils.isEmpty(srcHostName)) {
							continue;
						}
						String dstHostName = matchTargetHostName(srcSystemWWN, srcHostName, dstSystemWWN);
						validateExport(srcVolName, dstVolName, srcHostName, dstHostName, srcVluns, dstVluns,
								existingDstVluns);
					}
				}
			}
		}
	}

	public void validateOIUPeerMotionResult(SessionToken sessionToken, JSONObject peerMotionJSON,
			List<TPDVlun> srcVluns, List<TPDVlun> dstVluns) throws Exception {
		// Counts must match before the lists are paired entry by entry.
		Assert.assertEquals("Number of exports are not same on destination", srcVluns.size(), dstVluns.size());

		// Orders by volume name, then by LPID, so both lists line up when they hold the same
		// exports.
		Comparator<TPDVlun> vvandLpidComparator = (o1, o2) -> {
			int res = o1.getVolumeName().compareTo(o2.getVolumeName());
			if (res != 0) {
				return o1.getVolumeName().compareTo(o2.getVolumeName());
			} else {
				return o1.getLpid().compareTo(o2.getLpid());
			}
		};

		// List.sort works in place, so the caller's lists are reordered.
		srcVluns.sort(vvandLpidComparator);
		dstVluns.sort(vvandLpidComparator);

		for (int i = 0; i < srcVluns.size(); i++) {
			TPDVlun srcVlun = srcVluns.get(i);
			TPDVlun dstVlun = dstVluns.get(i);

			Assert.assertEquals("Lun id is not same on destination", srcVlun.getID(), dstVlun.getID());

			Assert.assertEquals("Volume name is not same on destination", srcVlun.getVolumeName(),
					dstVlun.getVolumeName());

			Assert.assertEquals("Host name is not same on destination", srcVlun.getHostName(),
					dstVlun.getHostName());

			Assert.assertEquals("Active status is not same on destination", srcVlun.isActive(), dstVlun.isActive());

			Assert.assertEquals("Type is not same on destination", srcVlun.getType(), dstVlun.getType());

			Assert.assertEquals("Lpid is not same on destination", srcVlun.getLpid(), dstVlun.getLpid());
		}
	}

	/**
	 * Validates our new lunID and export rules
	 *
	 * @param srcVolName
	 * @param dstVolName
	 *        , can be null, then dstVolName = srcVolName
	 * @param srcHostName
	 * @param dstHostName
	 * @param srcVluns
	 * @param dstVluns
	 * @param existingDstVluns
	 */
	void validateExport(String srcVolName, String dstVolName, String srcHostName, String dstHostName,
			Iterable<TPDVlun> srcVluns, Iterable<TPDVlun> dstVluns,
			Iterable<TPDVlun> existingDstVluns) {
		if (dstVolName == null) {
			dstVolName = srcVolName;
		}

		Assert.assertNotNull("Source host name can't be null", srcHostName);
		Assert.assertNotNull("Destination host name can't be null", dstHostName);

		TPDVlun srcVlun = getVlun(srcVolName, srcHostName, srcVluns);
		Assert.assertNotNull("Volume " + srcVolName + " is not export to host " + srcHostName + " on source",
				srcVlun);

		// An export to this host that existed before migration ends the check, since its LUN ID
		// wasn't chosen by the migration.
		TPDVlun existingDstVlun = getVlun(dstVolName, dstHostName, existingDstVluns);
		if (existingDstVlun != null) {
			// the volume was already exported to this host on the destination, can not check lunID, no harm done
			return;
		}

		// the volume was not exported to this host before, but now it has to be
		TPDVlun dstVlun = getVlun(dstVolName, dstHostName, dstVluns);
		Assert.assertNotNull(
				"Volume " + dstVolName + " is not export to host " + dstHostName + " on destination", dstVlun);

		// If the source LUN ID was already in use for this host on the destination, the new ID
		// must differ; otherwise it must carry over. For example, source LUN 5 with an existing
		// destination export at 5 must not get 5.
		boolean lunIDTaken = isLunIDTaken(dstVlun.getArrayUID(), dstVolName, dstHostName, srcVlun.getID(),
				existingDstVluns);
		if (lunIDTaken) {
			Assert.assertTrue(
					String.format("Exporting volume %s to host %s on destionation, Lun ID %d cannot same as Lun ID %d on source, the lun id has been taken before migration",
							dstVolName, dstHostName, dstVlun.getID(), srcVlun.getID()),
					srcVlun.getID() != dstVlun.getID());
		} else {
			Assert.assertTrue(
					String.format("Exporting volume %s to host %s on destionation, Lun ID %d is not same as Lun ID %d on source",
							dstVolName, dstHostName, dstVlun.getID(), srcVlun.getID()),
					srcVlun.getID() == dstVlun.getID());
		}
	}

	@Nullable
	TPDVlun getVlun(String volName, String hostName, Iterable<TPDVlun> vluns) {
		// An empty volume name, an empty host name or no VLUNs gives null.
		if (StringUtils.isEmpty(volName) ||
				StringUtils.isEmpty(hostName) ||
				TPDCollectionUtil.nullOrEmpty(vluns)) {
			return null;
		}
		for (TPDVlun vlun : vluns) {
			// Both names must match under nonNullOrEmptyEquals, and the first matching VLUN is
			// returned.
			if (TPDStringUtil.nonNullOrEmptyEquals(volName, vlun.getVolumeName()) &&
					TPDStringUtil.nonNullOrEmptyEquals(hostName, vlun.getHostName())) {
				return vlun;
			}
		}
		return null;
	}

	String matchTargetHostName(String arrayUID, String hostName, String targetArrayUID) {
		if (StringUtils.isEmpty(hostName)) {
			return null;
		}

		// Names containing "set:" anywhere are returned unchanged, because host sets are matched
		// by name rather than by path.
		if (hostName.contains("set:")) {
			return hostName;
		}

		// First the source host's paths by name, then the same paths on the target array. Either
		// lookup coming back empty gives null.
		IList<TPDHostPath> hostPaths = fmutil.getHostPathsByHostName(hostName, arrayUID);
		if (TPDCollectionUtil.nullOrEmpty(hostPaths)) {
			return null;
		}
		List<TPDHostPath> targetHostPaths = fmutil.getHostPathsByPaths(hostPaths, targetArrayUID);
		if (TPDCollectionUtil.nullOrEmpty(targetHostPaths)) {
			return null;
		}

		// The target host is accepted only when its paths are identical to the source's and the
		// domains agree under nullOrEmptyEquals. The first target path's host name is returned.
		if (fmutil.isHostPathIdentical(hostPaths, targetHostPaths)
				&& TPDStringUtil.nullOrEmptyEquals(hostPaths.getFirst().getDomain(),
						targetHostPaths.get(0).getDomain())) {
			return targetHostPaths.get(0).getHostName();
		}
		return null;
	}

	boolean isLunIDTaken(String systemWWN, String volName, String hostName, long lunID, Iterable<TPDVlun> vluns) {
		// With no VLUNs, no ID can be taken.
		if (TPDCollectionUtil.nullOrEmpty(vluns)) {
			return false;
		}

		// Starts from the single LUN ID and host; the set cases below widen both lists.
		List<Long> lunIDs = new ArrayList<>(Collections.singletonList(lunID));
		List<String> hosts = new ArrayList<>(Collections.singletonList(hostName));

		// A volume set of N members spans N consecutive IDs, so lunID+1 to lunID+N−1 are added.
		// For example, lunID 5 and 3 members give {5, 6, 7}.
		if (volName.startsWith("set:")) {
			TPDObjectSet vvSet = TPDDataStore.getInstance().getObjectSetByName(TPDObjectSetType.VOLUME, systemWWN,
					volName.replace("set:", ""));
			if (vvSet != null && vvSet.getMemberCount() != 0) {
				for (int i = 0; i < vvSet.getMemberCount() - 1; i++) {
					lunIDs.add(++lunID);
				}
			}
		}
		// A host set adds its member names, so a clash with any member host counts as taken.
		if (hostName.startsWith("set:")) {
			TPDObjectSet hostSet = TPDDataStore.getInstance().getObjectSetByName(TPDObjectSetType.HOST, systemWWN,
					hostName.replace("set:", ""));
			if (hostSet != null && !TPDCollectionUtil.nullOrEmpty(hostSet.getMembers())) {
				hosts.addAll(hostSet.getMembers());
			}
		}
		// Taken when any VLUN uses one of these IDs for one of these hosts. The volume name is not
		// compared.
		for (TPDVlun vlun : vluns) {
			if (lunIDs.contains(vlun.getID()) && hosts.contains(vlun.getHostName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Used when one request creates several migrations and the response lists one task per
	 * migration instead of a single Location header.
	 */
	public void createPeerMotionResponses(SessionToken sessionToken, String fedClusterUID, JSONObject peerMotionJSON,
			Response.Status expectedResponse, TPDTaskState expectedTaskState)
			throws Exception {

		String peerMotionURL;
		Response response;

		Utility.log("Making REST call to create migration ... ");
		peerMotionURL = getCreatePeerMotionURL(fedClusterUID);
		response = TestHelper.post(peerMotionURL, sessionToken, peerMotionJSON);
		testResponseStatus("Creating Peer Motion returns an unexpected response.", expectedResponse,
				response);

		if (response.getStatusInfo() == Response.Status.ACCEPTED) {

			// the response body lists one task per created migration
			ArrayList entObj = response.readEntity(ArrayList.class);
			// Each entry is a map whose "uri" is relative, so the base URL is prefixed before
			// polling. Every task must reach the expected state.
			for (int i = 0; i < entObj.size(); i++) {
				LinkedHashMap res = (LinkedHashMap) entObj.get(i);
				String taskURI = getBaseURL() + ((Map<?, ?>) res).get("uri").toString();
				TPDTaskState taskState = TestHelper.waitForApplicationTaskComplete(taskURI, sessionToken);
				Assert.assertEquals("Unexpected Peer Motion task's state.", expectedTaskState, taskState);
				Utility.log("Expected migration task state retrieved: " + expectedTaskState);
				if (expectedTaskState == TPDTaskState.COMPLETED) {
					// Make sure the task was not completed with error response.
					Response taskResp = TestHelper.get(taskURI, sessionToken);
					Assert.assertEquals("Peer Motion task completes with error.",
							taskResp.getStatusInfo().getFamily(), Response.Status.Family.SUCCESSFUL);
				}

			}

		}
	}

	/**
	 * Create a simple volume set JSON for peer motion.
	 * This method can be used to create migrationVvSets.
	 * 
	 * @param name
	 * @param destinationWWN
	 * @param consistencyGroup
	 * @param exportHosts
	 * @param migrationVolumes
	 * @return the volume set JSON
	 * @throws JSONException
	 */
	public JSONObject createDefaultPMVolumeSet(String name, String destinationWWN, boolean consistencyGroup,
			JSONArray exportHosts, JSONArray migrationVolumes) throws JSONException {
		// Unlike the other set builders, no "objectSetFlag" is written and the export hosts are
		// taken as given.
		JSONObject pmSet = new JSONObject();
		pmSet.put("name", name);
		pmSet.put("destinationSystemWWN", destinationWWN);
		pmSet.put("consistencyGroup", consistencyGroup);

		pmSet.put("exportHostNames", exportHosts);
		pmSet.put("migrationVolumes", migrationVolumes);
		return pmSet;
	}

	/**
	 * Same request and task checks as createPeerMotionCommon, but with no VLUN snapshots, no
	 * resume and no result validation.
	 */
	public void createPeerMotionWithoutValidation(SessionToken sessionToken, String fedClusterUID,
			JSONObject peerMotionJSON,
			Response.Status expectedResponse, TPDTaskState expectedTaskState) throws Exception {
		String peerMotionURL;
		Response response;

		// - make an HTTP Post API request to create and start the peer motion.
		// - a task should be created to actually start the peer motion
		// - once the task of starting the peer motion is completed, a TPDMigration object should be created.
		Utility.log("Making REST call to migrate RC Group... ");
		peerMotionURL = getCreatePeerMotionURL(fedClusterUID);
		response = TestHelper.post(peerMotionURL, sessionToken, peerMotionJSON);
		testResponseStatus("Creating Peer Motion returns an unexpected response.", expectedResponse,
				response);

		if (response.getStatusInfo() == Response.Status.ACCEPTED) {
			String taskURI = response.getLocation().toString();
			TPDTaskState taskState = TestHelper.waitForApplicationTaskComplete(taskURI, sessionToken);
			Assert.assertEquals("Unexpected Peer Motion task's state.", expectedTaskState, taskState);
			Utility.log("Expected migration task state retrieved: " + expectedTaskState);
			if (expectedTaskState == TPDTaskState.COMPLETED) {
				// Make sure the task was not completed with error response.
				Response taskResp = TestHelper.get(taskURI, sessionToken);
				Assert.assertEquals("Peer Motion task completes with error.",
						taskResp.getStatusInfo().getFamily(), Response.Status.Family.SUCCESSFUL);
			}

		}
	}

	public TPDMigration startPeerMotion(SessionToken sessionToken, String fedClusterUID, JSONObject peerMotionJSON,
			Response.Status expectedResponse, TPDMigrationState expectedState) throws Exception {

		final TPDFederationCluster fedCluster = (TPDFederationCluster) TPDDataStore.getInstance().get(fedClusterUID);
		String migrationName = peerMotionJSON.getString("migrationName");

		// call the peer motion API
		String peerMotionURL = getCreatePeerMotionURL(fedClusterUID);
		Response response = TestHelper.post(peerMotionURL, sessionToken, peerMotionJSON);
		testResponseStatus("Creating Peer Motion returns an unexpected response.", expectedResponse,
				response);

		// Returns null for any expected status other than ACCEPTED, after the status has already
		// been asserted.
		if (expectedResponse != Response.Status.ACCEPTED) {
			return null;
		}

		// A failed wait is only logged, so the migration lookup below still runs and its
		// assertions decide the outcome.
		try {
			String taskURI = response.getLocation().toString();
			TestHelper.waitForApplicationTaskComplete(taskURI, sessionToken);
		} catch (Exception e) {
			Utility.log("Failed to wait for peer motion task complete, error: " + e.getMessage());
		}

		// Make sure the TPDMigration object is created
		TPDMigration migration = TPDDataStore.getInstance().getByName(TPDMigration.class, fedCluster.getFedUUID(),
				migrationName);
		Assert.assertNotNull("Created Peer Motion " + migrationName + " not found.", migration);
		// The state is read right after the task wait, so the expected state must be the one the
		// migration holds at that moment.
		Assert.assertEquals("Peer Motion is running into unexpected Peer Motion state", migration.getState(),
				expectedState);
		return migration;

	}

	/**
	 * Values go through fromJson recursively, so nested objects also become HashMaps. Key order is
	 * not kept.
	 */
	private static Map<String, Object> jsonObjectToMap(JSONObject object) throws Exception {
		Map<String, Object> map = new HashMap<>();

		Iterator keys = object.keys();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			Object value = object.get(key);

			map.put(key, fromJson(value));
		}
		return map;
	}

	/**
	 * Element order is kept, and nested values are converted recursively.
	 */
	private static List jsonArrayToList(JSONArray array) throws Exception {
		List<Object> list = new ArrayList<>();

		for (int i = 0; i < array.length(); i++) {
			Object value = array.get(i);

			list.add(fromJson(value));
		}

		return list;
	}

	/**
	 * Anything that is neither a JSONObject nor a JSONArray is returned unchanged.
	 */
	public static Object fromJson(Object json) throws Exception {
		if (json instanceof JSONObject) {
			return jsonObjectToMap((JSONObject) json);
		}
		else if (json instanceof JSONArray) {
			return jsonArrayToList((JSONArray) json);
		}
		else {
			return json;
		}
	}

	public static void waitForSystemJoinFederation(String systemWWN, String fedClusterName)
			throws Exception {
		TPDFederatedSystem federatedSystem = null;
		TPDFederationCluster fedCluster = null;

		// At most 60 passes, one second apart, returning once the system is a member and the
		// cluster is NORMAL. The cluster must be in the datastore on every pass, or the test fails
		// at once.
		for (int count = 0; count < 60; count++) {
			IList<TPDFederationCluster> fedClusters = TPDDataStore.getInstance().getByName(TPDFederationCluster.class,
					fedClusterName);
			Assert.assertNotNull("Federation cluster not found.", fedClusters);
			Assert.assertFalse("Federation cluster not found", fedClusters.isEmpty());
			fedCluster = fedClusters.getFirst();

			federatedSystem = fedCluster.getFederatedSystem(systemWWN);
			if ((federatedSystem != null) && (fedCluster.getOverallState().equals(TPDOverallState.NORMAL))) {
				return;
			}

			try {
				TimeUnit.SECONDS.sleep(1);
			} catch (InterruptedException e) {
			}
		}
		// The system failed to join federation after 1 minute.
		Assert.assertNotNull("System " + systemWWN + " not found in federation.", federatedSystem);
	}

	public static void waitForFederationsNamed(String... clusters) throws Exception {
		// Waits for each name in turn, so the bounds add up across names.
		for (String cluster : clusters) {
			waitForFederationNamed(cluster);
		}
	}

	public static void waitForFederationNamed(String fedClusterName) throws Exception {
		final TPDDataStoreInterface instance = TPDDataStore.getInstance();
		// Waits until a datastore lookup by name returns a non-empty list, passing
		// TimeUnit.MINUTES and 2 to waitForSupplier as the bound.
		TestHelper.waitForSupplier("Giving the federation cluster some time to show up",
				() -> !instance.getByName(TPDFederationCluster.class, fedClusterName).isEmpty(), TimeUnit.MINUTES, 2);
	}

	/**
	 * Check if the actual status code matches the expected status code.
	 * If not, also extract the error message from API response body.
	 * 
	 * @param msg
	 * @param expectedStatus
	 * @param response
	 */
	public static void testResponseStatus(String msg, Response.StatusType expectedStatus, Response response) {
		// StatusType values are compared by reference, so a match needs the response to report the
		// same Response.Status constant.
		Response.StatusType respStatus = response.getStatusInfo();
		if (expectedStatus != respStatus) {
			// The body is parsed for localizedMessage only when the status is neither ACCEPTED nor
			// OK. For example, msg "Create federation" becomes "Create federation. Error from
			// response: <message>".
			if (respStatus != Response.Status.ACCEPTED && respStatus != Response.Status.OK) {
				// If the status code is the expected one, no need to extract the
				// error message from response.
				// Only in the case when status code is unexpected, the process
				// for error message extracting will be performed.
				if (!msg.endsWith(".")) {
					msg += ".";
				}
				try {
					JSONObject result = TestHelper.parseJSONString(response);
					msg += " Error from response: " + result.getString("localizedMessage");
				} catch (JSONException e) {
					// A body without that JSON key still fails the assertion with a note, rather
					// than escaping as a JSONException.
					msg += " Unable to retrive err msg from response: " + e.getLocalizedMessage();
				}
			}
			Assert.assertEquals(msg, expectedStatus, respStatus);
		}
	}

	/**
	 * Query the volume every 5 seconds for up to a minute until it shows up in the TPD data store.
	 * 
	 * @param systemWWN
	 * @param volName
	 * @return the volume, or null if it was not found
	 */
	public static TPDVolume getVolumeFromDataStoreByName(String systemWWN, String volName) {
		// 13 lookups: the post-decrement test passes for 12 down to 1. A five-second sleep follows
		// each miss, including the last, so a missing volume returns null after about 65 seconds.
		int retries = 12; /* use this to adjust retry count */
		do {
			TPDVolume volume = TPDDataStore.getInstance().getByName(TPDVolume.class, systemWWN, volName);
			if (volume != null) {
				return volume;
			}
			/* volume is still null */
			TestHelper.sleep(5, TimeUnit.SECONDS);
		} while (retries-- > 0);

		return null;
	}
}
