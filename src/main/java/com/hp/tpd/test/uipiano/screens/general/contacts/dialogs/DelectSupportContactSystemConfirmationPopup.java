/*
 * Describes where to find the confirmation popup for removing a system from a support contact. It
 * holds a Yes, remove button, an agreement checkbox with its required-error text, a Cancel button
 * and the confirmation message. It also has a polling check that treats the popup as shown once
 * both buttons exist. EditContactDialog exposes the shared INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.general.contacts.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

public enum DelectSupportContactSystemConfirmationPopup {

	INSTANCE;
	public final Button yesRemoveButton = new Button(By.id("ssmc-support-contacts-action-yes"), "Yes, remove");
	public final CheckBox deleteSystemConfirmationCheckBox = new CheckBox(By.id("ssmc-support-contacts-add-agreement"));
	public final Text errorDeleteSystemRequiredText = new Text(By.cssSelector("#ssmc-support-contacts-terms-not-confirmed > label"));
	
	public final Button cancelButton = new Button(By.id("ssmc-support-contacts-action-confirm-cancel"),"Cancel");
	public final Text confirmationMsg = new Text(By.id("ssmc-support-contacts-action-confirm"));
	
	/**
	 * Polls once per second until both yesRemoveButton and cancelButton exist, or until the whole
	 * seconds elapsed exceed timeOutSeconds. For example, with a timeout of 3 and the popup
	 * absent, checks run at about 0, 1, 2 and 3 seconds, and false is returned after about 4. With
	 * 0 it checks once, then sleeps one second before returning false. A negative timeout skips
	 * the loop and returns false without checking.
	 */
	public boolean isDisplayed(int timeOutSeconds) {
		boolean returnValue = false;
		long startTime = System.nanoTime();
		int elapsedTime = 0;
		while (elapsedTime <= timeOutSeconds && returnValue != true) {
			if (this.yesRemoveButton.exists(0) && this.cancelButton.exists(0)) {
				returnValue = true;
			}
			if (returnValue != true) {
				Utility.sleep(1, TimeUnit.SECONDS);
				// Elapsed time is measured from the start with truncation to whole seconds rather
				// than counted per loop, so time spent inside exists() also counts toward the
				// timeout.
				elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
			}
		}

		return returnValue;

	}
}
