/*
 * Drives a grid in a web page through the shared Selenium WebDriver in Globals.browser.driver.
 * Each operation runs the stored JavaScript table or headings query to get an element id, looks
 * that element up by id, and walks its tr/td cells or its x-column-header elements. A tr is
 * treated as a data row only when its count of td cells with a non-empty class equals the count of
 * headings with non-empty text, and row indexes passed in are 1-based over just those rows. Most
 * public methods first wait for the table with exists(), then repeat the whole lookup on
 * StaleElementReferenceException, resetting their running counters each time. When either query
 * contains "STUBBED", methods skip the browser, log, and return fixed values.
 */
package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;


public class Table
{
	/**
	 * Script passed to executeScript whose returned value must be the DOM id of the table body;
	 * every row operation resolves the table through it again, so the id is never cached between
	 * calls.
	 */
	private String tableQuery = "";
	private String headingsQuery = "";
	/**
	 * Number of StaleElementReferenceException catches at which a method gives up: with 5, the
	 * fifth stale failure is logged and rethrown, so there are at most five attempts.
	 */
	private final int MAXRETRIES = 5;
	
	/**
	 * Both queries get "return " prefixed unless they already start with it or contain "STUBBED".
	 * For example "findGrid()" becomes "return findGrid()", because executeScript hands back a
	 * value only when the script returns one.
	 */
	public Table(String tableQueryValue, String headingsQueryValue)
	{
		// A STUBBED query is left untouched so the contains("STUBBED") checks in the other methods
		// still match it.
		if (!tableQueryValue.contains("STUBBED") && !tableQueryValue.startsWith("return"))
		{
			tableQueryValue = "return " + tableQueryValue;
		}
		if (!headingsQueryValue.contains("STUBBED") && !headingsQueryValue.startsWith("return"))
		{
			headingsQueryValue = "return " + headingsQueryValue;
		}
		
		tableQuery = tableQueryValue;
		headingsQuery = headingsQueryValue;
	}
	
	public String getTableQuery()
	{
		return tableQuery;
	}
	
	public String getHeadingQuery()
	{
		return headingsQuery;
	}
	
	/**
	 * Counts data rows only: a tr is counted when its classed td count equals the number of
	 * non-empty headings. For example, with headings "", "Name", "Size" the heading count is 2, so
	 * a row with two classed cells counts and a nested tr with one cell does not.
	 */
	public int getRowCount()
	{
		int returnValue = 0;
		int headingCount = 0;
		int rowCount = 0;
		int columnCount = 0;
		int retries = 0;
		boolean done = false;
		WebDriver webDr = Globals.browser.driver;
		String id = "";
		
		if (!tableQuery.contains("STUBBED") && !headingsQuery.contains("STUBBED"))
		{
			// exists() polls for up to Globals.ELEMENTTIMEOUT seconds, so the exception is thrown
			// only after that wait.
			if (!exists())
			{
				throw new NoSuchElementException("Table::getRowCount -- The table does not exist.");
			}
			
			while (!done)
			{
				try
				{				
					// The id is fetched again on every attempt so a table the page has re-rendered
					// is found under its current id.
					id = (String)((JavascriptExecutor)webDr).executeScript(tableQuery);
					WebElement tableElement = webDr.findElement(By.id(id));	
					// Heading count is read inside the try, so a stale heading element also
					// triggers a retry here.
					headingCount = this.getHeadingCount();
					List<WebElement>rowElements = tableElement.findElements(By.tagName("tr"));	
					rowCount = rowElements.size();
					
					for (int i = 0; i < rowCount; i++)
					{
						WebElement row = rowElements.get(i);
						List<WebElement> columnElements = row.findElements(By.tagName("td"));											
						columnCount = this.getActualColumnCount(row);
	
						if (columnCount == headingCount)
						{
							returnValue += 1;
						}
					}
					done = true;
				}
				catch( StaleElementReferenceException e )
				{
					retries += 1;
					// Only the fifth failure leaves the loop; earlier ones fall through and the
					// while loop starts the scan again.
					if (retries == MAXRETRIES)
					{
						done = true;
						Utility.warning("ERROR!  StaleElementReference Exception when using Table.getRowCount() - " + e.getMessage());
						e.printStackTrace();
						throw e;
					}
					// Reset so rows counted before the stale element are not counted twice on the
					// next attempt.
					returnValue = 0;
				}
			}
		}
		else
		{
			Utility.log("=== The table's table query is currently stubbed out.  Returning value '" + returnValue + "' ===");
		}
		return returnValue;
	}	
	
	/**
	 * 
	 * @return -- returns a list of strings for each of the right click menu items.
	 * @see <code>Table::selectRightClickMenuItem</code><code>Table::isRightClickMenuItemEnabled</code>
	 */
	public String[] getRightClickMenuItemList()
	{
		int headingCount = 0;
		int rowCount = 0;
		int columnCount = 0;
		int retries = 0;
		boolean done = false;
		// Opens the menu by right-clicking the first tr of the table, then reads every element
		// with class x-menu-item on the whole page, not only inside the table.
		WebDriver webDr = Globals.browser.driver;
		String id = "";
		String[] returnList = null;
		ArrayList <String> tempList = new ArrayList<String>();
		List <WebElement> listElements = null;
		String temp = "";
		
		if (!tableQuery.contains("STUBBED") && !headingsQuery.contains("STUBBED"))
		{
			if (!exists())
			{
				throw new NoSuchElementException("Table::getRightClickMenuItemList -- The table does not exist.");
			}
			
			while (!done)
			{
				try
				{				
					id = (String)((JavascriptExecutor)webDr).executeScript(tableQuery);
					WebElement tableElement = webDr.findElement(By.id(id));	
					headingCount = this.getHeadingCount();
					List<WebElement>rowElements = tableElement.findElements(By.tagName("tr"));	
					// An empty table makes get(0) throw IndexOutOfBoundsException, which is not a
					// stale-element failure and so is not retried.
					WebElement firstrow = rowElements.get(0);
					new Actions(webDr).contextClick(firstrow).perform();
					
					// get each item in the menu
					listElements = webDr.findElements(By.className("x-menu-item"));
					
					// Entries whose text is empty or a single space are dropped, so the result
					// holds only labelled items, in page order.
					for (int i = 0; i < listElements.size(); i++)
					{
						temp = listElements.get(i).getText();
						if (temp.length() > 0 && !temp.equals(" "))
						{
							tempList.add(temp);
						}
					}
					
					// Copies the collected labels into an array whose length equals the number
					// kept.
					returnList = new String[tempList.size()];
					for( int i = 0; i < tempList.size(); i++ )
					{
						returnList[i] = tempList.get(i);
					}
					
					done = true;
				}
				catch( StaleElementReferenceException e )
				{
					retries += 1;
					if (retries == MAXRETRIES)
					{
						done = true;
						Utility.warning("ERROR!  StaleElementReference Exception when using Table.getRightClickMenuItemList() - " + e.getMessage());
						e.printStackTrace();
						throw e;
					}
					// Cleared so labels read before the stale failure are not added a second time
					// on retry.
					tempList.clear();
				}
			}
			// An array holding just one null entry is replaced by an empty array.
			if (returnList.length == 1 && returnList[0] == null)
			{
				returnList = new String[0];
			}
		}
		else
		{
			// Stubbed tables report a fixed two-item menu.
			returnList = new String[] {"One", "Two"};
			Utility.log("=== The table's table query is currently stubbed out.  Returning a list with values 'One', 'Two' ===");
		}
		return returnList;	
	}
	
	/**
	 * Uses a right click to the table, to selects an item appearing in the table's right click popup menu.
	 * @param menuItem -- menu item to select
	 */
	public void selectRightClickMenuItem(String menuItem)
	{
		int headingCount = 0;
		int rowCount = 0;
		int columnCount = 0;
		int retries = 0;
		boolean done = false;
		boolean found = false;
		String className = "";
		// Right-clicks the first table row, then clicks the first menu entry whose text equals
		// menuItem exactly.
		WebDriver webDr = Globals.browser.driver;
		String id = "";
		List <WebElement> listElements = null;
		String temp = "";
		
		if (!tableQuery.contains("STUBBED") && !headingsQuery.contains("STUBBED"))
		{
			if (!exists())
			{
				throw new NoSuchElementException("Table::selectRightClickMenuItem -- The table does not exist.");
			}
			
			while (!done)
			{
				try
				{				
					id = (String)((JavascriptExecutor)webDr).executeScript(tableQuery);
					WebElement tableElement = webDr.findElement(By.id(id));	
					headingCount = this.getHeadingCount();
					List<WebElement>rowElements = tableElement.findElements(By.tagName("tr"));	
					WebElement firstrow = rowElements.get(0);
					new Actions(webDr).contextClick(firstrow).perform();
					
					// get each item in the menu
					listElements = webDr.findElements(By.className("x-menu-item"));
					
					for (int i = 0; i < listElements.size(); i++)
					{
						temp = listElements.get(i).getText();
						// Text must match exactly, including case and surrounding spaces.
						if (temp.equals(menuItem))
						{
							found = true;
							className = listElements.get(i).getAttribute("className");
							// A matching entry whose class contains x-menu-item-disabled makes the
							// method throw rather than click; this java.util
							// NoSuchElementException is not caught by the retry loop.
							if (className.contains("x-menu-item-disabled"))
							{
								// Disabled
								throw new NoSuchElementException("Menu::selectItem -- menu item '" + menuItem + "' appears to be disabled.");
							}
							else
							{
								// Not disabled
								listElements.get(i).click();
								// Setting i past the end stops the scan after the first matching
								// entry is clicked. When no entry matches, nothing is clicked and
								// the method returns normally.
								i = listElements.size();
							}
						}
					}
					done = true;
				}
				catch( StaleElementReferenceException e )
				{
					retries += 1;
					if (retries == MAXRETRIES)
					{
						done = true;
						Utility.warning("ERROR!  StaleElementReference Exception when using Table.selectRightClickMenuItem() - " + e.getMessage());
						e.printStackTrace();
						throw e;
					}
				}
			}
		}
		else
		{
			Utility.log("=== The table's table query is currently stubbed out. ===");
		}
	}
	
	/**
	 * Returns if a right click menu item is enabled or not.
	 * @param menuItem -- menu item to select
	 * @return -- boolean indicating if the popup item is enabled (true) or not (false). 
	 */
	public boolean isRightClickMenuItemEnabled(String menuItem)
	{
		boolean returnValue = false;
		int headingCount = 0;
		int rowCount = 0;
		int columnCount = 0;
		int retries = 0;
		boolean done = false;
		boolean found = false;
		String className = "";
		// Opens the same right-click menu as selectRightClickMenuItem and reports on the first
		// entry whose text equals menuItem.
		WebDriver webDr = Globals.browser.driver;
		String id = "";
		List <WebElement> listElements = null;
		String temp = "";
		
		if (!tableQuery.contains("STUBBED") && !headingsQuery.contains("STUBBED"))
		{
			if (!exists())
			{
				throw new NoSuchElementException("Table::isRightClickMenuItemEnabled -- The table does not exist.");
			}
			
			while (!done)
			{
				try
				{				
					id = (String)((JavascriptExecutor)webDr).executeScript(tableQuery);
					WebElement tableElement = webDr.findElement(By.id(id));	
					headingCount = this.getHeadingCount();
					List<WebElement>rowElements = tableElement.findElements(By.tagName("tr"));	
					WebElement firstrow = rowElements.get(0);
					new Actions(webDr).contextClick(firstrow).perform();
					
					// get each item in the menu
					listElements = webDr.findElements(By.className("x-menu-item"));
																				
					for (int i = 0; i < listElements.size(); i++)
					{
						temp = listElements.get(i).getText();
						if (temp.equals(menuItem))
						{
							found = true;
							className = listElements.get(i).getAttribute("className");
							// The result is true only when the matching entry's class lacks
							// x-menu-item-disabled; a missing entry also gives false.
							if (className.contains("x-menu-item-disabled"))
							{
								// Disabled
							}
							else
							{
								// Not disabled
								returnValue = true;
							}
							// The first match decides the result; later entries with the same text
							// are not examined.
							i = listElements.size();
						}
					}
					done = true;
				}
				catch( StaleElementReferenceException e )
				{
					retries += 1;
					if (retries == MAXRETRIES)
					{
						done = true;
						Utility.warning("ERROR!  StaleElementReference Exception when using Table.isRightClickMenuItemEnabled() - " + e.getMessage());
						e.printStackTrace();
						throw e;
					}
				}
			}
		}
		else
		{
			// Stubbed tables report every menu item as enabled.
			returnValue = true;
			Utility.log("=== The table's table query is currently stubbed out.  Returning value '" + returnValue + "' ===");
		}
		return returnValue;
	}
	
	/**
	 * Counts the td descendants of the row whose class attribute is non-empty, since td cells with
	 * an empty class are left out of the count. Every row filter in this class compares this count
	 * against the heading count to decide whether a tr is a data row.
	 */
	private int getActualColumnCount(WebElement row)
	{
		int returnValue = 0;
		List<WebElement> columns = row.findElements(By.tagName("td"));
		
		for (int i = 0; i < columns.size(); i++)
		{				
			if (columns.get(i).getAttribute("className").length() > 0)
			{
				returnValue += 1;
			}
		}	
		
		return returnValue;
	}

	/**
	 * The column count is the number of headings with non-empty text, not a count of cells;
	 * stubbed tables report one column.
	 */
	public int getColumnCount()
	{
		int returnValue = 0;
		
		if (!tableQuery.contains("STUBBED") && !headingsQuery.contains("STUBBED"))
		{
			if (!exists())
			{
				throw new NoSuchElementException("Table::getColumnCount -- The table does not exist.");
			}
			
			returnValue = getHeadingCount();
		}
		else
		{
			returnValue = 1;
			Utility.log("Table::getColumnCount === The table's table query is currently stubbed out.  Returning value '" + returnValue + "' ===");
		}
		
		return returnValue;
	}
	
	/**
	 * Returns the text of one cell, with rowIndex and columnIndex both 1-based. For example, a row
	 * read as {"a","b","c"} gives "b" for columnIndex 2 and throws for columnIndex 4, since 3 < 4.
	 */
	public String getCellData(int rowIndex, int columnIndex)
	{
		String returnValue = "";
		String[] rowContents = getRowText(rowIndex);
		
		// getRowText sizes its array by getColumnCount, so the empty branch follows from the
		// heading count being zero rather than from the number of rows.
		if (rowContents.length > 0)
		{
		  if (rowContents.length < columnIndex)
		  {
			  throw new NoSuchElementException("Table::getCellData -- column index, '" + columnIndex + "' is greater than the number of columns, '" + rowContents.length + "'.");
		  }
		  else
		  {
			  returnValue = rowContents[columnIndex - 1];
		  }
		}
		else
		{
			throw new NoSuchElementException("Table::getCellData -- table is empty.");
		}
		
		return returnValue;
	}
	
	/**
	 * Finds the rowIndex-th data row and returns the text of its cell at columnIndex, both
	 * 1-based.
	 */
	private Object getData(int rowIndex, int columnIndex)
	{
		boolean isCheckBox = false;
		String temp = "";
		int rowCount = 0;
		int columnCount = 0;
		int validRowCount = 0;
		// Column count is read once before the loop and used to recognise data rows on every
		// attempt.
		int validColumnCount = getColumnCount();
		int retries = 0;
		boolean done = false;
		Object returnValue = new Object();
		WebDriver webDr = Globals.browser.driver;
		
		if (!tableQuery.contains("STUBBED") && !headingsQuery.contains("STUBBED"))
		{
			if (!exists())
			{
				throw new NoSuchElementException("Table::getData -- The table does not exist.");
			}
			
			while (!done)
			{
				try
				{				
					String id = (String)((JavascriptExecutor)webDr).executeScript(tableQuery);
					WebElement tableElement = webDr.findElement(By.id(id));	
					List<WebElement>rowElements = tableElement.findElements(By.tagName("tr"));	
					rowCount = rowElements.size();
					
					for (int i = 0; i < rowCount; i++)
					{
						WebElement row = rowElements.get(i);
						List<WebElement> columnElements = row.findElements(By.tagName("td"));											
						columnCount = this.getActualColumnCount(row);
						
						if (columnCount == validColumnCount)
						{
							validRowCount++;
							
							if (rowIndex == validRowCount)
							{
								// Indexes the raw td list of the row, which also contains any td
								// nested inside the cell.
								WebElement column = columnElements.get(columnIndex - 1);
								
								temp = column.getText().trim();
								
								// Whitespace-only text yields an empty string; otherwise the
								// untrimmed text is returned.
								if (temp.equals("")) // no text value, must be a checkbox or x-grid-row-checker value
								{
									returnValue = new String("");
								}
								else
								{
									returnValue = column.getText();
								}
								
								i = rowCount; // cause loop to end.
							}
						}
					}
					done = true;
				}
				catch( StaleElementReferenceException e )
				{
					retries += 1;
					if (retries == MAXRETRIES)
					{
						done = true;
						Utility.warning("ERROR!  StaleElementReference Exception when using Table.getData() - " + e.getMessage());
						e.printStackTrace();
						throw e;
					}
					// Reset so the retry counts data rows from the top again.
					validRowCount = 0;
				}
			}
		}
		else
		{
			returnValue = new String("");
			Utility.log("Table::getData === The table's table query is currently stubbed out.  Returning an empty object. ===");
		}
		
		return returnValue;
	}
	
	/**
	 * Returns the first class on the element that starts with neither "x-" nor "imc-state-align".
	 * For example, "x-grid-cell abc def" gives "abc"; if every class has one of those prefixes the
	 * result is "".
	 */
	private String getIconValue(WebElement e){
		String returnValue = "";
		boolean found = false;
		int i = 0;
		String cls = e.getAttribute("class");
		String classes[] = cls.split(" ");
		
		while (i < classes.length && !found ) {
			if ((!classes[i].startsWith("x-") && !classes[i].startsWith("imc-state-align"))){
				found = true;
			}else{
				i++;
			}
		}
		
		if (found){
			returnValue = classes[i];
		}else{
			returnValue = "";
		}
		
		
		return returnValue;
	}

	/**
	 * Reads every cell text of the rowIndex-th data row into an array sized by the heading count.
	 */
	public String[] getRowText(int rowIndex)
	{
		int rowCount = 0;
		int columnCount = 0;
		int validRowCount = 0;
		int validColumnCount = getColumnCount();
		int retries = 0;
		boolean done = false;
		String[] returnValue = new String[validColumnCount];
		WebDriver webDr = Globals.browser.driver;
		int offset = 0;
		
		if (!tableQuery.contains("STUBBED") && !headingsQuery.contains("STUBBED"))
		{
			if (!exists())
			{
				throw new NoSuchElementException("Table::getRowText -- The table does not exist.");
			}
			
			while (!done)
			{
				try
				{				
					String id = (String)((JavascriptExecutor)webDr).executeScript(tableQuery);
					WebElement tableElement = webDr.findElement(By.id(id));	
					List<WebElement>rowElements = tableElement.findElements(By.tagName("tr"));	
					rowCount = rowElements.size();
	
					// findElements by tag name returns nested td as well, so offset skips the
					// cells of a table nested inside a cell. For example, a row listed as [c1, c2,
					// n1, n2, c3], where c2 holds a two-cell table, gives offset 2 after c2, so j
					// = 2 reads index 4, which is c3.
					for (int i = 0; i < rowCount; i++)
					{
						WebElement row = rowElements.get(i);
						List<WebElement> columnElements = row.findElements(By.tagName("td"));											
						columnCount = this.getActualColumnCount(row);
	
						if (columnCount == validColumnCount)
						{
							validRowCount++;
	
							if (rowIndex == validRowCount)
							{
								for (int j = 0; j < columnCount; j++)
								{
									WebElement column = columnElements.get(j + offset);
									returnValue[j] = column.getText();
									
									// A cell whose text is a single space takes the cell's first
									// class name from getIconValue instead, when there is one.
									if (returnValue[j].equals(" ")) {
										String iconValue = getIconValue(column);
										if (!iconValue.isEmpty()){
											returnValue[j] = iconValue;	
										}
									}
									
									// findElement throws when the cell holds no nested table; that
									// exception is swallowed, leaving offset unchanged.
									try {
										WebElement barTable = columnElements.get(j + offset).findElement(By.tagName("table"));
										
										if (barTable != null){
											offset += barTable.findElements(By.tagName("td")).size();
										}
									}catch(Exception e) { }
										
								}
								
								i = rowCount; // cause loop to end.
							}
						}
					}
					done = true;
				}
				catch( StaleElementReferenceException e )
				{
					retries += 1;
					if (retries == MAXRETRIES)
					{
						done = true;
						Utility.warning("ERROR!  StaleElementReference Exception when using Table.getRowText() - " + e.getMessage());
						e.printStackTrace();
						throw e;
					}
					// Both the data-row count and the nested-cell offset restart from zero on
					// retry.
					validRowCount = 0;
					offset = 0;
				}
			}
		}
		else
		{
			// Stubbed tables return a fixed two-item row.
			returnValue = new String[] {"One", "Two"};
			Utility.log("Table::getRowText === The table's table query is currently stubbed out.  Returning a String array with 2 items. ===");
		}
		return returnValue;
		
	}
	
	public String[] getColumnText(int columnIndex)
	{
		int rowCount = 0;
		int columnCount = 0;
		// The result array is sized by a separate getRowCount scan made before this method's own
		// scan of the rows.
		int validRowCount = this.getRowCount();
		int validColumnCount = getColumnCount();
		int index = 0;
		int retries = 0;
		boolean done = false;
		String[] returnValue = new String[validRowCount];
		WebDriver webDr = Globals.browser.driver;
		
		if (!tableQuery.contains("STUBBED") && !headingsQuery.contains("STUBBED"))
		{
			if (!exists())
			{
				throw new NoSuchElementException("Table::getColumnText -- The table does not exist.");
			}
			
			while (!done)
			{
				try
				{				
					String id = (String)((JavascriptExecutor)webDr).executeScript(tableQuery);
					WebElement tableElement = webDr.findElement(By.id(id));	
					List<WebElement>rowElements = tableElement.findElements(By.tagName("tr"));	
					rowCount = rowElements.size();
					
					for (int i = 0; i < rowCount; i++)
					{
						WebElement row = rowElements.get(i);
						List<WebElement> columnElements = row.findElements(By.tagName("td"));											
						columnCount = this.getActualColumnCount(row);
						
						if (columnCount == validColumnCount)
						{
							// Reads the cell at columnIndex (1-based) from the raw td list of
							// every data row, in table order.
							WebElement column = columnElements.get(columnIndex - 1);
							
							returnValue[index++] = column.getText();
						}
					}
					done = true;
				}
				catch( StaleElementReferenceException e )
				{
					retries += 1;
					if (retries == MAXRETRIES)
					{
						done = true;
						Utility.warning("ERROR!  StaleElementReference Exception when using Table.getColumnText() - " + e.getMessage());
						e.printStackTrace();
						throw e;
					}
					// Reset so the retry refills the array from its first slot.
					index = 0;
				}
			}
		}
		else
		{
			returnValue = new String[] {"One", "Two"};
			Utility.log("Table::getColumnText === The table's table query is currently stubbed out.  Returning an empty String array. ===");
		}
		
		return returnValue;
	}

	/**
	 * Clicks the rowIndex-th data row (1-based), pausing one second first; an index past the last
	 * data row clicks nothing.
	 */
	public void selectRow(int rowIndex)
	{
		int rowCount = 0;
		int columnCount = 0;
		int validRowCount = 0;
		int validColumnCount = 0;
		int retries = 0;
		boolean done = false;
		WebDriver webDr = Globals.browser.driver;
		
		if (!tableQuery.contains("STUBBED") && !headingsQuery.contains("STUBBED"))
		{
			if (!exists())
			{
				throw new NoSuchElementException("Table::selectRow -- The table does not exist.");
			}
			
			while (!done)
			{
				try
				{
					// Column count is re-read on each attempt so a stale heading element is
					// retried too.
					validColumnCount = getColumnCount();
					
					String id = (String)((JavascriptExecutor)webDr).executeScript(tableQuery);
					WebElement tableElement = webDr.findElement(By.id(id));	
					List<WebElement>rowElements = tableElement.findElements(By.tagName("tr"));	
					rowCount = rowElements.size();
					
					for (int i = 0; i < rowCount; i++)
					{
						WebElement row = rowElements.get(i);
						List<WebElement> columnElements = row.findElements(By.tagName("td"));											
						columnCount = this.getActualColumnCount(row);
						
						if (columnCount == validColumnCount)
						{
							validRowCount++;
							
							if (rowIndex == validRowCount)
							{
								Utility.sleep(1, TimeUnit.SECONDS);
								row.click();
								i = rowCount; // cause loop to end.
							}
						}
					}
					done = true;
				}
				catch( StaleElementReferenceException e )
				{
					retries += 1;
					if (retries == MAXRETRIES)
					{
						done = true;
						Utility.warning("ERROR!  StaleElementReference Exception when using Table.selectRow() - " + e.getMessage());
						e.printStackTrace();
						throw e;
					}
					validRowCount = 0;
				}
			}
		}
		else
		{
			Utility.log("Table::selectRow === The table's table query is currently stubbed out. ===");
		}		
	}
	
	/**
	 * Clicks the first data row whose cell at columnIndex (1-based) has text exactly equal to
	 * itemName; if no row matches, nothing is clicked.
	 */
	public void selectItemInaRow(String itemName,int columnIndex )
	{
		int rowCount = 0;
		int columnCount = 0;
		int validColumnCount = 0;
		int retries = 0;
		boolean done = false;
		WebDriver webDr = Globals.browser.driver;
		
		if (!tableQuery.contains("STUBBED") && !headingsQuery.contains("STUBBED"))
		{
			if (!exists())
			{
				throw new NoSuchElementException("Table::selectRow -- The table does not exist.");
			}
			
			while (!done)
			{
				try
				{
					validColumnCount = getColumnCount();
					
					String id = (String)((JavascriptExecutor)webDr).executeScript(tableQuery);
					WebElement tableElement = webDr.findElement(By.id(id));	
					List<WebElement>rowElements = tableElement.findElements(By.tagName("tr"));	
					rowCount = rowElements.size();
					
					for (int i = 0; i < rowCount; i++)
					{
						WebElement row = rowElements.get(i);
						List<WebElement> columnElements = row.findElements(By.tagName("td"));											
						columnCount = this.getActualColumnCount(row);
						
						if (columnCount == validColumnCount)
						{												
							WebElement column=columnElements.get(columnIndex-1);
							String rowItemName=column.getText();
							if( rowItemName.equals(itemName))
							{											
								Utility.sleep(1, TimeUnit.SECONDS);
								row.click();
								i = rowCount; // cause loop to end.
							}
						}
					}
					done = true;
				}
				catch( StaleElementReferenceException e )
				{
					retries += 1;
					if (retries == MAXRETRIES)
					{
						done = true;
						Utility.warning("ERROR!  StaleElementReference Exception when using Table.selectItemInaRow() - " + e.getMessage());
						e.printStackTrace();
						throw e;
					}
				}
			}
		}
		else
		{
			Utility.log("Table::selectRow === The table's table query is currently stubbed out. ===");
		}		
	}
	/**
	 * Selects several data rows by 1-based index with Control held down, clicking the second td of
	 * each row.
	 */
	public void selectMultipleRows(int[] rows)
	{
		int rowCount = 0;
		int columnCount = 0;
		int validRowCount = 0;
		int validColumnCount = 0;
		int retries = 0;
		int select = 0;
		boolean done = false;
		WebDriver webDr = Globals.browser.driver;
		
		if (!tableQuery.contains("STUBBED") && !headingsQuery.contains("STUBBED"))
		{
			if (!exists())
			{
				throw new NoSuchElementException("Table::selectMultipleRows -- The table does not exist.");
			}
					
			while (!done)
			{
				try
				{
					validColumnCount = getColumnCount();
					
					String id = (String)((JavascriptExecutor)webDr).executeScript(tableQuery);
					WebElement tableElement = webDr.findElement(By.id(id));	
					List<WebElement> rowElements = tableElement.findElements(By.tagName("tr"));	
					rowCount = rowElements.size();
					
					// get rid of any rows that aren't valid, so the requested indexes refer to the filtered table
					for (int i = 0; i < rowElements.size(); i++)
					{
						columnCount = this.getActualColumnCount(rowElements.get(i));
						if (columnCount != validColumnCount)
						{
							rowElements.remove(i);
							i--;
						}
					}
					
					// For this browser type the Control key is held at operating-system level
					// through java.awt.Robot instead of through WebDriver Actions.
					if (Globals.browser.getBrowserType().equals("INTERNET EXPLORER"))
					{
						Robot robot = null;
						try
						{
							robot = new java.awt.Robot();
							
							for (int i = 0; i < rows.length; i++)
							{
								// Indexes are checked against rowCount, the number of tr taken
								// before the filtering above.
								if (rows[i] < 1 || rows[i] > rowCount)
								{
									throw new NoSuchElementException("Table::selectMultipleRows -- row '" + rows[i] + "' is not a valid row to select.");
								}
								else
								{
									select++;
									if (select == 1)
									{
										rowElements.get(rows[i]-1).findElements(By.tagName("td")).get(1).click();
										// The first click is made without Control so it starts a
										// fresh selection; Control is then pressed for every later
										// click.
										robot.keyPress(KeyEvent.VK_CONTROL); // needs to be pressed first
									}									
									else if (i == rows.length - 1)
									{
										rowElements.get(rows[i]-1).findElements(By.tagName("td")).get(1).click();
										// The last requested row is clicked while Control is still
										// down, then the key is released.
										robot.keyRelease(KeyEvent.VK_CONTROL);
									}
									else
									{
										rowElements.get(rows[i]-1).findElements(By.tagName("td")).get(1).click();
									}									
								}
							}
						}
						catch (AWTException e)
						{
							Utility.fail("Table::selectMultipleRows -- AWTException caught when trying to select multiple rows in a table:");
							e.printStackTrace();
							if (robot != null)
							{
								robot.keyRelease(KeyEvent.VK_CONTROL);
							}
							throw new RuntimeException(e);
						}
						finally
						{
							// Releasing in finally keeps Control from staying pressed when an
							// invalid index throws partway through.
							if (robot != null)
							{
								robot.keyRelease(KeyEvent.VK_CONTROL);
							}
						}
					}
					else
					{		
						// Actions are queued and run together by perform(). keyDown(element,
						// CONTROL) and keyUp(element, CONTROL) click the element before pressing
						// or releasing the key. For {1,3,5} this queues click row 1 with Control
						// down, click row 3, click row 5 with Control up.
						Actions builder = new Actions(Globals.browser.driver); 
						for (int i = 0; i < rows.length; i++)
						{
							if (rows[i] < 1 || rows[i] > rowCount)
							{
								throw new NoSuchElementException("Table::selectMultipleRows -- row '" + rows[i] + "' is not a valid row to select.");
							}
							else
							{
								select++;
								if (select == 1)
								{
									builder.keyDown(rowElements.get(rows[i]-1).findElements(By.tagName("td")).get(1), Keys.CONTROL);								
								}									
								else if (i == rows.length - 1)
								{
									builder.keyUp(rowElements.get(rows[i]-1).findElements(By.tagName("td")).get(1), Keys.CONTROL);
								}
								else
								{
									builder.click(rowElements.get(rows[i]-1).findElements(By.tagName("td")).get(1));
								}
							}
						}
						// With a single row the first branch took it, so Control was pressed but
						// never released; this queues the release.
						if (select == 1)
						{
							builder.keyUp(Keys.CONTROL);
						}
						builder.build().perform();
					}
					done = true;
				}
				catch( StaleElementReferenceException e )
				{
					retries += 1;
					if (retries == MAXRETRIES)
					{
						done = true;
						Utility.warning("ERROR!  StaleElementReference Exception when using Table.selectMultipleRows() - " + e.getMessage());
						e.printStackTrace();
						throw e;
					}
					// Reset so the first click of the retry again starts the selection.
					select = 0;
				}
			}
		}
		else
		{
			Utility.log("Table::selectRow === The table's table query is currently stubbed out. ===");
		}		
	}
	
	/**
	 * Selects the rows whose text in the named column equals any of itemNames, then reports the
	 * names that matched no row.
	 */
	public void selectMultipleRows(String columnName, String[] itemNames)
	{
		String temp = "";
		int rowCount = 0;
		int columnCount = 0;
		int validRowCount = 0;
		int validColumnCount = 0;		
		int retries = 0;
		int select = 0;
		// getColumnIndex compares headings without regard to case and counts every header, giving
		// -1 when none matches.
		int columnIndex = this.getColumnIndex(columnName);
		boolean done = false;
		boolean found = false;
		WebDriver webDr = Globals.browser.driver;	
		ArrayList<String> notFoundList = new ArrayList<String>();
		
		if (!tableQuery.contains("STUBBED") && !headingsQuery.contains("STUBBED"))
		{
			if (!exists())
			{
				throw new NoSuchElementException("Table::selectMultipleRows -- The table does not exist.");
			}
					
			while (!done)
			{
				try
				{
					validColumnCount = getColumnCount();
					
					String id = (String)((JavascriptExecutor)webDr).executeScript(tableQuery);
					WebElement tableElement = webDr.findElement(By.id(id));	
					Actions builder = new Actions(Globals.browser.driver);
					List<WebElement>rowElements = tableElement.findElements(By.tagName("tr"));	
					rowCount = rowElements.size();
					
					// The k-th entry of this list belongs to the k-th data row, which is why
					// validRowCount restarts at zero for each item name.
					String[] columnNames = getColumnText(columnIndex);
					
					for (int i = 0; i < itemNames.length; i++)
					{
						found = false;
						validRowCount = 0;
						for (int j = 0; j < rowCount; j++)
						{						
							WebElement row = rowElements.get(j);
							List<WebElement> columnElements = row.findElements(By.tagName("td"));											
							columnCount = this.getActualColumnCount(row);
							
							if (columnCount == validColumnCount)
							{
								temp = columnNames[validRowCount++];
								if (temp.equals(itemNames[i]))
								{			
									// Only the first data row holding the item is clicked; later
									// rows with the same text are left alone.
									builder.click(row);	
									select++;
									found = true;
									j = rowCount; // all out
								}
							}
						}
						if (!found)
						{
							notFoundList.add(itemNames[i]);
						}
						// Control is queued down right after the first click, so every later click
						// adds to the selection instead of replacing it.
						if (select == 1)
						{
							builder.keyDown(Keys.CONTROL);
						}					
					}
					builder.keyUp(Keys.CONTROL);
					// Clicks are performed before the not-found check, so found rows stay selected
					// even when the method then throws.
					builder.perform();
					if (notFoundList.size() > 0)
					{
						temp = "";
						for (int i = 0; i < notFoundList.size(); i++)
						{
							temp += "'" + notFoundList.get(i) + "'; ";
						}
						// Drops the trailing "; ". For example, "'x'; 'y'; " becomes "'x'; 'y'".
						temp = temp.substring(0, temp.length()-2);
						throw new NoSuchElementException("Table::selectMultipleRows -- the following item names where not found in the table: " + temp);
					}
					done = true;
				}
				catch( StaleElementReferenceException e )
				{
					retries += 1;
					if (retries == MAXRETRIES)
					{
						done = true;
						Utility.warning("ERROR!  StaleElementReference Exception when using Table.selectMultipleRows() - " + e.getMessage());
						e.printStackTrace();
						throw e;
					}
					select = 0;
					// Cleared so a retry does not report the same names twice.
					notFoundList.clear();
				}
			}
		}
		else
		{
			Utility.log("Table::selectRow === The table's table query is currently stubbed out. ===");
		}		
	}

	/**
	 * Returns the text of the columnIndex-th x-column-header, 1-based over all headers, including
	 * those with empty text that getColumnCount leaves out.
	 */
	public String getColumnHeading(int columnIndex)
	{
		String returnValue = "";
		int retries = 0;
		boolean done = false;
		WebDriver webDr = Globals.browser.driver;
		
		if (!tableQuery.contains("STUBBED") && !headingsQuery.contains("STUBBED"))
		{
			if (!exists())
			{
				throw new NoSuchElementException("Table::getColumnHeading -- The table does not exist.");
			}
			
			while (!done)
			{
				try
				{
					// Headings are found through headingsQuery, not through the table query.
					String id = (String)((JavascriptExecutor)webDr).executeScript(headingsQuery);
					WebElement heading = webDr.findElement(By.id(id));
					List<WebElement> headingElements = heading.findElements(By.className("x-column-header"));
					returnValue = headingElements.get((columnIndex -1)).getText();
					done = true;
				}
				catch( StaleElementReferenceException e )
				{
					retries += 1;
					if (retries == MAXRETRIES)
					{
						done = true;
						Utility.warning("ERROR!  StaleElementReference Exception when using Table.getColumnHeading() - " + e.getMessage());
						e.printStackTrace();
						throw e;
					}
				}
			}
		}
		else
		{
			// Stubbed tables return "VALUE" for every heading.
			returnValue = "VALUE";
			Utility.log("=== The table's headings query is currently stubbed out.  Returning a value '" + returnValue + "' ===");
		}
		return returnValue;
	}
	
	public String[] getColumnHeadingsList()
	{
		// Builds an array of the non-empty heading texts, each fetched separately through
		// getColumnHeading.
		int columnCount = 0;
		String temp = "";
		String[] returnValue = null;
		
		columnCount = getColumnCount();
		if (columnCount > 0)
		{
			returnValue = new String[columnCount];
		}
		else
		{
			returnValue = new String[0];
		}
		
		// Each heading is fetched separately, so each one repeats the existence wait and the
		// headings query. Headings with empty text, such as a checkbox column, are skipped, as
		// the column count skips them. Surrounding spaces are trimmed.
		for (int i = 1, j = 1; i <= columnCount; j++)
		{
			temp = this.getColumnHeading(j);
			if (temp.length() == 0)
			{
				continue;
			}
			
			// trim off spaces
			temp = temp.trim();
			// i advances only on a kept heading while j walks every header. For example, headings
			// "", "Name", "Size" give a column count of 2; j = 1 is skipped, then "Name" and
			// "Size" fill slots 0 and 1.
			returnValue[i-1] = temp;
			i++;
		}
		
		return returnValue;
	}
	
	/**
	 * Returns the 1-based position of the first header whose text equals columnHeading ignoring
	 * case, or -1 when none does; stubbed tables return 1.
	 */
	public int getColumnIndex(String columnHeading)
	{
		boolean found = false;
		boolean done = false;
		int returnValue = 0;
		int retries = 0;
		String headingValue = "";
		WebDriver webDr = Globals.browser.driver;
		
		if (!tableQuery.contains("STUBBED") && !headingsQuery.contains("STUBBED"))
		{
			if (!exists())
			{
				throw new NoSuchElementException("Table::getColumnHeadingsList -- The table does not exist.");
			}
			
			while (!done)
			{
				try
				{
					String id = (String)((JavascriptExecutor)webDr).executeScript(headingsQuery);
					WebElement heading = webDr.findElement(By.id(id));
					List<WebElement> headingElements = heading.findElements(By.className("x-column-header"));
				
					for (int i = 0; i < headingElements.size(); i++)
					{
						headingValue = headingElements.get(i).getText();
						if (headingValue.equalsIgnoreCase(columnHeading))
						{
							// The position counts every header, including those with empty text.
							returnValue = i+1;
							i = headingElements.size();
							found = true;
						}
					}
					if (!found)
					{
						returnValue = -1;
					}
					done = true;
				}
				catch( StaleElementReferenceException e )
				{
					retries += 1;
					if (retries == MAXRETRIES)
					{
						done = true;
						Utility.warning("ERROR!  StaleElementReference Exception when using Table.getColumnHeadingsList() - " + e.getMessage());
						e.printStackTrace();
						throw e;
					}
				}
			}
		}
		else
		{
			returnValue = 1;
			Utility.log("=== The table's table query is currently stubbed out.  Returning a value '" + returnValue + "' ===");
		}
		return returnValue;
	}
	
	/**
	 * Looks the heading up by name and clicks it; a name with no match passes -1 on unchanged.
	 */
	public void clickColumnHeading(String columnHeading)
	{
		int index;
		
		index = getColumnIndex(columnHeading);
		clickColumnHeading(index);
	}
	
	/**
	 * Clicks the header at columnIndex (1-based) among every x-column-header element.
	 */
	public void clickColumnHeading(int columnIndex)
	{
		boolean found = false;
		boolean done = false;
		int returnValue = 0;
		int retries = 0;
		String headingValue = "";
		WebDriver webDr = Globals.browser.driver;
		
		if (!tableQuery.contains("STUBBED") && !headingsQuery.contains("STUBBED"))
		{
			if (!exists())
			{
				throw new NoSuchElementException("Table::clickColumnHeading -- The table does not exist.");
			}
			
			while (!done)
			{
				try
				{
					String id = (String)((JavascriptExecutor)webDr).executeScript(headingsQuery);
					WebElement heading = webDr.findElement(By.id(id));
					List<WebElement> headingElements = heading.findElements(By.className("x-column-header"));
					headingElements.get((columnIndex)-1).click();
					done = true;
				}
				catch( StaleElementReferenceException e )
				{
					retries += 1;
					if (retries == MAXRETRIES)
					{
						done = true;
						Utility.warning("ERROR!  StaleElementReference Exception when using Table.clickColumnHeading() - " + e.getMessage());
						e.printStackTrace();
						throw e;
					}
				}
			}
		}
		else
		{
			// Here returnValue feeds only the log message; the method returns nothing.
			returnValue = 1;
			Utility.log("=== The table's table query is currently stubbed out.  Returning a value '" + returnValue + "' ===");
		}
	}
	
	/**
	 * Reports whether the rowIndex-th data row's tr class contains x-grid-row-selected; an index
	 * past the last data row gives false.
	 */
	public boolean isRowSelected(int rowIndex)
	{
		String className = "";
		int rowCount = 0;
		int columnCount = 0;
		int validRowCount = 0;
		int validColumnCount = 0;
		int retries = 0;
		boolean done = false;
		boolean returnValue = false;
		WebDriver webDr = Globals.browser.driver;
		
		if (!tableQuery.contains("STUBBED") && !headingsQuery.contains("STUBBED"))
		{
			if (!exists())
			{
				throw new NoSuchElementException("Table::isRowSelected -- The table does not exist.");
			}
			
			while (!done)
			{
				try
				{
					validColumnCount = getColumnCount();
					
					String id = (String)((JavascriptExecutor)webDr).executeScript(tableQuery);
					WebElement tableElement = webDr.findElement(By.id(id));	
					List<WebElement>rowElements = tableElement.findElements(By.tagName("tr"));	
					rowCount = rowElements.size();
					
					for (int i = 0; i < rowCount; i++)
					{
						WebElement row = rowElements.get(i);
						List<WebElement> columnElements = row.findElements(By.tagName("td"));											
						columnCount = this.getActualColumnCount(row);
						
						if (columnCount == validColumnCount)
						{
							validRowCount++;
							
							if (rowIndex == validRowCount)
							{
								className = row.getAttribute("className");
								
								if (className.contains("x-grid-row-selected"))
								{
									returnValue = true;
								}								
								i = rowCount; // cause loop to end.
							}
						}
					}
					done = true;
				}
				catch( StaleElementReferenceException e )
				{
					retries += 1;
					if (retries == MAXRETRIES)
					{
						done = true;
						Utility.warning("ERROR!  StaleElementReference Exception when using Table.isRowSelected() - " + e.getMessage());
						e.printStackTrace();
						throw e;
					}
					validRowCount = 0;
				}
			}
		}
		else
		{
			Utility.log("Table::selectRow === The table's table query is currently stubbed out. ===");
		}		
		return returnValue;
	}	
	
	/**
	 * Clicks the expander div of the rowIndex-th data row when isRowExpandable confirms the row
	 * has one, and throws otherwise.
	 */
	public void expand(int rowIndex)
	{
		String className = "";
		int rowCount = 0;
		int columnCount = 0;
		int validRowCount = 0;
		int validColumnCount = 0;
		int retries = 0;
		boolean done = false;
		boolean returnValue = false;
		WebElement div = null;
		WebDriver webDr = Globals.browser.driver;
		
		if (!tableQuery.contains("STUBBED") && !headingsQuery.contains("STUBBED"))
		{
			if (!exists())
			{
				throw new NoSuchElementException("Table::expand -- The table does not exist.");
			}
			
			while (!done)
			{
				try
				{
					// Both isRowExpandable and findExpandableDiv scan the rows, so the rows are
					// walked twice per attempt.
					if (isRowExpandable(rowIndex))
					{
						div = findExpandableDiv(rowIndex);
						
						if (div != null)
						{
							className = div.getAttribute("className");
									
							if (className.contains("x-grid-cell-inner-row-expander"))
							{
								div.click();
							}
						}
					}
					else
					{
						// This exception is not stale-element related, so it leaves the retry loop
						// at once.
						throw new NoSuchElementException("Table::expand -- The row is not expandable.");
					}
					done = true;
				}
				catch( StaleElementReferenceException e )
				{
					retries += 1;
					if (retries == MAXRETRIES)
					{
						done = true;
						Utility.warning("ERROR!  StaleElementReference Exception when using Table.expand() - " + e.getMessage());
						e.printStackTrace();
						throw e;
					}
				}
			}
		}
		else
		{
			returnValue = true;
			Utility.log("Table::isRowExpandable === The table's table query is currently stubbed out. Returning value '" + returnValue + "' ===");
		}		
	}
	
	/**
	 * True when findExpandableDiv returns a div whose class contains
	 * x-grid-cell-inner-row-expander.
	 */
	public boolean isRowExpandable(int rowIndex)
	{
		String className = "";
		int rowCount = 0;
		int columnCount = 0;
		int validRowCount = 0;
		int validColumnCount = 0;
		int retries = 0;
		boolean done = false;
		boolean returnValue = false;
		WebElement div = null;
		WebDriver webDr = Globals.browser.driver;
		
		if (!tableQuery.contains("STUBBED") && !headingsQuery.contains("STUBBED"))
		{
			if (!exists())
			{
				throw new NoSuchElementException("Table::isRowExpandable -- The table does not exist.");
			}
			
			while (!done)
			{
				try
				{
					div = findExpandableDiv(rowIndex);
					if (div != null)
					{
						className = div.getAttribute("className");
						if (className.contains("x-grid-cell-inner-row-expander"))
						{
							returnValue = true;
						}
					}
					done = true;
				}
				catch( StaleElementReferenceException e )
				{
					retries += 1;
					if (retries == MAXRETRIES)
					{
						done = true;
						Utility.warning("ERROR!  StaleElementReference Exception when using Table.isRowExpandable() - " + e.getMessage());
						e.printStackTrace();
						throw e;
					}
				}
			}
		}
		else
		{
			returnValue = true;
			Utility.log("Table::isRowExpandable === The table's table query is currently stubbed out. Returning value '" + returnValue + "' ===");
		}		
		return returnValue;
	}	
	
	/**
	 * Looks for the expander of the rowIndex-th data row in the tr just before it. Inside that tr
	 * it takes the first td, the nested table in it, that table's first row and first cell, and
	 * the div in that cell. Returns null when the table is absent, when the data row is the first
	 * tr, or when any step fails.
	 */
	private WebElement findExpandableDiv(int rowIndex)
	{
		String className = "";
		int rowCount = 0;
		int columnCount = 0;
		int validRowCount = 0;
		int validColumnCount = 0;
		WebDriver webDr = Globals.browser.driver;
		WebElement returnValue = null;
			
		if (exists())
		{
			// Unlike the public methods, a missing table yields null here instead of an exception.
			validColumnCount = getColumnCount();
			
			String id = (String)((JavascriptExecutor)webDr).executeScript(tableQuery);
			WebElement tableElement = webDr.findElement(By.id(id));	
			List<WebElement> rowElements = tableElement.findElements(By.tagName("tr"));	
			rowCount = rowElements.size();
							
			for (int i = 0; i < rowCount; i++)
			{	
				List<WebElement> columnElements = rowElements.get(i).findElements(By.tagName("td"));											
				columnCount = this.getActualColumnCount(rowElements.get(i));
				
				if (columnCount == validColumnCount)
				{
					validRowCount++;
					
					if (rowIndex == validRowCount)
					{
						
						if (i > 0)
						{
							// look for a div that is in the td in the row above 
							List<WebElement> cols = rowElements.get(i-1).findElements(By.tagName("td"));
							try
							{
								WebElement table = cols.get(0).findElement(By.tagName("table"));
								
								if (table != null)
								{
									List<WebElement> rows = table.findElements(By.tagName("tr"));
									List<WebElement> colms = rows.get(0).findElements(By.tagName("td"));
									WebElement div = colms.get(0).findElement(By.tagName("div"));
									
									if (div != null)
									{
										className = div.getAttribute("className");
										if (className.contains("x-grid-cell-inner-row-expander"))
										{
											returnValue = div;
										}
									}
								}
							}
							catch(Exception e)
							{
								returnValue = null;
							}
						}
					}
				}
			}		
		}		
		return returnValue;
	}
	
	/**
	 * Waits for the table using the default timeout in Globals.ELEMENTTIMEOUT.
	 */
	public boolean exists()
	{
		return exists(Globals.ELEMENTTIMEOUT);
	}
	
	/**
	 * Polls about once a second until the table query returns an id whose element is displayed, or
	 * until the elapsed whole seconds exceed timeOutSeconds. For example, with 2 the checks run
	 * near 0, 1 and 2 seconds, and the loop stops once elapsed reaches 3.
	 */
	public boolean exists(int timeOutSeconds)
	{
		String id = null;
		boolean returnValue = true;
		boolean done = false;
		int elapsedTime = 0;
		WebDriver webDr = Globals.browser.driver;
		
		if (!tableQuery.contains("STUBBED") && !headingsQuery.contains("STUBBED"))
		{
			long startTime = System.nanoTime();
			
			while (elapsedTime <= timeOutSeconds && !done)
			{
				try
				{
					// Every exception in a check, including a null or failing script result or a
					// missing element, only counts as "not yet".
					id = (String)((JavascriptExecutor)webDr).executeScript(tableQuery);
					if (id != null)
					{
						if (Globals.browser.driver.findElement(By.id(id)).isDisplayed())
						{
							done = true;
							returnValue = true;
						}
					}
				}catch(Exception e)
				{
				}
				
                if (!done)
                {
                	Utility.sleep(1, TimeUnit.SECONDS);
            		// Elapsed time is measured with nanoTime and truncated to whole seconds.
            		elapsedTime = (int)TimeUnit.SECONDS.convert(System.nanoTime() - startTime,TimeUnit.NANOSECONDS);
                }
			}
		}
		else
		{
			done = true;
			Utility.log("Table::exists === The table's table query is currently stubbed out.  Returning a value '" + Boolean.toString(returnValue) + "' ===");
		}	
		
		// returnValue starts true and is cleared only here, so the result is true exactly when a
		// check succeeded or the table is stubbed.
		if (!done)
		{
			returnValue = false;
		}
		
		return returnValue;
	}
	
	/**
	 * Returns the number of visible column headings.
	 */
	private int getHeadingCount()
	{
		String id = null;
		int returnValue = 0;
		WebDriver webDr = Globals.browser.driver;
		int headingcount = 0;
		
		if (headingsQuery.contains("STUBBED"))
		{
			// headings query is stubbed out, report no headings
			Utility.log("=== The table's headings query is currently stubbed out.  Returning a value '" + returnValue + "' ===");
		}
		else
		{
			// No retry here: a stale header propagates to the caller, so it is retried only when
			// the caller runs this inside its own retry loop.
			id = (String)((JavascriptExecutor)webDr).executeScript(headingsQuery);
			WebElement heading = webDr.findElement(By.id(id));
			List<WebElement> headingElements = heading.findElements(By.className("x-column-header"));
			
			int headingElementsSize = headingElements.size();
			for (int i = 0; i < headingElementsSize; i++)
			{
				String headingText = headingElements.get(i).getText();
	
				// Headers with empty text are not counted, which keeps the count in step with
				// getColumnHeadingsList.
				if (headingText.length() > 0)
				{
					headingcount++;
				}
			}			
			returnValue = headingcount;
		}

		return returnValue;
	}
	
	/**
	 * Polls until some data row's cell at colIndex (1-based) equals itemName exactly, or until the
	 * elapsed whole seconds pass timeOutSeconds. Each cell is read through getCellData, which
	 * rescans the whole row.
	 */
	public boolean isItemAppearinTable(String itemName,int timeOutSeconds,int colIndex){
		
		boolean itemFound = false;
		boolean done = false;
		int elapsedTime = 0;
		
		if (!tableQuery.contains("STUBBED") && !headingsQuery.contains("STUBBED"))
		{	if(exists()){
				long startTime = System.nanoTime();
				while (elapsedTime <= timeOutSeconds && !done){
					int rowCount   = getRowCount();
					// rowCount is re-read after each row, so rows added or removed during the scan
					// move the loop's bound.
					for (int count = 1; count <=rowCount; rowCount = getRowCount(), count++) {
						String 	actualItemName = getCellData(count, colIndex);
						// stop looking once the item is found
						if(actualItemName.equals(itemName))
						{
							itemFound=true;
							done = true;
							break;
						}
					        
					}
					
					
					
					if (!itemFound)
	                {
	                	
	                	Utility.sleep(1, TimeUnit.SECONDS);
	            		// Waits a second between full scans and returns false once the timeout
	            		// passes without a match.
	            		elapsedTime = (int)TimeUnit.SECONDS.convert(System.nanoTime() - startTime,TimeUnit.NANOSECONDS);
	                }
				}
			}else{
				throw new NoSuchElementException("Table::IsItemappearinTable--The table does not exist.");
			}
		}else{
			Utility.log("Table::IsItemAppearinTable === The table's table query is currently stubbed out. ===");
			itemFound = true;
		}
		
		return itemFound;
		
	}
	
	/**
	 * Returns true as soon as one full scan finds no data row whose cell at colIndex equals
	 * itemName exactly. If the item is still present on every scan until the elapsed whole seconds
	 * pass timeOutSeconds, it returns false.
	 */
	public boolean isItemDisappearinTable(String itemName,int timeOutSeconds,int colIndex){
		
		boolean itemFound = false;
		boolean itemDisappeared=false;
		boolean done = false;
		int elapsedTime = 0;
		
		if (!tableQuery.contains("STUBBED") && !headingsQuery.contains("STUBBED"))
		{	
			if(exists()){
				long startTime = System.nanoTime();
				while (elapsedTime <= timeOutSeconds && !done){
					int rowCount   = getRowCount();
					for (int count = 1; count <= rowCount; count++) {
						if(!itemFound){
							rowCount   = getRowCount();
							String[] rowText=getRowText(count);
							// colIndex is 1-based; each row is read in full through getRowText.
							String actualItemName = rowText[colIndex-1];
							if(actualItemName.equals(itemName))
								itemFound=true;
						}else{
							break;
						}
					}
					
					if (!itemFound)
	                {
						itemDisappeared=true;
						done=true;
						// break leaves the outer polling loop, so no sleep follows the scan that
						// found the item gone.
						break;
	                }else{
	                	// Cleared so the next scan starts fresh and must find the item again.
	                	itemFound=false;
	                }
					
					Utility.sleep(1, TimeUnit.SECONDS);
					elapsedTime = (int)TimeUnit.SECONDS.convert(System.nanoTime() - startTime,TimeUnit.NANOSECONDS);
				}
			}else{
				throw new NoSuchElementException("Table::isItemDisappearinTable -- The table does not exist.");
			}
		}else{
			Utility.log("Table::IsItemAppearinTable === The table's table query is currently stubbed out. ===");
			itemFound = true;
		}	
		
		return itemDisappeared;
		
	}
}
