package com.hp.tpd.test.uipiano.screens.panes;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.FilterSelectorMenu;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

/**
 * Encapsulates all of the functionality for the a single instance of a Piano
 * page's 'Filter Pane'.<br><br><b><u>Notes / Details:</u></b>
 * <ul>
 * <li>A Pane is used to manage (very specific) selected pieces of data.</li>
 * <li>A Pane within a View provides a subset of the filter selections available
 * to the user.
 * <li>A View can contain many Panes.
 * <li>These panes may or may not be visible at the same time per view.
 * <li>For example, the Dashboard View can contain a filter bar and a filter pane.
 * </ul>
 * <br>
 *
 */
public enum FilterPane {

	/*****************************************************************
	 * Singleton instance...
	 *****************************************************************/ 
	 INSTANCE;

	/*****************************************************************
	 * Private instance vars...
	 *****************************************************************/
	private final String expectedTitle = "Filters";

	/**
	 * The string forms are kept next to the By locators because getFilters builds child selectors
	 * by appending to them, so each string must stay in step with its By.
	 */
	private final String paneLocatorString = "div[class='hp-master-filter']";
	private final String barLocatorString = "nav[class='hp-sub-nav']";
	private final String filterMenuSelectorString = "div.ssmc-system-filter";

	private final By paneLocator = By.cssSelector(paneLocatorString);
	private final By barLocator = By.cssSelector(barLocatorString);

	// hp-active -- appears on the selector element to signify if the pane is open.
	// ssmc-system-filter -- appears on the outer container of the filter selector
	private final By filterMenuSelectorlocator = By.cssSelector(filterMenuSelectorString);

	/*****************************************************************
	 * Public instance vars...
	 *****************************************************************/
	public final Button paneExpanderButton = new Button(By.className("hp-pin-left"), "");
	public final Button barResetButton = new Button(By.cssSelector(".hp-sub-nav > .hp-filter-reset"), "Reset");
	public final Text paneTitleText = new Text(By.tagName("header > h1"));
	public final Button paneResetButton = new Button(By.cssSelector("#hp-master-filter > header > .hp-filter-reset"), "Reset");
	public final SelectorMenu systemFilter = new SelectorMenu(By.className("ssmc-system-filter"));

	
	/*****************************************************************
	 * Public methods...
	 *****************************************************************/ 

	/**
	 * Checks if the passed in filter type's locator is stubbed out.
	 * @param filterType String name/type of filter: Bar or Pane
	 * @return true: if the filter's locator is stubbed out.
	 */
	public boolean isStubbed(String filterType) {
		boolean returnValue = false;

		// The literals are case-sensitive. A null filterType throws NullPointerException here, and
		// any value other than "Bar" or "Pane" throws NoSuchElementException below.
		if (filterType.equals("Bar")) {
			if (barLocator.equals("STUBBED")) returnValue = true;
		} else if (filterType.equals("Pane")) {
			if (paneLocator.equals("STUBBED")) returnValue = true;
		} else if ((!(filterType.equals("Bar"))) &&  (!filterType.equals("Pane"))) {
			throw new NoSuchElementException("ERROR!  An invalid filter type of " + filterType + " was given.");
		}

		return returnValue;
	}

	/**
	 * Checks if the Filters menu contained within the filter bar exists.
	 * 
	 * @return true: if the pane's locator exists.
	 *         false: if the pane's locator does not exist.
	 */
	public boolean isBarVisible() {

		// Returns true when the bar is stubbed, without touching the browser. Otherwise it returns
		// true only if the bar exists and holds at least one div.hp-filters.
		boolean returnValue = true;

		if (isStubbed("Bar")) {
			Utility.log("=== The locator for the Filter Bar is currently stubbed out.  Returning true. ===");
		} else {

			// Only NoSuchElementException is caught here; other WebDriver errors, such as a stale
			// container, propagate to the caller.
			try {
				WebElement paneContainer = Globals.browser.findElement(barLocator);
				List<WebElement> filters = paneContainer.findElements(By.cssSelector("div.hp-filters"));	
				if (filters.size() > 0) {
					returnValue = true;
				} else {
					returnValue = false;
				}
				
			} catch (NoSuchElementException e) {
				returnValue = false;
			}
		}

		return returnValue;
	}

	/**
	 * Checks if the Filters menu contained within the filter pane exists.
	 * 
	 * @return true if the pane's locator exists.
	 *         false if the pane's locator does not exist.
	 */
	public boolean isPaneVisible() {

		// Same rule as isBarVisible: true when stubbed, otherwise true only if the pane holds at
		// least one div.hp-filters.
		boolean returnValue = true;

		if (isStubbed("Pane")) {
			Utility.log("=== The locator for the Filter Pane is currently stubbed out.  Returning true. ===");
		} else {

			try {
				WebElement paneContainer = Globals.browser.findElement(paneLocator);
				List<WebElement> filters = paneContainer.findElements(By.cssSelector("div.hp-filters"));	
				if (filters.size() > 0) {
					returnValue = true;
				} else {
					returnValue = false;
				}
			} catch (NoSuchElementException e) {
				returnValue = false;
			}

		}

		return returnValue;
	}

	/**
	 * Gets the items of the System filter list.
	 * @return List<WebElement>  All the system items in the System filter list, or an empty list if the filter bar is not visible
	 */

	public List<WebElement> getSystemFiltersList(){
		By filterLocator = null;
		String filterLocatorString = "";
		List<WebElement> tempList = new ArrayList<>();

		// An invisible bar yields an empty list. Unlike getFilters, the pane is not consulted.
		if (isBarVisible()) {				
			WebElement filterMenuSelector = Globals.browser.findElement(filterMenuSelectorlocator);
			// The selector is clicked only when its visible text is not exactly "Systems".
			if(!filterMenuSelector.getText().equals("Systems")){
				filterMenuSelector.click();
			}

			// Items are read from inside the selector element, in document order.
			tempList = filterMenuSelector.findElements(By.cssSelector("ol.hp-options>li"));

		} else {
			Utility.log("=== The Filter bar is not visible. Returning a Empty System FilterList====");
		}
		return tempList;
	}



	/**
	 * Returns an array of all of the filter selector menus of the filter bar, or of the filter pane if the
	 * bar is not visible.  If neither is visible, then an array with a single menu whose locator is 'VALUE'
	 * is returned.
	 */
	public FilterSelectorMenu[] getFilters() {
		FilterSelectorMenu[] returnList = new FilterSelectorMenu[0];
		ArrayList<FilterSelectorMenu> tempList = new ArrayList();
		By filterLocator = null;
		String filterLocatorString = "";
		
		// The filter bar is preferred; the 'hp-master-filter' pane is used only when the bar isn't visible.
		if (isBarVisible()) {
			filterLocator = barLocator;
			filterLocatorString = barLocatorString;
		} else {
			if (isPaneVisible()) {
				filterLocator = paneLocator;
				filterLocatorString = paneLocatorString;
			} else {
				Utility.log("=== Neither the Filter Bar nor the Filter Pane are visible.  Returning a FilterSelectorMenu array with a single menu whose locator is 'VALUE'. ===");
				// Callers get one menu rather than an empty array, so a loop over the result still
				// runs once.
				tempList.add(new FilterSelectorMenu(By.cssSelector("VALUE")));
				
				// Convert the temporary ArrayList to an array.
				returnList = new FilterSelectorMenu[tempList.size()];
				for (int i = 0; i < tempList.size(); i++) {
					returnList[i] = tempList.get(i);
				}

				return returnList;
			}
		}

		// The container is looked up again after the visibility check; if it has gone by then,
		// NoSuchElementException propagates.
		WebElement paneContainer = Globals.browser.findElement(filterLocator);
		// Only direct div children are taken, so an index in this list lines up with :nth-of-type
		// among div siblings.
		List<WebElement> filters = paneContainer.findElements(By.cssSelector(filterLocatorString + " > div"));	
		
		// Only keep the child elements that are filter selector menus ("hp-filter hp-select").
		for (int i = 0; i < filters.size(); i++) {
			// The two classes must appear adjacent and in this order; the same classes in another
			// order, or separated by another class, are not matched.
			if ((filters.get(i).getAttribute("class")).contains("hp-filter hp-select")) {
				// Example: if the bar's third div child matches, i is 2 and the locator is
				// "nav[class='hp-sub-nav'] > div:nth-of-type(3)".
				String locatorStr = filterLocatorString + " > div:nth-of-type(" + (i+1) + ")";
				tempList.add(new FilterSelectorMenu(By.cssSelector(locatorStr)));
			}
		}
		
		
		// Convert the temporary ArrayList to an array.
		returnList = new FilterSelectorMenu[tempList.size()];
		for (int i = 0; i < tempList.size(); i++) {
			returnList[i] = tempList.get(i);
		}
				
		return returnList;
	}

	  // checks if the systems filter menu is open or not
	  /**
	   * @return true: if the System Filter's selector menu is open
	   */
	  public boolean isFilterMenuOpen() {
		boolean returnValue = false;
		
		// Throws NoSuchElementException if the system filter selector is absent; nothing is caught
		// here.
		WebElement menuElement = Globals.browser.findElement(filterMenuSelectorlocator);
		
		// The selector carries the 'hp-active' class while it is open.
		String classNames = menuElement.getAttribute("class");
		if (classNames.contains("hp-active")) {
			returnValue = true;
		} else {
			returnValue = false;
		}
		
		return returnValue;
	  }	

	/**
	 * Clicks on the Filter menu selection
	 */
	public void click() {
	
		WebElement menuElement = Globals.browser.findElement(filterMenuSelectorlocator);
		menuElement.click();
	}
	
	/**
	 * Gets an array of the labels of each filter menu returned by getFilters().
	 * 
	 * @return String[] with the single value 'VALUE': the filter bar or filter pane is stubbed out
	 *         String[] + values: all titles of each filter menu
	 */
	public String[] getFilterTitles() {
		String temp = "";
		String[] returnList = new String[0];
		FilterSelectorMenu[] filterMenus = new FilterSelectorMenu[0];
		ArrayList<String> tempList = new ArrayList();		
		
		// isBarVisible returns true whenever the bar is stubbed, so each of these checks comes
		// down to the stub test.
		if (isBarVisible() && isStubbed("Bar")) {
			Utility.log("=== The Filter Bar is stubbed out.  Returning a String array with a " +
					    "single String whose value is 'VALUE'. ===");
			returnList = new String[1];
			returnList[0] = "VALUE";
			return returnList;
		}
		
		if (isPaneVisible() && isStubbed("Pane")) {
			Utility.log("=== The Filter Pane is stubbed out.  Returning a String array with a " +
				    "single String whose value is 'VALUE'. ===");
			returnList = new String[1];
			returnList[0] = "VALUE";
			return returnList;
		}
		
		// Titles come one per menu, in the order getFilters returns the menus.
		filterMenus = getFilters();
		for (SelectorMenu filter : filterMenus) {
			tempList.add(filter.getLabel());
		}
		
		// Convert the temporary ArrayList to an array.
		returnList = new String[tempList.size()];
		for (int i = 0; i < tempList.size(); i++) {
			returnList[i] = tempList.get(i);
		}
				
		return returnList;		
	}

	/**
	 * Checks if every filter menu (except the 'Systems' menu) is reset, i.e. only its 'all' option is selected.
	 * 
	 * @return boolean returnValue: true if each checked filter menu has only its 'all' option selected.
	 *                              true if the filter bar or the filter pane is stubbed out.
	 *                              false if a menu's 'all' option is not selected or any other option is selected.
	 *                              
	 * Note: Filters <div class="hp-selector hp-select"> (rule):
	 *  The 'all' option (data-id='all') is the "reset" value, e.g. "All X".
	 */
	public boolean isReset() {
		boolean returnValue = true;
	
		FilterSelectorMenu[] filterMenus = new FilterSelectorMenu[0];
	
		if (isBarVisible() && isStubbed("Bar")) {
			Utility.log("=== The Filter Bar is stubbed out.  Returning true. ===");
			return returnValue;
		}
		
		if (isPaneVisible() && isStubbed("Pane")) {
			Utility.log("=== The Filter Pane is stubbed out.  Returning true. ===");
			return returnValue;
		}


		filterMenus = getFilters();
		for (SelectorMenu filter : filterMenus) {
			// Each menu is found again by its locator; a menu that has gone throws
			// NoSuchElementException here.
			WebElement filterMenu = Globals.browser.findElement(filter.getLocator());

			// Menus labelled exactly "Systems" are not checked, so they never make the result
			// false.
			if ((filter.getLabel().equals("Systems"))) {		
				// A System reset menu is rendered differently and is skipped.
			} else {
				// Filters:  The 'all' option is the "reset" value, e.g. "All X"
				WebElement allFilter = filterMenu.findElement(By.cssSelector("ol > li[data-id='all']"));
				String classStr = allFilter.getAttribute("class");
				if ((classStr != null) && (classStr.contains("hp-selected"))) {
					// Every non-'all' child of the list is checked, and the first one carrying
					// hp-selected ends the method with false.
					List<WebElement> otherFilters = filterMenu.findElements(By.cssSelector("ol > :not([data-id='all'])"));
					for (WebElement otherFilter : otherFilters) {
						classStr = otherFilter.getAttribute("class");

						// An unselected choice is fine; keep checking.
						if ((classStr != null) && (!(classStr.contains("hp-selected")))) continue;

						// At this point, it is confirmed that this filter is not reset.  Bail out.
						returnValue = false;
						return returnValue;
					}

				} else {
					// At this point, it is confirmed that this filter is not reset.  Bail out.
					returnValue = false;
					return returnValue;
				}
			}
		}
	
		// An empty menu array, or one holding only Systems menus, yields true.
		return returnValue;
	}

	/**
	 * Resets all active filters from the Filters Bar and/or Filter Pane.
	 */
	public void resetFilters() {
		By locator = By.id("");
		String filterUiTitle = "";
		WebElement filterContainer;

		if (isBarVisible() && isStubbed("Bar")) {
			Utility.log("=== The Filter Bar is stubbed out.  The filters will not be reset. ===");
			return;
		}
		
		if (isPaneVisible() && isStubbed("Pane")) {
			Utility.log("=== The Filter Pane is stubbed out.  The filters will not be reset. ===");
			return;			
		}

		// The bar is preferred over the pane, as in getFilters. Each call queries the browser
		// again.
		if (isBarVisible()) {
			locator = barLocator;
			filterUiTitle = "Filter Bar";
		} else if (isPaneVisible()) {
			locator = paneLocator;
			filterUiTitle = "Filter Pane";
		} else {
			Utility.log("=== Neither the Filter Bar nor the Filter Pane exist.  The filters will not be reset ===");
			return;
		}

		filterContainer = Globals.browser.findElement(locator);
		// Clicks the first .hp-filter-reset inside the chosen container; the filters are not
		// checked afterwards.
		WebElement resetButton = filterContainer.findElement(By.cssSelector(".hp-filter-reset"));
		resetButton.click();
	
	}
	
	
	/**
	 * Given a Array list of system's names, this function will select the filter option
	 * by picking up the systems by name one by one from a list.  Note that Alteast one system
	 * should exist in the list. otherwise the user gets an error
	 * @param  systemList  List of Systems names as String Array
	 * @return boolean  false:  if failed to select all the systems from the list.
	 * 				    true:   if successfully selected all the systems....
	 */
	
	public boolean selectMultipleSystems(String[] systemList)
	{
		String allSystemMenu="All systems";
		boolean testResult=true;
		boolean bfilterItemFound=false;
		
		// An empty menu returns false before anything is clicked.
		String menuItems[]=systemFilter.getItemList();
		
		if(menuItems.length==0){
			Utility.log("The System filter list was empty. make sure systems are added...");
			return false;
		}
		else{
			// Every name is checked before any click, so one unknown name returns false without
			// changing the selection.
			for(int i=0; i<systemList.length;i++){
				if(!systemFilter.containsMenuItem(systemList[i]))
				{
					Utility.log("The system - "+ systemList[i] + " is not found in the system filter");
					return false;
				}
			}	
		}
		
		//Always select "All systems" menu
		Utility.log("Always select the 'All Systems' first in the list");
		// 'All systems' is selected before the requested names on every call.
		systemFilter.selectItem(allSystemMenu);
	
		
		// With an empty systemList, only 'All systems' is selected and true is returned.
		for(int i=0; i< systemList.length ; i++)
		{
			Utility.log("Select the system - "+ systemList[i]);
			systemFilter.selectItem(systemList[i]);
		}
		// true means every name was found and clicked; the resulting selection is not read back.
		return testResult;	
	}
	
	
	/**
	 * Select a single system from the Filter Menu
	 * @param system string input for the system name
	 * @return true if successfully selected
	 * 		   false on failing to select the system from the system filter menu
	 */
	public boolean selectSingleSystem(String system)
	{
		String allSystemMenu="All systems";
		boolean testResult=true;
		boolean bfilterItemFound=false;
		
		String menuItems[]=systemFilter.getItemList();
		
		if(menuItems.length==0){
			Utility.log("The System filter list was empty. make sure systems are added...");
		return false;	
		}
		else{
			
			// The name is checked before any click, so an unknown name returns false without
			// changing the selection.
			if(!systemFilter.containsMenuItem(system))
			{
				Utility.log("The system - "+ system + " is not found in the system filter");
				return false;
			}
		}

		//Always select "All systems" menu
		Utility.log("Always select the 'All Systems' first in the list");
		systemFilter.selectItem(allSystemMenu);
		
		Utility.log("Select the system - "+ system);
		systemFilter.selectItem(system);
		
		return testResult;			
	}	
}
