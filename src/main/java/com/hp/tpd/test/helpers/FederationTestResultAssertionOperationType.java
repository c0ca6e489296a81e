/*
 * Lists three kinds of test result assertion operation, starting with Undefined.
 */
package com.hp.tpd.test.helpers;

enum FederationTestResultAssertionOperationType {
	
	Undefined,
	CollectionCount,
	stringPropertyCheck
}
