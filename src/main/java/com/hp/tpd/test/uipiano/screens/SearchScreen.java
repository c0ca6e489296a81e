/*
 * Reports the search results page as available once its title element appears within the timeout;
 * the results table is exposed for tests but is not checked here.
 */
package com.hp.tpd.test.uipiano.screens;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;

public enum SearchScreen {
	INSTANCE;

	public Text titleText = new Text(By.id("hp-search-page"));
	
	public final Table table = new Table(By.id("hp-search-results"));
	
    public boolean isAvailable(final int timeOutSeconds){
    	boolean returnValue = true;
    	
    	String title = "";
    	
    	if (titleText.exists(timeOutSeconds)) {
    		returnValue = true;
    	} else {
    		returnValue = false;
    	}
    	
    	return returnValue;
    }
}
