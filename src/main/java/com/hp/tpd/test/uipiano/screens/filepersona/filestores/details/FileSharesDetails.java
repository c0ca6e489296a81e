package com.hp.tpd.test.uipiano.screens.filepersona.filestores.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.storagesystems.SingleTableDetails;

/**
 * The File Stores Panel File Shares details section
 */
public enum FileSharesDetails {
    /**
     * Single shared instance. The title is found by its localization key and the table by id.
     */
    INSTANCE;
    /**
     * The File Shares table details.
     */
    public final SingleTableDetails fileSharesTableDetails = new SingleTableDetails(By.cssSelector("span[data-localize='file.strees.shares.shares']"), By.id("ssmc-file-strees-shares-table"));
}
