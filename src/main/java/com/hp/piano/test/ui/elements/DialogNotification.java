/*
 * Reads a dialog notification: its status through an Icon, its message text, its details block,
 * each sub-details block, and, inside a details block, its resolution, text and action links. Text
 * getters search below the found element and read text at call time. Getters that return wrappers
 * hand back objects holding a ByChained locator rooted at this element's locator. getSubDetails
 * and getActions first count the matches, then build one positional XPath locator per index.
 */
package com.hp.piano.test.ui.elements;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.pagefactory.ByChained;

@SuppressWarnings("rawtypes")
public class DialogNotification extends BaseElement {

    public DialogNotification(By locator) {
        super(locator);
    }

    public String getStatus() {
        By statusSelector = By.cssSelector(".hp-status");
        // The status is not read as text here; it comes from the Icon wrapper built on the chained
        // locator.
        By chain = new ByChained(this.getLocator(), statusSelector);
        Icon status = new Icon(chain);
        return status.getIconValue();
    }

    public String getMessage() {
        By messageSelector = By.cssSelector(".hp-message");
        WebElement webElement = this.getWebElement();
        // Selenium's findElement throws NoSuchElementException when no .hp-message descendant
        // exists, so this getter throws rather than returning an empty string.
        WebElement messagElement = webElement.findElement(messageSelector);
        return messagElement.getText();
    }

    public DialogNotificationDetails getDetails() {
        // The attribute selector matches only an element whose class attribute is exactly
        // hp-notification-details. An element carrying extra classes is not matched.
        By detailsSelector = By.cssSelector("div[class=hp-notification-details]");
        By chain = new ByChained(this.getLocator(), detailsSelector);
        return new DialogNotificationDetails(chain);
    }

    public List<DialogNotificationDetails> getSubDetails() {
        By findSubDetails = By.cssSelector(".hp-sub-details");
        WebElement wE = this.getWebElement();
        List<WebElement> subDetails = wE.findElements(findSubDetails);
        // Only the count is kept from this query; the returned elements themselves are discarded.
        // When there are none, the loop is skipped and an empty list is returned.
        int size = subDetails.size();
        List<DialogNotificationDetails> subDetailList = new ArrayList<DialogNotificationDetails>();
        // XPath positions are 1-based, so with 3 sub-details the locators select [1], [2] and [3].
        // The space-padded class test matches hp-sub-details as a whole class token, like the CSS
        // query. The parentheses index across all matches in document order rather than per
        // parent.
        for (int i = 1; i <= size; i++) {
            By findSubDetail = By.xpath(String.format(
                    "(.//*[contains(concat(' ', normalize-space(@class), ' '), ' hp-sub-details ')])[%d]", i));
            By chain = new ByChained(this.getLocator(), findSubDetail);
            subDetailList.add(new DialogNotificationDetails(chain));
        }
        return subDetailList;
    }

    /**
     * Non-static inner class, so each instance belongs to the DialogNotification that created it
     * through getDetails or getSubDetails.
     */
    public class DialogNotificationDetails extends BaseElement {

        public DialogNotificationDetails(By locator) {
            super(locator);
        }

        public String getResolution() {
            By findRes = By.cssSelector(".hp-resolution-container span.hp-resolution");
            WebElement resElement = this.getWebElement().findElement(findRes);
            return resElement.getText();
        }

        public String getText() {
            // Returns the text of only the first span inside a paragraph under .hp-details, even
            // when several exist.
            By findText = By.cssSelector(".hp-details p span");
            WebElement textElement = this.getWebElement().findElement(findText);
            return textElement.getText();
        }

        public List<TextLink> getActions() {
            // Only anchors inside list items of an ordered list with class hp-actions are counted.
            // Each one becomes a TextLink.
            By findActions = By.cssSelector("ol.hp-actions li a");
            WebElement wE = this.getWebElement();
            List<WebElement> actions = wE.findElements(findActions);
            int size = actions.size();
            List<TextLink> actionLinks = new ArrayList<TextLink>();
            // Same 1-based positional lookup as getSubDetails. The count comes from the CSS query,
            // the entries from the position among the same links.
            for (int i = 1; i <= size; i++) {
                By findAction = By.xpath(String.format(
                        "(.//ol[contains(concat(' ', normalize-space(@class), ' '), ' hp-actions ')]//li//a)[%d]", i));
                By chain = new ByChained(this.getLocator(), findAction);
                actionLinks.add(new TextLink(chain));
            }
            return actionLinks;
        }
    }
}
