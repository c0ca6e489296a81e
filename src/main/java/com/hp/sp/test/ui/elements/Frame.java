/*
 * Frame wrapper: switchTo waits for the frame element to be visible, then hands it to the
 * browser's switchToFrame.
 */
package com.hp.sp.test.ui.elements;

import com.hp.piano.test.ui.elements.Browser;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class Frame extends BaseElement
{
	public Frame(Browser browser, By by)
	{
		super(browser, by);
	}

	public void switchTo()
	{
		WebElement frameElement = this.getWebElement();
		browser.switchToFrame(frameElement);
	}
}
