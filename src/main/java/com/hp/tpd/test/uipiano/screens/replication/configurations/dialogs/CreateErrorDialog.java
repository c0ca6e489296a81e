package com.hp.tpd.test.uipiano.screens.replication.configurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CreateErrorDialog extends BaseDialog {
	
	/*****
	*
	* Properties
	* 
	*****/
	public static final CreateErrorDialog INSTANCE = new CreateErrorDialog();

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
	public CreateErrorDialog() {
		// :contains is a substring test, so a header reading "Configuration" also satisfies
		// "Config".
		super(By.jQuery(".hp-dialog"), By.jQuery("header h1:contains(Create):contains(Config)"));
	}
}
