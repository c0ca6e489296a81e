package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.NoSuchElementException;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;

/**
 * The superfield with label findElement class that includes information about the query that can be used
 * to obtain the Web Elements involved with the various components of the superfield UI element.
 */
public class SelectorWithLabel
     extends Selector {

  /// String for the query to obtain the underlying label of the superfield.
  private final String labelQuery;


  /**
   * This method will instantiate a new SelectorWithLabel object.
   * 
   * @param query
   *          The query to obtain the ID of the underlying input element of the superfield.
   */
  public SelectorWithLabel(String query) {
    super(query);
    // Every ".id" becomes ".labelEl.id", so "return c.id" gives "return c.labelEl.id". A query of
    // exactly "STUBBED" has no ".id" and stays "STUBBED".
    this.labelQuery = query.replace(".id", ".labelEl.id");
  } // SelectorWithLabel(String)


  /**
   * Returns the query that is used to find the internal superfield label element.
   * 
   * @return The query that can be used to obtain the label element of the superfield.
   */
  public String getLabelQuery () {
    return ( this.labelQuery );
  } // getLabelQuery()


  /**
   * Public method that will click on the label of the Selector.
   * 
   */
  public void clickLabel() {
    String id = null;
    final WebDriver webDr = Globals.browser.driver;
    
    
    // This only matches when the whole query passed in was exactly "STUBBED".
    if (this.labelQuery.equals("STUBBED")) {
      Utility.log("=== Selector::clickText -- The Selector's superfield query is currently stubbed out. ===");
    } else {
      // The existence wait checks the input element of the superfield, not the label.
      if (exists() != true) {
        throw new NoSuchElementException("Selector::clickText -- The Selector superfield does not exist.");
      }

      id = (String) ((JavascriptExecutor)webDr).executeScript(this.labelQuery);
      webDr.findElement(By.id(id)).click();
    }
    
  } // clickLabel()
  

  /**
   * This method will return the inner text value of the label of the selector.
   * 
   * @return The inner text of the label for the selector.
   */
  public String getLabelText() {

    String returnValue = "";
    String id = null;
    final WebDriver webDr = Globals.browser.driver;


    // A stubbed label returns the empty string, not "VALUE" as in the other getters.
    if (this.labelQuery.equals("STUBBED")) {
      Utility.log("=== Selector::clickText -- The Selector's superfield query is currently stubbed out. ===");
    } else {
      if (exists() != true) {
        throw new NoSuchElementException("Selector::clickText -- The Selector superfield does not exist.");
      }

      id = (String) ((JavascriptExecutor)webDr).executeScript(this.labelQuery);
      // getText() returns only the rendered text of the label.
      returnValue = webDr.findElement(By.id(id)).getText();
    }

    return (returnValue);

  } // getLabelText()

} // SelectorWithLabel
