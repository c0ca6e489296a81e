/*
 * Locates four Overview tab fieldsets that share one container id and are told apart only by
 * title.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.details;

import com.hp.piano.test.ui.elements.FieldSet;

import org.openqa.selenium.By;

public enum OverviewDetails {

    INSTANCE;

    // FieldSets in Overview tab
    public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-federations-show-overview"), "General");

    public final FieldSet healthFieldSet = new FieldSet(By.id("ssmc-federations-show-overview"), "Health");

    public final FieldSet systemsSummaryFieldSet = new FieldSet(By.id("ssmc-federations-show-overview"), "Systems Summary");

    public final FieldSet peerMotionSummaryFieldSet = new FieldSet(By.id("ssmc-federations-show-overview"), "Peer Motion Summary");
}
