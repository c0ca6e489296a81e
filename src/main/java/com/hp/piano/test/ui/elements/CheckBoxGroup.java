/*
 * Works on check boxes inside one container, found by the text of their labels. Every operation
 * lists the container's checkbox inputs again and works out each label through getLabel's three
 * fallbacks. Labels are matched as exact strings. check and uncheckMultiple click only the boxes
 * whose state must change, and a hidden input is clicked through its label element.
 */
package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

/**
 * A group of labelled check boxes inside one container.
 */
public class CheckBoxGroup extends BaseElement {

    public CheckBoxGroup(final By locator) {
        super(locator);
    }

    /**
     * Returns the label of every check box in the group, in page order.
     */
    public String[] getLabelList() {
        if (isStubbed()) {
            Utility.log("=== This CheckBoxGroup's locator is currently stubbed out. Returning an empty list ===");
            return new String[0];
        }
        List<String> labels = new ArrayList<String>();
        // Each label costs several lookups, and getLabel finds the container again for every
        // input.
        for (WebElement input : getInputs()) {
            labels.add(getLabel(input));
        }
        return labels.toArray(new String[0]);
    }

    /**
     * Checks the check box with this label.
     *
     * @throws NoSuchElementException when the group has no such label
     */
    public void check(final String label) {
        if (isStubbed()) {
            Utility.log("=== This CheckBoxGroup's locator is currently stubbed out.  '" + label + "' will not be checked. ===");
            return;
        }
        // Throws before any click when the label is absent, so a misspelt label fails instead of
        // doing nothing.
        WebElement input = findInput(label);
        if (!input.isSelected()) {
            click(input);
        }
    }

    /**
     * Unchecks the check boxes with these labels (their toString()).
     */
    public void uncheckMultiple(final Object[] labels) {
        if (isStubbed()) {
            Utility.log("=== This CheckBoxGroup's locator is currently stubbed out.  Nothing will be unchecked. ===");
            return;
        }
        for (Object label : labels) {
            // Labels are handled one at a time, so a missing later label throws after earlier
            // boxes have already been unchecked. String.valueOf turns a null entry into "null".
            WebElement input = findInput(String.valueOf(label));
            if (input.isSelected()) {
                click(input);
            }
        }
    }

    private List<WebElement> getInputs() {
        // Only descendants of the container, in document order; other input types such as radios
        // are ignored.
        return getWebElement().findElements(By.cssSelector("input[type='checkbox']"));
    }

    private WebElement findInput(final String label) {
        for (WebElement input : getInputs()) {
            // Exact, case-sensitive match against the trimmed label; when labels repeat, the first
            // box wins.
            if (getLabel(input).equals(label)) {
                return input;
            }
        }
        throw new NoSuchElementException(getName() + " has no check box labelled '" + label + "'");
    }

    /**
     * The label of a check box: the label element for its id, else the label around it, else the
     * text after it.
     */
    private String getLabel(final WebElement input) {
        String id = input.getAttribute("id");
        if (id != null && !id.isEmpty()) {
            // Searched inside the container only, so a matching label elsewhere in the page is not
            // used.
            List<WebElement> labels = getWebElement().findElements(By.cssSelector("label[for='" + id + "']"));
            if (!labels.isEmpty()) {
                // textContent includes hidden text, unlike getText, so the labels of hidden boxes
                // can still be read; the result is trimmed for matching.
                return labels.get(0).getAttribute("textContent").trim();
            }
        }
        // ancestor::label[1] is the nearest enclosing label.
        List<WebElement> parents = input.findElements(By.xpath("ancestor::label[1]"));
        if (!parents.isEmpty()) {
            return parents.get(0).getAttribute("textContent").trim();
        }
        // The next element sibling, whatever its tag; the label is an empty string when there is
        // none.
        List<WebElement> next = input.findElements(By.xpath("following-sibling::*[1]"));
        return next.isEmpty() ? "" : next.get(0).getAttribute("textContent").trim();
    }

    private void click(final WebElement input) {
        String id = input.getAttribute("id");
        // A visible input is clicked directly. A hidden input with an id is clicked through its
        // label.
        if (!input.isDisplayed() && id != null && !id.isEmpty()) {
            List<WebElement> labels = getWebElement().findElements(By.cssSelector("label[for='" + id + "']"));
            if (!labels.isEmpty()) {
                clickWebElement(labels.get(0));
                return;
            }
        }
        // Also reached for hidden inputs that have no id or no matching label.
        clickWebElement(input);
    }
}
