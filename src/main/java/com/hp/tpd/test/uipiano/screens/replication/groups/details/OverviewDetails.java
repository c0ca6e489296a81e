/*
 * Gives the overview details view three field sets that all share one container id and are told
 * apart only by their titles: General, Health and Policies.
 */
package com.hp.tpd.test.uipiano.screens.replication.groups.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;

public enum OverviewDetails {

    INSTANCE;

    public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-rc-configs-show-overview"), "General");
    public final FieldSet healthFieldSet = new FieldSet(By.id("ssmc-rc-configs-show-overview"), "Health");
    public final FieldSet policiesFieldSet = new FieldSet(By.id("ssmc-rc-configs-show-overview"), "Policies");

}
