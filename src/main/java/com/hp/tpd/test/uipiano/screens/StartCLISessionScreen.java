/*
 * Recognises the CLI session screen by waiting for its Submit button and then checking that the
 * main menu label contains the expected title. It exposes the command field, the buttons and the
 * output text used to run CLI commands.
 */
package com.hp.tpd.test.uipiano.screens;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.helpers.Utility;

public enum StartCLISessionScreen {
	INSTANCE;
	
	private final String EXPECTEDTITLE = "CLI Session";
	
	public final Text titleText = new Text(By.id("hp-main-menu-label"));
	/**
	 * These locators name Selenium's By in full because the imported By is the piano one.
	 */
	public final TextField cliCommand = new TextField(org.openqa.selenium.By.id("ssmc-serviceconsole-hw-systems-clicmd-txt"));
	public final Button setMaintenanceWindow = new Button(org.openqa.selenium.By.id("ssmc-serviceconsole-hw-systems-setmaintenancewindow-btn"), "Set maintenance window");
	public final Button submitButton = new Button(org.openqa.selenium.By.id("ssmc-serviceconsole-hw-systems-executecmd-btn"), "Submit");
	public final Button helpButton = new Button(org.openqa.selenium.By.id("hp-help-control"), "");
	public final Text outputText = new Text(By.id("ssmc-serviceconsole-hw-systems-clicommand-outputtxt"));
	
    public boolean isAvailable(final int timeOutSeconds){
    	boolean returnValue = true;
    	
    	// The Submit button is the readiness signal and gets the full timeout; the title is then
    	// checked with no wait.
    	if(!submitButton.exists(timeOutSeconds)){
    		returnValue = false;
    	} else {
			if(!titleText.exists(0)){
	        	returnValue = false;
	        	Utility.warning("Initialize Service Processor Screen title text does not exist!");
	        }else{
	        	String title = titleText.getText();
	        	
	        	// Unlike the other screens, this check uses contains, so a label such as "CLI
	        	// Session - system1" also passes.
	        	if (!title.contains(EXPECTEDTITLE)){
	        		returnValue = false;
	        		
	        		Utility.warning("Expected title:  '" + EXPECTEDTITLE + "',  Actual title:  '" + title + "'.");
	        	}
	        }
    	}

		return returnValue;
    }
}
