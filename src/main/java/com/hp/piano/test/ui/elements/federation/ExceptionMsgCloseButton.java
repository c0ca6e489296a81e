package com.hp.piano.test.ui.elements.federation;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;

/**
 * Close button of the dialog used to show a backend exception text.
 * 
 */
public class ExceptionMsgCloseButton extends Button {

	public ExceptionMsgCloseButton() {
		// Located by dialog structure alone; the selector never checks the button label.
		super(By.cssSelector(".hp-dialog .hp-controls button"), "Close");
	}

}
