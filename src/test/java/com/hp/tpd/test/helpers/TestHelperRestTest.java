/*
 * Runs TestHelper's session, create, task-poll, get, put and delete helpers against an HTTPS
 * server on the loopback address that answers only the requests a console would accept.
 * startServer makes a short-lived self-signed key with keytool, points the JVM trust store
 * properties at its certificate and sends TestHelper to the server's port, and stopServer restores
 * the port and properties. The handler keeps the created and current container name, the task-poll
 * and collection-get counts and whether the session was closed in static fields, which the tests
 * then read. Every request the handler refuses is added to faults.
 */
package com.hp.tpd.test.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hp.tpd.share.web.wrappers.util.WrapperUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.zennoro.inform.data.task.TPDTaskState;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.ws.rs.core.Response;

import org.apache.commons.io.IOUtils;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * TestHelper's REST helpers against a small HTTPS server on this machine that answers as the console
 * does: sessions, a create that hands back a task, the task polled to its end, a get, put and
 * delete of the created object, and the collection that lists it.
 */
public class TestHelperRestTest {

	private static final String PASS = "changeit";
	private static final String TOKEN = "session-1";
	private static final String WWN = "2FF70002AC000197";
	private static final String SESSIONS = "/foundation/REST/sessionservice/sessions";
	private static final String CONTAINERS = "/provisioning/REST/storagecontainerservice/storagecontainers";
	private static final String CONTAINER = CONTAINERS + "/sc-1";
	private static final String VIEW =
			"/provisioning/REST/storagecontainerviewservice/systems/" + WWN + "/storagecontainers";
	private static final String TASK = "/automation/REST/apptaskservice/tasks/7";

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static HttpsServer server;
	private static int savedPort;
	/**
	 * Trust store properties as they were before startServer, for stopServer to put back; a null
	 * entry means the property was unset and gets cleared again.
	 */
	private static String[] savedTrust = new String[3];
	private static final String[] TRUST_PROPS = {"javax.net.ssl.trustStore",
			"javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType"};

	/**
	 * Count the handler's GETs of the task and of the collection; the task reports RUNNING on its
	 * first poll and COMPLETED from the second on.
	 */
	private static final AtomicInteger taskPolls = new AtomicInteger();
	private static final AtomicInteger collectionGets = new AtomicInteger();
	/**
	 * Volatile because the server's threads write these and the test thread reads them.
	 */
	private static volatile String createdName;
	private static volatile String containerName;
	private static volatile boolean sessionClosed;
	/** What the server saw that the console would refuse; the tests fail on any. */
	private static final List<String> faults = new CopyOnWriteArrayList<>();

	@BeforeClass
	public static void startServer() throws Exception {
		// When this is false the class is skipped, not failed; stopServer still runs and returns
		// at once because server is still null.
		Assume.assumeTrue("the helpers talk to REMOTE_HOST; this test runs on this machine only",
				TestHelper.isLocalHost());

		File keyStore = new File(tmp.getRoot(), "console.p12");
		Process keytool = new ProcessBuilder(
				System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool",
				"-genkeypair", "-alias", "console", "-keyalg", "RSA", "-keysize", "2048",
				"-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-validity", "2",
				"-storetype", "PKCS12", "-keystore", keyStore.getPath(),
				"-storepass", PASS, "-keypass", PASS)
				.redirectErrorStream(true).start();
		// All merged output is read before waiting, so keytool cannot stall on a full pipe, and
		// that text becomes the failure message if the exit code is not 0.
		String keytoolOut = IOUtils.toString(keytool.getInputStream(), StandardCharsets.UTF_8);
		assertTrue("keytool did not finish", keytool.waitFor(60, TimeUnit.SECONDS));
		assertEquals("keytool: " + keytoolOut, 0, keytool.exitValue());

		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keyStore)) {
			keys.load(in, PASS.toCharArray());
		}
		// The client trusts the console's self-signed certificate through the JVM's trust store
		// settings, as the README tells for a real console.
		KeyStore trust = KeyStore.getInstance("PKCS12");
		// Loading with null makes an empty store, and a KeyStore must be loaded before an entry
		// can be added to it.
		trust.load(null, null);
		trust.setCertificateEntry("console", keys.getCertificate("console"));
		File trustStore = new File(tmp.getRoot(), "trust.p12");
		try (OutputStream out = new FileOutputStream(trustStore)) {
			trust.store(out, PASS.toCharArray());
		}
		for (int i = 0; i < TRUST_PROPS.length; i++) {
			savedTrust[i] = System.getProperty(TRUST_PROPS[i]);
		}
		System.setProperty(TRUST_PROPS[0], trustStore.getPath());
		System.setProperty(TRUST_PROPS[1], PASS);
		System.setProperty(TRUST_PROPS[2], "PKCS12");

		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, PASS.toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS");
		// Null trust managers and random mean the defaults; the server side only needs the key
		// managers to present its certificate.
		ssl.init(kmf.getKeyManagers(), null, null);

		// Port 0 lets the system choose a free port, which getAddress().getPort() reads back for
		// TestHelper and base().
		server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", TestHelperRestTest::handle);
		server.start();

		savedPort = TestHelper.PORT;
		TestHelper.changePort(server.getAddress().getPort());
	}

	@AfterClass
	public static void stopServer() {
		if (server == null) {
			return;
		}
		server.stop(0);
		TestHelper.changePort(savedPort);
		for (int i = 0; i < TRUST_PROPS.length; i++) {
			if (savedTrust[i] == null) {
				System.clearProperty(TRUST_PROPS[i]);
			} else {
				System.setProperty(TRUST_PROPS[i], savedTrust[i]);
			}
		}
	}

	/** The console's answers, each only to the request that the console would accept. */
	private static void handle(HttpExchange ex) {
		try {
			String method = ex.getRequestMethod();
			String path = ex.getRequestURI().getPath();
			String auth = ex.getRequestHeaders().getFirst("Authorization");
			String body = IOUtils.toString(ex.getRequestBody(), StandardCharsets.UTF_8);

			// Login succeeds only for the admin user and password with adminLogin true; a missing
			// key makes getString or getBoolean throw, so the catch records a fault and answers
			// 500.
			if (method.equals("POST") && path.equals(SESSIONS)) {
				JSONObject login = new JSONObject(body);
				if (login.getString("username").equals(TestHelper.ADMIN_USER)
						&& login.getString("password").equals(TestHelper.ADMIN_PASS)
						&& login.getBoolean("adminLogin")) {
					ex.getResponseHeaders().add("Location", base() + SESSIONS + "/" + TOKEN);
					send(ex, 201, new JSONObject().put("object",
							new JSONObject().put("Authorization", TOKEN)));
				} else {
					send(ex, 401, new JSONObject().put("message", "Invalid credentials"));
				}
				return;
			}
			// The session can be deleted once; a second DELETE fails this test because
			// sessionClosed is true, then fails the authorization check below, and is recorded as
			// a fault with 403.
			if (method.equals("DELETE") && path.equals(SESSIONS + "/" + TOKEN) && !sessionClosed) {
				sessionClosed = true;
				send(ex, 204, null);
				return;
			}
			// Every other request needs exactly TOKEN as Authorization and an open session.
			if (!TOKEN.equals(auth) || sessionClosed) {
				faults.add(method + " " + path + " with Authorization " + auth);
				send(ex, 403, new JSONObject().put("message", "Not authorized"));
				return;
			}
			if (method.equals("POST") && path.equals(CONTAINERS)) {
				// Without a Content-Type header getFirst returns null, startsWith throws, and the
				// catch records the fault and answers 500.
				if (!ex.getRequestHeaders().getFirst("Content-Type").startsWith("application/json")) {
					faults.add("create sent as " + ex.getRequestHeaders().getFirst("Content-Type"));
				}
				// Only the name is kept; it becomes the container's name when the view is read.
				createdName = new JSONObject(body).getString("name");
				// The console names itself in the links it hands back, not the address the client used.
				ex.getResponseHeaders().add("Location", "https://console.example:8443" + TASK);
				send(ex, 202, null);
			} else if (method.equals("GET") && path.equals(TASK)) {
				// incrementAndGet returns 1 on the first poll, so RUNNING, and 2 on the second, so
				// COMPLETED.
				TPDTaskState state = taskPolls.incrementAndGet() < 2 ? TPDTaskState.RUNNING
						: TPDTaskState.COMPLETED;
				send(ex, 200, new JSONObject().put("uid", "7").put("systemWWN", WWN)
						.put("taskState", WrapperUtil.getTaskState(state)));
			} else if (method.equals("GET") && path.equals(VIEW)) {
				// Reading the view is what makes the created container exist for the collection
				// and item paths.
				containerName = createdName;
				send(ex, 200, new JSONObject().put("total", 1).put("members", new org.json.JSONArray()
						.put(new JSONObject().put("uid", "sc-1").put("name", containerName))));
			} else if (method.equals("GET") && path.equals(CONTAINERS)) {
				collectionGets.incrementAndGet();
				org.json.JSONArray members = new org.json.JSONArray();
				// The collection lists sc-1 only while a name is set, so after a DELETE it has
				// total 0.
				if (containerName != null) {
					members.put(new JSONObject().put("uid", "sc-1").put("name", containerName));
				}
				send(ex, 200, new JSONObject().put("total", members.length()).put("members", members));
			} else if (method.equals("GET") && path.equals(CONTAINER)) {
				if (containerName == null) {
					send(ex, 404, new JSONObject().put("message", "No such resource"));
				} else {
					send(ex, 200, new JSONObject().put("uid", "sc-1").put("name", containerName));
				}
			} else if (method.equals("PUT") && path.equals(CONTAINER)) {
				containerName = new JSONObject(body).getString("name");
				send(ex, 200, new JSONObject().put("uid", "sc-1").put("name", containerName));
			} else if (method.equals("DELETE") && path.equals(CONTAINER)) {
				containerName = null;
				send(ex, 204, null);
			} else {
				faults.add("unexpected " + method + " " + path);
				send(ex, 404, new JSONObject().put("message", "No such resource"));
			}
		} catch (Exception e) {
			// Any exception, such as a body that is not JSON, becomes a fault and a 500; if that
			// send also fails it is dropped.
			faults.add(e.toString());
			try {
				send(ex, 500, null);
			} catch (Exception ignored) {
				// the client sees the connection drop
			}
		}
	}

	private static String base() {
		return "https://localhost:" + server.getAddress().getPort();
	}

	/**
	 * A null json sends the status with length -1, meaning no body; otherwise the UTF-8 byte
	 * length is declared before the bytes are written. Closing the exchange ends the response in
	 * both cases.
	 */
	private static void send(HttpExchange ex, int status, JSONObject json) throws Exception {
		if (json == null) {
			ex.sendResponseHeaders(status, -1);
		} else {
			byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
			ex.sendResponseHeaders(status, bytes.length);
			ex.getResponseBody().write(bytes);
		}
		ex.close();
	}

	// TestHelper keeps the port it rewrites URLs to per thread, fixed at the thread's first call; a
	// timeout runs each test on a thread of its own, so it uses the port set above.
	@Test(timeout = 60000)
	public void sessionCreateTaskGetPutDelete() throws Exception {
		// The handler sends TOKEN both in the body and at the end of the session Location.
		SessionToken session = TestHelper.createAdminSession();
		assertEquals(TOKEN, session.toString());

		Response create = TestHelper.post(TestHelper.BASE_URL + CONTAINERS, session,
				new JSONObject().put("name", "test_sc.01"));
		assertEquals(Response.Status.ACCEPTED, create.getStatusInfo());
		// The Location names console.example:8443, so the task polls below reach this server only
		// through TestHelper's URL rewriting.
		String taskUri = create.getLocation().toString();
		assertEquals(TPDTaskState.COMPLETED,
				TestHelper.waitForApplicationTaskComplete(taskUri, session, 20000));
		// One RUNNING answer, then COMPLETED, after which polling must stop.
		assertEquals("the task was polled until it completed", 2, taskPolls.get());

		// This GET copies createdName into containerName, so the PUT and DELETE below find sc-1.
		JSONObject view = TestHelper.get(TestHelper.BASE_URL + VIEW, session, Response.Status.OK);
		assertEquals("test_sc.01", view.getJSONArray("members").getJSONObject(0).getString("name"));

		JSONObject renamed = TestHelper.put(TestHelper.BASE_URL + CONTAINER, session,
				Response.Status.OK, new JSONObject().put("name", "test_sc.02"));
		assertEquals("test_sc.02", renamed.getString("name"));
		assertNull(TestHelper.delete(TestHelper.BASE_URL + CONTAINER, session,
				Response.Status.NO_CONTENT));
		assertNull(containerName);

		// TestResteasyClientHelper rewrites no URL: the Location comes back as the console sent it.
		assertEquals("https://console.example:8443" + TASK, TestResteasyClientHelper.post(
				base() + CONTAINERS, TOKEN, new JSONObject().put("name", "test_sc.03")));

		// This sets sessionClosed, so a later test in this class must clear it before sending
		// authorized requests.
		TestHelper.deleteSessionToken(session);
		assertTrue(sessionClosed);
		assertEquals("[]", faults.toString());
	}

	@Test(timeout = 60000)
	public void deleteAndWaitStopsWatchingTheCollection() throws Exception {
		// An earlier test may have closed the session; without clearing the flag every request
		// here would get 403.
		sessionClosed = false;
		containerName = "test_sc.04";
		SessionToken session = TestHelper.createAdminSession();

		assertEquals(Response.Status.NO_CONTENT, TestHelper.deleteAndWait(TestHelper.BASE_URL + CONTAINERS,
				TestHelper.BASE_URL + CONTAINER, session));
		// If polling of the collection went on after deleteAndWait returned, collectionGets would
		// still grow during the 1.5 s sleep.
		int gets = collectionGets.get();
		Thread.sleep(1500);
		assertEquals("the collection was still polled", gets, collectionGets.get());
	}

	@Test(timeout = 60000)
	public void refusedLoginThrowsWithTheStatus() throws Exception {
		try {
			// Login is answered before the authorization check, so this works whether or not the
			// session was closed earlier.
			TestHelper.createSessionToken(TestHelper.ADMIN_USER, "wrong", true);
			fail("a refused login gave a session");
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().endsWith("status code: 401"));
		}
	}
}
