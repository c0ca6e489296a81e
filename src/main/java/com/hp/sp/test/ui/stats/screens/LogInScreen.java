/*
 * Page object for the stats login page. The user name field, the password field and the login
 * button are found by their name attributes, and the two frames by their CSS class. isAvailable
 * waits up to the given timeout for the content frame to be visible.
 */
package com.hp.sp.test.ui.stats.screens;

import com.hp.sp.test.ui.BaseScreen;
import com.hp.sp.test.ui.elements.Button;
import com.hp.sp.test.ui.elements.Frame;
import com.hp.sp.test.ui.elements.TextField;
import com.hp.sp.test.ui.stats.StatsApplication;

import org.openqa.selenium.By;

public final class LogInScreen extends BaseScreen
{
	public static final LogInScreen INSTANCE = new LogInScreen();

	public final TextField usernameTextField = new TextField(StatsApplication.browser, By.name("hpuser_id"));
	public final TextField passwordTextField = new TextField(StatsApplication.browser, By.name("hpuser_pw"));
	
	public final Frame midFrame = new Frame(StatsApplication.browser, By.cssSelector("iframe.content_frame"));
	public final Button loginButton = new Button(StatsApplication.browser, By.name("login"));
	public final Frame topFrame = new Frame(StatsApplication.browser, By.cssSelector("iframe.top_frame"));
	

	
	@Override
	public boolean isAvailable(int timeOutSeconds)
	{
		// A visible content frame marks this screen.
		return midFrame.exists(timeOutSeconds);
	}

	private LogInScreen()
	{
	}

}
