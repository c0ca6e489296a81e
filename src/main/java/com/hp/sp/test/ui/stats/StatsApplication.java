/*
 * Holds the browser for the stats web application and one shared reference to each of its screen
 * objects, exposed through the single INSTANCE. Screen fields read StatsApplication.browser when
 * their own INSTANCE is built. The browser therefore has to be assigned before any screen is
 * created.
 */
package com.hp.sp.test.ui.stats;

import com.hp.piano.test.ui.elements.Browser;
import com.hp.sp.test.e2e.E2EGlobals;
import com.hp.sp.test.ui.stats.screens.LogDisplayUtilityScreen;
import com.hp.sp.test.ui.stats.screens.LogInScreen;
import com.hp.sp.test.ui.stats.screens.LogSearchScreen;
import com.hp.sp.test.ui.stats.screens.MainScreen;
import com.hp.sp.test.ui.stats.screens.StatsExtractLibraryScreen;
import com.hp.sp.test.ui.stats.screens.StatsViewFileScreen;

public final class StatsApplication
{
	
	public static final Browser browser;

	/**
	 * Runs before INSTANCE is built. When the field initializers of INSTANCE load the screen
	 * classes, the elements those classes create see a non-null browser; the BaseElement
	 * constructor throws NullPointerException on a null one.
	 */
	static
	{
		browser = E2EGlobals.sssc.browser;				
	}

	public static final StatsApplication INSTANCE = new StatsApplication();

	// screen Object Repository
	public final LogInScreen loginScreen = LogInScreen.INSTANCE;
	public final MainScreen mainScreen = MainScreen.INSTANCE;
	public final LogSearchScreen logSearchScreen = LogSearchScreen.INSTANCE;	
	public final LogDisplayUtilityScreen logdisplayScreen = LogDisplayUtilityScreen.INSTANCE;
	public final StatsExtractLibraryScreen statsExtractLibraryScreen = StatsExtractLibraryScreen.INSTANCE;
	public final StatsViewFileScreen statsViewFileScreen = StatsViewFileScreen.INSTANCE;
	
	// Only one 'Application' instance should exist per test-suite execution.
		
	private StatsApplication()
	{
		
		
	}
}
