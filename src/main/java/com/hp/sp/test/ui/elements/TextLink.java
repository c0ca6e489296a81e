/*
 * Link wrapper that clicks a link or reads its visible text, after waiting for the link to be
 * visible.
 */
package com.hp.sp.test.ui.elements;

import com.hp.piano.test.ui.elements.Browser;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class TextLink extends BaseElement
{
	public TextLink(Browser browser, By by)
	{
		super(browser, by);
	}

	// click
	public void click()
	{
		WebElement TextLink = this.getWebElement();
		TextLink.click();
	}

	// getText
	public String getText()
	{
		WebElement TextLink = this.getWebElement();
		return TextLink.getText();
	}

}
