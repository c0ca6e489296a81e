/*
 * Recognises the service processor setup screen by waiting for its setup button and then requiring
 * the product-name title to exactly equal the expected setup title. It also exposes the two
 * dialogs reached from this screen.
 */
package com.hp.tpd.test.uipiano.screens;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.screens.service.initsp.dialogs.InitializeServiceProcessorDialog;
import com.hp.tpd.test.uipiano.screens.service.initsp.dialogs.ServiceProcessorSetupDialog;

public enum SetupServiceProcessorScreen {
	INSTANCE;
	
	private final String EXPECTEDTITLE = "3PAR StoreServ Setup";
	
	/**
	 * These are the same element ids as the login screen's title and Login button, so the title
	 * text is what tells the two screens apart.
	 */
	public final Text titleText = new Text(By.id("ssmc-login-productName"));
	public final Button setupSPButton = new Button(By.id("hp-login-button"), "Setup Service Processor");
	
	public final InitializeServiceProcessorDialog initializeSPDialog = InitializeServiceProcessorDialog.INSTANCE;
	public final ServiceProcessorSetupDialog serviceProcessorSetupDialog = ServiceProcessorSetupDialog.INSTANCE;
	
    public boolean isAvailable(final int timeOutSeconds){
    	boolean returnValue = true;
    	
    	if(!setupSPButton.exists(timeOutSeconds)){
    		returnValue = false;
    	} else {
			// The button has already been waited for, so the title is checked immediately with no
			// further wait.
			if(!titleText.exists(0)){
	        	returnValue = false;
	        	Utility.warning("Initialize Service Processor Screen title text does not exist!");
	        }else{
	        	String title = titleText.getText();
	        	
	        	if (!title.equals(EXPECTEDTITLE)){
	        		returnValue = false;
	        		
	        		Utility.warning("Expected title:  '" + EXPECTEDTITLE + "',  Actual title:  '" + title + "'.");
	        	}
	        }
    	}

		return returnValue;
    }
}
