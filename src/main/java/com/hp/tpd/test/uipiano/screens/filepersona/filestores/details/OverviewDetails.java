/*
 * Holds, as one enum instance, the locators for a selected file store's overview details: field
 * sets, edit links, capacity labels and donut charts. Field sets share one container and differ
 * only by title; edit links are anchors that follow a localized heading.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.filestores.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.DonutGridWithLegends;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextLink;

/**
 * The File Stores Panel Overview details section
 */
public enum OverviewDetails {
    /**
     * Sole constant, so every caller shares these element objects.
     */
    INSTANCE;

    public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-file-strees-show-overview"), "General");
    public final TextLink generalEditButton = new TextLink(By.cssSelector("h2[data-localize='file.strees.show.general.label'] ~ a"));
    /**
     * The title string alone picks the Health group out of the shared container.
     */
    public final FieldSet healthFieldSet = new FieldSet(By.id("ssmc-file-strees-show-overview"), "Health");

    public final FieldSet fileStoreQuotaFieldSet = new FieldSet(By.id("ssmc-file-strees-show-overview"), "File Store Quota");
    /**
     * Matches an anchor after the quota heading, so the link must share that heading's parent.
     */
    public final TextLink fileStoreQuotaEditButton = new TextLink(By.cssSelector("h2[data-localize='file.strees.show.general.quota.quota'] ~ a"));

    public final Text storeCapacityLabel = new Text(By.cssSelector("h2[data-localize='file.strees.show.general.capacity']"));
    /**
     * Found by position as the first panel of the second grid row; reordering panels would point
     * it at another chart.
     */
    public final DonutGridWithLegends storeCapacityGrid = new DonutGridWithLegends(By.cssSelector("#ssmc-file-strees-show-overview > .hp-grid-panels > .hp-grid-row:nth-of-type(2) > .hp-grid-panel:nth-of-type(1)"));

    public final Text virtualFileServerCapacityLabel = new Text(By.cssSelector("h2[data-localize='file.strees.show.general.mtreeCapacity']"));
    /**
     * The second panel of that same row.
     */
    public final DonutGridWithLegends virtualFileServerCapacityGrid = new DonutGridWithLegends(By.cssSelector("#ssmc-file-strees-show-overview > .hp-grid-panels > .hp-grid-row:nth-of-type(2) > .hp-grid-panel:nth-of-type(2)"));

    /**
     * The General Panel Gear link.
     */
    public final TextLink generalEditGearLink = new TextLink(By.jQuery("h2[data-localize='file.strees.show.general.label'] ~.hp-anchor-uri.hp-panel-edit"));
}
