/*
 * Drives a calendar popup found by the base locator. It reads the month and year from the popup's
 * title, steps between months with the previous and next links, and reads or picks days in the
 * grid. Every lookup is scoped to the calendar element rather than the whole page. When isStubbed
 * reports true, each method logs through readStubbed and then returns a fixed value or does
 * nothing.
 */
package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

/**
 * A jQuery UI date picker calendar (.ui-datepicker): month and year title, previous and next
 * month links, and a grid of days.
 */
public class DatePicker extends BaseElement {

    public DatePicker(final By locator) {
        super(locator);
    }

    /**
     * Logs which method was skipped and returns the placeholder "VALUE" that the text getters hand
     * back.
     */
    private String readStubbed(final String method) {
        Utility.log("DatePicker::" + method + " === The date picker's locator is currently stubbed out. ===");
        return "VALUE";
    }

    /**
     * Returns the month shown, as the calendar names it (e.g. "March").
     */
    public String getMonth() {
        if (isStubbed()) {
            return readStubbed("getMonth");
        }
        return getWebElement().findElement(By.className("ui-datepicker-month")).getText().trim();
    }

    /**
     * Returns the year shown; 0 when stubbed.
     */
    public int getYear() {
        if (isStubbed()) {
            readStubbed("getYear");
            return 0;
        }
        // The year text is parsed as a decimal integer, so title text that is not a number makes
        // parseInt throw NumberFormatException.
        return Integer.parseInt(getWebElement().findElement(By.className("ui-datepicker-year")).getText().trim());
    }

    public void prevMonth() {
        if (isStubbed()) {
            readStubbed("prevMonth");
        } else {
            clickWebElement(getWebElement().findElement(By.className("ui-datepicker-prev")));
        }
    }

    public void nextMonth() {
        if (isStubbed()) {
            readStubbed("nextMonth");
        } else {
            clickWebElement(getWebElement().findElement(By.className("ui-datepicker-next")));
        }
    }

    /**
     * Returns the selected date as "Month day, year" (e.g. "March 5, 2015"); "" when no day of the
     * month shown is selected.
     */
    public String getSelectedDate() {
        if (isStubbed()) {
            return readStubbed("getSelectedDate");
        }
        // Only the link inside a cell marked ui-datepicker-current-day counts, and if several
        // match the first is used.
        List<WebElement> selected = getWebElement().findElements(By.cssSelector("td.ui-datepicker-current-day a"));
        if (selected.isEmpty()) {
            return "";
        }
        // Joins three separate reads: the month title, the day link's text and the year. Example:
        // "March", "5" and 2015 give "March 5, 2015".
        return getMonth() + " " + selected.get(0).getText().trim() + ", " + getYear();
    }

    /**
     * Clicks the day of the month shown.
     *
     * @throws NoSuchElementException when the month has no such selectable day
     */
    public void pickDay(final int day) {
        if (isStubbed()) {
            readStubbed("pickDay");
            return;
        }
        // The selector list matches links in selectDay cells, or default-state links in cells not
        // marked ui-datepicker-other-month. The trimmed link text is compared with the day's
        // decimal form, so day 5 matches "5" but not "05", and the first match is clicked.
        for (WebElement link : getWebElement().findElements(By.cssSelector("td[data-handler='selectDay'] a, td:not(.ui-datepicker-other-month) a.ui-state-default"))) {
            if (link.getText().trim().equals(String.valueOf(day))) {
                clickWebElement(link);
                return;
            }
        }
        // Reached only when no link's text matched, including any day outside the month's range
        // such as 0 or 32.
        throw new NoSuchElementException("DatePicker::pickDay -- day " + day + " cannot be picked in " + getName());
    }
}
