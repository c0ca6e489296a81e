package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;

// ------------------------------------------------------------------------
/**
 * @class
 * This class models a link.
 */

public class Link extends BaseElement{

	// ------------------------------------------------------------------------
	/**
	 * @constructor
	 * 
	 * @param queryValue The query you want to use.
	 */
	public Link(String queryValue){	
		super.setQuery(queryValue);	
	}
	
	// ------------------------------------------------------------------------
	/**
	 * @method click
	 * 
	 * Clicks on the Link.  It does not take any parameters.
	 */
	public void click(){
		    
		String[] queries = super.getQueries();
		String id = "";
		WebDriver webDr = Globals.browser.driver;
		 		
		if (queries[0].contains("STUBBED") ){
			Utility.log("=== This link's query is currently stubbed out. ===");			
		} else {
	
			if ( !exists() ){
				
				// This throws java.util.NoSuchElementException, as IconButton does, not the
				// Selenium exception.
				throw new NoSuchElementException("Link::click -- ERROR!  The button does not exist.");
			} // end if
			
			id = getID();
			
	        if ( id != null ){
	        	// Pauses one second before clicking.
	        	Utility.sleep(1, TimeUnit.SECONDS);
	            webDr.findElement(By.id(id)).click();
	        } // end if
		} // end if
		
	} // end click 
	
	// ------------------------------------------------------------------------
	/**
	 * @method getText
	 * 
	 * Not implemented yet; only the stubbed query returns a value.
	 */
	public String getText(){
		
		String returnValue = "VALUE";
		
		String[] queries = super.getQueries();
		WebDriver webDr = Globals.browser.driver;
		
		if (queries[0].contains("STUBBED") ){
			Utility.log("=== This link's query is currently stubbed out. Returning value '" + returnValue + "' ===");			
			return returnValue;
		} else {
	
			// Non-stubbed calls always end in NoSuchElementException, after waiting up to
			// Globals.ELEMENTTIMEOUT seconds for the link.
			if ( !exists() ){
				
				throw new NoSuchElementException("Link::getText -- NO CODE SET YET!!  Returning value '" + returnValue + "'.");
			} // end if
			
		} // end if
		
		throw new NoSuchElementException("Link::getText -- NO CODE SET YET!!  Returning value '" + returnValue + "'.");
		
	}
	
	// ------------------------------------------------------------------------
	/**
	 * @method getURL
	 * 
	 * Not implemented yet; only the stubbed query returns a value.
	 */
	public String getURL(){
		
		String returnValue = "VALUE";
		
		String[] queries = super.getQueries();
		WebDriver webDr = Globals.browser.driver;
		
		if (queries[0].contains("STUBBED") ){
			Utility.log("=== This link's query is currently stubbed out. Returning value '" + returnValue + "' ===");			
			return returnValue;
		} else {
	
			// Non-stubbed calls always end in NoSuchElementException, after waiting up to
			// Globals.ELEMENTTIMEOUT seconds for the link.
			if ( !exists() ){
				
				throw new NoSuchElementException("Link::getURL -- NO CODE SET YET!!  Returning value '" + returnValue + "'.");
			} // end if
			
		} // end if
		
		throw new NoSuchElementException("Link::getURL -- NO CODE SET YET!!  Returning value '" + returnValue + "'.");
		
	}

} // end class
