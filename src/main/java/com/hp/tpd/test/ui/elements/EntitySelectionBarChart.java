package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * The class EntitySelectionBarChart represents the Entity Selection Bar Chart.
 */
public class EntitySelectionBarChart extends BarChart {
   /**
    * These strings are searched for as substrings of a bar's outerHTML. Any one of them being
    * present marks the bar as selected in isBarSelected.
    */
   private String[] activeColors = { "1a95d2", "caeaf9", "13699b" };
   private String[] nonActiveColors = { "e2e3e3", "a7a8ac", "777879" };

   /**
    * Instantiate a new instance of the EntitySelectionBarChart class.
    * 
    * @param queryValue
    *           - string representing the actual query string of a bar chart
    *           object.
    */
   public EntitySelectionBarChart(final String queryValue) {
      super(queryValue);
   }

   /**
    * Get the text of all of the items in the legend.
    * 
    * @return the text of all of the items in the legend.
    */
   public String[] getLegendList() {
      String query = super.getQuery();
      String id = "";
      String[] returnValue = new String[0];

      // A stubbed chart returns an empty array.
      if (query.contains("STUBBED")) {
         Utility.log("=== This bar chart's query is currently stubbed out. ===");
      } else {
         if (!exists()) {
            throw new NoSuchElementException("EntitySelectionBarChart::getLegendList -- the bar chart does not exist.");
         }

         id = getID();
         if (id == null) {
            throw new NoSuchElementException(
                     "EntitySelectionBarChart::getLegendList -- Unable to get the ID from the bar chart.");
         }

         // Only items under the first "highcharts-legend" element inside the chart are read, in
         // page order.
         WebElement legendElement = Globals.browser.driver.findElement(By.id(id)).findElement(
                  By.className("highcharts-legend"));
         List<WebElement> itemElements = legendElement.findElements(By.className("highcharts-legend-item"));
         returnValue = new String[itemElements.size()];
         for (int i = 0; i < itemElements.size(); i++) {
            returnValue[i] = itemElements.get(i).getText();
         }
      }

      return returnValue;
   }

   /**
    * Click on an item to toggle it.
    * 
    * @param legendToggleString
    *           - string representing the name of the item to toggle.
    */
   public void clickLegendToggle(final String legendToggleString) {
      String query = super.getQuery();
      String temp = "";
      String id = "";

      if (query.contains("STUBBED")) {
         Utility.log("=== This bar chart's query is currently stubbed out. ===");
      } else {
         if (!exists()) {
            throw new NoSuchElementException(
                     "EntitySelectionBarChart::clickLegendToggle -- the bar chart does not exist.");
         }

         id = getID();
         if (id == null) {
            throw new NoSuchElementException(
                     "EntitySelectionBarChart::clickLegendToggle -- Unable to get the ID of the bar chart.");
         }

         WebElement legendElement = Globals.browser.driver.findElement(By.id(id)).findElement(
                  By.className("highcharts-legend"));
         List<WebElement> itemElements = legendElement.findElements(By.className("highcharts-legend-item"));

         // Matching is exact. The first matching item is clicked and the loop ends there. No error
         // is raised when nothing matches.
         for (int i = 0; i < itemElements.size(); i++) {
            temp = itemElements.get(i).getText();
            if (temp.equals(legendToggleString)) {
               itemElements.get(i).click();
               i = itemElements.size();
            }
         }
      }
   }

   /**
    * Return whether or not the item is active in the bar chart.
    * 
    * @param legendToggleString
    *           - string to match the name of the item in the legend
    * @return true if the item is active, otherwise false if it is not.
    */
   public boolean isToggleActive(final String legendToggleString) {
      String query = super.getQuery();
      String id = "";
      String temp = "";
      // This starts true, so a stubbed chart or a name not in the legend reports active. Only a
      // matching item whose text style holds that exact colour string, spacing included, reports
      // inactive.
      boolean returnValue = true;

      if (query.contains("STUBBED")) {
         Utility.log("=== This bar chart's query is currently stubbed out. ===");
      } else {
         if (!exists()) {
            throw new NoSuchElementException("EntitySelectionBarChart::isToggleActive -- the bar chart does not exist.");
         }

         id = getID();
         if (id == null) {
            throw new NoSuchElementException(
                     "EntitySelectionBarChart::isToggleActive -- Unable to get the ID of the bar chart.");
         }

         WebElement legendElement = Globals.browser.driver.findElement(By.id(id)).findElement(
                  By.className("highcharts-legend"));
         List<WebElement> itemElements = legendElement.findElements(By.className("highcharts-legend-item"));

         // Every matching item is checked. Any one styled that way makes the result false, and
         // nothing sets it back.
         for (int i = 0; i < itemElements.size(); i++) {
            temp = itemElements.get(i).getText();
            if (temp.equals(legendToggleString)) {
               temp = itemElements.get(i).findElement(By.tagName("text")).getAttribute("style");
               if (temp.contains("color: rgb(204, 204, 204);")) {
                  returnValue = false;
               }
            }
         }
      }

      return returnValue;
   }

   /**
    * Determine if the selected bar at the index is selected or not.
    * 
    * @param barIndex
    *           - integer representing the index of the bar
    * @return true if the bar at the index is selected, otherwise false.
    */
   public boolean isBarSelected(final int barIndex) {
      String query = super.getQuery();
      boolean returnValue = false;
      String id = "";
      String color = "";

      // A stubbed chart reports the bar as not selected.
      if (query.contains("STUBBED")) {
         Utility.log("=== This bar chart's query is currently stubbed out. ===");
      } else {
         if (!exists()) {
            throw new NoSuchElementException("BarChart::isBarSelected -- the bar chart does not exist.");
         }

         // A fixed one-second pause is added to every non-stubbed call before the chart is read.
         Utility.sleep(1, TimeUnit.SECONDS);

         id = getID();
         if (id == null) {
            throw new NoSuchElementException("BarChart::isBarSelected -- Unable to get the ID from the bar chart.");
         }

         WebElement containerElement = Globals.browser.driver.findElement(By.id(id)).findElement(
                  By.className("highcharts-container"));
         List<WebElement> seriesElements = containerElement.findElement(By.className("highcharts-series-group"))
                  .findElements(By.className("highcharts-series"));
         // Only bars in the first series are examined.
         List<WebElement> rectElements = seriesElements.get(0).findElements(By.tagName("rect"));

         // barIndex is 1-based. With 5 bars, 1 through 5 are valid, and index 1 reads rect 0.
         if ((barIndex <= 0) || (barIndex > rectElements.size())) {
            throw new IndexOutOfBoundsException("BarChart::isBarSelected -- index '" + barIndex + "' not a valid index.");
         }

         color = rectElements.get(barIndex - 1).getAttribute("outerHTML");
         // The colour is matched against serialised HTML, so it must appear exactly as written
         // here, without spaces. Otherwise the bar counts only if one of activeColors appears.
         if (color.contains("rgb(214,246,255)")) {
            returnValue = true;
         } else {
            for (int i = 0; i < activeColors.length; i++) {
               if (color.contains(activeColors[i])) {
                  returnValue = true;
                  i = activeColors.length;
               }
            }
         }
      }

      return returnValue;
   }

   /**
    * Get the tool tip info of a bar in the bar chart.
    * 
    * @param barIndex
    *           - integer representing the index of the bar
    * @return a string representing the tool tip info from a bar in the bar
    *            chart.
    */
   public String[] getToolTipInfo(final int barIndex) {
      String query = super.getQuery();
      String id = "";
      String temp = "";
      String[] tempList = new String[0];
      boolean found = false;
      ArrayList<String> tempArray = new ArrayList<String>();
      String[] returnValue = new String[0];

      if (query.contains("STUBBED")) {
         Utility.log("=== This bar chart's query is currently stubbed out. ===");
      } else {
         if (!exists()) {
            throw new NoSuchElementException("EntitySelectionBarChart::getToolTipInfo -- the bar chart does not exist.");
         }

         id = getID();
         if (id == null) {
            throw new NoSuchElementException(
                     "EntitySelectionBarChart::getToolTipInfo -- Unable to get the ID of the bar chart.");
         }
         // The following will create a list of possible strings that would be
         // in the strings from the tool tip.
         tempList = getLegendList();

         // The tool tip is read from the chart after clickBar for the same 1-based index.
         clickBar(barIndex);

         WebElement toolTipElement = Globals.browser.driver.findElement(By.id(id)).findElement(
                  By.className("highcharts-tooltip"));
         List<WebElement> textElements = toolTipElement.findElement(By.tagName("text")).findElements(
                  By.tagName("tspan"));

         for (int i = 0; i < textElements.size(); i++) {
            // The tspan list is looked up again for each access rather than reusing textElements.
            temp = toolTipElement.findElement(By.tagName("text")).findElements(By.tagName("tspan")).get(i).getText();
            // check for items that need to be bundled together
            found = false;
            // First, see if the string is valid in anyway
            for (int j = 0; j < tempList.length; j++) {
               if (temp.equals(tempList[j])) {
                  found = true;
                  j = tempList.length;
               }
            }

            // A span equal to a legend name is joined with what follows it. If the next span is
            // ":", two more spans are appended; otherwise one is. For example, "Sales", ":", " 12"
            // become the single entry "Sales: 12". Each ++i skips a consumed span.
            if (found) {
               if (toolTipElement.findElement(By.tagName("text")).findElements(By.tagName("tspan")).get(i + 1).getText()
                        .equals(":")) {
                  temp =
                           temp + toolTipElement.findElement(By.tagName("text")).findElements(By.tagName("tspan"))
                                    .get(++i).getText()
                                    + toolTipElement.findElement(By.tagName("text")).findElements(By.tagName("tspan"))
                                             .get(++i).getText();
               } else {
                  temp =
                           temp + toolTipElement.findElement(By.tagName("text")).findElements(By.tagName("tspan"))
                                    .get(++i).getText();
               }
            }

            // A span that matches no legend name is added unchanged.
            tempArray.add(temp);
         }
         returnValue = new String[tempArray.size()];
         for (int i = 0; i < tempArray.size(); i++) {
            returnValue[i] = tempArray.get(i);
         }
      }

      return returnValue;
   }
}
