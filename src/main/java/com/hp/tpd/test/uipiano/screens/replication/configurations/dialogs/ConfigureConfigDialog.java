/*
 * Locates the notification dialog whose header contains both "Configure" and "Config", and exposes
 * its message text and Close button through one shared instance.
 */
package com.hp.tpd.test.uipiano.screens.replication.configurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ConfigureConfigDialog extends BaseDialog {
	
	/*****
	*
	* Properties
	* 
	*****/
	public static final ConfigureConfigDialog INSTANCE = new ConfigureConfigDialog();

	/*****
	*
	* Fields
	* 
	*****/
	public final Text messageText = 			new Text(By.jQuery(".hp-dialog-notification"));
	public final Button closeButton = 			new Button(By.jQuery("[data-localize='core.details.close']"), "Close");
	
	/*****
	*
	* Constructors
	* 
	*****/
	public ConfigureConfigDialog() {
		// Uses the same container, message and Close locators as the create error dialog, so only
		// this header filter tells the two apart.
		super(By.jQuery(".hp-dialog"), By.jQuery("header h1:contains(Configure):contains(Config)"));
	}
}
