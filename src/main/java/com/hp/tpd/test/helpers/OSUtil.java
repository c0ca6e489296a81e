/*
 * Tells test code which host family it runs on, going only by the os.name system property.
 */
package com.hp.tpd.test.helpers;

import java.util.Locale;

/**
 * Tells which host platform the tests run on.
 */
public class OSUtil {

	private OSUtil() {
	}

	/**
	 * Reads the os.name system property: Windows gives WINDOWS, Mac OS X gives OSX, and Linux and
	 * other Unix systems give LINUX.
	 */
	public static OS getOS() {
		// A missing property becomes an empty string and falls through to LINUX; Locale.ROOT keeps
		// the lowercasing independent of the default locale.
		String name = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
		if (name.startsWith("windows")) {
			return OS.WINDOWS;
		}
		if (name.startsWith("mac") || name.contains("darwin")) {
			return OS.OSX;
		}
		return OS.LINUX;
	}
}
