/*
 * Holds one shared pair of locators for the LDAP details authorizations panel: its localized title
 * span, and the table found by id.
 */
package com.hp.tpd.test.uipiano.screens.security.ldap.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.storagesystems.SingleTableDetails;

public enum AuthorizationsDetails {
	INSTANCE;

	public final SingleTableDetails authorizationsTableDetails = new SingleTableDetails(By.cssSelector("span[data-localize='ldaps.authorization.title']"), By.id("ssmc-ldaps-show-authorizations-table"));
}
