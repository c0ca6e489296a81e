/*
 * Gives tests one shared handle on the antivirus settings details view, pairing a title span found
 * by its localization key with the settings table found by id.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.storagesystems.SingleTableDetails;

public enum AntivirusSettingsDetails
{
    INSTANCE;

    public final SingleTableDetails antivirusSettingsTableDetails = new SingleTableDetails(By.cssSelector("span[data-localize='file.fileServices.show.avSettings.title']"), By.id("ssmc-file-services-show-avSettings-table"));
}
