/*
 * Locates the health check page section: the button that runs the check, the result text, the
 * title and the close button.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CheckHealthDialog extends BaseDialog{
	
	public CheckHealthDialog() {
		super(By.className("hp-details-add-section"), By.cssSelector("#hp-change-page-container > section")); 
		
	}
	
    /**
     * Declared after the constructor, but static initialization still calls it to build the shared
     * instance when the class is first initialized.
     */
    public static final CheckHealthDialog INSTANCE = new CheckHealthDialog();
    
	public final Button closeButton =  new Button(By.id("ssmc-serviceconsole-hw-systems-checkhealth-cancel"), "Close");
	public final Button checkHealthButton =  new Button(By.id("ssmc-serviceconsole-hw-systems-checkhealth-btn"), "Check health");
	public final Text checkHealthResultContent =  new Text(By.id("ssmc-serviceconsole-hw-systems-checkhealth-resulttxt"));
	/**
	 * Reads the h1 inside the same section that the constructor's second locator matches.
	 */
	public final Text titleText =  new Text(By.cssSelector("#hp-change-page-container > section > header > h1"));

}
