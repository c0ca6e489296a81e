/*
 * Holds the overview details view as one enum constant with four field sets, General and Tier 0 to
 * Tier 2, which share one root id and differ only in their second argument.
 */
package com.hp.tpd.test.uipiano.screens.storageoptimization.adaptiveoptimization.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;

public enum OverviewDetails {
    INSTANCE;

    public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-ao-configs-show-overview"), "General");
    public final FieldSet tier0FieldSet = new FieldSet(By.id("ssmc-ao-configs-show-overview"), "Tier 0");
    public final FieldSet tier1FieldSet = new FieldSet(By.id("ssmc-ao-configs-show-overview"), "Tier 1");
    public final FieldSet tier2FieldSet = new FieldSet(By.id("ssmc-ao-configs-show-overview"), "Tier 2");
}
