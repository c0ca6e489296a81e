package com.hp.tpd.test.uipiano.screens.filepersona.filestores.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.storagesystems.SingleTableDetails;

/**
 * The File Stores Panel File Snapshots details section
 */
public enum FileSnapshotsDetails {
    /**
     * Single shared instance. The title is found by its localization key and the table by id.
     */
    INSTANCE;
    /**
     * The File Snapshots table details.
     */

    public final SingleTableDetails fileSnapshotsTableDetails = new SingleTableDetails(By.cssSelector("span[data-localize='file.strees.snapshots.snapshots']"), By.id("ssmc-file-strees-snapshots-table"));
}
