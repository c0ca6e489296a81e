package com.hp.tpd.test.helpers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//
// This annotation is used to add a string name to each of the Test 
// valid enum values.
//

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FederationTestFeatureName {

	/**
	 * Runtime retention on fields lets getName() read this by reflection. An empty value is
	 * ignored there.
	 */
	String value();
}
