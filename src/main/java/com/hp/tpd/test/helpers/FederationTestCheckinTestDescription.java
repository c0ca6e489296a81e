/*
 * Plain data holder with public fields and no logic: the actions and validations are kept in maps
 * keyed by string, next to a pass criterion and a datacenter given both as an enum value and as an
 * object.
 */
package com.hp.tpd.test.helpers;

import java.util.Map;

/**
 * A check-in test read from JSON: the REST actions to run, the validations of their results, the rule that
 * decides a pass, and the datacenter the test runs in.
 */
class FederationTestCheckinTestDescription {

	public Map<String, SsmcTestRestAction> actionMap;
	public Map<String, SsmcTestValidation> validationMap;
	public FederationTestResultValidationType passCriteria;
	public FederationTestDatacenters datacenterEnum;
	public FederationTestDatacenter datacenter;

}
