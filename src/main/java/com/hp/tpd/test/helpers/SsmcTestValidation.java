/*
 * Pairs a URL field named compute with an array of assertions; no logic.
 */
package com.hp.tpd.test.helpers;

import java.net.URL;

class SsmcTestValidation {
	
	public URL compute;
	public SsmcTestAssertion[] assertions;

}
