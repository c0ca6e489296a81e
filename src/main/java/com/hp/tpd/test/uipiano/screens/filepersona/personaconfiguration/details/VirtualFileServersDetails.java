/*
 * Provides one shared handle on the virtual file servers details view, pairing a title span found
 * by localization key with the servers table.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.storagesystems.SingleTableDetails;

public enum VirtualFileServersDetails
{
    INSTANCE;

    public final SingleTableDetails virtualFileServersTableDetails = new SingleTableDetails(By.cssSelector("span[data-localize='file.fileServices.vfs.title']"), By.id("ssmc-file-services-vfs-table"));
}
