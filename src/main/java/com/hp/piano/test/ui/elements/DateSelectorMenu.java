/*
 * Drives a date-range selector menu through Selenium. It opens or closes the menu by clicking its
 * container, and reads the container's class attribute to decide whether that click is needed. It
 * selects an item only after making sure the menu is open. Two date pickers are built in the
 * constructor and exposed as public fields. Every action returns early with a log line when the
 * element is stubbed.
 */
package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Action;
import org.openqa.selenium.interactions.Actions;

@SuppressWarnings("rawtypes")
public class DateSelectorMenu extends SelectorMenu {

    public DatePicker fromDatePicker = null;
    public DatePicker toDatePicker = null;

    public DateSelectorMenu(By locator) {
        super(locator);

        // The from picker is the ui-datepicker child directly under the element with id
        // hp-activity-date-range-from. The to picker below uses the same pattern under the
        // matching to id.
        By fromDatePickerLocator = By.cssSelector("#hp-activity-date-range-from > .ui-datepicker");
        fromDatePicker = new DatePicker(fromDatePickerLocator);

        By toDatePickerLocator = By.cssSelector("#hp-activity-date-range-to > .ui-datepicker");
        toDatePicker = new DatePicker(toDatePickerLocator);
    }

    public void openMenu() {
        if (this.isStubbed()) {
            Utility.log("=== This DateSelectorMenu is currently stubbed out.  The DateSelectorMenu will not be opened. ===");
            return;
        }

        WebElement container = this.getWebElement();
        String classAtts = container.getAttribute("class");

        // A container without hp-active counts as closed, so a click here opens it. Clicking an
        // active container closes it instead, which is what closeMenu relies on.
        if (!classAtts.contains("hp-active")) {
            // The click goes through an Actions chain that first moves the pointer onto the
            // container, then clicks at that position.
            Actions builder = new Actions(Globals.browser.driver);
            builder.moveToElement(container);
            builder.click();
            Action action = builder.build();
            action.perform();
        } else {
            Utility.log("WARNING!  This DateSelectorMenu is already open.");
        }

        return;
    }

    public void closeMenu() {
        if (this.isStubbed()) {
            Utility.log("=== This DateSelectorMenu is currently stubbed out.  The DateSelectorMenu will not be closed. ===");
            return;
        }

        WebElement container = this.getWebElement();
        String classAtts = container.getAttribute("class");

        // Mirror of openMenu: only an active container is clicked. Calling this on a closed menu
        // logs a warning and leaves the page unchanged.
        if (classAtts.contains("hp-active")) {
            Actions builder = new Actions(Globals.browser.driver);
            builder.moveToElement(container);
            builder.click();
            Action action = builder.build();
            action.perform();
        } else {
            Utility.log("WARNING!  This DateSelectorMenu is already closed.");
        }

        return;
    }

    /**
     * Select something from this date selector menu
     *
     * @param itemName Text of item to select in the date selector menu
     */
    @Override
    public void selectItem(String itemName) {
        if (this.isStubbed()) {
            Utility.log("=== This DateSelectorMenu is currently stubbed out.  An item will not be selected. ===");
            return;
        }

        // need to expand the menu before you can select anything
        openMenu();

        // The parent's selection runs only after openMenu, so the menu's items are expanded when
        // it looks for itemName.
        super.selectItem(itemName);

        // Only this exact, case-sensitive text triggers the close. Any other item leaves the menu
        // in whatever state the parent's selection left it.
        if (itemName.equals("Specific date range")) {
            // if the selectItem argument is "Specific date range", then close the menu manually
            closeMenu();
        }
    }

}
