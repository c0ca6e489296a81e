package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;

/**
 * @class
 * 
 * This is a button that consists of an icon.
 *
 */

public class IconButton extends BaseElement{


	// ------------------------------------------------------------------------
	/**
	 * @constructor
	 * 
	 * Provide a query.
	 * 
	 * @param queryValue
	 */
	public IconButton(String queryValue){
		super.setQuery(queryValue);	
	}
	
	// ------------------------------------------------------------------------
	/**
	 * @constructor
	 * 
	 * Provide a list of possible querries.
	 * 
	 * @param An array of possible querries.
	 */
	public IconButton(String[] querries){
		super.setQuerries(querries);
	}
	
	// ------------------------------------------------------------------------
	/**
	 * @method click
	 * 
	 * Clicks on the button.  It does not take any parameters.
	 */
	public void click(){
		    
		String[] queries = super.getQueries();
		String id = "";
		String browserType = Globals.browser.getBrowserType();
		WebDriver webDr = Globals.browser.driver;
		
		if (queries[0].contains("STUBBED") ){
			Utility.log("=== This button's query is currently stubbed out. ===");			
		} else {
	
			if ( !exists() ){
				
				// This throws java.util.NoSuchElementException, not the Selenium one that FieldSet
				// throws, so callers must catch the right type.
				throw new NoSuchElementException("IconButton::click -- ERROR!  The button does not exist.");
			} // end if
			
			id = getID();
			
	        if ( id != null ){
	            // Pauses one second before clicking. On Internet Explorer an empty sendKeys goes
	            // first, which focuses the element.
	            Utility.sleep(1, TimeUnit.SECONDS);
	            if ( browserType.equals("INTERNET EXPLORER") ){
	            	webDr.findElement(By.id(id)).sendKeys("");
	            } // end if
	            webDr.findElement(By.id(id)).click();
	        } // end if
		} // end if
		
	} // end click
	
	// ------------------------------------------------------------------------
	/**
	 * @method isSelected
	 * 
	 * If this button is selectable, this method will return whether or not
	 * this button is selected.
	 * 
	 * @return boolean Whether this button is selected or not.
	 */
	public boolean isSelected(){
	
		String id = "";
		String className = "";
		String[] queries = super.getQueries();
		WebDriver webDr = Globals.browser.driver;

		boolean returnValue = true;
	
		// Stubbed: reports true without checking.
		if (queries[0].contains("STUBBED") ){
			Utility.log("=== This button's query is currently stubbed out. Returning value '" + returnValue + "' ===");			
		} else {
	
			if ( !exists() ){
				
				throw new NoSuchElementException("IconButton::isSelected -- ERROR!  The button does not exist.");
			} // end if
	
			// Every query is checked. The result is true only if each query that yields an id has
			// "x-btn-pressed" in its class. A query that throws makes it false, and a null id is
			// skipped.
			for (int i=0; i<queries.length; i++){
				try{
					
					id = (String)((JavascriptExecutor)webDr).executeScript( queries[i] );

					if ( id != null ){
						className = webDr.findElement(By.id(id)).getAttribute("className");
						if (!className.contains("x-btn-pressed")){
							returnValue = false;
						} // end if
					} // end if

				}catch(Exception e){
					returnValue=false;
				} // end try
			} // end for
		} // end if
		
		return returnValue;
		
	} // end isSelected
	
} // end class IconButton
