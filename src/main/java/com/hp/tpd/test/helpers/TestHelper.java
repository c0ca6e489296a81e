/*
 * Drives integration tests against a REST server that runs inside this JVM under Jetty. startJetty
 * wires the comm data stores, starts the server and waits for its port. Storage systems are then
 * added, either as in-process mimicker connectors or as real systems whose credentials are posted
 * to the trusted-credentials service, and the add methods block until the arrays finish their
 * initial cache load. Non-admin sessions are refused until that wait has succeeded at least once.
 * Tests then use the static GET/PUT/POST/DELETE wrappers, which route every URL through getTarget,
 * assert status codes and map JSON with one shared ObjectMapper. Long operations are followed by
 * polling task, credential or collection URIs until a terminal state or a timeout.
 */
package com.hp.tpd.test.helpers;

import com.google.common.base.Stopwatch;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.hash.HashCode;
import com.google.common.hash.HashFunction;
import com.google.common.hash.Hashing;
import com.hp.tpd.activity.web.v1.model.activity.AtlasTaskV1;
import com.hp.tpd.automation.intercomm.MultipleTaskResponse;
import com.hp.tpd.automation.web.v1.model.apptask.ApplicationTaskV1;
import com.hp.tpd.automation.web.v1.model.arraytask.ArrayTaskV1;
import com.hp.tpd.automation.web.v1.wrappers.apptask.ApplicationTaskWrapperV1;
import com.hp.tpd.comm.CommLayerDataStore;
import com.hp.tpd.foundation.web.v1.wrappers.PreferenceWrapperV1;
import com.hp.tpd.foundation.web.v1.wrappers.lists.ListWrapperV1;
import com.hp.tpd.mimicker.comm.TPDMimickerConnector;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.data.s570.ConfigurationEmpty;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.CredentialUtils;
import com.hp.tpd.share.JettyXmlEditor;
import com.hp.tpd.share.ServerConfig;
import com.hp.tpd.share.chrp.collections.CollectionResponse;
import com.hp.tpd.share.chrp.errors.MessageRegistryStore;
import com.hp.tpd.share.lockbox.LockBox;
import com.hp.tpd.share.lockbox.LockBoxException;
import com.hp.tpd.share.lockbox.LockBoxFactory;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.logic.module.ApiVersion;
import com.hp.tpd.share.security.SecurityConfig;
import com.hp.tpd.share.web.WebTargetHelper;
import com.hp.tpd.share.web.model.base.BaseHypermedia;
import com.hp.tpd.share.web.model.base.DeviceGet;
import com.hp.tpd.share.web.model.hypermedia.HypermediaLink;
import com.hp.tpd.share.web.wrappers.base.BaseHypermediaWrapper;
import com.hp.tpd.share.web.wrappers.base.StringValue;
import com.hp.tpd.share.web.wrappers.util.WebUtil;
import com.hp.tpd.share.web.wrappers.util.WrapperUtil;
import com.hp.util.simulator.Simulator;
import com.jayway.jsonpath.JsonPath;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.zennoro.inform.api.TPDApi;
import com.zennoro.inform.api.internal.tracker.TPDNotificationTracker;
import com.zennoro.inform.api.internal.tracker.TPDNotificationTrackerListener;
import com.zennoro.inform.comm.TPDCommDataStore;
import com.zennoro.inform.comm.TPDConnectorFactory;
import com.zennoro.inform.comm.tcl.TPDArrayIdentifiers;
import com.zennoro.inform.comm.tcl.event.TPDEventsHandler;
import com.zennoro.inform.comm.tcl.event.polljobs.AfcStateChangesJob;
import com.zennoro.inform.comm.tcl.tracker.TPDTclDataTrackerFactory;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.comm.TPDConnectionDetailState;
import com.zennoro.inform.data.comm.TPDConnectionState;
import com.zennoro.inform.data.comm.TPDTrustedCredentials;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.notification.TPDNotificationType;
import com.zennoro.inform.data.notification.TPDUpdateNotification;
import com.zennoro.inform.data.task.TPDInternalTask;
import com.zennoro.inform.data.task.TPDTaskState;
import com.zennoro.inform.data.util.TPDCollectionUtil;
import com.zennoro.inform.datastore.immutable.IList;
import com.zennoro.inform.util.TPDJobScheduler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.InterfaceAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.io.IoBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.eclipse.jetty.start.Main;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Assert;
import org.junit.Assume;

/**
 * Holds only static members and is abstract, so it is never instantiated directly; all state below
 * is shared by every test in the JVM.
 */
public abstract class TestHelper {

	private static final String LOCALHOST = "localhost";

	static {
		// Registers Bouncy Castle as a JCE provider, then points log4j2 at its test configuration
		// before any logger exists, then routes System.err and System.out through log4j loggers
		// named STDERR and STDOUT at INFO. Everything printed later, including layout() output and
		// CLI echo, ends up in the log rather than on the console.
		Security.addProvider(new BouncyCastleProvider());
		// note: must be set before any Logger gets initialized
		System.setProperty("log4j.configurationFile", "junit_log4j2.properties");

		// redirect StdErr and StdOut to log4j2
		System.setErr(IoBuilder.forLogger(LogManager.getLogger("STDERR")).setLevel(Level.INFO)
				.buildPrintStream());
		System.setOut(IoBuilder.forLogger(LogManager.getLogger("STDOUT")).setLevel(Level.INFO)
				.buildPrintStream());
	}

	/**
	 * Real arrays get 10 * 60 * 1000 = 600000 ms; mimickers get 30 * 1000 = 30000 ms. Every method
	 * that adds a mimicker overwrites SUBSCRIPTION_WAIT_TIMEOUT_MS with the shorter value, and
	 * nothing here sets it back.
	 */
	static int REAL_ARRAY_SUBSCRIPTION_WAIT_TIMEOUT_MS = 10 * 60 * 1000;
	static int MIMICKER_SUBSCRIPTION_WAIT_TIMEOUT_MS = 30 * 1000;
	public static int SUBSCRIPTION_WAIT_TIMEOUT_MS = REAL_ARRAY_SUBSCRIPTION_WAIT_TIMEOUT_MS;
	/**
	 * Default wait for array cache loads: 20 * 60 * 1000 = 1200000 ms, used by the waitForArrays
	 * family and waitForOneArray.
	 */
	public static final long CACHETIMEOUT = 20 * 60 * 1000;
	/**
	 * Built-in logins. The admin pair is used with adminLogin=true by createAdminSession, the
	 * normal pair by createUserSession and addConfigurations, and the browse pair by getTest,
	 * which expects it to be refused.
	 */
	public static final String ADMIN_USER = "admin";
	public static final String ADMIN_PASS = "BuyMore3PAR!";
	public static final String NORMAL_USER = "3paradm";
	public static final String NORMAL_PASS = "3pardata";
	public static final String BROWSE_USER = "3parbrowse";
	public static final String BROWSE_PASS = "3pardata";
	/**
	 * PORT comes from -DPORT (default 8443) and HOST_NAME from -DREMOTE_HOST (default localhost);
	 * HOST_AND_PORT and BASE_URL are derived from them once at class load and recomputed only by
	 * changeHost and changePort.
	 */
	public static int PORT = Integer.parseInt(System.getProperty("PORT", "8443"));
	public static String SCHEME = "https:";
	public static String HOST_NAME = System.getProperty("REMOTE_HOST", LOCALHOST);
	public static String HOST_AND_PORT = "//" + HOST_NAME + ":" + PORT;
	public static String BASE_URL = SCHEME + HOST_AND_PORT;
	public static final String SYSTEM_BASE_REST_PATH = "/system/REST";
	public static final String PROVISIONING_BASE_REST_PATH = "/provisioning/REST";
	/**
	 * String forms of the EXCEPTION and COMPLETED task states as wrapper objects report them; they
	 * are the map keys used by the task-grouping methods.
	 */
	private static final String TASK_EXCEPTION =
			WrapperUtil.getTaskState(TPDTaskState.EXCEPTION);
	private static final String TASK_COMPLETED =
			WrapperUtil.getTaskState(TPDTaskState.COMPLETED);
	/**
	 * Maps the system address given to registerTrustedCredentials to the Location URI of its
	 * credential resource; connectDisconnectSystem refuses addresses missing from this map.
	 */
	private static Map<String, String> mimickerTrustedCredUID = new HashMap<>();
	/**
	 * Exit status of the most recent CLI exec channel; each command overwrites it, so after a
	 * multi-command call it holds the last command's status.
	 */
	public static int exitStatus = 0;
	/**
	 * Gate checked by createSessionToken for non-admin logins. Set by a successful waitForArrays
	 * or waitForOneArray and by changeHost; never reset.
	 */
	private static boolean waitedForAtLeastOneArray = false;
	private static Logger logger = Logger.getLogger(TestHelper.class);
	/**
	 * One Timer thread runs every watch() task; each session token owns one queue of snapshots,
	 * shared by every watch started with that token and drained by waitForChanges.
	 */
	static Timer subscriptionSimulator = new Timer();
	static Map<SessionToken, LinkedBlockingQueue<JSONObject>> subscriptionQueues = new HashMap<>();

	/**
	 * Per-thread port and simulator address, created lazily by ts().
	 */
	static ThreadLocal<TestSession> currentTestSession = new ThreadLocal<>();
	static ObjectMapper mapper = WebUtil.initResolverObjectMapper();

	// default timeout in minutes
	public static int DEFAULT_TIMEOUT_MINUTES = 1;

	/**
	 * Besides switching the host, this marks the array wait as done, so non-admin sessions can be
	 * created against a remote server without adding systems first. PORT is kept.
	 */
	public static void changeHost(String hostName) {
		HOST_NAME = hostName;
		waitedForAtLeastOneArray = true;
		HOST_AND_PORT = "//" + HOST_NAME + ":" + PORT;
		BASE_URL = SCHEME + HOST_AND_PORT;
	}

	/**
	 * Updates PORT and BASE_URL only. fixUrl takes the port from the thread's TestSession, which
	 * copied PORT when first created, so a thread that already has one keeps sending requests to
	 * the old port.
	 */
	public static void changePort(int port) {
		PORT = port;
		HOST_AND_PORT = "//" + HOST_NAME + ":" + PORT;
		BASE_URL = SCHEME + HOST_AND_PORT;
	}

	/**
	 * Runs every command in one SSH session; on a RuntimeException execute waits one second and
	 * tries the whole batch once more.
	 */
	public static CLIResult CLI(Systems system, String... command) {
		return execute(system, command);
	}

	static {
		// Static initialisers run in textual order, so this runs after the field initialisers
		// above, including the creation of logger.
		System.setProperty("org.apache.commons.logging.Log",
				"org.apache.commons.logging.impl.SimpleLog");
	}

	/**
	 * Returns the raw response with no status check. Like every request here, it goes through
	 * getTarget, which rewrites the URL onto HOST_NAME and this thread's port.
	 */
	public static Response get(String url, SessionToken sessionToken) throws Exception {
		return getTarget(url).request().header("Authorization", sessionToken).get();
	}

	/**
	 * Asserts the expected status first, then returns null for anything but exactly 200, so a test
	 * expecting 404 gets null rather than an exception. On 200 the body's "object" member is
	 * either returned as JSON text (String.class) or mapped to clazz.
	 */
	public static <T> T getWrapperFromObjectViewRepresentation(String url,
			SessionToken sessionToken, Response.StatusType expectedStatus, Class<T> clazz)
			throws IOException, JSONException {
		Response response =
				getTarget(url).request().header("Authorization", sessionToken)
						.accept(new String[]{MediaType.APPLICATION_JSON + ";charset=UTF-8"})
						.get();
		Assert.assertEquals("GET@" + url + " did not return expected code ", expectedStatus,
				response.getStatusInfo());
		if (response.getStatusInfo() != Response.Status.OK) {
			return null;
		}
		JSONObject jsonObj = new JSONObject(response.readEntity(String.class));
		JSONObject objViewObj = ((JSONObject) jsonObj.get("object"));
		if (clazz == String.class) {
			return (T) objViewObj.toString();
		}
		return mapper.readValue(objViewObj.toString(), clazz);
	}

	/**
	 * Unlike the method above, it reads the body whatever the status, so the body must be a JSON
	 * object with an "object" member or a JSONException is thrown.
	 */
	public static JSONObject getObjectViewRepresentation(String url, SessionToken sessionToken,
			Response.StatusType expectedStatus) throws IOException, JSONException {
		Response response =
				getTarget(url).request().header("Authorization", sessionToken)
						.accept(new String[]{MediaType.APPLICATION_JSON + ";charset=UTF-8"})
						.get();
		Assert.assertEquals("GET@" + url + " did not return expected code ", expectedStatus,
				response.getStatusInfo());

		JSONObject jsonObj = new JSONObject(response.readEntity(String.class));
		return (JSONObject) jsonObj.get("object");
	}


	/**
	 * Maps the whole response body, with no unwrapping of "object" or "members".
	 */
	public static <T> T getWrapperFromObjectRepresentation(String url, SessionToken sessionToken,
			Response.StatusType expectedStatus, Class<T> clazz) throws IOException, JSONException {
		Response response =
				getTarget(url).request().header("Authorization", sessionToken)
						.accept(new String[]{MediaType.APPLICATION_JSON + ";charset=UTF-8"})
						.get();
		Assert.assertEquals("GET@" + url + " did not return expected code ", expectedStatus,
				response.getStatusInfo());

		JSONObject jsonObj = new JSONObject(response.readEntity(String.class));

		if (clazz == String.class) {
			return (T) jsonObj.toString();
		}
		return mapper.readValue(jsonObj.toString(), clazz);
	}

	/**
	 * A JSONObject argument resolves to this overload rather than the Object one, so it is sent as
	 * its own toString text instead of being run through the Jackson mapper.
	 */
	public static Response post(String url, SessionToken sessionToken, JSONObject body)
			throws Exception {
		return post(url, sessionToken, body.toString());
	}

	/**
	 * Any other bean is serialised by the shared mapper; a String argument resolves to the String
	 * overload and is sent unchanged.
	 */
	public static Response post(String url, SessionToken sessionToken, Object body)
			throws Exception {
		return post(url, sessionToken, toJson(body));
	}

	/**
	 * Requires 200. If the body is a collection, exactly one member is accepted and unwrapped,
	 * otherwise null is returned; a nested "object" is then unwrapped as well. Example:
	 * {"members":[{"object":{"name":"v1"}}]} is mapped from {"name":"v1"}, while two members
	 * return null.
	 */
	public static <T> T getWrapper(String url, SessionToken sessionToken, Class<T> clazz)
			throws IOException, JSONException {

		Response response =
				getTarget(url).request().header("Authorization", sessionToken)
						.accept(new String[]{MediaType.APPLICATION_JSON + ";charset=UTF-8"})
						.get();
		Assert.assertEquals("GET@" + url + " did not return expected code ", Response.Status.OK,
				response.getStatusInfo());

		JSONObject jsonObj = new JSONObject(response.readEntity(String.class));

		if (jsonObj.has("members")) {
			JSONArray jsonArray = (JSONArray) jsonObj.get("members");
			if (jsonArray.length() != 1) {
				return null;
			}
			jsonObj = (JSONObject) jsonArray.get(0);
		}
		if (jsonObj.has("object")) {
			jsonObj = (JSONObject) jsonObj.get("object");
		}
		if (clazz == String.class) {
			return (T) jsonObj.toString();
		}
		return mapper.readValue(jsonObj.toString(), clazz);
	}

	/**
	 * Sends the body as JSON text and accepts UTF-8 JSON; the status is left to the caller.
	 */
	public static Response post(String url, SessionToken sessionToken, String body)
			throws Exception {

		return getTarget(url).request().header("Authorization", sessionToken)
				.accept(new String[]{MediaType.APPLICATION_JSON + ";charset=UTF-8"})
				.post(Entity.json(body));
	}

	/**
	 * The body is read while the assertion message is built, even when the status matches, so the
	 * entity of the returned Response has already been consumed.
	 */
	public static Response put(String url, SessionToken sessionToken, Object body,
			Response.StatusType expectedStatus) throws Exception {
		Response put;

		put = put(url, sessionToken, toJson(body));
		Assert.assertEquals("PUT@" + url + " did not return expected status. "
				+ "Content body was " + put.readEntity(String.class), expectedStatus,
				put.getStatusInfo());

		return put;
	}

	public static Response put(String url, SessionToken sessionToken, String body)
			throws Exception {
		return getTarget(url).request().header("Authorization", sessionToken)
				.accept(new String[]{MediaType.APPLICATION_JSON + ";charset=UTF-8"})
				.put(Entity.json(body));
	}

	public static Response put(String url, SessionToken sessionToken, Object body)
			throws Exception {
		return put(url, sessionToken, toJson(body));
	}

	public static Response put(String url, SessionToken sessionToken, JSONObject body)
			throws Exception {
		return put(url, sessionToken, body.toString());
	}

	/**
	 * Sends no Authorization header.
	 */
	public static Response delete(String url) throws Exception {
		return getTarget(url).request().delete();
	}

	/**
	 * Asserts the status before parsing. Any 2xx body is parsed into a JSONObject, and any other
	 * status yields null.
	 */
	public static JSONObject get(String url, SessionToken sessionToken,
			Response.StatusType expectedStatus) {
		Response authorization = getTarget(url)
				.request().header("Authorization", sessionToken)
				.get();
		Assert.assertEquals("GET@" + url + " did not return expected code ", expectedStatus,
				authorization.getStatusInfo());

		if (authorization.getStatusInfo().getFamily() == Response.Status.Family.SUCCESSFUL) {
			return parseJSONString(authorization);
		}
		return null;
	}

	public static <T> T get(String url, SessionToken sessionToken,
			Response.StatusType expectedStatus, Class<T> clazz)
			throws IOException, JSONException {
		Response authorization = getTarget(url)
				.request().header("Authorization", sessionToken)
				.get();
		Assert.assertEquals("GET@" + url + " did not return expected code ", expectedStatus,
				authorization.getStatusInfo());

		// if it was a Jsonarray they want we've got to do some special work here...
		if (clazz.equals(JSONArray.class)) {
			// org.json types are not Jackson beans, so a JSONArray is built straight from the body
			// text.
			return (T) new JSONArray(authorization.readEntity(String.class));
		}

		String s = authorization.readEntity(String.class);

		if (clazz == String.class) {
			return (T) s;
		}
		return mapper.readValue(s, clazz);
	}

	/**
	 * A 204 carries no body, so an empty JSONObject stands in for it; any other status is parsed,
	 * so an expected error status must still come with a JSON body.
	 */
	public static JSONObject put(String url, SessionToken sessionToken,
			Response.StatusType expectedStatus,
			JSONObject body) {
		Response authorization =
				getTarget(url)
						.request().header("Authorization", sessionToken)
						.accept(new String[]{MediaType.APPLICATION_JSON + ";charset=UTF-8"})
						.put(Entity.json(body.toString()));
		Assert.assertEquals("PUT@" + url + " did not return expected code ", expectedStatus,
				authorization.getStatusInfo());

		return authorization.getStatusInfo() == Response.Status.NO_CONTENT
				? new JSONObject()
				: parseJSONString(authorization);
	}

	/**
	 * Same as the PUT above but with caller-chosen Accept types and the raw response returned.
	 */
	public static Response put(String url, SessionToken sessionToken,
			Response.StatusType expectedStatus,
			JSONObject body, String[] acceptTypes) {
		Response response =
				getTarget(url)
						.request().header("Authorization", sessionToken)
						.accept(acceptTypes)
						.put(Entity.json(body.toString()));
		Assert.assertEquals("PUT@" + url + " did not return expected code ", expectedStatus,
				response.getStatusInfo());

		return response;
	}

	/**
	 * Returns the Location header. For a 2xx other than an expected 204 the header must be
	 * present; e.g. expecting 201 and getting 201 without Location fails the test.
	 */
	public static String post(String url, SessionToken sessionToken,
			Response.StatusType expectedStatus,
			JSONObject body) {
		Response authorization =
				getTarget(url)
						.request().header("Authorization", sessionToken)
						.accept(new String[]{MediaType.APPLICATION_JSON + ";charset=UTF-8"})
						.post(Entity.json(body.toString()));
		Assert.assertEquals("POST@" + url + " did not return expected code ", expectedStatus,
				authorization.getStatusInfo());

		String location = authorization.getHeaderString("Location");
		if (authorization.getStatusInfo().getFamily() == Response.Status.Family.SUCCESSFUL &&
				expectedStatus != Response.Status.NO_CONTENT) {
			Assert.assertNotNull("Any successful POST call must return a location header",
					location);
		}
		return location;
	}

	/**
	 * Compares only status families, so any 2xx satisfies SUCCESSFUL, and any 2xx here must carry
	 * a Location header.
	 */
	public static String post(String url, SessionToken sessionToken,
			Response.Status.Family expectedStatus,
			JSONObject body) {
		Response authorization =
				getTarget(url)
						.request().header("Authorization", sessionToken)
						.accept(new String[]{MediaType.APPLICATION_JSON + ";charset=UTF-8"})
						.post(Entity.json(body.toString()));
		Assert.assertEquals("POST@" + url + " did not return expected code ", expectedStatus,
				authorization.getStatusInfo().getFamily());

		String location = authorization.getHeaderString("Location");
		if (authorization.getStatusInfo().getFamily() == Response.Status.Family.SUCCESSFUL) {
			Assert.assertNotNull("Any successful POST call must return a location header",
					location);
		}
		return location;
	}


	/**
	 * Returns null both for 204 and for non-2xx statuses; other 2xx bodies are parsed.
	 */
	public static JSONObject delete(String url, SessionToken sessionToken,
			Response.StatusType expectedStatus) {
		Response authorization =
				getTarget(url)
						.request().header("Authorization", sessionToken)
						.accept(new String[]{MediaType.APPLICATION_JSON + ";charset=UTF-8"})
						.delete();
		Assert.assertEquals("DELETE@" + url + " did not return expected code ", expectedStatus,
				authorization.getStatusInfo());
		if (authorization.getStatusInfo().equals(Response.Status.NO_CONTENT)) {
			return null;
		}
		if (authorization.getStatusInfo().getFamily().equals(Response.Status.Family.SUCCESSFUL)) {
			return parseJSONString(authorization);
		} else {
			return null;
		}
	}

	public static Response delete(String url, SessionToken sessionToken) throws Exception {
		return getTarget(url).request().header("Authorization", sessionToken).delete();
	}

	/**
	 * Deletes the whole trusted-credentials collection as admin and requires 204.
	 */
	public static void removeAllSystems() throws Exception {
		SessionToken adminToken = createAdminSession();
		Response delete = delete(BASE_URL + "/foundation/REST/trustedservice/credentials",
				adminToken);
		Assert.assertEquals("Deletion of credentials succeeded", 204, delete.getStatus());

	}

	/**
	 * adminLogin=true skips the array-wait check in createSessionToken, so this works right after
	 * startJetty.
	 */
	public static SessionToken createAdminSession() throws Exception {
		return createSessionToken(ADMIN_USER, ADMIN_PASS, true);
	}

	public static SessionToken createUserSession() throws Exception {
		return createSessionToken(NORMAL_USER, NORMAL_PASS);
	}

	/**
	 * Logs in as the normal user, then puts the mimickers' array UIDs into the session context as
	 * its selected systems.
	 */
	public static SessionToken createUserSession(Mimickers... mimickers) throws Exception {
		SessionToken sessionToken = createUserSession();
		setSelectedSystems(sessionToken, mimickers);
		return sessionToken;
	}

	public static SessionToken createSessionToken(String userName, String password)
			throws Exception {
		return createSessionToken(userName, password, false);
	}

	public static SessionToken createSessionToken(String userName, String password,
			boolean adminLogin) throws Exception {
		return createSessionToken(userName, password, adminLogin, true);
	}

	public static SessionToken createSessionToken(String userName, String password,
			boolean adminLogin, boolean requireWaitForArray)
			throws Exception {

		// Non-admin logins are allowed only after waitForArrays, waitForOneArray or changeHost has
		// set waitedForAtLeastOneArray; passing requireWaitForArray=false skips the check.
		if (requireWaitForArray) {
			if (!adminLogin) {
				if (!waitedForAtLeastOneArray) {
					throw new IllegalStateException("When logging into an array -- you must make "
							+ "sure you've added it and connection is complete!! please call waitForArray!");
				}
			}
		}

		// Builds {"username":...,"password":...,"adminLogin":...} with Jackson's streaming
		// generator; the bare block only groups the fields.
		JsonFactory factory = new JsonFactory();
		StringWriter sw = new StringWriter();
		JsonGenerator jg = factory.createJsonGenerator(sw);
		jg.writeStartObject();
		{
			jg.writeStringField("username", userName);
			jg.writeStringField("password", password);
			jg.writeBooleanField("adminLogin", adminLogin);
		}
		jg.writeEndObject();
		jg.close();

		// Uses the private post without an Authorization header, since no session exists yet, and
		// anything but 201 aborts.
		Response post = post(BASE_URL + "/foundation/REST/sessionservice/sessions",
				sw.toString());
		if (post.getStatus() != 201) {
			throw new Exception(
					"Failed to create session token -- got this status code: " + post.getStatus());
		}

		// The token is read from object.Authorization in the creation response.
		String sessionToken = readSessionToken(post);
		Assert.assertNotNull(sessionToken);
		return new SessionToken(sessionToken);
	}

	/**
	 * The token's string form becomes the last path segment; the DELETE carries no Authorization
	 * header and must return 204.
	 */
	public static void deleteSessionToken(SessionToken session) throws Exception {

		Response delete =
				delete(BASE_URL + "/foundation/REST/sessionservice/sessions/" + session);
		if (delete.getStatus() != 204) {
			throw new Exception(
					"Failed to delete session token -- got this status code: " + delete
							.getStatus());
		}
	}

	/**
	 * Expects a body shaped {"object":{"Authorization":"..."}} and consumes the entity.
	 */
	public static String readSessionToken(Response response) throws Exception {
		JSONObject sessionResponse = parseJSONString(response);
		return sessionResponse.getJSONObject("object").getString("Authorization");
	}

	/**
	 * Untyped Jackson mapping yields LinkedHashMap for JSON objects and ArrayList for arrays,
	 * which is what the casts in getUserPreferenceFromMetadata and getLink rely on.
	 */
	public static HashMap<String, Object> extractObjectMap(Response response) throws Exception {
		String json = response.readEntity(String.class);
		return mapper.readValue(json, HashMap.class);
	}

	/**
	 * Fails the test if metadata or metadata.userPreferences is absent; otherwise returns the
	 * value of the first preference whose name matches, or null when none does.
	 */
	public static String getUserPreferenceFromMetadata(HashMap<String, Object> objectMap,
			String prefernceName) {
		Assert.assertNotNull("expected objectMap to contain a metadata object",
				objectMap.get("metadata"));
		HashMap<String, Object> metaData = (HashMap<String, Object>) objectMap.get("metadata");
		Assert.assertNotNull("expected metadata object to contain a userPreferences array",
				metaData.get("userPreferences"));
		ArrayList<LinkedHashMap<String, Object>> userPreferences =
				(ArrayList<LinkedHashMap<String, Object>>) metaData.get("userPreferences");
		String preferenceValue = null;
		for (LinkedHashMap<String, Object> preference : userPreferences) {
			if (preference.get("name").equals(prefernceName)) {
				preferenceValue = (String) preference.get("value");
				break;
			}
		}
		return preferenceValue;
	}

	/**
	 * Returns the href of the first map whose rel and method both equal the arguments exactly
	 * (case-sensitive); fails the test when there is none.
	 */
	public static String getLink(ArrayList<LinkedHashMap<String, Object>> selectedNodeLinks,
			String rel, String method) {
		String linkObj = null;
		boolean foundLink = false;
		for (LinkedHashMap<String, Object> link : selectedNodeLinks) {
			String relFound = (String) link.get("rel");
			String methodFound = (String) link.get("method");
			if (relFound != null && relFound.equals(rel)) {
				if (methodFound != null && methodFound.equals(method)) {
					foundLink = true;
					linkObj = (String) link.get("href");
					break;
				}
			}
		}
		Assert.assertTrue("Link: " + rel + "was missing from the collection of links", foundLink);
		return linkObj;
	}



	/**
	 * Both values come from metadata.userPreferences. Example: unit "GiB" and decimals "2" give
	 * Pair("GiB", 2). A null decimal preference name, or a missing decimal preference, gives a
	 * null right side, and a non-numeric value throws NumberFormatException.
	 */
	public static Pair<String, Integer> getCapacityUnitInfoFromMetadata(
			HashMap<String, Object> objectMap, String capUnitPrefernceName,
			String decimalPreferenceName) {
		String capacityUnit = getUserPreferenceFromMetadata(objectMap, capUnitPrefernceName);
		String decimals =
				decimalPreferenceName != null
						? getUserPreferenceFromMetadata(objectMap, decimalPreferenceName)
						: null;
		return Pair.of(capacityUnit,
				decimals != null ? Integer.valueOf(decimals) : null);
	}

	public static int startJettyTest() throws Exception {
		return startJettyWithMimicker();
	}

	/**
	 * Adds mimickers or test systems depending on -DdisableMimicker and -DtestSystems.
	 * With mimickers enabled, the given mimickers are added (a single simulator mimicker if none
	 * are given). Otherwise the systems listed in -DtestSystems are added. The test is skipped
	 * if mimickers are disabled and no test systems are set.
	 */
	public static void addMimickersOrSystemsFromProps(Mimickers... mimickers) throws Exception {

		// Assume makes JUnit skip the test rather than fail it when mimickers are disabled and
		// -DtestSystems is unset.
		String testSystems = System.getProperty("testSystems");
		Assume.assumeTrue(
				"This test will be skipped unless isMimickerEnabled() OR -DtestSystems is set.",
				isMimickerEnabled() || testSystems != null);

		if (isMimickerEnabled()) {

			// -DTestSystems should never be used as value when using Mimickers!
			Assert.assertTrue(
					"FAIL: Unit tests should not use -DtestSystems=... without -DdisableMimicker=true",
					testSystems == null);

			// With mimickers on and none named, the simulator mimicker is added on its own.
			if (mimickers.length == 0) {
				// this unit test is not for a specific mimicker,
				// so stick a simulator in the mix
				mimickers = new Mimickers[]{Mimickers.SIMULATOR};
			}

			addTheseMimickers(mimickers);
		} else {
			List<Systems> systemList = new ArrayList<>();
			// Names must match Systems constants exactly, case included; unknown ones are logged
			// and dropped.
			String[] names = testSystems.split(",");
			for (String name : names) {
				try {
					Systems sys = Systems.valueOf(name);
					systemList.add(sys);
				} catch (IllegalArgumentException e) {
					logger.error(
							"Error attempting to add the unknown test system " + name +
									". Ignoring...");
				}
			}

			// The simulator must be checked out first, because addTheseSystems reads its address
			// from the thread's TestSession.
			if (systemList.contains(Systems.SIMULATOR)) {
				startSimulator();
			}
			logger.info("Loading test systems: " + systemList.toString());
			addTheseSystems(systemList.toArray(new Systems[0]));
		}
	}


	/**
	 * Starts jetty, checks out a simulator and registers it.
	 */
	public static int startJettyAndSimulator() throws Exception {
		// Order matters: startSimulator stores the simulator address that addTheseSystems then
		// registers credentials for.
		int jettyServer = startJetty();
		startSimulator();
		addTheseSystems(Systems.SIMULATOR);
		return jettyServer;
	}

	public static Simulator startSimulator() throws Exception {

		// Checks a simulator out of a pool and records how to reach it in this thread's
		// TestSession, which also registers that address with TPDConnectorFactory.
		Simulator sim = Simulator.checkout(
				"Simulator Pool",
				"https://vcenter.example/sdk",
				"sim-user",
				"<vcenter-password>");

		// are we running on simulator pool that is on the 10 network
		if (!onCASL()) {
			// With no local interface address starting with "10.", traffic is forwarded through
			// this host and the simulator is addressed as HOST_NAME; otherwise its own IP is used
			// directly.
			sim.forwardLocalToSimulator();
			ts().setSimulatorAddress(HOST_NAME);

		} else {
			// else -- lets just hit the newly created simulator directly
			ts().setSimulatorAddress(sim.ip);
		}

		// At JVM exit the simulator is removed from the connector factory before being checked in;
		// check-in failures are only logged.
		Runtime.getRuntime().addShutdownHook(new Thread() {
			@Override
			public void run() {
				if (sim != null) {
					try {
						//first remove from TPDConnectorFactory
						//then check the simulator back in
						TPDConnectorFactory.removeSimulator(sim.ip);
						sim.checkin();
					} catch (Exception e) {
						logger.warn(
								"Failure to check-in the simulator.  If this happens a lot -- we might run out!");
					}

				}
			}
		});
		return sim;

	}

	/**
	 * Starts jetty and adds the simulator mimicker.
	 */
	public static int startJettyWithMimicker() throws Exception {
		int jettyServer = startJetty();
		addTheseMimickers(Mimickers.SIMULATOR);
		return jettyServer;
	}



	public static int startJetty() throws Exception {

		// The tracker factory and array identifiers must share this data store before the server
		// starts.
		TPDCommDataStore commDataStore = new CommLayerDataStore();
		TPDTclDataTrackerFactory.getInstance().setDataStore(commDataStore);
		TPDArrayIdentifiers.INSTANCE.setDataStore(commDataStore);


		// Throws if anything already listens on HOST_NAME:PORT, so each run gets a fresh server.
		makeSureServerIsNotAlreadyRunning();

		// let the server know we are running from under TestHelper
		System.setProperty("run.under.testhelper", "true");

		// disable ElasticSearch unless the system property is already set
		if (System.getProperty("start.elasticsearch.enabled") == null) {
			System.setProperty("start.elasticsearch.enabled", "false");
		}

		// jetty.base and jetty.home must be set before Main.main reads them; setting
		// start.elasticsearch.enabled to "false" also makes later credential registrations send
		// save=false.
		setJettyHome();

		File f = new File(".");
		if (!f.getAbsolutePath().toLowerCase().contains("enterprise")) {
		}

		// Deleting both lockboxes clears stored credentials from earlier runs; a failed delete is
		// only logged.
		if (!LockBoxFactory.getInstance("lockbox").deleteLockBox()) {
			logger.error("Failed to delete the lockbox");
		}
		if (!LockBoxFactory.getInstance("oiulockbox").deleteLockBox()) {
			logger.error("Failed to delete the oiulockbox");
		}

		int portNumber = PORT;
		// Writes PORT into the SSL connector's port property in the Jetty XML, found by this
		// XPath, so the server listens where requests will be sent.
		JettyXmlEditor.setPropertyValue(ServerConfig.getJettySslXmlPath(),
				"/Configure[@id='Server']/Call[@name='addConnector']/Arg/New[@id='sslConnector']/Set[@name='port']/Property",
				Integer.toString(portNumber));

		// Starts Jetty inside this JVM, then records the port for fixUrl and waits up to 10 s for
		// it to accept connections.
		Main.main(new String[]{});
		ts().setPortNumber(portNumber);
		makeSureServerIsRunning(portNumber);
		return portNumber;

	}



	public static void setJettyHome() throws IOException {
		// Sets jetty.base to <base>/ssmcbase and jetty.home to <base>/jetty under the directory
		// found by getJettyBasePath.
		File basePath = getJettyBasePath();
		System.setProperty("jetty.base", basePath.getAbsolutePath() + "/ssmcbase");
		System.setProperty("jetty.home", basePath.getAbsolutePath() + "/jetty");
	}



	/**
	 * Polls url every 500 ms on the shared timer thread, starting at once, until the returned task
	 * is cancelled, and queues a snapshot only when the MD5 of its JSON text differs from the
	 * previous poll. There is no earlier hash for the first poll to match, so the first snapshot is
	 * always queued.
	 */
	public static TimerTask watch(final String url, final String context, SessionToken sessionToken)
			throws JSONException {
		// The queue belongs to the session, not to this watch, so every watch on the same token
		// feeds the same waitForChanges.
		final LinkedBlockingQueue<JSONObject> queue =
				subscriptionQueues.computeIfAbsent(sessionToken,
						st -> new LinkedBlockingQueue<>());
		final HashFunction hashFunction = Hashing.md5();
		TimerTask tt = new TimerTask() {
			// Kept per task; the empty start value never equals an MD5 hex digest, so the first
			// poll is always queued.
			String prevHash =
					"";

			@Override
			public void run() {

				// Runs on the Timer thread. If the GET is not 200 the AssertionError escapes
				// run(), which ends the shared Timer thread, and later schedule calls throw
				// IllegalStateException.
				JSONObject jsonObject = TestHelper.get(url, sessionToken,
						Response.Status.OK);
				HashCode hashCode = hashFunction
						.hashString(jsonObject.toString(),
								Charset.defaultCharset());
				String s = hashCode.toString();
				if (!s.equals(prevHash)) {
					queue.add(jsonObject);
				}
				prevHash = s;

			}
		};

		// Runs at once and then every 500 ms as a fixed-delay schedule, until the returned task is
		// cancelled.
		subscriptionSimulator.schedule(tt, 0, 500);
		return tt;
	}

	/**
	 * Same polling and MD5 change detection as the four-argument watch, on the same per-session
	 * queue.
	 */
	public static TimerTask watch(final String url, SessionToken sessionToken)
			throws JSONException {
		final LinkedBlockingQueue<JSONObject> queue =
				subscriptionQueues.computeIfAbsent(sessionToken,
						st -> new LinkedBlockingQueue<>());
		final HashFunction hashFunction = Hashing.md5();
		TimerTask tt = new TimerTask() {
			String prevHash =
					"";

			@Override
			public void run() {

				JSONObject jsonObject = get(url, sessionToken, Response.Status.OK);
				HashCode hashCode = hashFunction
						.hashString(jsonObject.toString(),
								Charset.defaultCharset());
				String s = hashCode.toString();
				if (!s.equals(prevHash)) {
					queue.add(jsonObject);
				}
				prevHash = s;

			}
		};

		subscriptionSimulator.schedule(tt, 0, 500);
		return tt;
	}

	public static JSONArray waitForChanges(SessionToken sessionToken) throws Exception {
		return waitForChanges(sessionToken, false);
	}

	/**
	 * Blocks with no timeout until at least one snapshot has been queued for the session, then
	 * drains the rest, returning them in arrival order as one JSONArray.
	 */
	public static JSONArray waitForChanges(SessionToken sessionToken, boolean assetOnFailure)
			throws Exception {

		LinkedBlockingQueue<JSONObject> jsonObjects =
				subscriptionQueues.computeIfAbsent(sessionToken,
						st -> new LinkedBlockingQueue<>());

		ArrayList<JSONObject> rtn = new ArrayList<>();
		JSONObject take;

		// block until at least one update arrives
		take = jsonObjects.take();
		rtn.add(take);

		// then take whatever else is queued
		jsonObjects.drainTo(rtn);

		return new JSONArray(rtn);
	}


	/**
	 * POSTs createProps and returns the created object along one of four paths: 201 maps the body;
	 * 202 to an array-task URL waits for that task; 202 to an application-task URL waits for
	 * completion and then finds the new object by name; any other 202 waits for the task and
	 * follows the URL in its result.
	 */
	public static <T> T createAndReturnObject(SessionToken session, Class<T> clazz,
			String createUrl,
			Object createProps, String queryFilter) throws Exception {

		Response response = null;
		// createProps is typed Object, so its runtime type picks the overload: Strings go as-is,
		// JSONObjects as their toString text, and anything else through the mapper.
		if (createProps instanceof String) {
			response = post(createUrl, session, (String) createProps);
		} else if (createProps instanceof JSONObject) {
			response = post(createUrl, session, createProps.toString());
		} else {
			response = post(createUrl, session, createProps);
		}

		DeviceGet obj = null;

		// Only 202 leads to task handling; every other status must be 201 (see the else branch).
		if (response.getStatusInfo().equals(Response.Status.ACCEPTED)) {
			String taskUrl = response.getLocation().toString();
			// Array tasks are polled for up to 5 minutes and the ArrayTaskV1 itself is returned,
			// not the created object.
			if (taskUrl.contains("taskservice") && taskUrl.contains("arraytasks")) {
				obj = waitForArrayTaskToFinish(taskUrl, session, 5);
				Assert.assertNotNull("failed to get ArrayTask object from " + taskUrl, obj);
			} else if (taskUrl.contains("taskservice") && taskUrl.contains("applicationtasks")) {
				// Waits up to 240000 ms for a terminal state, which must be COMPLETED.
				TPDTaskState taskState = waitForApplicationTaskComplete(taskUrl, session);
				Assert.assertEquals("application taskState not completed after 2 minutes",
						TPDTaskState.COMPLETED,
						taskState);

				String newObjectUrl = null;
				// Without a queryFilter, the name and count are read from createProps, whether it
				// is a JSON String, a JSONObject or a bean.
				if (queryFilter == null) {
					JSONObject jsonObject = createProps instanceof String
							? new JSONObject((String) createProps)
							: createProps instanceof JSONObject
									? (JSONObject) createProps
									: toJSON(createProps);
					String objectName = jsonObject.getString("name");
					// Without a query filter the name comes from the create properties. Example:
					// name "vol" with count 3 queries name EQ 'vol.0', the first of the batch, and
					// with count absent or 1 queries name EQ 'vol'. The query must match exactly
					// one member.
					if (jsonObject.has("count") && jsonObject.getInt("count") > 1) {
						newObjectUrl = createUrl + "?query=name EQ '" + objectName + ".0'";
					} else {
						newObjectUrl = createUrl + "?query=name EQ '" + objectName + "'";
					}
				} else {
					newObjectUrl = createUrl + queryFilter;
				}
				Response filteredListResp = get(newObjectUrl, session);
				JSONObject filteredListData = parseJSONString(filteredListResp);
				JSONArray members = filteredListData.getJSONArray("members");
				Assert.assertEquals("failed to get newly created object from " + newObjectUrl,
						1, members.length());
				return mapper.readValue(members.getJSONObject(0).toString(), clazz);
			} else {
				// wait for the application task to complete, then fetch the new object
				// from the url found in the task result
				ApplicationTaskV1 appTask = waitForAppTaskCompletedState(taskUrl, session);
				// The first result entry containing "http" is taken as the new object's URL; if
				// none does, the whole result list's text is used so the assertion below reports
				// it.
				Assert.assertNotNull("expected POST to return non-null ApplicationTask", appTask);
				String newObjUrlOrErrMsg = null;
				// loop through the "result" collection looking for an url to the new object
				for (String resultString : appTask.getResult()) {
					if (resultString.contains("http")) {
						newObjUrlOrErrMsg = resultString;
						break;
					}
				}
				newObjUrlOrErrMsg =
						(newObjUrlOrErrMsg != null)
								? newObjUrlOrErrMsg
								:
								appTask.getResult().toString();
				Assert.assertNotNull("Error creating " + clazz +
						". ApplicationTask COMPLETED. Expected non-null "
						+ "\"response\" property value (i.e. either url to new object or error message",
						newObjUrlOrErrMsg);
				Assert.assertTrue("Error creating " + clazz +
								". ApplicationTask COMPLETED. expected \"response\" property value value "
								+ "to contain a valid url :" + newObjUrlOrErrMsg,
						newObjUrlOrErrMsg.contains("http"));

				// The GET asserts 200 and maps the object to clazz.
				obj = (DeviceGet) get(newObjUrlOrErrMsg, session, Response.Status.OK,
						clazz);
				Assert.assertNotNull("failed to get newly created object from " + newObjUrlOrErrMsg,
						obj);
			}
		} else {
			// A synchronous create must answer 201 and return the new object in its body.
			Assert.assertEquals("Unexpected Response creating " + clazz + ": " +
					response.getStatusInfo(), Response.Status.CREATED, response.getStatusInfo());
			obj = (DeviceGet) toObject(response, clazz);
			Assert.assertNotNull("Failed to convert created response to " + clazz, obj);
		}
		return (T) obj;
	}

	public static <T> T createAndReturnObject(SessionToken session, Class<T> clazz,
			String createUrl,
			Object createProps) throws Exception {
		return createAndReturnObject(session, clazz, createUrl, createProps, null);
	}

	/**
	 * Waits for a given ArrayTask to finish processing -- such that it no longer has the state
	 * TASK_RUNNING
	 *
	 * @param taskURI     The 'Location' property of the ArrayTask equates to it's taskUri
	 * @param ss          session token
	 * @param waitTimeInMinutes maximum time to wait, in minutes
	 * @return If the task finished executing, returns ArrayTaskV1 object containing the state
	 * @throws Exception BaseException thrown if we timed out
	 */
	public static ArrayTaskV1 waitForArrayTaskToFinish(String taskURI,
			SessionToken ss,
			int waitTimeInMinutes) throws Exception {

		// The timeout is computed in int arithmetic: 5 minutes gives 300000 ms, and values above
		// about 35791 minutes overflow.
		long timeout = System.currentTimeMillis() + waitTimeInMinutes * 60 * 1000;
		String taskState = null;
		do {
			Response response = get(taskURI, ss);
			throwExceptionOnUnexpectedResponseStatus(response, Response.Status.OK, taskURI);
			String entity = response.readEntity(String.class);
			Assert.assertNotNull(
					"Expected non-null entity for Task@ " + taskURI,
					entity);

			JSONObject arrayTaskAsJson = new JSONObject(entity);
			// The body is mapped to ArrayTaskV1 and its task state read from there.
			ArrayTaskV1 arrayTaskV1 = mapper.readValue(entity, ArrayTaskV1.class);
			String stateFromJson = arrayTaskAsJson.getString("state");
			String taskStateFromArrayTaskV1 = arrayTaskV1.getTaskState();
			taskState = taskStateFromArrayTaskV1;
			Assert.assertNotNull(
					"Expected non-null for ArrayTaskV1.getTaskState() for Task@ " + taskURI,
					taskState);

			// Any state other than TASK_RUNNING ends the wait, including failure states, so
			// callers must inspect the returned task.
			if (!taskState.equals("TASK_RUNNING")) {
				return arrayTaskV1;
			}
			// Polls every 2 s. The do-while polls at least once even with a zero wait, and a
			// non-200 poll throws a BaseException carrying that status.
			TimeUnit.SECONDS.sleep(2);

		} while (System.currentTimeMillis() < timeout);
		throw new BaseException("Timeout waiting for ArrayTask to finish. Last reported state: " +
				taskState + " for ArrayTask@ " + taskURI );
	}

	/**
	 * Requires 200 and returns the collection members as ArrayTaskV1; a collection with no members
	 * gives an empty list and a warning.
	 */
	public static List<ArrayTaskV1> getArrayTasks(SessionToken session, String systemWwn)
			throws Exception {
		String arrayTasksUri =
				BASE_URL + "/automation/REST/taskservice/systems/" + systemWwn +
						"/arraytasks";
		Response response = get(arrayTasksUri, session);
		Assert.assertEquals("GET@" + arrayTasksUri + " did not return expected code ",
				Response.Status.OK,
				response.getStatusInfo());
		CollectionResponse collection =
				toObject(response, CollectionResponse.class);
		if (collection.getMembers() != null && !collection.getMembers().isEmpty()) {
			return collection.getMembers(ArrayTaskV1.class);
		} else {
			logger.warn(
					"TestHelper.getArrayTasks() CollectionResponse with null members for GET@ " +
							arrayTasksUri);
		}
		return Collections.EMPTY_LIST;
	}


	/**
	 * Reads a MultipleTaskResponse, waits for its tasks, groups them by state and applies up to
	 * three checks: no EXCEPTION unless expected, only COMPLETED when that is required, and at
	 * least one EXCEPTION when exceptions are expected. Example: {COMPLETED:[a], EXCEPTION:[b]}
	 * with expectExceptions=false fails listing b's UID and result.
	 */
	public static Map<String, List<ApplicationTaskV1>> getAndVerifyMapOfFinishedTasksByState(
			Response response,
			SessionToken session,
			boolean assertAtLeastOneTask,
			boolean expectExceptions,
			boolean expectAllStatesAreTaskCompleted) throws Exception {
		MultipleTaskResponse multiTaskResponse =
				response.readEntity(MultipleTaskResponse.class);
		Map<String, List<ApplicationTaskV1>> tasksByStateMap =
				getMapOfFinishedTasksByTaskState(multiTaskResponse,
						session,
						assertAtLeastOneTask);

		// all app tasks have a taskState and we have a valid map
		if (!expectExceptions && tasksByStateMap.containsKey(TASK_EXCEPTION)) {
			List<ApplicationTaskV1> failedTasks = tasksByStateMap.get(TASK_EXCEPTION);
			String errMsgs = "The following ApplicationTask errors were not expected: ";
			for (ApplicationTaskV1 task : failedTasks) {
				errMsgs += " " + task.getUID()
						+ ":  " + task.getResult();
			}
			Assert.assertTrue(errMsgs, false);
		}

		// Fails when more than one state is present or the only state is not COMPLETED; each task
		// outside COMPLETED is listed with its result.
		if (expectAllStatesAreTaskCompleted &&
				((tasksByStateMap.keySet().size() > 1) ||
						!tasksByStateMap.containsKey(TASK_COMPLETED))) {
			String errMsg =
					"Expected all ApplicationTasks to have taskState==TASK_COMPLETED:";
			for (String taskState : tasksByStateMap.keySet()) {
				if (!taskState.equals(TASK_COMPLETED)) {
					List<ApplicationTaskV1> tasksNotCompleted =
							tasksByStateMap.get(taskState);
					for (ApplicationTaskV1 task : tasksNotCompleted) {
						errMsg += " " + task.getUID() + "("
								+ taskState + ") taskResult "
								+ task.getResult();
					}
				}
			}
			Assert.assertTrue(errMsg, false);
		}

		// Here every task is listed, since none of them ended in EXCEPTION.
		if (expectExceptions && !tasksByStateMap.containsKey(TASK_EXCEPTION)) {
			String errMsg =
					"Expected one or more ApplicationTasks to have taskState==TASK_EXCEPTION:";
			for (String taskState : tasksByStateMap.keySet()) {
				List<ApplicationTaskV1> tasksList =
						tasksByStateMap.get(taskState);
				for (ApplicationTaskV1 task : tasksList) {
					errMsg += " " + task.getUID() + "("
							+ taskState + ") taskResult "
							+ task.getResult().toString();
				}
			}
			Assert.assertTrue(errMsg, false);
		}
		return tasksByStateMap;
	}


	/**
	 * Waits via waitForTasksToComplete, then groups tasks by their task-state string. An empty
	 * task list is allowed unless assertAtLeastOneTask is set, and then gives an empty map.
	 */
	public static Map<String, List<ApplicationTaskV1>> getMapOfFinishedTasksByTaskState(
			MultipleTaskResponse multipleTaskResponse, SessionToken session,
			boolean assertAtLeastOneTask) throws Exception {
		Map<String, List<ApplicationTaskV1>> taskListsByStateMap = new HashMap<>();

		Assert.assertNotNull("multipleTaskResponse can not be null",
				multipleTaskResponse);
		String multipleTasksUri = multipleTaskResponse.getTaskURI();
		Assert.assertNotNull("task uri from MultipleTaskResponse.getTaskURI() can not be null",
				multipleTasksUri);
		List<ApplicationTaskV1> applicationTasks =
				waitForTasksToComplete(multipleTasksUri, session);
		Assert.assertNotNull(
				"expected a waitForAppTasksNotRunning to return non-null List<ApplicationTaskV1> from: " +
						multipleTasksUri,
				applicationTasks);
		if (assertAtLeastOneTask) {
			Assert.assertFalse(
					"expected a waitForAppTasksNotRunning to return non-empty List<ApplicationTaskV1> from: "
							+
							multipleTasksUri,
					applicationTasks.isEmpty());
		}
		for (ApplicationTaskV1 applicationTask : applicationTasks) {
			String taskUid = applicationTask.getUID();
			String taskState = applicationTask.getTaskState();
			Assert.assertNotNull(
					"expect non-null ApplicationTaskV1.getTaskState() for " + taskUid,
					taskState);
			// for task exceptions we like to know a little bit more..
			if (taskState.equals(TASK_EXCEPTION)) {
				// A task in EXCEPTION must carry a non-empty result, which holds its error text.
				Collection<String> taskResult = applicationTask.getResult();
				Assert.assertNotNull(
				"expected task with state==TASK_EXCEPTION to have error non-null error message in ApplicationTaskV1.getTaskResult() for " + taskUid,
						taskResult);
				Assert.assertFalse(
				"expected task with state==TASK_EXCEPTION to have error non-empty error message in ApplicationTaskV1.getTaskResult() for " + taskUid,
						taskResult.isEmpty());
			}

			// organize the task lists by by state
			List<ApplicationTaskV1> stateSpecificTaskList =
					taskListsByStateMap.get(taskState);
			// The first task of a state creates that state's list; later ones are appended.
			if (stateSpecificTaskList == null) {
				stateSpecificTaskList = new ArrayList<>();
				stateSpecificTaskList.add(applicationTask);
				taskListsByStateMap.put(taskState, stateSpecificTaskList);
			} else {
				stateSpecificTaskList.add(applicationTask);
			}
		}
		return taskListsByStateMap;
	}


	public static List<ApplicationTaskV1> waitForTasksToComplete(String filteredTasksUri,
			SessionToken ss)
			throws Exception {
		List<ApplicationTaskV1> applicationTasks = new ArrayList<>();
		URI uri = new URI(filteredTasksUri);
		String waitUri = uri.getScheme() + "://" + uri.getHost() + ":" + uri.getPort()
				+ uri.getPath() + "/results?filteredURI=" +
				URLEncoder.encode(filteredTasksUri, "UTF-8");
		Response response = get(waitUri, ss);
		throwExceptionOnUnexpectedResponseStatus(response, Response.Status.OK, waitUri);
		CollectionResponse collection =
				toObject(response, CollectionResponse.class);
		if (collection.getMembers() != null && !collection.getMembers().isEmpty()) {
			List<DeviceGet> members = collection.getMembers(DeviceGet.class);
			for (DeviceGet member : members) {
				String taskUid = member.getUID();
				Assert.assertNotNull("A Task returned by ApplicationTasksRestV1.getAppTasksResult() has a null uid, Task@ " + waitUri,
						taskUid);
				// Each returned uid is resolved through TPDApi in this JVM rather than over REST;
				// a uid the task manager cannot find fails the test.
				TPDBaseObject apiObject =
						TPDApi.getInstance().getTaskManager().getObject(taskUid);
				Assert.assertNotNull("TaskManager.getObject(" + taskUid + ") failed to find Task " + taskUid + " for Task@ " + waitUri,
						apiObject);
				ApplicationTaskV1 applicationTask =
						new ApplicationTaskWrapperV1((TPDInternalTask) apiObject);
				applicationTasks.add(applicationTask);
			}
		} else {
			logger.warn(
					"TestHelper.waitForTasksToComplete() CollectionResponse with null members for GET@ " +
							waitUri);
		}
		return applicationTasks;
	}



	/**
	 * No expected state is given, so whatever state the task reports is accepted.
	 */
	public static ApplicationTaskV1 waitForTaskToComplete(String taskURI, SessionToken ss)
			throws Exception {
		return waitForAppTaskNotRunning(taskURI, ss, null);
	}

	/**
	 * Same lookup, but the task must report COMPLETED.
	 */
	public static ApplicationTaskV1 waitForAppTaskCompletedState(String taskURI,
			SessionToken session)
			throws Exception {
		return waitForAppTaskNotRunning(taskURI, session, TPDTaskState.COMPLETED);
	}

	/**
	 * Wait for an ApplicationTask to NOT be in the state TASK_RUNNING
	 *
	 * @param taskURI          hypermedia link for a single application task
	 * @param session          session token
	 * @param expectedTpdTaskState optional task state to verify
	 *                             TPDTaskState.COMPLETED, TPDTaskState.EXCEPTION,
	 *                             TPDTaskState.TERMINATED, etc.
	 * @return the constructed ApplicationTask
	 */
	public static ApplicationTaskV1 waitForAppTaskNotRunning(String taskURI,
			SessionToken session,
			TPDTaskState expectedTpdTaskState)
			throws Exception {
		// A single GET of <taskURI>/result with no polling loop here: the uid it returns is
		// resolved through the in-process task manager and wrapped.
		Response response = get(taskURI + "/result", session);
		throwExceptionOnUnexpectedResponseStatus(response, Response.Status.OK, taskURI);
		String taskResultJsonString = response.readEntity(String.class);
		JSONObject taskResultJson = new JSONObject(taskResultJsonString);
		String taskUid = taskResultJson.getString("uid");
		Assert.assertNotNull("Task has a null uid, Task@ " + taskURI + "/result",
				taskUid);

		TPDBaseObject apiObject =
				TPDApi.getInstance().getTaskManager().getObject(taskUid);
		Assert.assertNotNull(
				"TaskManager.getObject(" + taskUid + ") failed to find Task for Task@ " +
						taskURI + "/result",
				apiObject);
		ApplicationTaskV1 applicationTask =
				new ApplicationTaskWrapperV1((TPDInternalTask) apiObject);
		// if expected TPDTaskState expects a specific state -- validate that now
		if (expectedTpdTaskState != null) {
			// Compares the state strings as the wrapper reports them; the expected enum is first
			// converted by WrapperUtil.
			String taskState = applicationTask.getTaskState();
			Assert.assertNotNull(
					"ApplicationTaskV1.getTaskState() should not be null.",
					taskState);

			String expectedTaskState = WrapperUtil.getTaskState(expectedTpdTaskState);
			Assert.assertEquals("Task@" + taskURI + " did not return expected expected TaskState.",
					expectedTaskState, taskState);
		}
		return applicationTask;
	}


	public static void throwExceptionOnUnexpectedResponseStatus(
			Response response,
			Response.StatusType expectedStatus,
			String uri)
			throws BaseException {
		// StatusType equality. The BaseException carries the numeric status along with the
		// expected and received values.
		if (!response.getStatusInfo().equals(expectedStatus)) {
			String errMsg =
					"unexpected Response.Status: expected " + expectedStatus +
							" received: "
							+ response.getStatus()
							+ " " + response.getStatusInfo()
							+ " from: " + uri;
			BaseException be = new BaseException(errMsg, response.getStatus());
			throw be;
		}
	}

	/**
	 * The PUT must answer 202 and its task must reach COMPLETED within 240000 ms; the task
	 * resource is then fetched as the applicationtask model type.
	 */
	public static com.hp.tpd.automation.web.v1.model.applicationtask.ApplicationTaskV1 putAndReturnCompletedTask(
			String uri,
			SessionToken session,
			JSONObject body,
			String taskName)
			throws Exception {
		Response response = put(uri, session, body);
		verifyAppTaskAcceptedAndCompleted(response, session, taskName);
		String taskUri = response.getLocation().toString();
		return get(taskUri, session, Response.Status.OK,
						com.hp.tpd.automation.web.v1.model.applicationtask.ApplicationTaskV1.class);
	}

	/**
	 * Same flow for DELETE, except that the task's end state is compared with expectedTaskState
	 * instead of always COMPLETED.
	 */
	public static com.hp.tpd.automation.web.v1.model.applicationtask.ApplicationTaskV1 deleteAndReturnCompletedTask(
			String uri,
			SessionToken session,
			String taskName,
			TPDTaskState expectedTaskState) throws Exception {

		Response response = delete(uri, session);
		Assert.assertEquals("unexpected app task response",
				Response.Status.ACCEPTED.getStatusCode(), response.getStatus());
		String taskUri = response.getLocation().toString();
		Assert.assertNotNull(
				"expected delete task " + taskName + " to contain a taskUri in response.getLocation()",
				taskUri);
		TPDTaskState taskState = waitForApplicationTaskComplete(taskUri, session);
		Assert.assertEquals("unexpected end state for delete task: " + taskName,
				expectedTaskState, taskState);
		return get(taskUri, session, Response.Status.OK,
						com.hp.tpd.automation.web.v1.model.applicationtask.ApplicationTaskV1.class);
	}

	public static void verifyAppTaskDetailMessages(SessionToken session,
			String taskUri,
			List<String> expectedMsgs) throws Exception {
		// now get the task details and assert expected value
		String detailsUri = taskUri + "/details";
		// Each expected message must appear as a substring of the "value" text of
		// <taskUri>/details; getString throws first if "value" is missing.
		Response response = get(detailsUri, session);
		JSONObject joTaskDetails =
				parseJSONString(response);
		Assert.assertNotNull("expected non-null application task details from " +
				detailsUri, joTaskDetails);
		String appTaskdetails = joTaskDetails.getString("value");
		Assert.assertNotNull("expected non-null value property in task details response from " +
				detailsUri, appTaskdetails);
		for (String msg : expectedMsgs) {
			Assert.assertTrue("expected application task details to contain message: " +
					msg, (appTaskdetails.contains(msg)));
		}
	}

	/**
	 * Applies the same checks as verifyAppTaskDetailMessages and also returns the details text.
	 */
	public static String getAppTaskDetailMessages(SessionToken session, String taskUri,
			List<String> expectedMsgs) throws Exception {
		// now get the task details and assert expected value
		String detailsUri = taskUri + "/details";
		Response response = get(detailsUri, session);
		JSONObject joTaskDetails = parseJSONString(response);
		Assert.assertNotNull(
				"expected non-null application task details from " + detailsUri,
				joTaskDetails);
		String appTaskdetails = joTaskDetails.getString("value");
		Assert.assertNotNull(
				"expected non-null value property in task details response from " + detailsUri,
				appTaskdetails);
		for (String msg : expectedMsgs) {
			Assert.assertTrue("expected application task details to contain message: " +
					msg, (appTaskdetails.contains(msg)));
		}
		return appTaskdetails;
	}

	/**
	 * The response must be 202; its Location task is waited on for up to 240000 ms and must end in
	 * expected.
	 */
	public static void validateTaskResponse(Response response, String operation,
			SessionToken session, TPDTaskState expected) throws Exception {
		Assert.assertEquals("Expected " + operation + " to return ACCEPTED",
				Response.Status.ACCEPTED.getStatusCode(), response.getStatus());
		String taskUri = response.getLocation().toString();

		TPDTaskState taskState = waitForApplicationTaskComplete(taskUri, session);
		Assert.assertEquals("unexpected app task end state for " + operation,
				expected, taskState);
	}



	/**
	 * The response must be 202, and the task behind its Location must reach COMPLETED within
	 * 240000 ms.
	 */
	public static void verifyAppTaskAcceptedAndCompleted(Response response,
			SessionToken session, String taskName) throws Exception {
		Assert.assertEquals("unexpected app task response",
				Response.Status.ACCEPTED.getStatusCode(), response.getStatus());
		String taskUri = response.getLocation().toString();
		TPDTaskState taskState = waitForApplicationTaskComplete(taskUri, session);
		Assert.assertEquals("unexpected end state for app task: " + taskName,
				TPDTaskState.COMPLETED, taskState);
	}

	/**
	 * Waits up to 60000 ms; besides SUSPENDED, COMPLETED and TERMINATED also end the wait.
	 */
	public static TPDTaskState waitForApplicationTaskSuspend(String taskURI,
			SessionToken session) throws Exception {
		return waitForApplicationTaskSuspend(taskURI, session, 60000); // wait 1 min
	}

	public static TPDTaskState waitForApplicationTaskSuspend(String taskURI,
			SessionToken session,
			long timeout) throws Exception {
		// Added to the terminal states that waitForApplicationTask always accepts.
		Predicate<TPDTaskState> predicate = new Predicate<TPDTaskState>() {
			@Override
			public boolean test(TPDTaskState tpdTaskState) {
				return tpdTaskState == TPDTaskState.SUSPENDED;
			}
		};
		return waitForApplicationTask(taskURI, session, timeout, predicate);
	}

	/**
	 * Waits up to 240000 ms, i.e. 4 minutes.
	 */
	public static TPDTaskState waitForApplicationTaskComplete(String taskURI,
			SessionToken session) throws Exception {
		return waitForApplicationTaskComplete(taskURI, session, 240000); // wait 4 min
	}

	public static TPDTaskState waitForApplicationTaskComplete(String taskURI,
			SessionToken session, long timeout)
			throws Exception {
		return waitForApplicationTask(taskURI, session, timeout, null);
	}

	/**
	 * Polls once a second until timeout ms have elapsed. COMPLETED, TERMINATED or a state accepted
	 * by the predicate returns at once. EXCEPTION returns only once the activity view reports
	 * every step finished. On timeout the last state read is returned, or null if no poll
	 * succeeded.
	 */
	public static TPDTaskState waitForApplicationTask(String taskURI, SessionToken session,
			long timeout, Predicate<TPDTaskState> predicate) throws Exception {

		TPDTaskState currentState = null;
		Response taskResponse;

		long start = System.currentTimeMillis();
		long delta = 0;

		while (delta < timeout) {
			taskResponse = get(taskURI, session);
			if (taskResponse.getStatusInfo().getFamily() == Response.Status.Family.SUCCESSFUL) {
				JSONObject taskObject = parseJSONString(taskResponse);
				// Task resources name the field either taskState or state; one of them must be
				// present.
				String taskKey = taskObject.has("taskState") ? "taskState"
						: taskObject.has("state") ? "state" : null;
				Assert.assertNotNull("no taskState or state property found in taskObject " +
						"returned by " + taskURI, taskKey);
				currentState =
						WrapperUtil.getTaskState(taskObject.getString(taskKey));
				if (currentState == TPDTaskState.COMPLETED
						|| currentState == TPDTaskState.TERMINATED
						|| (predicate != null && predicate.test(currentState))) {
					// while Terminated is technically not a Failure -- in most places is not okay either!
					return currentState;
				}
				// If we got a EXCEPTION state - we have to do a little more detective work to see
				// if all steps have completed...
				else if (currentState == TPDTaskState.EXCEPTION) {
					// only report the exception once every step of the task has finished;
					// otherwise keep polling

					currentState = TPDTaskState.EXCEPTION;
					// The activity view is addressed by the task's systemWWN and uid, both of
					// which must be in the task body.
					String activityURL =
					BASE_URL + "/activity/REST/activityviewservice/systems/"
								+ taskObject.getString("systemWWN")
								+ "/tasks/"
								+ taskObject.getString("uid");
					taskResponse =
							get(activityURL, session);
					AtlasTaskV1 
							appViewTask =
							toObject(taskResponse, AtlasTaskV1.class);

					// Example: 3 of 5 steps done keeps polling even though the task already
					// reports EXCEPTION.
					if (appViewTask.getCompletedSteps() == appViewTask.getTotalSteps()) {
						return TPDTaskState.EXCEPTION;
					}
				}
			}

			// A failed GET is not an error: the loop sleeps and tries again until the timeout.
			Thread.sleep(1000);
			delta = System.currentTimeMillis() - start;
		}

		return currentState;
	}

	/**
	 * Polls the preferences collection every second for up to 240000 ms, comparing values
	 * case-insensitively. A name counts once it has matched in any poll, even if its value changes
	 * later. Example: {a:"x", b:"y"} returns COMPLETED only after both have matched; otherwise
	 * EXCEPTION on timeout.
	 */
	public static TPDTaskState waitForPreferenceChanges(Map<String, String> preferenceNameValueMap, SessionToken session) throws Exception {

		String preferenceUri = BASE_URL + "/foundation/REST/preferencesservice/preferences";
		Set<String> matchedPreferenceNames = new HashSet<>();
		TPDTaskState currentState = null;

		long start = System.currentTimeMillis();
		long delta = 0;

		long timeOutMs = 240000; // wait 4 min
		while (delta < timeOutMs) {

			List<PreferenceWrapperV1> preferenceWrapperV1s =
					get(preferenceUri, session, Response.Status.OK, CollectionResponse.class).getMembers(PreferenceWrapperV1.class);
			for(PreferenceWrapperV1 preferenceWrapperV1 : preferenceWrapperV1s) {
				if(preferenceNameValueMap.keySet().contains(preferenceWrapperV1.getName())) {
					String preferenceValue = preferenceNameValueMap.get(preferenceWrapperV1.getName());
					if(preferenceWrapperV1.getValue().equalsIgnoreCase(preferenceValue)) {
						matchedPreferenceNames.add(preferenceWrapperV1.getName());
					}
				}
			}

			if(matchedPreferenceNames.size() == preferenceNameValueMap.size()) {
				return TPDTaskState.COMPLETED;
			}

			Thread.sleep(1000);
			delta = System.currentTimeMillis() - start;
		}

		return TPDTaskState.EXCEPTION;
	}


	/**
	 * Swallows the errors and asks the question -- did it complete or have an exception.
	 */
	public static TPDTaskState waitForApplicationTaskCompletedOrException(String taskURI,
			SessionToken session)
			throws Exception {

		long start = System.currentTimeMillis();
		long delta = System.currentTimeMillis() - start;

		while (delta < 240000) {
			Response taskResponse = get(taskURI, session);
			if (taskResponse.getStatusInfo().getFamily() == Response.Status.Family.SUCCESSFUL) {
				JSONObject taskObject = parseJSONString(taskResponse);
				// Reads only the taskState field; a body that has only state throws JSONException.
				TPDTaskState currentState =
						WrapperUtil.getTaskState(taskObject.getString("taskState"));
				if (currentState == TPDTaskState.COMPLETED
						|| currentState == TPDTaskState.EXCEPTION) {
					return currentState;
				}
			}

			Thread.sleep(3000);
			delta = System.currentTimeMillis() - start;
		}

		// Polls every 3 s for up to 240000 ms. TERMINATED does not end this loop, and null means
		// neither COMPLETED nor EXCEPTION was seen.
		return null;
	}

	/**
	 * A single poll: the current state, or null when the GET is not 2xx.
	 */
	public static TPDTaskState getApplicationTaskState(String taskURI, SessionToken session)
			throws Exception {

		Response taskResponse = get(taskURI, session);
		if (taskResponse.getStatusInfo().getFamily() == Response.Status.Family.SUCCESSFUL) {
			JSONObject taskObject = parseJSONString(taskResponse);
			String taskKey = taskObject.has("taskState") ? "taskState"
					: taskObject.has("state") ? "state" : null;
			Assert.assertNotNull("no taskState or state property found in taskObject " +
					"returned by " + taskURI, taskKey);
			return WrapperUtil.getTaskState(taskObject.getString(taskKey));
		}

		return null;
	}

	/**
	 * Returns the href of the first link whose rel is "self", or null if there is none.
	 */
	public static String getSelfLink(DeviceGet object)
	{
		Collection<HypermediaLink> links = object.getLinks();
		for (HypermediaLink link : links) {
			if (link.getRel().equals("self")) {
				return link.getHref();
			}
		}
		return null;
	}

	/**
	 * Logs in as the normal user and treats 404 as proof of deletion.
	 */
	public static Response.StatusType deleteAndWait(String collectionURI,
			String objectURI) throws Exception {
		return deleteAndWait(collectionURI, objectURI, createUserSession(), Response.Status.NOT_FOUND);
	}

	public static Response.StatusType deleteAndWait(String collectionURI, String objectURI,
			SessionToken sessionToken) throws Exception {
		return deleteAndWait(collectionURI, objectURI, sessionToken, Response.Status.NOT_FOUND);
	}

	/**
	 * Returns NO_CONTENT as a success signal when the object is gone, otherwise the first status
	 * that was not as hoped.
	 */
	public static Response.StatusType deleteAndWait(
			String collectionURI, String objectURI,
			SessionToken sessionToken, Response.StatusType expectedStatus) throws Exception {
		Response response = get(objectURI, sessionToken);
		// An object that cannot be fetched is returned as that status without deleting anything.
		if (response.getStatusInfo() != Response.Status.OK) {
			return response.getStatusInfo();
		}

		// The first waitForChanges takes the snapshot that watch always queues on its first poll;
		// the second, after the DELETE, blocks until the collection looks different. The queue is
		// per session, so snapshots left from earlier watches on this token are taken too.
		TimerTask watchTask = watch(collectionURI, sessionToken);
		try {
			waitForChanges(sessionToken);
			response = delete(objectURI, sessionToken);
			if (response.getStatusInfo().getFamily() != Response.Status.Family.SUCCESSFUL) {
				return response.getStatusInfo();
			}
			waitForChanges(sessionToken);
		} finally {
			watchTask.cancel();
		}


		response = get(objectURI, sessionToken);
		// A final GET with the expected status, 404 by default, is reported as NO_CONTENT;
		// anything else is returned as it stands.
		return response.getStatusInfo() == expectedStatus ? Response.Status.NO_CONTENT : response.getStatusInfo();

	}

	/**
	 * With mimickers enabled, each system is replaced by the mimicker of the same constant name;
	 * with them disabled, the real system's credentials are registered. Both branches then wait
	 * once for all collected UIDs.
	 */
	public static void addTestSystems(Systems... systems) throws Exception
	{

		HashSet<String> wwns = new HashSet<>();
		boolean disableMimicker = isMimickerDisabled();

		for (Systems system : systems) {
			if (!disableMimicker)
			{
				// valueOf throws IllegalArgumentException when no Mimickers constant has that
				// name.
				Mimickers mimicker = Mimickers.valueOf(system.name());
				addMimickerNoWaitForCache(mimicker);
				wwns.add(mimicker.getArrayUID());
			} else {
				// register the real system's address and credentials
				registerTrustedCredentials(system.getHostname(),
						system.getUsername(),
						system.getPassword());
				// Real systems are waited on by their WWN, which must equal the array UID that
				// waitForArraysByUID compares.
				wwns.add(system.getWwn());
			}
		}

		waitForArraysByUID(wwns);
	}


	/**
	 * Will use either testSystems or demoSystemsFile property from a command line system property to parse
	 * the systems/mimickers we are testing against. When running tests, we currently select
	 * either Mimickers or test Systems to get run...
	 */
	public static void addTestSystemsFromProps() throws Exception {
		// Both properties are comma-separated. -DdemoSystemsFile entries are routed by file name;
		// -DtestSystems entries become mimickers or systems depending on the mimicker switch.
		// Everything collected is passed to addSystemsOrMimickers.
		String testSystems = System.getProperty("testSystems");
		String demoFile = System.getProperty("demoSystemsFile");

		List<Systems> systemList = new ArrayList<>();
		List<Mimickers> mimickerList = new ArrayList<>();
		List<Configuration> configurationList = new ArrayList<>();
		List<Configuration> federationConfigList = new ArrayList<>();

		//First parse DemoSystemsFile value for potential mimickers and entries for the selectedSystems
		if (demoFile != null) {
			for (String file : demoFile.split(",")) {
				// Names containing "federation" go to FederationTestHelper, names containing
				// "configuration" to ConfigurationGenerator, and any other name is read as a
				// mimicker JSON file.
				if (file.contains("federation")) {
					//handle federation configurationsMap
					try {
						logger.info("Creating/preparing mimicker configurationsMap for federation tests.");
						federationConfigList.addAll(FederationTestHelper.startJettyCall(file));
					} catch (Exception e) {
						logger.error("Could not initialize federation mimickers: " + e.getMessage());
						logger.error("Aborting");
						// A federation setup failure ends the whole JVM with status 1.
						System.exit(1);
					}
				} else if (file.contains("configuration")) {
					configurationList.addAll(ConfigurationGenerator.getConfigurationList(file));
				} else {
					// Assignment, not append: with several mimicker JSON files only the last
					// file's mimickers remain, and -DtestSystems entries are added after them.
					mimickerList = getMimickers(file);
				}
			}
		}

		//Next parse testSystems value for potential mimickers and entries for the selectedSystems
		if (testSystems != null) {
			String[] names = testSystems.split(",");

			for (String name : names) {
				// Names are upper-cased here, so lower-case constant names are accepted, unlike
				// the other property parsers.
				if (isMimickerEnabled()) {
					try {
						// is it just a "name" or a "name: configuration.properties"
						String[] inputs = name.split(":");

						Mimickers mimicker = Mimickers.valueOf(inputs[0].toUpperCase());

						// if we had more then just the name -- we have a second value
						if (mimicker != null && inputs.length > 1) {
							// Example: "s950: custom.properties" gives constant S950; substring(4)
							// leaves ": custom.properties", and trimming and dropping the colon
							// leaves "custom.properties".
							String propertyFile = name.substring(inputs[0].length()).trim().substring(1).trim();
							// Stored on the enum constant itself, so it stays in effect for every
							// later use of that mimicker in this JVM.
							mimicker.setConfigurationPropFileName(propertyFile);
						}

						mimickerList.add(mimicker);
					} catch (IllegalArgumentException e) {
						logger.error(
								"Error attempting to add the unknown mimicker test system " + name +
										". Ignoring...");
					}
				} else {
					try {
						Systems sys = Systems.valueOf(name.toUpperCase());
						systemList.add(sys);
					} catch (IllegalArgumentException e) {
						logger.error(
								"Error attempting to add the unknown test system " + name + ". Ignoring...");
					}
				}
			}

		}

		// Nothing is added when all four lists are empty.
		TestHelper.addSystemsOrMimickers(systemList, mimickerList, configurationList, federationConfigList);
	}

	/**
	 * Light wrapper to allow externalized test files to easily invoke Mimickers from a JSON File.
	 */
	public static void addMimickers(String jsonFileName) throws Exception {
		 // Reads the mimicker list from the JSON file, adds the mimickers and then waits for their
		 // array UIDs.
		 if (jsonFileName == null){
        	throw new IllegalArgumentException("Error : Specify a json file.");
        }
		List<Mimickers> mimickers = TestHelper.getMimickers(jsonFileName);
        TestHelper.addSystemsOrMimickers(null, mimickers, null);
        TestHelper.waitForArraysByUID(mimickers.stream().map(m->m.getArrayUID()).collect(Collectors.toList()));
	}

	/**
	 * Passes no custom configuration list.
	 */
	public static void addSystemsOrMimickers(List<Systems> systemList, List<Mimickers> mimickerList, List<Configuration> federationConfigList) throws Exception {
		addSystemsOrMimickers(systemList, mimickerList, null, federationConfigList);
	}


	/**
	 * In mimicker mode it syncs the lockbox, waits up to 120 s for the server, and then adds
	 * federation configurations, custom configurations and named mimickers in that order. With
	 * mimickers disabled only systemList is used. The mimicker switch is read from
	 * -DdisableMimicker on every call.
	 */
	public static void addSystemsOrMimickers(List<Systems> systemList, List<Mimickers> mimickerList, List<Configuration> configurationList, List<Configuration> federationConfigList) throws Exception {
		if (!TPDCollectionUtil.nullOrEmpty(systemList) || !TPDCollectionUtil.nullOrEmpty(mimickerList)
				|| !TPDCollectionUtil.nullOrEmpty(configurationList) ||
				!TPDCollectionUtil.nullOrEmpty(federationConfigList)) {

			// if we are mimicking -- make sure we don't have any creds in the lockbox
			// that are not here
			if (isMimickerEnabled()) {
				// Must run before any registration, so that only credentials for the mimickers
				// being loaded remain in the lockbox.
				syncWithLockBox(mimickerList);
			}

			// This probe also seeds the local admin credential and lockbox version once the port
			// answers.
			makeSureServerIsRunning(120l, PORT);

			if (isMimickerEnabled()) {
				if (!TPDCollectionUtil.nullOrEmpty(federationConfigList)) {
					HashSet<String> arrayWWNS = new HashSet<>();
					// Entries with isOIUSystem=true sort first; the comparator never returns 0.
					// Only entries without that flag are added below.
					federationConfigList.sort((c1, c2) -> ((boolean) c1.getProperties().getOrDefault(
							"isOIUSystem", false) ? -1 : 1));

					logger.info("Adding mimickers for federation tests/demo.");
					for (Configuration configuration : federationConfigList) {
						SUBSCRIPTION_WAIT_TIMEOUT_MS =
								MIMICKER_SUBSCRIPTION_WAIT_TIMEOUT_MS;
						if (configuration.getArray() == null) {
							logger.error("Configuration has emty TPDStorageArry. Ignoring");
							continue;
						}
						String connectionIP = configuration.getArray().getIpAddress();
						if (connectionIP == null || connectionIP.isEmpty()) {
							logger.error("Configuration has empty or no connectionIP. Ignoring");
							continue;
						}
						// The flags are cast to boolean, so they must be stored as Boolean objects
						// in the Properties; a string "true" would throw ClassCastException.
						boolean isOIUSystem = (boolean) configuration.getProperties().getOrDefault(
								"isOIUSystem", false);
						boolean addToCredentialStore = (boolean) configuration.getProperties().getOrDefault(
								"addToCredentialStore", true);
						boolean addToCredentialStoreAsDisconnected = (boolean)configuration.getProperties().getOrDefault(
								"addToCredentialStoreAsDisconnected", false);
						String user = configuration.getProperties().getProperty("defaultUser", "3paradm");
						String userPw = configuration.getProperties().getProperty("defaultUserPw",
								"3pardata");
						String oiuArrayType = configuration.getProperties().getProperty(
								"oiuArrayType", "3Par");
						String oiuArrayId = configuration.getProperties().getProperty(
								"oiuArrayId", "100");
						int oiuPort = (int) configuration.getProperties().getOrDefault("oiuPort",
								5989);

						if (!isOIUSystem)
						{
							if (configuration instanceof ConfigurationEmpty) {
								logger.error(
										"ConfigurationEmpty used for non-OIU system. Ignoring");
								continue;
							}
							logger.info("Adding mimicker: "
									+ configuration.getArray().getDisplayName() +
									" - " + configuration.getArray().getWWN().toString(16)
									+ " isOIUSystem = " + isOIUSystem
									+ " addToCredentialStore = " + addToCredentialStore
									+ " defaultUser = " + user);
							addMimickerNoCreds(connectionIP, configuration);

							if (addToCredentialStore)
							{
								// Registering with connect=false stores the credentials without a
								// connection attempt, so the array is left out of the cache wait.
								if (addToCredentialStoreAsDisconnected)
								{
									// register the credentials without connecting
									JSONObject customPptys = new JSONObject();
									customPptys.put("connect", false);
									Response registerTrustedCredResponse = registerTrustedCredentials(connectionIP, user, userPw,
											customPptys);
									logger.info("Credentils registered for mimicker. NEW/NO_CONNECTION_ATTEMPT "
											+ configuration.getArray().getIpAddress());
								} else {
									// Only connected registrations add their array UID to the set
									// waited on after the loop.
									Response registerTrustedCredResponse = registerTrustedCredentials(connectionIP, user, userPw);
									arrayWWNS.add(configuration.getArray().getArrayUID());
									logger.info(
											"Credentils registered for mimicker CONNECTED "
													+ configuration.getArray().getIpAddress());
								}
							} else
							{
								logger.info("Credentils NOT registered for mimicker "
										+ configuration.getArray().getIpAddress());
							}
						}
					}
					logger.info("Waiting for " + arrayWWNS.size() + " arrays to show up in cache");
					waitForArraysByUID(arrayWWNS);
				}

				if (!TPDCollectionUtil.nullOrEmpty(configurationList))
				{
				    StringBuilder sb = new StringBuilder();
				    for (Configuration config : configurationList)
                    {
                        sb.append(config.getArray().getName());
				        sb.append(" ");
                    }
                    logger.info("Loading custom configurations: " + sb);
				    // Each configuration is registered with the normal user's credentials and
				    // waited on.
				    addConfigurations(configurationList);
                }

				if (!TPDCollectionUtil.nullOrEmpty(mimickerList)) {

					// add higher priority systems first
					Collections.sort(mimickerList, new Comparator<Mimickers>() {
						@Override public int compare(Mimickers m1, Mimickers m2) {

							// Sorts by descending priority. Example: priorities 1, 5, 3 are added
							// as 5, 3, 1.
							if (m1.getPriority() < m2.getPriority()) {
								return 1;
							} else if (m1.getPriority() == m2.getPriority()) {
								return 0;
							} else {
								return -1;
							}
						}
					});
					StringBuilder sb = new StringBuilder();
					for (Mimickers mimicker : mimickerList) {
						sb.append(mimicker);
						sb.append(" ");
					}
					logger.info("Loading mimicker test systems: " + sb);
					// Adds the mimickers and waits for their arrays.
					addTheseMimickers(mimickerList.toArray(new Mimickers[0]));
				}
			} else {
				StringBuilder sb = new StringBuilder();
				for (Systems system : systemList) {
					sb.append(system);
					sb.append(" ");
				}
				logger.info("Loading test systems: " + sb);
				// Real systems are registered and waited on by WWN.
				addTheseSystems(systemList.toArray(new Systems[0]));
			}
		}
	}

	/**
	 * Mimickers should be able to be added with a JSON file -- this helps us to see right away
	 * if there's any issues with the JSON files -- if there are -- the mimickers will fail to add.
	 */
	private static List<Mimickers> getMimickers(String jsonPath) throws Exception {

		// Problems in the JSON file surface here as thrown exceptions. A missing file is logged
		// together with the working directory before being rethrown.
		List<Mimickers> mimickerList = new ArrayList<>();
		try {
			mimickerList =
					MimickerSystemGenerator.newInstance(jsonPath).getMimickerList();
		} catch (FileNotFoundException e) {
			logger.error("Mimicker is unable to locate file " + jsonPath + "." +
					"The Mimicker searched at " + new File(".").getAbsolutePath());
			throw e;
		} catch (Exception e) {
			logger.error(
					"Error occured while creating mimickers from Json: " + e.getMessage());
			throw e;
		}

		return mimickerList;
	}

	/**
	 * For every address stored in the lockbox: if a mimicker being loaded uses that address, its
	 * connector is added without new credentials, since they are already stored; otherwise the
	 * stored credentials are removed so the server will not reconnect to that address.
	 */
	public static void syncWithLockBox(List<Mimickers> mimickers) throws Exception {

		// get all ips that are in the lock box
		List<String> ips = CredentialUtils.getIpAddressesInLockBox();
		// lockbox could be empty!
		if (ips != null) {
			for (String ip : ips) {
				if (ip != null && !ip.isEmpty()) {
					// does it have a mimicker that we will register???
					boolean isFound = false;
					for (Mimickers mimicker : mimickers) {
						// There is no break, so every mimicker sharing this address has its
						// connector added.
						if (mimicker.getConnectionIP().equals(ip)) {
							logger.info("Loading already registerd test systems: " + mimicker);
							addMimickerNoCreds(mimicker);
							isFound = true;
						}
					}

					// looks like this IP is not one of the Mickers we are loading
					// lets remove it so we don't auto-connect to something we don't need
					if (!isFound) {
						TPDTrustedCredentials trustedCredentials =
								CredentialUtils.getFromLockBoxByIP(ip);
						if (trustedCredentials != null) {
							CredentialUtils.removeFromLockBox(trustedCredentials.getUID());
						}
					}
				}
			}
		}
	}

	/**
	 * Registers each system's credentials and then waits once for all of their WWNs.
	 */
	public static void addTheseSystems(Systems... systems) throws Exception
	{
		HashSet<String> arrayWWNS = new HashSet<>();
		for (Systems system : systems)
		{
			String hostname = system.getHostname();
			// The simulator's address comes from this thread's TestSession, so startSimulator must
			// have run on this thread.
			if (system == Systems.SIMULATOR)
			{
				hostname = ts().getSimulatorAddress();
			}
			registerTrustedCredentials(hostname, system.getUsername(), system.getPassword());
			arrayWWNS.add(system.getWwn());
		}
		waitForArraysByUID(arrayWWNS);
	}

	/**
	 * waitForOneArray fails if the cache holds more than one array, so this suits a server with
	 * only this system.
	 */
	public static void addSystem(String dnsNameOrIp, String userName, String pw) throws Exception
	{
		registerTrustedCredentials(dnsNameOrIp, userName, pw);
		waitForOneArray();
	}

	/**
	 * Each row is {name, user, password}. The wait matches arrays by TPDBaseObject::getName, so
	 * the first column must equal the array's name in the cache, not just an address that reaches
	 * it.
	 */
	public static void addSystems(String[][] systems) throws Exception
	{
		ArrayList<String> names = new ArrayList<>();
		for (int i = 0; i < systems.length; i++)
		{
			String systemName = systems[i][0];
			String userName = systems[i][1];
			String password = systems[i][2];
			registerTrustedCredentials(systemName, userName, password);
			names.add(systemName);
		}
		waitForArrays(TimeUnit.MILLISECONDS, CACHETIMEOUT, TPDBaseObject::getName, names.toArray(new String[0]));
	}

	/**
	 * Polls every 481 ms for up to CACHETIMEOUT. It fails at once if more than one array exists,
	 * and succeeds as soon as an array has finished its initial global load, which also sets the
	 * session gate.
	 */
	public static void waitForOneArray() throws Exception
	{
		TPDApi api = TPDApi.getInstance();
		waitForSupplier("One Array to be completly in the cache", () -> {
			IList<TPDStorageArray> allArrays = api.getArrayManager().getAllArrays();
			Assert.assertTrue(
					"You waited for 1 array -- but I found more then 1!!! I found this many " +
							allArrays.size(),
					allArrays.size() <= 1);
			for (TPDStorageArray array : allArrays)
			{
				boolean initialGlobalLoadComplete = api.isInitialGlobalLoadComplete(array);
				if (initialGlobalLoadComplete)
				{
					waitedForAtLeastOneArray = true;
					return true;
				}
			}
			return false;
		}, TimeUnit.MILLISECONDS, CACHETIMEOUT);
	}

	/**
	 * Registering all mimickers before a single wait lets their cache loads overlap.
	 */
	public static void addTheseMimickers(Mimickers... mimickers) throws Exception
	{
		HashSet<String> wwns = new HashSet<>();
		for (Mimickers mimicker : mimickers)
		{
			addMimickerNoWaitForCache(mimicker);
			wwns.add(mimicker.getArrayUID());

		}
		waitForArraysByUID(TimeUnit.MILLISECONDS, CACHETIMEOUT, wwns);
	}

    /**
     * Each configuration is connected at the address in its array and registered with the normal
     * user's credentials, after the subscription timeout has been lowered to the mimicker value.
     */
    public static void addConfigurations(Configuration... configs) throws Exception
    {
        HashSet<String> wwns = new HashSet<>();
        for (Configuration config : configs)
        {
            SUBSCRIPTION_WAIT_TIMEOUT_MS =
                    MIMICKER_SUBSCRIPTION_WAIT_TIMEOUT_MS;
            String connectionIP = config.getArray().getIpAddress();

            logger.info("Adding mimicker: " + config.getArray().getDisplayName() + " - "
                    + config.getArray().getWWN().toString(16));
            addMimickerNoCreds(connectionIP, config);
            registerTrustedCredentials(connectionIP, NORMAL_USER, NORMAL_PASS);
            wwns.add(config.getArray().getUID());

        }
        waitForArraysByUID(wwns);
    }

    public static void addConfigurations(List<Configuration> configs) throws Exception
    {
        addConfigurations(configs.toArray(new Configuration[0]));
    }

    /**
     * Needs exactly count arrays in the cache, all with their initial load complete; with more
     * arrays it keeps polling every 239 ms until timeout ms pass and then fails.
     */
    public static void waitForThisManyArrays(int count, int timeout) throws InterruptedException
	{
		Stopwatch sw = Stopwatch.createStarted();
		TPDApi api = TPDApi.getInstance();
		while (sw.elapsed(TimeUnit.MILLISECONDS) < timeout)
		{
			int done = 0;
			IList<TPDStorageArray> allArrays = api.getArrayManager().getAllArrays();
			if (allArrays.size() == count)
			{
				for (TPDStorageArray allArray : allArrays)
				{
					boolean initialGlobalLoadComplete = api.isInitialGlobalLoadComplete(allArray);

					if (initialGlobalLoadComplete)
					{
						done++;
					}
				}

				if (done == count)
				{
					return;
				}
			}
			TimeUnit.MILLISECONDS.sleep(239);
		}
		Assert.fail("Initial cache load for " + count +
				" arrays of any name/wwn did not complete within " + timeout + "ms");

	}

	/**
	 * Waits up to CACHETIMEOUT for each given array UID.
	 */
	public static void waitForArraysByUID(String... wwns)
			throws TPDException, InterruptedException
	{
		waitForArraysByUID(TimeUnit.MILLISECONDS, CACHETIMEOUT, Arrays.asList(wwns));
	}


	static void waitForArraysByUID(Collection<String> wwns)
			throws TPDException, InterruptedException {
		waitForArraysByUID(TimeUnit.MILLISECONDS, CACHETIMEOUT, wwns);
	}


	static void waitForArraysByUID(TimeUnit unit, long time, Collection<String> wwns)
			throws TPDException, InterruptedException {
		waitForArrays(TimeUnit.MILLISECONDS, CACHETIMEOUT, TPDBaseObject::getArrayUID,
				wwns.toArray(new String[0]));
	}

	/**
	 * Waits until, for every value, some fully loaded array yields it through fieldPicker.
	 * Duplicate values collapse into one. An empty value list succeeds only once at least one
	 * array in the cache has finished loading. Values are removed as they are seen, and the
	 * failure message lists those never seen.
	 */
	public static void waitForArrays(TimeUnit unit, long time,
			Function<TPDStorageArray, String> fieldPicker,
			String... fieldValues) throws TPDException, InterruptedException
	{
		HashSet<String> waitOnThese =
				new HashSet<>(Arrays.asList(fieldValues));

		Stopwatch sw = Stopwatch.createStarted();
		TPDApi api = TPDApi.getInstance();
		while (sw.elapsed(unit) < time)
		{
			IList<TPDStorageArray> allArrays =
					api.getArrayManager().getAllArrays();
			for (TPDStorageArray allArray : allArrays)
			{
				boolean initialGlobalLoadComplete =
						api.isInitialGlobalLoadComplete(allArray);

				if (initialGlobalLoadComplete)
				{
					// Removing a value that is not waited on does nothing, so unrelated loaded
					// arrays are harmless.
					waitOnThese.remove(fieldPicker.apply(allArray));
					if (waitOnThese.size() == 0)
					{
						waitedForAtLeastOneArray = true;
						// Success sets the session gate and starts AFC and event polling for every
						// array in the cache, not only those waited on.
						startPollingThreadsAllArrays();
						return;
					}
				}
			}
			TimeUnit.MILLISECONDS.sleep(99);
		}
		Assert.fail("Initial cache load for " + waitOnThese +
				" did not complete in " + time + " " + unit.toString());
	}

	public static void addTheseMimickersNoCreds(Mimickers... mimickers) throws Exception
	{
		for (Mimickers mimicker : mimickers)
		{
			addMimickerNoCreds(mimicker);
		}
	}

	/**
	 * registerTrustedCredentials still waits for the connection to reach CONNECTED, but not for
	 * the cache load.
	 */
	public static void addMimickerNoWaitForCache(Mimickers mimicker) throws Exception
	{
		SUBSCRIPTION_WAIT_TIMEOUT_MS =
				MIMICKER_SUBSCRIPTION_WAIT_TIMEOUT_MS;
		String connectionIP = mimicker.getConnectionIP();
		addMimickerNoCreds(mimicker);
		registerTrustedCredentials(connectionIP, mimicker.getUsername(), mimicker.getPassword());
	}

	/**
	 * Both calls need the address to have been registered through registerTrustedCredentials in
	 * this JVM.
	 */
	public static Response disconnectMimicker(String connectionIP, String userName, String password, Configuration config) throws Exception {
		//Disconnect
		return connectDisconnectSystem(connectionIP, userName, password, false);
	}

	public static Response reconnectMimicker(String connectionIP, String userName, String password, Configuration config) throws Exception {
		//Reconnect
		return connectDisconnectSystem(connectionIP, userName, password, true);
	}

	/**
	 * Marks the in-process connector for this address as crashed; getConnector throws first when
	 * no mimicker is registered there.
	 */
	public static void crashMimicker(String ip) throws Exception {

		TPDMimickerConnector connector = getConnector(ip);

		if (connector == null) {
			throw new TPDException("Mimicker is not connected");
		}
		connector.setCrashed(true);
	}

	public static void recoverMimicker(String ip) throws Exception {
		TPDMimickerConnector connector = getConnector(ip);
		connector.setCrashed(false);
	}

	private static TPDMimickerConnector getConnector(String ip) throws TPDException {

		// make sure the connector factory is initialized before looking up the mimicker
		TPDConnectorFactory.getInstance();
		// The factory singleton is obtained before the lookup, so it exists by then.
		TPDMimickerConnector connector =
				(TPDMimickerConnector) TPDConnectorFactory.getMimicker(ip);

		if (connector == null) {
			throw new TPDException("Mimicker is not connected");
		}
		return connector;
	}

	/**
	 * Builds a configuration from the three identifiers and connects it at connectionIP without
	 * registering credentials.
	 */
	public static void addMimickerNoCreds(String connectionIP, String arrayUID, String serialNumber, String wwn) throws Exception
	{
		Configuration config =
		Configuration.createConfiguration(arrayUID, serialNumber, wwn);
		addMimickerNoCreds(connectionIP, config);
	}

	/**
	 * Resolves to <base>/ssmcbase/webapps under the canonical base path.
	 */
	public static File getWebAppsDir() throws IOException
	{
		File basePath = getJettyBasePath();
		return new File(basePath.getCanonicalPath() + File.separator +
				"ssmcbase/webapps");
	}

	/**
	 * Serialises with the shared mapper and parses the text back as a JSONObject.
	 */
	public static JSONObject toJSON(Object o) throws IOException, JSONException
	{
		return new JSONObject(mapper.writeValueAsString(o));
	}

	/**
	 * Always maps to CollectionResponse; T is whatever the caller assigns the result to, so any
	 * other target type fails at the call site.
	 */
	public static <T> T toObject(JSONObject jsonObject, Class<CollectionResponse> clazz) throws IOException
	{
		return (T) mapper.readValue(jsonObject.toString(), clazz);
	}

	/**
	 * Converts this JSONObject into the given class.
	 * @param jsonObject JSONObject to convert
	 * @param clazz	e.g. NodeV1.class
	 */
	public static <T> T getClassFromJson(JSONObject jsonObject, Class<T> clazz) throws IOException
	{
		return mapper.readValue(jsonObject.toString(), clazz);
	}

	private static void addMimickerNoCreds(Mimickers mimicker) throws Exception
	{
		addMimickerNoCreds(mimicker.getConnectionIP(), mimicker.getConfig());
	}

	/**
	 * Lowers the subscription timeout and hands the connector to the factory with its CA chain
	 * when it has one, or else with its single certificate.
	 */
	public static void addMimickerNoCreds(final TPDMimickerConnector mimickerConnector)
	{
		SUBSCRIPTION_WAIT_TIMEOUT_MS =
				MIMICKER_SUBSCRIPTION_WAIT_TIMEOUT_MS;
		TPDConnectorFactory tpdConnectorFactory = TPDConnectorFactory.getInstance();

		List<X509Certificate> x509Certs =
				mimickerConnector.getCACertificates();

		if (x509Certs == null)
		{
			tpdConnectorFactory.addMimicker(mimickerConnector,
					mimickerConnector.getCertificate());
		} else
		{
			tpdConnectorFactory.addMimicker(mimickerConnector, x509Certs);
		}
	}

	/**
	 * For each cached array, an AfcStateChangesJob is scheduled and its result awaited with get()
	 * before the event polling threads start. The first failure is wrapped in TPDException and
	 * stops the loop.
	 */
	private static void startPollingThreadsAllArrays() throws TPDException
	{
		IList<TPDStorageArray> arrays =
				TPDApi.getInstance().getArrayManager().getAllArrays();
		for (TPDStorageArray array : arrays)
		{
			try
			{
				TPDJobScheduler.getInstance().scheduleNow(
						new AfcStateChangesJob(
								array.getArrayUID())).get();
				TPDEventsHandler.getInstance().startPollingThreads(
						array.getArrayUID(), array.getID());
			} catch (Exception e)
			{
				throw new TPDException(e);
			}
		}
	}



	/**
	 * Checks pred at least once, then every 481 ms until time has elapsed in unit, and fails with
	 * msg if it never returns true.
	 */
	public static void waitForSupplier(String msg,
			Supplier<Boolean> pred, TimeUnit unit,
			long time) throws Exception
	{
		com.google.common.base.Stopwatch started =
				com.google.common.base.Stopwatch.createStarted();
		do
		{
			if (pred.get())
			{
				return;
			}
			TimeUnit.MILLISECONDS.sleep(481);
		} while (started.elapsed(unit) < time);
		Assert.fail(msg);
	}

	/**
	 * Waits for the array UID of each configuration's array.
	 */
	private static void waitForArrays(List<Configuration> configurationList)
			throws TPDException, InterruptedException {
		waitForArraysByUID(configurationList.stream().map(c -> c.getArray().getArrayUID())
				.toArray(String[]::new));
	}

	/**
	 * Logs in as admin and POSTs the credentials with connect=true and save taken from
	 * start.elasticsearch.enabled, defaulting to true. The resulting Location is stored for later
	 * connect/disconnect calls, and the method waits up to about 60 s for CONNECTED unless connect
	 * was turned off.
	 */
	public static Response registerTrustedCredentials(String systemName, String userName,
			String password, JSONObject... customJsonObject)
			throws IOException, JsonGenerationException, Exception {
		SessionToken adminToken = createAdminSession();
		JsonFactory factory = new JsonFactory();
		StringWriter sw = new StringWriter();
		JsonGenerator jg = factory.createJsonGenerator(sw);

		boolean connect = true;

		jg.writeStartObject();
		{
			jg.writeStringField("systemAddress", systemName);
			jg.writeStringField("username", userName);
			jg.writeStringField("password", password);
			jg.writeBooleanField("secure", false);
			jg.writeBooleanField("connect", true);


			// save defaults to true unless the elasticsearch property says otherwise
			String elasticSearchEnabled = System.getProperty("start.elasticsearch.enabled");
			if (elasticSearchEnabled == null) {
				jg.writeBooleanField("save", true);
			} else {
				jg.writeBooleanField("save", Boolean.parseBoolean(elasticSearchEnabled));
			}

			if (customJsonObject != null && customJsonObject.length > 0) {

				// Only Integer, String and Boolean values of the first custom object are copied,
				// after the defaults; values of other types are ignored. A Boolean "connect" also
				// decides whether this method waits for the connection.
				for (String name : JSONObject.getNames(customJsonObject[0])) {
					Object val = customJsonObject[0].get(name);
					if (val instanceof Integer) {
						jg.writeNumberField(name, (Integer) val);
					} else if (val instanceof String) {
						jg.writeStringField(name, (String) val);
					} else if (val instanceof Boolean) {
						jg.writeBooleanField(name, (Boolean) val);

						if (name.equals("connect")) {
							connect = (Boolean) val;
						}
					}
				}
			}

		}

		jg.writeEndObject();
		jg.close();

		Response response = post(BASE_URL + "/foundation/REST/trustedservice/credentials",
				adminToken,
				sw.toString());
		// 409 means these credentials are already registered: without a Location the response is
		// returned at once with no wait; with one, processing continues as for 201.
		if (response.getStatus() == 409 ) {
			logger.warn("There was already a connection to " + systemName	+ " with the credentials of " + userName + " we will use that");
			if (response.getLocation() == null) {
				return response;
			}
		} else if (response.getStatus() != 201) {
			throw new Exception("Failed to create trusted credentials for " + systemName
				+ " and here is why " + response.getEntity()
				+ " with a read of  " + response.readEntity(String.class)
				+ " and a code of " + response.getStatus()
				+ " and the whole response " + response);
		}

		String location =  response.getLocation().toString();
		if (location != null) {
			// Stored under the address exactly as passed in.
			mimickerTrustedCredUID.put(systemName, location);
			if (connect) {
				waitForConnectComplete(response.getLocation().toString(), adminToken);
			}
			return response;
		} else {
			throw new Exception("Failed to get location for " + systemName
				+ " and the whole response " + response);
		}
	}


	public static void waitForConnectComplete(String trustedCredURI, SessionToken adminToken) throws Exception {
		waitForDesiredConnectState(trustedCredURI,adminToken, TPDConnectionState.CONNECTED);
	}

	public static void waitForDisconnectComplete(String trustedCredURI, SessionToken adminToken) throws Exception {
		waitForDesiredConnectState(trustedCredURI, adminToken, TPDConnectionState.NOT_CONNECTED);
	}

	/**
	 * Polls the credential resource up to 30 times, 2 s apart, so about 60 s plus request time,
	 * and throws with both the connection state and the detail state if desiredState is never
	 * reached.
	 */
	private static void waitForDesiredConnectState(String trustedCredURI,
	SessionToken adminToken,
	TPDConnectionState desiredState) throws Exception {

		TPDConnectionState connectionState = TPDConnectionState.NOT_CONNECTED;
		TPDConnectionDetailState connectionDetailState = TPDConnectionDetailState.NO_CONNECTION_ATTEMPT;
		for (int count = 0; count < 30; count++) {
			JSONObject credsObj = get(trustedCredURI,
					adminToken, Response.Status.OK);
			connectionState = WrapperUtil.getConnectionState(
					credsObj.getString(
							"connectionState"));
			connectionDetailState = WrapperUtil.getConnectionDetailState(
					credsObj.getString(
							"connectionDetailState"));
			if (connectionState == desiredState) {
				break;
			}
			TimeUnit.SECONDS.sleep(2);
		}
		if (connectionState != desiredState) {
			throw new Exception("Failed to validate that connection has entered " +
					desiredState.toString() + " state. It is currently in " +
					connectionState.toString()
					+ " state (" + connectionDetailState + ")");
		}
	}

	/**
	 * Adds the connector, registers credentials at its connection address and waits for its array
	 * UID.
	 */
	public static void addMimicker(final TPDMimickerConnector mimickerConnector, String userName, String password) throws IOException, JsonGenerationException, Exception
	{
		String connectionIP = mimickerConnector.getCommInfo().getConnectionIP();
		addMimickerNoCreds(mimickerConnector);
		registerTrustedCredentials(connectionIP, userName, password);
		waitForArraysByUID(mimickerConnector.getArrayUID());
	}

	/**
	 * Creates a connector from the address alone and registers credentials, but does not wait for
	 * the cache load.
	 */
	public static void addDefaultMimicker(String connectionIP, String userName, String password) throws IOException, JsonGenerationException, Exception
	{
		final TPDMimickerConnector mimickerConnector = new TPDMimickerConnector(connectionIP);
		addMimickerNoCreds(mimickerConnector);
		registerTrustedCredentials(connectionIP, userName, password);
	}


	public static int startJettyTestNoCreds() throws Exception {
		return startJettyWithTheseWarsAndMimickerNoCreds();
	}

	/**
	 * Starts jetty and checks out a simulator without registering credentials.
	 */
	public static int startJettyWithTheseWarsAndSimulatorNoCreds() throws Exception {
		// The simulator is checked out but no credentials are registered for it.
		int jettyServer = startJetty();
		startSimulator();
		return jettyServer;
	}

	/**
	 * Starts jetty and adds the simulator mimicker without registering credentials.
	 */
	public static int startJettyWithTheseWarsAndMimickerNoCreds() throws Exception {
		// Adds the simulator mimicker's connector only; no credentials are registered and no cache
		// wait is done.
		int jettyServer = startJetty();
		addTheseMimickersNoCreds(Mimickers.SIMULATOR);
		return jettyServer;
	}


	public static SessionToken createSessionToken(Systems system) throws Exception {
		return createSessionToken(system.getUsername(), system.getPassword());
	}

	/**
	 * An IOException is printed and null returned, so callers must check the result themselves.
	 */
	public static <T> T toObject(Response response, Class<T> clazz) {
		try {
			String json = response.readEntity(String.class);
			return mapper.readValue(json, clazz);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static <T> T getJsonProperty(JSONObject jsonObject, String propertyName,
			Class<T> clazz) throws Exception {

		// Missing and JSON-null properties both return null.
		if (jsonObject.isNull(propertyName)) {
			return null;
		}

		// if it was a Jsonarray they want we've got to do some special work here...
		if (clazz.equals(JSONArray.class)) {
			return (T) jsonObject.getJSONArray(propertyName);
		}

		// The property's string form is parsed as JSON for any target other than String and
		// JSONArray.
		String s = jsonObject.getString(propertyName);
		if (clazz == String.class) {
			return (T) s;
		}
		return mapper.readValue(s, clazz);
	}

	/**
	 * Appends the time of day as HHmmssSSS, nine digits. Example: "vol" at 13:45:07.123 becomes
	 * "vol134507123". A 22-character base gives 31 characters; two calls within one millisecond
	 * repeat a name.
	 */
	public static String namedate(String basename) {
		if (basename.length() > 22) {
			throw new IllegalArgumentException("Name passed in " + basename + " has " +
					basename.length() + " characters.  " +
					"Names can only have 22 characters. Please shorten your name!");
		}
		DateFormat dateFormat = null;
		dateFormat = new java.text.SimpleDateFormat("HHmmssSSS");
		Date date = new Date();
		String now =
				dateFormat.format(date);
		return basename + now;
	}

	/**
	 * Prefixes "HH:mm " and left-pads to 68 characters without a newline; System.out is redirected
	 * to the log by the static block.
	 */
	public static void layout(String s) {
		SimpleDateFormat format = new SimpleDateFormat("HH:mm ");
		String time = format.format(new Date());
		s = time + s;
		System.out.print(String.format("%-68s", s));
	}

	/**
	 * An interruption is rethrown wrapped in a RuntimeException.
	 */
	public static void sleep(long number, TimeUnit seconds) {
		try {
			seconds.sleep(number);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Each octet is floor(random * 254 + 1), which lies in 1..254. Example: random 0.5 gives
	 * floor(128.0) = 128.
	 */
	public static String createAnIPAddress() {

		StringBuilder ipAddr = new StringBuilder();
		for (int i = 0; i < 4; i++) {
			int octet = (int) Math.floor((Math.random() * 254) + 1);
			if (i > 0) {
				ipAddr.append('.');
			}
			ipAddr.append(String.valueOf(octet));

		}

		return ipAddr.toString();
	}

	// the mimicker is enabled unless -DdisableMimicker=true
	public static boolean isMimickerDisabled() {
		// Boolean.getBoolean is true only when -DdisableMimicker equals "true", ignoring case;
		// each call logs the value, including every isMimickerEnabled check.
		boolean disableMimicker = Boolean.getBoolean("disableMimicker");
		logger.info("*** disableMimicker=" + disableMimicker);
		return disableMimicker;
	}

	public static boolean isSimulatedArray() {
		boolean simulatedArray = Boolean.getBoolean("useSimulatedArray");
		logger.info("*** useSimulatedArray=" + simulatedArray);
		return simulatedArray;
	}



	/**
	 * True only when neither simulated arrays nor mimickers are in use.
	 */
	public static boolean isLiveArray() {
		return !isSimulatedArray() && !isMimickerEnabled();
	}

	public static boolean isMimickerEnabled() {
		return !isMimickerDisabled();
	}


	public static CLIResult CLI(Systems system, String command) {
		return execute(system, command);
	}

	/**
	 * Runs the command with the system's own credentials and fails the test unless the exit status
	 * equals expectedStatus.
	 */
	public static CLIResult CLI(Systems system, String command, int expectedStatus) {
		CLIResult execute = execute(system, command);
		Assert.assertEquals("CLI exit status was ", execute.getExitStatus(),
				expectedStatus);
		return execute;
	}

	protected static String toJson(Object o) {
		try {
			return mapper.writeValueAsString(o);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}


	public static String fixUrl(String urlText) {
		try {
			URL url = new URL(urlText);
			StringBuilder sb = new StringBuilder()
					.append(SCHEME).append("//")
					.append(HOST_NAME + ":")
					.append(Integer.toString(ts().getPortNumber()))
					.append(url.getPath());
			if (url.getQuery() != null && !url.getQuery().isEmpty()) {
				sb.append("?").append(url.getQuery());
			}
			return sb.toString();

		} catch (MalformedURLException ex) {
			ex.printStackTrace();
			// A malformed URL is passed through unchanged, so the request fails on its own terms.
			return urlText; // let it fail according to server and not client
		}
	}




	/**
	 * Resolves relative to the Jetty base path.
	 */
	public static File getArchivedDataDir() throws IOException {
		return new File(getJettyBasePath(), "../../ServerTests/Archived_data");
	}


	public static boolean isLocalHost() {
		return LOCALHOST.equalsIgnoreCase(HOST_NAME);
	}


	/**
	 * Per-thread settings. Setting the simulator address also registers it with
	 * TPDConnectorFactory, so it must be set only once that simulator is usable.
	 */
	private static class TestSession {

		private int portNumber;
		private String simulatorAddress;

		public String getSimulatorAddress() {
			return this.simulatorAddress;
		}

		public void setSimulatorAddress(String simulatorAddress) {
			this.simulatorAddress = simulatorAddress;
			TPDConnectorFactory.addSimulator(this.simulatorAddress);
		}

		public int getPortNumber() {
			return this.portNumber;
		}

		public void setPortNumber(int portNumber) {
			this.portNumber = portNumber;
		}
	}

	/**
	 * The first call on a thread creates the session with the current PORT; later changes to PORT
	 * do not reach it.
	 */
	private static TestSession ts() {
		TestSession testSession = currentTestSession.get();
		if (testSession == null) {
			testSession = new TestSession();
			testSession.setPortNumber(PORT);
			currentTestSession.set(testSession);
		}
		return testSession;
	}

	/**
	 * True when any local interface has an address whose text starts with "10."; IPv6 addresses
	 * never match.
	 */
	private static boolean onCASL() throws SocketException {
		Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
		while (networkInterfaces.hasMoreElements()) {
			NetworkInterface networkInterface = networkInterfaces.nextElement();
			List<InterfaceAddress> interfaceAddresses = networkInterface.getInterfaceAddresses();
			for (InterfaceAddress interfaceAddress : interfaceAddresses) {
				if (interfaceAddress.getAddress().getHostAddress().startsWith("10.")) {
					return true;
				}
			}
		}
		return false;

	}

	private static String parseForURI(String taskReturn) {
		if (taskReturn != null) {

			int resultAt = taskReturn.indexOf("result");
			if (resultAt < 0) {
				logger.error("\nWe have a problem " + taskReturn);
				return "ERROR";
			}
			int resultHTTPAt = taskReturn.indexOf("http", resultAt);
			int httpEndsAt = taskReturn.indexOf("\"", resultHTTPAt);
			return taskReturn.substring(resultHTTPAt, httpEndsAt);

		}
		// if we got here, we got a null
		logger.error("parseForURI received a null taskReturn");
		return "ERROR";
	}

	public static File getJettyBasePath() throws IOException {

		// Tried in this order: -Dtryhere (default "."), ".", build/imc50, enterprise/build/imc50
		// and ../../enterprise/build/imc50. The first that contains ssmcbase/webapps wins.
		String[] possibleRoots = new String[]{
				System.getProperty(
				"tryhere", "."), ".", "build" + File.separatorChar + "imc50",
				"enterprise" + File.separatorChar + "build" + File.separatorChar + "imc50",
				"../../enterprise" + File.separatorChar + "build" + File.separatorChar + "imc50" };

		for (String possibleRoot : possibleRoots) {

			File tryThis = new File(possibleRoot + File.separatorChar + "/ssmcbase/webapps");
			if (tryThis.exists()) {
				return new File(possibleRoot);
			}
		}
		throw new IllegalStateException(
				"Could not determined the basepath we are executing in. We need to know in order " +
						"to find the webapps.\n" +
						" If you are using Intellij -- check your working directory on " +
						"your testrunner configuration -- make sure its blank and not $MODULE DIR$\n" +
						"It looks like we are currently running from " +
						new File(".").getAbsolutePath());
	}

	/**
	 * Lists the .war files in the webapps directory, sorted by name, then moves those containing
	 * "manager" or "imc-ui.war" to the end; the moved ones follow HashSet order. Returns null on
	 * IOException.
	 */
	private static String[] getAllWars() {
		try {
			File webAppsDir = getWebAppsDir();
			String[] list = webAppsDir.list(new FilenameFilter() {
				@Override
				public boolean accept(File dir, String name) {
					return name.toLowerCase().endsWith(".war");
				}
			});
			LinkedList<String> strings = new LinkedList<>(Arrays.asList(list));
			Collections.sort(strings);

			// move the manager and ui wars to the end of the list
			HashSet<String> readdAtEnd = new HashSet<>();
			for (String string : strings) {
				if (string.toLowerCase().contains("manager")
						|| string.toLowerCase().contains("imc-ui.war")) {
					readdAtEnd.add(string);
				}
			}
			for (String s : readdAtEnd) {
				strings.remove(s);
				strings.add(s);
			}
			return strings.toArray(new String[0]);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	private static void addMimicker(String connectionIP, String userName,
			String password, Configuration config) throws Exception {
		addMimickerNoCreds(connectionIP, config);
		registerTrustedCredentials(connectionIP, userName, password);
	}

	public static void addMimickerNoCreds(String connectionIP, Configuration config)
	{
		TPDMimickerConnector mimickerConnector =
				new TPDMimickerConnector(config, connectionIP);
		addMimickerNoCreds(mimickerConnector);
	}


	/**
	 * On a RuntimeException waits one second and runs the whole batch again; a second failure
	 * propagates.
	 */
	private static CLIResult execute(Systems system, String... commands) {
		try {

			return executeWithUserName(system,
					system.getUsername(),
					system.getPassword(), commands);
		} catch (RuntimeException e) {
			//try again...

			Utility.log("** WARNING: CLI runtime exception occurred.  performing another CLI call");
			try {
				Thread.sleep(1000l);
			} catch (InterruptedException ef) {
				throw new RuntimeException(ef);
			}
			return executeWithUserName(system,
					system.getUsername(),
					system.getPassword(), commands);
		}
	}

	private static CLIResult executeWithUserName(Systems system, String username,
			String password, String... commands) {
		JSch jsch = new JSch();
		Session session = null;
		try {

			// SSH uses port 22, except 3869 for SIMULATOR.
			int port = 22;
			if (system.equals(Systems.SIMULATOR)) {
				port = 3869;
			}

			session = jsch.getSession(username, system.getHostname(), port);
			Properties config = new Properties();
			// Host keys are not checked, and password or keyboard-interactive login is tried; the
			// connect times out after 60000 ms.
			config.put("StrictHostKeyChecking", "no");
			config
					.put("PreferredAuthentications", "password,keyboard-interactive");
			session.setConfig(config);
			session.setPassword(password);
			session.connect(60000); // connect with a 60 second timeout
			logger.debug("session connected");
			StringBuilder sb = new StringBuilder();

			for (String command : commands) {
				// Each command gets its own exec channel in the same session; stderr goes to
				// System.err, which the static block sends to the log.
				Channel channel = session.openChannel("exec");
				logger.debug("channel opened");

				((ChannelExec) channel).setCommand(command);
				channel.setInputStream(null);
				((ChannelExec) channel).setErrStream(System.err);
				InputStream in = channel.getInputStream();
				channel.connect();
				byte[] tmp = new byte[1024];
				while (true) {
					// Reads whatever is available in 1024-byte chunks, decoded with the platform
					// charset and echoed to stdout, then checks for close and otherwise sleeps 1
					// s.
					while (in.available() > 0) {
						int i = in.read(tmp, 0, 1024);
						if (i < 0) {
							break;
						}
						String s = new String(tmp, 0, i);
						sb.append(s);
						System.out.print(s);

					}

					if (channel.isClosed()) {
						logger.info("exit-status: " + channel.getExitStatus());
						exitStatus = channel.getExitStatus();
						channel.disconnect();
						break;
					}
					try {
						Thread.sleep(1000);
					} catch (Exception ee) {
					}
				}
			}
			session.disconnect();
			// Returns the output of all commands joined together, with the last command's exit
			// status.
			return new CLIResult(sb.toString(), exitStatus);
		} catch (JSchException e) {
			throw new RuntimeException(e);
		}
		catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Every request passes through fixUrl here, so any host and port in the caller's URL are
	 * replaced.
	 */
	public static WebTarget getTarget(String url) {
		url = fixUrl(url);
		try {
			return WebTargetHelper.getWebTarget(url);
		} catch (BaseException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Consumes the body; invalid JSON becomes a RuntimeException that quotes the body.
	 */
	public static JSONObject parseJSONString(Response response) {
		String source = response.readEntity(String.class);
		try {
			return new JSONObject(source);
		} catch (JSONException e) {
			throw new RuntimeException("\"" + source + "\"<---- that wasn't valid JSON!!", e);
		}
	}

	/**
	 * Sends no Authorization header; used for login.
	 */
	private static Response post(String url, String body) {
		return getTarget(url).request().accept(MediaType.APPLICATION_JSON + ";charset=UTF-8")
				.post(Entity.json(body));
	}

	private static void makeSureServerIsRunning(int portNumber) throws InterruptedException {
		makeSureServerIsRunning(10, portNumber);
	}

	/**
	 * Opens a socket every 50 ms until maxWaitSecs has passed and throws if none connects. On the
	 * first connection it records the local admin and sets lockbox_version to 2; failures in that
	 * step are logged and still count as started.
	 */
	private static void makeSureServerIsRunning(long maxWaitSecs, int portNumber) throws InterruptedException {
		// make sure server can handle requests
		long start = System.currentTimeMillis();
		boolean started = false;
		long delta = System.currentTimeMillis() - start;
		while (!started && delta < 1000 * maxWaitSecs) {
			try {
				new Socket(HOST_NAME, portNumber);
				started = true;

				// record default credential(s)
				SecurityConfig.setLocalAdminName(TestHelper.ADMIN_USER);
				SecurityConfig.setLocalAdminPassword(TestHelper.ADMIN_USER, TestHelper.ADMIN_PASS);

				LockBox<Integer> version = LockBoxFactory.getInstance("lockbox");
				version.put("lockbox_version", 2);
			} catch (IOException e) {

				//ok -- we'll try again
			} catch (BaseException | LockBoxException e) {
				logger.error("Failed to create local admin credential");
			}
			if (!started) {
				Thread.sleep(50);
				delta = System.currentTimeMillis() - start;
			}
		}

		if (delta >= 1000 * maxWaitSecs) {
			throw new IllegalStateException("Jetty failed to startup");
		}
	}

	/**
	 * A successful connection means the port is taken, and the RuntimeException escapes because
	 * only IOException is caught; a refused connection lets startup continue.
	 */
	private static void makeSureServerIsNotAlreadyRunning() {
		try {
			new Socket(HOST_NAME, PORT);
			// some server is already listening on HOST_NAME:PORT
			throw new RuntimeException(
					"Server is already running on port " + PORT + " can't start test with fresh jetty!");

		} catch (IOException e) {
			// ok -- not running yet --proceed
		}
	}


	/**
	 * Resolves each name under the webapps directory; a missing file throws IllegalStateException
	 * that reports the working directory.
	 */
	private static List<File> getWarPaths(String... warFileNames) throws IOException {

		ArrayList<File> files = new ArrayList();

		File webAppsDir = getWebAppsDir();
		for (String warFileName : warFileNames) {
			File warFile =
					new File(webAppsDir.getCanonicalPath() + File.separatorChar + warFileName);
			if (!warFile.exists()) {
				String canonicalPath = null;
				try {
					canonicalPath = new File(".").getCanonicalPath();
				} catch (IOException e) {
					throw new RuntimeException(e);

				}
				throw new IllegalStateException("Can't get to the WAR!\n" +
						"\t We are running from: "
						+
						canonicalPath + "" +
						" and we tried these two paths\n");

			}
			files.add(warFile);
		}
		return files;
	}

	/**
	 * Parse entity 'links' and extract href for a specified 'rel' value, with a method of GET.
	 * Fails a test if link is not present.
	 */
	public static String getLinkFromEntity(JSONObject entityJson, String linkName) {
		// Looks for a GET link and fails the test when it is absent.
		boolean failOnAbsence = true;
		return getLinkFromEntityWithMethod(entityJson, linkName, "GET", failOnAbsence);
	}

	/**
	 * Parse entity 'links' and extract href for a specified 'rel' value and method value.
	 * Fails a test if link is not present.
	 *
	 * @param method     the HTTP method expected for the link
	 */
	public static String getLinkFromEntityWithMethod(JSONObject entityJson, String linkName,
			String method) {
		boolean failOnAbsence = true;
		return getLinkFromEntityWithMethod(entityJson, linkName, method, failOnAbsence);
	}

	/**
	 * Parse entity 'links' and extract href for a specified 'rel' value and method value.
	 *
	 * @param method       the HTTP method expected for the link
	 * @param failOnAbsence whether or not to fail if link is absent
	 * @return null if no link
	 */
	public static String getLinkFromEntityWithMethod(JSONObject entityJson, String linkName,
			String method, boolean failOnAbsence) {
		JSONArray links = null;
		String linkObjName = null;
		String linkObjMethod = null;
		String linkHref = null;
		JSONObject linkObj = null;
		try {
			links = entityJson.getJSONArray("links");
		} catch (JSONException e) {
			Assert.fail("Entity does not contain element \'links\'");
		}
		try {
			for (int i = 0; i < links.length(); i++) {
				linkObj = links.getJSONObject(i);
				// Entries lacking any of rel, href or method are skipped; rel and method must
				// match exactly, case included.
				if (linkObj.has("rel") && linkObj.has("href") && linkObj.has("method")) {
					linkObjMethod = linkObj.getString("method");
					linkObjName = linkObj.getString("rel");
					if (linkName.equals(linkObjName) && method.equals(linkObjMethod)) {
						linkHref = linkObj.getString("href");
						break;
					}
				}
			}
		} catch (JSONException e) {
			Assert.fail("Error processing links: " + e.toString());
		}
		if (linkHref == null && failOnAbsence) {
			Assert.fail("Entity does not contain " + method + " link=" + linkName);
		}
		return linkHref;
	}

	/**
	 * Returns the href of the first link matching rel and, if given, method; null if none.
	 */
	public static String getLinkUrl(Collection<HypermediaLink> links, String relName,
			String methodName) {
		// A matching link must have a non-null href.
		final HypermediaLink hmLink = getLink(links, relName, methodName);
		if (hmLink == null) {
			return null;
		}

		final String href = hmLink.getHref();
		Assert.assertNotNull(
				"expected non null href in Hypermedia link " + methodName + " " + relName,
				href);
		return href;
	}

	/**
	 * Returns the first link matching rel and, if methodName is non-null, method (ignoring case);
	 * null if none.
	 */
	public static HypermediaLink getLink(Collection<HypermediaLink> links, String relName,
			String methodName) {
		// rel matches exactly and method ignoring case; a null methodName accepts any method. The
		// first match wins.
		for (HypermediaLink link : links) {
			if (link.getRel().equals(relName)) {
				if (methodName != null) {
					if (link.getMethod().equalsIgnoreCase(methodName)) {
						return link;
					}
				} else {
					return link;
				}
			}
		}
		return null;
	}

	/**
	 * Parse entity 'links' and extract href for a specified 'rel' value and method value.
	 * Fails a test if link is not present.
	 *
	 * @param method     the HTTP method expected for the link
	 */
	public static String getLinkFromEntity(JSONObject entityJson, String linkName,
			String method) {
		// Fails when no link has this rel and method.
		String linkHref = getLink(entityJson, linkName, method);
		if (linkHref == null) {
			Assert.fail("Entity does not contain link=" + linkName);
		}
		return linkHref;
	}

	/**
	 * Parse entity 'links' and extract href for a specified 'rel' value and method value.
	 * Does not fail a test if link is not present.
	 *
	 * @param method     the HTTP method expected for the link
	 * @return null if no link
	 */
	public static String getLinkFromEntityOrNull(JSONObject entityJson, String linkName,
			String method) {
		// Returns null for a missing link but still fails when the entity has no "links" array.
		return getLink(entityJson, linkName, method);
	}

	/**
	 * Parse entity 'links' and extract href for a specified 'rel' value and method value.
	 *
	 * @param method     the HTTP method expected for the link
	 * @return null if no link
	 */
	private static String getLink(JSONObject entityJson, String linkName, String method) {
		JSONArray links = null;
		String linkObjName = null;
		String linkObjMethod = null;
		String linkHref = null;
		JSONObject linkObj = null;
		try {
			links = entityJson.getJSONArray("links");
		} catch (JSONException e) {
			Assert.fail("Entity does not contain element \'links\'");
		}
		try {
			for (int i = 0; i < links.length(); i++) {
				linkObj = links.getJSONObject(i);
				// Same matching rules as getLinkFromEntityWithMethod.
				if (linkObj.has("rel") && linkObj.has("href") && linkObj.has("method")) {
					linkObjName = linkObj.getString("rel");
					linkObjMethod = linkObj.getString("method");
					if (linkName.equals(linkObjName) && method.equals(linkObjMethod)) {
						linkHref = linkObj.getString("href");
						break;
					}
				}
			}
		} catch (JSONException e) {
			Assert.fail("Error processing links: " + e.toString());
		}
		return linkHref;
	}

	/**
	 * Utility test that will GET a collection, get all of the members and then follow all of the
	 * "self" links on members.
	 */
	public static void testCollectionSelfLinks(String collectionUri, SessionToken sessionToken)
			throws Exception {
		// Each member's self link must be a GET with an href, and fetching it must return a
		// resource whose own self href is the identical string.
		System.out.println("Testing all self links from collection: " + collectionUri);
		Response response = get(collectionUri, sessionToken);
		Assert.assertEquals("Failed to get collection", response.getStatusInfo(), Response.Status.OK);
		CollectionResponse collection =
				response.readEntity(CollectionResponse.class);
		Assert.assertNotNull("Got null collection", collection);
		List<BaseHypermediaWrapper> wrappers =
				collection.getMembers(BaseHypermediaWrapper.class);
		Assert.assertNotNull("Got null list of wrappers", wrappers);
		for (BaseHypermediaWrapper wrapper : wrappers) {
			HypermediaLink linkFromOrignal = wrapper.getSelfLink();
			Assert.assertNotNull("Got null link", linkFromOrignal);
			Assert.assertEquals("Self link wasn't a GET", "GET", linkFromOrignal.getMethod());
			Assert.assertNotNull("self link href was null", linkFromOrignal.getHref());
			BaseHypermediaWrapper selfObject =
					get(linkFromOrignal.getHref(), sessionToken,
							Response.Status.OK, BaseHypermediaWrapper.class);
			HypermediaLink linkFromSelf = selfObject.getSelfLink();
			Assert.assertEquals("checking link from self", linkFromOrignal.getHref(),
					linkFromSelf.getHref());
		}
	}

	/**
	 * Starts jetty (unless noStart) and adds the given systems or mimickers,
	 * or the defaults when none are given.
	 */
	public static boolean startGUITestBeforeClass(String testClassName, Boolean noStart, Boolean disableMimicker,
			String testSystems) throws Exception {

		// Nothing happens when noStart is true. Otherwise Jetty starts and either the named
		// systems or mimickers are added, or the defaults. The result is always true.
		boolean rtn = true;
		if (disableMimicker != null && disableMimicker) {
			if (!noStart) {
				startJetty();
				if (testSystems != null && !testSystems.isEmpty()) {
					List<Systems> systemList = new ArrayList<>();
					String[] names = testSystems.split(",");
					for (String name : names) {
						try {
							Systems system = Systems.valueOf(name);
							systemList.add(system);
						} catch (IllegalArgumentException e) {
							Utility.log(
									"Error attempting to add the unknown system " + name + ". Ignoring...");
						}
					}
					Utility.log("Adding these systems: " + systemList.toString());
					// Named real systems replace every registered credential; the default set
					// skips that removal.
					removeAllSystems();
					addTheseSystems(systemList.toArray(new Systems[0]));
				} else {
					Utility.warning("Adding default systems.");
					addTheseSystems(Systems.S981, Systems.S954, Systems.S950);
				}
			}

		} else {
			Utility.log("Testing with mimicker(s).");
			if (!noStart) {
				startJetty();
				if (testSystems != null && !testSystems.isEmpty()) {
					List<Mimickers> mimickersList = new ArrayList<>();
					String[] names = testSystems.split(",");
					for (String name : names) {
						try {
							Mimickers mimicker = Mimickers.valueOf(name);
							mimickersList.add(mimicker);
						} catch (IllegalArgumentException e) {
							Utility.log("Error attempting to add the unknown mimicker " + name + ". Ignoring...");
						}
					}
					Utility.log("Adding these mimickers: " + mimickersList.toString());
					addTheseMimickers(mimickersList.toArray(new Mimickers[0]));
				} else {
					Utility.log("Adding default mimickers: UNITYGUITEST1, UNITYGUITEST2, S950");
					// Default mimickers for this mode.
					addTheseMimickers(Mimickers.UNITYGUITEST1, Mimickers.UNITYGUITEST2, Mimickers.S950);
				}
			}
		}

		return rtn;

	}




	/**
	 * Query the given url and return dialog data JSON
	 */
	public static JSONObject getDialogData(String url, SessionToken sessionToken,
			String failMessage) {
		// Any failure, including invalid JSON, fails the test with failMessage followed by the
		// exception text.
		try {
			Response response = get(url, sessionToken);
			String ent = response.readEntity(String.class);
			return new JSONObject(ent);
		} catch (Exception e) {
			Assert.fail(failMessage + e.toString());
			return null;
		}
	}

	/**
	 * Extracts date/time from a LocalizedCalendar string representation
	 */
	public static org.joda.time.DateTime getDateTime(JSONObject localizedCalendarJson)
			throws JSONException {
		// Parses the iso8601DateTime field with Joda-Time.
		final String isoStr = localizedCalendarJson.getString("iso8601DateTime");
		return org.joda.time.DateTime.parse(isoStr);
	}

	/**
	 * Both numeric getters parse the cleaned text from getString.
	 */
	public static long getLong(JSONObject obj, String jsonpath) {
		return Long.parseLong(getString(obj, jsonpath));
	}
	public static int getInt(JSONObject obj, String jsonpath) {
		return Integer.parseInt(getString(obj, jsonpath));
	}

	/**
	 * Reads the JsonPath result as text. If it starts with "[", every bracket is replaced; if it
	 * then starts with a quote, every quote is replaced. Example: ["abc"] becomes "abc"; [1,2]
	 * becomes "1,2". Brackets and quotes inside values are lost too.
	 */
	public static String getString(JSONObject obj, String jsonpath) {
		String s = JsonPath.read(obj.toString(), jsonpath).toString();
		s = s.trim();
		if (s.startsWith("[")) {
			s = s.replace('[', ' ');
			s = s.replace(']', ' ');
			s = s.trim();
		}
		if (s.startsWith("\"")) {
			s = s.replace('"', ' ');
			s = s.trim();
		}

		return s;
	}

	// splits all "column" into array of strings, using 1 or more spaces as delimiter
	public static String[] breakIntoColumns(String line) {
		// Example: "  a   b c " gives [a, b, c]; an empty line gives one empty string.
		return line.trim().split("\\s+");
	}

	public static String pickOneLine(String substring, String all, boolean ignoreCase) {
		// With ignoreCase the returned line is lower-cased as well.
		if (ignoreCase) {
			return pickOneLine(substring.toLowerCase(), all.toLowerCase());
		} else {
			return pickOneLine(substring, all);
		}
	}



	/**
	 * Exactly one line may contain substring; none or several throw. Lines are split on "\n" and
	 * the returned line is trimmed.
	 */
	public static String pickOneLine(String substring, String all) {
		String[] lines = all.split("\n");
		String rtn = null;
		for (String line : lines) {
			if (line.contains(substring)) {
				if (rtn != null) {
					throw new RuntimeException("While searching through this string " + all +
							" I found the word " + substring + " more then once!");
				}
				rtn = line;
			}
		}
		if (rtn == null) {
			throw new RuntimeException(
					"Could not find " + substring + " within the string " + all);
		}
		return rtn.trim();

	}

	/**
	 * Probes HOST_NAME:PORT every 50 ms for up to 50 s, without seeding credentials.
	 */
	private static void makeSureServerIsRunning() throws InterruptedException {
		// make sure server can handle requests
		long start = System.currentTimeMillis();
		boolean started = false;
		long delta = System.currentTimeMillis() - start;
		while (!started && delta < 50000) {
			try {
				new Socket(HOST_NAME, PORT);
				started = true;
			} catch (IOException e) {
				//ok -- we'll try again
			}
			if (!started) {
				Thread.sleep(50);
				delta = System.currentTimeMillis() - start;
			}
		}

		if (delta >= 80000) {
			throw new IllegalStateException("SSMC failed to startup");
		}
	}

	/**
	 * nth is zero-based; an index past the end throws ArrayIndexOutOfBoundsException.
	 */
	public static String pickALine(String all, int nth)
	{
		String[] allLines = all.split("\n");
		return allLines[nth].trim();

	}

	/**
	 * Returns the first matching line untrimmed; no match throws.
	 */
	public static String pickFirstLine(String substring, String all, boolean ignorecase)
	{
		String[] allLines = all.split("\n");
		for (String oneLine : allLines)
		{
			if (ignorecase)
			{
				if (oneLine.toLowerCase().contains(substring.toLowerCase()))
				{
					return oneLine;
				}
			} else
			{
				if (oneLine.contains(substring))
				{
					return oneLine;
				}

			}
		}

		throw new RuntimeException(
				"Could not find " + substring + " anywhere in " + all);
	}


	/**
	 * Uses the given credentials, with no retry.
	 */
	public static CLIResult CLI(Systems system, String username, String password,
			String command) {
		return executeWithUserName(system, username, password, command);
	}

	public static CLIResult CLI(Systems system, String username, String password,
			String command, int expectedStatus) {
		CLIResult execute = executeWithUserName(system, username, password, command);
		Assert.assertEquals("CLI exit status was ", execute.getExitStatus(),
				expectedStatus);
		return execute;
	}


	/**
	 * Sets the selected systems by Mimickers instead of By wwn's
	 *
	 * @param sessionToken session token
	 * @param mimickers    mimickers that selected
	 */
	public static void setSelectedSystems(SessionToken sessionToken, Mimickers... mimickers)
			throws Exception {
		// Converts the mimickers to their array UIDs.
		String[] arrayUIDs = new String[mimickers.length];
		for (int i = 0; i < mimickers.length; i++) {
			arrayUIDs[i] = mimickers[i].getArrayUID();
		}
		setSelectedSystems(sessionToken, arrayUIDs);
	}

	/**
	 * Sets the selected system(s) for the session
	 */
	public static void setSelectedSystems(SessionToken sessionToken, String... arrayUIDs)
			throws Exception {
		// Builds {"selectedSystems":[uid,...]} and PUTs it to the session's context, which must
		// answer 200.
		JsonFactory factory = new JsonFactory();
		StringWriter sw = new StringWriter();
		JsonGenerator jg = factory.createJsonGenerator(sw);
		jg.writeStartObject();
		{
			jg.writeFieldName("selectedSystems");
			jg.writeStartArray();
			for (String arrayUID : arrayUIDs) {
				jg.writeString(arrayUID);
			}
			jg.writeEndArray();
		}
		jg.writeEndObject();
		jg.close();

		// warn when BASE_URL differs from the hardcoded localhost url used here
		if (!BASE_URL.equals("https://localhost:" + PORT)) {
			System.out.println("**********************************************************");
			System.out.println(" WARNING: TestHelper.BASE_URL = " + BASE_URL
					+ " but setSelectedSystems() using hardcoded https://localhost:" +
					PORT);
			System.out.println("**********************************************************");
		}
		// getTarget rewrites this URL onto HOST_NAME and the thread's port, so the request reaches
		// the same server as every other call even when the warning above prints.
		String url =
				"https://localhost:" + PORT +
						"/foundation/REST/sessionservice/sessions/" + sessionToken.toString()
						+ "/context";
		Response put = put(url,
				sessionToken,
				sw.toString());
		String s = put.readEntity(String.class);
		Assert.assertEquals("unexpected response setting session context",
				Response.Status.OK,
				put.getStatusInfo());
	}

	public static void createAndWaitForApplicationTaskToComplete(SessionToken sessionToken,
			String uri,
			JSONObject jsonObject) throws Exception {
		Response response = post(uri, sessionToken, jsonObject);
		String taskUrl = response.getLocation().toString();
		// Waits only when Location points at an application task; any other Location returns
		// without a status check.
		if (taskUrl.contains("taskservice") && taskUrl.contains("applicationtasks")) {
			TPDTaskState taskState = waitForApplicationTaskComplete(taskUrl, sessionToken);
			Assert.assertEquals("application taskState not completed after 2 minutes",
					TPDTaskState.COMPLETED,
					taskState);
		}
	}

	public static void editAndWaitForApplicationTaskToComplete(SessionToken sessionToken,
			String uri,
			JSONObject jsonObject) throws Exception {
		Response response = put(uri, sessionToken, jsonObject);
		String taskUrl = response.getLocation().toString();
		if (taskUrl.contains("taskservice") && taskUrl.contains("applicationtasks")) {
			TPDTaskState taskState = waitForApplicationTaskComplete(taskUrl, sessionToken);
			Assert.assertEquals("application taskState not completed after 2 minutes",
					TPDTaskState.COMPLETED, taskState);
		}
	}

	public static void deleteAndWaitForApplicationTaskToComplete(SessionToken sessionToken,
			String uri) throws Exception {
		Response response = delete(uri, sessionToken);
		String taskUrl = response.getLocation().toString();
		if (taskUrl.contains("taskservice") && taskUrl.contains("applicationtasks")) {
			TPDTaskState taskState = waitForApplicationTaskComplete(taskUrl, sessionToken);
			Assert.assertEquals("application taskState not completed after 2 minutes",
					TPDTaskState.COMPLETED, taskState);
		}
	}

	/**
	 * Performs a single GET retry to handle potential redirected responses (status: 307)
	 *
	 * @param url the url used for the GET
	 * @param sessionToken session token
	 * @param expectedStatus the expected HTTP response status
	 * @param clazz the target class to map a successful response
	 */
	public static <T> T getWithPossibleRedirect(String url,
			SessionToken sessionToken,
			Response.StatusType expectedStatus,
			Class<T> clazz)
			throws Exception
	{
		// Follows at most one 307 redirect, whose target must answer 200, and then checks
		// expectedStatus against the final response.
		Response getResponse =
				getTarget(url).request().header("Authorization", sessionToken)
						.accept(new String[]{MediaType.APPLICATION_JSON + ";charset=UTF-8"})
						.get();
		if (getResponse.getStatusInfo() == Response.Status.TEMPORARY_REDIRECT) {
			String location = getResponse.getHeaderString("Location");
			Utility.log("getWithPossibleRedirect() - Redirecting to this URL: " + location);
			getResponse = get(location, sessionToken);
			Assert.assertEquals("Redirect location returned unexpected response.",
					Response.Status.OK, getResponse.getStatusInfo());
		}
		Assert.assertEquals("Unexpected GET response status.",
				expectedStatus, getResponse.getStatusInfo());

		// if it was a Jsonarray they want we've got to do some special work here...
		if (clazz.equals(JSONArray.class)) {
			return (T) new JSONArray(getResponse.readEntity(String.class));
		}

		String s = getResponse.readEntity(String.class);

		if (clazz == String.class) {
			return (T) s;
		}
		return mapper.readValue(s, clazz);
	}



	/**
	 * Returns a single property value for the given Xlat key
	 * Will assert/fail if the key does not exist in the collection.
	 *
	 * @param jsonObjectMap a map of all the key, value pairs for the object
	 * @param key the Xlat property to extract
	 * @param wantTextValue return "text" property or "id" property
	 * @param expectedValue will fail with message if the returned value does not equal this value
	 * @return the 'text' or 'id' value for Xlat.key
	 */
	public static String getXlatValue(Map<String, Object> jsonObjectMap, String key,
			boolean wantTextValue, String expectedValue) {

		String value = null;
		Map<String, Object> mapXlatObj = (Map<String, Object>) jsonObjectMap.get(key);
		Assert.assertNotNull("expected jsonObjectMap to contain non-null Xlat entry for: " + key,
				mapXlatObj);
		// Reads the nested map under key and returns its "text" or "id" value as a string; a
		// missing entry fails the test.
		value = wantTextValue ? mapXlatObj.get("text").toString() : mapXlatObj.get("id").toString();
		if (expectedValue != null) {
			String prop = wantTextValue ? "text" : "id";
			Assert.assertEquals("unexpected Xlat." + prop + " value for " + key, expectedValue, value);
		}
		return value;
	}

	/**
	 * Neither typed POST checks the status; an error body is mapped like any other.
	 */
	public static <T> T post(String url, SessionToken sessionToken, JSONObject body,
			Class<T> clazz) throws Exception {
		Response response = post(url, sessionToken, body.toString());
		String s = response.readEntity(String.class);

		// if it was a Jsonarray they want we've got to do some special work here...
		if (clazz.equals(JSONArray.class)) {
			return (T) new JSONArray(s);
		}

		if (clazz == String.class) {
			return (T) s;
		}
		return mapper.readValue(s, clazz);
	}

	public static <T> T post(String url, SessionToken sessionToken, Object body,
			Class<T> clazz) throws Exception {
		Response response = post(url, sessionToken, toJson(body));
		String s = response.readEntity(String.class);

		// if it was a Jsonarray they want we've got to do some special work here...
		if (clazz.equals(JSONArray.class)) {
			return (T) new JSONArray(s);
		}

		if (clazz == String.class) {
			return (T) s;
		}
		return mapper.readValue(s, clazz);
	}

	/**
	 * Requires that registerTrustedCredentials was called in this JVM for systemName. PUTs connect
	 * and save to the stored credential URI, and then waits for the matching state.
	 */
	private static Response connectDisconnectSystem(String systemName, String userName,
			String password,
			boolean connect) throws Exception {
		if (!mimickerTrustedCredUID.containsKey(systemName)) {
			throw new IllegalStateException("System " + systemName + " is not Registered.");
		}
		SessionToken adminToken = createAdminSession();
		JsonFactory factory = new JsonFactory();
		StringWriter sw = new StringWriter();
		JsonGenerator jg = factory.createJsonGenerator(sw);

		jg.writeStartObject();
		{
			if (!connect) {
				jg.writeBooleanField("connect", false);
			} else {
				jg.writeBooleanField("connect", true);
			}

			// save defaults to true unless the elasticsearch property says otherwise
			String elasticSearchEnabled = System.getProperty("start.elasticsearch.enabled");
			if (elasticSearchEnabled == null) {
				jg.writeBooleanField("save", true);
			} else {
				jg.writeBooleanField("save", Boolean.parseBoolean(elasticSearchEnabled));
			}
		}

		jg.writeEndObject();
		jg.close();

		String uri = mimickerTrustedCredUID.get(systemName);

		// The query is added only to the PUT; the state polling below uses the stored URI without
		// it.
		if (!connect) {
			uri += "?waitForDisconnect="+"true";
		}
		Response putResponse =
				put(uri,
						adminToken,
						sw.toString());
		// Accepts 200 or 201; any other status throws with the response body.
		if (putResponse.getStatusInfo() == Response.Status.OK
				|| putResponse.getStatus() == 201) {
			if (!connect) {
				waitForDisconnectComplete(
						mimickerTrustedCredUID.get(systemName), adminToken);
			} else {
				waitForConnectComplete(
						mimickerTrustedCredUID.get(systemName), adminToken);
			}
			return putResponse;
		} else {
			throw new Exception(
					"Failed to update credentials for " + systemName +
					" and here is why "
							+ putResponse.getEntity()
							+ " with a read of  " + putResponse.readEntity(String.class)
							+ " and a code of " + putResponse.getStatus()
							+ " and the whole response " + putResponse);
		}
	}

	@Nonnull
	public static net.minidev.json.JSONArray extract(String rawJson, String jsonpath) throws JSONException {
		// The path must produce a list, or the cast to JSONArray fails.
		return JsonPath.read(rawJson, jsonpath);
	}

  	/**
		* Returns a latch that counts down when an update notification of the given type
		* is received by TPDNotificationTracker.
		* @param type TPDNotificationType type of update message
		*/
  	public static CountDownLatch latchOn(TPDNotificationType type) {

			// The latch counts down on the first matching notification; the listener stays
			// registered with the tracker after that.
			CountDownLatch cdl = new CountDownLatch(1);

			TPDNotificationTrackerListener
					listener = new TPDNotificationTrackerListener() {

							 @Override public void newUpdateNotification(TPDUpdateNotification update)
							 {
						 					cdl.countDown();
							 }
					 };

			TPDNotificationTracker.getInstance().addListener(listener, type);
			return cdl;
		}


	public static JSONObject waitForJson(String url, SessionToken sessionToken,
            Predicate<JSONObject> pred)
        throws InterruptedException
    {
      return waitForJson("Predicate never satisifed", url, sessionToken, pred);
    }


  public static JSONObject waitForJson(String msg, String url, SessionToken sessionToken,
      Predicate<JSONObject> pred)
      throws InterruptedException
  {
    // Polls every 500 ms for up to 30 s, returning the first body the predicate accepts; each GET
    // must be 200, and a timeout throws IllegalStateException with msg.
    com.google.common.base.Stopwatch started = com.google.common.base.Stopwatch.createStarted();

    boolean changed = false;
    do
    {
	  JSONObject thing = get(url, sessionToken,
          Response.Status.OK);
      if (pred.test(thing))
      {
        return thing;
      }

      TimeUnit.MILLISECONDS.sleep(500);
      // we wait 30 seconds unless something changes
    } while (!changed && started.elapsed(TimeUnit.SECONDS) < 30);

    throw new IllegalStateException(msg);
  }

  public static <T> T waitForWrapper(String url, SessionToken sessionToken,
      Class<T> cls, Predicate<T> pred) throws InterruptedException {
	return waitForWrapper("Predicate not matched", url, sessionToken, cls, pred);
	}

  public static <T> T waitForWrapper(String msg, String url, SessionToken sessionToken,
      Class<T> cls, Predicate<T> pred) throws InterruptedException
    {
      com.google.common.base.Stopwatch started = com.google.common.base.Stopwatch.createStarted();

      boolean changed = false;
      do
      {
        T thing = null;
        try
		{
          // A mapping failure is swallowed, and the predicate then receives null, so it must
          // accept null.
          thing = get(url, sessionToken, Response.Status.OK, cls);
		} catch (IOException | JSONException e)
		{
          //i'll try again
		}

        if (pred.test(thing))
        {
          return thing;
        }

        TimeUnit.MILLISECONDS.sleep(500);
        // we wait 30 seconds unless something changes
      } while (!changed && started.elapsed(TimeUnit.SECONDS) < 30);

      Assert.fail(msg);
      return null;
    }

  public static <T> T waitFor(String msg, T testObject, Predicate<T> pred, int timeout)
            throws InterruptedException
    {


        com.google.common.base.Stopwatch started = com.google.common.base.Stopwatch.createStarted();

        boolean changed = false;
        do
        {
            // Re-tests the same object every 500 ms for up to timeout seconds, so it ends early
            // only if something else mutates that object.
            if (pred.test(testObject))
            {
                return testObject;
            }

            TimeUnit.MILLISECONDS.sleep(500);
            // we wait timeout seconds unless something changes
        } while (!changed && started.elapsed(TimeUnit.SECONDS) < timeout);

        throw new IllegalStateException(msg);
    }

  /**
   * Looks up the message in the en-US registry for the latest API version.
   */
  public static String getLocalizedServerMessage(String messageId, List<Object> messageArgs) {
    return MessageRegistryStore.INSTANCE
      .getLocalizedMessage(ApiVersion.LATEST, "en-US", messageId, messageArgs);
  }

  public static void waitForNumAvailableSystemsInSession(SessionToken session, int numArrays) throws Exception {
    waitForNumArraysInSession(session, "availableSystems", numArrays);
  }

  public static void waitForNumSelectedSystemsInSession(SessionToken session, int numArrays) throws Exception {
    waitForNumArraysInSession(session, "selectedSystems", numArrays);
  }

  public static void waitForNumArraysInSession(SessionToken session, String field, int numArrays) throws Exception {
    // getTarget replaces this literal host and port with the current ones. A missing field counts
    // as not yet matched, and the wait lasts 30 s.
    String url = "https://localhost:8443/foundation/REST/sessionservice/sessions/" + session.value + "/context";
    waitForJson(url, session, json -> {
      try {
        System.out.println("waiting for numbers of " + field + " to be " + numArrays);
        JSONArray selected = json.getJSONArray(field);
        return selected.length() == numArrays;
      } catch (JSONException e) {
        return false;

      }

    });

  }

	public static <T> List<T> getList(
			String url,
			SessionToken session,
			Response.StatusType expectedStatus,
			Class<T> clazz) throws Exception {
		logger.info("GET: " + url);
		CollectionResponse<T> collection = (CollectionResponse<T>) get(url, session, expectedStatus, CollectionResponse.class );
		// A null mapping result gives an empty list.
		if (collection != null ) {
			return collection.getMembers(clazz);
		}
		return new ArrayList<>();
	}

	public static <T> List<T> getList(String url, SessionToken session, Class<T> clazz) throws Exception {
		return getList(url, session, Response.Status.OK, clazz);
	}


	public static <T> LoadingCache<SessionToken, List<T>> loadCollectionCache(final String url, final Class<T> clazz) {
		CacheLoader<SessionToken, List<T>> cacheLoader = new CacheLoader<SessionToken, List<T>>()
		{
			@Override public List<T> load(SessionToken session) throws Exception
			{
				return TestHelper.getList(url, session, clazz);
			}
		};
		// No expiry is set, so each session's list is fetched once and then served from the cache
		// until invalidated.
		return CacheBuilder.newBuilder().build(cacheLoader);
	}


	public static <T,K> LoadingCache<K, List<T>> loadCollectionCache(final String url, final SessionToken session, final Class<T> clazz) {
		CacheLoader<K, List<T>> cacheLoader = new CacheLoader<K, List<T>>()
		{
			@Override public List<T> load(K key) throws Exception
			{
				// The key is ignored: every key loads the same URL with the same session, but is
				// cached separately.
				return TestHelper.getList(url, session, clazz);
			}
		};
		return CacheBuilder.newBuilder().build(cacheLoader);
	}

  public static void addTheseMimickers(List<Configuration> allConfigs) throws Exception
  {
    int i = 2;
    for (Configuration config : allConfigs)
    {
      // The last octet counts up from 2, one per configuration, with fixed credentials; past 254
      // configurations it exceeds 255.
      String connectionIP = "10.6.11." + i;
      addMimickerNoCreds(connectionIP, config);
      registerTrustedCredentials(connectionIP, "3paradm", "3paradm");
      i++;
    }

    waitForArraysByUID(allConfigs.stream().map(a -> a.getArray().getArrayUID())
        .collect(Collectors.toList()));
  }

  /**
   * The same as above but with a caller-given three-octet prefix.
   */
  public static void addTheseMimickers(List<Configuration> allConfigs, String ipAddressSequence) throws Exception
  {
    int i = 2;
    for (Configuration config : allConfigs)
    {
      String connectionIP = ipAddressSequence + "." + i;
      addMimickerNoCreds(connectionIP, config);
      registerTrustedCredentials(connectionIP, "3paradm", "3paradm");
      i++;
    }

    waitForArraysByUID(allConfigs.stream().map(a -> a.getArray().getArrayUID())
        .collect(Collectors.toList()));
  }


  public static String getListUid(List<String> objectUIDs) throws Exception
  {
    ListWrapperV1 listV1 =
        new ListWrapperV1();

    listV1.setMembers(objectUIDs);
    String requestJson = mapper.writeValueAsString(listV1);

    // Posted with a null session token; the server must answer 201 with a StringValue holding the
    // list uid.
    final Response response =
        post(BASE_URL + "/foundation/REST/listservice/lists",
            null, requestJson);
    Assert.assertEquals("created response", 201, response.getStatus());
    StringValue uid = response.readEntity(StringValue.class);
    Assert.assertNotNull("uid", uid);
    Assert.assertNotNull("uid value", uid.getValue());
    return uid.getValue();
  }

  public static String getListUid(String... uids) throws Exception
  {
      return getListUid(Arrays.asList(uids));
  }

  /**
   * Runs getTest and then putTest, each with a fresh session.
   */
  public static <T extends DeviceGet> void getAndPutTest(T view, String getRel,
                                                         Response.Status expectedGetResponse, String putRel,
                                                         Response.Status expectedPutResponse, TPDTaskState expectedTaskState,
                                                         JSONObject body, String identifier) throws Exception {
    Assert.assertNotNull("Expected GET REL to not be null", getRel);
    Assert.assertNotNull("Expected PUT REL to not be null", putRel);

    getTest(view, getRel, expectedGetResponse, identifier);
    putTest(view, putRel, expectedPutResponse, expectedTaskState, body, identifier);
  }

  public static <T extends DeviceGet> void getAndPutTest(T view, String getRel,
                                                         Response.Status expectedGetResponse, String putRel,
                                                         Response.Status expectedPutResponse, JSONObject body,
                                                         String identifier) throws Exception {
	  // An expected 202 implies the task must end COMPLETED; other statuses skip the task wait.
	  if (expectedPutResponse == Response.Status.ACCEPTED) {
		  getAndPutTest(view, getRel, expectedGetResponse, putRel, expectedPutResponse,
				  TPDTaskState.COMPLETED, body, identifier);
	  } else {
		  getAndPutTest(view, getRel, expectedGetResponse, putRel, expectedPutResponse, null, body, identifier);
	  }
  }

  public static <T extends DeviceGet> void getAndPutTest(T view, String getRel, String putRel,
                                                         JSONObject body, String identifier, boolean isPositiveTest) throws Exception {
    // The positive case expects GET 200, PUT 202 and COMPLETED; the negative case expects both
    // calls to be FORBIDDEN, with no task.
    if (isPositiveTest) {
      getAndPutTest(view, getRel, Response.Status.OK, putRel, Response.Status.ACCEPTED, TPDTaskState.COMPLETED, body, identifier);
    } else {
      getAndPutTest(view, getRel, Response.Status.FORBIDDEN, putRel, Response.Status.FORBIDDEN, null, body, identifier);
    }
  }

  public static <T extends DeviceGet> void getAndPutTest(T view, String getRel, String putRel,
                                                         JSONObject body, String identifier) throws Exception {

    getAndPutTest(view, getRel, putRel, body, identifier, true);
  }

  /**
   * GETs the view's link as the normal user and checks the status; the browse user must always be
   * refused with FORBIDDEN, whatever the first status was.
   */
  public static <T extends DeviceGet> Response getTest(T view, String rel, Response.Status expectedResponse,
                                                       String identifier) throws Exception {
    Assert.assertNotNull("Expected response is null", expectedResponse);
    SessionToken sessionToken = createUserSession();
    if (identifier == null) identifier = "";
    String url = getLinkUrlAndTest(view, rel, "GET");
    Response response = get(url, sessionToken);
    Assert.assertEquals("Expected " + expectedResponse + " response for the GET " + identifier,
            expectedResponse, response.getStatusInfo());

    SessionToken browseSessionToken = createSessionToken(BROWSE_USER, BROWSE_PASS);
    Response browserResponse = get(url, browseSessionToken);
    Assert.assertEquals("Expected response to be FORBIDDEN" +
            " with a browse user session token for the GET " + identifier,
    		Response.Status.FORBIDDEN, browserResponse.getStatusInfo());

    return response;
  }

  public static <T extends DeviceGet> Response getTest(T view, String rel, String identifier) throws Exception {
    return getTest(view, rel, Response.Status.OK, identifier);
  }

  public static <T extends DeviceGet> Response putTest(T view, String rel, Response.Status expectedResponse,
                                                       TPDTaskState expectedTaskState, JSONObject body,
                                                       String identifier) throws Exception {

    SessionToken sessionToken = createUserSession();
    if (identifier == null) identifier = "";
    // A null body is sent as {} and a null identifier as an empty string.
    if (body == null) body = new JSONObject();

    String url = getLinkUrlAndTest(view, rel, "PUT");
    Response response = put(url, sessionToken, body);

    // A null expected status skips the status check; a non-null task state waits on the response's
    // Location for up to 240000 ms.
    if (expectedResponse != null) {
      Assert.assertEquals("Expected " + expectedResponse + " response for the PUT " + identifier
                      + "\nBody:" + body,
              expectedResponse, response.getStatusInfo());
    }

    if (expectedTaskState != null) {
      String taskUri = response.getLocation().toString();
      TPDTaskState taskState = waitForApplicationTaskComplete(taskUri, sessionToken);
      Assert.assertEquals("Expected " + expectedTaskState + " task state for the PUT " + identifier
                      + "\nBody:" + body,
              expectedTaskState, taskState);
    }
    return response;
  }

  /**
   * An expected 202 implies the task must end COMPLETED; other statuses skip the task wait.
   */
  public static <T extends DeviceGet> Response putTest(T view, String rel, Response.Status expectedResponse, JSONObject body, String identifier) throws Exception {
  	Assert.assertNotNull("Expected response is null", expectedResponse);
  	if (expectedResponse == Response.Status.ACCEPTED) {
  		return putTest(view, rel, expectedResponse, TPDTaskState.COMPLETED, body, identifier);
	} else {
	  	return putTest(view, rel, expectedResponse, null, body, identifier);
	}
  }

  public static <T extends DeviceGet> Response putTest(T view, String rel, JSONObject body, String identifier) throws Exception {
    return putTest(view, rel, Response.Status.ACCEPTED, TPDTaskState.COMPLETED, body, identifier);
  }

  /**
   * An empty method name matches any method, the same as null. When the link is expected, links
   * must be non-empty and contain it; when it is not expected, a null links collection passes.
   */
  public static <T extends DeviceGet> String getLinkUrlAndTest(T view, String rel, String methodName,
                                                               boolean isExpectedVisible) throws Exception {
    String url = null;
    Assert.assertNotNull("Can't get the link URL because the view is null", view);
    String name = view.getName();
    if (name == null) name = "";

    String displayMethodName = "";
    if (methodName != null) {
    	displayMethodName = methodName;
    	if (methodName.isEmpty()) {
    		methodName = null; // for any methodName
		}
    }

    Collection<HypermediaLink> links = view.getLinks();
    if (isExpectedVisible) {
      testCollectionIsNotNullOrEmpty(links, name);
      url = getLinkUrl(links, rel, methodName);
      Assert.assertNotNull("Expected the view's links collection for the object " + name + " to contain the " + displayMethodName + " REL: " + rel, url);
    } else {
      if (links != null) {
        url = getLinkUrl(links, rel, methodName);
        Assert.assertNull("Expected the view's links collection for the object " + name + " to NOT contain the " + displayMethodName + " REL: " + rel, url);
       }
    }

    return url;
  }

  public static <T extends DeviceGet> String getLinkUrlAndTest(T view, String rel,
                                                               String methodName) throws Exception {
    return getLinkUrlAndTest(view, rel, methodName, true);
  }

  public static <T extends DeviceGet> String getLinkUrlAndTest(T view, String rel) throws Exception {
    return getLinkUrlAndTest(view, rel, null, true);
  }


  /**
   * Fails when the collection is null or empty; identifier names it in the message.
   */
  public static <T extends Collection> void testCollectionIsNotNullOrEmpty(T collection,
                                                                           String identifier) {

    if (identifier == null) identifier = "";
    Assert.assertNotNull("Expected " + identifier + " list to not be null. Methods that return a Collection should never return null.", collection);

    Assert.assertFalse("Expected " + identifier + " list to not be empty.", collection.isEmpty());
  }

  public static void testCollectionIsNotNullOrEmpty(IList collection, String identifier) {

    if (identifier == null) identifier = "";
    Assert.assertNotNull("Expected " + identifier + " list to not be null. Methods that return a Collection should never return null.", collection);

    Assert.assertFalse("Expected " + identifier + " list to not be empty.", collection.isEmpty());
  }

  public static <T extends DeviceGet> Set<String> getViewAnnotationNames(Class<T> clazz) {
    Method[] methods = clazz.getDeclaredMethods();
    Set<String> annotations = new HashSet<>();

    for(int i = 0; i < methods.length; i++) {
      JsonProperty[] properties = methods[i].getDeclaredAnnotationsByType(JsonProperty.class);
      if (properties.length > 0) {
        annotations.add(properties[0].value());
      }
    }
    return annotations;
  }

  /**
   * Walks a dotted name such as "links.href". A map must contain the current segment with a
   * non-null value, which is checked at the next depth. A list checks every element at the same
   * depth, so an empty list passes.
   */
  private static void testRestAttribute(Object value, String attributeName, int depth) {
    String[] complexAttributeName = attributeName.split("\\.");
    if (depth < complexAttributeName.length) {
      String currentAttributeName = complexAttributeName[depth];
      String errorInfo = "\nFull attribute name: " + attributeName
              + "\nTest value: " + value
              + "\nTest value class: " + value.getClass();
      Assert.assertTrue("Attribute name '" + currentAttributeName
                      + "' does not exist on the test value. Test value is not a Map or " +
                      "List." + errorInfo,
              value instanceof Map || value instanceof List);
      if (value instanceof Map) {
        Map currentMap = (Map) value;
        Assert.assertTrue("Expected " + currentAttributeName + " key to be in the response." + errorInfo,
                currentMap.containsKey(currentAttributeName));
        Object subValue = currentMap.get(currentAttributeName);
        Assert.assertNotNull("Expected " + currentAttributeName + " value to not be null" + errorInfo, subValue);
        testRestAttribute(subValue, attributeName, depth + 1);
      } else {
        List currentList = (List) value;
        for (Object subValue : currentList) {
          testRestAttribute(subValue, attributeName, depth);
        }
      }
    }
  }

  public static void testRestAttribute(Object members, String attributeName) {
    Assert.assertNotNull("Object to test is null.", members);
    Assert.assertNotNull("Attribute name to test is null.", attributeName);
    testRestAttribute(members, attributeName, 0);
  }

  /**
   * Each named attribute must be present and non-null in every member.
   */
  public static List<HashMap<String, Object>> testRestAttributes(String url, String attributesString) throws Exception {
    List<HashMap<String, Object>> members = getCollectionResponseMembers(url, createUserSession());
    Set<String> attributes = stringToSet(attributesString);
    Assert.assertFalse("List of attributes is empty", attributes.isEmpty());
    for (String attributeName : attributes) {
      testRestAttribute(members, attributeName);
    }
    return members;
  }

  /**
   * In include mode, the listed attributes plus uid, systemWWN, systemName, id, name and links
   * must all resolve to non-null getters. In exclude mode, every annotated getter not listed, not
   * among the other DeviceGet properties and not parents or uri must be non-null. Either way
   * something must be tested.
   */
  public static <T extends DeviceGet> void testRestAttributes(T view, String attributesString,
                                      boolean includingAttributes, Class... classes) throws Exception {
    boolean didSomething = false;
    String name = view.getName();
    if (name == null) {
      name = "";
    }

    Set<String> attributes = new HashSet<>(stringToSet(attributesString));
    Set<String> testedProperties = new HashSet<>();
    Set<Class> classSet = new HashSet<>();
    if (classes != null) {
      classSet.addAll(Arrays.asList(classes));
    }
    classSet.addAll(Arrays.asList(view.getClass().getInterfaces()));
    // Only the view class's direct interfaces are examined, so DeviceGet and BaseHypermedia are
    // added when not already present.
    if (!classSet.contains(DeviceGet.class)) {
      classSet.add(DeviceGet.class);
      if (includingAttributes) {
        attributes.addAll(stringToSet("uid, systemWWN, systemName, id, name"));
      } else {
        Set<String> deviceGetAnnotations = getViewAnnotationNames(DeviceGet.class);
        deviceGetAnnotations.removeAll(stringToSet("uid, systemWWN, systemName, id, name"));
        attributes.addAll(deviceGetAnnotations);
      }
    }

    if (!classSet.contains(BaseHypermedia.class)) {
      classSet.add(BaseHypermedia.class);
      if (includingAttributes) {
        attributes.add("links");
      } else {
        attributes.addAll(stringToSet("parents, uri"));
      }
    }

    for (Class clazz : classSet) {
      Method[] methods = clazz.getDeclaredMethods();
      for (Method method : methods) {
        if (method.getReturnType() != void.class) {
          JsonProperty[] properties = method.getDeclaredAnnotationsByType(JsonProperty.class);
          if (properties.length > 0) {
            String attributeName = properties[0].value();
            // A getter is tested when its name is listed in include mode, or not listed in exclude
            // mode.
            if ((attributes.contains(attributeName) && includingAttributes) ||
                    (!attributes.contains(attributeName) && !includingAttributes)) {
              didSomething = true;
              Object value = method.invoke(view);
              Assert.assertNotNull("Expected the view for the object " + name + " to have a non-null " + attributeName + " value", value);
              testedProperties.add(attributeName);
            }
          }
        }
      }
    }

    // In include mode, any listed name that no getter carries fails the test.
    if (includingAttributes) {
      attributes.removeAll(testedProperties);
      Assert.assertTrue("The following properties were not found in the wrapper class: " + attributes.toString(),
              attributes.isEmpty());
    }
    Assert.assertTrue("Nothing was tested in testRestAttributes(T, String, boolean, Class...)", didSomething);
  }

  public static <T extends DeviceGet> void testRestAttributes(T view, String attributesString)
          throws Exception {
    testRestAttributes(view, attributesString, true, null);
  }

  public static <T extends DeviceGet> void testRestAttributes(T view) throws Exception {
    testRestAttributes(view, "", false, null);
  }

  public static <T extends DeviceGet> void testRestAttributes(T view,
                                                              String excludedAttributesString,
                                                              Class... classes) throws Exception {

    testRestAttributes(view, excludedAttributesString, false, classes);
  }

  public static List<HashMap<String, Object>> testRestAttributes(String url,
                                                                 String excludedAttributesString,
                                                                 Class... classes) throws Exception {
    boolean didSomething = false;
    List<HashMap<String, Object>> members = getCollectionResponseMembers(url, createUserSession());

    Set<Class> classSet = new HashSet<>();
    if (classes != null) {
      classSet.addAll(Arrays.asList(classes));
    }

    // Excludes every DeviceGet property except uid, systemWWN, systemName, id and name, plus
    // parents and uri; every other annotated name must be non-null in every member.
    Set<String> excludedAttributes = new HashSet<>(stringToSet(excludedAttributesString));
    if (!classSet.contains(DeviceGet.class)) {
      classSet.add(DeviceGet.class);
      Set<String> deviceGetAnnotations = getViewAnnotationNames(DeviceGet.class);
      deviceGetAnnotations.removeAll(stringToSet("uid, systemWWN, systemName, id, name"));
      excludedAttributes.addAll(deviceGetAnnotations);
    }

    if (!classSet.contains(BaseHypermedia.class)) {
      classSet.add(BaseHypermedia.class);
      excludedAttributes.addAll(stringToSet("parents, uri"));
    }

    Set<String> attributes = new HashSet<>();
    for (Class clazz : classSet)
      attributes.addAll(getViewAnnotationNames(clazz));

    for (String attribute : attributes) {
      if (!excludedAttributes.contains(attribute)) {
        didSomething = true;
        testRestAttribute(members, attribute);
      }
    }
    Assert.assertTrue("Nothing was tested in testRestAttributes(String, String, Class...)", didSomething);
    return members;
  }

  public static List<HashMap<String, Object>> testRestAttributes(String url,
                                                                 Class... classes) throws Exception {
    return testRestAttributes(url, "", classes);
  }

  public static <T extends DeviceGet> List<T> testRestAttributesAndGetWrappers(
          String url,
          Class<T> clazz,
          String attributesString) throws Exception {

    List<HashMap<String, Object>> members =
            testRestAttributes(url, attributesString);
    return toObjectList(members, clazz);
  }

  public static <T extends DeviceGet> List<T> testRestAttributesAndGetWrappers(
          String url,
          String excludedAttributesString,
          Class... classes) throws Exception {

    List<HashMap<String, Object>> members =
            testRestAttributes(url, excludedAttributesString, classes);
    // classes must not be empty; its first class is the target type.
    return toObjectList(members, classes[0]);
  }

  public static <T extends DeviceGet> List<T> testRestAttributesAndGetWrappers(
          String url,
          Class... classes) throws Exception {
    return testRestAttributesAndGetWrappers(url, "", classes);

  }


  public static Set<String> reportNullAttributes(String url,
                                                 Class... classes) throws Exception {
    return reportNullAttributes(url,  true, classes);
  }

  /**
   * Collects instead of failing the attributes that are missing or null in any member, and logs
   * the set even when it is empty.
   */
  public static Set<String> reportNullAttributes(String url,
                                                 boolean includingCommonAttributes,
                                                 Class... classes)
          throws Exception {
    List<HashMap<String, Object>> members =
            getCollectionResponseMembers(url, createUserSession());

    Set<String> attributes = new HashSet<>();
    for (Class clazz : classes) {
      attributes.addAll(getViewAnnotationNames(clazz));
    }
    if (includingCommonAttributes) {
      attributes.addAll(stringToSet("uid, systemWWN, systemName, id, name, links"));
    }

    Set<String> failedAttributes = new HashSet<>();
    for (String attribute : attributes) {
      try {
        testRestAttribute(members, attribute);
      } catch (AssertionError e) {
        failedAttributes.add(attribute);
      }
    }
    logger.error("Null attributes: " + failedAttributes.toString());
    return failedAttributes;
  }

  /**
   * Requires 200 and at least one member; members come back as raw maps.
   */
  public static List<HashMap<String, Object>> getCollectionResponseMembers(String url, SessionToken sessionToken)
          throws Exception {
    CollectionResponse<Object> collection = get(url, sessionToken, Response.Status.OK, CollectionResponse.class);
    Assert.assertNotNull("Expected the collection response from " + url + " to not be null", collection);
    List<HashMap<String, Object>> members = collection.getMembers();
    testCollectionIsNotNullOrEmpty(members, url);

    return members;
  }

  /**
   * Each map is serialised and read back as clazz; an IOException becomes ConversionException.
   */
  public static <T> List<T> toObjectList(List<HashMap<String, Object>> members, Class<T> clazz)
          throws com.hp.tpd.share.converters.ConversionException {

    List<T> entries = new ArrayList<>(members.size());
    for (HashMap<String, Object> member : members) {
      try {
        String json = mapper.writeValueAsString(member);
        T object = mapper.readValue(json, clazz);
        entries.add(object);
      } catch (IOException e) {
        throw new com.hp.tpd.share.converters.ConversionException(e);
      }
    }
    return entries;
  }

  public static Set<String> stringToSet(String valuesString) {
    // Splits on commas when there are any, otherwise on single spaces. Example: "uid, name" gives
    // {uid, name}; "a  b" also yields an empty string.
    return stringToSet(valuesString, valuesString.contains(",") ? "," : " ");
  }

  /**
   * A null or empty input, or a null delimiter, gives an empty set; the delimiter is used as a
   * regular expression.
   */
  public static Set<String> stringToSet(String values, String delimiter) {
    Set<String> valuesSet = new HashSet<>();
    if (values != null && !values.equals("") && delimiter != null) {
        for (String value : values.split(delimiter)) {
          valuesSet.add(value.trim());
        }
        return valuesSet;
    }
    return new HashSet<>();
  }


}
