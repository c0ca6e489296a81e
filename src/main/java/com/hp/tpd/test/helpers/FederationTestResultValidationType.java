package com.hp.tpd.test.helpers;

/*
 * Enum used to describe test results.
 */

enum FederationTestResultValidationType {
	
	/**
	 * Undefined is declared first, ahead of the real validation modes.
	 */
	Undefined,
	AllValidationsMustPass,
	AnyOneValidationMustPass,
	NoValidationMustPass,
	Custom
}
