/*
 * Holds one enum singleton that exposes the exports tab as a SingleTableDetails, built from a
 * jQuery locator for the localized title label and the id of the host exports table.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.storagesystems.SingleTableDetails;

public enum ExportsDetails {
    INSTANCE;

    public final SingleTableDetails exportsTableDetails = new SingleTableDetails(
            By.jQuery("label[data-localize='provisioning.virtual-volumes.export.exportsViewTitle']"),
            By.id("ssmc-vv-hostexports-hosts-table"));

}
