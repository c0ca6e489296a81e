/*
 * Clicks an element found by a locator in a given browser, finding it afresh for every click.
 */
package com.hp.sp.test.ui.elements;

import com.hp.piano.test.ui.elements.Browser;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class Button extends BaseElement
{
	public Button(Browser browser, By by)
	{
		super(browser, by);
	}

	public void click()
	{
		// Looked up again on each call, as the page may have been reloaded since the last one.
		WebElement button = this.getWebElement();
		button.click();
	}
}
