/*
 * Checked exception whose message FederationTestHelper.e builds from a format and arguments.
 */
package com.hp.tpd.test.helpers;

@SuppressWarnings("serial")
class FE extends Exception {

	public FE(final String f, Object... args) {
		super(FederationTestHelper.e(f, args));
	}

	public FE(final Exception ex, final String f, Object... args) {
		super(FederationTestHelper.e(ex, f, args));
	}

	public FE(final Exception ex) {
		super(ex);
	}
}
