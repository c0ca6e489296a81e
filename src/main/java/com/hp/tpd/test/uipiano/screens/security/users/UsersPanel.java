/*
 * Models the Users page of the security screens for UI tests, exposing its table, actions menu,
 * create button and user dialogs as fields. Each dialog field holds that dialog class's INSTANCE,
 * so every caller shares the same dialog objects. navigateTo opens the page only when it is not
 * already showing. It then waits for the panel, the table count and a selected row, logs how long
 * the waits took, and runs afterNavigateTo.
 */
package com.hp.tpd.test.uipiano.screens.security.users;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.helpers.Performance;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.security.users.dialogs.AddAuthorizationDialog;
import com.hp.tpd.test.uipiano.screens.security.users.dialogs.CreateDialog;
import com.hp.tpd.test.uipiano.screens.security.users.dialogs.DeleteDialog;
import com.hp.tpd.test.uipiano.screens.security.users.dialogs.DeleteWarningDialog;
import com.hp.tpd.test.uipiano.screens.security.users.dialogs.EditAuthorizationDialog;
import com.hp.tpd.test.uipiano.screens.security.users.dialogs.EditPasswordDialog;
import com.hp.tpd.test.uipiano.screens.security.users.dialogs.MultiSelectActionAlertDialog;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.NoSuchElementException;

public class UsersPanel extends BasePanel {

    //------------------------------------------------------------------------------------
    // Singleton
    //------------------------------------------------------------------------------------
    public final static UsersPanel INSTANCE = new UsersPanel();

    /**
     * Private so INSTANCE stays the only object; passes the display name and the page element id
     * to BasePanel.
     */
    private UsersPanel() {
        super("Users", By.id("ssmc-secu-users-page"));
    }

    //------------------------------------------------------------------------------------
    // Components
    //------------------------------------------------------------------------------------
    public final DeleteDialog deleteDialog = DeleteDialog.INSTANCE;
    public final CreateDialog createDialog = CreateDialog.INSTANCE;
    public final EditAuthorizationDialog editAuthorizationDialog = EditAuthorizationDialog.INSTANCE;
    public final EditPasswordDialog editPasswordDialog = EditPasswordDialog.INSTANCE;
    public final AddAuthorizationDialog addAuthorizationDialog = AddAuthorizationDialog.INSTANCE;
    public final DeleteWarningDialog deleteWarningDialog = DeleteWarningDialog.INSTANCE;
    public final MultiSelectActionAlertDialog multiSelectActionAlertDialog = MultiSelectActionAlertDialog.INSTANCE;

    public final ExpanderButton tableExpanderButton = new ExpanderButton(By.id("ssmc-super-expander-icon"));
    public final Button createUserButton = new Button(By.cssSelector(".hp-master-add > a"), "Create user");
    public final Table table = new Table(By.id("ssmc-users-master-table_wrapper"));
    public final Menu actionsMenu = new Menu(By.id("ssmc-secu-users-actions"));

    @Override
    public boolean navigateTo() {
        String pageID = "ssmc-secu-users-page";
        boolean returnValue = true;

        // The same id is used by panelExists, the inner navigateTo and waitForPanel, and is
        // repeated in the constructor, so a change to the page id must be made in both places.
        if (!panelExists(pageID)) {
            returnValue = navigateTo("Users", pageID);

            long startTime;
            boolean needToSleep;
            int elapsedTime = 0;

            // Get some metrics...
            startTime = System.nanoTime();

            needToSleep = false;

            // Wait for expected panelID element to be present
            boolean panelFound = waitForPanel(pageID);

            // A missing panel ends navigation with an exception instead of a false return, so
            // afterNavigateTo is skipped in that case.
            if (panelFound == false) {
                throw new NoSuchElementException("*** FAILED to Navigate to Users Panel");
            }

            // Wait for expected table count element to be present
            boolean tableCountFound = waitForTableCount();
            // The selected-row wait and the timing log run only when the table count appears;
            // otherwise the method reports false but still goes on to afterNavigateTo.
            if (tableCountFound) {
                // verify something is selected
                waitForSelectedItem();

                // Timing starts after the inner navigateTo call, so it measures only the waits;
                // conversion to seconds truncates, e.g. 2,900,000,000 ns gives 2.
                elapsedTime = (int) (TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS));
                Utility.logPerformance(Performance.panelReady, "Users Panel", true, elapsedTime);
            } else {
                Utility.log("  *** FAILURE: table count not found");
                returnValue = false;
            }

            afterNavigateTo();
        } else {
            Utility.log("  Already in desired panel");
        }
        // A false result from the inner navigateTo is kept even when the waits succeed; true is
        // returned when the page was already open.
        return returnValue;
    }
}
