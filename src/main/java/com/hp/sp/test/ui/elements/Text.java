/*
 * Read-only text wrapper that returns the visible text of the first match or of all matches.
 */
package com.hp.sp.test.ui.elements;

import com.hp.piano.test.ui.elements.Browser;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;

public class Text extends BaseElement
{
	public Text(Browser browser, By by)
	{
		super(browser, by);
	}

	
	
	public String getText()
	{
		WebElement text = this.getWebElement();
		return text.getText();		
	}
	
	public ArrayList<String> getTextList()
	{
		 ArrayList<String> textList = new ArrayList<String>();  
		 // Uses a fixed 30-second wait for every match to be visible. A timeout here propagates as
		 // TimeoutException, not as NoSuchElementException.
		 List<WebElement> ElementList = browser.getWebDriverWait(30).until(ExpectedConditions.visibilityOfAllElementsLocatedBy(by));
		 
		 for(int i=0; i< ElementList.size(); i++){
			 // Texts are added in the order the matches were returned, which follows the document.
			 textList.add(ElementList.get(i).getText());
			}
		 
		 return textList;
	}

	
}
