/*
 * Holds the overview's field set, located by the overview container id, together with the title
 * "General".
 */
package com.hp.tpd.test.uipiano.screens.storageoptimization.priorityoptimization.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;

public enum  OverviewDetails {

    INSTANCE;

    public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-qos-show-overview"), "General");

}
