package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.NoSuchElementException;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;

/**
 * The class EntitySelectionBarChartGroup represents the a Web element that is a
 * group of bar charts in the column view.
 */
public class EntitySelectionBarChartGroup {
   /**
    * groupQuery is a script that returns the group's element id. chartQuery is indexed per chart
    * and has ".id" appended.
    */
   private String groupQuery;
   private String chartQuery;

   /**
    * Instantiate a new instance of the EntitySelectionBarChartGroup class.
    * 
    * @param queryValue
    *           - string representing the actual query string of a bar chart
    *           group object.
    * @param chartQueryValue
    *           - string representing the actual query string of a bar chart
    *           column.
    */
   public EntitySelectionBarChartGroup(final String queryValue, final String chartQueryValue) {
      groupQuery = queryValue;
      chartQuery = chartQueryValue;
   }

   /**
    * Get the object of a bar chart for the specified index.
    * 
    * @param barChartIndex
    *           - integer representing the bar chart column index.
    * @return a EntitySelectionBarChart object
    */
   public EntitySelectionBarChart getChartObject(final int barChartIndex) {
      // This runs before the stub check, so it also runs for stubbed groups, where it reports 1
      // and logs.
      int count = getChartCount();
      // The index is 1-based. Index 2 builds chartQuery + "[1].id".
      String query = chartQuery + "[" + (barChartIndex - 1) + "].id";
      EntitySelectionBarChart returnValue;

      if (groupQuery.contains("STUBBED")) {
         returnValue = new EntitySelectionBarChart("STUBBED");
         Utility
                  .log("=== This group chart's query is currently stubbed out. Returning a stubbed EntitySelectionBarChart object.  ===");
      } else {
         // Valid indexes run from 1 through the number of x-panel elements in the group.
         if ((barChartIndex < 1) || (barChartIndex > count)) {
            throw new NoSuchElementException("EntitySelectionBarChartGroup::getChartObject -- invalid chart index '"
                     + barChartIndex + "'");
         }

         returnValue = new EntitySelectionBarChart(query);
      }

      return returnValue;
   }

   /**
    * Get the number of charts contained within this bar chart group
    * 
    * @return the number of charts that are in the group.
    */
   public int getChartCount() {
      int returnValue = 0;
      String id = "";

      if (groupQuery.contains("STUBBED")) {
         returnValue = 1;
         Utility.log("=== This group chart's query is currently stubbed out. Returning value '" + returnValue
                  + "'.  ===");
      } else {
         id = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(groupQuery);

         if (id == null) {
            throw new NoSuchElementException(
                     "EntitySelectionBarChartGroup::getChartCount -- id is null.  Unable to get number of charts listed.");
         } else {
            // Charts are counted as the elements with class "x-panel" under the group's element.
            returnValue = Globals.browser.driver.findElement(By.id(id)).findElements(By.className("x-panel")).size();
         }
      }

      return returnValue;
   }

   /**
    * Get the title of the column.
    * 
    * @param barChartIndex
    *           - integer value representing the column index of the bar chart
    * @return a string representing the title of the bar chart column
    */
   public String getColumnChartTitle(final int barChartIndex) {
      String chartQueryName = "";
      String id = "";
      String returnValue = "";

      if (groupQuery.contains("STUBBED")) {
         returnValue = "VALUE";
         Utility.log("=== This group chart's query is currently stubbed out. Returning value '" + returnValue
                  + "'.  ===");
      } else {
         // Every "].id" in groupQuery is rewritten. For index 3 it becomes
         // "].query('header')[2].id". The index is not checked against getChartCount here.
         chartQueryName = groupQuery.replace("].id", "].query('header')[" + (barChartIndex - 1) + "].id");
         id = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(chartQueryName);

         // A null id for the header ends in this exception rather than an empty title.
         if (id == null) {
            throw new NoSuchElementException(
                     "EntitySelectionBarChartGroup::getColumnChartTitle -- id came back as null for index '"
                              + barChartIndex + "'.");
         } else {
            returnValue = Globals.browser.driver.findElement(By.id(id)).getText();
         }
      }

      return returnValue;
   }
}
