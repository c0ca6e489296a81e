/*
 * Models the Peer Motions panel as a singleton page object that groups its overview fields,
 * activity table, Show view, filter menu and action dialogs. The constructor registers one
 * readiness check on the Federation name label of the Overview General field set. navigateTo opens
 * the panel through the base menu navigation when it is not already shown and retries once after
 * three seconds. Then, depending on the inherited hasTableCount and hasTable flags, it waits for
 * and logs the table count and the time taken, and it ends with afterNavigateTo.
 */
package com.hp.tpd.test.uipiano.screens.federation.datamobilityoperations;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.helpers.Performance;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.helpers.PanelReadinessHelper;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.federation.datamobilityoperations.details.DataMobilityShowView;
import com.hp.tpd.test.uipiano.screens.federation.datamobilityoperations.details.DataMobilityView;
import com.hp.tpd.test.uipiano.screens.federation.datamobilityoperations.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.federation.datamobilityoperations.dialogs.PeerMotionDeleteDialog;
import com.hp.tpd.test.uipiano.screens.federation.datamobilityoperations.dialogs.PeerMotionResumeDialog;
import com.hp.tpd.test.uipiano.screens.federation.datamobilityoperations.dialogs.TakeOwnershipDialog;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

/**
 * This is the 'Peer Motions' panel.
 */
public class DataMobilityOperation extends BasePanel {

    public static final DataMobilityOperation INSTANCE = new DataMobilityOperation();

    /**
     * This is the locator of this panel.
     */
    private org.openqa.selenium.By locator;

    /**
     * This is the menu item used to navigate to this panel.
     */
    protected String menuItem;

    private DataMobilityOperation() {
        super("Peer Motions", By.jQuery("#ssmc-peer-motions-page"));
        this.detailsViewMenu = this.detailsViewMenu;
        // Keeps its own copy of the panel locator and menu caption, which navigateTo passes to
        // panelExists, waitForPanel and the base navigateTo.
        this.locator = By.jQuery("#ssmc-peer-motions-page");
        this.menuItem = "Peer Motions";
        this.detailsViewMenu = this.detailsViewMenu;
        // the panel is ready once the overview shows a federation name
        this.panelReadinessList = new PanelReadinessHelper[1];
        this.panelReadinessList[0] = new PanelReadinessHelper();
        this.panelReadinessList[0].setViewMenu("Overview");
        // overviewDetails is already set here because instance field initializers run right after
        // super(), before the rest of the constructor body, wherever the field appears in the
        // source.
        this.panelReadinessList[0].setFieldSet(this.overviewDetails.generalFieldSet);
        this.panelReadinessList[0].setLabel("Federation name");
        this.panelReadinessList[0].setExpectedValue(null);
    }

    /**
     * The main page overview details view.
     */
    public final OverviewDetails overviewDetails = OverviewDetails.INSTANCE;

    /**
     * The peer motions table.
     */
    public final Table peermotiontable = new Table(By.id("ssmc-peer-motions-super-table"));

    /**
     * The 'Show' view.
     */
    public final DataMobilityShowView showView = DataMobilityShowView.INSTANCE;

    public final PeerMotionDeleteDialog peerMotionDeleteDialog = PeerMotionDeleteDialog.INSTANCE;

    public final PeerMotionResumeDialog peerMotionResumeDialog = PeerMotionResumeDialog.INSTANCE;

    public final TakeOwnershipDialog takeOwnershipDialog = TakeOwnershipDialog.INSTANCE;

    /**
     * The index view with the federation name filter.
     */
    public final DataMobilityView indexView = DataMobilityView.INSTANCE;

    @Override
    public boolean navigateTo() {
        boolean rtn = true;
        // When the panel is already present, no navigation or waiting happens and true is
        // returned.
        if (!panelExists(this.locator)) {
            boolean wasPanelFound;
            rtn = super.navigateTo(this.menuItem, this.locator);
            {
                int elapsedTime = 0;
                final long startTime = System.nanoTime();
                boolean needToSleep = false;
                // If the first wait fails, navigation is repeated once after a three-second pause;
                // a second failure throws the NoSuchElementException below instead of returning
                // false.
                wasPanelFound = waitForPanel(this.locator);
                if (!wasPanelFound) {
                    Utility.log("FAILED to navigate to panel.  Going to try again...");
                    Utility.sleep(3L, TimeUnit.SECONDS);
                    rtn = super.navigateTo(this.menuItem, this.locator);
                    wasPanelFound = waitForPanel(this.locator);
                }
                if (wasPanelFound) {
                    // wait for the table count if needed
                    if (this.hasTableCount) {
                        boolean wasTableCountFound = waitForTableCount();
                        if (wasTableCountFound) {
                            String text = null;
                            {
                                // The count is read from .hp-page-item-count when that element is
                                // displayed, otherwise from .hp-master-match-count, keeping only
                                // the text before the first 'm', so '12 matches' becomes '12 ',
                                // which the trim below handles.
                                WebElement rowCountWebElement = Globals.browser.getDriver()
                                        .findElement(By.cssSelector(".hp-page-item-count"));

                                if (!rowCountWebElement.isDisplayed()) {
                                    rowCountWebElement = Globals.browser.getDriver()
                                            .findElement(By.cssSelector(".hp-master-match-count"));
                                    text = rowCountWebElement.getText();
                                    text = text.substring(0, text.indexOf("m"));
                                } else {
                                    text = rowCountWebElement.getText();
                                }
                            }
                            Utility.log(new StringBuilder().append("The peer motion activity count is ").append(text)
                                    .toString());
                            // A nonzero count waits for a selected row when the panel has a table,
                            // and a nonzero count without a table sets the three-second sleep; a
                            // zero count does neither.
                            if (!text.trim().equals("0")) {
                                if (this.hasTable) {
                                    boolean wasSelectedItemFound = waitForSelectedItem();
                                    if (wasSelectedItemFound) Utility.log("  DEBUG: checking for multiple selection text");
                                } else {
                                    needToSleep = true;
                                }
                            } else
                                Utility.log("The count is zero");
                            // Elapsed time is in whole seconds, truncated, measured from before
                            // the first panel wait, so it includes any retry; it is logged only
                            // when the table count was found.
                            elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime,
                                    TimeUnit.NANOSECONDS);
                            Utility.logPerformance(Performance.panelReady, this.menuItem + " Panel", true, elapsedTime);
                        } else {
                            Utility.log("  *** FAILURE: table count not found");
                            // A missing table count makes the result false, but afterNavigateTo
                            // still runs.
                            rtn = false;
                        }
                    } else {
                        // Panels without a table count just sleep three seconds before
                        // afterNavigateTo.
                        needToSleep = true;
                    }
                    if (needToSleep) {
                        final int delayInSeconds = 3;
                        Utility.log(new StringBuilder().append("  Sleeping for ").append(delayInSeconds).append(" seconds")
                                .toString());
                        Utility.sleep(delayInSeconds, TimeUnit.SECONDS);
                    }
                    afterNavigateTo();
                } else
                    throw new NoSuchElementException("*** FAILED to Navigate to " + this.menuItem + " Panel");
            }
        } else {
            Utility.log("  Already in desired panel");
        }
        // rtn holds the result of the last base navigateTo call, and is forced to false only when
        // the table count is not found.
        return rtn;
    }
}
