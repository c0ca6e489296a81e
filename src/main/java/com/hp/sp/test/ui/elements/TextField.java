/*
 * Input wrapper that types into, reads, clears or submits a field, each time waiting first for the
 * field to become visible.
 */
package com.hp.sp.test.ui.elements;

import com.hp.piano.test.ui.elements.Browser;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class TextField extends BaseElement
{
	public TextField(Browser browser, By by)
	{
		super(browser, by);
	}

	// setText
	public void setText(String value)
	{
		WebElement textBox = this.getWebElement();
		textBox.click();
		// Clearing before typing replaces the old value instead of appending to it.
		textBox.clear();
		textBox.sendKeys(value);
	}
	public void clickAndHitEnter()
	{
		WebElement textBox= this.getWebElement();
		textBox.click();
		// For example, pressing Return in the field submits its form.
		textBox.sendKeys(Keys.RETURN);
	}


	// getText
	public String getText()
	{
		WebElement textBox = this.getWebElement();
		// Reads the value attribute, since getText does not return typed input text.
		return textBox.getAttribute("value");
	}

	// Clear Text
	public void clearText()
	{
		WebElement webElement = this.getWebElement();
		webElement.clear();
	}
	
}
