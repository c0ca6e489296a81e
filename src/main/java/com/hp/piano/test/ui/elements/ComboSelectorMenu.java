package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/********************************************************
 * Subclass of Menu; represents the Combo Selector Menu UI element.
 ********************************************************/
public class ComboSelectorMenu extends Menu
	{
	/**
	 * Both locators step up two levels from this menu's element and look for a child div by class,
	 * so the locator passed in must sit exactly that deep below the container. Every method checks
	 * the filter locator first, so if both match, the menu is treated as a filter.
	 */
	private By	searchParentLocator	= By.xpath("../../div[contains(@class,'hp-search-combo')]");
	private By	filterParentLocator	= By.xpath("../../div[contains(@class,'hp-filters')]");

	/**
	 * The locator should point at the element two levels below the hp-search-combo or hp-filters
	 * container's parent.
	 */
	public ComboSelectorMenu(final By locator)
		{
		super(locator);
		}

	/****************************************************************************************
	 * Opens the menu for user interaction (without selecting an item from that menu).
	 ****************************************************************************************/
	public void click()
		{
		// If the menu is stubbed out, output an informational message to the log
		if (isStubbed())
			{
			Utility.log("=== This menu locator is currently stubbed out. ===");
			}
		else
			{
			// Cannot do anything with a filter menu; display a message and return immediately
			if (getWebElement().findElements(filterParentLocator).size() > 0)
				{
				// Filter menus have no selectable options, so nothing is clicked. setText and
				// selectedText are the only methods that work on them.
				Utility.log("=== This ComboSelectorMenu acts as a filter, not a search bar.  There is nothing to select. ===");
				return;
				}
			else
				{
				// Display a message if a new type of ComboSelectorMenu is found
				if (getWebElement().findElements(searchParentLocator).size() > 0)
					{
					// Get the menu web element
					final WebElement menuElement = getWebElement().findElement(searchParentLocator);
					// Locate the search bar text box and click on that to display the menu options
					final WebElement searchElement = menuElement.findElement(By.className("hp-search-combo-control"));
					// Do not click on the search box to display the menu options if the menu options are already displayed
					if (!menuElement.getAttribute("class").contains("hp-active"))
						{
						Utility.log("Clicking on comboselector to display menu items...");
						searchElement.click();
						}
					}
				else
					{
					// There is no return here, but nothing follows in this branch, so the method
					// ends without clicking.
					Utility.log("=== New type of ComboSelectorMenu was encountered!  Need to add code for this type! ===");
					}
				}
			}
		}

	/****************************************************************************************
	 * Overridden from the Menu base class file, this method selects an item from the menu.
	 * 
	 * @param menuItemName          the name of the menu item to select
	 ****************************************************************************************/
	@Override
	public void selectItem(final String menuItemName)
		{
		// This stays null only on paths that return before it is used.
		WebElement menuElement = null;

		// If the menu is stubbed out, output an informational message to the log
		if (isStubbed())
			{
			Utility.log("=== This menu locator is currently stubbed out. ===");
			}
		else
			{
			// Cannot do anything with a filter menu; display a message and return immediately
			if (getWebElement().findElements(filterParentLocator).size() > 0)
				{
				Utility.log("=== This ComboSelectorMenu acts as a filter, not a search bar.  There is nothing to select. ===");
				return;
				}
			else
				{

				// Get the search combo menu web element
				if (getWebElement().findElements(searchParentLocator).size() > 0)
					{
					// Get the menu web element
					menuElement = getWebElement().findElement(searchParentLocator);
					// Locate the search bar text box and click on that to display the menu options
					final WebElement searchElement = menuElement.findElement(By.className("hp-search-combo-control"));

					// Do not click on the menu to display the menu options if the menu options are already displayed
					if (!menuElement.getAttribute("class").contains("hp-active"))
						{
						searchElement.click();
						}
					}
				else
					{
					Utility.log("=== New type of ComboSelectorMenu was encountered!  Need to add code for this type! ===");
					return;
					}

				// Pause waiting for the menu to open up
				Utility.sleep(1, TimeUnit.SECONDS);

				// The 1-second sleep above is a fixed wait with no check that the options have
				// appeared. If hp-options is still missing, findElement throws.
				final WebElement menuDropdown = menuElement.findElement(By.className("hp-options"));
				List<WebElement> menuItemsList = null;

				// The menu options are either "<li>" web elements or "<tr>" web elements; check for both
				if (menuDropdown.findElements(By.tagName("li")).size() != 0)
					{
					// <li> items take precedence over <tr> rows. If neither exists, menuItemsList
					// stays null, the loop is skipped, and the method returns without clicking or
					// logging anything.
					menuItemsList = menuDropdown.findElements(By.tagName("li"));
					}
				else if (menuDropdown.findElements(By.tagName("tr")).size() != 0)
					{
					menuItemsList = menuDropdown.findElements(By.tagName("tr"));
					}

				// Iterate through each menu item to find the one to click on
				boolean found = false;
				int i = 0;
				// i only advances on a miss, so setting found is what ends the loop on a match.
				// Hidden items are skipped, so only options still shown count.
				while ( (!found) && (menuItemsList != null) && (i < menuItemsList.size()))
					{
					if (menuItemsList.get(i).isDisplayed())
						{
						// Use only the first line of the menu item text
						final String menuItemText = menuItemsList.get(i).getText().split("\n")[0];
						// This will set the menu to the first item that starts with the menuItemName parameter
						if (menuItemText.startsWith(menuItemName))
							{
							found = true;
							// found is set before the click, so if the click throws, the exception
							// goes to the caller rather than the next item being tried.
							menuItemsList.get(i).click();
							}
						else
							{
							i++;
							}
						}
					else
						{
						i++;
						}
					}
				}
			}
		}

	/****************************************************************************************
	 * Selects an item from the combo selector menu; the values in the menu can be filtered by typing into
	 * the combo selector text box and only the menu item(s) that match that search criteria will appear.
	 * This variant of the selectItem method is not defined in the Menu base class.
	 * 
	 * @param searchText          the text to type into the combo selector box to filter the menu items
	 * @param menuItemName          the name of the menu item to select
	 ****************************************************************************************/
	public void selectItem(final String searchText, final String menuItemName)
		{
		WebElement menuElement = null;

		// If the menu is stubbed out, output an informational message to the log
		if (isStubbed())
			{
			Utility.log("=== This menu locator is currently stubbed out. ===");
			}
		else
			{
			// Cannot do anything with a filter menu; display a message and return immediately
			if (getWebElement().findElements(filterParentLocator).size() > 0)
				{
				Utility.log("=== This ComboSelectorMenu acts as a filter, not a search bar.  There is nothing to select. ===");
				return;
				}
			else
				{

				// Get the search combo menu web element
				if (getWebElement().findElements(searchParentLocator).size() > 0)
					{
					menuElement = getWebElement().findElement(searchParentLocator);
					}
				else
					{
					Utility.log("=== New type of ComboSelectorMenu was encountered!  Need to add code for this type! ===");
					return;
					}

				// Locate the search bar text box and type into it
				final WebElement textFieldElement = menuElement.findElement(By.className("hp-search-combo-input"));
				// clear() comes first so the typed text replaces any earlier search instead of
				// being appended to it.
				textFieldElement.clear();
				textFieldElement.click();
				textFieldElement.sendKeys(searchText);

				// Pause waiting for the menu to open up
				Utility.sleep(1, TimeUnit.SECONDS);

				final WebElement menuDropdown = menuElement.findElement(By.className("hp-options"));
				List<WebElement> menuItemsList = null;

				// The menu options are either "<li>" web elements or "<tr>" web elements; check for both
				if (menuDropdown.findElements(By.tagName("li")).size() != 0)
					{
					menuItemsList = menuDropdown.findElements(By.tagName("li"));
					}
				else if (menuDropdown.findElements(By.tagName("tr")).size() != 0)
					{
					menuItemsList = menuDropdown.findElements(By.tagName("tr"));
					}

				// Iterate through each menu item to find the one to click on
				boolean found = false;
				int i = 0;
				while ( (!found) && (menuItemsList != null) && (i < menuItemsList.size()))
					{
					if (menuItemsList.get(i).isDisplayed())
						{
						// Use only the first line of the menu item text
						final String menuItemText = menuItemsList.get(i).getText().split("\n")[0];
						// This will set the menu to the first item that starts with the menuItemName parameter
						if (menuItemText.startsWith(menuItemName))
							{
							found = true;
							menuItemsList.get(i).click();
							}
						else
							{
							i++;
							}
						}
					else
						{
						i++;
						}
					}
				}
			}
		}

	/****************************************************************************************
	 * Selects the first displayed item from this menu whose text contains the given name.
	 * 
	 * @param menuItemName          the name of the menu item to select
	 ****************************************************************************************/
	public void selectItemContains(final String menuItemName)
		{

		WebElement menuElement = null;

		// If the menu is stubbed out, output an informational message to the log
		if (isStubbed())
			{
			Utility.log("=== This menu locator is currently stubbed out. ===");
			}
		else
			{
			// Cannot do anything with a filter menu; display a message and return immediately
			if (getWebElement().findElements(filterParentLocator).size() > 0)
				{
				Utility.log("=== This ComboSelectorMenu acts as a filter, not a search bar.  There is nothing to select. ===");
				return;
				}
			else
				{
				// Get the search combo menu web element
				if (getWebElement().findElements(searchParentLocator).size() > 0)
					{
					// Get the menu web element
					menuElement = getWebElement().findElement(searchParentLocator);
					// Locate the search bar text box and click on that to display the menu options
					final WebElement searchElement = menuElement.findElement(By.className("hp-search-combo-control"));

					// Do not click on the menu to display the menu options if the menu options are already displayed
					if (!menuElement.getAttribute("class").contains("hp-active"))
						{
						searchElement.click();
						}
					}
				else
					{
					Utility.log("=== New type of ComboSelectorMenu was encountered!  Need to add code for this type! ===");
					return;
					}

				// Pause waiting for the menu to open up
				Utility.sleep(1, TimeUnit.SECONDS);

				final WebElement menuDropdown = menuElement.findElement(By.className("hp-options"));
				List<WebElement> menuItemsList = null;

				// The menu options are either "<li>" web elements or "<tr>" web elements; check for both
				if (menuDropdown.findElements(By.tagName("li")).size() != 0)
					{
					menuItemsList = menuDropdown.findElements(By.tagName("li"));
					}
				else if (menuDropdown.findElements(By.tagName("tr")).size() != 0)
					{
					menuItemsList = menuDropdown.findElements(By.tagName("tr"));
					}

				// Iterate through each menu item to find the one to click on
				boolean found = false;
				int i = 0;
				while ( (!found) && (menuItemsList != null) && (i < menuItemsList.size()))
					{
					if (menuItemsList.get(i).isDisplayed())
						{
						// Unlike selectItem, the whole text is matched, including any lines after
						// the first. For example, "Disk\nNetwork 1" matches "Network" here but not
						// in selectItem.
						final String menuItemText = menuItemsList.get(i).getText();
						// This will set the menu item if the menuItemName parameter exists
						if (menuItemText.contains(menuItemName))
							{
							found = true;
							menuItemsList.get(i).click();
							}
						else
							{
							i++;
							}
						}
					else
						{
						i++;
						}
					}
				}
			}
		}

	/****************************************************************************************
	 * Returns a list of the items in the menu after filtering them with the given search text.
	 * 
	 * @param searchText                 the text to type into the combo selector box to filter the menu items
	 * 
	 * @return String[]                  the list of menu items as an array of String
	 ****************************************************************************************/
	public String[] getItemList(final String searchText)
		{
		// Create a String array list to hold the individual menu items
		final ArrayList<String> tempList = new ArrayList<String>();
		WebElement menuElement = null;

		// If the menu is stubbed out, output an informational message to the log
		if (isStubbed())
			{
			// Stubbed menus return these two fixed entries so callers get a non-empty list without
			// a page.
			tempList.add("One");
			tempList.add("Two");
			Utility.log("=== This menu locator is currently stubbed out.  Returning a String array with values 'One', 'Two'. ===");
			}
		else
			{
			// Cannot do anything with a filter menu; display a message and return immediately
			if (getWebElement().findElements(filterParentLocator).size() > 0)
				{
				Utility.log("=== This ComboSelectorMenu acts as a filter, not a search bar.  Returning an empty String array. ===");
				return new String[0];
				}
			else
				{
				// Get the search combo menu web element
				if (getWebElement().findElements(searchParentLocator).size() > 0)
					{
					menuElement = getWebElement().findElement(searchParentLocator);
					}
				else
					{
					Utility.log("=== New type of ComboSelectorMenu was encountered!  Need to add code for this type!  Returning an empty String array. ===");
					return new String[0];
					}

				// Locate the search bar text box and type into it
				final WebElement textFieldElement = menuElement.findElement(By.className("hp-search-combo-input"));
				textFieldElement.clear();
				textFieldElement.click();
				textFieldElement.sendKeys(searchText);

				// Pause waiting for the menu to open up
				Utility.sleep(1, TimeUnit.SECONDS);

				// Get a list of the menu items in the combo select menu
				final WebElement menuDropdown = menuElement.findElement(By.className("hp-options"));
				// Only <li> items are read here, not <tr> rows, so a menu whose options are table
				// rows returns an empty array.
				final List<WebElement> menuItemsList = menuDropdown.findElements(By.tagName("li"));

				// For each menu item, pull out the text value if it's displayed
				for (final WebElement menuItem : menuItemsList)
					{
					if (menuItem.isDisplayed())
						{
						// Use only the first line of the menu item text
						tempList.add(menuItem.getText().split("\n")[0]);
						}
					}

				// Clear the search text box
				textFieldElement.clear();
				// Get a handle to the search combo element and click on it
				final WebElement searchElement = menuElement.findElement(By.className("hp-search-combo-control"));
				// This click toggles the menu, matching the closing click in getItemList().
				// Clearing first means the box is left empty and the full list is restored
				// afterwards.
				searchElement.click();
				}
			}

		// Convert the String ArrayList to a String array
		final String[] returnList = new String[tempList.size()];
		for (int i = 0; i < tempList.size(); i++)
			{
			returnList[i] = tempList.get(i);
			}

		return returnList;
		}

	/****************************************************************************************
	 * Returns a list of the items in the menu.
	 * 
	 * @return String[]                  the list of menu items as an array of String
	 ****************************************************************************************/
	@Override
	public String[] getItemList()
		{
		// Create a String list to hold the individual menu items
		final ArrayList<String> tempList = new ArrayList<String>();
		WebElement menuElement = null;

		// If the menu is stubbed out, output an informational message to the log
		if (isStubbed())
			{
			tempList.add("One");
			tempList.add("Two");
			Utility.log("=== This menu locator is currently stubbed out.  Returning a String array with values 'One', 'Two'. ===");
			}
		else
			{
			// Cannot do anything with a filter menu; display a message and return immediately
			if (getWebElement().findElements(filterParentLocator).size() > 0)
				{
				Utility.log("=== This ComboSelectorMenu acts as a filter, not a search bar.  Returning an empty String array. ===");
				return new String[0];
				}
			else
				{
				// Get the search combo menu web element
				if (getWebElement().findElements(searchParentLocator).size() > 0)
					{
					menuElement = getWebElement().findElement(searchParentLocator);
					}
				else
					{
					Utility.log("=== New type of ComboSelectorMenu was encountered!  Need to add code for this type!  Returning an empty String array. ===");
					return new String[0];
					}

				// Locate the search bar text box and open the combo selector menu (open the menu)
				final WebElement searchElement = menuElement.findElement(By.className("hp-search-combo-control"));
				// This method has no hp-active check, unlike the select methods. It always clicks
				// once before reading and once after.
				searchElement.click();

				// Pause waiting for the menu to open up
				Utility.sleep(1, TimeUnit.SECONDS);

				// Get a list of the menu items in the combo select menu
				final WebElement menuDropdown = menuElement.findElement(By.className("hp-options"));
				final List<WebElement> menuItemsList = menuDropdown.findElements(By.tagName("li"));

				// For each menu item, pull out the text value if it's displayed
				for (final WebElement menuItem : menuItemsList)
					{
					if (menuItem.isDisplayed())
						{
						tempList.add(menuItem.getText().split("\n")[0]);
						}
					}

				// Close the combo selector menu by clicking on the menu a second time (close the menu)
				searchElement.click();
				}
			}

		// Convert the String ArrayList to a String array
		final String[] returnList = new String[tempList.size()];
		for (int i = 0; i < tempList.size(); i++)
			{
			returnList[i] = tempList.get(i);
			}

		return returnList;
		}

	/****************************************************************************************
	 * Sets the text in the filter or search menu for both combo selector menu types.
	 * 
	 * @param text              the String text to put in the combo selector menu's text box
	 ****************************************************************************************/
	public void setText(final String text)
		{
		// If the menu is stubbed out, output an informational message to the log
		WebElement menuElement = null;
		// This flag chooses the text box: "hp-search" for filter menus, "hp-search-combo-input"
		// for search menus.
		boolean isAFilter = false;
		if (isStubbed())
			{
			Utility.log("=== This menu locator is currently stubbed out. ===");
			}
		else
			{

			if (getWebElement().findElements(filterParentLocator).size() > 0)
				{
				menuElement = getWebElement().findElement(filterParentLocator);
				isAFilter = true;
				}
			else if (getWebElement().findElements(searchParentLocator).size() > 0)
				{
				menuElement = getWebElement().findElement(searchParentLocator);
				isAFilter = false;
				}
			else
				{
				Utility.log("=== New type of ComboSelectorMenu was encountered!  Need to add code for this type! ===");
				return;
				}

			// Locate the corresponding text box for this menu type
			WebElement textFieldElement = null;
			if (isAFilter)
				{
				textFieldElement = menuElement.findElement(By.className("hp-search"));
				}
			else
				{
				textFieldElement = menuElement.findElement(By.className("hp-search-combo-input"));
				}

			// Clear the text box and type the given text
			textFieldElement.clear();
			// The two 2-second sleeps add a fixed 4 seconds to every call.
			Utility.sleep(2, TimeUnit.SECONDS);
			textFieldElement.click();
			Utility.sleep(2, TimeUnit.SECONDS);
			textFieldElement.sendKeys(text);

			}
		}

	/****************************************************************************************
	 * Returns the currently selected value from the combo selector menu.
	 * 
	 * @return String                      returns the text of the selected item
	 ****************************************************************************************/
	public String selectedText()
		{

		String returnValue = "";
		WebElement menuElement = null;
		boolean isAFilter = false;

		// If the menu is stubbed out, output an informational message to the log
		if (isStubbed())
			{
			// Stubbed menus always report this fixed value.
			returnValue = "VALUE";
			Utility.log("=== This selector menu locator is currently stubbed out.  Returning a value of '" + returnValue + "' ===");
			}
		else
			{

			// Get either the filter menu or the search menu
			if (getWebElement().findElements(filterParentLocator).size() > 0)
				{
				menuElement = getWebElement().findElement(filterParentLocator);
				isAFilter = true;
				}
			else if (getWebElement().findElements(searchParentLocator).size() > 0)
				{
				menuElement = getWebElement().findElement(searchParentLocator);
				isAFilter = false;
				}
			else
				{
				Utility.log("=== New type of ComboSelectorMenu was encountered!  Need to add code for this type!  Returning an empty String. ===");
				// An unrecognised menu type returns an empty string, the same as an empty text
				// box.
				return "";
				}

			// Locate the corresponding text box for this menu type
			WebElement textFieldElement = null;
			if (isAFilter)
				{
				textFieldElement = menuElement.findElement(By.className("hp-search"));
				}
			else
				{
				textFieldElement = menuElement.findElement(By.className("hp-search-combo-input"));
				}

			// Get the value of the currently selected menu item and return it
			returnValue = textFieldElement.getAttribute("value");
			}

		return returnValue;

		}
	}
