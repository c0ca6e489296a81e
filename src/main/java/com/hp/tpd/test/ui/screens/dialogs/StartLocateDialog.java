package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.CheckBox;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TextField;

/**
 * Every locator here is still the STUBBED placeholder. Until titleText gets a real query, both
 * isDisplayed() overloads log and return true without reading the page.
 */
public enum StartLocateDialog {
	INSTANCE;
	
	public final Text titleText = new Text("STUBBED");
	
	public final Button helpButton = new Button("STUBBED", "");
	
	public final Text durationLabel = new Text("STUBBED");
	
	public final TextField durationTextField = new TextField("STUBBED");
	
	public final Text durationUnitsText = new Text("STUBBED");
	
	public final CheckBox includeCagesCheckbox = new CheckBox("STUBBED");
	
	public final Text includeCagesLabel = new Text("STUBBED");
	
	public final Button startButton = new Button("STUBBED", "Start");
	
	public final Button cancelButton = new Button("STUBBED", "Cancel");
	
	/**
	 * check if the "Locate ..." dialog is currently displayed
	 */
	public boolean isDisplayed() {
		
		// assume the dialog is visible until it's proven otherwise
		boolean returnValue = true;
		
		// The title is compared by prefix, so any text after "Locate " is accepted.
		if (titleText.getQueries()[0].equals("STUBBED")) {
			Utility.log(getClass().getSimpleName() + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue + "' ===");
			
		} else if (titleText.exists() == false) {
			returnValue = false;
		} else if (titleText.getText().startsWith(expectedTitleText) == false) {
			returnValue = false;
		}
		
		return returnValue;
	}
	
	/**
	 * check if the "Locate ..." dialog is currently displayed, using a custom timeout period
	 */
	public boolean isDisplayed(int timeOutSeconds) {
		
		// assume the dialog is visible until it's proven otherwise
		boolean returnValue = true;
		
		// Same as isDisplayed(), with the existence wait bounded by timeOutSeconds.
		if (titleText.getQueries()[0].equals("STUBBED")) {
			Utility.log(getClass().getSimpleName() + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue + "' ===");
			
		} else if (titleText.exists(timeOutSeconds) == false) {
			returnValue = false;
		} else if (titleText.getText().startsWith(expectedTitleText) == false) {
			returnValue = false;
		}
		
		return returnValue;
	}
	
	// matched as a prefix of the title text, hence the trailing space
	private String expectedTitleText = "Locate ";
	
	/**
	 * @return the expectedTitleText
	 */
	public String getExpectedTitleText() {
		return expectedTitleText;
	}


}
