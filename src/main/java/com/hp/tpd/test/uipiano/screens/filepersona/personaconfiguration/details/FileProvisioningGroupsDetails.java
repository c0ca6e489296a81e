/*
 * Provides one shared handle on the file provisioning groups details view, pairing a title span
 * found by localization key with the groups table.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.storagesystems.SingleTableDetails;

public enum FileProvisioningGroupsDetails
{
    INSTANCE;

    public final SingleTableDetails fileProvisioningGroupsTableDetails = new SingleTableDetails(By.cssSelector ("span[data-localize='file.fileServices.fpgs.title']"), By.id("ssmc-file-services-fpgs-table"));
}
