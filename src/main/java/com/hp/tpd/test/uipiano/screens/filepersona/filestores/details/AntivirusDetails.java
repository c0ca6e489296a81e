package com.hp.tpd.test.uipiano.screens.filepersona.filestores.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextLink;

/**
 * The File Stores Panel Antivirus details section
 */
public enum AntivirusDetails {
    /**
     * Single shared instance, held by FileStoresPanel.antivirusDetails.
     */
    INSTANCE;
    /**
     * Dynamic Scan Details field set
     */
    public final FieldSet dynamicScanDetailsFieldSet = new FieldSet(By.id("ssmc-file-strees-show-av"), "Dynamic Scan Details");

    /**
     * The anchor that follows the antivirus policy label. generalEditGearLink below starts from
     * the same label but narrows to the panel-edit anchor class.
     */
    public final TextLink dynamicScanDetailsEditButton = new TextLink(By.cssSelector("span[data-localize='file.strees.av.policy'] ~ a"));

    /**
     * Antivirus Scans title
     */
    public final Text antivirusScansTitle = new Text(By.jQuery("span[data-localize='file.strees.av.scans']"));

    /**
     * The Antivirus Scans details.
     */
    public final Table antivirusScansTable = new Table(By.id("ssmc-file-strees-av-scans-table"));

    /**
     * The Edit Antivirus Policy Gear link.
     */
    public final TextLink generalEditGearLink = new TextLink(By.jQuery("span[data-localize='file.strees.av.policy'] ~.hp-anchor-uri.hp-panel-edit"));
}
