/*
 * Page object for the stats file view page. It holds the content table and the close link, and
 * treats the page as shown when the table exists.
 */
package com.hp.sp.test.ui.stats.screens;

import com.hp.piano.test.ui.elements.Table;
import com.hp.sp.test.ui.BaseScreen;
import com.hp.sp.test.ui.elements.TextLink;
import com.hp.sp.test.ui.stats.StatsApplication;

import org.openqa.selenium.By;

public class StatsViewFileScreen extends BaseScreen
{

	public static final StatsViewFileScreen INSTANCE = new StatsViewFileScreen();

	/**
	 * This Table type takes only a locator, unlike the elements built with
	 * StatsApplication.browser.
	 */
	public final Table viewFileContentsTable = new Table(By.cssSelector("body > table"));
	/**
	 * Positional path to the link inside the third font element of row 3.
	 */
	public final TextLink closeLink = new TextLink(StatsApplication.browser, By.cssSelector("body > table > tbody > tr:nth-child(3) > td > font:nth-child(3) > a"));
	
	@Override
	public boolean isAvailable(int timeOutSeconds)
	{
		return viewFileContentsTable.exists(timeOutSeconds);
	}
}
