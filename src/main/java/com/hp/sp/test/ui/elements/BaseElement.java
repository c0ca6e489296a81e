/*
 * Base for the page-element wrappers. Each wrapper holds a browser and a locator, and every lookup
 * waits for the element to become visible instead of finding it once. getWebElement turns a wait
 * timeout into NoSuchElementException, and the exists checks catch that to answer true or false.
 * The static log helpers pass messages on to Utility.
 */
package com.hp.sp.test.ui.elements;

import com.hp.piano.test.ui.elements.Browser;
import com.hp.tpd.test.helpers.Utility;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;

public class BaseElement
{
	/**
	 * Default wait in seconds for the lookups and exists checks that take no timeout.
	 */
	public static final int ELEMENT_TIMEOUT = 30;

	protected Browser browser;

	protected By by;

	protected BaseElement(Browser displayedBrowser, By searchObject)
	{
		// Rejecting nulls here makes a missing browser fail when the element is built, not on its
		// first use.
		if (displayedBrowser == null || searchObject == null)
		{
			throw new NullPointerException("The browser and by objects cannot be null.");
		}

		browser = displayedBrowser;
		by = searchObject;
	}

	protected WebElement getWebElement()
	{
		return getWebElement(ELEMENT_TIMEOUT);
	}

	protected WebElement getWebElement(int timeOutSeconds)

	{
		try
		{
			// Waits until the located element is present and visible, then returns it.
			return browser.getWebDriverWait(timeOutSeconds).until(ExpectedConditions.visibilityOfElementLocated(by));
		}
		catch (TimeoutException te)
		{
			// Converted so that callers and exists() handle one not-found exception, whether the
			// element is absent or only hidden.
			throw new NoSuchElementException(te.getMessage());
		}
	}

	public boolean exists()
	{
		return exists(ELEMENT_TIMEOUT);
	}

	public boolean exists(int timeOutSeconds)
	{
		boolean status = true;
		try
		{
			getWebElement(timeOutSeconds);
		}
		catch (NoSuchElementException elementNotFound)
		{
			// Only a not-found result maps to false, and other WebDriver errors propagate. For
			// example, exists(5) on an absent element returns false after about five seconds.
			status = false;
		}
		return status;
	}	
	
	public boolean exists(int timeOutSeconds, String text)
	{
		boolean status = true;
		try
		{
			// Passes when the element's text contains the given text, not only when it equals it.
			// A timeout yields false instead of an exception.
			status = browser.getWebDriverWait(timeOutSeconds).until(ExpectedConditions.textToBePresentInElementLocated(by, text));
		}
		catch (TimeoutException te)
		{
			status = false;
		}
		return status;
	}
	
	public static void log(String msg)
	{
		Utility.log(msg);
	}

	public static void logWarning(String msg)
	{
		Utility.warning(msg);
	}

	
	public static void logError(String msg)
	{
		Utility.fail(msg);
	}
}
