package com.hp.tpd.test.uipiano.screens.security.domains;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Performance;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.security.domains.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.security.domains.dialogs.AddSystemsDialog;
import com.hp.tpd.test.uipiano.screens.security.domains.dialogs.CreateDialog;
import com.hp.tpd.test.uipiano.screens.security.domains.dialogs.DeleteDialog;
import com.hp.tpd.test.uipiano.screens.security.domains.dialogs.EditDialog;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

public class DomainsPanel extends BasePanel
{
    private DomainsPanel()
    {
        super("Domains", By.id("ssmc-domains-page"));
    }

    public final Button createButton = new Button(By.cssSelector(".hp-master-add > a"), "Create domain");
    /**
     * Instance fields run in the constructor, so their position relative to this static field does
     * not matter.
     */
    public static final DomainsPanel INSTANCE = new DomainsPanel();
    public final SelectorMenu viewMenu = new SelectorMenu(By.id("ssmc-supertableview-select-wrapper"));
    public final SelectorMenu tableViewMenu = new SelectorMenu(By.cssSelector("#ssmc-supertableview-select-wrapper"));
    public final Button createDomainButton = new Button(By.className("hp-master-add"), "Create domain");
    public final ExpanderButton tableExpanderButton = new ExpanderButton(By.id("ssmc-super-expander-icon"));
    public final Table table = new Table(By.id("ssmc-domains-master-table_wrapper"));
    public final SelectorMenu detailsViewMenu = new SelectorMenu(By.id("ssmc-domains-panel-selector"));
    public final Text detailsText = new Text(By.id("ssmc-domains-details-title"));
    public final Menu actionsMenu = new Menu(By.id("ssmc-domains-actions"));
    public final CreateDialog createDialog = CreateDialog.INSTANCE;
    public final AddSystemsDialog addSystemsDialog = AddSystemsDialog.INSTANCE;
    public final EditDialog editDialog = EditDialog.INSTANCE;
    public final DeleteDialog deleteDialog = DeleteDialog.INSTANCE;
    public final SelectorMenu systemFilter = new SelectorMenu(By.className("ssmc-system-filter"));
    public final SelectorMenu statusFilter = new SelectorMenu(By.className("ssmc-state-filter"));
    public final OverviewDetails overviewDetails = OverviewDetails.INSTANCE;

    /**
     * Skips all waiting when the page is already shown; throws NoSuchElementException if the panel
     * never appears, and returns false if the item count never shows.
     */
    @Override
    public boolean navigateTo()
    {
        final String pageID = "ssmc-domains-page";
        boolean returnValue = true;

        // check if we're already in the desired panel, if not navigate to it
        if (!panelExists(pageID))
        {
            // panel doesn't exist, so we need to navigate there
            // navigate to the panel - triggers high-level actions for getting to panel
            returnValue = navigateTo("Domains", pageID);
            // The timer starts after the navigation call, so the logged time covers only the
            // readiness waits.
            int elapsedTime = 0;
            long startTime = System.nanoTime();
            boolean needToSleep = false;

            // check we can see panel ID
            boolean panelFound = waitForPanel(pageID);
            if (!panelFound)
            {
                // FAILURE
                throw new NoSuchElementException("*** FAILED to Navigate to Virtual Volume Panel");
            }

            // check we can see table count
            boolean tableCountFound = waitForTableCount();
            if (tableCountFound)
            {
                // need to check if there are any items in the table
                WebElement webElement = Globals.browser.getDriver().findElement(By.className("hp-page-item-count"));
                String textValue = webElement.getText();
                // Exact string match: only the text "0" means empty; anything else, including "
                // 0", counts as having items.
                if (!textValue.equals("0"))
                {
                    // there are some items in the table, so find out which one is selected
                    boolean itemSelected = waitForSelectedItem();

                    if (itemSelected)
                    {
                        // an item is selected, so find out which details page is being viewed
                        Utility.log("  DEBUG: checking for multiple selection text");
                        // If the details selector does not show up quickly, the selection is taken
                        // to be multiple and no details wait is done.
                        if (SSMCGlobals.ssmc.security.domains.detailsViewMenu.exists(2))
                        {
                            // the details view menu is shown, so check which details page is shown
                            Utility.log("  DEBUG: getting details view menu selection");
                            String selectedPage = SSMCGlobals.ssmc.security.domains.detailsViewMenu.selectedText();

                            if (selectedPage.equals("Overview"))
                            {
                                // overview page is shown
                                // wait for CPGs field set value
                                Utility.log("  waiting for Overview->CPGs");
                                // Waits up to 30 for the CPGs value as the sign that the Overview
                                // pane has loaded.
                                SSMCGlobals.ssmc.security.domains.overviewDetails.generalFieldSet.waitForFieldSetValue("CPGs", 30);
                            }
                            else
                            {
                                // page is something else
                                // can't wait for specific element, so just sleep
                                Utility.log("  DEBUG: details pane not prepared for, so just sleeping");
                                needToSleep = true;
                            }
                        }
                        else
                        {
                            Utility.log("  DEBUG: multiple selections is likely");
                        }
                    }
                }

                // got a count, so the panel is ready
                elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
                Utility.logPerformance(Performance.panelReady, "Domains Panel", true, elapsedTime);

                // sleep if necessary
                if (needToSleep)
                {
                    // The fixed sleep comes after the performance log, so it is not counted in the
                    // reported time.
                    Utility.sleep(3L, TimeUnit.SECONDS);
                }
            }
            else
            {
                // FAILURE
                Utility.log("  *** FAILURE: table count not found");
                // Only sets false; a false result from the earlier navigation call is never
                // changed back to true.
                returnValue = false;
            }

            // perform post navigation actions
            afterNavigateTo();
        }
        else
        {
            // already in desired panel
            Utility.log("  Already in desired panel");
        }

        // afterNavigateTo still runs when the count is missing, but not when the panel is never
        // found.
        return returnValue;
    }
}
