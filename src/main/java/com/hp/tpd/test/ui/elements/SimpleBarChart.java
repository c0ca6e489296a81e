package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

/**
 * The bar chart findElement class thatcontains information about a 
 * type of bar chart used in Portal.
 */
public class SimpleBarChart
     extends BarChart {

  /**
   * This method will instantiate a new SimpleBarChart object.
   * 
   * @param queryValue
   *          The query to obtain the ID of the main element of the bar chart.
   */
  public SimpleBarChart(String queryValue) {

    super(queryValue);

  } // constructor( String )


	/**
	 * Allows the caller to get the "tooltip" text of a bar in the bar chart.
	 * 
	 * @param barIndex The index # of the bar chart bar that contains the desired "tooltip" text.
   * 
   * @throws Throws a NoSuchElementException exception if the bar chart doesn't exist or it's id can't be obtained.
	 * 
	 * @return String[] Returns an array of strings that represent the various lines of text that make up the "tooltip"
	 * for a given bar in the bar chart.  Each element of the array represents a line of text.  One line includes
	 * the Entity Type and its value followed by the value of the bar.
	 * Ex.  ["Bar name", "1234567"]  What is the name of the bar (or perhaps what filter field was used)
	 * and what is the value of the bar.
	 */
	public String[] getToolTipInfo(int barIndex) {
		
	  final String query = super.getQuery();
	  String id = "";
	  String temp = "";
	  final String[] tempList = new String[0];
	  final boolean found = false;
	  final ArrayList<String> tempArray = new ArrayList<String>();
	  String[] returnValue = new String[0];
	  
	  
		// A stubbed chart returns an empty array.
		if (query.contains("STUBBED")) {
			Utility.log("=== This bar chart's query is currently stubbed out. ===");
		} else {
      if (exists() != true) {
        throw new NoSuchElementException("EntitySelectionBarChart::getToolTipInfo -- the bar chart does not exist.");
      }
		  
	    id = getID();
	    
	    // This is checked separately because exists() passing does not guarantee a non-null id
	    // here.
	    if (id == null) {
	      throw new NoSuchElementException("EntitySelectionBarChart::getToolTipInfo -- Unable to get the ID of the bar chart.");
	    }

	    // The bars are the rect elements in the first "highcharts-series" group under the chart
	    // element.
	    final List<WebElement> barElements = Globals.browser.driver.findElement(By.id(id)).findElement(By.className("highcharts-series")).findElements(By.tagName("rect"));
	    final Actions actions = new Actions(Globals.browser.driver);
	    
	    // barIndex is 1-based. 0 or a value past the last bar throws IndexOutOfBoundsException.
	    // Hovering must come first, or the tooltip text is not read from the hovered bar.
	    actions.moveToElement(barElements.get(barIndex - 1)).build().perform();
	    
	    final WebElement toolTipElement = Globals.browser.driver.findElement(By.id(id)).findElement(By.className("highcharts-tooltip"));
	    final List<WebElement> textElements = toolTipElement.findElement(By.tagName("text")).findElements(By.tagName("tspan"));

	    int i = 0;
	    while (i < textElements.size()) {
	    	// A tspan ending in ":" is a caption joined to the next tspan with no space, so
	    	// "Region:" and "West" give "Region:West". A colon on the last tspan makes get(++i)
	    	// throw.
	    	temp = toolTipElement.findElement(By.tagName("text")).findElements(By.tagName("tspan")).get(i).getText();
	    	if (temp.endsWith(":")) {
	    		temp = temp + toolTipElement.findElement(By.tagName("text")).findElements(By.tagName("tspan")).get(++i).getText();
	    	}
	      tempArray.add(temp);
    		i++;
	    }

	    // The list is copied into a plain array of the same size.
	    returnValue = new String[tempArray.size()];
	    
      for (i = 0; i < tempArray.size(); i++) {
        returnValue[i] = tempArray.get(i);
      }
	    
		} // else

		return ( returnValue );
		
	} // getToolTipInfo
       

} // SimpleBarChart
