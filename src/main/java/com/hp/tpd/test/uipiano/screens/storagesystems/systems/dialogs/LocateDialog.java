/*
 * Page object for the Locate dialog. It locates a duration input with its label, units text and
 * prompt text, plus the Locate, Cancel and help buttons. It is held as an eagerly created
 * singleton.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class LocateDialog extends BaseDialog {

	public static final LocateDialog INSTANCE = new LocateDialog();

	public LocateDialog() {
		super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header h1:contains(Locate)"));
	}

	// Locate Dialog Items
	public final Text durationLabel = new Text(By.jQuery("label[data-localize='hardware.common.action.locate.duration.label']"));
	/**
	 * The duration field, units text and prompt text are each found by id. The label is found by
	 * its localize key instead.
	 */
	public final TextField durationTextField = new TextField(By.id("hardware-locate-duration"));
	public final Text durationUnitText = new Text(By.id("hardware-locate-duration-units"));
	public final Text durationTipText = new Text(By.id("hardware-locate-duration-prompt"));

	// Dialog Buttons
	public final Button locateButton = new Button(By.id("ssmc-hardware-locate-start"), "Locate");
	public final Button cancelButton = new Button(By.id("ssmc-hardware-locate-cancel"), "Cancel");
	/**
	 * Located by an exact match on the help link's href. The button label is empty.
	 */
	public final Button helpButton = new Button(By.jQuery("a[href='/doc#/ssmc/hw-systems/locate']"), "");
}
