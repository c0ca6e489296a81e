/*
 * Single shared holder for the host Exports details pane. Its one element pairs the pane's
 * localized title label locator with the active-paths table id.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hosts.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.storagesystems.SingleTableDetails;

public enum ExportsDetails {
    INSTANCE;

    public final SingleTableDetails exportsTableDetails = new SingleTableDetails(By.jQuery("label[data-localize='provisioning.virtual-volumes.export.exportsViewTitle']"),
                                                                                            By.id("ssmc-hosts-show-active-paths-table"));
}
