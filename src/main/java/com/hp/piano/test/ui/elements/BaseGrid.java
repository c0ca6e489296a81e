package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

/**
 *  The BaseGrid class is the base control for all test class Grid objects.
 */
public class BaseGrid extends BaseElement
{

    /**
     * Constructor for a basic element control.
     *
     * @param locator
     *            The {@link By} locator for the element.
     */
    public BaseGrid(final By locator)
    {
        super(locator);

    }


    /**
     * Gets the title element.
     *
     * @return The title element.
     */
    protected WebElement getTitleElement()
    {
        // Throws NoSuchElementException if the grid has no header > h2; only the name lookup below
        // is optional.
        WebElement gridTitle = getWebElement().findElement(By.cssSelector("header > h2"));
        
        try{
            // Prefer the hp-name child so the title does not pick up the hp-count text that
            // getItemCount reads from this same heading.
            gridTitle = gridTitle.findElement(By.className("hp-name"));
        }catch(NoSuchElementException e) {
            //No name element inside the heading; the h2 heading itself is used.
        }
        return gridTitle;
    
    }
    
    /**
     * Gets the title of the Grid (page)
     *
     * @return The grid title
     */
    public String getTitle()
    {
        String returnValue = "";
    
        // A stubbed locator never touches the page and returns the fixed placeholder "VALUE".
        if (isStubbed()) {
            returnValue = "VALUE";
            Utility.log(this.getName() + "::getTitle === The web element's locator is currently stubbed out.  Returning value '" + returnValue + "' ===");
        } else {
            returnValue = getTitleElement().getText().trim();
        }
    
        return returnValue;
    }
    
    /**
     * Clicks the title link
     */
    public void clickTitle()
    {
        if (isStubbed()) {
            Utility.log(this.getName() + "::clickTitle === The web element's locator is currently stubbed out.");
        } else {
            getTitleElement().click();
        }
    
    }
    
    /**
     * Gets the item count of the Grid (page)
     *
     * @return The item count
     */
    public String getItemCount()
    {
        String returnValue = "";
    
        if (isStubbed()) {
            returnValue = "VALUE";
            Utility.log(this.getName() + "::getItemCount === The web element's locator is currently stubbed out.  Returning value '" + returnValue + "' ===");
        } else {
            final WebElement heading = getWebElement().findElement(By.cssSelector("header > h2"));
            // The count stays trimmed text, not a number, and a missing hp-count element throws.
            returnValue = heading.findElement(By.className("hp-count")).getText().trim();
        }
    
        return returnValue;
    }

}
