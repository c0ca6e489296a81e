/*
 * Pairs a comparison operator with the string value it is checked against.
 */
package com.hp.tpd.test.helpers;

class SsmcTestAssertion {
	public SsmcTestOpType op;
	public String value;
}
