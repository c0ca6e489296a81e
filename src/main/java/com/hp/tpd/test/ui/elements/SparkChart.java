package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebElement;

/**
 *  This class will provide various methods that can be used to obtain
 *  information and interact with the UI spark chart objects.
 */
public class SparkChart {

	/// String that represents the query Selenium webDriver will use to obtain a WebElement within a page. 
	private String query;

	/// String that will be used to identify the left container column (div) of the SparkChart.
	private String labelId = " #labelContainer";
	/// String that will be used to identify the right container column (div) of the SparkChart.
	private String dataId = " #dataLabelContainer"; 

	/**
	 * Enum to represent the different containers (columns) of the SparkChart
	 */
	private enum COLUMNS 
	{LEFTCOLUMN, BARCOLUMN, RIGHTCOLUMN};

	/**
	 * This method will instantiate a new SparkChart object.
	 * 
	 * @param queryValue
	 *            The query to obtain the ID of the main div element of the Spark chart.
	 */
	public SparkChart(String queryValue) {

		// executeScript hands back only an explicit return value, so "a.b.id" becomes "return
		// a.b.id". Queries already starting with "return " are kept as they are.
		if (queryValue.startsWith("return ") == false) {
			queryValue = "return " + queryValue;
		}

		this.query = queryValue;

	} // constructor( String )


	/**
	 * This method will return the query for the SparkChart.
	 * @return the query 
	 */
	public String getQuery () {
		return ( this.query );
	} // getQuery()


	/**
	 * Returns the ID of the main WebElement of the Spark chart if
	 * found on the current page.
	 * 
	 * @return the id of the main WebElement of the Spark Chart.
	 */
	protected String getID() {
		String returnValue = null;
		String id = null;

		try {
			// Any Throwable, or a hidden element, leaves the result null instead of propagating.
			id = (String) ((JavascriptExecutor)Globals.browser.driver).executeScript(this.query);
			if (Globals.browser.driver.findElement(By.id(id)).isDisplayed()) {
				returnValue = id;
			}
		} catch (Throwable e) {
			// Ignore the exception - so the returnValue will be null;
		}

		return ( returnValue );

	} // getID()


	/**
	 * Returns the given column (div) WebElement within the SparkChart
	 * @return the column WebElement
	 */
	private WebElement getContainerElement( COLUMNS column) {
		
		String queryContainer = "";
		final String id = "";
		WebElement returnValue = null;
		
	
		if (id != null) {
			
			switch (column) {
			case LEFTCOLUMN:
				queryContainer = this.query;
				// The column selector is inserted before "')[0].id", so "return q('#c')[0].id"
				// becomes "return q('#c #labelContainer')[0].id". The leading space makes it a
				// descendant selector. A query without that ending is left unchanged.
				queryContainer = queryContainer.replace("')[0].id", this.labelId + "')[0].id");
				break;
			case RIGHTCOLUMN:
				queryContainer = this.query;
				queryContainer = queryContainer.replace("')[0].id", this.dataId + "')[0].id");
				break;
			// BARCOLUMN has no container query, so it always throws.
			default:						
				throw new NoSuchElementException("SparkChart::getContainerElement -- unable to determine column needed.");					
			}

			final String finalQuery = (String) ((JavascriptExecutor)Globals.browser.driver).executeScript(queryContainer);
			returnValue = Globals.browser.driver.findElement(By.id(finalQuery));

			return ( returnValue );

		} else {
			throw new NoSuchElementException("SparkChart::getContainerElement -- the bar chart does not exist.");
		}
	} // getContainerElement()


	/**
	 * Returns the number of bars in the spark charts.
	 * 
	 * @return Integer representing the number of bars in the spark chart.
	 */
	public int getBarCount() {
		
		int currentCount = 0;
		int max = 0;
		String id = "";
		int returnValue = 0;

		// A stubbed chart reports one bar.
		if (this.query.contains("STUBBED")) {
			returnValue = 1;
			Utility.log("=== This bar chart's query is currently stubbed out. Returning value '" + returnValue + "'.  ===");			
		} else {

			if (exists() != true) {
				throw new NoSuchElementException("SparkChart::getBarCount -- the bar chart does not exist.");
			}

			id = getID();

			if (id == null) {
				throw new NoSuchElementException("SparkChart::getBarCount -- Unable to get the ID of the bar chart.");
			}

			final List<WebElement> containerElements = Globals.browser.driver.findElement(By.id(id)).findElements(By.className("highcharts-container"));
			// Each bar is counted as one "highcharts-container" under the main element.
			returnValue = containerElements.size();

		}

		return ( returnValue );

	} // getBarCount()


	/**
	 * This method will click on the bar with the given index number.
	 * Clicking on a bar could either select the bar or the text of the bar depending
	 * on the type of bar chart
	 * 
	 * @param barIndex Number representing the position of the bar in the chart.
	 */
	public void clickBar(int barIndex) {
		
		int currentCount = 0;
		int max = 0;
		String id = "";

		if (this.query.contains("STUBBED")) {
			Utility.log("=== This bar chart's query is currently stubbed out.  ===");
		} else {

			if (exists() != true) {
				throw new NoSuchElementException("SparkChart::clickBar -- the bar chart does not exist.");
			}

			id = getID();

			if (id == null) {
				throw new NoSuchElementException("SparkChart::clickBar -- Unable to get the ID of the bar chart.");
			}

			final List<WebElement> containerElements = Globals.browser.driver.findElement(By.id(id)).findElements(By.className("highcharts-container"));

			// barIndex is 1-based and must lie between 1 and the bar count.
			if ((barIndex > 0) && (barIndex <= containerElements.size())) {
				containerElements.get(barIndex - 1).click();
			} else {
				throw new IndexOutOfBoundsException("SparkChart::clickBar -- index '" + barIndex + "' not a valid index.");
			}
		}
		
	} // clickBar()


	/**
	 * This method will return the label text of the row label.
	 * 
	 * @param int representing the position of the bar in the bar chart that 
	 * contains the desired label to return.
	 * 
	 * @return String representing the label.
	 */
	public String getLeftLabel(int barIndex) {
		return getLabel(COLUMNS.LEFTCOLUMN, barIndex);
	}

	/**
	 * This method will return the text of the right column label.
	 * @param int representing the position of the data in the chart that 
	 * contains the desired label to return.
	 * 
	 * @return String representing the label.
	 */
	public String  getRightLabel(int barIndex) {
		return getLabel(COLUMNS.RIGHTCOLUMN, barIndex);
	}

	/**
	 * This method will return the text of the label column label.
	 * @param int representing the position of the column in the chart that 
	 * contains the desired column to return.
	 * 
	 * @return String representing the label.
	 */
	private String getLabel(COLUMNS column, int barIndex) {

		// This runs before the stub check, so it also waits on exists() and returns 1 when
		// stubbed.
		final int count = getBarCount();
		String id = "";
		String returnValue = "";

		if (this.query.contains("STUBBED")) {
			Utility.log("=== This bar chart's query is currently stubbed out. ===");
		} else {

			if (exists() != true) {
				throw new NoSuchElementException("BarChart::getLabel -- the bar chart does not exist.");
			}

			final WebElement columnElement = getContainerElement(column);

			final List<WebElement> labelElements = columnElement.findElements(By.tagName("label"));

			// With at least two labels per bar, the first half holds captions and the second half
			// holds values. For example, with 3 bars and 6 labels, barIndex 2 joins labels 1 and 4
			// with a space.
			if (labelElements.size() >= count * 2) {	// There are multiple labels
				returnValue = labelElements.get(barIndex - 1).getText() + " " + labelElements.get(barIndex - 1 + labelElements.size()/2).getText();

				// Caption and value pairs beyond the bar count go onto the last bar. With 3 bars
				// and 8 labels (half = 4), barIndex 3 also appends labels 3 and 7.
				if ((barIndex == count) && (labelElements.size() > count * 2)) {		// Are there are also other bar-less label-data sets?
					for (int i = count; i < labelElements.size()/2; i++) {
						returnValue = returnValue + " " + labelElements.get(i).getText() + " " + labelElements.get(i + labelElements.size()/2).getText();
					}
				}
			} else {
				// This is one label per bar. An out-of-range barIndex throws from List.get.
				returnValue = labelElements.get(barIndex-1).getText();
			}
		}

		return ( returnValue );

	} // getLabel()
	
	
	/**
	 * This method will return a flag indicating whether or not the SparkChart exists.
	 * Default timeout is 120 seconds.
	 * 
	 * @return True/False flag indicating whether the SparkChart exists or not.
	 */
	public boolean exists() {
		 
		// Uses a fixed limit of 120 seconds.
		return ( exists(Globals.ELEMENTTIMEOUT) );
		
	} // exists()
	

	/**
	 * This method will return a flag indicating whether or not the spark chart exists.
	 * 
	 * @param timeOutSeconds
	 *            Maximum wait time in seconds for the spark chart to exist on the current page.
	 * @return True/False flag indicating whether or not the spark chart exists, True being it exists.
	 */
	public boolean exists( int timeOutSeconds) {

		String id = null;
		boolean returnValue = true;
		boolean done = false;
		int elapsedTime = 0;


		if (this.query.contains("STUBBED")) {
			returnValue = true;
			Utility.log("=== The bar chart's query is currently stubbed out. Returning the value '" + returnValue + "'.  ===");
		} else {

			long startTime = System.nanoTime(); 
			// The bound is strict, so timeOutSeconds of 0 or less returns false without trying,
			// unless the chart is stubbed.
			while ((done == false) && (elapsedTime < timeOutSeconds)){
				try {

					id = getID();

					// getID() already returns null for a hidden element, and this check looks the
					// element up again.
					if (id != null) {

						if (Globals.browser.driver.findElement(By.id(id)).isDisplayed()) {

							done = true;
							returnValue = true;

						} else {
							Utility.sleep(1, TimeUnit.SECONDS);
							elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime), TimeUnit.NANOSECONDS);
						}

						// An element that turns hidden between the two lookups costs two
						// one-second sleeps.
						if (done == false) {
							Utility.sleep(1, TimeUnit.SECONDS);
							elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime), TimeUnit.NANOSECONDS);
						}

					} else {
						Utility.sleep(1, TimeUnit.SECONDS);
						elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime), TimeUnit.NANOSECONDS);
					}
				} catch (Exception e){
					Utility.sleep(1, TimeUnit.SECONDS);
					elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime), TimeUnit.NANOSECONDS);
				}
			}

			if (done == false) {
				returnValue = false;
			}
		}

		return ( returnValue );

	} // exists(int)


} // SparkChart
