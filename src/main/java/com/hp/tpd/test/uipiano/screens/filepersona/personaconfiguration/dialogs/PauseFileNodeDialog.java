/*
 * Page object for the dialog that pauses a node, together with its confirmation step, with every
 * element declared as a field and located by id or CSS. It shares its container id and node table
 * id with the resume dialog, so only the header text tells the two apart.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class PauseFileNodeDialog extends BaseDialog {
	public static final PauseFileNodeDialog INSTANCE = new PauseFileNodeDialog();

	public PauseFileNodeDialog() {
		// The container gives the id scope; the header clause matches the pause title in any
		// details header h1.
		super(By.id("ssmc-fileServices-pauseResume-dialog"), By.jQuery(".hp-details-header h1:contains(Pause File Persona Node)"));
	}

	// notification section
	public final Text messageText = new Text(By.cssSelector(".hp-dialog-notification > .hp-message"));
	/**
	 * Uses the same table id as ResumeFileNodeDialog.fileNodeTable, so both fields locate an
	 * element with that id.
	 */
	public final Table fileNodeTable = new Table(By.id("ssmc-fileServices-pauseResume-master-table"));
	public final Text notificationText = new Text(By.cssSelector("label[for='ssmc-filServices-resume-nodeselected']"));

	// buttons
	public final Button pauseButton = new Button(By.id("ssmc-fileServices-pauseResume-ok"), "Pause");
	public final Button cancelButton = new Button(By.id("ssmc-fileServices-pauseResume-cancel"), "Cancel");
	public final Button okButton = new Button(By.id("ssmc-fileServices-pauseResumeresume-cancel"), "OK");

	// confirmation dialog
	public final Text confimationWarningText = new Text(By.cssSelector("p[data-localize='file.fileServices.pauseFS.warning']"));
	public final CheckBox agreementCheckbox = new CheckBox(By.id("hp-ssmc-fileServices-pauseResume-agreement"));
	public final Text confirmationPromptText = new Text(By.cssSelector("p[data-localize='file.fileServices.pauseFS.prompt']"));
	/**
	 * Located by id, like the agreement checkbox above it, while the confirmation texts use
	 * data-localize keys under pauseFS.
	 */
	public final Button yesPauseButton = new Button(By.id("ssmc-fileServices-pauseResume-confirm-ok"), "Yes, pause");
	public final Button cancelConfirmationButton = new Button(By.id("ssmc-fileServices-pauseResume-confirm-cancel"), "Cancel");
}
