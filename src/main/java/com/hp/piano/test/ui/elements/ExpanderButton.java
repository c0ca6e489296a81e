package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Action;
import org.openqa.selenium.interactions.Actions;

/**
 * Tree expander toggle. State is read from the class attribute, and expand and collapse click only
 * when the state differs, so repeated calls do nothing.
 */
@SuppressWarnings("rawtypes")
public class ExpanderButton extends BaseElement {

    public ExpanderButton(By locator) {
        super(locator);
    }

    /**
     * Clicks on the expander (if the tree is currently in its "collapsed" state)
     */
    public void expand() {
        if (this.isStubbed()) {
            Utility.log("=== This expander button's locator is currently stubbed out. ===");
        } else {
            if (!isExpanded()) {
                WebElement webElement = this.getWebElement();
                Utility.sleep((long) 1, TimeUnit.SECONDS);
                // The Tree can take a while to refresh - give it a bit of time to refresh
                if (Globals.browser.isFirefox()) {
                    // Build our forward motion (i.e., move to that element)
                    Actions builder = new Actions(Globals.browser.driver);
                    builder.moveToElement(webElement);
                    builder.clickAndHold(webElement);
                    builder.release();
                    // We need to build this because we used "Actions" and we
                    // need to finalize and build this action for it to work
                    Action action = builder.build();
                    // Move forward to the element so that it's center of the web
                    // element will be right under the pointer
                    action.perform();

                } else if (Globals.browser.isIE()) {
                    // Sometimes IE takes two clicks for it to register
                    clickWebElement(webElement);
                    // The second click is conditional so that a first click that registered is not
                    // toggled back.
                    if (!isExpanded()) {
                        clickWebElement(webElement);
                    }
                } else {
                    // Other browsers get up to two clicks, each only while the tree still reads as
                    // collapsed.
                    if (!isExpanded()) {
                        clickWebElement(webElement);
                    }
                    // Some times the click will take several clicks. Trying a
                    // second, second time can be the charm
                    if (!isExpanded()) {
                        clickWebElement(webElement);
                    }
                }
                // The Tree can take a while to refresh - give it a bit of time
                // to refresh
                Utility.sleep((long) 1, TimeUnit.SECONDS);
            }
        }
        return;
    }

    /**
     * Clicks on the expander (if the tree is currently in its "expanded" state)
     */
    public void collapse() {
        WebElement clickableArea = null;

        if (this.isStubbed()) {
            Utility.log("=== This expander button's locator is currently stubbed out. ===");
        } else {
            if (isExpanded()) {
                WebElement webElement = this.getWebElement();
                try {
                    // Collapse prefers the label as its click target; expand always clicks the
                    // element itself.
                    clickableArea = webElement.findElement(By.tagName("label"));
                } catch (NoSuchElementException ex) {
                    // If the label is not found then we'll just use the web
                    // element itself
                    clickableArea = webElement;
                }

                // The Tree can take a while to refresh - give it a bit of time
                // to refresh
                Utility.sleep((long) 1, TimeUnit.SECONDS);

                clickableArea.click();
                // Only IE gets a retry on collapse; other browsers get a single click.
                if (Globals.browser.isIE()) {
                    // Sometimes IE takes two clicks for it to register
                    if (isExpanded()) {
                        clickableArea.click();
                    }
                }

                // The Tree can take a while to refresh - give it a bit of time
                // to refresh
                Utility.sleep((long) 1, TimeUnit.SECONDS);
            }
        }
        return;
    }

    /**
     * @return true (if the tree is currently in its "expanded" state) or false (if the tree is currently in its "collapsed" state)
     */
    public boolean isExpanded() {
        boolean returnValue = false;

        if (this.isStubbed()) {
            returnValue = true;
            Utility.log("=== This expander button's locator is currently stubbed out. Returning value '" + returnValue + "' ===");
        } else {
            WebElement webElement = this.getWebElement();
            String className = webElement.getAttribute("className");

            // Either marker class means collapsed. Any other class value, including one with
            // neither marker, reads as expanded.
            if (className.contains("expand-control") || className.contains("hp-collapsed")) {
                returnValue = false;
            } else {
                returnValue = true;
            }
        }

        return returnValue;
    }

    /**
     * @return the text of the expander's label, or an empty string if it has no label
     */
    public String getText() {
        WebElement labelArea = null;
        String returnValue = "";

        if (this.isStubbed()) {
            Utility.log("=== This expander button's locator is currently stubbed out. ===");
            returnValue = "Stubbed label";
        } else {
            WebElement webElement = this.getWebElement();

            try {
                labelArea = webElement.findElement(By.tagName("label"));
                returnValue = labelArea.getText();
            } catch (NoSuchElementException ex) {
                // Ignore this error - not every expander will have a label
            }
        }

        return returnValue;
    }
}
