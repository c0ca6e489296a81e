package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.screens.Filters;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.RandomStringUtils;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebElement;

/**
 * A SelectorMenu whose items are filter options. Clicking an item toggles it, so select and
 * deselect first read the current selection and click only when the item is not already in the
 * wanted state.
 */
public class FilterSelectorMenu extends SelectorMenu {

    // ********************************************************************************
    // *** Class constructors
    // ********************************************************************************

    /**
     * This is the main constructor for the Filtered Selector class.
     * I see no reason for a user of this class to use a different constructor
     * unless it is for the purpose of subclassing.
     * 
     * @param locator  The locator that identifies this menu on the web page.
     */
    public FilterSelectorMenu(By locator) {
        super(locator);
    }
    
    /**
     * This method will select the named filter option in the Websmart filters list.
     * 
     * @param filterOption  Provide a String value that identifies the filter option you wish to select.  This should
     *                      not include the checkbox in the String value.
     * @param inFilterPane  True/False value.  If set to True, we are assuming the menu to be selected is currently
     *                      in Filters Mode where you want the Filters section to set to a new filter option.
     */
    public void selectOption(String filterOption, boolean inFilterPane) {
        selectOption(filterOption, inFilterPane, true);
    }

    /**
     * This method will deselect the named filter option in the Websmart filters list.
     * 
     * @param filterOption  Provide a String value that identifies the filter option you wish to deselect.  This should not
     *                      include the checkbox in the String value.
     * @param inFilterPane  True/False value.  If set to True, we are assuming the menu to be selected is currently
     *                      in Filters Mode where you want the Filters section to set to a new filter option.
     */
    public void deselectOption(String filterOption, boolean inFilterPane) {
        selectOption(filterOption, inFilterPane, false);
    }

    /**
     * An internal method that is used by "selectOption" and "deselectOption".
     * 
     * @param filterOption  Provide a String value that identifies the filter option you wish to select/deselect.  This
     *                      should not include the checkbox in the String value.
     * @param inFilterPane  True/False value.  If set to True, we are assuming the menu to be selected is currently
     *                      in Filters Mode where you want the Filters section to set to a new filter option.
     * @param selectFlag    Boolean value:  True if option is to be selected.  False if option is to be deselected.
     */
    private void selectOption(String filterOption, boolean inFilterPane, boolean selectFlag) {
        // Read before the stub check. When stubbed, this returns {"VALUE"} without touching the
        // page, and the method then returns.
        String[] selectedOptions = getSelectedOptions(inFilterPane);

        if (isStubbed()) {
            Utility.log("=== This FilterSelectorMenu is stubbed out.  The specified option won't be selected. ===");
            return;
        }

        // Matching is exact and case-sensitive against the split selection. Reading "A, B" and
        // asking to select "B" logs and clicks nothing. Asking to select "C" clicks "C".
        if (((!selectFlag) && (Arrays.asList(selectedOptions).contains(filterOption))) ||
                ( (selectFlag) && (!Arrays.asList(selectedOptions).contains(filterOption)) )) {
            this.selectItem(filterOption);

        } else if (selectFlag) {
            Utility.log("This FilterSelectorMenu's '" + filterOption + "' option could not be selected as it is already selected.");
        } else {
            Utility.log("This FilterSelectorMenu's '" + filterOption + "' option could not be deselected as it is already deselected.");
        }

        // This close step runs whatever inFilterPane is. The multiple-option version closes the
        // menu only outside the filter pane.
        if (Globals.browser.findElement(this.getLocator()).getAttribute("class").contains("hp-active")) {
            this.getWebElement().click(); // The menu is open.  Close it so the other tabs are selectable.
        }
    }

    /**
     * This method will select the named filter options in the Websmart filters list.  This is a bulk-execution of the
     * "selectOption" method above, and is useful for DataProvider data sets.
     * 
     * @param filterOptions  Provide a String array value that identifies the filter options you wish to select.  These
     *                       should not include the checkboxes in the String values.
     * @param inFilterPane   True/False value.  If set to True, we are assuming the menu to be selected is currently
     *                       in Filters Mode where you want the Filters section to set to a new filter option.
     */
    public void selectMultipleOptions(String[] filterOptions, boolean inFilterPane) {
        selectMultipleOptions(filterOptions, inFilterPane, true);
    }

    /**
     * This method will deselect the named filter options in the Websmart filters list.  This is a bulk-execution of the
     * "deselectOption" method above, and is useful for DataProvider data sets.
     * 
     * @param filterOptions  Provide a String array value that identifies the filter options you wish to deselect.  These
     *                       should not include the checkboxes in the String values.
     * @param inFilterPane   True/False value.  If set to True, we are assuming the menu to be selected is currently
     *                       in Filters Mode where you want the Filters section to deselect an existing filter option.
     */
    public void deselectMultipleOptions(String[] filterOptions, boolean inFilterPane) {
        selectMultipleOptions(filterOptions, inFilterPane, false);
    }

    /**
     * An internal method that is used by "selectMultipleOptions" and "deselectMultipleOptions".
     * 
     * @param filterOptions  Provide a String array value that identifies the filter options you wish to select/deselect.  These
     *                       should not include the checkboxes in the String values.
     * @param inFilterPane   True/False value.  If set to True, we are assuming the menu to be selected is currently
     *                       in Filters Mode where you want the Filters section to set to new filter options.
     * @param selectFlag     Boolean value:  True if options are to be selected.  False if options are to be deselected.
     */
    private void selectMultipleOptions(String[] filterOptions, boolean inFilterPane, boolean selectFlag) {
        // The selection is read once, before the loop, so every name is compared with the state at
        // entry. A name listed twice is clicked twice, which toggles it back.
        String[] selectedOptions = getSelectedOptions(inFilterPane);

        if (isStubbed()) {
            Utility.log("=== This FilterSelectorMenu is stubbed out.  The specified options won't be selected. ===");
            return;
        } else {
            for (String filterOption : filterOptions) {
                if (((!selectFlag) && (Arrays.asList(selectedOptions).contains(filterOption))) ||
                        ( (selectFlag) && (!Arrays.asList(selectedOptions).contains(filterOption)) )) {
                    this.selectItem(filterOption);
                    // Each click adds a one-second pause, so five toggled options cost at least
                    // five seconds.
                    Utility.sleep(1, TimeUnit.SECONDS);

                } else if (selectFlag) {
                    Utility.log("This FilterSelectorMenu's '" + filterOption + "' option could not be selected as it is already selected.");
                } else {
                    Utility.log("This FilterSelectorMenu's '" + filterOption + "' option could not be deselected as it is already deselected.");
                }
            }
        }

        // In the filter pane the menu is left as it is. Elsewhere an open menu, marked by
        // "hp-active", is closed.
        if (!inFilterPane) {
            if (Globals.browser.findElement(this.getLocator()).getAttribute("class").contains("hp-active")) {
                Globals.browser.findElement(this.getLocator()).click(); // The menu is open.  Close it so the other tabs are selectable.
            }
        }
    }

    /**
     * This method returns an array of Strings that consists of the FilterSelectorMenu's currently selected options.
     * 
     * @param inFilterPane  True/False value.  If set to True, we are assuming the menu to be selected is currently
     *                      in Filters Mode where you want the Filters section to set to new filter options.
     * @return  A String array object which has a list of the selected Filter Options.
     */
    public String[] getSelectedOptions(boolean inFilterPane) {
        String temp = "";
        String[] returnList = new String[0];
        
        // The stubbed result is the single placeholder "VALUE", so callers see one selected
        // option.
        if (isStubbed()) {
            Utility.log("=== This FilterSelectorMenu is stubbed out.  Returning a String array with a single String whose value is 'VALUE'. ===");
            returnList = new String[1];
            returnList[0] = "VALUE";
        } else {
            // In the filter pane the selection is read from the ".hp-value" child's textContent.
            // Otherwise it comes from the menu's selected text.
            if (inFilterPane) {
               
                // Get list of selected options from the filter pane display.
                WebElement filterElement = this.getWebElement();
                temp = filterElement.findElement(By.cssSelector(".hp-value")).getAttribute("textContent");

            } else {
                temp = this.selectedText();
            }
            
            // The split uses ", " exactly. "A, B" gives {"A","B"} but "A,B" stays one entry, and
            // empty text gives a one-element array holding "".
            returnList = temp.split(", ");
        }
        
        return returnList;
    }

    /**
     * This method determines if a FilterSelectorMenu has all the filters cleared.  it will return "true" if
     * all filters are cleared (deselected).  It will return "false" if any filter is actually present.
     * 
     * @return  Boolean value:  True if all filters are deselected.  Else, false.
     */
    public boolean isReset() {
        // A stubbed menu always reports true.
        boolean returnValue = true;
        String classStr = "";
        
        if (isStubbed()) {
            Utility.log("=== This FilterSelectorMenu is stubbed out.  Returning true. ===");
        } else {
            
            WebElement filterMenu = this.getWebElement();
            WebElement allFilter = filterMenu.findElement(By.cssSelector("ol > li[data-id='all']"));
            classStr = allFilter.getAttribute("class");
            
            // Reset requires the "all" item to carry "hp-selected". A missing class attribute
            // counts as not selected.
            if ((classStr == null) || (!classStr.contains("hp-selected"))) {
                returnValue = false;
                
            } else {
                // Every direct child of the list other than the "all" item must lack
                // "hp-selected".
                List<WebElement> otherFilters = filterMenu.findElements(By.cssSelector("ol > :not([data-id='all'])"));
                
                for (WebElement otherFilter : otherFilters) {
                     classStr = otherFilter.getAttribute("class");
                     
                     // An item with no class attribute ends the check with false, the same as a
                     // selected item.
                     if ((classStr != null) && (!classStr.contains("hp-selected"))) {
                         // Do nothing
                     } else {
                         returnValue = false;
                         break;
                     }
                }
            }
        }
        
        return returnValue;
    }
    
    /**
     * Clicks this selector menu, pausing one second before and after the click.
     */
    public void click() {
        if (isStubbed()) {
            Utility.log("=== This button's locator is currently stubbed out. ===");
        } else {
            // A missing element throws instead of logging, unlike the stubbed case.
            if (!this.exists()) {
                throw new NoSuchElementException("ERROR!  This " + this.getName() + " does not exist.  Locator: " + this.getLocator());

            } else {
                WebElement webElement = this.getWebElement();
                // On IE the cursor is moved onto the element first so it has focus before the
                // click.
                if (Globals.browser.isIE()) {
                    this.moveCursorTo(); // Puts focus on the clickable element
                }

                // Pauses one second on each side of the click, so every call costs at least two
                // seconds.
                Utility.sleep(1, TimeUnit.SECONDS);
                webElement.click();
                Utility.sleep(1, TimeUnit.SECONDS);
            }
        }
    }

    /**
     * This method will click on the chosen menu item.
     * 
     * @param itemName  The name of the menu item to be clicked.
     */
    @Override
    public void selectItem(String itemName) {
        // Searches for the item for up to 30 seconds, finding the menu again on every pass so a
        // stale reference from an earlier pass is not reused. Throws NoSuchElementException if the
        // item is never clicked.
        boolean found = false;
        boolean isOption = false;
        String temp = null;
        List<WebElement> listElements = null;

        if (isStubbed()) {
            Utility.log("=== This menu locator is currently stubbed out. ===");
        } else {
            boolean done = false;
            boolean clicked = false;
            int retries = 0;
            WebElement menuElement = null;

            // Retry timeout, in seconds
            int timeOutSeconds = 30;
            // System.nanoTime is used because only the elapsed difference matters. It is converted
            // to whole seconds below.
            long startTime = System.nanoTime();
            int elapsedTime;

            // Note: The following statement is necessary to deal with a Stale Element Exception.
            while (!done) {
                // The scan index restarts at zero on every pass.
                int i = 0;
                try {
                    menuElement = this.getWebElement();

                    String className = menuElement.getAttribute("className");
                    // An empty class name means the outer wrapper was found. The clickable
                    // ".hp-select-form > .hp-select" inside it is used instead when present;
                    // otherwise the wrapper is kept.
                    if (className.length() == 0) {
                        try {
                            // The element needs to be found once more with a modified locator
                            // in order to "click" on it without encountering a Stale Reference Element Exception.
                            WebElement clickableElement = menuElement.findElement(By.cssSelector(".hp-select-form > .hp-select"));
                            if (clickableElement != null) {
                                menuElement = clickableElement;
                            }
                        } catch (NoSuchElementException nsee) {
                            // Do nothing
                        }
                    }

                    if (Globals.browser.isIE()) {
                        this.moveCursorTo();
                    }

                    // List items are tried first. A menu with no li is treated as a native select
                    // and its option elements are scanned.
                    listElements = menuElement.findElements(By.tagName("li"));
                    Utility.sleep(500, TimeUnit.MILLISECONDS);

                    if (listElements.size() == 0) {
                        listElements = menuElement.findElements(By.tagName("option"));
                        // isOption is declared outside the retry loop, so once set it stays true
                        // for later passes.
                        isOption = true;
                        Utility.log("  (debug temp, setting isOption to true)");
                    }

                    while (i < listElements.size()) {
                        // Text is compared after removing newlines and trimming, so "\n  Name  "
                        // matches "Name".
                        temp = listElements.get(i).getAttribute("textContent");
                        temp = temp.replace("\n", "");
                        temp = temp.trim();

                        if (temp.equals(itemName)) {
                            // For option elements every matching entry is clicked and the scan
                            // goes on, so duplicate option texts are all clicked.
                            if (isOption) {
                                listElements.get(i).click();
                                found = true;
                                i++;

                            } else if (!listElements.get(i).isDisplayed()) {
                                Utility.log("  (debug temp.  element not option and not displayed : " +
                                        listElements.get(i) + ")");
                                Globals.browser.takeScreenShot("Menu_selectItem_notoption_displayed" +
                                        RandomStringUtils.random(4, true, true)
                                        );
                                i++;

                            } else {
                                found = true;

                                // The desired list element has been found.  Now getting it to perform the "click" is a simple matter.
                                if (listElements.get(i).findElements(By.tagName("a")).size() != 0) {
                                    listElements.get(i).findElement(By.tagName("a")).click();
                                } else if (listElements.get(i).findElements(By.tagName("span")).size() != 0) {
                                    listElements.get(i).findElement(By.tagName("span")).click();
                                } else if (listElements.get(i).findElements(By.tagName("div")).size() != 0) {
                                    listElements.get(i).findElement(By.tagName("div")).click();
                                } else {
                                    listElements.get(i).click();
                                }
                                break;
                            }
                        } else {
                            i++;
                        }
                    }
                    if (found) {
                        done = true;
                    } else {
                        // The cast truncates, so 29.9 seconds counts as 29 and another pass runs.
                        elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime),
                                TimeUnit.NANOSECONDS);

                        if (elapsedTime >= timeOutSeconds) {
                            done = true;
                        } else {
                            if (clicked)
                                menuElement.click();
                        }
                        Utility.log("Retry #" + retries);
                    }
                } catch (StaleElementReferenceException se) {
                    // A stale reference is rethrown only after 30 seconds. Before that the loop
                    // retries at once with a fresh lookup.
                    elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime),
                            TimeUnit.NANOSECONDS);

                    if (elapsedTime >= timeOutSeconds) {
                        done = true;
                        Utility.warning("ERROR!  StaleElementReference Exception - " + se.getMessage());
                        se.printStackTrace();
                        throw (se);
                    } else {
                        if (clicked)
                            menuElement.click();
                    }
                }
            }
            // On failure the item texts are logged to show what was available. A random
            // four-character letter-and-digit suffix keeps screenshots from overwriting each
            // other.
            if (!found) {
                if (listElements != null) {
                    Utility.log("*** listElement.size = " + listElements.size());
                    for (int x = 0; x < listElements.size(); x++) {
                        temp = listElements.get(x).getAttribute("textContent");
                        temp = temp.replace("\n", "");
                        temp = temp.trim();
                        Utility.log("*** listElement [" + x + "] = " + temp);
                    }
                }
                Globals.browser.takeScreenShot("Menu_selectItem_" +
                        RandomStringUtils.random(4, true, true)
                        );
                throw new NoSuchElementException("The item '" + itemName + "' is not showing among the list of items in the menu.");
            }
        }
    }

    /**
     * Opens the first filter whose name contains filterType and clicks the label equal to
     * filterRadioButton. If the filter's text has a second line, it opens the value part and
     * either types value into a visible input or clicks the li equal to filterCheckBox.
     */
    public void selectFilters(String filterType, String filterRadioButton, String filterCheckBox, String value) {
        boolean foundActivity = false;
        boolean foundStatus = false;
        boolean isOption = false;
        String temp = null;
        List<WebElement> listElements = null;
        WebElement element = null;
        WebElement allElement = null;
        List<WebElement> listLeftElements = null;
        List<WebElement> listRightElements = null;
        WebElement textElement = null;
        String[] activity = null;

        if (isStubbed()) {
            Utility.log("=== This menu locator is currently stubbed out. ===");
        } else {
            boolean done = false;
            boolean clicked = false;
            int retries = 0;
            WebElement menuElement = null;

            // Retry timeout, in seconds
            int timeOutSeconds = 30;
            long startTime = System.nanoTime();
            int elapsedTime;

            // Note: The following statement is necessary to deal with a Stale Element Exception.
            while (!done) {
                int i = 0;
                int j = 0;
                int c = 0;
                try {
                	menuElement = this.getWebElement();

                    String className = menuElement.getAttribute("className");
                    if (className.length() == 0) {
                        try {
                            // The element needs to be found once more with a modified locator
                            // in order to "click" on it without encountering a Stale Reference Element Exception.
                            WebElement clickableElement = menuElement.findElement(By.className("ssmc-filter"));
                            if (clickableElement != null) {
                                menuElement = clickableElement;
                            }
                        } catch (NoSuchElementException nsee) {
                            // Do nothing
                        }
                    }

                    if (Globals.browser.isIE()) {
                        this.moveCursorTo();
                    }
                    
                    listElements = menuElement.findElements(By.className("ssmc-filter"));
                    int size = listElements.size();
                    Utility.sleep(500, TimeUnit.MILLISECONDS);

                   // Find the filter whose name matches filterType
                   for(c = 0 ; c < size ;c++)  
                   {
                        // The match uses contains, and the first matching filter wins. A
                        // filterType that is part of an earlier filter's name selects that earlier
                        // filter.
                        if(listElements.get(c).findElement(By.className("ssmc-filter-name")).getText().contains(filterType))
                        {
                        	temp = listElements.get(c).getText();
                                // activity holds the filter's visible text by line. The first line
                                // gates the radio step and the second gates the value step.
                                activity = temp.split("\n");
                            element = listElements.get(c).findElement(By.className("ssmc-filter-name"));
                        	allElement = listElements.get(c).findElement(By.className("ssmc-filter-value"));
                        	break;
                        }
                        
                   } 
                    if (activity != null && activity.length >= 1 && !activity[0].isEmpty())
                    {
                    
                    element.click();
                
                    // The first options block with non-empty text supplies the radio labels.
                    size = listElements.get(c).findElements(By.className("ssmc-options")).size();
                    	for(int k = 0; k < size; k++)
                 		 {
                 		
                 			 if(!listElements.get(c).findElements(By.className("ssmc-options")).get(k).getText().equals(""))
                 			 {
	                 			 listLeftElements = listElements.get(c).findElements(By.className("ssmc-options")).get(k).findElements(By.tagName("label"));
	                 			 break;
	                  		 }
                 	      }
             
                    // Labels are compared by exact visible text.
                    while (null != listLeftElements && i < listLeftElements.size()) {
                        if (listLeftElements.get(i).getText().equals(filterRadioButton)) {
                        	listLeftElements.get(i).click();
                        	foundStatus = true;
                            break;
                        }
                        i++;
                    }
                    // Finding the radio label is what ends the retry loop; otherwise the 30-second
                    // limit does.
                    if (foundStatus) {
                        done = true;
                    } else {
                        elapsedTime = (int) TimeUnit.SECONDS.convert(
                                (System.nanoTime() - startTime),
                                TimeUnit.NANOSECONDS
                                );
                        if (elapsedTime >= timeOutSeconds) {
                            done = true;
                        } else {
                            if (clicked)
                                menuElement.click();
                        }
                        Utility.log("Retry #" + retries);
                    }
                  //Activity
                    
                    if (activity.length > 1 && !activity[1].isEmpty())
                    {
	                    allElement.click();
                    
                    size = listElements.get(c).findElements(By.className("ssmc-options")).size();
                  for(int m = 0; m < size ; m++)
                  {
                	  // An options block with empty text is treated as a free-text field. value is
                	  // typed without clearing, so it is added to any text already in the input.
                	  if(listElements.get(c).findElements(By.className("ssmc-options")).get(m).getText().equals(""))
             			{
                		 	if(listElements.get(c).findElement(By.tagName("input")).isDisplayed())
                		 	{
             
                		 		textElement = listElements.get(c).findElement(By.tagName("input"));
                		 		textElement.click();
                		 		textElement.sendKeys(value);
                		 		break;
                		 	}
             			
             			}
                		  else
                		  {
                		 	 // A block with text supplies the li entries matched against
                		 	 // filterCheckBox.
                		 	 listRightElements = listElements.get(c).findElements(By.className("ssmc-options")).get(m).findElements(By.tagName("li"));
             				break;
             		    }
                  }
                    
                    while (null != listRightElements && j < listRightElements.size()) {
                        if (listRightElements.get(j).getText().equals(filterCheckBox)) {
                        	listRightElements.get(j).click();
                        	foundActivity = true;
                            break;
                        }
                        j++;
                    }
                    if (foundActivity) {
                        // A checkbox match ends the loop.
                        done = true;
                    } else {
                        elapsedTime = (int) TimeUnit.SECONDS.convert(
                                (System.nanoTime() - startTime),
                                TimeUnit.NANOSECONDS
                                );
                        if (elapsedTime >= timeOutSeconds) {
                            done = true;
                        } else {
                            if (clicked)
                                menuElement.click();
                        }
                        Utility.log("Retry #" + retries);
                    }
                    }else
                    {
                    	Utility.log("List Element All does not contain any value");  
                    }
                    }else
                    {
                    	Utility.log("List Element Status does not contain any value"); 
                    }
                } catch (StaleElementReferenceException se) {
                    elapsedTime = (int) TimeUnit.SECONDS.convert(
                            (System.nanoTime() - startTime),
                            TimeUnit.NANOSECONDS
                            );
                    if (elapsedTime >= timeOutSeconds) {
                        done = true;
                        Utility.warning("ERROR!  StaleElementReference Exception - " + se.getMessage());
                        se.printStackTrace();
                        throw (se);
                    } else {
                        if (clicked)
                            menuElement.click();
                    }
                }
                // This check is inside the retry loop. Once 30 seconds have passed without finding
                // the radio label or the checkbox, it throws.
                if (!foundActivity && !foundStatus && TimeUnit.SECONDS.convert(
                        (System.nanoTime() - startTime), TimeUnit.NANOSECONDS) >= timeOutSeconds) {
                    if (listElements != null) {
                        Utility.log("*** listElement.size = " + listElements.size());
                        for (int x=0; x < listElements.size(); x++) {
                            temp = listElements.get(x).getAttribute("textContent");
                            temp = temp.replace("\n", "");
                            temp = temp.trim();
                            Utility.log("*** listElement [" + x + "] = " + temp);
                        }
                    }
                    Globals.browser.takeScreenShot("Menu_selectItem_" +
                            RandomStringUtils.random(4, true, true)
                            );
                    throw new NoSuchElementException("The item '" + filterCheckBox + "' is not showing among the list of items in the menu.");
                }
            }
        }
    }
    
    /**
     * Types value into a filter's text input and presses ENTER. The input is chosen by its
     * position counted from the end of the ".ssmc-filter-value" elements.
     */
    public void setFiltersValue(String filterType,String value)
    {
    	boolean done = false;
        // timeOutSeconds - specified waiting TIMEOUT time in seconds
        int timeOutSeconds = 30;
        //startTime - start time of the waiting counter, specified in nano seconds
        long startTime = System.nanoTime();
        while (!done) {
        WebElement menuElement = null;
        WebElement textElement = null;
        int i =0;
        List<WebElement> listElements = null;
        
        try {
        menuElement = this.getWebElement();
        listElements = menuElement.findElements(By.className("ssmc-filter-value"));
        
        // RESOURCE uses the second-to-last value element and CREATED the last. With five elements
        // that is index 3 and index 4. Any other filterType leaves i at 0, which indexes one past
        // the end and throws IndexOutOfBoundsException.
        if(filterType.equals(Filters.RESOURCE.filter()))
        {
        	i=2;
        	
        }else if(filterType.equals(Filters.CREATED.filter()))
        {
        	i=1;
        }
        	// When the input is not displayed the loop tries again after a short pause, until the
        	// 30-second limit is reached.
        	if(listElements.get(listElements.size()-i).findElement(By.tagName("input")).isDisplayed())
        	{
         
         		textElement = listElements.get(listElements.size()-i).findElement(By.tagName("input"));
         		textElement.click();
         		// The field is cleared first, so value replaces the old text rather than adding to
         		// it.
         		textElement.clear();
         		textElement.sendKeys(value);
         		textElement.sendKeys(Keys.ENTER);
         		done = true;
         		break; 
        	}
        	int elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime),TimeUnit.NANOSECONDS);
        	if (elapsedTime >= timeOutSeconds) {
        		throw new NoSuchElementException("The input for filter '" + filterType + "' is not displayed.");
        	}
        	Utility.sleep(500, TimeUnit.MILLISECONDS);
        
        } catch (StaleElementReferenceException se) {
            int elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime),TimeUnit.NANOSECONDS);
            if (elapsedTime >= timeOutSeconds) 
            {
            	done = true; 
            	Utility.warning("ERROR!  StaleElementReference Exception - " + se.getMessage());
                se.printStackTrace();
                throw (se);
            } else {
          		// Before the limit, a stale reference starts a new pass with a fresh lookup.
          		continue;
            }
            
        }
       
    
    }
    }
}
