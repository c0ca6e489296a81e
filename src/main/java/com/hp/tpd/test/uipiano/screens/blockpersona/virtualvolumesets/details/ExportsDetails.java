/*
 * Holds the exports table details of a virtual volume set in a single enum instance. It finds them
 * by a localized title label and by the id of the table element.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.storagesystems.SingleTableDetails;

public enum ExportsDetails {
   INSTANCE;

   public final SingleTableDetails exportsTableDetails = new SingleTableDetails( //
         By.jQuery("label[data-localize='provisioning.virtual-volumes.export.exportsViewTitle']"), //
         By.id("ssmc-vv-sets-show-exports-table"));
}
