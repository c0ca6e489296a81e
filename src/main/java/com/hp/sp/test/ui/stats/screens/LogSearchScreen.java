/*
 * Page object for the log search form. The product serial field and the date range fields are
 * found by absolute positional paths under the page body. The same two frames as on the other
 * stats screens are also held.
 */
package com.hp.sp.test.ui.stats.screens;

import com.hp.sp.test.ui.BaseScreen;
import com.hp.sp.test.ui.elements.Frame;
import com.hp.sp.test.ui.elements.TextField;
import com.hp.sp.test.ui.stats.StatsApplication;

import org.openqa.selenium.By;

public final class LogSearchScreen extends BaseScreen
{
	public static final LogSearchScreen INSTANCE = new LogSearchScreen();

	public final TextField productSerialTextField = new TextField(StatsApplication.browser, By.xpath("html/body/table/tbody/tr[5]/td/form/table/tbody/tr[2]/td[3]/input"));
	
	/**
	 * Each date field is the second input of its cell, in rows 7 and 8 of the form table; the
	 * serial field is in row 2.
	 */
	public final TextField dateFromTextField = new TextField(StatsApplication.browser, By.xpath("html/body/table/tbody/tr[5]/td/form/table/tbody/tr[7]/td[3]/input[2]"));
	public final TextField dateToTextField = new TextField(StatsApplication.browser, By.xpath("html/body/table/tbody/tr[5]/td/form/table/tbody/tr[8]/td[3]/input[2]"));
	
	
	/**
	 * Uses the same class selectors as the login screen, so finding these frames does not tell the
	 * two screens apart.
	 */
	public final Frame midFrame = new Frame(StatsApplication.browser, By.cssSelector("iframe.content_frame"));
		
	public final Frame topFrame = new Frame(StatsApplication.browser, By.cssSelector("iframe.top_frame"));
	

	
	@Override
	public boolean isAvailable(int timeOutSeconds)
	{
		// The product serial field marks this screen; the content frame alone also shows on the
		// login screen.
		return productSerialTextField.exists(timeOutSeconds);
	}

	private LogSearchScreen()
	{
	}

}
