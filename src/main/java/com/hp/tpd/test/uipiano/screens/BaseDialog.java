package com.hp.tpd.test.uipiano.screens;

import com.hp.piano.test.ui.elements.BaseElement;
import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.DialogNotification;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Performance;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.pagefactory.ByChained;

/**
 * Base for dialogs. Every child locator is chained under the dialog's own locator, so lookups only
 * match inside that dialog.
 */
public class BaseDialog extends BaseElement {
   protected String dialogName;

   public BaseDialog(final By locatorValue) {
      super(locatorValue);
   }

   public BaseDialog(final By locatorValue, final By titleLocator) {
      super(locatorValue);
      this.titleText = new Text(titleLocator);
   }

   /**
    * dialogName only labels the performance log entries and stays null with the other
    * constructors.
    */
   public BaseDialog(final By locatorValue, final By titleLocator, final String dialogNameString) {
      super(locatorValue);
      this.titleText = new Text(titleLocator);
      this.dialogName = dialogNameString;
   }

   /**
    * Field initializers run after super(...), so getLocator() is already set here. The
    * constructors that take a title locator replace this default afterwards.
    */
   public Text titleText = new Text(
         this.getDialogSelector(By.xpath("header/h1")));

   public final Text dialogActionText = new Text(
         this.getDialogSelector(By.cssSelector("header > h1 > span.hp-action")));

   public final Text dialogNameText = new Text(
         this.getDialogSelector(By.cssSelector("header > h1 > span.hp-name")));

   public final Button helpButton = new Button(
         this.getDialogSelector(By.cssSelector("a.hp-help-current")),
         "");

   public final DialogNotification dialogNotification = new DialogNotification(
         this.getDialogSelector(By.cssSelector(".hp-dialog-notification")));

   public final Icon footerStatus = new Icon(this.getDialogSelector(By
         .cssSelector(".hp-form-message-summary .hp-status")));

   public final Text footerSummary = new Text(
         this.getDialogSelector(By.cssSelector(".hp-form-message-summary .hp-form-message-text")));

   public final Text footerDetails = new Text(
         this.getDialogSelector(By
               .cssSelector(".hp-form-message-details .hp-details span")));

   protected By getDialogSelector(final By selector) {
      return new ByChained(this.getLocator(), selector);
   }

   @Override
   public boolean isAvailable() {
      return this.isAvailable(120);
   }

   /**
    * Sleeps 1 s, looks up the dialog, and sleeps 1 s more after a miss, so one attempt takes about
    * 2 s. With a timeout of 1 the loop gives up after one attempt, about 2 s; with 3 it gives up
    * after two attempts, about 4 s. Returns true only when the dialog is displayed and its title
    * exists.
    */
   @Override
   public boolean isAvailable(final int timeOutSeconds) {
      long startTime = 0;
      int elapsedTime = 0;
      boolean returnValue = false;
      startTime = System.nanoTime();

      // Because of <=, a timeout of 0 still makes one attempt.
      while ((elapsedTime <= timeOutSeconds) && !returnValue) {
         try {
            // Take a little timeout waiting for dialog to show up.
            Utility.sleep(1, TimeUnit.SECONDS);

            final WebElement webElement = Globals.browser
                  .findElement(this.getLocator());
            if (webElement.isDisplayed()) {
               elapsedTime = timeOutSeconds;
               if (this.titleText.exists()) {
                  returnValue = true;
               }
            }
         } catch (final Exception e) {
            // Do nothing. We want to continue if we get a timeout. Just
            // need to wait for popup to show up.
         }
         if (!returnValue) {
            Utility.sleep(1, TimeUnit.SECONDS);
            // Elapsed time is cut to whole seconds.
            elapsedTime = (int) TimeUnit.SECONDS.convert(
                  (System.nanoTime() - startTime), TimeUnit.NANOSECONDS);
         }
      }

      // After dialog showed up, we already found it, so it should show up or
      // open instantly. Just give it a little extra time to be safe before we
      // return with dialog open results.
      if (returnValue) {
         // A dialog that is found costs at least 3 s: the 1 s sleep before the lookup plus this
         // one.
         Utility.sleep(2, TimeUnit.SECONDS);
      }

      return returnValue;
   }

   /**
    * Indicate whether dialog is closed or not.
    *
    * @return true if the dialog is closed, False if open or unable to determine
    */
   public boolean isClosed() {
      // Takes about 4 s when the dialog is absent, since each isAvailable attempt sleeps about 2
      // s.
      return !this.isAvailable(3);
   }

   /**
    * Wait for dialog title to change to reflect the given item name.
    *
    * @param expectedItemName the text we expect the dialog title to reflect
    * @return true if the title was found.
    */
   public boolean waitForDialogTitleName(final String expectedItemName) {
      Utility.log("      waiting for dialog title to reflect: " + expectedItemName);
      boolean returnResult = true;
      final Text textObject = this.titleText;
      final int timeOutSeconds = 120;
      boolean itemFound = false;
      boolean done = false;
      int elapsedTime = 0;
      final long startTime = System.nanoTime();

      // Reads the title again after every miss, with no pause between reads.
      while (!done) {
         try {
            final String title = this.titleText.getText();
            if (title.contains(expectedItemName)) {
               itemFound = true;
               done = true;
            }
         } catch (final NoSuchElementException e) {
            itemFound = true;
            done = true;
         } catch (final StaleElementReferenceException e) {
            // Need to do this because after a modification to view, the text
            // we were monitoring may no longer be available.
            itemFound = true;
            done = true;
         }
         if (!itemFound) {
            elapsedTime = (int) TimeUnit.SECONDS.convert(
                  (System.nanoTime() - startTime), TimeUnit.NANOSECONDS);
            // Checked only after a miss; a title found on the first read logs an elapsed time of
            // 0.
            if (elapsedTime >= timeOutSeconds) {
               done = true;
               break;
            }
         }
      }

      Utility.logPerformance(Performance.dialogReady, this.dialogName, itemFound, elapsedTime);
      if (!itemFound) {
         returnResult = false;
      }
      return returnResult;
   }

   /**
    * Wait for dialog to close.
    *
    * @return true if dialog closes.
    */
   public boolean waitForDialogClose() {
      Utility.log("  Waiting for dialog to close");
      boolean returnResult = true;
      final Text textObject = this.titleText;
      final int timeOutSeconds = 120;
      boolean itemFound = false;
      boolean done = false;
      int elapsedTime = 0;
      final long startTime = System.nanoTime();

      while (!done) {
         try {
            // Each probe takes about 2 s while the dialog is still open, so a close is noticed up
            // to about 2 s late.
            if (!this.isAvailable(1)) {
               itemFound = true;
               done = true;
            }
         } catch (final NoSuchElementException e) {
            itemFound = true;
            done = true;
         } catch (final StaleElementReferenceException e) {
            // Need to do this because after a modification to view, the text
            // we were monitoring may no longer be available.
            itemFound = true;
            done = true;
         }
         if (!itemFound) {
            elapsedTime = (int) TimeUnit.SECONDS.convert(
                  (System.nanoTime() - startTime), TimeUnit.NANOSECONDS);
            if (elapsedTime >= timeOutSeconds) {
               done = true;
               break;
            }
         }
      }

      Utility.logPerformance(Performance.dialogClose, this.dialogName, itemFound, elapsedTime);
      if (!itemFound) {
         returnResult = false;
      }
      return returnResult;
   }

   /**
    * Wait for a virtual volume dialog to appear
    *
    * @return true if dialog appeared.
    */
   public boolean waitForDialogToAppear() {
      Utility.log("      waiting for VV dialog to appear");
      boolean testResults = true;
      boolean itemFound = false;
      boolean done = false;
      int elapsedTime = 0;
      final long startTime = System.nanoTime();
      final int timeOutSeconds = 120;

      while (!done) {
         // While the dialog is absent, one round is about 2 s for the probe plus the 1 s sleep
         // below. A found dialog adds isAvailable's 3 s.
         if (this.isAvailable(1)) {
            itemFound = true;
            done = true;
         }
         if (!itemFound) {
            elapsedTime = (int) TimeUnit.SECONDS.convert(
                  System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
            if (elapsedTime >= timeOutSeconds) {
               done = true;
               break;
            }
            Utility.sleep(1, TimeUnit.SECONDS);
         }
      }

      if (!itemFound) {
         testResults = false;
      }

      Utility.logPerformance(Performance.dialogAppear, this.dialogName, itemFound, elapsedTime);
      return testResults;
   }

}
