/*
 * Reuses the generic confirm action dialog for the edit warning, adding a selections message and a
 * title tied to the word Edit.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.common.ConfirmActionDialog;

public class EditWarningActionDialog extends ConfirmActionDialog {
	public static final EditWarningActionDialog INSTANCE = new EditWarningActionDialog();
	public final Text selectionMessageText = new Text(By.cssSelector(".hp-selections-message"));

	public EditWarningActionDialog() {
		// Overwrites the inherited titleText so that only a header action span containing 'Edit'
		// counts.
		this.titleText = new Text(getDialogSelector(By.xpath(".//header[@class='hp-details-header']//span[@class='hp-action'][contains(text(), 'Edit')]")));
	}
}
