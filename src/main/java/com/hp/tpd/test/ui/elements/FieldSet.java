package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

// ------------------------------------------------------------------------
/**
 * @class
 *        A FieldSet is considered a table of data whose first row and first
 *        column is a description of the data, and all other values are the
 *        data to be read or reported.
 *
 *        If the table in the fieldset has rows and columns that contain additional
 *        tables inside them itself, then this class may call them "rows" but
 *        the actual inner tables themselves are actually columns.
 *        
 *        The STUBBED key word allows you to turn off methods that are doing something, 
 *        but need to be stubbed off for the time being.
 */

public class FieldSet {

	/**
	 * Holds exactly one query, set by the constructor. Every method reads element 0 and checks it
	 * for the STUBBED marker before touching the browser.
	 */
	private String[] queries;

	// ------------------------------------------------------------------------
	/**
	 * @constructor
	 * One query is necessary.  If this query does not begin with 'return', then it will be
	 * added.
	 *
	 * @param queryValue A javascript ExtJS query that returns the id of the element.
	 */
	public FieldSet(String queryValue) {
		// A stubbed query is kept as it is so the STUBBED checks still match. Any other query gets
		// a leading 'return ' because executeScript only hands a value back to Java from a script
		// that returns it, e.g. "Ext.getCmp('a').id" becomes "return Ext.getCmp('a').id".
		if (!queryValue.contains("STUBBED") && !queryValue.startsWith("return")) {
			queryValue = "return " + queryValue;
		}
		this.queries = new String[] { queryValue };
	}

	// ------------------------------------------------------------------------
	/**
	 * @method getQueries 
	 * Returns the private variable "queries".
	 */
	public String[] getQueries() {
		return this.queries;
	}

	// ------------------------------------------------------------------------
	/**
	 * @method getID
	 * 
	 * Returns the current HTML ID attribute for the table.  If the ID is not
	 * found, then null will be returned.
	 */
	protected String getID() {

		String returnValue = null;
		String id = "";
		boolean done = false;

		for (int i = 0; i < queries.length; i++) {
			try {
				// Queries are tried in order and the first one that runs without throwing wins,
				// even if it yields null. Setting i to the length ends the loop. A result that is
				// not a String fails the cast and counts as a failure too.
				id = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(this.queries[i]);
				returnValue = id;
				done = true;
				i = queries.length;
			} catch (Throwable e) {
				//Ignore for now.  Waiting for exists code to fail instead.
			} // end try
		} // end for

		// Null when every query threw; callers rely on exists() rather than this method to report
		// a missing fieldset.
		return returnValue;
	}

	// ------------------------------------------------------------------------
	/**
	 *
	 * @method getValue
	 *
	 * Returns the value of the fieldset element.
	 *
	 * @param rowIndex The start of this value is 1.
	 * @param columnIndex The start of this value is 1.
	 */
	public String getValue(int rowIndex, int columnIndex) {

		String returnValue = "";
		String id = "";
		int rowCount = 0;
		int columnCount = 0;
		int validColumnCount = 2;
		int numberItems = 0;

		// Stubbed: returns "VALUE" without touching the browser.
		if (this.queries[0].contains("STUBBED")) {
			returnValue = "VALUE";
			Utility.log("FieldSet::getValue === The fieldset's query is currently stubbed out.  Returning value '" + returnValue + "' ===");
		} else {
			// Waits up to Globals.ELEMENTTIMEOUT seconds for the fieldset to be displayed and
			// enabled, and throws the Selenium NoSuchElementException if it never is.
			if (!exists()) {
				throw new NoSuchElementException("FieldSet::getValue -- The fieldset does not exist.");
			} // end if

			id = getID();

			if (id != null) {

				WebElement fieldsetElement = Globals.browser.driver.findElement(By.id(id));

				// Both indexes start at 1. An index past the tables, rows or cells found makes the
				// list lookup throw IndexOutOfBoundsException.
				List<WebElement> tableElements = fieldsetElement.findElements(By.tagName("table"));
				int i;
				int j;

				if (tableElements.size() > 1) {

					// Again, in this method, when I say "row" think "column" if there are multiple
					// tables on a fieldset.

					List<WebElement> rows = tableElements.get(rowIndex - 1).findElements(By.tagName("tr"));
					WebElement row;

					if (rows.size() == 1) {

						//We should probably be able to drill down to the element.
						List<WebElement> columnElements = rows.get(0).findElements(By.tagName("td"));
						returnValue = columnElements.get(columnIndex - 1).getText().trim();

					} else {

						for (i = 0; i < rows.size(); i++) {

							List<WebElement> columnElements = rows.get(i).findElements(By.tagName("td"));

							for (j = 0; j < columnElements.size(); j++) {

								returnValue = columnElements.get(j).getText().trim();
							}
						}
					} // end if

				}

				//Find the row.
				if (tableElements.size() > 1) {
					// With several tables, rowIndex picks the table and only its first tr is read.
					// columnIndex picks the td in that row, so (2, 3) reads the third cell of the
					// first row of the second table.
					WebElement row = tableElements.get(rowIndex - 1).findElement(By.tagName("tr"));

					//Find the column within the row.
					List<WebElement> columnElements = row.findElements(By.tagName("td"));

					//Ready to pull the text out of the column as a result.
					returnValue = columnElements.get(columnIndex - 1).getText().trim();

				} else {
					//Get all the rows in the table.
					List<WebElement> rowElements = tableElements.get(0).findElements(By.tagName("tr"));

					//Find the actual row specified by the user.
					WebElement row = rowElements.get(rowIndex - 1);

					//Find the column within the row.
					List<WebElement> columnElements = row.findElements(By.tagName("td"));

					//Ready to pull the text out of the column as a result.
					returnValue = columnElements.get(columnIndex - 1).getText().trim();
				} // end if
			} else {
				// An id that is still null after exists() succeeded gives an empty string.
				returnValue = "";
			} // end if
		} // end if

		return returnValue;
	} // end getValue

	// ------------------------------------------------------------------------
	/**
	 *
	 * @method getRowCount
	 *
	 * Returns the total number of rows in the fieldset.
	 */
	public int getRowCount() {

		int returnValue = 0;
		String query = this.queries[0];
		String temp = "";

		if (this.queries[0].contains("STUBBED")) {
			returnValue = 1;
			Utility.log("FieldSet::getRowCount === The fieldset's query is currently stubbed out.  Returning value '" + returnValue + "' ===");
		} else {
			if (!exists()) {
				throw new NoSuchElementException("FieldSet::getRowCount -- The fieldset does not exist.");
			} // end if

			// Turns the id query into a count of the component's child items, e.g. "return X.id"
			// becomes "return X.items.length". Every ".id" in the query is replaced. The count is
			// of ExtJS items, not of HTML rows.
			query = query.replace(".id", ".items.length");
			// WebDriver returns a whole JavaScript number as a Long. A null result throws
			// NullPointerException at intValue.
			Long r = (Long) ((JavascriptExecutor) Globals.browser.driver).executeScript(query);
			returnValue = r.intValue();
		} // end if

		return returnValue;
	} // end getRowCount

	// ------------------------------------------------------------------------
	/**
	 *
	 * @method getColumnCount
	 *
	 * Returns the total number of columns in the fieldset.  This value
	 * may vary depending on the content of the fieldset.
	 */
	public int getColumnCount() {

		int returnValue = 0;
		int rowCount = 0;
		int tempCount = 0;
		String id = "";

		if (this.queries[0].contains("STUBBED")) {
			returnValue = 1;
			Utility.log("FieldSet::getColumnCount === The fieldset's query is currently stubbed out.  Returning value '" + returnValue + "' ===");
		} else {
			if (!exists()) {
				throw new NoSuchElementException("FieldSet::getColumnCount -- The fieldset does not exist.");
			} // end if

			id = getID();

			if (id != null) {

				WebElement fieldsetElement = Globals.browser.driver.findElement(By.id(id));
				List<WebElement> rows;
				WebElement row;
				List<WebElement> columnElements;
				int i;
				List<WebElement> tableElements = fieldsetElement.findElements(By.tagName("table"));

				// When I say "row" think "column" if there are multiple
				// tables on a fieldset.

				if (tableElements.size() > 1) {

					for (i = 0; i < tableElements.size(); i++) {

						row = tableElements.get(i).findElement(By.tagName("tr"));

						//Find the column within the row.
						columnElements = row.findElements(By.tagName("td"));

						tempCount = columnElements.size();

						if (returnValue < tempCount) {
							returnValue = tempCount;
						} // end if

					} // end for

				} else {

					// get(0) throws if the fieldset holds no table.
					rows = tableElements.get(0).findElements(By.tagName("tr"));
					rowCount = rows.size();

					for (i = 0; i < rowCount; i++) {

						row = rows.get(i);

						//Find the column within the row.
						columnElements = row.findElements(By.tagName("td"));

						tempCount = columnElements.size();

						if (returnValue < tempCount) {
							returnValue = tempCount;
						} // end if
					}  // end for
				}  // end if
			}
		}

		return returnValue;
	}  // end getColumnCount

	// ------------------------------------------------------------------------
	/**
	 * @method getRowText
	 *
	 * Returns the text of the row.
	 *
	 * @param rowIndex The start of this value is 1.
	 */
	public String[] getRowText(int rowIndex) {

		String query = "";
		String origQuery = this.queries[0];
		String temp = "";
		int rowCount = this.getRowCount();
		List<String> returnL = new ArrayList<String>();
		// The result always has two entries: [0] is the label text and [1] is the value text.
		String[] returnValue = new String[2];

		if (this.queries[0].contains("STUBBED")) {
			returnValue = new String[] { "One", "Two" };
			Utility.log("Table::getRowText === The table's table query is currently stubbed out.  Returning a String array with 2 items. ===");
		} else {
			if (!exists()) {
				throw new NoSuchElementException("FieldSet::getRowText -- The fieldset does not exist.");
			} // end if

			//Remove the ".id" in case we need to get the xtype attribute.
			origQuery = origQuery.replace(".id", "");

			//Determine if anything is in the row.
			query = origQuery + ".items.items[" + (rowIndex - 1) + "].xtype";
			// rowIndex starts at 1. An item past the end makes the script fail, and a null xtype
			// throws NullPointerException at equals.
			String xtype = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(query);

			// A "container" item holds a grid. [0] gets the text of its first child, and [1] gets
			// grid row texts joined by ';'.
			if (xtype.equals("container")) {

				List<WebElement> items;
				long numberItemsLong;
				String id;

				//The data is not contained in a "value" attribute, but instead there is grid view inside of the table.
				query = origQuery + ".items.items[" + (rowIndex - 1) + "].items.length";
				numberItemsLong = (Long) ((JavascriptExecutor) Globals.browser.driver).executeScript(query);

				// Reuses the length query to fetch the first child's id, e.g. "...items.length"
				// becomes "...items.items[0].id".
				query = query.replace(".length", ".items[0].id");
				id = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(query);
				// Get the element
				WebElement e = Globals.browser.driver.findElement(By.id(id));
				// Get the text from the row
				String s = e.getText();
				returnValue[0] = s;

				for (int i = 1; i < numberItemsLong; i++) {
					//Simplify the previous query so that the length and the id are no longer used.
					query = origQuery + ".items.items[" + (rowIndex - 1) + "].query('gridview')[" + (i - 1) + "].id";

					//Get the grid id.
					id = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(query);

					items = Globals.browser.driver.findElement(By.id(id)).findElements(By.tagName("tr"));

					//Grab teh current table text.
					for (int j = 0; j < items.size(); j++) {
						temp = temp + items.get(j).getText() + ";";
					}
				} // end for

				//Drop the trailing separator.
				if (!temp.isEmpty()) {
					// Drops the trailing separator, so "a;b;" becomes "a;b". An empty result stays
					// empty.
					temp = temp.substring(0, (temp.length() - 1));
				}
				returnValue[1] = temp;

			} else {

				//Get the field item's id.
				query = origQuery + ".items.items[" + (rowIndex - 1) + "].labelEl.id";
				String id = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(query);
				returnValue[0] = Globals.browser.driver.findElement(By.id(id)).getText();

				//One more cast fail.  Just assume we have cast fail again.
				try {
					query = origQuery + ".items.items[" + (rowIndex - 1) + "].value";
					// A value that is not a string fails the cast with ClassCastException, and the
					// fallback then reads value.displayText instead.
					returnValue[1] = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(query);
				} catch (ClassCastException e) {
					query = origQuery + ".items.items[" + (rowIndex - 1) + "].value.displayText";
					returnValue[1] = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(query);

					query = origQuery + ".items.items[" + (rowIndex - 1) + "].id";
					// When the item's element holds an img or span, the bracketed icon class goes
					// in front of the text, e.g. "[state-ok] Online".
					if (isIconAvailable(query)) {
						returnValue[1] = getIconValue(query) + " " + returnValue[1];
					} // end if
				}  // end try

			} // end if

		} // end if

		return returnValue;
	} // end getRowText

	// ------------------------------------------------------------------------
	/**
	 * @method getIConClassName
	 * 
	 * This method is intended to facilitate identifying the actual icon image
	 * that is present on the UI.
	 * 
	 * @param value 
	 */
	private String getIconClassName(String value) {

		// Returns the first space-separated class containing "alert_" or "state-", or an empty
		// string if none does. For example, "x-icon state-normal big" gives "state-normal".
		String[] tempList = value.split(" ");
		String returnValue = "";

		for (int i = 0; i < tempList.length; i++) {
			if (tempList[i].contains("alert_") || tempList[i].contains("state-")) {
				returnValue = tempList[i];
				i = tempList.length;
			} // end if
		} // end for

		return returnValue;

	} // end getIconClassName

	// ------------------------------------------------------------------------
	/**
	 * @method isIconAvailable
	 * 
	 * Given an fieldset item, this method returns whether the item
	 * contains an icon (an img or span element).
	 * 
	 * @param query
	 */
	private boolean isIconAvailable(String query) {

		boolean returnValue = false;
		String className = "";
		String id = "";

		id = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(query);

		WebElement valueElement = Globals.browser.driver.findElement(By.id(id));

		WebElement image;

		// findElement throws when nothing matches, so reaching the catch means there is no img and
		// a span is tried next. Any descendant span counts as an icon.
		try {
			image = valueElement.findElement(By.tagName("img"));
			returnValue = true;
		} catch (Exception e) {
			try {
				image = valueElement.findElement(By.tagName("span"));
				returnValue = true;
			} catch (Exception e2) {
				//ignore
			} // end try
		} // end try

		return returnValue;

	} // end isIconAvailable

	// ------------------------------------------------------------------------
	/**
	 * @method getIconValue
	 * 
	 * Given an fieldset item, this method returns the icon's class name
	 * in square brackets.
	 * 
	 * @param query
	 */
	private String getIconValue(String query) {

		String returnValue = "";
		String className = "";
		String id = "";
		String temp = "";

		id = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(query);

		WebElement valueElement = Globals.browser.driver.findElement(By.id(id));

		WebElement image;
		WebElement span;

		// Uses the same img-then-span order as isIconAvailable. It returns "[]" when no class
		// matches, and "" when neither element is found or reading the class throws.
		try {
			image = valueElement.findElement(By.tagName("img"));
			className = image.getAttribute("className");
			returnValue = "[" + getIconClassName(className) + "]";
		} catch (Exception e) {
			try {
				span = valueElement.findElement(By.tagName("span"));
				className = span.getAttribute("className");
				returnValue = "[" + getIconClassName(className) + "]";
			} catch (Exception e2) {
				//ignore.
			} // end try
		} // end try

		return returnValue;

	} // end getIconValue

	// ------------------------------------------------------------------------
	/**
	 * @method isLinkAvailable
	 * 
	 * Given an fieldset item, this method returns whether the item
	 * contains a link.
	 * 
	 * @param query
	 */
	private boolean isLinkAvailable(String query) {

		boolean returnValue = false;
		String className = "";
		String id = "";

		id = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(query);

		WebElement valueElement = Globals.browser.driver.findElement(By.id(id));

		WebElement image;

		// True when the element has any a descendant.
		try {
			image = valueElement.findElement(By.tagName("a"));
			returnValue = true;
		} catch (Exception e) {

		}

		return returnValue;

	}

	// ------------------------------------------------------------------------
	/**
	 * @method getLinkValue
	 * 
	 * Given an fieldset item, this method returns the text of its link.
	 * 
	 * @param query
	 */
	private String getLinkValue(String query) {

		String returnValue = "";
		String id = "";
		String temp = "";

		id = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(query);

		WebElement valueElement = Globals.browser.driver.findElement(By.id(id));

		WebElement link;

		// If any of the three lookups throws, the result stays empty.
		try {
			link = valueElement.findElement(By.tagName("a"));
			valueElement.findElement(By.tagName("a href"));
			valueElement.findElement(By.className("yoda-anchor"));
			returnValue = link.getText();
		} catch (Exception e2) {
			// ignore
		}

		return returnValue;

	}

	// ------------------------------------------------------------------------
	/**
	 * @method getColumnText
	 *
	 * Returns the text of the column.  The text is a list of strings. 
	 * If the strings are large numbers, there may be formatting.  If this happens,
	 * it is up to the calling method to deal with formatting.
	 *
	 * @param columnIndex This value starts at 1.
	 */
	public String[] getColumnText(int columnIndex) {

		int index = 0;
		String temp = "";
		String[] tempList = null;
		String[] returnValue = null;

		if (this.queries[0].contains("STUBBED")) {
			returnValue = new String[] { "One", "Two" };
			Utility.log("Table::getColumnText === The table's table query is currently stubbed out.  Returning an empty String array. ===");
		} else {
			if (!exists()) {
				throw new NoSuchElementException("FieldSet::getColumnText -- The fieldset does not exist.");
			} // end if

			// Builds one entry per child item by calling getRowText, so each item repeats the row
			// count and exists() wait. columnIndex 1 gives labels and 2 gives values. Any other
			// index throws ArrayIndexOutOfBoundsException.
			int rowCount = getRowCount();

			returnValue = new String[rowCount];

			for (int i = 1; i <= rowCount; i++) {

				tempList = getRowText(i);
				returnValue[i - 1] = tempList[columnIndex - 1];
			} // end for

		} // end if

		return returnValue;
	} // end getColumnText

	// ------------------------------------------------------------------------
	/**
	 *
	 * @method getTitle
	 *
	 * Returns the title of the collapsible fieldset.
	 */
	public String getTitle() {

		int index = 0;
		String returnValue = "";

		if (this.queries[0].contains("STUBBED")) {
			returnValue = "VALUE";
			Utility.log("Table::getColumnText === The table's table query is currently stubbed out.  Returning an empty String array. ===");

		} else {
			if (!exists()) {
				throw new NoSuchElementException("FieldSet::getTitle -- The fieldset does not exist.");
			} // end if

			String id = getID();

			if (id != null) {

				// The legend title element's id is the fieldset id plus "-legendTitle", e.g.
				// "fs-1" becomes "fs-1-legendTitle". If the id is null, the result stays "".
				id = id + "-legendTitle";

				returnValue = Globals.browser.driver.findElement(By.id(id)).getText();
			} // end if

		} // end if

		return returnValue;

	} // end getTitle

	// ------------------------------------------------------------------------
	/**
	 *
	 * @method exists
	 *
	 * Returns whether the table exists on the screen.
	 */
	public boolean exists() {

		String id = null;
		boolean returnValue = true;
		boolean done = false;
		int defaultTimeOut = Globals.ELEMENTTIMEOUT;
		int elapsedTime = 0;
		// Waits up to Globals.ELEMENTTIMEOUT seconds.
		return this.exists(defaultTimeOut);

	} // end exists

	// ------------------------------------------------------------------------
	/**
	 *
	 * @method exists
	 *
	 * Returns whether the table exists on the screen.  Allows the calling method
	 * to specify the timeout.
	 *
	 * @param timeOutSeconds The time in which to wait until the method is to quit.
	 */
	public boolean exists(int timeOutSeconds) {

		String id = null;
		boolean returnValue = true;
		boolean done = false;
		int elapsedTime = 0;

		// A stubbed query reports true without any wait.
		if (this.queries[0].contains("STUBBED")) {
			done = true;
			Utility.log("FieldSet::exists === The fieldset's query is currently stubbed out.  Returning a value '" + Boolean.toString(returnValue) + "' ===");
		} else {

			long startTime = System.nanoTime();

			// Polls about once a second until the element is displayed and enabled. Lookup errors
			// are caught and retried. Elapsed time comes from System.nanoTime truncated to whole
			// seconds, and the check is <=, so a timeout of 0 still allows one attempt.
			while ((elapsedTime <= timeOutSeconds) && (!done)) {

				try {
					id = getID();

					if (id != null) {
						if (Globals.browser.driver.findElement(By.id(id)).isDisplayed() && Globals.browser.driver.findElement(By.id(id)).isEnabled()) {
							done = true;
							returnValue = true;
						} // end if

						if (!done) {
							Utility.sleep(1, TimeUnit.SECONDS);
							elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime), TimeUnit.NANOSECONDS);
						} // end if
					} else {
						Utility.sleep(1, TimeUnit.SECONDS);
						elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime), TimeUnit.NANOSECONDS);
					} // end if

				} catch (Exception e) {
					//Table does not exist, keep waiting for it to pop up.
					Utility.sleep(1, TimeUnit.SECONDS);
					elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime), TimeUnit.NANOSECONDS);
				} // end try

			} // end while

		} // end if

		// Anything short of a displayed and enabled element by the deadline gives false.
		if (!done) {
			returnValue = false;
		} // end if

		return returnValue;

	} // end exists

} // end class FieldSet
