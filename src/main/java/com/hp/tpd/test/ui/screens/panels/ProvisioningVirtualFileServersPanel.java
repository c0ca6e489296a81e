/*
 * Page object for the Virtual File Servers view under Provisioning. It exposes create, edit and
 * delete buttons, view and filter drop-downs, the server table, the details header and drop-down,
 * an actions menu, eight details objects and the dialogs reached from the view. As a one-constant
 * enum, it builds every field once and shares them with all callers, and its details and dialog
 * fields hold their own classes' singletons. navigateTo opens the view through the navigation
 * button and popup in Globals.ssmc, and the view counts as open when virtualFileServersTable
 * exists.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.Icon;
import com.hp.tpd.test.ui.elements.Menu;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.screens.details.ProvisioningVirtualFileServersAlertsDetails;
import com.hp.tpd.test.ui.screens.details.ProvisioningVirtualFileServersAntivirusDetails;
import com.hp.tpd.test.ui.screens.details.ProvisioningVirtualFileServersAuthenticationDetails;
import com.hp.tpd.test.ui.screens.details.ProvisioningVirtualFileServersFileStoresDetails;
import com.hp.tpd.test.ui.screens.details.ProvisioningVirtualFileServersOverviewDetails;
import com.hp.tpd.test.ui.screens.details.ProvisioningVirtualFileServersQuotasDetails;
import com.hp.tpd.test.ui.screens.details.ProvisioningVirtualFileServersSharesDetails;
import com.hp.tpd.test.ui.screens.details.ProvisioningVirtualFileServersSnapshotsDetails;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;
import com.hp.tpd.test.ui.screens.dialogs.ManageFileServicesDialog;
import com.hp.tpd.test.ui.screens.dialogs.ManageHttpGlobalSettingsDialog;

import java.util.NoSuchElementException;

public enum ProvisioningVirtualFileServersPanel {
	INSTANCE;

	private static final String VIEW = "#provisioning:provisioningPanelId:virtualfileservergridanddetails";
	private final static String menuItem = "Virtual File Servers";
	/**
	 * Each script returns the id of the first Ext JS button under the view whose text matches the
	 * [text=...] filter; the second argument repeats that text.
	 */
	public final Button createButton = new Button("return Ext.ComponentQuery.query('#virtualfileservergridanddetails button[text=Create...]')[0].id", "Create...");
	public final Button editButton = new Button("return Ext.ComponentQuery.query('#virtualfileservergridanddetails button[text=Edit...]')[0].id", "Edit...");
	public final Button deleteButton = new Button("return Ext.ComponentQuery.query('#virtualfileservergridanddetails button[text=Delete...]')[0].id", "Delete...");
	public final ManageFileServicesDialog manageFileServicesDialog = ManageFileServicesDialog.INSTANCE;
	public final ManageHttpGlobalSettingsDialog manageHttpGlobalSettingsDialog = ManageHttpGlobalSettingsDialog.INSTANCE;
	public final Button helpButton = new Button("STUBBED", "");
	/**
	 * Drop-downs are found by their own ids within the view rather than by position, so their
	 * order in the layout does not matter.
	 */
	public final DropDown viewDropDown = new DropDown("Ext.ComponentQuery.query('#virtualfileservergridanddetails #yoda-ST-viewbar-viewscombo')[0].id");
	public final DropDown filterDropDown = new DropDown("Ext.ComponentQuery.query('#virtualfileservergridanddetails #yoda-ST-viewbar-filterscombo')[0].id");
	/**
	 * Grid body, header container and footer of the server table, each the first match under
	 * virtualfileservergridanddetails.
	 */
	public final TableWithFooter virtualFileServersTable = new TableWithFooter("Ext.ComponentQuery.query('#virtualfileservergridanddetails gridview')[0].id", "Ext.ComponentQuery.query('#virtualfileservergridanddetails headercontainer')[0].id", "Ext.ComponentQuery.query('#virtualfileservergridanddetails yoda-supertablefooter')[0].id");
	public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;
	public final FilterDialog filterDialog = FilterDialog.INSTANCE;
	public final Icon virtualFileServersDetailsStateIcon = new Icon("STUBBED");
	/**
	 * [1] selects the second header inside the card panel.
	 */
	public final Text virtualFileServersDetailsText = new Text("Ext.ComponentQuery.query('#virtualfileservergridanddetails yoda-cardpanel header')[1].id");
	/**
	 * Located by a single id that begins with the view's id followed by card panel suffixes.
	 */
	public final DropDown detailsViewDropDown = new DropDown("Ext.ComponentQuery.query('#virtualfileservergridanddetails-cardpanel-cardpanel-droplist')[0].id");
	/**
	 * One field per details class; all are shared singletons, so anything they hold is the same
	 * for every caller.
	 */
	public final ProvisioningVirtualFileServersOverviewDetails overviewDetails = ProvisioningVirtualFileServersOverviewDetails.INSTANCE;
	public final ProvisioningVirtualFileServersFileStoresDetails fileStoresDetails = ProvisioningVirtualFileServersFileStoresDetails.INSTANCE;
	public final ProvisioningVirtualFileServersSharesDetails sharesDetails = ProvisioningVirtualFileServersSharesDetails.INSTANCE;
	public final ProvisioningVirtualFileServersQuotasDetails quotasDetails = ProvisioningVirtualFileServersQuotasDetails.INSTANCE;
	public final ProvisioningVirtualFileServersAntivirusDetails antivirusDetails = ProvisioningVirtualFileServersAntivirusDetails.INSTANCE;
	public final ProvisioningVirtualFileServersSnapshotsDetails snapshotsDetails = ProvisioningVirtualFileServersSnapshotsDetails.INSTANCE;
	public final ProvisioningVirtualFileServersAuthenticationDetails authenticationDetails = ProvisioningVirtualFileServersAuthenticationDetails.INSTANCE;
	public final ProvisioningVirtualFileServersAlertsDetails alertsDetails = ProvisioningVirtualFileServersAlertsDetails.INSTANCE;
	// Available per selected virtual file server.
	public final Menu actionsMenu = new Menu("Ext.ComponentQuery.query('#virtualfileservergridanddetails #yoda-cardpanel-actionmenubutton')[0].id");

	public boolean navigateTo() {
		boolean returnValue = false;
		// The zero-timeout check avoids both navigation and a long wait when the view is already
		// open.
		if (isAvailable(0)) {
			returnValue = true;
		} else {
			if (Globals.ssmc.navigationButton.exists()) {
				// The click opens the navigation popup, which then has up to 30 seconds to display
				// before the method throws.
				Globals.ssmc.navigationButton.click();
				if (Globals.ssmc.navigationPopup.isDisplayed(30)) {
					// Selects the entry by its visible text. The check that follows waits up to
					// 120 seconds, and its result becomes the return value.
					Globals.ssmc.navigationPopup.selectItem(menuItem);
					if (isAvailable()) {
						returnValue = true;
					}
				} else {
					throw new NoSuchElementException("The Navigation menu popup window did not display.");
				}
			} else {
				throw new NoSuchElementException("The Navigation button does not exist.");
			}
		}
		return returnValue;
	}

	/**
	 * Is the Provisioning Virtual File Servers panel visible?
	 *
	 * @return True/False - the panel is visible if the table exists, otherwise False.
	 */
	public boolean isAvailable() {
		// Default wait of 120 seconds.
		return isAvailable(120);
	}

	/**
	 * Is the Provisioning Virtual File Servers panel visible? Timeout to be considered not available.
	 *
	 * @param timeOutSeconds - Timeout in seconds.
	 * @return True/False - the panel is visible if the table exists, otherwise False.
	 */
	public boolean isAvailable(int timeOutSeconds) {
		boolean returnValue = true;
		// Only the table is checked, and the given timeout goes straight to its exists call.
		if (!virtualFileServersTable.exists(timeOutSeconds)) {
			returnValue = false;
		}
		return returnValue;
	}
}
