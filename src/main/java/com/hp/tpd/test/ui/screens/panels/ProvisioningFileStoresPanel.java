/*
 * Page object for the File Stores view under Provisioning. It exposes the view's buttons,
 * drop-downs, table, details parts and dialogs as element wrappers, each located by an Ext JS
 * component query. As a one-constant enum, all fields are built once and shared by every caller.
 * navigateTo opens the view through the navigation button and popup in Globals.ssmc, and the view
 * counts as open when fileStoresTable exists.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.Icon;
import com.hp.tpd.test.ui.elements.Menu;
import com.hp.tpd.test.ui.elements.Tab;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.screens.MessageBox;
import com.hp.tpd.test.ui.screens.details.ProvisioningFileStoresOverviewDetails;
import com.hp.tpd.test.ui.screens.dialogs.CreateFileStoreDialog;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.DeleteFileStoresConfirmationDialog;
import com.hp.tpd.test.ui.screens.dialogs.DeleteFileStoresDialog;
import com.hp.tpd.test.ui.screens.dialogs.EditFileStoreDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;

import java.util.NoSuchElementException;

public enum ProvisioningFileStoresPanel {
	INSTANCE;

	private static final String VIEW = "#provisioning:provisioningPanelId:filestoregridanddetails";
	/**
	 * Passed verbatim to navigationPopup.selectItem, so it has to match the popup entry's text
	 * exactly.
	 */
	private final static String menuItem = "File Stores";
	/**
	 * Tab for this object.
	 */
	public final Tab tab = new Tab("DUMMY", "DUMMY");
	/**
	 * Each locator is Ext JS ComponentQuery script scoped to the component with id
	 * filestoregridanddetails: [0] takes the first match and .id gives its DOM id. The second
	 * argument repeats the text used in the [text=...] filter.
	 */
	public final Button createButton = new Button("Ext.ComponentQuery.query('#filestoregridanddetails button[text=Create...]')[0].id", "Create...");
	public final Button editButton = new Button("Ext.ComponentQuery.query('#filestoregridanddetails button[text=Edit...]')[0].id", "Edit...");
	public final Button deleteButton = new Button("Ext.ComponentQuery.query('#filestoregridanddetails button[text=Delete...]')[0].id", "Delete...");
	/**
	 * Dialog fields hold the shared enum singletons, so other panels that reference the same
	 * dialogs reach these same objects.
	 */
	public final CreateFileStoreDialog createFileStoreDialog = CreateFileStoreDialog.INSTANCE;
	public final MessageBox createFileStoreMessageBox = MessageBox.INSTANCE;
	public final EditFileStoreDialog editFileStoreDialog = EditFileStoreDialog.INSTANCE;
	public final DeleteFileStoresDialog deleteFileStoresDialog = DeleteFileStoresDialog.INSTANCE;
	public final DeleteFileStoresConfirmationDialog deleteFileStoresConfirmationDialog = DeleteFileStoresConfirmationDialog.INSTANCE;
	public final Menu fileServicesMenu = new Menu("STUBBED");
	public final Button helpButton = new Button("STUBBED", "");
	public final DropDown viewDropDown = new DropDown("Ext.ComponentQuery.query('#filestoregridanddetails #yoda-ST-viewbar-viewscombo')[0].id");
	public final DropDown filterDropDown = new DropDown("Ext.ComponentQuery.query('#filestoregridanddetails #yoda-ST-viewbar-filterscombo')[0].id");
	/**
	 * The three arguments locate, in order, the grid body, its column header container and its
	 * footer, each as the first match inside this view.
	 */
	public final TableWithFooter fileStoresTable = new TableWithFooter("Ext.ComponentQuery.query('#filestoregridanddetails gridview')[0].id", "Ext.ComponentQuery.query('#filestoregridanddetails headercontainer')[0].id", "Ext.ComponentQuery.query('#filestoregridanddetails yoda-supertablefooter')[0].id");
	public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;
	public final FilterDialog filterDialog = FilterDialog.INSTANCE;
	public final Icon fileStoresDetailsStateIcon = new Icon("STUBBED");
	/**
	 * Index [1] picks the second header inside the card panel, so adding a header before it
	 * changes which text is read.
	 */
	public final Text fileStoresServersDetailsText = new Text("Ext.ComponentQuery.query('#filestoregridanddetails yoda-cardpanel header')[1].id");
	public final DropDown detailsViewDropDown = new DropDown("Ext.ComponentQuery.query('#filestoregridanddetails-cardpanel-cardpanel-droplist')[0].id");
	/**
	 * With no access modifier, this field is package-private and can be reached only from this
	 * package.
	 */
	ProvisioningFileStoresOverviewDetails overviewDetails = ProvisioningFileStoresOverviewDetails.INSTANCE;
	// Available per selected file store.
	public final Menu actionsMenu = new Menu("Ext.ComponentQuery.query('#filestoregridanddetails #yoda-cardpanel-actionmenubutton')[0].id");

	/**
	 * Navigate to the Provisioning File Stores page.
	 *
	 * @return True on success, False on fail - this may throw a NoSuchElement exception instead.
	 * @throws NoSuchElementException
	 */
	public boolean navigateTo() {
		// Starts false, so any path that neither sets true nor throws reports failure.
		boolean returnValue = false;
		// A zero timeout detects an already open view without the 120 second wait and skips
		// navigation entirely.
		if (isAvailable(0)) {
			returnValue = true;
		} else {
			if (Globals.ssmc.navigationButton.exists()) {
				Globals.ssmc.navigationButton.click();
				// Waits up to 30 seconds for the popup; if it never shows, the method throws
				// rather than returning false.
				if (Globals.ssmc.navigationPopup.isDisplayed(30)) {
					Globals.ssmc.navigationPopup.selectItem(menuItem);
					// Waits with the 120 second default, so false means only that the table did
					// not appear in that time after the entry was chosen.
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
	 * Is the Provisioning File Stores panel visible?
	 *
	 * @return True/False - the panel is visible if the table exists, otherwise False.
	 */
	public boolean isAvailable() {
		return isAvailable(120);
	}

	/**
	 * Is the Provisioning File Stores panel visible? Timeout to be considered not available.
	 *
	 * @param timeOutSeconds - Timeout in seconds.
	 * @return True/False - the panel is visible if the table exists, otherwise False.
	 */
	public boolean isAvailable(int timeOutSeconds) {
		boolean returnValue = true;
		// Availability rests on the table alone; no other control of the view is checked.
		if (!fileStoresTable.exists(timeOutSeconds)) {
			returnValue = false;
		}
		return returnValue;
	}
}
