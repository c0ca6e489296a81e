package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.remote.UnreachableBrowserException;

/**
 * The Radio Button findElement class that may be used to obtain a reference to
 * Radio Button elements in a web page.
 */
public class RadioButton
     extends BaseElement {

  /// String that represents the query to obtain the ID of the element that contains the text for the Radio Button
  String labelQuery;
  

  /**
   * This method will instantiate a new RadioButton object.
   * 
   * @param buttonQueryValue
   *          The query to obtain the ID of the radio button
   * @param labelQueryValue
   *          The query to obtain the "for" attribute value from the label that contains the text of the Radio Button.
   *          The "for" attribute value will return the ID of the input element that is the Radio Button.
   *          Ex.  "ext.cq ('#tab-1034-btnInnerEl')[0].htmlFor
   */
  public RadioButton(String buttonQueryValue, String labelQueryValue) {
    // The base class stores this as the first entry of getQueries(); the stub checks and the
    // selection checks read that entry first.
    super.setQuery(buttonQueryValue);
    this.labelQuery = labelQueryValue;
  } // constructor(String, String)


  /**
   * Resturns the query that is used to find the label that contains the Text of the RadioButton.
   * 
   * @return The label that is located near the RadioButton
   */
  public String getLabelQuery () {
    return ( this.labelQuery );
  } // getLabelQuery()

  
  /**
   * This method will select the radio button.
   * 
   */
  public void select() {
    String browserType = Globals.browser.getBrowserType();
    final String[] queries = super.getQueries();
    final WebDriver webDr = Globals.browser.driver;


    // Only the first query is tested here, so a stubbed button is never clicked and this call just
    // logs.
    if (queries[0].contains("STUBBED")) {
      Utility.log("=== This radio button's query is currently stubbed out. ===");
    } else {
      // exists() polls for up to 120 seconds before this throws.
      if (exists() != true) {
        throw new NoSuchElementException("RadioButton::select -- ERROR!  The radio button does not exist.");
      }
      // An already selected button is left alone, so at most one or two clicks are ever sent per
      // call.
      if (isSelected() == false) {
        final String id = this.getID();
        // A null id makes this call return quietly without clicking.
        if (id != null) {
          if (Browser.isPageLoading()) {
            throw new UnreachableBrowserException("RadioButton::select -- ERROR!  The web page appears to be stuck in a loading state, making the web element unavailable.");
          }
          // Exact, case-sensitive match. On this browser the first click may not register, so a
          // second click is sent only if the button still reads as unselected.
          if (browserType.equals("INTERNET EXPLORER")) {   // Need to handle the IE odd behavior.
            webDr.findElement(By.id(id)).click();
            if (isSelected() == false) {
              webDr.findElement(By.id(id)).click();
            }
          } else {
            webDr.findElement(By.id(id)).click();
          }
        }
      }
    }
  } // select()


  /**
   * This method will return the inner text value of the label of the radio button.
   * 
   * @return The inner text of the label for the radio button.
   */
  public String getText() {

    String returnValue = "";
    final String[] queries = super.getQueries();
    final WebDriver webDr = Globals.browser.driver;


    // The stub check here reads the label query, not the button query, and a stubbed label returns
    // "VALUE".
    if (labelQuery.contains("STUBBED")) {
      returnValue = "VALUE";
      Utility.log("=== This radio button's query is currently stubbed out. Returning value '" + returnValue + "' ===");
    } else {
      if (exists() != true) {
        throw new NoSuchElementException("RadioButton::getText -- ERROR!  The radio button does not exist.");
      }

      // The label query must return a String id. Any other result type fails the cast with a
      // ClassCastException.
      final String id = (String) ((JavascriptExecutor)Globals.browser.driver).executeScript(this.labelQuery);

      // A null id leaves the result as the empty string.
      if (id != null) {
        // textContent includes text that is not rendered, and surrounding whitespace is trimmed
        // away.
        returnValue = webDr.findElement(By.id(id)).getAttribute("textContent");
        returnValue = returnValue.trim();
      }
    }

    return (returnValue);
  } // getText()


  /**
   * This method will indicate whether or not the radio button is currently selected.
   * 
   * @return Indicate whether or not the radio button is selected.
   */
  public boolean isSelected() {

    final String[] queries = super.getQueries();
    String radioBtnQuery = "";
    final WebDriver webDr = Globals.browser.driver;
    boolean returnValue = false;


    // A stubbed button always reports as selected.
    if (queries[0].contains("STUBBED")) {
      returnValue = true;
      Utility.log("=== This radio button's query is currently stubbed out. Returning value '" + returnValue + "' ===");
    } else {
      if (exists() != true) {
        throw new NoSuchElementException("RadioButton::isSelected -- ERROR!  The radio button does not exist.");
      }

      // Read the "checked" state using each query until one of them succeeds.
      for (int i = 0; i < queries.length; i++) {
        radioBtnQuery = queries[i];
        // The same component path is reused to read the checked flag, so "x.inputId" becomes
        // "x.checked". A query without ".inputId" runs unchanged.
        radioBtnQuery = radioBtnQuery.replace(".inputId", ".checked");
        try {
          // A null or non-boolean script result fails the unboxing cast. That exception is
          // swallowed and the next query is tried.
          returnValue = (boolean) ((JavascriptExecutor)webDr).executeScript(radioBtnQuery);
          // Setting i to the array length stops the loop after the first query that succeeds.
          i = queries.length;
        } catch (Exception e) {
          // Ignore exceptions.
        }
      } // for

    } // else

    // If every query fails, this returns false.
    return (returnValue);

  } // isSelected()


  /**
   * This method will return a flag indicates whether or not the entity radio button exists.
   * 
   * @param timeOutSeconds
   *          The length of time to wait before timing out.
   */
  @Override
  public boolean exists(int timeOutSeconds) {

    String id = null;
    boolean returnValue = true;
    boolean done = false;

    final String[] queries = super.getQueries();
    int elapsedTime = 0;


    // Either query being stubbed makes the element count as present.
    if (queries[0].contains("STUBBED") || labelQuery.contains("STUBBED")) {
      returnValue = true;
      Utility.log("=== This web element's query is currently stubbed out. ===");
    } else {
      long startTime = System.nanoTime();

      // The timeout bound is strict, so a timeOutSeconds of 0 or less makes no attempt and returns
      // false. Elapsed time is measured from the clock, so time spent inside the lookups counts
      // too.
      while ((elapsedTime < timeOutSeconds) && (done == false)) {
        try {
          id = getID();

          if (id != null) {
            if (Globals.browser.driver.findElement(By.id(id)).isDisplayed()) {
              done = true;
              returnValue = true;
            } else {
              Utility.sleep(1, TimeUnit.SECONDS);
              elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
            }

            // A found but hidden element costs two one-second sleeps per pass.
            if (done == false) {
              Utility.sleep(1, TimeUnit.SECONDS);
              elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
            }
          } else {
            Utility.sleep(1, TimeUnit.SECONDS);
            elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
          }
        } catch (Exception e) {
          // Any lookup failure, such as the element not being in the page yet, is treated as "not
          // yet present" and retried.
          Utility.sleep(1, TimeUnit.SECONDS);
          elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
        }
      } // while

      if (done == false) {
        returnValue = false;
      }
    }

    return (returnValue);

  } // exists(int)


  /**
   * This method will return a flag indicates whether or not the radio button exists.
   * Default timeout is 120 seconds.
   * 
   */
  @Override
  public boolean exists() {

    String id = null;
    boolean returnValue = true;
    boolean done = false;

    final String[] queries = super.getQueries();
    int elapsedTime = 0;
    // Same polling as exists(int), with the limit fixed at 120 seconds.
    final int timeOutSeconds = Globals.ELEMENTTIMEOUT;


    if (queries[0].contains("STUBBED") || labelQuery.contains("STUBBED")) {
      returnValue = true;
      Utility.log("=== This web element's query is currently stubbed out. ===");
    } else {
      long startTime = System.nanoTime();

      while ((elapsedTime < timeOutSeconds) && (done == false)) {
        try {
          id = getID();

          if (id != null) {
            if (Globals.browser.driver.findElement(By.id(id)).isDisplayed()) {
              done = true;
              returnValue = true;
            } else {
              Utility.sleep(1, TimeUnit.SECONDS);
              elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
            }

            if (done == false) {
              Utility.sleep(1, TimeUnit.SECONDS);
              elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
            }
          } else {
            Utility.sleep(1, TimeUnit.SECONDS);
            elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
          }
        } catch (Exception e) {
          Utility.sleep(1, TimeUnit.SECONDS);
          elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
        }
      } // while

      if (done == false) {
        returnValue = false;
      }
    }

    return (returnValue);

  } // exists()


} // RadioButton
