/*
 * Checks that TestHelper.getJettyBasePath throws IllegalStateException while the root named by the
 * tryhere property lacks ssmcbase/webapps, and returns that root once it exists.
 */
package com.hp.tpd.test.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * startJetty boots the console from its build directory: the first root that holds
 * ssmcbase/webapps, the "tryhere" property first. Without one it stops with its own message.
 */
public class TestHelperJettyBaseTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Read when JUnit creates the test instance, before the test changes it, so restore can put
	 * back the JVM's value.
	 */
	private final String savedTryHere = System.getProperty("tryhere");

	@After
	public void restore() {
		// A null means the property was unset, so it is cleared rather than set.
		if (savedTryHere == null) {
			System.clearProperty("tryhere");
		} else {
			System.setProperty("tryhere", savedTryHere);
		}
	}

	@Test
	public void consoleBuildIsFoundThroughTryhereAndItsAbsenceIsReported() throws Exception {
		File root = tmp.newFolder("imc50");
		System.setProperty("tryhere", root.getPath());
		try {
			TestHelper.getJettyBasePath();
			fail("a root without ssmcbase/webapps was taken for the console build");
		} catch (IllegalStateException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("to find the webapps"));
		}

		// The same root is accepted once the directory exists.
		assertTrue(new File(root, "ssmcbase/webapps").mkdirs());
		assertEquals(root.getPath(), TestHelper.getJettyBasePath().getPath());
	}
}
