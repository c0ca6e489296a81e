/*
 * Toggle wrapper that reads the class attribute to decide whether a click is needed. It treats the
 * class 'hp-toggle hp-checked' as on and 'hp-toggle' as off.
 */
package com.hp.sp.test.ui.elements;

import com.hp.piano.test.ui.elements.Browser;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class ToggleSwitch extends BaseElement
{
	public ToggleSwitch(Browser browser, By by)
	{
		super(browser, by);
	}

	public void toggleToEnable()
	{
		WebElement toggleBox = this.getWebElement();
		
		String attribute = toggleBox.getAttribute("class");
		
		// The whole string is compared: class 'hp-toggle' is clicked here but left alone by
		// toggleToDisable.
		if(!attribute.equals("hp-toggle hp-checked")){
			toggleBox.click();
		}
	}
	
	public void toggleToDisable()
	{
		WebElement toggleBox = this.getWebElement();
				
		String attribute = toggleBox.getAttribute("class");
		
		if(!attribute.equals("hp-toggle")){
			toggleBox.click();
		}
	}

}
