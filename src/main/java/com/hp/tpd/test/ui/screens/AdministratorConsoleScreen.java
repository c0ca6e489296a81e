package com.hp.tpd.test.ui.screens;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TextField;
import com.hp.tpd.test.ui.screens.dialogs.AddStorageSystemsDialog;
import com.hp.tpd.test.ui.screens.dialogs.DisconnectSystemsDialog;
import com.hp.tpd.test.ui.screens.dialogs.RemoveSystemsDialog;
import com.hp.tpd.test.ui.screens.popups.AcceptSecureConnectionCertificatePopup;

/**
 * Objects that represent the 3PAR StoreServ Administrator Console.
 * <p>
 * Besides the objects for the screen itself, dialog objects pertinent to it are
 * also included.
 */
public enum AdministratorConsoleScreen {

	/**
	 * The single constant makes this screen a process-wide singleton, so every field below is
	 * built once and shared by all callers.
	 */
	INSTANCE;

	/* Constant */
	private final String EXPECTEDTITLE = "3PAR StoreServ Administrator Console";

	/* Screen object. */
	public final Text titleText = new Text(
			"return Ext.ComponentQuery.query('connectionsdialog header')[0].id");

	/* Authentication object */
	public final TextField usernameTextField = new TextField(
			"return Ext.ComponentQuery.query('adminlogindialog loginform #loginUserId')[0].inputId");
	/**
	 * Text fields resolve to the ExtJS inputId, the id of the inner input element, while buttons
	 * and the header resolve to the component id.
	 */
	public final TextField passwordTextField = new TextField(
			"return Ext.ComponentQuery.query('adminlogindialog loginform #loginPasswordId')[0].inputId");
	public final Button logInButton = new Button(
			"return Ext.ComponentQuery.query('adminlogindialog loginform #loginButtonId')[0].id",
			"Log In");
	public final Button cancelButton = new Button(
			"return Ext.ComponentQuery.query('adminlogindialog loginform #loginCancelButtonId')[0].id",
			"Cancel");

	/* Object for 'toolbar' buttons. */
	public final Button addSystemsButton = new Button(
			"Ext.ComponentQuery.query('connectionstoolbar button[action=add]')[0].id",
			"Add Systems...");
	public final Button editButton = new Button(
			"Ext.ComponentQuery.query('connectionstoolbar button[action=edit]')[0].id",
			"Edit...");
	public final Button connectButton = new Button(
			"Ext.ComponentQuery.query('connectionstoolbar button[action=connect]')[0].id",
			"Connect...");
	public final Button disconnectButton = new Button(
			"Ext.ComponentQuery.query('connectionstoolbar button[action=disconnect]')[0].id",
			"Disconnect...");
	public final Button removeButton = new Button(
			"Ext.ComponentQuery.query('connectionstoolbar button[action=remove]')[0].id",
			"Remove...");
	public final Button acceptCertificateButton = new Button(
			"Ext.ComponentQuery.query('connectionstoolbar button[action=certificateConfirmation]')[0].id",
			"Accept Certificate...");
	public final Button closeButton = new Button(
			"return Ext.ComponentQuery.query('connectionsdialog button[text=Close]')[0].id",
			"Close");

	/* Table of systems objects. */
	public final TableWithFooter systemsTable = new TableWithFooter(
		"Ext.ComponentQuery.query('connectionsdialog gridview')[0].id",
		"Ext.ComponentQuery.query('connectionsdialog headercontainer')[0].id",
		"Ext.ComponentQuery.query('connectionsdialog yoda-supertablefooter')[0].id");

	/* Dropdown menus. (STUBBED) */
	public final DropDown viewDropDown = new DropDown("STUBBED");
	public final DropDown filterDropDown = new DropDown("STUBBED");

	/* Dialog objects pertinent to this screen. */
	public final AddStorageSystemsDialog addStorageSystemsDialog = AddStorageSystemsDialog.INSTANCE;
	/**
	 * These dialogs are enum singletons, so any state they hold is the same state seen from every
	 * other screen that exposes them.
	 */
	public final DisconnectSystemsDialog disconnectSystemsDialog = DisconnectSystemsDialog.INSTANCE;
	public final RemoveSystemsDialog removeSystemsDialog = RemoveSystemsDialog.INSTANCE;

	/* Popup object pertinent to this screen. */
	public final AcceptSecureConnectionCertificatePopup acceptCertificatePopup = AcceptSecureConnectionCertificatePopup.INSTANCE;

	/**
	 * Check to see if it seems likely that we have arrived at the 3PAR StoreServ Administrator Console supporting default duration.
	 * 
	 * @return
	 * 		A value indicating whether the AdministratorConsoleScreen seems to exist.
	 */
	public boolean isAvailable() {
		// The default wait is 120 seconds; a caller that expects the console to be absent should
		// pass a shorter timeout, or it waits the full two minutes.
		return isAvailable(120);
	}

	/**
	 * Check to see if it seems likely that we have arrived at the 3PAR StoreServ Administrator Console for the duration specified.
	 * 
	 * @param
	 * 		timeOutSeconds elapsed time without finding the AdministratorConsoleScreen element on the screen after which to return that the object doesn't exist.
	 * 
	 * @return
	 * 		A value indicating whether the AdministratorConsoleScreen seems to exist.
	 */
	public boolean isAvailable(int timeOutSeconds) {
		boolean returnValue = true;
		String title = "";

		// Only the header's presence is waited for. Its text is read once afterwards, with no
		// retry if it is not yet the expected value.
		if (titleText.exists(timeOutSeconds) == false) {
			returnValue = false;
		} else {
			title = titleText.getText();

			// The match is exact and case-sensitive. Any other header text counts as not available
			// and is logged as a warning rather than thrown.
			if (title.equals(EXPECTEDTITLE) == false) {
				returnValue = false;
				Utility.warning("Expected title:  '" + EXPECTEDTITLE + "',  Actual title:  '" + title + "'.");
			}
		}

		return returnValue;
	}
}
