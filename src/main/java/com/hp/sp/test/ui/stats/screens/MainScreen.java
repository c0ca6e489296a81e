/*
 * Page object for the stats home page. It holds the bold text of the first paragraph, a menu item
 * button and the two frames, all found by position or CSS class.
 */
package com.hp.sp.test.ui.stats.screens;

import com.hp.sp.test.ui.BaseScreen;
import com.hp.sp.test.ui.elements.Button;
import com.hp.sp.test.ui.elements.Frame;
import com.hp.sp.test.ui.elements.Text;
import com.hp.sp.test.ui.stats.StatsApplication;

import org.openqa.selenium.By;

public final class MainScreen extends BaseScreen
{
	public static final MainScreen INSTANCE = new MainScreen();

	public final Text homeScreenText = new Text(StatsApplication.browser, By.xpath("html/body/table[1]/tbody/tr[2]/td/div/p[1]/font/b"));
	/**
	 * The second item of the menu list, found by its position.
	 */
	public final Button displayLogButton = new Button(StatsApplication.browser, By.xpath("html/body/table/tbody/tr[4]/td/div/ul/li[2]/a/span"));
	
	
	public final Frame midFrame = new Frame(StatsApplication.browser, By.cssSelector("iframe.content_frame"));
	
	public final Frame topFrame = new Frame(StatsApplication.browser, By.cssSelector("iframe.top_frame"));
	
	
	@Override
	public boolean isAvailable(int timeOutSeconds)
	{
		// Reports false for every timeout without querying the page.
		return false;
	}

	private MainScreen()
	{
	}

}
