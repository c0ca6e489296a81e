/*
 * Locates the edit dialog for one named system and exposes its location field and the form's OK
 * and Cancel buttons.
 */
package com.hp.tpd.test.uipiano.screens.replication.configurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditSystem extends BaseDialog {


	/**
	 * There is no shared instance because the title filter depends on the name. The name goes into
	 * :contains() as-is, so "sysA" matches a header containing both "Edit" and "sysA".
	 */
	public EditSystem(String systemname ) {
	    super(By.jQuery(".hp-dialog"), By.jQuery("header h1:contains(Edit):contains(" + systemname + ")"));
	}


	public final TextField location = new TextField(By.id("ssmc-rc-configs-edit-target-location"));




	/**
	 * OK is the first button under the form's second div and Cancel is button[2], so both depend
	 * on button order.
	 */
	public final Button okButton = new Button(By.xpath(".//*[@id='ssmc-rc-configs-edit-system-form']/div[2]/div/button"),
				"OK");

	public final Button closeButton = new Button(By.xpath(".//*[@id='ssmc-rc-configs-edit-system-form']/div[2]/div/button[2]"),
			"Cancel");


}
