package com.hp.piano.test.ui.elements.systemreporter;

import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.helpers.systemreporter.SystemReporterHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Action;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.pagefactory.ByChained;

/**
 * Alert metric rows; selectMetric reads logical operator, metric, operator and threshold from
 * columns 2 to 5.
 */
public class MetricSelectionTable extends Table {

  /**
   * Constructs a MetricSelectionTable.
   * 
   * @param locator information used to locate the MetricSelectionTable.
   */
	public MetricSelectionTable (By locator) {
        super(locator);
    }
	
  // unselect the specified row
  public void unSelectRow(int rowIndex) {
		
		/*
		 * This method was build to get around an instability in ocasionally not being able to
		 * select the row.  Note:  The expectation is that there are rows that can be selected.
		 */
		LOG: {
      // The labelled block lets the stubbed case jump straight to the end of the method.
      if (isStubbed()) {
        Utility.log("MetricSelectionTable::unSelectRow === The table's table query is currently "
            + "stubbed out. ===");
        
        break LOG;
      }

      boolean done = false;
      int retries = 0;
      
      // Up to five attempts; only stale element errors are retried, and the fifth is rethrown.
      while (!done) {
				try {

					WebElement row = getRowElement(rowIndex);
					
					/* 
					 * Fix for AT to work in IE.  Click row fails in IE without first moving to the table.
					 */
					if(Globals.browser.isIE()){
				    WebElement tableElement = getWebElement();
		        Actions builder = new Actions(Globals.browser.getDriver());
				    builder.moveToElement(tableElement);
				    Action action = builder.build();
				    action.perform();
					}
					
	        // Click the row to unselect it
	        row.click();
	 
		    	/* 
		    	 * We can't sync here without sleep.  Javascript events are lagging.  Synchronizing
		    	 * on the return value won't work either.  Note: We can't sync on the rowelement
		    	 * css class "selected" either, it hasn't had the class applied yet.  More javascript
		    	 * lagging.
		    	 */
			    Utility.sleep(1, TimeUnit.SECONDS);
			    
			    done = true;
				} catch (StaleElementReferenceException e) {
					if (++retries == 5) {
						done = true;
						
						Utility.warning("ERROR!  StaleElementReference Exception - " + e.getMessage());
						e.printStackTrace();
						throw e;
					}
				} 
      }
    }
  }	

	/**
	 * Fills the first row whose text reduces to "<" or "AND<" once spaces, newlines and the
	 * "Search" label are removed. Throws NoSuchElementException when no row matches.
	 */
	public void selectMetric(String logical, String metricName, String operator, String thresholdValue) throws Exception {
		
		// Column indexes of the metric row
		int logicalIndex = 2;
		int columnIndex = 3;
		int operatorColumnIndex= 4;
		int thresholdValueColumnIndex=5;

		LOG: {
      if (isStubbed()) {
        Utility.log("MetricSelectionTable::selectMetric === The table's table query is currently "
            + "stubbed out. ===");
        
        break LOG;
      }

      boolean done = false;
      int retries = 0;
      
      while (!done) {
				try {
					List<WebElement> rowElements = getRowElements();
					int rowCount = rowElements.size();
					boolean found = false;
			
					for (int i = 0; i < rowCount; i++) {
						
						WebElement row = rowElements.get(i);
						/* 
						 * This is the second level of arrow
						 */
						@SuppressWarnings("unused")
						WebElement underlineRow = row.findElement(By.xpath("td[3]"));
						// Each row is clicked before its text is read, so rows before the match
						// are clicked too.
						row.click();
						if(row.getText().replaceAll(" ","").equals("<") || 
							row.getText().replace("\n","").replaceAll(" ","").equals("AND<") || 
							row.getText().replaceAll("Search\n  ","").equals("<") || 
							row.getText().replace("\nSearch\n","").replaceAll(" ","").equals("AND<") ) {
							
							/* 
							 * We can't sync here without sleep.  Javascript events are lagging.  Synchronizing
							 * on the return value won't work either.  Note: We can't sync on the rowelement
							 * css class "selected" either, it hasn't had the class applied yet.  More javascript
							 * lagging.
							 */
								Utility.sleep(1, TimeUnit.SECONDS);
							
								// Only AND or OR set the logical column; any other value leaves it
								// as it is.
								if(logical.equals("AND") || logical.equals("OR") ){
								/* -- This will give me the index for the logical operator  -- */
								
									String logicalOperator = String.format("tbody tr:nth-child(%d) td:nth-child(%d) div.hp-select", i+1,logicalIndex );
								    
									/*to locate the logical operator tha appear for second row*/
									By selectorlogical;
									selectorlogical = com.hp.piano.test.ui.elements.By.jQuery(logicalOperator);
									By chainSelectorLogical = new ByChained(getLocator(), selectorlogical);
									
									SelectorMenu operatorMenulogical = new SelectorMenu(chainSelectorLogical);
									
									/* First logical operator */
									
									operatorMenulogical.selectItem(logical);
								}
								Utility.log("Select the metric "+ metricName);
								
								
								// The search box id uses the zero-based loop index while the CSS
								// row selectors use i+1; the third row is #search-combo-2-input
								// and tr:nth-child(3).
								ComboSelectorMenu menu = new ComboSelectorMenu(By.cssSelector("#search-combo-"+i+"-input"));
							
								menu.selectItem(metricName, metricName);
								
								/* To find the row specific operator */
								String operatorSelector = String.format("tbody tr:nth-child(%d) td:nth-child(%d) div.hp-select", i+1,operatorColumnIndex );
					
								By selector;
								selector = com.hp.piano.test.ui.elements.By.jQuery(operatorSelector);
								By chainSelector = new ByChained(getLocator(), selector);
								SelectorMenu operatorMenu = new SelectorMenu(chainSelector);
								operatorMenu.selectItem(operator);
								Utility.log("Setting the operator to " + operator);
								
								// To set the threshold value
								TextField thresholdTextField = new TextField(By.name("ssmc-sr-alerts-threshold-value-"+i+""));
								// The field name also uses the zero-based index, e.g.
								// ssmc-sr-alerts-threshold-value-2.
								SystemReporterHelper.setTextToTextField(thresholdTextField,"threshold Value",thresholdValue );
								
								Utility.log("Setting the threshold value to " + thresholdValue);
								// Ends the scan after the first matching row.
								i=rowCount;
								found = true;
								
							}	

					} 
	
					// A missing row is not retried, since only stale element errors are caught.
					if (!found) {
						throw new NoSuchElementException("Unable to find row with metric name '" + metricName + "'");
					}
					
					done = true;
				} catch (StaleElementReferenceException e) {
					// Fifth stale element error ends the loop and is rethrown.
					if (++retries == 5) {
						done = true;
						Utility.warning("ERROR!  StaleElementReference Exception - " + e.getMessage());
						e.printStackTrace();
						throw e;
					}
				}
			}
		}
	}  


  private void setThresholdValue(WebElement webElement, String thresholdValue) {
    Actions builder = new Actions(Globals.browser.getDriver());
    builder.moveToElement(webElement);
    builder.click(webElement);

    builder.sendKeys(thresholdValue);

    // Now set the threshold value
    Action action = builder.build();
    action.perform();
    
  }


	/**
	 * colIndex is 1-based; rowIndex goes to getRowElement unchanged. Throws
	 * IndexOutOfBoundsException if colIndex is beyond the row's cells.
	 */
	@SuppressWarnings("javadoc")
  public void clickMetricCloseButton (int rowIndex, int colIndex) {
		// Get the row
		WebElement rowElement = getRowElement(rowIndex);
		
		// Get the columns
		List<WebElement> columnElements = rowElement.findElements(By.cssSelector("td"));
		
		// The column must have the hp-icon class
		WebElement columnElement = columnElements.get(colIndex-1);
		// The class attribute must equal "hp-icon" exactly; a cell with any further class is
		// rejected.
		if (!columnElement.getAttribute("class").equals("hp-icon")) {
			throw new NoSuchElementException("ERROR!  Specified table cell does not contain an Edit button.");
		}
		
		// The 'hp-close deleteMetric' element is the actual close button
		List<WebElement> editButtonElements = columnElement.findElements(By.cssSelector("div[class='hp-close deleteMetric']"));
		// The close div must carry exactly "hp-close deleteMetric" in that order, since the
		// attribute selector compares the whole string.
		if (editButtonElements.size() == 0) {
			throw new NoSuchElementException("ERROR!  Specified table cell does not contain a Close button.");
		}
		
		// Click on the Close button
		editButtonElements.get(0).click();
	}	
	
}
