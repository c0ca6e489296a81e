package com.hp.tpd.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.remote.UnreachableBrowserException;

/**
 * The class DropDown represents an actual Web element of a drop down element.
 * 
 */
public class DropDown extends BaseElement {

   /**
    * Instantiate a new instance of the DropDown class.
    * 
    * @param queryValue
    */
   public DropDown(final String queryValue) {
      super.setQuery(queryValue);
   }

   /**
    * Select an item out of the drop down.
    * 
    * @param value
    */
   public void selectItem(final String value) {
      String id = "";
      String triggerID = "";
      String className = "";
      String[] queries = super.getQueries();
      String browserType = Globals.browser.getBrowserType();
      boolean found = false;

      WebDriver webDr = Globals.browser.driver;

      // Only the first query is checked for the stub marker. A stubbed drop down only logs.
      // Nothing is clicked and no error is raised for a missing item.
      if (queries[0].contains("STUBBED")) {
         Utility.log("=== This drop down's button query is currently stubbed out. ===");
      } else {
         if (!exists()) {
            throw new NoSuchElementException("DropDown::selectItem -- the drop down object does not exist.");
         }

         // This id only proves that the drop down resolves. It is replaced by the trigger id next,
         // and the clicks below go to the trigger.
         id = getID();
         if (id == null) {
            throw new NoSuchElementException(
                     "DropDown::selectItem -- the drop down doesn't appear to exist as the id came back null.");
         }

         // The following code is specific to how the drop down list works
         // in this application.  You'll need to tailor this yourself to get
         // it to work in other systems if that is different.
         id = getTriggerID();

         // If the page is currently loading, the following will not work,
         // so fail right away.
         if (Browser.isPageLoading()) {
            throw new UnreachableBrowserException("DropDown::selectItem -- "
                     + "ERROR!  The web page appears to be stuck in a loading state, making the web element unavailable.");
         }

         // Under Internet Explorer one click on the trigger can leave no list items in the page,
         // so the trigger is clicked a second time when none are found. Other browsers get a
         // single click.
         if (browserType.equals("INTERNET EXPLORER")) {
            webDr.findElement(By.id(id)).click();
            List<WebElement> listElements = webDr.findElements(By.className("x-boundlist-item"));
            if (listElements.size() == 0) {
               webDr.findElement(By.id(id)).click();
            }
         } else {
            webDr.findElement(By.id(id)).click();
         }

         // The list items are read again after opening. Matching is exact and case-sensitive, and
         // only the first match is clicked. Setting i to the size ends the loop there.
         List<WebElement> listElements = webDr.findElements(By.className("x-boundlist-item"));

         for (int i = 0; i < listElements.size(); i++) {
            if (listElements.get(i).getText().equals(value)) {
               listElements.get(i).click();
               i = listElements.size();
               found = true;
            }
         }

         // This is also thrown when the list opened with no items at all.
         if (!found) {
            throw new NoSuchElementException("The item '" + value + "' is not showing in the list of items to select.");
         }
      }
   }

   /**
    * Get a list of possible items in the drop down.
    * 
    * @return - a list of strings representing each item in the drop down
    */
   public String[] getItemList() {
      String id = "";
      String triggerID = "";
      String temp = "";
      String className = "";
      String[] queries = super.getQueries();
      String browserType = Globals.browser.getBrowserType();
      // This stays null for a stubbed drop down, so callers get null rather than an empty array in
      // that case.
      String[] returnList = null;
      ArrayList<String> tempList = new ArrayList<String>();

      WebDriver webDr = Globals.browser.driver;

      if (queries[0].contains("STUBBED")) {
         Utility.log("=== This drop down's button query is currently stubbed out. ===");
      } else {
         if (!exists()) {
            throw new NoSuchElementException("DropDown::getItemList -- the drop down object does not exist.");
         }

         id = getID();
         if (id == null) {
            throw new NoSuchElementException(
                     "DropDown::getItemList -- the drop down doesn't appear to exist as the id came back null.");
         }

         // The following code is specific to how the drop down list works
         // in this application.  You'll need to tailor this yourself to get
         // it to work in other systems if that is different.
         id = getTriggerID();

         if (browserType.equals("INTERNET EXPLORER")) {
            webDr.findElement(By.id(id)).click();
            // Every click on the trigger in this method is followed by a fixed one-second pause
            // before the items are read.
            Utility.sleep(1, TimeUnit.SECONDS);
            List<WebElement> listElements = webDr.findElements(By.className("x-boundlist-item"));
            if (listElements.size() == 0) {
               webDr.findElement(By.id(id)).click();
               Utility.sleep(1, TimeUnit.SECONDS);
            }
         } else {
            webDr.findElement(By.id(id)).click();
            Utility.sleep(1, TimeUnit.SECONDS);
         }

         List<WebElement> listElements = webDr.findElements(By.className("x-boundlist-item"));

         for (int i = 0; i < listElements.size(); i++) {
            temp = listElements.get(i).getText();
            // Items with empty text are left out, so the result can be shorter than the number of
            // list elements.
            if (temp.length() > 0) {
               tempList.add(temp);
            }
         }

         returnList = new String[tempList.size()];
         for (int i = 0; i < tempList.size(); i++) {
            returnList[i] = tempList.get(i);
         }

         // The trigger is clicked again with the same Internet Explorer retry. This toggles back
         // the list opened above once the texts are copied.
         if (browserType.equals("INTERNET EXPLORER")) {
            webDr.findElement(By.id(id)).click();
            Utility.sleep(1, TimeUnit.SECONDS);
            listElements = webDr.findElements(By.className("x-boundlist-item"));
            if (listElements.size() == 0) {
               webDr.findElement(By.id(id)).click();
               Utility.sleep(1, TimeUnit.SECONDS);
            }
         } else {
            webDr.findElement(By.id(id)).click();
            Utility.sleep(1, TimeUnit.SECONDS);
         }
      }

      // Only a one-entry array holding null is turned into an empty array. A null result from a
      // stubbed drop down is returned as null.
      if ((returnList != null) && (returnList.length == 1) && (returnList[0] == null)) {
         returnList = new String[0];
      }

      return returnList;
   }

   /**
    * Get the text of the selected item.
    * 
    * @return The currently selected text of the item in the drop down.
    */
   public String selectedText() {
      String id = "";
      String returnValue = "";
      String query = "";
      String[] queries = super.getQueries();
      boolean found = false;

      WebDriver webDr = Globals.browser.driver;

      // A stubbed drop down reports the fixed text "VALUE".
      if (queries[0].contains("STUBBED")) {
         returnValue = "VALUE";
         Utility.log("=== This drop down's text query is currently stubbed out. ===");
      } else {
         if (!exists()) {
            throw new NoSuchElementException(
                     "DropDown::selectedText -- the drop down doesn't appear to exist as the id came back null.");
         }

         // Each query is tried with every ".id" replaced by ".inputId". The first one whose script
         // returns a non-null id supplies the value. An empty string is returned when none does.
         for (int i = 0; i < queries.length; i++) {
            query = queries[i].replace(".id", ".inputId");
            id = (String) ((JavascriptExecutor) webDr).executeScript(query);

            if (id != null) {
               returnValue = webDr.findElement(By.id(id)).getAttribute("value");
               i = queries.length;
            }
         }
      }

      return returnValue;
   }

   /**
    * Set text value of the item
    * 
    * @param value
    *           - string representing the value to put in the field
    */
   public void setText(final String value) {
      String id = "";
      String returnValue = "";
      String query = "";
      boolean readOnly = false;
      String[] queries = super.getQueries();
      boolean found = false;

      WebDriver webDr = Globals.browser.driver;

      if (queries[0].contains("STUBBED")) {
         returnValue = "VALUE";
         Utility.log("=== This drop down's text query is currently stubbed out. ===");
      } else {
         if (!exists()) {
            throw new NoSuchElementException(
                     "DropDown::selectedText -- the drop down doesn't appear to exist as the id came back null.");
         }

         for (int i = 0; i < queries.length; i++) {
            query = queries[i].replace(".id", ".inputId");
            id = (String) ((JavascriptExecutor) webDr).executeScript(query);

            // The readOnly attribute goes through Boolean.parseBoolean, so only "true" in any case
            // counts as read only. A missing attribute means editable.
            if (id != null) {
               // check that the item is editable
               readOnly = Boolean.parseBoolean(webDr.findElement(By.id(id)).getAttribute("readOnly"));
               if (readOnly) {
                  throw new RuntimeException("Text for DropDown is read only");
               }
               // sendKeys adds to whatever the field already holds; nothing is cleared first.
               webDr.findElement(By.id(id)).sendKeys(value);
               i = queries.length;
            }
         }
      }
   }

   /**
    * Return if the item in the drop down is editable.
    * 
    * @return true if the item in the drop down is editable, otherwise false.
    */
   public boolean isContentEditable() {
      String id = "";
      boolean returnValue = false;
      boolean readOnly = false;
      String query = "";
      String[] queries = super.getQueries();

      WebDriver webDr = Globals.browser.driver;

      // A stubbed drop down is reported as editable.
      if (queries[0].contains("STUBBED")) {
         returnValue = true;
         Utility
                  .log("=== This drop down's text query is currently stubbed out. Returning value '" + returnValue
                           + "' ===");
      } else {
         if (!exists()) {
            throw new NoSuchElementException(
                     "DropDown::selectedText -- the drop down doesn't appear to exist as the id came back null.");
         }

         // When no query resolves an input id, false is returned.
         for (int i = 0; i < queries.length; i++) {
            query = queries[i].replace(".id", ".inputId");
            id = (String) ((JavascriptExecutor) webDr).executeScript(query);

            if (id != null) {
               // check that the item is editable
               readOnly = Boolean.parseBoolean(webDr.findElement(By.id(id)).getAttribute("readOnly"));
               returnValue = !readOnly;
               i = queries.length;
            }
         }
      }

      return returnValue;
   }

   /**
    * Get the trigger ID for the drop down list.
    * 
    * @return the trigger id for the drop down list
    */
   private String getTriggerID() {
      String returnValue = null;
      String id = null;
      String[] queries = getQueries();
      String query = "";
      boolean done = false;

      // Queries are tried in order. The first whose script runs without throwing wins, even if it
      // returns null. Null is returned when every query throws.
      for (int i = 0; i < queries.length; i++) {
         try {
            query = queries[i];
            // Every ".id" in the query is rewritten to the id of the first
            // '.yoda-combobox-trigger' match under getEl().
            query = query.replace(".id", ".getEl().query('.yoda-combobox-trigger')[0].id");
            id = (String) ((JavascriptExecutor) Globals.browser.driver).executeScript(query);
            returnValue = id;
            done = true;
            i = queries.length;
         } catch (Throwable error) {
            // a failing query is skipped and the next one is tried
         }
      }
      return returnValue;
   }
}
