package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;

/**
 * The superfield findElement class that includes information about the query that can be used
 * to obtain the Web Elements involved with the various components of the superfield UI element.
 */
public class Selector {

  /// String for the query to obtain the underlying input element of the superfield.
  private final String queryValue;
  /// String for the query to obtain the current input (text) value of the superfield.
  private final String textQuery;
  /// String for the query to obtain the superfield Trigger (button).
  private final String triggerQuery;


  /**
   * This method will instantiate a new Selector object.
   * 
   * @param query
   *          The query to obtain the ID of the underlying input element of the superfield.
   */
  public Selector(String query) {
    // String.replace rewrites every ".id" in the query. For example, "return c.id" gives the text
    // query "return c.inputId" and the trigger query "return
    // c.getEl().query('.yoda-superfield-picker')[0].id".
    this.queryValue = query;
    this.textQuery = query.replace(".id", ".inputId");
    this.triggerQuery = query.replace(".id", ".getEl().query('.yoda-superfield-picker')[0].id");
  } // Selector(String)


  /**
   * Returns the query that is used to find the underlying input element of the superfield.
   * 
   * @return Query that is used to obtain the superfield class element.
   */
  public String getQuery() {
    return ( this.queryValue );
  } // getQuery()


  /**
   * Returns the query that is used to find the internal superfield TextField - (inputId)element.
   * 
   * @return The query that can be used to obtain the Text Input element of the superfield.
   */
  public String getTextQuery () {
    return ( this.textQuery );
  } // getTextQuery()


  /**
   * Returns the query that is used to find the internal superfield Trigger (button) element.
   * 
   * @return the query that can be used to obtain the Trigger (button) element for the superfield.
   */
  public String getTriggerQuery () {
    return ( this.triggerQuery );
  } // getTriggerQuery()
  
  
  /**
   * Returns the text if found that is currently selected in the superfield input.
   * 
   * @return String value of the superfield.
   */
  public String getSelectedText() {
    String returnValue = "";
    final String query = this.queryValue;
    String id = null;
    final WebDriver webDr = Globals.browser.driver;
    
    
    // This is an exact match on "STUBBED". isContentEditable and exists use contains() instead.
    if (this.queryValue.equals("STUBBED")) {
      returnValue = "VALUE";
      Utility.log("=== Selector::getSelectedText -- The Selector's superfield query is currently stubbed out.  Returning value '" + returnValue + "' ===");
    } else {
      // exists() can poll for about 121 seconds before this throws.
      if (exists() != true) {
        throw new NoSuchElementException("Selector::getSelectedText -- The Selector superfield does not exist.");
      }
      
      id = (String) ((JavascriptExecutor)webDr).executeScript(this.textQuery);
      // This reads the input's value attribute, which is its current content, not its rendered
      // text.
      returnValue = webDr.findElement(By.id(id)).getAttribute("value");
    }
    
    return(returnValue);
    
  } // getSelectedText()
  
  
  /**
   * Public method that will click on the Trigger (button) of the Selector.
   * 
   */
  public void clickTrigger() {
    String id = null;
    final WebDriver webDr = Globals.browser.driver;
    
    
    if (this.queryValue.equals("STUBBED")) {
      Utility.log("=== Selector::clickTrigger -- The Selector's superfield query is currently stubbed out. ===");
    } else {
      if (exists() != true) {
        throw new NoSuchElementException("Selector::clickTrigger -- The Selector superfield does not exist.");
      }

      id = (String) ((JavascriptExecutor)webDr).executeScript(this.triggerQuery);
      webDr.findElement(By.id(id)).click();
    }
    
  } // clickTrigger()
  

  /**
   * Public method that will click on the input text field of the Selector.
   * 
   */
  public void clickText() {
    String id = null;
    final WebDriver webDr = Globals.browser.driver;
    
    
    if (this.queryValue.equals("STUBBED")) {
      Utility.log("=== Selector::clickText -- The Selector's superfield query is currently stubbed out. ===");
    } else {
      if (exists() != true) {
        throw new NoSuchElementException("Selector::clickText -- The Selector superfield does not exist.");
      }

      id = (String) ((JavascriptExecutor)webDr).executeScript(this.textQuery);
      webDr.findElement(By.id(id)).click();
    }
    
  } // clickText()
  

  /**
   * This method will return a flag indicating whether or not the underlying input element of the Selector is editable.
   * 
   * @return Value indicating whether or not the underlying input element of the Selector is editable.
   */
  public boolean isContentEditable() {
    
    String id = "";
    boolean returnValue = false;
    boolean readOnly = false;
    final WebDriver webDr = Globals.browser.driver;

    
    // contains() here treats any query holding "STUBBED" as stubbed, and reports it as editable.
    if (this.queryValue.contains("STUBBED")) {
      returnValue = true;
      Utility.log("=== This Selector's query is currently stubbed out. Returning value '" + returnValue + "' ===");
    } else {
      if (exists() != true) {
        throw new NoSuchElementException("DropDown::selectedText -- the drop down doesn't appear to exist as the id came back null.");
      }

      // Obtain the ID of the underlying Text input part.
      id = (String) ((JavascriptExecutor)webDr).executeScript(this.textQuery);
      
      // A null id from the text query leaves the result false.
      if (id != null) {
        // WebDriver reports the readOnly attribute as "true" or null. parseBoolean(null) is false,
        // so an input without the attribute counts as editable.
        readOnly = Boolean.parseBoolean(webDr.findElement(By.id(id)).getAttribute("readOnly"));
        returnValue = !readOnly;
      }
    }
    
    return (returnValue);
    
  } // isContentEditable()

  
  /**
   * This method will return flag indicates whether the superfield exists or not.
   * 
   * @return the value True/False indicating whether the superfield exists or not.
   */
  public boolean exists() {
    String id = null;
    boolean returnValue = true;
    boolean done = false;
    int elapsedTime = 0;
    final WebDriver webDr = Globals.browser.driver;

    
    if (this.queryValue.contains("STUBBED")) {
      Utility.log("Selector::exists === The Selector's query is currently stubbed out.  Returning a value '" + returnValue + "' ===");
    } else {
      long startTime = System.nanoTime(); 
  
      // The bound is inclusive, so polling can run to about 121 seconds, one second longer than
      // the strict bound in RadioButton.
      while ((elapsedTime <= Globals.ELEMENTTIMEOUT) && (done == false)) {
         try {
           // The script must return a String id. Any other type throws here, and the catch treats
           // that as not yet present.
           id = (String) ((JavascriptExecutor)webDr).executeScript(this.queryValue);

          if (id != null) {
            if (Globals.browser.driver.findElement(By.id(id)).isDisplayed()) {
                done = true;
                returnValue = true;
            } else {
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
    }
    if ((done == false) && !this.queryValue.contains("STUBBED")) {
      returnValue = false;
    }
    return (returnValue);

  } // exists()
  
    
  /**
   * This method will return flag indicates whether the superfield exists or not.
   * 
   * @param timeOutSeconds
   *          The length of time to wait before timing out.
   * @return the value True/False indicating whether the superfield exists or not.
   */
  public boolean exists(int timeOutSeconds) {
    String id = null;
    boolean returnValue = true;
    boolean done = false;
    int elapsedTime = 0;
    final WebDriver webDr = Globals.browser.driver;

    
    if (this.queryValue.contains("STUBBED")) {
      Utility.log("Selector::exists === The Selector's query is currently stubbed out.  Returning a value '" + returnValue + "' ===");
    } else {
      long startTime = System.nanoTime(); 
  
      // The bound is inclusive, so a timeOutSeconds of 0 still makes one attempt.
      while ((elapsedTime <= timeOutSeconds) && (done == false)) {
         try {
           id = (String) ((JavascriptExecutor)webDr).executeScript(this.queryValue);

          if (id != null) {
            if (Globals.browser.driver.findElement(By.id(id)).isDisplayed()) {
                done = true;
                returnValue = true;
            } else {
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
    }
    if ((done == false) && !this.queryValue.contains("STUBBED")) {
      returnValue = false;
    }
    return (returnValue);

  } // exists(int)

  
}
