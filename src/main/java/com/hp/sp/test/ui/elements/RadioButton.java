/*
 * Radio button wrapper whose select always clicks; clicking a radio button that is already
 * selected leaves it selected.
 */
package com.hp.sp.test.ui.elements;

import com.hp.piano.test.ui.elements.Browser;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class RadioButton extends BaseElement
{
	public RadioButton(Browser browser, By by)
	{
		super(browser, by);
	}

	public void select()
	{
		WebElement check = this.getWebElement();
		check.click();
	}
}
