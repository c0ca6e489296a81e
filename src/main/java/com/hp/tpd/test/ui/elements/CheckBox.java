package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;

/**
 * 
 * An object that represents a checkbox on a form.
 * 
 */
public class CheckBox extends BaseElement {
	
	/**
	 * Creates a CheckBox instance to represent a checkbox element object.
	 * @param queryValue
	 * 		the query used to perform this test
	 */
	public CheckBox(String queryValue) {
		
		super.setQuery(queryValue);
	}

	/**
	 * Performs a mouse click on the checkbox to set the value to be checked if it is not already checked.
	 */
	public void check() {
		
		String[] queries = super.getQueries();
		String id = "";
		String browserType = Globals.browser.getBrowserType();
		WebDriver webDr = Globals.browser.driver;
		
		if (queries[0].contains("STUBBED")) {
			
			Utility.log("=== This checkbox's query is currently stubbed out. ===");
			
		} else if (exists()) {
		
			// If necessary, click on the checkbox to perform the check action
			if (!isChecked()) {
				
				id = getID();				
				if (id != null) {
					
					// Pause for a second before clicking
					Utility.sleep(1, TimeUnit.SECONDS);
					
					// Perform the mouse click event on the checkbox
					if (browserType.equals("INTERNET EXPLORER")) {
						// Internet Explorer: click again if the first click did not check the box
						webDr.findElement(By.id(id)).click();
						if (!isChecked()) {
							webDr.findElement(By.id(id)).click();
						}
					} else {
						// All other web browsers get a single click
						webDr.findElement(By.id(id)).click();
					}
				}
			}
			
		} else {
			throw new NoSuchElementException("CheckBox::check -- ERROR!  The check box does not exist.");
		}
	}

	/**
	 * Performs a mouse click on the checkbox to set the value to be unchecked if it is currently checked.
	 */
	public void uncheck() {
		
		String[] queries = super.getQueries();
		String id = "";
		String browserType = Globals.browser.getBrowserType();
		WebDriver webDr = Globals.browser.driver;

		if (queries[0].contains("STUBBED")) {
			
			Utility.log("=== This checkbox's query is currently stubbed out. ===");
			
		} else if (exists()) {
			
			// If necessary, click on the checkbox to perform the uncheck action
			if (isChecked()) {
				
				id = getID();				
				if (id != null) {
					
					// Pause for a second before clicking
					Utility.sleep(1, TimeUnit.SECONDS);
					
					// Perform the mouse click event on the checkbox
					if (browserType.equals("INTERNET EXPLORER")) {
						// Internet Explorer: click again if the first click did not uncheck the box
						webDr.findElement(By.id(id)).click();
						if (isChecked()) {
							webDr.findElement(By.id(id)).click();
						}
					} else {
						// All other web browsers get a single click
						webDr.findElement(By.id(id)).click();
					}
				}
			}
			
		} else {
			throw new NoSuchElementException("CheckBox::uncheck -- ERROR!  The check box does not exist.");
		}
	}

	/**
	 * Inspects the checkbox on the page to see if it is checked already ot not.
	 * @return
	 * 		true if the check box is already checked, else false
	 */
	public boolean isChecked() {
		
		String[] queries = super.getQueries();
		String id = "";
		String temp = "";
		WebDriver webDr = Globals.browser.driver;
		// A stubbed checkbox reports true, so check() does nothing and uncheck() only logs.
		boolean returnValue = true;
			
		if (queries[0].contains("STUBBED")) {
			
			Utility.log("=== This checkbox's query is currently stubbed out. Returning value '" + returnValue + "' ===");
			
		} else if (exists()) {
			
			id = getID();		
			if (id != null) {
				// Strip the "-inputEl" suffix to get the element whose class name holds the checked state
				if (id.contains("-inputEl")) {
					id = id.replace("-inputEl", "");
				}			
				// The checked state is read from the wrapper's class name, e.g. id
				// "checkbox-1010-inputEl" is looked up as "checkbox-1010".
				temp = webDr.findElement(By.id(id)).getAttribute("className");
				if (temp.contains("x-form-cb-checked")) {
					returnValue = true;
				} else {
					returnValue = false;
				}
			} else {
				// When no id is found, the box is reported as unchecked.
				returnValue = false;
			}
			
		} else {
			throw new NoSuchElementException("CheckBox::isChecked -- ERROR!  The check box does not exist.");
		}
		
		return returnValue;
	}
	
	/**
	 * Gets the text associated with the checkbox button.
	 * @return
	 * 		the text value
	 */
	public String getText() {
		
		// Returns "VALUE" when stubbed and "" when no id is found.
		String returnValue = "VALUE";
		String id = "";
		String[] queries = super.getQueries();
		WebDriver webDr = Globals.browser.driver;
		
		if (queries[0].contains("STUBBED")) {
			
			Utility.log("=== This checkbox's query is currently stubbed out. Returning value '" + returnValue + "' ===");
			
		} else if (exists()) {
		
			id = getID();
			if (id != null) {
				returnValue = webDr.findElement(By.id(id)).getText();
			} else {
				returnValue = "";
			}

		} else {
			throw new NoSuchElementException("CheckBox::getText -- ERROR!  The check box does not exist.");
		}
		
		return returnValue;
	}	
	
}
