/*
 * Locates the port action selection dialog by its root id and title, and exposes two radio buttons
 * plus Continue and Cancel.
 */
package com.hp.tpd.test.uipiano.screens.replication.configurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class SelectActionDialog extends BaseDialog {
	public static final SelectActionDialog INSTANCE = new SelectActionDialog();
	
	public SelectActionDialog() {
		super(By.id("ssmc-port-action-select-dialog"), By.jQuery("header h1:contains(Select):contains(Action)"));
	}

	/**
	 * Both radio buttons are picked by position in the fieldset. The path without an index matches
	 * every input child, while input[2] matches only the second, so reordering the inputs changes
	 * which control each field reaches.
	 */
	public final RadioButton addButton = new RadioButton(By.xpath(".//*[@id='ssmc-rc-select-portactions']/div/fieldset/input"), By.xpath(""));
	public final RadioButton removeButton = new RadioButton(By.xpath(".//*[@id='ssmc-rc-select-portactions']/div/fieldset/input[2]"), By.xpath(""));

	public final Button continueButton = new Button(By.id("ssmc-system-change-dialog-continue"),
			"Continue");
	
	public final Button cancelButton = new Button(By.id("ssmc-system-change-dialog-cancel"), "Cancel");
}
