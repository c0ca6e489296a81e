/*
 * Exposes the three field sets of the LDAP overview details panel. All three are looked up inside
 * the same container id and differ only in the title string passed with each one.
 */
package com.hp.tpd.test.uipiano.screens.security.ldap.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;

public enum OverviewDetails {
	INSTANCE;

	public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-ldaps-show-overview"), "General");

	public final FieldSet authenticationParametersFieldSet = new FieldSet(By.id("ssmc-ldaps-show-overview"), "Authentication Parameters");

	public final FieldSet certificateFieldSet = new FieldSet(By.id("ssmc-ldaps-show-overview"), "Certificate");

}
