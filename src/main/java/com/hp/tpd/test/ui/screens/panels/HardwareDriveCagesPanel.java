/*
 * Page object for the Drive Enclosures hardware view. It bundles the locate menu, the drive cage
 * table, the view, filter and details drop-downs and a details header, all found through Ext JS
 * component queries run in the browser. It also exposes the view's detail panels and dialogs as
 * shared singletons. navigateTo returns at once when the drive cage table already exists.
 * Otherwise it opens the global navigation popup, selects "Drive Enclosures" and waits up to 120
 * seconds for the table, which serves as the only sign that the view is loaded.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.Menu;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.screens.details.HardwareDriveCagePowerSuppliesDetails;
import com.hp.tpd.test.ui.screens.details.HardwareDriveCagesInterfaceCardsDetails;
import com.hp.tpd.test.ui.screens.details.HardwareDriveCagesMagazineDetails;
import com.hp.tpd.test.ui.screens.details.HardwareDriveCagesOverviewDetails;
import com.hp.tpd.test.ui.screens.details.HardwareDriveCagesPhysicalDisksDetails;
import com.hp.tpd.test.ui.screens.details.HardwareDriveCagesSfpDetails;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;
import com.hp.tpd.test.ui.screens.dialogs.LocateDriveCageDialog;

import java.util.NoSuchElementException;

/**
 * A single-constant enum, so all callers share one instance of these wrappers.
 */
public enum HardwareDriveCagesPanel {
    INSTANCE;

    // Main elements on the panel.
    private static final String VIEW =
            "#hardware:hardwareMainPanel:hdwr-drivecage";
    private static final String menuItem = "Drive Enclosures";

    /**
     * The locate menu is the first button in the drive cage tab panel's toolbar.
     */
    public final Menu locateDriveCageMenu = new Menu(
            "return Ext.ComponentQuery.query('drivecagetabpaneltoolbar button')[0].id");
    /**
     * The grid query targets the gridview inside the grid-and-details component. The header and
     * footer queries target its header container and a panel in the super table. Its existence
     * decides isAvailable.
     */
    public final TableWithFooter driveCageTable = new TableWithFooter(
            "return Ext.ComponentQuery.query('hdwr-drivecagegridanddetails gridview')[0].id",
            "return Ext.ComponentQuery.query('hdwr-drivecagegridanddetails headercontainer')[0].id",
            "return Ext.ComponentQuery.query('hdwr-drivecagegridanddetails yoda-supertable panel' )[0].id");
    /**
     * The three drop-downs are distinguished only by combo box order in the query result: 0, 1 and
     * 2.
     */
    public final DropDown viewDropDown = new DropDown(
            "return Ext.ComponentQuery.query('hdwr-drivecagegridanddetails combobox')[0].id");
    public final DropDown filterDropDown = new DropDown(
            "return Ext.ComponentQuery.query('hdwr-drivecagegridanddetails combobox')[1].id");
    public final DropDown detailsViewDropDown = new DropDown(
            "return Ext.ComponentQuery.query('hdwr-drivecagegridanddetails combobox')[2].id");
    /**
     * Index 1 takes the second header in the component.
     */
    public final Text hardwareCageDetailsText = new Text(
            "return Ext.ComponentQuery.query('hdwr-drivecagegridanddetails header')[1].id");

    // Subordinate Panels.
    public final HardwareDriveCagesMagazineDetails magazinesDetails = HardwareDriveCagesMagazineDetails.INSTANCE;
    public final HardwareDriveCagesInterfaceCardsDetails interfaceCardDetails = HardwareDriveCagesInterfaceCardsDetails.INSTANCE;
    public final HardwareDriveCagesOverviewDetails overviewDetails = HardwareDriveCagesOverviewDetails.INSTANCE;
    public final HardwareDriveCagesSfpDetails sfpsDetails = HardwareDriveCagesSfpDetails.INSTANCE;
    public final HardwareDriveCagePowerSuppliesDetails powerSuppliesDetails = HardwareDriveCagePowerSuppliesDetails.INSTANCE;
    public final HardwareDriveCagesPhysicalDisksDetails physicalDiskDetails = HardwareDriveCagesPhysicalDisksDetails.INSTANCE;

    // Dialogs.
    public final LocateDriveCageDialog locateDriveCageDialog = LocateDriveCageDialog.INSTANCE;
    public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;
    public final FilterDialog filterDialog = FilterDialog.INSTANCE;

    // Get to the Drive Enclosures main view.
    public boolean navigateTo() {
        boolean returnValue;

        returnValue = false;
        // A zero-second check skips navigation when the table is already on screen.
        if (isAvailable(0)) {
            returnValue = true;
        } else {
            // Navigation failures before the item is selected throw NoSuchElementException. This
            // includes a popup that is not displayed within 30 seconds.
            if (!Globals.ssmc.navigationButton.exists()) {
                throw new NoSuchElementException(
                        "The Navigation button does not exist.");
            }

            Globals.ssmc.navigationButton.click();
            if (!Globals.ssmc.navigationPopup.isDisplayed(30)) {
                throw new NoSuchElementException(
                        "The Navigation menu popup window did not display.");
            }

            // The popup item must match menuItem's text.
            Globals.ssmc.navigationPopup.selectItem(menuItem);
            // A false result means the table did not appear within the default 120 seconds after
            // selection.
            if (isAvailable()) {
                returnValue = true;
            }
        }
        return returnValue;
    }

    // Booleans
    public boolean isAvailable() {
        // The default wait for the drive cage table is 120 seconds.
        return isAvailable(120);
    }

    public boolean isAvailable(int timeOutSeconds) {
        boolean returnValue;

        returnValue = true;
        // Returns true only if the table exists within the given timeout.
        if (!driveCageTable.exists(timeOutSeconds)) {
            returnValue = false;
        }

        return returnValue;
    }

}
