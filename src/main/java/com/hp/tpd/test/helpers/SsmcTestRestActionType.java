/*
 * Lists the REST call kinds an action can carry, plus Undefined.
 */
package com.hp.tpd.test.helpers;

enum SsmcTestRestActionType {
	Undefined,
	GET,
	POST,
	DELETE
}
