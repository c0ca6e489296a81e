/*
 * Models the Add Quota dialog as public locators: Add, Add + and Cancel buttons, a type selector,
 * a name field, and soft and hard limits for capacity in MiB and for file counts. A Text for its
 * label goes with each input.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddQuotaDialog extends BaseDialog {

	/**
	 * Built when the class is initialized. Java runs the BaseDialog constructor first and then the
	 * field initializers, so every locator field is set even though the fields appear after the
	 * constructor.
	 */
	public static final AddQuotaDialog INSTANCE = new AddQuotaDialog();

	public AddQuotaDialog() {
		// The dialog is matched as the .hp-dialog child of .hp-dialog-container. Its h1 is matched
		// with jQuery :contains, a case-sensitive substring test, so a heading with extra text
		// around 'Add Quota' would also match.
		super(By.cssSelector(".hp-dialog-container > .hp-dialog"),
				By.jQuery(".hp-details-header h1:contains(Add Quota)"));
	}

	public final Button addButton = new Button(By.id("ssmc-file-mtrees-manageQuotas-ok"), "Add");
	public final Button addMoreButton = new Button(By.id("ssmc-file-mtrees-manageQuotas-addMore"), "Add +");
	public final Button cancelButton = new Button(By.cssSelector("button[data-localize='core.details.cancel']"),
			"Cancel");

	public final Text typeLabel = new Text(By.cssSelector("label[for='ssmc-file-mtrees-manageQuotas-edit-type']"));
	/**
	 * Reached from the type label by walking to the sibling .hp-form-content, then its direct
	 * .hp-select-form child, then the .hp-select inside that.
	 */
	public final SelectorMenu typeTextField = new SelectorMenu(
			By.cssSelector("label[for='ssmc-file-mtrees-manageQuotas-edit-type'] ~ .hp-form-content > .hp-select-form > .hp-select"));

	public final Text nameLabel = new Text(By.cssSelector("label[for='ssmc-file-mtrees-manageQuotas-edit-name']"));
	public final TextField nameTextField = new TextField(By.id("ssmc-file-mtrees-manageQuotas-edit-name"));

	public final Text softLimitMiBLabel = new Text(
			By.cssSelector("label[for='ssmc-file-mtrees-manageQuotas-edit-softCapacity']"));
	public final TextField softLimitMiBTextField = new TextField(
			By.id("ssmc-file-mtrees-manageQuotas-edit-softCapacity"));

	public final Text hardLimitMiBText = new Text(
			By.cssSelector("label[for='ssmc-file-mtrees-manageQuotas-edit-hardCapacity']"));
	public final TextField hardLimitMiBTextField = new TextField(
			By.id("ssmc-file-mtrees-manageQuotas-edit-hardCapacity"));

	public final Text softLimitFilesLabel = new Text(
			By.cssSelector("label[for='ssmc-file-mtrees-manageQuotas-edit-softFiles']"));
	public final TextField softLimitFilesTextField = new TextField(
			By.id("ssmc-file-mtrees-manageQuotas-edit-softFiles"));

	public final Text hardLimitFilesLabel = new Text(
			By.cssSelector("label[for='ssmc-file-mtrees-manageQuotas-edit-hardFiles']"));
	public final TextField hardLimitFilesTextField = new TextField(
			By.id("ssmc-file-mtrees-manageQuotas-edit-hardFiles"));
}
