package com.hp.tpd.test.ui.screens.popups;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.Globals;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebElement;

/**
 * 
 * This class is the Enum Class for the Selected Systems popup window
 * 
 */
public enum SelectedSystemsPopup
{
	/**
	 * Single shared instance for the selected systems side panel. Every method resolves the
	 * panel's DOM id through query on each call.
	 */
	INSTANCE;
	
	// Strings
	private		final String	query						= "return Ext.ComponentQuery.query('#contextSelectorSidePanel')[0].id";	//$NON-NLS-1$

	// Buttons
	public final Button		selectAllButton				= new Button(
														"return Ext.ComponentQuery.query('#contextSelectorSidePanel #selectAllOption')[0].id", "Select All");

	/**
	 * Checks to see if the Selected Systems Popup Window is displayed.
	 * <p>
	 * This WebElement is a "deep search" and may take time to find, if available. The search waits up to 120 seconds before it determines this
	 * WebElement is not displayed. If you wish to specify your own timeout you can use - isDisplayed(int timeOutSeconds)
	 * 
	 * @return true if the Selected Systems Popup Window exists on the screen but false if it doesn't exist.
	 */

	public boolean isDisplayed()
	{
		// Default wait of 120 seconds.
		return isDisplayed(120);
	}

	/**
	 * Checks to see if the Selected Systems Popup Window is displayed.
	 * <p>
	 * This WebElement is a "deep search" and may take time to find, if available.
	 * 
	 * @return true if the Selected Systems Popup Window exists on the screen but false if it doesn't exist.
	 */
	public boolean isDisplayed(int timeOutSeconds)
	{
		boolean returnValue			= true;		// Assume pass
		String	id = "";					//$NON-NLS-1$
		boolean	done						= false;
		// Elapsed time is truncated to whole seconds, e.g. 119.9 s counts as 119. The loop can
		// therefore run just past timeOutSeconds.
		int		elapsedTime					= 0;

		// query is a final constant, so this branch runs only if that constant is set to the
		// placeholder.
		if (query.equals("STUBBED"))			//$NON-NLS-1$
		{
			Utility.log(this.getClass().getSimpleName() + "::isDisplayed === The query for this popup window is currently stubbed out.  Returning a value of '" + returnValue + "' ===");		//$NON-NLS-1$													
		}
		else
		{
			// Query the DOM for the ID of the popup window and check whether it is displayed
			long timerStartTime		= System.nanoTime();			// Set the timer start time
			
			// A timeout of zero or less skips the loop and returns false.
			while ((elapsedTime < timeOutSeconds) && !done)
			{
				try
				{
					JavascriptExecutor	driver	= (JavascriptExecutor) Globals.browser.driver;
					// A null id means the panel is not rendered yet, and the loop retries.
					id	= (String) driver.executeScript(query);

					if(id != null)
					{
						// findElement throws if the id is not in the DOM yet. The catch below
						// turns that into a retry.
						if (Globals.browser.driver.findElement(By.id(id)).isDisplayed())				// Is the WebElement displayed?
						{
							done		= true;			// The WebElement has been found...set to true to break out of loop
							returnValue = true;			// The WebElement has been found...No need to keep trying
						}
						else
						{
							Utility.sleep(1, TimeUnit.SECONDS);
							// Time comes from nanoTime rather than a count of sleeps, so script
							// and lookup time also count toward the timeout.
							elapsedTime 	= (int) TimeUnit.SECONDS.convert((System.nanoTime() - timerStartTime), TimeUnit.NANOSECONDS);	// Determine how much time has elapsed
						}
						
						if(!done)
						{
							Utility.sleep(1, TimeUnit.SECONDS);
							elapsedTime 	= (int) TimeUnit.SECONDS.convert((System.nanoTime() - timerStartTime), TimeUnit.NANOSECONDS);	// Determine how much time has elapsed
						}
					}
					else
					{
						Utility.sleep(1, TimeUnit.SECONDS);
						elapsedTime 	= (int) TimeUnit.SECONDS.convert((System.nanoTime() - timerStartTime), TimeUnit.NANOSECONDS);	// Determine how much time has elapsed
					}
				}
				catch (Exception e)
				{
					// Any exception counts as "not displayed yet", including a failed cast of the
					// script result. It is discarded and retried until the timeout.
					Utility.sleep(1, TimeUnit.SECONDS);
					elapsedTime 	= (int) TimeUnit.SECONDS.convert((System.nanoTime() - timerStartTime), TimeUnit.NANOSECONDS);			// Determine how much time has elapsed
				}
			}

			if (!done)
			{
				returnValue	= false;
			}
		}

		return returnValue;
	}
	

	
	/**
	 * Method used to get a list of all the Storage Systems in a String[] array.
	 * @return - String[] - Array of names of Storage Systems.
	 */
	public String[] getAllStorageSystemsList()
	{
		// Unlike isDisplayed, this makes one attempt with no waiting. A null id throws
		// java.util.NoSuchElementException, not the Selenium exception of the same name.
		String temp							=	"";																							//$NON-NLS-1$
		String[] returnList					= null;
		List<WebElement> systemElements		= null;
		
		if (query.equals("STUBBED"))		//$NON-NLS-1$
		{
			// Stubbed result is a fixed two-name list, so callers always get a non-null array.
			returnList = new String[2];
			returnList[0] = "One";										//$NON-NLS-1$
			returnList[1] = "Two";										//$NON-NLS-1$
			Utility.log(this.getClass().getSimpleName() + "::getAllStorageSystemsList === The query for this popup window is currently stubbed out.  Returning a list with values 'One', 'Two'. ===");		//$NON-NLS-1$													
		}
		else	// Query is implemented
		{
			JavascriptExecutor	driver	= (JavascriptExecutor) Globals.browser.driver;
			String id				= (String) driver.executeScript(query);
			
			if(id == null)
			{
				throw new NoSuchElementException("SelectedSystemsPopup::getAllStorageSystemsList -- Unable to get the ID of the Systems Displayed popup window.");	//$NON-NLS-1$
			}

			// Only elements with class systemSelectionButton inside the panel are listed. An empty
			// panel yields an empty array.
			systemElements = Globals.browser.driver.findElement(By.id(id)).findElements(By.className("systemSelectionButton"));					//$NON-NLS-1$
			returnList = new String[systemElements.size()];

			for(int i = 0; i < systemElements.size(); i++ )
			{
				temp= systemElements.get(i).getText();
				// Newlines are removed before trimming, which joins wrapped text without a space:
				// "ab\ncd " becomes "abcd".
				temp=temp.replace("\n", "");							//$NON-NLS-2$ //$NON-NLS-3$
				temp= temp.trim();

				returnList[i]=temp;
			}
		}		
		
		return returnList;
	}

	/**
	 * Clicks the first button whose normalised text equals the name exactly, case-sensitive.
	 * Throws if no button matches. A click on a selected system is how unselectStorageSystem
	 * clears it.
	 */
	public void selectStorageSystem(String storageSystemName)
	{
		List<WebElement> systemElements		= null;
		String id							= "";																				//$NON-NLS-1$
		String temp							=	"";																				//$NON-NLS-1$
		boolean	itemFound					= false;

		if (query.equals("STUBBED"))		//$NON-NLS-1$
		{
			Utility.log(this.getClass().getSimpleName() + "::selectStorageSystem === The query for this popup window is currently stubbed out. ===");		//$NON-NLS-1$													
		}
		else	// Query is implemented
		{
			// ------- Get the ID of the popup window -----			
			JavascriptExecutor	driver	= (JavascriptExecutor) Globals.browser.driver;
			id						= (String) driver.executeScript(query);
			
			if(id == null)
			{
				throw new NoSuchElementException("SelectedSystemsPopup::selectStorageSystem -- Unable to get the ID of the Systems Displayed popup window.");	//$NON-NLS-1$
			}

			systemElements		= Globals.browser.driver.findElement(By.id(id)).findElements(By.className("systemSelectionButton"));					//$NON-NLS-1$
			
			// Parse the list of Storage Systems names to find the desired one and select it
			for( int i = 0; i < systemElements.size(); i++ )
			{
				// Same normalisation as getAllStorageSystemsList, so names from that list can be
				// passed back here.
				temp= systemElements.get(i).getText();
				temp=temp.replace("\n", "");												//$NON-NLS-2$ //$NON-NLS-3$
				temp= temp.trim();

				if( temp.equals( storageSystemName ) )
				{
					itemFound=true;
					systemElements.get(i).click();
					// Ends the loop after the first match, so with duplicate names only the first
					// is clicked.
					i=systemElements.size();												// Now that the storage system name is found, set variable to exit for loop
				}
			}
			
			if(!itemFound)			// The storage system can't be found in the list.  Throw exception and fail
			{
				throw new NoSuchElementException("SelectedSystemsPopup::selectStorageSystem -- Storage System - '" + storageSystemName + "' is not found in the list");	//$NON-NLS-1$
			}
		}
	}
	
	
	/**
	 * Relies on a second click toggling the button off. Does nothing if the system is not
	 * selected, and throws if the name is absent.
	 */
	public void unselectStorageSystem(String storageSystemName)
	{	
		if(isStorageSystemSelected(storageSystemName))
			selectStorageSystem(storageSystemName);
	}
	
	/**
	 * A system counts as selected when its className contains "x-pressed". Throws if the name is
	 * absent. The stubbed branch returns false.
	 */
	public boolean isStorageSystemSelected(String storageSystemName)
	{	
		List<WebElement> systemElements		= null;
		String id							= "";																				//$NON-NLS-1$
		String className					= "";																				//$NON-NLS-1$
		String temp							=	"";																				//$NON-NLS-1$
		boolean returnValue					= false;
		boolean	itemFound					= false;

		if (query.equals("STUBBED"))		//$NON-NLS-1$
		{
			Utility.log(this.getClass().getSimpleName() + "::isStorageSystemSelected === The query for this popup window is currently stubbed out.  Returning a value '" + returnValue + "'. ===");		//$NON-NLS-1$													
		}
		else	// Query is implemented
		{
			// ------- Get the ID of the popup window -----			
			JavascriptExecutor	driver	= (JavascriptExecutor) Globals.browser.driver;
			id						= (String) driver.executeScript(query);
			
			if(id == null)
			{
				throw new NoSuchElementException("SelectedSystemsPopup::isStorageSystemSelected -- Unable to get the ID of the Systems Displayed popup window.");	//$NON-NLS-1$
			}

			systemElements		= Globals.browser.driver.findElement(By.id(id)).findElements(By.className("systemSelectionButton"));					//$NON-NLS-1$
			
			// Parse the list of Storage Systems names to find the desired one and check whether it is pressed
			for( int i = 0; i < systemElements.size(); i++ )
			{
				temp= systemElements.get(i).getText();
				temp=temp.replace("\n", "");												//$NON-NLS-2$ //$NON-NLS-3$
				temp= temp.trim();

				if( temp.equals( storageSystemName ) )
				{
					itemFound=true;
					className		= systemElements.get(i).getAttribute("className");														//$NON-NLS-1$
					// A substring match, so other classes on the same element do not affect the
					// result.
					if(className.contains("x-pressed"))				//$NON-NLS-1$
					{
						returnValue =true;
					}
					i=systemElements.size();												// Now that the storage system name is found, set variable to exit for loop
				}
			}
			
			if(!itemFound)			// The storage system can't be found in the list.  Throw exception and fail
			{
				throw new NoSuchElementException("SelectedSystemsPopup::isStorageSystemChecked -- Storage System - '" + storageSystemName + "' is not found in the list");	//$NON-NLS-1$
			}

			return returnValue;
		}		
		return returnValue;
	}



}
