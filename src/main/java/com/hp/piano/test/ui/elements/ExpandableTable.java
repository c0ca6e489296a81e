/*
 * Extends Table with rows that open a details row directly beneath them. isExpanded reads the
 * state from the row's class or from the details row that follows it. expand and collapse click
 * the row's expander only when the state differs from the one wanted, then poll isExpanded until
 * the state flips. getTaskDetails expands first and then reads the details row line by line. Row
 * indexes come from Table, which leaves details rows out, so expanding a row never shifts the
 * numbering of the others.
 */
package com.hp.piano.test.ui.elements;

import com.hp.tpd.test.helpers.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

/**
 * A table whose rows expand into a details row (tr.hp-row-details-row) placed right after them.
 */
public class ExpandableTable extends Table {

    public ExpandableTable(final By locator) {
        super(locator);
    }

    /**
     * Takes only the very next tr sibling, and keeps it only when its class list holds
     * hp-row-details-row as a whole word. Any other row in between means no match, and an empty
     * list means the row has no details row.
     */
    private static List<WebElement> detailsRowAfter(final WebElement row) {
        return row.findElements(By.xpath("./following-sibling::tr[1][contains(concat(' ', normalize-space(@class), ' '), ' hp-row-details-row ')]"));
    }

    /**
     * Tells whether the row is expanded: it has the hp-expanded class, or a shown details row
     * follows it. False when stubbed.
     */
    public boolean isExpanded(final int rowIndex) {
        if (isStubbed()) {
            Utility.log("ExpandableTable::isExpanded === The table's locator is currently stubbed out. ===");
            return false;
        }
        WebElement row = getRowElement(rowIndex);
        // The class check alone decides when it holds. The details row is consulted only when the
        // class is missing, and a details row that is present but hidden reads as collapsed.
        if (ElementUtil.hasCSSClass(row, "hp-expanded")) {
            return true;
        }
        List<WebElement> details = detailsRowAfter(row);
        return !details.isEmpty() && details.get(0).isDisplayed();
    }

    /** Clicks the row's expander (the hp-collapser in it, else its first cell). */
    private void clickExpander(final int rowIndex) {
        WebElement row = getRowElement(rowIndex);
        List<WebElement> expanders = row.findElements(By.className("hp-collapser"));
        // The hp-collapser is searched anywhere inside the row, and the first one found is
        // clicked.
        clickWebElement(expanders.isEmpty() ? row.findElement(By.xpath("./td[1]")) : expanders.get(0));
    }

    /**
     * Checks up to 10 times, pausing 500 ms after every miss including the last, so it fails after
     * about 5 seconds of sleeping. Each check looks the row up again by index.
     */
    private void waitForExpanded(final int rowIndex, final boolean expanded) {
        for (int i = 0; i < 10; i++) {
            if (isExpanded(rowIndex) == expanded) {
                return;
            }
            Utility.sleep(500, TimeUnit.MILLISECONDS);
        }
        throw new IllegalStateException(getName() + " row " + rowIndex + " did not " + (expanded ? "expand" : "collapse") + " within 5 seconds");
    }

    /**
     * Expands the row, if it is not, and waits up to 5 seconds for its details.
     *
     * @throws IllegalStateException when it does not expand
     */
    public void expand(final int rowIndex) {
        if (isStubbed()) {
            Utility.log("ExpandableTable::expand === The table's locator is currently stubbed out. ===");
            return;
        }
        // The same expander click serves both expanding and collapsing, so it is made only when
        // the state differs; expand on a row that is already open does nothing.
        if (!isExpanded(rowIndex)) {
            clickExpander(rowIndex);
            waitForExpanded(rowIndex, true);
        }
    }

    /**
     * Collapses the row, if it is expanded, and waits up to 5 seconds for its details to go.
     *
     * @throws IllegalStateException when it does not collapse
     */
    public void collapse(final int rowIndex) {
        if (isStubbed()) {
            Utility.log("ExpandableTable::collapse === The table's locator is currently stubbed out. ===");
            return;
        }
        // Mirrors expand: a row that is already collapsed gets no click and no wait.
        if (isExpanded(rowIndex)) {
            clickExpander(rowIndex);
            waitForExpanded(rowIndex, false);
        }
    }

    /**
     * Expands the row and returns the lines of its details row (trimmed, blank lines left out).
     * Empty when stubbed.
     */
    public String[] getTaskDetails(final int rowIndex) {
        if (isStubbed()) {
            Utility.log("ExpandableTable::getTaskDetails === The table's locator is currently stubbed out. ===");
            return new String[0];
        }
        // expand returns only once the row is open, or throws IllegalStateException, so the read
        // below runs on an expanded row.
        expand(rowIndex);
        // Looks the row up again after expanding rather than reusing an element found before the
        // click.
        List<WebElement> details = detailsRowAfter(getRowElement(rowIndex));
        if (details.isEmpty()) {
            throw new NoSuchElementException(getName() + " row " + rowIndex + " has no details row");
        }
        List<String> lines = new ArrayList<String>();
        // Splits the details row's visible text on newlines, trims each line and drops blank ones.
        // Example: "Task A\n\n  Done \n" gives [Task A, Done].
        for (String line : details.get(0).getText().split("\n")) {
            if (!line.trim().isEmpty()) {
                lines.add(line.trim());
            }
        }
        return lines.toArray(new String[0]);
    }
}
