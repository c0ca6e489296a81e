/*
 * Models the failover pop-up, covering its first form and its confirmation elements. The first
 * form has a description, a group table, a failover-target select and Failover or Cancel. The
 * confirmation has a message, an agreement checkbox, a not-confirmed warning, and Yes, failover or
 * Cancel. BaseDialog receives the dialog and its title by id.
 */
package com.hp.tpd.test.uipiano.screens.replication.groups.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Class used to validate the Modal pop-up used to 'Failover'
 * 
 *
 */

public class RemoteCopyFailoverDialog extends BaseDialog {

	public final static RemoteCopyFailoverDialog INSTANCE = new RemoteCopyFailoverDialog();

	public RemoteCopyFailoverDialog() {
		super(By.id("ssmc-rc-dr-dialog"), By.id("ssmc-rc-dr-title"));
	}
	
	public final Text messageText = new Text(By.jQuery("label[data-localize='remote-copy.rc-groups.failover.description']"));
	public final Table table = new Table(By.id("ssmc-rc-group-failover-table"));
	public final Button failoverButton = new Button(By.id("ssmc-rc-groups-dr-action"), "Failover");
	public final Button cancelButton = new Button(By.id("ssmc-rc-dr-cancel"), "Cancel");
	
	public final Text confirmationMessageText = new Text(By.id("ssmc-rc-groups-dr-confirm"));
	public final CheckBox readCheckBox = new CheckBox(By.id("ssmc-rc-group-add-agreement"));
	public final Text warningConfirmationMessage = new Text(By.id("ssmc-rc-group-terms-not-confirmed"));
	/**
	 * Built from Selenium's own By.xpath rather than the library By, selecting the label inside
	 * the element that warningConfirmationMessage locates.
	 */
	public final Text checkboxValidation = new Text(org.openqa.selenium.By.xpath("//*[@id=\"ssmc-rc-group-terms-not-confirmed\"]/label"));
	public final Button yesFailoverButton = new Button(By.id("ssmc-rc-group-action-yes"), "Yes, failover");
	public final Button cancelConfirmButton = new Button(By.id("ssmc-rc-group-action-confirm-cancel"), "Cancel");
	public final Text titleTextName  =  new Text (By.id("ssmc-rc-groups-action-dialogTitle-light"));
	/**
	 * Reached through the failoverTo label's for attribute and the adjacent content down to
	 * .hp-select.
	 */
	public final SelectorMenu targetSelect = new SelectorMenu(By.cssSelector("label[for='ssmc-rc-groups-failoverTo'] + .hp-form-content > .hp-select-form > .hp-select"));
	
	/**
	 * Uses Selenium's By.className with the same class as EditDialog.footerError, so it is not
	 * limited to this dialog.
	 */
	public final Text footerError = new Text(org.openqa.selenium.By.className("hp-form-message-summary"));
	
}
