/*
 * Page object for the log display page. Absolute paths from the page body locate the log table
 * rows, the modify-search link, an uncompress link and the body text. The page counts as shown
 * once the modify-search link becomes visible within the timeout.
 */
package com.hp.sp.test.ui.stats.screens;

import com.hp.sp.test.ui.BaseScreen;
import com.hp.sp.test.ui.elements.Frame;
import com.hp.sp.test.ui.elements.Table;
import com.hp.sp.test.ui.elements.Text;
import com.hp.sp.test.ui.elements.TextLink;
import com.hp.sp.test.ui.stats.StatsApplication;

import org.openqa.selenium.By;

public final class LogDisplayUtilityScreen extends BaseScreen
{
	public static final LogDisplayUtilityScreen INSTANCE = new LogDisplayUtilityScreen();

	/**
	 * Matches every row of the nested results table, one element per row.
	 */
	public final Table logDisplayTable = new Table(StatsApplication.browser, By.xpath("html/body/table/tbody/tr[3]/td/table/tbody/tr"));
	public final TextLink modifySearchLink = new TextLink(StatsApplication.browser, By.xpath("html/body/table/tbody/tr[1]/td/a[1]/font"));
	/**
	 * Locates the whole body, so its text is all the text on the page.
	 */
	public final Text LogContent = new Text(StatsApplication.browser, By.xpath("html/body"));
	
	/**
	 * Frames are found by their CSS class.
	 */
	public final Frame midFrame = new Frame(StatsApplication.browser, By.cssSelector("iframe.content_frame"));
	public final Frame topFrame = new Frame(StatsApplication.browser, By.cssSelector("iframe.top_frame"));
	
	/**
	 * Fixed to the anchor in the second cell of row 13 of the results table, so it depends on that
	 * row's position.
	 */
	public final TextLink uncompressLink = new TextLink(StatsApplication.browser, By.cssSelector("body > table > tbody > tr:nth-child(3) > td > table > tbody > tr:nth-child(13) > td:nth-child(2) > a"));

	
	
	@Override
	public boolean isAvailable(int timeOutSeconds)
	{
		return modifySearchLink.exists(timeOutSeconds);
	}

	private LogDisplayUtilityScreen()
	{
	}

}
