package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

/**
 * Encapsulates a web page Bar Chart.
 * <p>
 * This class encapsulates a Bar Chart.
 * </p>
 * <p>
 * The ID of the bar chart is looked up again with 'getID' every time it is
 * needed.
 * </p>
 * 
 */
public class BarChart {

	/**
	 * After construction this always begins with "return ", because Selenium's executeScript hands
	 * back only what the script returns. A query containing "STUBBED" makes every method skip the
	 * browser and return a fixed value.
	 */
	private String query;

	/**
	 * Constructor.
	 * <p>
	 * This class searches the element using a Javascript query. The query has
	 * to be in the form of a call to a bar chart object, for example,
	 * 'Ext.getCmp('commandsinstancechartview_-3__gpulist').id'. If the query
	 * does not start with 'return ', it is prefixed with it.
	 * </p>
	 * <p>
	 * <b>Example:</b> 'bar chart myBarChart = new bar chart(
	 * "Ext.getCmp('dualview_-23__vmlist').id")'
	 * </p>
	 * 
	 * @param queryValue
	 */
	public BarChart(String queryValue) {

		// The check includes the trailing space, so a query beginning "returnX" still gets
		// prefixed. A null query throws NullPointerException here.
		if (!queryValue.startsWith("return ")) {
			queryValue = "return " + queryValue;
		}
		this.query = queryValue;

	}

	/**
	 * Get the query that has been set for the instance.
	 * <p>
	 * <b>Example:<code> String myQuery = barChartInstance.getQuery();</code>
	 * </b>
	 * </p>
	 * 
	 * @return It returns the query as a string.
	 */
	public String getQuery() {

		return query;

	}

	/**
	 * Get ID of the bar Chart.
	 * <p>
	 * Gets and returns the ID of the bar chart.
	 * </p>
	 * 
	 * @return It returns the ID of the bar chart. If this method fails, it
	 *         return null.
	 */
	protected String getID() {

		// Any failure yields null: a script error, a non-string result, no element with that ID,
		// or an element that is not displayed.
		String returnValue = null;
		String id = null;
		// Gets the value using the javascript query.
		// If this does not work, returns null.
		try {
			// Get the ID
			id = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(
					query, new Object[] {});
			// Test to see if this element is a valid one
			if (Globals.browser.driver.findElement(By.id(id)).isDisplayed()) {
				returnValue = id;
			}
		} catch (Throwable e) {
			// do nothing.
		}

		return returnValue;

	}

	/**
	 * Get the number of bars in the bar chart.
	 * <p>
	 * <b> Note: </b> This method will return the maximum size of the series
	 * elements in the graph. For example if there is a bar chart with 5 data
	 * sets and 5 dates, the series count will be 5 and the data points will be
	 * 5 for each data set. So the count of bars will be 5, and not the aggrgate
	 * of 25.
	 * </p>
	 * 
	 * @return Returns the number of bars in the bar chart. If the function
	 *         fails, it throws an exception.
	 */
	public int getBarCount() {
		// STUBBED returns 1. Otherwise the count is the largest number of rect elements in any one
		// series, not the sum: series with 4, 5 and 2 bars give 5. A chart with no series gives 0.
		int currentCount = 0;
		int max = 0;
		String id = "";
		int returnValue = 0;
		// Test to see if this method is currently
		// un-implemented
		if (query.contains("STUBBED")) {
			returnValue = 1;
			Utility.log("=== This bar chart's query is currently stubbed out. Returning value '"
					+ returnValue + "'.  ===");
		} else {
			// exists() polls for up to 120 seconds before this throws. getID is then called again,
			// so it can still return null if the chart was hidden in between.
			if (!this.exists()) {
				throw new NoSuchElementException(
						"BarChart::getBarCount -- the bar chart does not exist.");
			}
			// Otherwise,
			// Gets the ID of the bar chart.
			id = getID();
			// Makes sure it is not null
			if (id == null) {
				throw new NoSuchElementException(
						"BarChart::getBarCount -- Unable to get the ID of the bar chart.");
			}

			// Now to perform the real operations of the method.
			// Navigate to the 'groups' html that contain the
			// series elements for the bar chart.
			// The series elements contain the individual bars from the
			// different data sets.
			WebElement containerElement = Globals.browser.driver.findElement(By
					.id(id)).findElement(By.className("highcharts-container"));
			List<WebElement> seriesElements = containerElement.findElement(
					By.className("highcharts-series-group")).findElements(
					By.className("highcharts-series"));

			for (int i = 0; i < seriesElements.size(); i++) {
				// Get all of the rect elements, which represent the individual
				// bars.
				List<WebElement> rectElements = seriesElements.get(i)
						.findElements(By.tagName("rect"));
				// Set current count
				currentCount = rectElements.size();
				// Test is current count is > max.
				// If it is, we have a new maximum.
				if (currentCount > max) {
					max = currentCount;
				}

			}
			// Set the return value to 'max'
			returnValue = max;
		}

		return returnValue;

	}

	/**
	 * Gets whether the 'License Needed' text is shown.
	 * <p>
	 * If the licenece is needed text is being displayed on the bar chart this
	 * method returns true. Otherwise, it returns false.
	 * </p>
	 * 
	 * @return It returns true or false.
	 */
	public boolean isLicenseRequiredTextShown() {
		// STUBBED returns false. The presence of a highcharts-no-data element is taken as the
		// licence text. Any lookup failure, including Selenium's NoSuchElementException, gives
		// false.
		boolean returnValue = false;
		String id = "";
		// Test to see if this method is currently
		// un-implemented
		if (query.contains("STUBBED")) {
			Utility.log("=== This bar chart's query is currently stubbed out.  ===");
		} else {
			if (!this.exists()) {
				throw new NoSuchElementException(
						"BarChart::isLicenseRequiredTextShown -- the bar chart does not exist.");
			}
			// Otherwise,
			// Gets the ID of the bar chart.
			id = getID();
			// Makes sure it is not null
			if (id == null) {
				throw new NoSuchElementException(
						"BarChart::isLicenseRequiredTextShown -- Unable to get the ID of the bar chart.");
			}

			// Now to perform the real operations of the method.
			// If this returns an element, then 'no data' and
			// all that it implies is being displayed.
			try {
				Globals.browser.driver.findElement(By.id(id)).findElement(
						By.className("highcharts-no-data"));
				returnValue = true;
			} catch (Exception e) {
				returnValue = false;
			}
		}

		return returnValue;

	}

	/**
	 * Clicks a bar based on 1-based index.
	 * 
	 * @param barIndex
	 *            The 1-based index to be clicked.
	 */
	public void clickBar(int barIndex) {
		// Only the first series is used, so with several data sets the clicked bar belongs to the
		// first one. barIndex 1 maps to rect 0, and the valid range is 1 to the rect count. With
		// no series, get(0) throws IndexOutOfBoundsException before the range check. STUBBED does
		// nothing.
		int currentCount = 0;
		int max = 0;
		String id = "";
		// Test to see if this method is currently
		// un-implemented
		if (query.contains("STUBBED")) {
			Utility.log("=== This bar chart's query is currently stubbed out.  ===");
		} else {
			if (!this.exists()) {
				throw new NoSuchElementException(
						"BarChart::clickBar -- the bar chart does not exist.");
			}
			// Otherwise,
			// Gets the ID of the bar chart.
			id = getID();
			// Makes sure it is not null
			if (id == null) {
				throw new NoSuchElementException(
						"BarChart::clickBar -- Unable to get the ID of the bar chart.");
			}

			// Now to perform the real operations of the method.
			// Navigate to the 'groups' html that contain the
			// series elements for the bar chart.
			// The series elements contain the individual bars from the
			// different data sets.
			WebElement containerElement = Globals.browser.driver.findElement(By
					.id(id)).findElement(By.className("highcharts-container"));
			List<WebElement> seriesElements = containerElement.findElement(
					By.className("highcharts-series-group")).findElements(
					By.className("highcharts-series"));

			// Get all of the rect elements, which represent the individual
			// bars.
			List<WebElement> rectElements = seriesElements.get(0)
					.findElements(By.tagName("rect"));
			// Test to see if index is within the range of the number of the bar
			// count.
			if (barIndex > 0 && barIndex <= rectElements.size()) {

				Actions actions = new Actions(Globals.browser.driver);
				actions.moveToElement(rectElements.get(barIndex - 1)).click()
						.perform();

			} else {
				throw new IndexOutOfBoundsException(
						"BarChart::clickBar -- index '" + barIndex
								+ "' not a valid index.");

			}
		}

	}

	/**
	 * Gets the bar chart's title.
	 * <p>
	 * This method get the title of the bar chart.
	 * </p>
	 * 
	 * @return It returns the title of the bar chart as a string.
	 */
	public String getBarTitle() {
		// STUBBED returns "VALUE" without touching the browser.
		String titleQuery = "";
		String returnValue = "";
		// Test to see if this method is currently
		// un-implemented
		if (query.contains("STUBBED")) {
			// Returning an value for now.
			returnValue = "VALUE";
			Utility.log("=== This bar chart's query is currently stubbed out. Returning value '"
					+ returnValue + "'.  ===");
		} else {
			if (!this.exists()) {
				throw new NoSuchElementException(
						"BarChart::getBarTitle -- the bar chart does not exist.");
			}
			// Attempt to get the title using javascript extension api.
			titleQuery = query.replace(".id", ".chartTitle");
			returnValue = (String) ((JavascriptExecutor) Globals.browser.driver)
					.executeScript(titleQuery, new Object[] {});
			// If it fails, try a different method to get the title.
			if (returnValue == null) {
				// The original query is run again for the chart ID, with no visibility check,
				// unlike getID. textContent is read instead of getText, so the title does not have
				// to be rendered visible.
				titleQuery = query;
				titleQuery = (String) ((JavascriptExecutor) Globals.browser.driver)
						.executeScript(titleQuery, new Object[] {});
				returnValue = Globals.browser.driver
						.findElement(By.id(titleQuery))
						.findElement(By.tagName("text"))
						.getAttribute("textContent");
			}
		}
		return returnValue;
	}

	/**
	 * Get the y axis title.
	 * 
	 * @return The y axis title as a string.
	 */
	public String getYAxisTitle() {
		return this.getAxisTitle(1);
	}

	/**
	 * Get the x axis title.
	 * 
	 * @return The x axis title as a string.
	 */
	public String getXAxisTitle() {
		return this.getAxisTitle(0);

	}

	/**
	 * Get the axis title.
	 * <p>
	 * It uses the parameter passed-in to determine which title to get.
	 * </p>
	 * 
	 * @return It returns the desired axis title as a string. The following is
	 *         the sequence to follow when using this method. If a lower-level
	 *         function fails, then the method will attempt to recover. There a
	 *         greater chance of success for this method if the following
	 *         sequence is followed -- 0 - Exists -- 1-GetID -- 2-GetAxis Title
	 */
	private String getAxisTitle(int index) {
		// Index 0 is the x axis and 1 the y axis. Unless exactly two highcharts-axis elements are
		// found, a y request reads the first one and an x request returns an empty string. With
		// none found, or STUBBED, the result is also an empty string.
		String id = "";
		boolean continueMethod = false;
		List<WebElement> axisElements = new ArrayList<WebElement>();
		String returnValue = "";
		// Test to see if this method is currently
		// un-implemented
		if (query.contains("STUBBED")) {
			Utility.log("=== This bar chart's query is currently stubbed out. ===");
		} else {
			if (!this.exists()) {
				throw new NoSuchElementException(
						"BarChart::getAxisTitle -- the bar chart does not exist.");
			}
			// Gets the ID of the bar chart.
			id = getID();

			// Makes sure it is we got the ID
			if (id == null) {
				throw new NoSuchElementException(
						"BarChart::getAxisTitle -- Unable to get the ID of the bar chart.");
			}

			// Now to perform the real operations of the method.
			// axisElements contains a size 0 array if "titles" are not
			// on the axis (the text is just the x or y category etc...)
			// this title would typically be something like
			// "100 to 150 GiB"
			// OR
			// If titles are present (for example something similar to
			// "Total % Mem Time" in the y axis), then
			// the size of this array is 2.
			axisElements = Globals.browser.driver.findElement(By.id(id))
					.findElements(By.className("highcharts-axis"));

			// Test to see if array size is 2 (both axis have titles)
			// if not then test to see if that case was desired, and also
			// test the opposite case
			if (axisElements.size() == 2) {
				continueMethod = true;
			} else {
				if (index == 1) {
					// 1 doesn't exist, so change the index to 0.
					index = 0;
					continueMethod = !axisElements.isEmpty();
				}
			}

			if (continueMethod) {
				WebElement tspanElement = axisElements.get(index)
						.findElement(By.tagName("tspan"));
				returnValue = tspanElement.getText();

			}
		}

		return returnValue;
	}

	/**
	 * Get the y axis labels.
	 * 
	 * @return The y axis labels as a string array.
	 */
	public String[] getYAxisLabels() {
		return this.getAxisLabels(1);
	}

	/**
	 * Get the x axis labels.
	 * 
	 * @return The x axis labels as a string array.
	 */
	public String[] getXAxisLabels() {
		return this.getAxisLabels(0);
	}

	/**
	 * Get the axis labels.
	 * <p>
	 * It uses the parameter passed-in to determine which labels to get.
	 * </p>
	 * 
	 * @return It returns the desired axis labels as a string array..
	 */
	private String[] getAxisLabels(int index) {
		// Only label groups with non-empty textContent are kept. With exactly two, index selects x
		// (0) or y (1). With any other count, a y request reads group 0 and an x request returns
		// an empty array. So if only x labels exist, getYAxisLabels returns them and
		// getXAxisLabels returns none. With no groups kept, a y request also returns an empty
		// array.
		String id = "";
		String temp = "";
		int count = 0;
		boolean continueMethod = false;
		ArrayList<WebElement> tempArray = new ArrayList<WebElement>();
		String[] returnValue = {};
		// Test to see if this method is currently
		// un-implemented
		if (query.contains("STUBBED")) {
			Utility.log("=== This bar chart's query is currently stubbed out. ===");

		} else {
			if (!this.exists()) {
				throw new NoSuchElementException(
						"BarChart::getXAxisLabel -- the bar chart does not exist.");
			}
			// Otherwise,
			// Gets the ID of the bar chart.
			id = getID();
			// Makes sure it is not null
			if (id == null) {
				throw new NoSuchElementException(
						"BarChart::getXAxisLabel -- Unable to get the ID of the bar chart.");
			}
			// Now to perform the real operations of the method.
			List<WebElement> axisElements = Globals.browser.driver.findElement(
					By.id(id)).findElements(
					By.className("highcharts-axis-labels"));
			// Only axis label elements that contain text are kept.
			// The first axis element may contain data while the second
			// axis element does not. Test for that case.
			for (int i = 0; i < axisElements.size(); i++) {
				temp = axisElements.get(i).getAttribute("textContent");
				if (temp.length() > 0) {
					// tempArray is an array list as opposed to array simply
					// because of size
					tempArray.add(axisElements.get(i));
				}
			}
			// Both axes have labels.
			if (tempArray.size() == 2) {
				continueMethod = true;
			} else {
				if (index == 1) {
					// if 1 does not exist, change the index to 0
					// and let it go ahead and attempt the query.
					index = 0;
					continueMethod = !tempArray.isEmpty();
				}
			}

			if (continueMethod) {
				// The label values are in tspan elements.
				List<WebElement> tspanElements = tempArray.get(index)
						.findElements(By.tagName("tspan"));
				returnValue = new String[tspanElements.size()];
				for (int i = 0; i < tspanElements.size(); i++) {
					returnValue[i] = tspanElements.get(i).getAttribute(
							"textContent");
				}
			}
		}

		return returnValue;
	}

	/**
	 * <p>
	 * Tells if a barchart can be found.
	 * </p>
	 * <p>
	 * Searches for a bar chart using the query in the <b>this.query</b> field.
	 * </p>
	 * <p>
	 * If a bar chart is found successfully, it returns true. Otherwise, it
	 * returns false.
	 * </p>
	 * <p>
	 * Some barcharts may take a little longer to load, so a timeout is used in
	 * this method which polls the bar chart, and invoke a thread sleep.
	 * </p>
	 * <p>
	 * <b>Note:</b> This method has a default timeout value of 120 seconds. <a
	 * href="../../../com/hp/tpd/test/ui/elements/BarChart.html
	 * #exists(int)">BarChart.exists(int timeoutSeconds)</a> may be a more
	 * appropriate choice.
	 * </p>
	 * 
	 * @return It returns true if the bar chart exists. Otherwise it returns
	 *         false.
	 */
	public boolean exists() {
		// Delegates with a 120-second limit, so a call that finds nothing blocks for that long.
		return this.exists(Globals.ELEMENTTIMEOUT);
	}

	/**
	 * <p>
	 * Tells if a barchart can be found.
	 * </p>
	 * <p>
	 * Searches for a bar chart using the query in the <b>this.query</b> field.
	 * </p>
	 * <p>
	 * If a bar chart is found successfully, it returns true. Otherwise, it
	 * returns false.
	 * </p>
	 * <p>
	 * Some barcharts may take a little longer to load, so a timeout is used in
	 * this method which polls the bar chart, and invoke a thread sleep.
	 * </p>
	 * 
	 * @return It returns true if the bar chart exists. Otherwise it returns
	 *         false.
	 */
	public boolean exists(int timeOutSeconds) {
		// Elapsed time is wall-clock time from System.nanoTime, truncated to whole seconds, so
		// time spent inside driver calls counts too. A timeout of zero or less never enters the
		// loop and returns false. STUBBED returns true.
		String id = null;
		boolean returnValue = true;
		boolean done = false;
		int elapsedTime = 0;
		// Test to see if this method is currently
		// un-implemented
		if (query.contains("STUBBED")) {
			returnValue = true;
			Utility.log("=== The bar chart's query is currently stubbed out. Returning the value '"
					+ returnValue + "'.  ===");
		} else {
			long startTime = System.nanoTime();

			while (!(elapsedTime >= timeOutSeconds) && !done) {
				try {
					// Attempts to obtain the id
					id = this.getID();
					// getID already checks visibility, so the hidden branch runs only if
					// visibility changes between the two calls. That branch sleeps twice, about
					// two seconds per pass.
					if (id != null) {
						// Test to see if this element is a valid one
						if (Globals.browser.driver.findElement(By.id(id))
								.isDisplayed()) {
							done = true;
							returnValue = true;
						} else {
							// Thread sleep
							Utility.sleep(1, TimeUnit.SECONDS);
							elapsedTime = (int) TimeUnit.SECONDS.convert(
									System.nanoTime() - startTime,
									TimeUnit.NANOSECONDS);
						}
						if (!done) {
							Utility.sleep(1, TimeUnit.SECONDS);
							elapsedTime = (int) TimeUnit.SECONDS.convert(
									System.nanoTime() - startTime,
									TimeUnit.NANOSECONDS);
						}
					} else {
						// Thread sleep
						Utility.sleep(1, TimeUnit.SECONDS);
						// getting the elapsedTime in seconds.
						elapsedTime = (int) TimeUnit.SECONDS.convert(
								System.nanoTime() - startTime,
								TimeUnit.NANOSECONDS);
					}
				} catch (Exception e) {
					// Driver exceptions are treated as "not loaded yet", and polling continues
					// until the limit.
					Utility.sleep(1, TimeUnit.SECONDS);
					// getting the elapsedTime in seconds.
					elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime()
							- startTime, TimeUnit.NANOSECONDS);
				}
			}
			// Testing with timeout went through.
			if (done) {
				// return true.
			} else {
				returnValue = false;
			}

		}

		return returnValue;

	}
}
