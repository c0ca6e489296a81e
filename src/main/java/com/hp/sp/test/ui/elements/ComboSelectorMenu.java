/*
 * Dropdown wrapper that opens the menu by clicking it, then picks an option by its visible text
 * among child elements of a tag the caller gives.
 */
package com.hp.sp.test.ui.elements;

import com.hp.piano.test.ui.elements.Browser;
import com.hp.tpd.test.helpers.Utility;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class ComboSelectorMenu extends BaseElement
{
	public ComboSelectorMenu(Browser browser, By by)
	{
		super(browser, by);
	}

	// selectOption
	public void selectOption(String option, String optionsTag)
	{
		WebElement DropdownParent = this.getWebElement();
		DropdownParent.click();
		// A fixed two-second pause lets the options render after the click, before they are
		// collected.
		Utility.sleep(2, TimeUnit.SECONDS);

		List<WebElement> options = DropdownParent.findElements(By.tagName(optionsTag));
		for(int i=0; i< options.size(); i++){
			// The match is exact and case-sensitive. The first match is clicked and the loop
			// stops; if none match, nothing is clicked and no error is raised.
			if(options.get(i).getText().equals(option)) {
				options.get(i).click();
				break;
			}
		}
	}

	// getText
	public String getText()
	{
		WebElement selectedOption = this.getWebElement();
		// Returns the visible text of the whole menu element.
		return selectedOption.getText();
	}
}
