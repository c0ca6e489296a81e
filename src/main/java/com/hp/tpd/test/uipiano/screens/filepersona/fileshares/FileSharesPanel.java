/*
 * Models the File Shares page as one shared panel object. It holds the master-pane controls
 * (create button, table expander, table), the selected item's details header with status icon,
 * title, view selector and actions menu, and references to the shared dialog and details-view
 * objects. Tests can reach these dialogs and details sections through this INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileshares;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.ActivityDetails;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.filepersona.fileshares.details.NFSExportSettingsDetails;
import com.hp.tpd.test.uipiano.screens.filepersona.fileshares.details.OverviewDetails;
import com.hp.tpd.test.uipiano.screens.filepersona.fileshares.details.SMBClientFiltersDetails;
import com.hp.tpd.test.uipiano.screens.filepersona.fileshares.details.SMBUserPermissionDetails;
import com.hp.tpd.test.uipiano.screens.filepersona.fileshares.dialogs.AddClientFilterDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.fileshares.dialogs.AddPermissionDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.fileshares.dialogs.CreateDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.fileshares.dialogs.DeleteDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.fileshares.dialogs.EditClientFilterDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.fileshares.dialogs.EditDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.fileshares.dialogs.EditPermissionDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.fileshares.dialogs.SelectFileStoreDialog;
import com.hp.tpd.test.uipiano.screens.filepersona.fileshares.dialogs.SelectVirtualFileServerDialog;

public class FileSharesPanel extends BasePanel {

	public static final FileSharesPanel INSTANCE = new FileSharesPanel();

	/**
	 * The constructor is private, so INSTANCE is the only FileSharesPanel; it passes the page
	 * title and the page root id to BasePanel.
	 */
	private FileSharesPanel() {
		super("File Shares", By.id("ssmc-file-shares-page"));
	}

	/**
	 * These instance fields run their initializers right after the BasePanel constructor returns,
	 * even though they are written after the constructor.
	 */
	public final Button createButton = new Button(By.cssSelector(".hp-master-add > a"), "Create file share");
	/**
	 * Scoping to #ssmc-file-shares-page limits the match to an expander icon inside this page.
	 */
	public final ExpanderButton tableExpanderButton = new ExpanderButton(
			By.jQuery("#ssmc-file-shares-page #ssmc-super-expander-icon"));
	public final Table table = new Table(By.jQuery(".hp-master-pane .dataTables_wrapper"));

	public final Icon detailsStatusIcon = new Icon(By.id("ssmc-file-shares-details-status"));
	public final Text detailsText = new Text(By.id("ssmc-file-shares-details-title"));
	public final SelectorMenu detailsViewMenu = new SelectorMenu(By.id("ssmc-file-shares-panel-selector"));
	public final Menu actionsMenu = new Menu(By.id("ssmc-file-shares-actions"));

	/**
	 * Each field holds the object its dialog class exposes as INSTANCE, so the panel and direct
	 * users of that INSTANCE share one object.
	 */
	public final CreateDialog createDialog = CreateDialog.INSTANCE;
	public final EditDialog editDialog = EditDialog.INSTANCE;
	public final DeleteDialog deleteDialog = DeleteDialog.INSTANCE;
	public final AddClientFilterDialog addClientFilterDialog = AddClientFilterDialog.INSTANCE;
	public final EditClientFilterDialog editClientFilterDialog = EditClientFilterDialog.INSTANCE;
	public final AddPermissionDialog addPermissionDialog = AddPermissionDialog.INSTANCE;
	public final EditPermissionDialog editPermissionDialog = EditPermissionDialog.INSTANCE;
	public final SelectVirtualFileServerDialog selectVirtualFileServerDialog = SelectVirtualFileServerDialog.INSTANCE;
	public final SelectFileStoreDialog selectFileStoreDialog = SelectFileStoreDialog.INSTANCE;

	/**
	 * Located by the page's multiple-items message id rather than a details-section id.
	 */
	public final Text noDetailsMsgText = new Text(By.id("ssmc-file-shares-multiple-items-message"));

	/**
	 * The details-view objects are shared INSTANCE values; ActivityDetails comes from the common
	 * screens package, while the other four are the file-share details enums.
	 */
	public final OverviewDetails overviewDetails = OverviewDetails.INSTANCE;
	public final NFSExportSettingsDetails nfsExportSettingsDetails = NFSExportSettingsDetails.INSTANCE;
	public final ActivityDetails activityDetails = ActivityDetails.INSTANCE;
	public final SMBClientFiltersDetails smbClientFiltersDetails = SMBClientFiltersDetails.INSTANCE;
	public final SMBUserPermissionDetails smbUserPermissionDetails = SMBUserPermissionDetails.INSTANCE;
}
