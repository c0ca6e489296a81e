/*
 * Locates the Federation and Migration Sources fieldsets of the zones view. Both sit inside the
 * ssmc-federations-show-zones container and are told apart by title.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.details;

import com.hp.piano.test.ui.elements.FieldSet;

import org.openqa.selenium.By;

public enum RecommendedZonesDetails {

    INSTANCE;

    public final FieldSet FederationFieldSet = new FieldSet(By.id("ssmc-federations-show-zones"), "Federation");

    public final FieldSet migrationSourcesFieldSet = new FieldSet(By.id("ssmc-federations-show-zones"), "Migration Sources");

}
