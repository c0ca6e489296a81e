package com.hp.tpd.test.uipiano.screens.federation.datamobilityoperations.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;

/**
 * This represents the peer motion overview details view.
 */
public enum OverviewDetails {

    /**
     * Enum singleton. All three fieldsets share one container id and are told apart only by their
     * title. The readiness check of DataMobilityOperation uses generalFieldSet.
     */
    INSTANCE;

    /**
     * This represents the peer motion overview details 'General' fieldset element.
     */
    public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-peer-motions-show-overview"), "General");

    /**
     * This represents the peer motion overview details 'Progress' fieldset element.
     */
    public final FieldSet progressFieldSet = new FieldSet(By.id("ssmc-peer-motions-show-overview"), "Progress");

    /**
     * This represents the peer motion overview details 'Resource Details' fieldset element.
     */
    public final FieldSet resourceFieldSet = new FieldSet(By.id("ssmc-peer-motions-show-overview"), "Resource Details");

}
