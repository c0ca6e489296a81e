/*
 * Describes the online help window: its contents, index, search and about links, a readiness
 * check, and a switch to the window by its expected title.
 */
package com.hp.tpd.test.uipiano.screens;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.tpd.test.helpers.Utility;

public enum OnlineHelpScreen {
	INSTANCE;	

	private final String EXPECTEDTITLE = "HP 3PAR StoreServ Management Console 2.1 Online Help";

	public final TextLink contentsLink = new TextLink(By.id("bk01-link"));
	public final TextLink indexLink = new TextLink(By.id("ix01-link"));
	public final TextLink searchLink = new TextLink(By.id("search-link"));
	public final TextLink aboutText = new TextLink(By.id("help_about"));

	/**
	 * Ready means the contents link appears within the given seconds; the other links are not
	 * checked.
	 */
	public boolean isAvailable(int timeOutSeconds) {
		boolean returnValue;
		String title;

		returnValue = true;

		if (contentsLink.exists(timeOutSeconds)) {
			returnValue = true;
		} else {
			returnValue = false;
		}

		return returnValue;
	}
	
	
	/**
	 * Returns false and logs a warning when Globals.browser.getWindow reports false for
	 * EXPECTEDTITLE.
	 */
	public boolean switchToWindow() {
		boolean returnValue = true;
		
		if (!Globals.browser.getWindow(EXPECTEDTITLE)) {
			Utility.warning("The Administrator Console page does not appear to be available. (getWindow)");
			returnValue=false;
		}
		
		
		return returnValue;
	}
	
	

}
