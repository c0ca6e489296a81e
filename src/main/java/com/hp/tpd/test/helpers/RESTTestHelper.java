/*
 * Obtains and caches a REST session for tests and offers small lookups on top of it.
 * getRESTSessionToken reads the system name and login from a properties file in the user's home
 * directory, falling back to built-in defaults. It registers those credentials through TestHelper,
 * optionally waits for an array, then creates the token. getArrayWWN uses that token to fetch the
 * first accessible system, and getLink picks hypermedia links by relation name.
 */
package com.hp.tpd.test.helpers;

import com.hp.tpd.share.web.model.hypermedia.HypermediaLink;
import com.hp.tpd.share.web.wrappers.list.WrappersList;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import javax.ws.rs.core.Response;

@SuppressWarnings("all")
public class RESTTestHelper<T> {
	String baseURL = null;
	List<String> warNames = null;

	private static final String PROP_FILE = "apitest.prop";
	private static final String DEFAULT_SYSTEM = "storage-system.example";
	private static final String DEFAULT_USER = "3paradm";
	private static final String DEFAULT_PASSWORD = "3pardata";

	private SessionToken sessionToken = null;
	private boolean startServer = true;

	public String getbaseURL() {
		return baseURL;
	}

	public void setbaseURL(String bURL) {
		baseURL = bURL;
	}

	public SessionToken getRESTSessionToken(boolean wait) throws Exception {
		// Once a token exists it is reused, so later calls ignore wait and any change to the file.
		if (sessionToken != null) {
			return sessionToken;
		}

		String systemName = DEFAULT_SYSTEM;
		String userName = DEFAULT_USER;
		String password = DEFAULT_PASSWORD;
		File userHomeDir = new File(System.getProperty("user.home"));
		File propFile = new File(userHomeDir, PROP_FILE);
		if (propFile.exists()) {
			try (FileInputStream input = new FileInputStream(propFile)) {
				Properties prop = new Properties();
				prop.load(input);
				// Each missing key falls back to its own default, so a file may override just one
				// value.
				systemName = prop.getProperty("system.name", DEFAULT_SYSTEM);
				userName = prop.getProperty("system.user", DEFAULT_USER);
				password = prop.getProperty("system.pswd", DEFAULT_PASSWORD);

			} catch (Exception e) {
				// File not accessible or invalid, use defaults
				e.printStackTrace();
				System.out.println("Could not read file " + propFile.getAbsolutePath() + ", using defaults");
			}
		}

		try {
			TestHelper.registerTrustedCredentials(systemName, userName, password);
			if (wait) {
				TestHelper.waitForOneArray();
			}
			sessionToken = TestHelper.createSessionToken(userName, password);

		} catch (IOException e) {
			// An IOException leaves the token null, so null is returned and the next call tries
			// again; other exceptions propagate.
			e.printStackTrace();
		}
		return sessionToken;
	}

	protected String getArrayWWN(SessionToken sessionToken) throws Exception {
		List<String> wwns = TestHelper.get("https://localhost:8443/foundation/REST/sessionservice/sessions/" + sessionToken + "/accessiblesystems", null,
				Response.Status.OK, WrappersList.class).getMembers();

		// Null signals no accessible system; otherwise the first listed WWN is used.
		if (wwns.isEmpty()) {
			return null;
		}
		return wwns.get(0);
	}

	public String getWWN(SessionToken sessionToken) throws Exception {
		return getArrayWWN(sessionToken);
	}

	public HypermediaLink getLink(Collection<HypermediaLink> links, String relName) {
		HypermediaLink link = null;
		// First match wins; null is returned when no link has that relation.
		for (HypermediaLink candidate : links) {

			if (candidate.getRel().equals(relName)) {
				link = candidate;
				break;
			}

		}

		return link;
	}

	public HypermediaLink getSelfLink(Collection<HypermediaLink> links) {
		return getLink(links, "self");
	}
}
