/*
 * Page object for the Leave dialog of the file services screen and the confirmation step it opens.
 * The section texts sit in a nested single-constant enum whose one instance the dialog exposes.
 * The Leave and Cancel buttons and the confirmation controls are plain fields on the same object,
 * so one object covers both steps.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class LeaveActiveDirectoryDialog extends BaseDialog {
	public static final LeaveActiveDirectoryDialog INSTANCE = new LeaveActiveDirectoryDialog();

	public LeaveActiveDirectoryDialog() {
		// Unlike most of the other headers, this one is scoped to the dialog id and quotes its
		// :contains arguments.
		super(By.id("ssmc-fileServices-leave-dialog"), By.jQuery("#ssmc-fileServices-leave-dialog header h1:contains('Leave'):contains('Active Directory')"));
	}

	/**
	 * An enum with one constant holds these Text objects, so they are created once, when the enum
	 * is first used, and every dialog object shares them.
	 */
	public enum GeneralSection {
		INSTANCE;
		public final Text systemLabel = new Text(By.cssSelector("label[for='ssmc-file-services-leave-system']"));
		public final Text systemText = new Text(By.id("ssmc-file-services-leave-system"));
		public final Text warningMessage = new Text(By.id("ssmc-file-services-leave-warning-msg"));
	}

	// fixed elements
	public final Button leaveButton = new Button(By.id("ssmc-fileServices-leave-ok"), "Leave");
	public final Button cancelButton = new Button(By.id("ssmc-fileServices-leave-cancel"), "Cancel");

	// general section
	public final GeneralSection generalSection = GeneralSection.INSTANCE;

	// confirmation dialog
	public final Text confimationWarningText = new Text(By.cssSelector("p[data-localize='file.fileServices.delete.leaveAD.warning']"));
	public final CheckBox agreementCheckbox = new CheckBox(By.id("hp-ssmc-fileServices-leave-agreement"));
	/**
	 * The confirmation texts are located by data-localize keys rather than ids, so they follow the
	 * localization key and not the shown wording.
	 */
	public final Text confirmationPromptText = new Text(By.cssSelector("p[data-localize='core.deleteConfirm.prompt']"));
	public final Button yesDeleteButton = new Button(By.id("ssmc-fileServices-leave-confirm-ok"), "Yes, delete");
	public final Button cancelConfirmationButton = new Button(By.id("ssmc-fileServices-leave-confirm-cancel"), "Cancel");
}
