/*
 * Page object for the dialog that resumes a node. It reuses the pause dialog's container id and
 * node table id and is told apart by its header. It exposes the message, the node table, a
 * selection label and the Resume, OK and Cancel buttons.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ResumeFileNodeDialog extends BaseDialog {
	public static final ResumeFileNodeDialog INSTANCE = new ResumeFileNodeDialog();

	public ResumeFileNodeDialog() {
		// Only the header text differs from the arguments PauseFileNodeDialog passes to its
		// constructor.
		super(By.id("ssmc-fileServices-pauseResume-dialog"), By.jQuery(".hp-details-header h1:contains(Resume File Persona Node)"));
	}

	// notification section
	public final Text messageText = new Text(By.cssSelector(".hp-dialog-notification > .hp-message"));
	public final Table fileNodeTable = new Table(By.id("ssmc-fileServices-pauseResume-master-table"));
	public final Text notificationText = new Text(By.cssSelector("label[for='ssmc-filServices-pauseresume-nodeselected']"));

	// buttons
	public final Button resumeButton = new Button(By.id("ssmc-fileServices-pauseResume-ok"), "Resume");
	public final Button okButton = new Button(By.id("ssmc-fileServices-pauseresume-cancel"), "OK");
	public final Button cancelButton = new Button(By.id("ssmc-fileServices-pauseresume-cancel"), "Cancel");
}
