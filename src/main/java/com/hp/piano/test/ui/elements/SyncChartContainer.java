package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.Point;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Action;
import org.openqa.selenium.interactions.Actions;

/**
 * This is a wrapper class for interaction with pages that contain a 'container'
 * for a group of 'Sync' charts. This represents the container only as it is
 * used by the application under test, not individual Charts.
 * 
 */
public class SyncChartContainer extends BaseElement {

	/**
	 * For {@link SyncChartContainer}, the 'locator' is the {@link By} object
	 * used to obtain the container {@link WebElement}.
	 * 
	 * @param chartLocator
	 *            - the {@link By} object used to obtain the container
	 *            {@link WebElement}.
	 */
	public SyncChartContainer(By chartLocator) {
		super(chartLocator);
	}

	/**
	 * This method does two things.
	 * <ul>
	 * <li>It obtains the container {@link WebElement} and finds all currently
	 * displayed <code>chartDivId</code> {@link WebElement} objects.</li>
	 * <li>It returns a {@link List} of those {@link WebElement} objects.</li>
	 * </ul>
	 * 
	 * @return - A {@link List} of <code>chartDivId</code> {@link WebElement}
	 *         objects.
	 */
	private List<WebElement> getCharts() {
		// === Variables and Objects ===
		List<WebElement> returnValue = null;
		// -----------------------------

		if (isStubbed()) {
			// When stubbed, this returns null, not an empty list.
			Utility.log("=== This SyncChartContainer is currently stubbed out.  Returning an null List. ===");
		} else {
			// Get the container element
			WebElement container = getWebElement();

			// Determine which of the two types of charts are being looked for
			String idValue = container.getAttribute("id");

			// On the At Time chart dialog, every element matched through Globals.browser with this
			// container's own locator is returned as a chart, rather than elements found under the
			// container.
			if (idValue.equals("ssmc-sr-reports-attime-chart-dialog")) {
				// This is the chart found on the At Time Dialog Window
				returnValue = Globals.browser.findElements(getLocator());
			} else {
				// Get all of the 'chartDivId' elements from the container
				returnValue = container.findElements(By.cssSelector("div[id*='chartDivId']"));

				// Check to see if any zoom charts are present
				List<WebElement> zoomCharts = container.findElements(By
						.cssSelector("div[id='ssmc-sr-reports-chart-zoom-container']"));

				// Check to see if any zoom charts were found
				if (zoomCharts.size() > 0) {
					// Add the zoom chart(s) to the list of charts
					returnValue.addAll(zoomCharts);
				}
			}
		}

		// In the regular view, the list holds all chartDivId divs first, in page order, then any
		// zoom container. Indexes into this list are the ones used to build "#chartDivId" + i
		// selectors.
		return returnValue;
	}

	/**
	 * Returns the title elements of the chart at the given position; empty for an untitled chart.
	 */
	private static List<WebElement> findChartTitles(WebElement chart, int i) {
		return chart.findElements(By.cssSelector("#chartDivId" + i + " "
				+ " > [class='highcharts-container'] > svg > [class='highcharts-title']"));
	}

	/**
	 * Gets the number of displayed charts.
	 * 
	 * @return - An <code>int</code> that represents the number of displayed
	 *         charts.
	 */
	public int getChartCount() {
		// === Variables and Objects ===
		int returnValue = 0;
		// -----------------------------

		if (isStubbed()) {
			Utility.log("=== This SyncChartContainer is currently stubbed out.  Returning an integer value of 0. ===");
		} else {
			// Get the list of displayed charts found in the container
			List<WebElement> chartList = getCharts();

			// Get the number of displayed charts found in the container
			returnValue = chartList.size();
		}

		return returnValue;
	}

	/**
	 * Gets the titles of all currently displayed charts.
	 * 
	 * @return - A {@link String} array that represents the titles of all
	 *         currently displayed charts. It is important to note that there may
	 *         be a different number of {@link String} elements in the returned
	 *         {@link String} array than what is reported by the
	 *         {@link #getChartCount()} method due to the fact that a single
	 *         chart may display a title as well subtitle within the
	 *         <code>#chartDivId# > [class='highcharts-container'] > svg > [class='highcharts-title']</code>
	 *         element.
	 */
	public String[] getTitles() {
		// === Variables and Objects ===
		String[] returnList = new String[0];
		ArrayList<String> tempList = new ArrayList<String>();
		// -----------------------------

		if (isStubbed()) {
			Utility.log("=== This SyncChartContainer is currently stubbed out.  Returning an empty String array. ===");
		} else {
			// Get the container element
			WebElement container = getWebElement();

			// Determine which of the two types of charts are being looked for
			String idValue = container.getAttribute("id");

			if (idValue.equals("ssmc-sr-reports-attime-dialog")) {
				// This is the At Time Dialog Window
				WebElement chartTitle = Globals.browser.findElement(By
						.id("ssmc-sr-reports-chart-dialog-text"));

				// The dialog contributes exactly one title, read from a fixed element id rather
				// than from the chart's svg.
				tempList.add(chartTitle.getText());
			} else {
				// This is the regular Charts and Tables View
				// Get a List of the charts found
				List<WebElement> chartList = getCharts();

				// Iterate through the List of charts and get the titles
				for (int i = 0; i < chartList.size(); i++) {
					// Get a reference to an individual chart
					WebElement chart = chartList.get(i);

					// Look for all of the possible locations of the title
					List<WebElement> chartTitles = findChartTitles(chart, i);

					// An untitled chart adds "Zoom Chart" only when its id is the zoom container's
					// id. Any other untitled chart adds nothing, so the array can also be shorter
					// than getChartCount().
					if (chartTitles.size() > 0) {
						// Get the chart title(s)
						for (WebElement curChartTitle : chartTitles) {
							// Add the chart title
							tempList.add(curChartTitle.getText());
						}
					} else {
						// Check to see if the chart that contains no title is
						// the zoom chart
						if (chart.getAttribute("id").equals("ssmc-sr-reports-chart-zoom-container")) {
							// This chart is the zoom chart
							tempList.add("Zoom Chart");
						}
					}
				}
			}

			// Put the temp list in the return list
			returnList = new String[tempList.size()];
			// Titles are copied in list order, so a chart's title and subtitle stay adjacent, in
			// the order they were found.
			for (int i = 0; i < tempList.size(); i++) {
				returnList[i] = tempList.get(i);
			}
		}

		return returnList;
	}

	/**
	 * Finds and returns the index of the chart with the given title.
	 * 
	 * @param chartTitle
	 *            - This is a {@link String} value that represents the title of
	 *            the chart to be found.
	 * @return - An <code>int</code> that represents the index of the chart that
	 *         was found by searching for it via its title.
	 */
	public int findChartByTitle(String chartTitle) {
		// === Variables and Objects ===
		int returnValue = -1;
		boolean chartFound = false;
		// -----------------------------

		// Get a List of the charts found
		List<WebElement> chartList = getCharts();

		// Iterate through the List of charts and find the one with the given
		// title
		for (int i = 0; i < chartList.size() && !chartFound; i++) {
			// Get a reference to an individual chart
			WebElement chart = chartList.get(i);

			// Look for all of the possible locations of the title
			List<WebElement> chartTitles = findChartTitles(chart, i);

			if (chartTitles.size() > 0) {
				// Get the first chart title
				WebElement curTitle = chartTitles.get(0);

				// Check to see if this is the chart with the given title
				if (chartTitle.equals(curTitle.getText())) {
					// We found a chart with the given title
					// Set the local variables accordingly
					returnValue = i;
					// The first chart whose first title element matches wins. Later charts with
					// the same title are never reached, and a subtitle (a second title element) is
					// not compared.
					chartFound = true;
				}
			} else {
				// Check to see if the chart that contains no title is the zoom
				// chart
				if (chart.getAttribute("id").equals("ssmc-sr-reports-chart-zoom-container")) {
					// This chart is the zoom chart
					if (chartTitle.equals("Zoom Chart")) {
						// We found a chart with the given title
						// Set the local variables accordingly
						returnValue = i;
						chartFound = true;
					}
				} else if (chart.getAttribute("id").equals("ssmc-sr-reports-attime-dialog")) {
					// This is the At Time Dialog Window
					Utility.log("Returning an index of 0 as there's only ever one chart in the At Time dialog window.");
					// On the dialog, a chart without a title element matches any requested title
					// and yields index 0.
					returnValue = 0;
					chartFound = true;
				}
			}
		}

		// Check to see if we found anything
		if (!chartFound) {
			// Callers rely on this throw: -1 is never returned. A missing title therefore surfaces
			// as NoSuchElementException before any "#chartDivId-1" selector is built.
			throw new NoSuchElementException("ERROR!  No chart found with the title '" + chartTitle
					+ "'.");
		}

		// The returned position is used by callers to build "#chartDivId" + index selectors. A
		// chart's place in getCharts() must therefore match the numeric suffix of its id.
		return returnValue;
	}

	/**
	 * Gets the title of the X-Axis for the chart that matches the given title.
	 * 
	 * @param chartTitle
	 *            - This is a {@link String} value that represents the title of
	 *            the chart for which the X-Axis title shall be obtained.
	 * @return - A {@link String} value that represents the title of the chart's
	 *         X-Axis.
	 */
	public String getXAxisTitle(String chartTitle) {
		return (getAxisTitle(chartTitle, 0));
	}

	/**
	 * Gets the title of the Y-Axis for the chart that matches the given title.
	 * 
	 * @param chartTitle
	 *            - This is a {@link String} value that represents the title of
	 *            the chart for which the Y-Axis title shall be obtained.
	 * @return - A {@link String} value that represents the title of the chart's
	 *         Y-Axis.
	 */
	public String getYAxisTitle(String chartTitle) {
		return (getAxisTitle(chartTitle, 1));
	}

	public String getYAxisTitleForRealTime(String chartTitle, int i) {
		// The axis index is offset by one: i = 0 reads axis 1, the same axis as getYAxisTitle, and
		// i = 1 reads axis 2.
		return (getAxisTitle(chartTitle, i + 1));
	}

	/**
	 * Returns the text of the first text element in axis group axisIndex (0 for X, 1 for Y, in DOM
	 * order). It returns "" when stubbed, for "Zoom Chart", when fewer than two axis groups exist,
	 * or when that group has no text element. Only NoSuchElementException is caught, so an
	 * axisIndex past the end of the list throws IndexOutOfBoundsException.
	 */
	private String getAxisTitle(String chartTitle, int axisIndex) {
		// === Variables and Objects ===
		int chartIndex = -1;
		String returnValue = "";
		// -----------------------------

		if (isStubbed()) {
			Utility.log("=== This SyncChartContainer is currently stubbed out.  Returning an empty String. ===");
		} else {
			// Get the container element
			WebElement container = getWebElement();

			// Determine which of the two types of charts are being looked for
			String idValue = container.getAttribute("id");

			// === Variables and Objects ===
			List<WebElement> chartAxes;
			// -----------------------------

			if (idValue.equals("ssmc-sr-reports-attime-dialog")) {
				// This is the At Time Dialog Window
				chartAxes = container
						.findElements(By
								.cssSelector("[class*='highcharts-container'] > svg > [class*='highcharts-axis']"));
			} else {
				// This is the regular Charts and Tables View
				// Check to see if we're dealing with the zoom chart since it
				// doesn't have a title
				if (chartTitle.equals("Zoom Chart")) {
					Utility.log("WARNING!  The \"Zoom Chart\" doesn't have axis titles.  Returning an empty String.");
					// "Zoom Chart" is handled before findChartByTitle, so the lookup never runs
					// for it here.
					return returnValue;
				}

				// Find the chart I am looking for
				chartIndex = findChartByTitle(chartTitle);

				// Get a List of the axis items
				chartAxes = container
						.findElements(By.cssSelector("#chartDivId"
								+ chartIndex
								+ " "
								+ " > [class*='highcharts-container'] > svg > [class*='highcharts-axis']"));
			}

			// Check to see if the chart has two axes
			if (chartAxes.size() < 2) {
				// Two axis groups are required even when only the X axis is asked for.
				Utility.log("ERROR!  Only one (as opposed to 2 or more) axis title was found.  Returning an empty String.");
				return returnValue;
			}

			// Define additional variable to store the axis title
			WebElement axisTitle;

			// Get the axis title at the given index
			try {
				// Get the indicated axis title
				axisTitle = chartAxes.get(axisIndex).findElement(By.tagName("text"));
			} catch (NoSuchElementException e) {
				if (axisIndex == 0) {
					Utility.log("A x-axis title wasn't found.  Returning an empty String.");
				} else {
					Utility.log("A y-axis title wasn't found.  Returning an empty String.");
				}

				// No axis title was found
				return returnValue;
			}

			// Get the actual axis title
			returnValue = axisTitle.getText();
		}

		return returnValue;
	}

	/**
	 * Gets the labels of the X-Axis for the chart that matches the given title.
	 * 
	 * @param chartTitle
	 *            - This is a {@link String} value that represents the title of
	 *            the chart for which the X-Axis labels shall be obtained.
	 * @return - A {@link String} array that represents the list of labels for
	 *         the chart's X-Axis.
	 */
	public String[] getXAxisLabels(String chartTitle) {
		return (getAxisLabels(chartTitle, 0));
	}

	/**
	 * Gets the labels of the Y-Axis for the chart that matches the given title.
	 * 
	 * @param chartTitle
	 *            - This is a {@link String} value that represents the title of
	 *            the chart for which the Y-Axis labels shall be obtained.
	 * @return - A {@link String} array that represents the list of labels for
	 *         the chart's Y-Axis.
	 */
	public String[] getYAxisLabels(String chartTitle) {
		return (getAxisLabels(chartTitle, 1));
	}

	/**
	 * Returns the text of every text element in axis-label group axisIndex, converted by
	 * ElementUtil.getText. It returns an empty array when stubbed, for "Zoom Chart", with fewer
	 * than two label groups, or when the chosen group has no labels.
	 */
	private String[] getAxisLabels(String chartTitle, int axisIndex) {
		// === Variables and Objects ===
		int chartIndex = -1;
		String[] returnList = new String[0];
		// -----------------------------

		if (isStubbed()) {
			Utility.log("=== This SyncChartContainer is currently stubbed out.  Returning an empty String array. ===");
		} else {
			// Get the container element
			WebElement container = getWebElement();

			// Determine which of the two types of charts are being looked for
			String idValue = container.getAttribute("id");

			// === Variables and Objects ===
			// The axis label groups
			List<WebElement> chartAxesLabels;
			// -----------------------------

			if (idValue.equals("ssmc-sr-reports-attime-dialog")) {
				// This is the At Time Dialog Window
				chartAxesLabels = container
						.findElements(By
								.cssSelector("[class*='highcharts-container'] > svg > [class*='highcharts-axis-labels']"));
			} else {
				// This is the regular Charts and Tables View
				// Check to see if we're dealing with the zoom chart since it
				// doesn't have a title
				if (chartTitle.equals("Zoom Chart")) {
					Utility.log("WARNING!  The \"Zoom Chart\" doesn't have axis labels.  Returning an empty String array.");
					return returnList;
				}

				// Find the chart I am looking for
				chartIndex = findChartByTitle(chartTitle);

				// Get a List of the axis label groups
				chartAxesLabels = container
						.findElements(By.cssSelector("#chartDivId"
								+ chartIndex
								+ " "
								+ " > [class*='highcharts-container'] > svg > [class*='highcharts-axis-labels']"));
			}

			// Check to see if the chart has two axes labels
			if (chartAxesLabels.size() < 2) {
				Utility.log("ERROR!  Only one set"
						+ " (as opposed to 2 or more) of axis labels were found."
						+ "  Returning an empty String array.");
				return returnList;
			}

			// Get hold of the labels of the given axis
			WebElement chartAxisLabels = chartAxesLabels.get(axisIndex);

			// Get the list of labels
			List<WebElement> axisLabels = chartAxisLabels.findElements(By.tagName("text"));

			// Check to see if any labels were found
			if (axisLabels.size() == 0 && axisIndex == 0) {
				// The only callers pass 0 or 1, so these two branches cover every empty case.
				Utility.log("No x-axis labels were found.  Returning an empty String array.");
				return returnList;
			} else if (axisLabels.size() == 0 && axisIndex == 1) {
				Utility.log("No y-axis labels were found.  Returning an empty String array.");
				return returnList;
			}

			// Convert WebElements to strings
			returnList = ElementUtil.getText(axisLabels, true);
		}

		return returnList;
	}

	/**
	 * Gets a {@link String} array representing the full list of legend headers
	 * for the chart with the given title.
	 * 
	 * @param chartTitle
	 *            - This is a {@link String} value that represents the title of
	 *            the chart for which to get a list of legend headers.
	 * @return - A {@link String} array representing the full list of legend
	 *         headers for the chart with the given title.
	 */
	public String[] getLegendList(String chartTitle) {
		// === Variables and Objects ===
		int chartIndex = -1;
		String[] returnList = new String[0];
		// -----------------------------

		if (isStubbed()) {
			Utility.log("=== This SyncChartContainer is currently stubbed out.  Returning an empty String array. ===");
		} else {
			// Get the container element
			WebElement container = getWebElement();

			// Determine which of the two types of charts are being looked for
			String idValue = container.getAttribute("id");

			// === Variables and Objects ===
			// Get the legend data
			List<WebElement> chartLegend;
			// -----------------------------

			if (idValue.equals("ssmc-sr-reports-attime-dialog")) {
				// This is the At Time Dialog Window
				chartLegend = container
						.findElements(By
								.cssSelector("[class*='highcharts-container'] > svg > [class*='highcharts-legend'] > g > g > [class*='highcharts-legend-item']"));
			} else {
				// This is the regular Charts and Tables View
				// Check to see if we're dealing with the zoom chart since it
				// doesn't have a legend
				if (chartTitle.equals("Zoom Chart")) {
					Utility.log("WARNING!  The \"Zoom Chart\" doesn't have a legned.  Returning an empty String array.");
					return returnList;
				}

				// Find the chart I am looking for
				chartIndex = findChartByTitle(chartTitle);

				// Get a List of the legend items
				chartLegend = container
						.findElements(By.cssSelector("#chartDivId"
								+ chartIndex
								+ " "
								+ " >[class*='highcharts-container'] > [class*='highcharts-legend']  > div > div > [class*='highcharts-legend-item'] > span > span"));
			}

			// Get the full text of each of the chart legends
			returnList = ElementUtil.getAttributeText(chartLegend, true, "fulltext");
		}

		// The regular view reads the "fulltext" attribute of span-based legend items, while the
		// dialog reads the svg legend items. The two paths depend on different DOM shapes.
		return returnList;
	}

	/**
	 * Gets a {@link String} array representing the full list of legend row
	 * headers for the chart with the given title.
	 * 
	 * @param chartTitle
	 *            - This is a {@link String} value that represents the title of
	 *            the chart for which to get a list of legend row headers.
	 * @return - A {@link String} array representing the full list of legend row
	 *         headers for the chart with the given title.
	 */
	public String[] getRowLegendList(String chartTitle) {
		// === Variables and Objects ===
		int chartIndex = -1;
		String[] returnList = new String[0];
		// -----------------------------

		if (isStubbed()) {
			Utility.log("=== This SyncChartContainer is currently stubbed out.  Returning an empty String array. ===");
		} else {
			// Get the container element
			WebElement container = getWebElement();

			// Determine which of the two types of charts are being looked for
			String idValue = container.getAttribute("id");

			// === Variables and Objects ===
			// Get the legend data
			List<WebElement> chartLegend;
			// -----------------------------

			if (idValue.equals("ssmc-sr-reports-attime-dialog")) {
				// This is the At Time Dialog Window
				chartLegend = container
						.findElements(By
								.cssSelector("[class*='highcharts-container'] > svg > [class*='highcharts-legend'] > g > g > [class*='highcharts-legend-item']"));
			} else {
				// This is the regular Charts and Tables View
				// Check to see if we're dealing with the zoom chart since it
				// doesn't have a legend
				if (chartTitle.equals("Zoom Chart")) {
					Utility.log("WARNING!  The \"Zoom Chart\" doesn't have a legned.  Returning an empty String array.");
					return returnList;
				}

				// Find the chart I am looking for
				chartIndex = findChartByTitle(chartTitle);

				// Get a List of the legend row items
				chartLegend = container.findElements(By.cssSelector("#chartDivId" + chartIndex + " "
						+ ".highcharts-container .highcharts-legend .highcharts-legend-item > span"));
			}

			// Get the text of each of the chart legends
			returnList = ElementUtil.getText(chartLegend, true);
		}

		// Unlike getLegendList, this reads visible text rather than the "fulltext" attribute.
		return returnList;
	}

	/**
	 * Clicks the legend toggle with the given title for the chart with the
	 * given chart title.
	 * 
	 * @param chartTitle
	 *            - This is a {@link String} value that represents the title of
	 *            the chart for which to click the given legend toggle.
	 * @param legendToggleString
	 *            - This is a {@link String} value that represents the legend's
	 *            toggle name which shall be clicked.
	 */
	public void clickLegendToggle(String chartTitle, String legendToggleString) {
		// === Variables and Objects ===
		int chartIndex = -1;
		boolean toggleFound = false;
		// -----------------------------

		if (isStubbed()) {
			Utility.log("=== This SyncChartContainer is currently stubbed out.  Nothing will be toggled. ===");
		} else {
			// Get the container element
			WebElement container = getWebElement();

			// Determine which of the two types of charts are being looked for
			String idValue = container.getAttribute("id");

			// === Variables and Objects ===
			// Get the legend data
			List<WebElement> legendToggleList;
			// -----------------------------

			if (idValue.equals("ssmc-sr-reports-attime-dialog")) {
				// This is the At Time Dialog Window
				legendToggleList = container
						.findElements(By
								.cssSelector("[class*='highcharts-container'] > svg > [class*='highcharts-legend'] > g > g > [class*='highcharts-legend-item']"));
			} else {
				// This is the regular Charts and Tables View
				// Check to see if we're dealing with the zoom chart since it
				// doesn't have a legend
				if (chartTitle.equals("Zoom Chart")) {
					Utility.log("WARNING!  The \"Zoom Chart\" doesn't have a legend,"
							+ " so nothing will be toggled.");
					return;
				}

				// Find the chart I am looking for
				chartIndex = findChartByTitle(chartTitle);

				// Get a List of the legend items
				legendToggleList = container
						.findElements(By
								.cssSelector("#chartDivId"
										+ chartIndex
										+ " "
										+ " > [class*='highcharts-container'] > svg > [class*='highcharts-legend'] > g > g > [class*='highcharts-legend-item']"));
			}

			// Locate the desired legend toggle object
			for (WebElement legendToggle : legendToggleList) {
				// Get the toggle name
				WebElement legendToggleLabel = legendToggle.findElement(By.tagName("text"));

				// Check to see if we have found the legend toggle name
				if (legendToggleLabel.getText().equals(legendToggleString)) {
					// We found the legend toggle name
					toggleFound = true;

					// Click the toggle
					legendToggleLabel.click();

					// Break out of the for statement--no sense in doing anymore
					// work
					break;
				}
			}

			// Check to see if a toggle was found
			if (!toggleFound) {
				// Matching is on the exact text of each item's text element, and the first match
				// is clicked. An item without a text element makes findElement throw before the
				// search finishes. No match at all throws rather than returning quietly.
				throw new NoSuchElementException("ERROR!  No legend toggle found with the label '"
						+ legendToggleString + "'.");
			}
		}
	}

	/**
	 * Checks to see if the given legend toggle is currently active for the
	 * chart with the given chart title.
	 * 
	 * @param chartTitle
	 *            - This is a {@link String} value that represents the title of
	 *            the chart for which to check the given legend toggle.
	 * @param legendToggleString
	 *            - This is a {@link String} value that represents the legend's
	 *            toggle name which shall be checked.
	 * @return - This returns a {@link Boolean} to indicate whether or not the
	 *         given legend toggle is active on the given chart. If the legend is
	 *         active, <code>true</code> is returned. If the legend is not
	 *         active, <code>false</code> is returned.
	 */
	public boolean isToggleActive(String chartTitle, String legendToggleString) {
		// === Variables and Objects ===
		int chartIndex = -1;
		boolean returnValue = false;
		boolean toggleFound = false;
		// -----------------------------

		if (isStubbed()) {
			Utility.log("=== This SyncChartContainer is currently stubbed out.  No legend toggles are checked. ===");
		} else {
			// Get the container element
			WebElement container = getWebElement();

			// Determine which of the two types of charts are being looked for
			String idValue = container.getAttribute("id");

			// === Variables and Objects ===
			// Get the legend data
			List<WebElement> legendToggleList;
			// -----------------------------

			if (idValue.equals("ssmc-sr-reports-attime-dialog")) {
				// This is the At Time Dialog Window
				legendToggleList = container
						.findElements(By
								.cssSelector("[class*='highcharts-container'] > svg > [class*='highcharts-legend'] > g > g > [class*='highcharts-legend-item']"));
			} else {
				// This is the regular Charts and Tables View
				// Check to see if we're dealing with the zoom chart since it
				// doesn't have a legend
				if (chartTitle.equals("Zoom Chart")) {
					Utility.log("WARNING!  The \"Zoom Chart\" doesn't have a legend."
							+ "  Returning false.");
					// For "Zoom Chart", false is returned without calling findChartByTitle.
					return returnValue;
				}

				// Find the chart I am looking for
				chartIndex = findChartByTitle(chartTitle);

				// Get a List of the legend items
				legendToggleList = container
						.findElements(By
								.cssSelector("#chartDivId"
										+ chartIndex
										+ " "
										+ " > [class*='highcharts-container'] > svg > [class*='highcharts-legend'] > g > g > [class*='highcharts-legend-item']"));
			}

			// Locate the desired legend toggle object
			for (WebElement legendToggle : legendToggleList) {
				// Get the toggle name
				WebElement legendToggleLabel = legendToggle.findElement(By.tagName("text"));

				// Check to see if we have found the legend toggle name
				if (legendToggleLabel.getText().equals(legendToggleString)) {
					// We found the legend toggle name
					toggleFound = true;

					// Determine if the legend toggle icon is active by
					// comparing the icon's color to what it's colored when
					// not active
					String iconColor = legendToggle.findElement(By.tagName("text")).getCssValue(
							"color");

					// Only the exact string "rgba(204, 204, 204, 1)" counts as inactive. Any other
					// reported color, including the same grey written another way, is treated as
					// active.
					if (!iconColor.equals("rgba(204, 204, 204, 1)")) {
						// The given legend toggle is active for this chart
						returnValue = true;
					}

					// Break out of the for statement--no sense in doing anymore
					// work
					break;
				}
			}

			// Check to see if a toggle was found
			if (!toggleFound) {
				throw new NoSuchElementException("ERROR!  No legend toggle found with the label '"
						+ legendToggleString + "'.");
			}
		}

		return returnValue;
	}

	/**
	 * Gets the number of bars that are displayed for a chart with the given
	 * title.
	 * 
	 * @param chartTitle
	 *            - This is a {@link String} value that represents the title of
	 *            the graph for which the number of bars shall be counted.
	 * @return - An <code>int</code> that represents the number of bars which
	 *         are displayed for a chart with the given title.
	 */
	public int getBarCount(String chartTitle) {
		// === Variables and Objects ===
		int returnValue = 0;
		int chartIndex = -1;
		// -----------------------------

		if (isStubbed()) {
			Utility.log("=== This SyncChartContainer is currently stubbed out.  Returning a bar count of 0. ===");
			return returnValue;
		} else {
			// Get the container element
			WebElement container = getWebElement();

			// Determine which of the two types of charts are being looked for
			String idValue = container.getAttribute("id");

			// === Variables and Objects ===
			// Get the bars
			List<WebElement> chartBarList;
			// -----------------------------

			if (idValue.equals("ssmc-sr-reports-attime-dialog")) {
				// This is the At Time Dialog Window
				chartBarList = container
						.findElements(By
								.cssSelector("[class*='highcharts-container'] > svg > [class*='highcharts-series-group'] > [class*='highcharts-series highcharts-tracker']:nth-of-type(1) > rect"));
			} else {
				// Check to see if we're dealing with the zoom chart
				if (chartTitle.equals("Zoom Chart")) {
					Utility.log("WARNING!  The \"Zoom Chart\" doesn't have a legend."
							+ "  Returning false.");
					// For "Zoom Chart", 0 is returned without calling findChartByTitle.
					return returnValue;
				}

				// Find the chart I am looking for
				chartIndex = findChartByTitle(chartTitle);

				// Find the bars that are displayed for the given chart
				chartBarList = container
						.findElements(By
								.cssSelector("#chartDivId"
										+ chartIndex
										+ " > [class*='highcharts-container'] > svg > [class*='highcharts-series-group']"
										+ " > [class*='highcharts-series highcharts-tracker']:nth-of-type(1) > rect"));
			}

			// Now that we've got a list of bars, get the length of the list
			returnValue = chartBarList.size();
		}

		// Only rect children are counted, under a series-group child that is the first of its
		// element type and carries both series classes.
		return returnValue;
	}

	/**
	 * Gets the data that is located by moving a mouse hover to the given x/y
	 * coordinates on a chart with the given title.
	 * 
	 * @param chartTitle
	 *            - This is a {@link String} value that represents the title of
	 *            the chart for which the mouse hover shall occur.
	 * @param xOffset
	 *            - This an <code>int</code> value that represents the offset
	 *            along the x-axis.
	 * @param yOffset
	 *            - This an <code>int</code> value that represents the offset
	 *            along the y-axis.
	 * @return - A {@link String} array that represents the data obtained.
	 */
	public String[] getToolTip(String chartTitle, int xOffset, int yOffset) {
		// === Variables and Objects ===
		int chartIndex = -1;
		boolean gridFound = false;
		String[] returnList = new String[0];
		WebDriver driver = null;
		WebElement tooltipElement = null;
		WebElement chartGrid = null;
		// -----------------------------

		if (isStubbed()) {
			Utility.log("=== This SyncChartContainer is currently stubbed out.  Returning an empty String array. ===");
		} else {
			// Get the container element
			WebElement container = getWebElement();

			// Determine which of the two types of charts are being looked for
			String idValue = container.getAttribute("id");

			// Of the grids found, the first one with at least one path child is used. If none has
			// paths, a NoSuchElementException is thrown rather than an empty array returned.
			if (idValue.equals("ssmc-sr-reports-attime-dialog")) {
				// This is the At Time Dialog Window
				List<WebElement> chartGrids = container
						.findElements(By
								.cssSelector("[class*='highcharts-container'] > svg > [class*='highcharts-grid']"));

				// Since you can have as many as two grids per chart, we need to
				// check for which one contains "path" elements
				for (int i = 0; i < chartGrids.size(); i++) {
					// Determine if this grid is the one we want
					List<WebElement> chartGridsCheck = chartGrids.get(i).findElements(By.tagName(
							"path"));

					// Check to see if this grid has the paths we're look for
					if (chartGridsCheck.size() > 0) {
						// This is the right one
						chartGrid = chartGrids.get(i);
						gridFound = true;
						break;
					}
				}

				// Check to see if we found a grid that has path elements
				if (!gridFound) {
					// Couldn't find a grid that has the path elements
					throw new NoSuchElementException("ERROR!  No chart grid found in the '"
							+ chartTitle + "'.");
				}
			} else {
				// This is the regular Charts and Tables View
				// Check to see if we're dealing with the zoom chart since it
				// doesn't have tool tip information
				if (chartTitle.equals("Zoom Chart")) {
					Utility.log("WARNING!  The \"Zoom Chart\" doesn't have tool tip information."
							+ "  Returning an empty String array.");
					return returnList;
				}

				// Find the chart I am looking for
				chartIndex = findChartByTitle(chartTitle);

				// Get the chart grid so that we can get the dimensions to make
				// sure we are not over extending the mouse movement
				List<WebElement> chartGrids = container
						.findElements(By
								.cssSelector("#chartDivId"
										+ chartIndex
										+ " > [class*='highcharts-container'] > svg > [class*='highcharts-grid']"));

				// Since you can have as many as two grids per chart, we need to
				// check for which one contains "path" elements
				for (int i = 0; i < chartGrids.size(); i++) {
					// Determine if this grid is the one we want
					List<WebElement> chartGridsCheck = chartGrids.get(i).findElements(By.tagName(
							"path"));

					// Check to see if this grid has the paths we're look for
					if (chartGridsCheck.size() > 0) {
						// This is the right one
						chartGrid = chartGrids.get(i);
						gridFound = true;
						break;
					}
				}

				// Check to see if we found a grid that has path elements
				if (!gridFound) {
					// Couldn't find a grid that has the path elements
					throw new NoSuchElementException("ERROR!  No chart grid found in the '"
							+ chartTitle + "' chart.");
				}
			}

			// Get the dimensions of the chart
			Dimension elementSize = chartGrid.getSize();

			// Horizontal line edge case
			if (elementSize.getHeight() == 0) {
				// A chart that is a single horizontal line has a grid of height 0. Forcing yOffset
				// to 0 lets the range check below accept the request instead of rejecting any
				// positive y as too large.
				yOffset = 0;
			}

			// Validate the given offsets against the grid dimensions
			if (xOffset < 0) {
				// Bounds are inclusive: for a 400-pixel-wide grid, x from 0 to 400 is accepted and
				// 401 is rejected. y is checked the same way against the height. Out-of-range
				// offsets log and return an empty array rather than throw.
				Utility.log("ERROR!  Given x-axis offset is negative."
						+ "  Returning an empty String array.");
				return returnList;
			} else if (xOffset > elementSize.getWidth()) {
				Utility.log("ERROR!  Given x-axis offset is too large."
						+ "  Returning an empty String array.");
				return returnList;
			} else if (yOffset < 0) {
				Utility.log("ERROR!  Given y-axis offset is negative."
						+ "  Returning an empty String array.");
				return returnList;
			} else if (yOffset > elementSize.getHeight()) {
				Utility.log("ERROR!  Given y-axis offset is too large."
						+ "  Returning an empty String array.");
				return returnList;
			}

			// Perform a 'Mouse Over' on the grid at the specified x/y
			Actions builder = new Actions(Globals.browser.driver);

			// Check to see if this is a regular chart
			if (chartIndex != -1) {
				// First move to the svg element of the HighCharts created chart
				builder.moveToElement(container
						.findElement(By.cssSelector("#chartDivId"
								+ chartIndex
								+ " > [class*='highcharts-container'] > svg")));
			}

			// Now reposition according to the given x/y coordinates
			builder.moveToElement(chartGrid, xOffset, yOffset);

			// Perform the action on the element
			Action action = builder.build();
			// On regular charts the chain first moves to the chart's svg and then to the offset
			// within the grid. On the dialog, chartIndex stays -1 and only the grid move is
			// performed.
			action.perform();

			// Set the web element to the tooltip so we can process it
			if (idValue.equals("ssmc-sr-reports-attime-dialog")) {
				// This is the At Time Dialog Window
				tooltipElement = container
						.findElement(By
								.cssSelector("[class*='highcharts-container'] > [class*='highcharts-tooltip'] > span > [class*='tooltip']"));
			} else {
				tooltipElement = container
						.findElement(By
								.cssSelector("#chartDivId"
										+ chartIndex
										+ " > [class*='highcharts-container'] > [class*='highcharts-tooltip'] > span > [class*='tooltip']"));
			}

			// Process the text
			returnList = tooltipElement.getText().split("\n\n|\n");
		}

		// Each tooltip line becomes one entry. The split tries "\n\n" before "\n", so "A\n\nB\nC"
		// gives [A, B, C] with no empty entry for the blank line.
		return returnList;
	}

	/**
	 * Collects the tooltip data of every data point of the chart with the
	 * given title by hovering over the chart.
	 * 
	 * @param chartTitle
	 *            - This is a {@link String} value that represents the title of
	 *            the chart for which to get the data.
	 * @return - An {@link ArrayList} of {@link String} arrays, each holding the
	 *         tooltip lines of one data point.
	 */
	public ArrayList<String[]> getAllData(String chartTitle) {
		// === Variables and Objects ===
		int chartIndex = -1;
		// barCount stays -1 on the regular path, where the loop is bounded by the grid width
		// instead.
		int barCount = -1;
		int barIndex = 0;
		int xOffset = 0;
		int yOffset = 0;
		// This flag selects the loop bound: the bar count on the dialog, the grid width elsewhere.
		boolean isAtTimeChart = false;
		boolean gridFound = false;
		ArrayList<String[]> returnList = new ArrayList<String[]>();
		WebDriver driver = null;
		WebElement tooltipElement = null;
		WebElement chartGrid = null;
		List<WebElement> chartBars = null;
		Dimension elementSize = null;
		// -----------------------------

		if (isStubbed()) {
			Utility.log("=== This SyncChartContainer is currently stubbed out.  Returning an empty ArrayList of String arrays. ===");
			return returnList;
		}

		// Get the container element
		WebElement container = getWebElement();

		// Determine which of the two types of charts are being looked for
		String idValue = container.getAttribute("id");

		// On this path elementSize stays null, yet the loop never reads it. With isAtTimeChart
		// true, the left operand of the && in the while condition is false, so short-circuit
		// evaluation skips elementSize.getWidth(). chartBars and barCount come from the same
		// selector, so barIndex stays inside chartBars as long as the page does not change between
		// the two queries.
		if (idValue.equals("ssmc-sr-reports-attime-dialog")) {
			// This is the At Time Dialog Window
			chartBars = container
					.findElements(By
							.cssSelector("[class*='highcharts-container'] > svg > [class*='highcharts-series-group'] > [class*='highcharts-series highcharts-tracker']:nth-of-type(1) > rect"));

			// Get the number of bars displayed for this chart
			barCount = getBarCount(chartTitle);

			// Set this flag to true
			isAtTimeChart = true;
		} else {
			// This is the regular Charts and Tables View
			// Check to see if we're dealing with the zoom chart since it
			// doesn't have tool tip information
			if (chartTitle.equals("Zoom Chart")) {
				Utility.log("WARNING!  The \"Zoom Chart\" doesn't have tool tip information."
						+ "  Returning an empty String array.");
				return returnList;
			}

			// Find the chart I am looking for
			chartIndex = findChartByTitle(chartTitle);

			// Get the chart grid so that we can get the dimensions to make
			// sure we are not over extending the mouse movement
			List<WebElement> chartGrids = container
					.findElements(By
							.cssSelector("#chartDivId"
									+ chartIndex
									+ " > [class*='highcharts-container'] > svg > [class*='highcharts-grid']"));

			// Since you can have as many as two grids per chart
			// we need to check for which one contains "path" elements
			for (int i = 0; i < chartGrids.size(); i++) {
				// Determine if this grid is the one we want
				List<WebElement> chartGridsCheck = chartGrids.get(i)
						.findElements(By.tagName("path"));

				// Check to see if this grid has the paths we're look for
				if (chartGridsCheck.size() > 0) {
					// This is the right one
					chartGrid = chartGrids.get(i);
					gridFound = true;
					break;
				}
			}

			// Check to see if we found a grid that has path elements
			if (!gridFound) {
				// Couldn't find a grid that has the path elements
				throw new NoSuchElementException("ERROR!  No chart grid found in the '" + chartTitle
						+ "' chart.");
			}

			// Get the dimensions of the chart
			elementSize = chartGrid.getSize();

			// Horizontal line edge case
			if (elementSize.getHeight() == 0) {
				yOffset = 0;
			} else {
				// Hovers run along the vertical middle of the grid. Integer division truncates, so
				// a height of 201 gives y = 100.
				yOffset = elementSize.getHeight() / 2;
			}
		}

		// Iterate through all of the data-points, throwing away
		// any duplicates that may occur (data-points are collected 3px at a
		// time)
		while (!isAtTimeChart && xOffset < elementSize.getWidth() || isAtTimeChart
				&& barIndex < barCount) {
			// Perform a 'Mouse Over' on the grid at the specified x/y
			Actions builder = new Actions(Globals.browser.driver);

			// Set the position of the mouse cursor using the given x/y
			// coordinates
			if (isAtTimeChart) {
				// This is the At Time Dialog chart
				builder.moveToElement(chartBars.get(barIndex), 0, 0);
			} else {
				// This is the regular Charts and Tables View
				builder.moveToElement(chartGrid, xOffset, yOffset);
			}

			// Perform the action on the element
			Action action = builder.build();
			// Each hover uses a fresh Actions chain, and the tooltip is read right after
			// perform().
			action.perform();

			// Set the web element to the tooltip so we can process it
			if (isAtTimeChart) {
				// This is the At Time Dialog chart
				tooltipElement = container
						.findElement(By
								.cssSelector("[class*='highcharts-container'] > [class*='highcharts-tooltip'] > span > [class*='tooltip']"));
			} else {
				// This is the regular Charts and Tables View
				tooltipElement = container
						.findElement(By
								.cssSelector("#chartDivId"
										+ chartIndex
										+ " > [class*='highcharts-container'] > [class*='highcharts-tooltip'] > span > [class*='tooltip']"));
			}

			// Process the text
			String[] temp = tooltipElement.getText().split("\n\n|\n");

			// On regular charts, skip a data point whose first line matches
			// the previously collected one
			if (!isAtTimeChart) {
				if (returnList.size() != 0) {
					// A hover is dropped only when its first tooltip line equals the first line of
					// the most recently kept entry. A value seen earlier, but not just before, is
					// collected again. temp[0] always exists because split returns at least one
					// element.
					if (temp[0].equals(returnList.get(returnList.size() - 1)[0])) {
						// It's a duplicate, throw it away
						;
					} else {
						returnList.add(temp);
					}
				} else {
					returnList.add(temp);
				}
			} else {
				// Dialog bars are kept one entry per bar, with no duplicate check.
				returnList.add(temp);
			}

			// Move to the next location
			if (isAtTimeChart) {
				barIndex++;
			} else {
				// The grid is sampled every 3 pixels from x = 0 while x < width. A 300-pixel-wide
				// grid gets hovers at 0, 3, ..., 297, which is 100 hovers, each followed by the
				// duplicate check above.
				xOffset += 3;
			}
		}

		return returnList;
	}

	/**
	 * Gets the location of the top-left corner of the chart with the given
	 * title.
	 * 
	 * @param chartTitle
	 *            - This is a {@link String} value that represents the title of
	 *            the chart.
	 * @return - A {@link Point} that represents the location of the chart's
	 *         top-left corner.
	 */
	public Point getChartCorner(String chartTitle) {
		// === Variables and Objects ===
		int chartIndex = -1;
		boolean gridFound = false;
		WebElement chartGrid = null;
		Point returnValue = new Point(0, 0);
		// -----------------------------

		if (isStubbed()) {
			Utility.log("=== This SyncChartContainer is currently stubbed out.  Returning a Point of (0,0). ===");
		} else {
			// Get the container element
			WebElement container = getWebElement();

			// Determine which of the two types of charts are being looked for
			String idValue = container.getAttribute("id");

			if (idValue.equals("ssmc-sr-reports-attime-dialog")) {
				// This is the At Time Dialog Window
				List<WebElement> chartGrids = container
						.findElements(By
								.cssSelector("[class*='highcharts-container'] > svg > [class*='highcharts-grid']"));

				// Since you can have as many as two grids per chart
				// we need to check for which one contains "path" elements
				for (int i = 0; i < chartGrids.size(); i++) {
					// Determine if this grid is the one we want
					List<WebElement> chartGridsCheck = chartGrids.get(i).findElements(By.tagName(
							"path"));

					// Check to see if this grid has the paths we're look for
					if (chartGridsCheck.size() > 0) {
						// This is the right one
						chartGrid = chartGrids.get(i);
						gridFound = true;
						break;
					}
				}

				// Check to see if we found a grid that has path elements
				if (!gridFound) {
					// Couldn't find a grid that has the path elements
					throw new NoSuchElementException("ERROR!  No chart grid found in the '"
							+ chartTitle + "'.");
				}
			} else {
				// This is the regular Charts and Tables View
				// Check to see if we're dealing with the zoom chart since it
				// doesn't have this functionality, yet
				if (chartTitle.equals("Zoom Chart")) {
					Utility.log("WARNING!  The \"Zoom Chart\" currently doesn't have this functionality."
							+ "  Returning a Point of (0,0).");
					return returnValue;
				}

				// Find the chart I am looking for
				chartIndex = findChartByTitle(chartTitle);

				// Get the chart grid
				List<WebElement> chartGrids = container
						.findElements(By
								.cssSelector("#chartDivId"
										+ chartIndex
										+ " > [class*='highcharts-container'] > svg > [class*='highcharts-grid']"));

				// Since you can have as many as two grids per chart
				// we need to check for which one contains "path" elements
				for (int i = 0; i < chartGrids.size(); i++) {
					// Determine if this grid is the one we want
					List<WebElement> chartGridsCheck = chartGrids.get(i).findElements(By.tagName(
							"path"));

					// Check to see if this grid has the paths we're look for
					if (chartGridsCheck.size() > 0) {
						// This is the right one
						chartGrid = chartGrids.get(i);
						gridFound = true;
						break;
					}
				}

				// Check to see if we found a grid that has path elements
				if (!gridFound) {
					// Couldn't find a grid that has the path elements
					throw new NoSuchElementException("ERROR!  No chart grid found in the '"
							+ chartTitle + "' chart.");
				}

				// Perform a 'Mouse Over' on the top-left corner of the grid
				Actions builder = new Actions(Globals.browser.driver);

				// Set the position of the mouse cursor using 0, 0
				builder.moveToElement(chartGrid, 0, 0);

				// Perform the action on the element
				Action action = builder.build();
				// Only the regular path moves the pointer to the grid's top-left corner before the
				// location is read. On the dialog, the location is read without any pointer
				// movement.
				action.perform();
			}

			// Get the location of the chart grid
			returnValue = chartGrid.getLocation();
		}

		return returnValue;
	}

	/**
	 * Gets the dimensions of the chart with the given title.
	 * 
	 * @param chartTitle
	 *            - This is a {@link String} value that represents the title of
	 *            the chart for which the dimensions shall be obtained.
	 * @return - A {@link Dimension} object that represents the dimensions of
	 *         the chart with the given title.
	 */
	public Dimension getChartDimensions(String chartTitle) {
		// === Variables and Objects ===
		int chartIndex = -1;
		boolean gridFound = false;
		WebElement chartGrid = null;
		Dimension returnValue = new Dimension(0, 0);
		// -----------------------------

		if (isStubbed()) {
			Utility.log("=== This SyncChartContainer is currently stubbed out.  Returning a Dimension with a width of 0 and a height of 0. ===");
		} else {
			// Get the container element
			WebElement container = getWebElement();

			// Determine which of the two types of charts are being looked for
			String idValue = container.getAttribute("id");

			if (idValue.equals("ssmc-sr-reports-attime-dialog")) {
				// This is the At Time Dialog Window
				List<WebElement> chartGrids = container
						.findElements(By
								.cssSelector("[class*='highcharts-container'] > svg > [class*='highcharts-grid']"));

				// Since you can have as many as two grids per chart
				// we need to check for which one contains "path" elements
				for (int i = 0; i < chartGrids.size(); i++) {
					// Determine if this grid is the one we want
					List<WebElement> chartGridsCheck = chartGrids.get(i).findElements(By.tagName(
							"path"));

					// Check to see if this grid has the paths we're look for
					if (chartGridsCheck.size() > 0) {
						// This is the right one
						chartGrid = chartGrids.get(i);
						gridFound = true;
						break;
					}
				}

				// Check to see if we found a grid that has path elements
				if (!gridFound) {
					// Couldn't find a grid that has the path elements
					throw new NoSuchElementException("ERROR!  No chart grid found in the '"
							+ chartTitle + "'.");
				}
			} else {
				// This is the regular Charts and Tables View
				// Check to see if we're dealing with the zoom chart since it
				// doesn't have this functionality, yet
				if (chartTitle.equals("Zoom Chart")) {
					Utility.log("WARNING!  The \"Zoom Chart\" currently doesn't have this functionality."
							+ "  Returning a Dimension with a width of 0 and a height of 0.");
					return returnValue;
				}

				// Find the chart I am looking for
				chartIndex = findChartByTitle(chartTitle);

				// Get the chart grid so that we can get the dimensions
				List<WebElement> chartGrids = container
						.findElements(By
								.cssSelector("#chartDivId"
										+ chartIndex
										+ " > [class*='highcharts-container'] > svg > [class*='highcharts-grid']"));

				// Since you can have as many as two grids per chart
				// we need to check for which one contains "path" elements
				for (int i = 0; i < chartGrids.size(); i++) {
					// Determine if this grid is the one we want
					List<WebElement> chartGridsCheck = chartGrids.get(i).findElements(By.tagName(
							"path"));

					// Check to see if this grid has the paths we're look for
					if (chartGridsCheck.size() > 0) {
						// This is the right one
						chartGrid = chartGrids.get(i);
						gridFound = true;
						break;
					}
				}

				// Check to see if we found a grid that has path elements
				if (!gridFound) {
					// Couldn't find a grid that has the path elements
					throw new NoSuchElementException("ERROR!  No chart grid found in the '"
							+ chartTitle + "'.");
				}
			}

			// Get the dimensions of the chart
			returnValue = chartGrid.getSize();

			// Horizontal line edge case
			if (returnValue.getHeight() == 0) {
				// A zero height is only logged; the 0-height Dimension is still returned.
				Utility.log("Warning!  The height of this chart is 0 because the"
						+ " chart consists of a single horizontal line, causing"
						+ " the chart's grid (from which the chart's height is"
						+ " obtained) to have a height of 0.");
			}
		}

		return returnValue;
	}

	/**
	 * Moves the mouse pointer to the given chart's "chart graph area" and
	 * clicks on a specific data point within that "chart graph area".
	 * 
	 * @param chartTitle
	 *            - A {@link String} value of the chart to be clicked.
	 */
	public void clickChart(String chartTitle) {
		// Every exception inside is logged and then rethrown here, including the
		// NoSuchElementException from findChartByTitle and an IndexOutOfBoundsException from
		// get(0) on an empty match list. Callers see any failure from this method.
		try {
			// === Variables and Objects ===
			int chartIndex = -1;
			// -----------------------------

			if (isStubbed()) {
				Utility.log("=== This SyncChartContainer is currently stubbed out.  No charts will be clicked. ===");
			} else {
				// Get the container element
				WebElement container = getWebElement();

				// Determine which of the two types of charts are being looked
				// for
				String idValue = container.getAttribute("id");

				// === Variables and Objects ===
				WebElement chartXAxis;
				WebElement chartGraphedData;
				WebElement chartDataPoint;
				// -----------------------------

				if (idValue.equals("ssmc-sr-reports-attime-dialog")) {
					// This is the At Time Dialog Window
					chartDataPoint = container
							.findElements(
									By.cssSelector("[class*='highcharts-container'] > svg > [class*='highcharts-series-group'] > [class*='highcharts-series']"))
							.get(0);

					// The dialog uses its first series element as both the hover target and the
					// click target.
					chartXAxis = chartDataPoint;
					chartGraphedData = chartDataPoint;
				} else {
					// This is the regular Charts and Tables View
					// Check to see if we're dealing with the zoom chart since
					// it doesn't have this functionality, yet
					if (chartTitle.equals("Zoom Chart")) {
						Utility.log("WARNING!  The \"Zoom Chart\" currently doesn't have this functionality."
								+ "  The \"Zoom Chart\" will not be clicked.");
						return;
					}

					// Find the chart I am looking for
					chartIndex = findChartByTitle(chartTitle);

					// Get the X-Axis
					chartXAxis = container
							.findElements(
									By.cssSelector("#chartDivId"
											+ chartIndex
											+ " > [class*='highcharts-container'] > svg > [class*='highcharts-axis']"))
							.get(0);

					// Get a reference to the graphed data
					chartGraphedData = container
							.findElements(
									By.cssSelector("#chartDivId"
											+ chartIndex
											+ " > [class*='highcharts-container'] > svg > [class*='highcharts-series-group']"
											+ " > [class*='highcharts-series']")).get(0);
					// The clicked point is the first series whose class contains
					// "highcharts-series highcharts-series-1". The hover target is the first
					// series of any kind, so the two can be different elements.
					chartDataPoint = container
							.findElements(
									By.cssSelector("#chartDivId"
											+ chartIndex
											+ " > [class*='highcharts-container'] > svg > [class*='highcharts-series-group']"
											+ " > [class*='highcharts-series highcharts-series-1']"))
							.get(0);
				}

				// Perform a 'Mouse Over' on the graph
				Actions movementBuilder = new Actions(Globals.browser.driver);

				// Hover over the chart graph
				movementBuilder.moveToElement(chartGraphedData).build().perform();

				// Click on the chart data point
				Actions clickBuilder = new Actions(Globals.browser.driver);

				// Click and hold on the chart
				clickBuilder.clickAndHold(chartDataPoint).build().perform();

				// Wait a little while to give the system time to process the
				// click and hold
				Utility.sleep(3L, TimeUnit.SECONDS);

				// Release the mouse from the click/hold
				clickBuilder.release().build().perform();
			}
		} catch (Exception e) {
			Utility.log("Error : Unable to get chart co-ordinates" + e.getMessage());
			e.printStackTrace();
			e.getMessage();
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			throw new RuntimeException(e);
		}
	}

	/**
	 * Adjusts a {@link SyncChartContainer} object's 'Zoom Chart' by the given
	 * values.
	 * 
	 * @param minAdjustment
	 *            - This is a positive <code>int</code> value that represents
	 *            the number of pixels that the left side/corner of the currently
	 *            displayed zoom chart shall be adjusted to the right.
	 * @param maxAdjustment
	 *            - This is a positive <code>int</code> value that represents the
	 *            number of pixels that the right side/corner of the currently
	 *            displayed zoom chart shall be adjusted to the left.
	 */
	public void adjustZoomChart(int minAdjustment, int maxAdjustment) {
		// === Variables and Objects ===
		String temp = "";

		int[] translateValues;

		// These WebElement variables are used in the event that the
		// minAdjustment and/or the maxAdjustment is more than 0
		WebElement leftResizeCursor;
		WebElement rightResizeCursor;

		Actions builder;
		Action action;
		// -----------------------------

		// Check the arguments passed in to this method
		if (minAdjustment < 0) {
			// The argument checks run before the stub check, so negative values are reported even
			// on a stubbed container.
			Utility.log("ERROR!  Minimum adjustment value is negative."
					+ "  No adjustment will be made.");
			return;
		}
		if (maxAdjustment < 0) {
			Utility.log("ERROR!  Maximum adjustment value is negative."
					+ "  No adjustment will be made.");
			return;
		}
		// Both values at zero only logs; the method does not return here. The container and zoom
		// elements are still looked up and the two-second wait still runs, but neither drag
		// happens because each one needs a value above 0.
		if (minAdjustment == 0 && maxAdjustment == 0) {
			Utility.log("WARNING!  Both adjustment values are '0'."
					+ "  No adjustment will be made.");
		}

		if (isStubbed()) {
			Utility.log("=== This SyncChartContainer is currently stubbed out.  No charts will be clicked. ===");
		} else {
			// Get the container element
			WebElement container = getWebElement();

			// Determine which of the two types of charts are being looked for
			String idValue = container.getAttribute("id");

			if (idValue.equals("ssmc-sr-reports-attime-dialog")) {
				// This is the At Time Dialog Window
				Utility.log("WARNING!  The \"At Time Dialog Window\" currently"
						+ " does not feature a Zoom Chart.  No adjustment will be made.");

				// No sense in doing anymore work
				return;
			} else {
				// This is the regular Charts and Tables View
				// Get a reference to the zoom chart
				WebElement zoomChart = container.findElement(By
						.id("ssmc-performance-view-chart-zoom-container"));

				// Get the container of the chart series
				WebElement chartSeriesGroup = container
						.findElement(By
								.cssSelector("[class*='highcharts-container'] > svg > [class*='highcharts-series-group']"));

				// Get the width of the chart area
				Dimension elementSize = chartSeriesGroup.getSize();

				// Determine if the minAdjustment and the maxAdjustment aren't
				// too large
				if (minAdjustment > elementSize.getWidth()) {
					// Each adjustment is compared with the width of the first series group found
					// in the container, not with the zoom chart element itself.
					Utility.log("ERROR!  Minimum adjustment value is too large."
							+ "  No adjustment will be made.");
					return;
				}
				if (maxAdjustment > elementSize.getWidth()) {
					Utility.log("ERROR!  Maximum adjustment value is too large."
							+ "  No adjustment will be made.");
					return;
				}

				// Get the resize cursors of the zoom chart
				List<WebElement> resizeCursors = zoomChart.findElements(By
						.cssSelector("g[style='cursor:ew-resize;']"));

				// Create an int array that will contain
				// the x-axis's translate values
				translateValues = new int[resizeCursors.size()];

				// Parse the transform attributes and store
				// the x-axis translate values
				for (int i = 0; i < translateValues.length; i++) {
					// Get the x-axis translate value from the
					// transform attribute
					temp = resizeCursors.get(i).getAttribute("transform");
					// The transform is expected to look like "translate(120,5)". Splitting on any
					// of "(", "," or ")" gives ["translate", "120", "5"], so index 1 is the x
					// translate. A non-integer value makes the Integer conversion throw
					// NumberFormatException.
					temp = temp.split("[(,)]")[1];

					// Convert to an int value
					translateValues[i] = new Integer(temp);
				}

				// Determine if the first and second resize cursor elements
				// are in the proper order or not
				if (translateValues[0] < translateValues[1]) {
					// The cursor with the smaller x translate is taken as the left one, whatever
					// its DOM order. At least two resize cursors must exist, or reading
					// translateValues[1] throws ArrayIndexOutOfBoundsException. Only the first two
					// are compared.
					leftResizeCursor = resizeCursors.get(0);
					rightResizeCursor = resizeCursors.get(1);
				} else {
					leftResizeCursor = resizeCursors.get(1);
					rightResizeCursor = resizeCursors.get(0);
				}

				// Check to see if we need to move the left resize cursor
				if (minAdjustment > 0) {
					// Move the left resize cursor
					builder = new Actions(Globals.browser.driver);
					builder.moveToElement(leftResizeCursor);
					builder.clickAndHold();
					// A positive x offset moves right, so the left cursor is dragged inward by
					// minAdjustment pixels.
					builder.moveByOffset(minAdjustment, 0);
					builder.release();
					action = builder.build();
					action.perform();
				}

				// Check to see if we need to move the right resize cursor
				if (maxAdjustment > 0) {
					// Move the right resize cursor
					builder = new Actions(Globals.browser.driver);
					builder.moveToElement(rightResizeCursor);
					builder.clickAndHold();
					// The offset is negated so the right cursor is dragged left, also inward, by
					// maxAdjustment pixels.
					builder.moveByOffset(-maxAdjustment, 0);
					builder.release();
					action = builder.build();
					action.perform();
				}

				// Give the chart time to update
				Utility.sleep(2L, TimeUnit.SECONDS);
			}
		}
	}

	/**
	 * @return This returns a {@link Boolean} value to indicate whether or not
	 *         the zoom bar is above all the charts. If it is <code>true</code>
	 *         is returned. If the zoom bar is not above all the charts,
	 *         <code>false</code> is returned.
	 */
	public boolean isZoomBarAboveCharts() {
		// === Variables and Objects ===
		int zoomBarYCoordinate;
		int chartYCoordinate;
		boolean isZoomBarAtTop;
		// -----------------------------

		isZoomBarAtTop = true;

		Utility.log("### Verifying that the Zoombar is above all the charts displayed under Charts View ###");

		// Get the container element
		WebElement container = getWebElement();

		// Get the zoom bar's web element and x,y coordinate
		WebElement zoomBarElement = container.findElement(By
				.id("ssmc-performance-view-chart-zoom-container"));
		// Only the top-left y of the zoom bar is compared. A missing zoom bar makes findElement
		// throw NoSuchElementException.
		Point zoombarCoordinates = zoomBarElement.getLocation();
		zoomBarYCoordinate = zoombarCoordinates.getY();

		// Get the list of charts
		List<WebElement> chartList = getCharts();

		// Iterate through each chart and check if the zoom bar is on top of all
		// charts
		for (int i = 0; i < chartList.size(); i++) {
			// Fetch the chart
			WebElement chart = chartList.get(i);

			// Fetch the chart title
			List<WebElement> chartTitles = findChartTitles(chart, i);
			if (chartTitles.isEmpty()) {
				Utility.log("Chart at position " + i + " has no title; its position is not checked.");
				continue;
			}
			String chartName = chartTitles.get(0).getText();

			// Fetch the chart web element and x,y coordinate
			Point chartCoordinates = chart.getLocation();
			chartYCoordinate = chartCoordinates.getY();

			// If the y coordinate of zoom bar is less than the y coordinate of
			// the chart,
			// the zoom bar is found on top of the chart
			if (zoomBarYCoordinate <= chartYCoordinate) {
				// Equal y counts as above: the zoom bar's top edge must be at or above each
				// chart's top edge.
				Utility.log("ZoomBar is found above \"" + chartName + "\" chart's Position.");
				isZoomBarAtTop &= true;
			} else {
				Utility.log("ZoomBar is found below \"" + chartName + "\" chart's Position.");
				// &= true changes nothing and &= false sticks. One chart below the bar makes the
				// result false, while the loop still logs every chart.
				isZoomBarAtTop &= false;
			}
		}

		// With no charts the loop does not run and true is returned.
		return isZoomBarAtTop;
	}

	/**
	 * @return This returns a {@link Boolean} value to indicate whether Xaxis is
	 *         displayed per charts. If it is displayed for all the charts
	 *         <code>true</code> is returned. If the xAxis is not displayed for
	 *         all the charts, <code>false</code> is returned.
	 */
	public boolean isXAxisDisplayedPerCharts() {
		// === Variables and Objects ===
		boolean isXAxisDisplayed;
		// -----------------------------

		isXAxisDisplayed = true;

		Utility.log("### Verifying that the X-axis displayed for all charts under Charts View ###");

		// Get the container element
		WebElement container = getWebElement();

		// Get the list of charts
		List<WebElement> chartList = getCharts();

		// Iterate through each chart and check if the Xaxis is visible for all
		// charts
		for (int i = 0; i < chartList.size(); i++) {
			// Fetch the chart
			WebElement chart = chartList.get(i);

			// Fetch the chart title
			List<WebElement> chartTitles = findChartTitles(chart, i);
			if (chartTitles.isEmpty()) {
				Utility.log("Chart at position " + i + " has no title; its X-axis is not checked.");
				continue;
			}
			String chartName = chartTitles.get(0).getText();

			// Fetch the chart's X-Axis display status
			boolean isvisible = container.findElement(
					By.cssSelector("#chartDivId" + i + " "
							+ " > [class*='highcharts-container'] > svg > [class*='highcharts-axis-labels']"))
					.isDisplayed();

			// Fetch the X-Axis Labels
			String[] xAxisLabels = getXAxisLabels(chartName);

			// Verify that the X-axis is visible
			if (isvisible && xAxisLabels.length > 0) {
				// Visible needs both the first axis-labels group to be displayed and
				// getXAxisLabels to return at least one label. getXAxisLabels looks the chart up
				// again by title, so with duplicate titles the labels of the first such chart are
				// used.
				Utility.log("X-axis is visible for chart : \"" + chartName + "\"");
				isXAxisDisplayed &= true;
			} else {
				Utility.log("X-axis is not visible for chart : \"" + chartName + "\"");
				// As above, one failing chart makes the result false for good, while every chart
				// is still logged.
				isXAxisDisplayed &= false;
			}
		}

		// With no charts the loop does not run and true is returned.
		return isXAxisDisplayed;
	}
}
