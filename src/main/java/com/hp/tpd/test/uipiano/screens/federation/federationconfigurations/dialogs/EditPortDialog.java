/*
 * Page model of the port selection dialog, with a shared INSTANCE. Its four combo selectors choose
 * the peer and host ports and their partners, and the choice is confirmed with OK or dismissed
 * with Cancel.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditPortDialog extends BaseDialog {
	public static final EditPortDialog INSTANCE = new EditPortDialog();
	public final Text systemNameLabel = new Text(By.jQuery("#ssmc-federations-port-selection-dialog label[name='name']"));
	/**
	 * Each combo is found by the dialog id plus a field-specific suffix ending in -input, so
	 * renaming the dialog id means updating all four.
	 */
	public final ComboSelectorMenu peerPort = new ComboSelectorMenu(By.id("ssmc-federations-port-selection-dialog-peerPort-input"));
	public final ComboSelectorMenu peerPortPartner = new ComboSelectorMenu(By.id("ssmc-federations-port-selection-dialog-peerPortPartner-input"));
	public final ComboSelectorMenu hostPort = new ComboSelectorMenu(By.id("ssmc-federations-port-selection-dialog-hostPort-input"));
	public final ComboSelectorMenu hostPortPartner = new ComboSelectorMenu(By.id("ssmc-federations-port-selection-dialog-hostPortPartner-input"));
	/**
	 * Buttons are matched by their data-localize key, not by their visible text, which is held
	 * separately as the display name.
	 */
	public final Button okButton = new Button(By.cssSelector("input[data-localize='core.details.ok']"), "OK");
	public final Button CancelButton = new Button(By.cssSelector("input[data-localize='core.details.cancel']"), "Cancel");
	public EditPortDialog() {
		super(By.cssSelector(".hp-dialog"), By.jQuery(".hp-details-header h1:contains(Edit)"));
	}
}
