package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.Text;

/**
 * All locators are the STUBBED placeholder. While titleText keeps it, both isDisplayed() overloads
 * log and report true.
 */
public enum StopLocateDialog {
	INSTANCE;
	
	public final Text titleText = new Text("STUBBED");
	
	public final Button helpButton = new Button("STUBBED", "");
	
	public final Text msgText = new Text("STUBBED");
	
	public final Button yesButton = new Button("STUBBED", "Yes");
	
	public final Button noButton = new Button("STUBBED", "No");
	
	/**
	 * check if the "Stop locating ..." dialog is currently displayed
	 */
	public boolean isDisplayed() {
		
		// assume the dialog is visible until it's proven otherwise
		boolean returnValue = true;
		
		// Prefix match: the title must begin with "Stop locating ", including the space, and may
		// continue with anything.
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
	 * check if the "Stop locating ..." dialog is currently displayed, using a custom timeout period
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
	
	private String expectedTitleText = "Stop locating ";
	
	/**
	 * @return the expectedTitleText
	 */
	public String getExpectedTitleText() {
		return expectedTitleText;
	}
}
