/*
 * A fixed set of three operating system constants with no behavior attached.
 */
package com.hp.tpd.test.helpers;

public enum OS {
	WINDOWS, OSX, LINUX;
}
