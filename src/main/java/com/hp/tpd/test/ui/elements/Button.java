package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.NoSuchElementException;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.remote.UnreachableBrowserException;

/**
 *
 * An object that represents a button on the GUI. 
 * 
 */
public class Button extends BaseElement {
	
	private String label; // An empty label means the button's label is not taken into account
	
	/**
	 * Creates a button object.
	 * @param queryValue
	 * 		the query used to perform this test 
	 * @param labelValue
	 * 		the button's label (e.g. "Save" or "Create"); if there is no label associated with a button, pass in an empty string "" value to this parameter 
	 */
	public Button(String queryValue, String labelValue) {
		
		super.setQuery(queryValue);
		label = labelValue;
	}
	
	/**
	 * Creates a button object.
	 * @param querries
	 * 		the query array used to perform this test 
	 * @param labelValue
	 * 		the button's label (e.g. "Save" or "Create"); if there is no label associated with a button, pass in an empty string "" value to this parameter 
	 */
	public Button(String[] querries, String labelValue) {
		
		super.setQuerries(querries);
		label = labelValue;
	}
	
	/**
	 * Clicks on the button which has the focus if it is available on the page.
	 */
	public void click() { 
	
		String[] queries = super.getQueries();
		String id = "";
		String browserType = Globals.browser.getBrowserType();
		WebDriver webDr = Globals.browser.driver;
		
		// Only the first query is checked for "STUBBED"; a stubbed button does not touch the
		// browser.
		if (queries[0].contains("STUBBED")) {
			
			Utility.log("=== This button's query is currently stubbed out. ===");
			
		} else if (exists()) {

			id = getID();
			if (id != null) {
				// Clicks are refused while the loading mask stays visible; isPageLoading() may
				// wait up to 120 s before returning.
				if (!Browser.isPageLoading()) {
					if (browserType.equals("INTERNET EXPLORER")) {
						webDr.findElement(By.id(id)).sendKeys("");
					}
					webDr.findElement(By.id(id)).click();
				} else {
					throw new UnreachableBrowserException("Button::click -- ERROR!  The web page appears to be stuck in a loading state, making the web element unavailable.");
				}
			}
			
		} else {
			throw new NoSuchElementException("Button::click -- ERROR!  The button does not exist.");
		}
	}
	
	/**
	 * Gets the label text of the button.
	 * @return
	 * 		the text label for the button
	 */
	public String getText() {
		
		String returnValue = "";
		String id = "";
		String[] queries = super.getQueries();
		WebDriver webDr = Globals.browser.driver;

		if (queries[0].contains("STUBBED")) {
			
			returnValue = "VALUE";
			Utility.log("=== This button's query is currently stubbed out. Returning value '" + returnValue + "' ===");
			
		} else if (exists()) {
		
			id = getID();		
			if (id != null) {
				returnValue = webDr.findElement(By.id(id)).getText();
			}

		} else {
			throw new NoSuchElementException("Button::getText -- ERROR!  The button does not exist.");
		}
		
		return returnValue;
	}
	
	/**
	 * Checks if the button is enabled or disabled.
	 * @return
	 * 		true if the button is enabled or false if the button is disabled
	 */
    @Override
    public boolean isEnabled() {
        String[] queries = super.getQueries();
		String query = "";
   		WebDriver webDr = Globals.browser.driver;
 		boolean returnValue = true;

		if (queries[0].contains("STUBBED")) {
			
			Utility.log("=== This button's query is currently stubbed out. Returning value '" + returnValue + "' ===");

		} else if (exists()) {
               
			// Each query is rewritten to read the disabled flag, e.g. "...[0].el.dom.id" or
			// "...[0].id" becomes "...[0].disabled". If neither suffix matches, the previous query
			// string (initially "") is reused.
			for (int i = 0; i < queries.length; i++) {
				
				if (queries[i].endsWith("].el.dom.id")) {
					query = queries[i].replace("].el.dom.id", "].disabled");
				}
				if (queries[i].endsWith("].id")) {
					query = queries[i].replace("].id", "].disabled");
				}
				
            	try {
	               	boolean disabled = (Boolean)((JavascriptExecutor)webDr).executeScript(query);
				
					if (disabled) {
						returnValue = false;
						// Setting i to queries.length ends the loop after the first definite
						// answer.
						i = queries.length;
					} else {
						returnValue = true;
						i = queries.length;
					}					
            	} catch (Exception e) {
            		
    				// Could not find the "].disabled" attribute in the code, try looking for the button's className attribute instead to determine enabled status
    				query = query.replace("].disabled", "].className");
   		        	// The class names x-btn-disabled and x-item-disabled mark a disabled button;
   		        	// if neither is present, the loop moves on to the next query.
   		        	String className = (String)((JavascriptExecutor)webDr).executeScript(query);
					if (className.contains("x-btn-disabled")) {
						returnValue = false;
						i = queries.length;
					}
					if (className.contains("x-item-disabled")) {
						returnValue = false;
						i = queries.length;
					}	
				} finally {
					// Early exits set i to queries.length, so this runs only when the last query
					// gave no answer.
					if (i == queries.length-1) {
						// If we got to the last query string without a result, treat the button as disabled
						returnValue = false;
					}
				}
            }
            
        } else {
			throw new NoSuchElementException("Button::isEnabled -- ERROR!  The button does not exist.");
 		}
        return returnValue;
    }    
    
	/**
	 * Retrieves the text string originally passed in when the button object was created.
	 * @return
	 * 		the text label for the button
	 */
	public String getExpectedLabel() {
		
		return label;
	}
	
	/**
	 * Checks if the button exists and has the expected label on the page.
	 * @return 
	 * 		true if the object exists; false if the object does not exist
	 */		
	@Override
	public boolean exists() {

		String id = null;
		String textValue = "";
		String[] queries = super.getQueries();
		boolean returnValue = true;
		int defaultTimeOut = Globals.ELEMENTTIMEOUT; // Default 2 minute timeout period
		WebDriver webDr = Globals.browser.driver;
	
		if (queries[0].contains("STUBBED")) {
			
			returnValue = true;
			Utility.log("=== This web element's query is currently stubbed out. Returning a value of '" + returnValue + "' ===");
		}

		else {
			// Existence is checked first. A non-empty label must then equal the trimmed element
			// text exactly, and case matters.
			if (super.exists()) {
			
				// If a label was provided for a button when it was declared, then make sure the button text label matches this label
				if (this.label != "") {
					id = getID();
					textValue = webDr.findElement(By.id(id)).getText();
					textValue = textValue.trim();
					if (textValue.equals(label)) {
						returnValue = true;
					} else {
						Utility.warning("WARNING:  Expected the button label to be '" + label + "', but the actual button label is '" + textValue + "'.");
						returnValue = false;
					}
				} else {
					returnValue = true;
				}
			} else {
				returnValue = false;
			}
		}
		return returnValue;		
	}		
	
	/**
	 * Checks if the button exists and has the expected label on the page within the specified number of seconds.
	 * @param timeOutSeconds
	 * 		time to wait in 1 second increments to see if the control exists
	 * @return 
	 * 		true if the object exists; false if the object does not exist
	 */		
	@Override
	public boolean exists(int timeOutSeconds) {

		String id = null;
		String textValue = "";
		String[] queries = super.getQueries();
		boolean returnValue = true;
		int defaultTimeOut = Globals.ELEMENTTIMEOUT; // Default 2 minute timeout period
		WebDriver webDr = Globals.browser.driver;
	
		if (queries[0].contains("STUBBED")) {
			
			returnValue = true;
			Utility.log("=== This web element's query is currently stubbed out. ===");
		}

		else {
			if (super.exists(timeOutSeconds)) {

				// If a label was provided for a button when it was declared, then make sure the button text label matches this label
				if (this.label != "") {
					// The timed variant reads the label through getText(), which runs the untimed
					// exists() again.
					textValue = getText();
					textValue = textValue.trim();
					if (textValue.equals(label)) {
						returnValue = true;
					} else {
						Utility.warning("WARNING:  Expected the button label to be '" + label + "', but the actual button label is '" + textValue + "'.");
						returnValue = false;
					}
				} else {
					returnValue = true;
				}
			} else {
				returnValue = false;
			}
		}
		return returnValue;		
	}			
	
}
