/*
 * Checkbox wrapper whose check and uncheck click only when the current selection differs, so
 * repeating either call leaves the box in the requested state.
 */
package com.hp.sp.test.ui.elements;

import com.hp.piano.test.ui.elements.Browser;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class CheckBox extends BaseElement
{

	public CheckBox(Browser browser, By by)
	{
		super(browser, by);
	}

	public void check()
	{
		WebElement check = this.getWebElement();
		if (!check.isSelected())
		{
			check.click();
		}
	}

	public void uncheck()
	{
		WebElement check = this.getWebElement();

		if (check.isSelected())
		{
			check.click();
		}

	}
}
