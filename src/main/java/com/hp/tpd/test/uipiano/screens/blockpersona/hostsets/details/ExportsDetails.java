/*
 * The exports view of a host set's details: one SingleTableDetails that pairs the view's localized
 * title label with the exports table id.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hostsets.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.storagesystems.SingleTableDetails;

public enum ExportsDetails {
    INSTANCE;

    public final SingleTableDetails exportsTableDetails = new SingleTableDetails(
            By.cssSelector("label[data-localize='provisioning.virtual-volumes.export.exportsViewTitle']"),
            By.id("ssmc-host-sets-show-details-exports-table"));
}
