/*
 * Wraps the `Verify` checks so that each failed check adds one to the shared static `failureCount`
 * and still returns its boolean, which lets a test carry on past a failure and read the total at
 * the end. The field set, table header and link-drilldown checks are built on these wrappers, so
 * their failures are counted the same way. The remaining methods turn byte counts, percentages and
 * dates into display strings, and set the state of the LHS table's expander and view menu.
 */
package com.hp.tpd.test.uipiano.helpers;

import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.screens.BasePanel;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class StorageSystemsTestHelper {

    /**
     * Static, so it is shared by every caller, and nothing in this class resets it; every failing
     * `verify*` wrapper below increments it once per failed check.
     */
    public static int failureCount;

    public static void logFieldSetHeader(String fieldSetName) {
        Utility.log("");
        Utility.log("Verify the '" + fieldSetName + "' field set:");
        Utility.log("----------------------------------------");
    }

    public static void logGridHeader(String gridName) {
        Utility.log("");
        Utility.log("Verify the '" + gridName + "' grid:");
        Utility.log("----------------------------------------");
    }

    public static boolean verifyTrue(String message, boolean condition) {
        if (Verify.verifyTrue(message, condition)) {
            return true;
        } else {
            failureCount++;
            return false;
        }
    }

    public static boolean verifyFalse(String message, boolean condition) {
        if (Verify.verifyFalse(message, condition)) {
            return true;
        } else {
            failureCount++;
            return false;
        }
    }

    public static boolean verifyEquals(String message, Object expected, Object actual) {
        if (Verify.verifyEquals(message, expected, actual)) {
            return true;
        } else {
            failureCount++;
            return false;
        }
    }

    public static boolean verifyNotEquals(String message, Object expected, Object actual) {
        if (Verify.verifyNotEquals(message, expected, actual)) {
            return true;
        } else {
            failureCount++;
            return false;
        }
    }

    public static boolean verifyArrayEquals(String message, Object[] expecteds, Object[] actuals) {
        if (Verify.verifyArrayEquals(message, expecteds, actuals)) {
            return true;
        } else {
            failureCount++;
            return false;
        }
    }

    /**
     * Compares the expected headers against the full list from `getColumnHeadingsList`, so an
     * extra, missing or reordered column counts as one failure.
     */
    public static boolean verifyTableColumnHeaders(Table table, String[] expectedHeaders) {
        return verifyArrayEquals("Verify the column headers of table are " + Verify.toString(expectedHeaders) + ".",
                expectedHeaders, table.getColumnHeadingsList());
    }

    public static boolean verifyFieldSetTitleAndLabels(FieldSet fieldset, String expectedTitle,
            String[] expectedLabels) {
        StorageSystemsTestHelper.logFieldSetHeader(expectedTitle);
        boolean success = true;
        // `&=` does not short-circuit, so the label check still runs and is counted even when the
        // title check fails.
        success &= verifyEquals("Verify the field set title is '" + expectedTitle + "'.",
                expectedTitle, fieldset.getTitle());
        success &= verifyArrayEquals("Verify the fieldset labels are " +
                Verify.toString(expectedLabels) + ".",
                expectedLabels, fieldset.getLabels());
        return success;
    }

    public static boolean verifyFieldSetValue(FieldSet fieldset, String label,
            String expectedValue) {
        return verifyEquals("Verify the value of '" + label + "' is " + expectedValue + ".",
                expectedValue, fieldset.getValue(label));
    }

    public static boolean verifyFieldSetValues(FieldSet fieldset, String label, String[] expectedValues) {
        return verifyArrayEquals("Verify the values of '" + label + "' are " +
                Verify.toString(expectedValues) + ".",
                expectedValues, fieldset.getValues(label));
    }

    /**
     * The link is clicked only if the label holds a link at `linkIndex`. The method then checks
     * the target panel, goes back, and falls back to `navigateTo` if the back navigation fails, so
     * the caller is on `originalPanel` afterwards.
     */
    public static void verifyFieldSetLink(FieldSet fieldset, String label, int linkIndex,
            BasePanel originalPanel, BasePanel expectedPanel,
            String expectedScreenTitle, String expectedObjectCount) {
        Utility.log("");
        if (verifyTrue("Verify '" + label + "' contains an expected link at index " +
                linkIndex + ".", fieldset.isLink(label, linkIndex))) {
            Utility.log("Click the link...");
            fieldset.clickLink(label, linkIndex);
            verifyTrue("Verify the link drills down to the '" + expectedScreenTitle + "' screen in 2 seconds.",
                    expectedPanel.isAvailable(2));
            // Waits one second after the panel reports available, before its title and item count
            // are read.
            Utility.sleep(1, TimeUnit.SECONDS);
            verifyEquals("Verify the new screen has title '" + expectedScreenTitle + "'.",
                    expectedScreenTitle, expectedPanel.titleText.getText());
            verifyEquals("Verify the new screen displays " + expectedObjectCount + " objects.",
                    expectedPanel.itemCountText.getText(), expectedObjectCount);
            Utility.log("Verify going back to the previous screen using the browser history (Back).");
            Globals.browser.navigateBack();
            if (!verifyTrue("Verify it goes back to the previous screen in 2 seconds.",
                    originalPanel.isAvailable(2))) {
                // Restores the original screen when browser Back did not reach it within 2
                // seconds, so later checks do not run on the wrong page.
                originalPanel.navigateTo();
            }
            Utility.sleep(1, TimeUnit.SECONDS);
        }
    }

    /**
     * Divides by 2^20 as a double and rounds to the nearest whole unit; for example, 1,572,864
     * bytes is 1.5 MiB, which rounds to "2". Grouping separators come from the default locale's
     * symbols.
     */
    public static String convertToMega(long value) {
        double mega = 1024 * 1024;
        long valueMega = Math.round(value / mega);
        DecimalFormat formatter = new DecimalFormat("###,###,###,###");
        return formatter.format(valueMega);
    }

    public static String convertToGiga(long value) {
        // 2^30 still fits in an int (1,073,741,824), so the int product is exact before widening;
        // `convertToGiga(2^40)` gives 1024, shown as "1,024" with comma grouping.
        double giga = 1024 * 1024 * 1024;
        long valueGiga = Math.round(value / giga);
        DecimalFormat formatter = new DecimalFormat("###,###,###");
        return formatter.format(valueGiga);
    }

    public static String convertToPeta(long value) {
        // The `1024L` literal makes the product long arithmetic, because 2^50 would overflow int.
        double peta = 1024L * 1024 * 1024 * 1024 * 1024;
        long valuePeta = Math.round(value / peta);
        DecimalFormat formatter = new DecimalFormat("###,###");
        return formatter.format(valuePeta);
    }

    public static String formatGiB(long value) {
        return StorageSystemsTestHelper.convertToGiga(value) + " GiB";
    }

    public static String formatPercent(long allocated, long total) {
        // Multiplying by `100.0` forces floating-point division, so 2 of 3 gives 66.67 and rounds
        // to "67%". A `total` of zero gives Infinity (rounded to `Long.MAX_VALUE`) or, with
        // `allocated` zero, NaN (rounded to 0).
        long percent = Math.round(allocated * 100.0 / total);
        return Long.toString(percent) + "%";
    }

    public static String formatDateTime(Date dateTime, String timeZoneStr) {
        TimeZone timeZone;
        // A null or empty zone string falls back to the JVM default zone; `TimeZone.getTimeZone`
        // returns GMT for an ID it does not recognise.
        if ((timeZoneStr != null) && !timeZoneStr.isEmpty()) {
            timeZone = TimeZone.getTimeZone(timeZoneStr);
        } else {
            timeZone = TimeZone.getDefault();
        }
        return formatDateTime(dateTime, timeZone);
    }

    public static String formatDateTime(Date dateTime, TimeZone timeZone) {
        // Uses a medium date style and a full time style in the US locale, so the output does not
        // depend on the machine's locale; only the zone varies.
        DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                DateFormat.FULL,
                Locale.US);
        formatter.setTimeZone(timeZone);
        return formatter.format(dateTime);
    }

    public static void expandTable(ExpanderButton tableExpanderButton) {
        // Checks the current state first so that repeated calls never toggle an already expanded
        // table closed.
        if (!tableExpanderButton.isExpanded()) {
            Utility.log("Expand the LHS table.");
            tableExpanderButton.expand();
        }
    }

    public static void shrinkTable(ExpanderButton tableExpanderButton) {
        if (tableExpanderButton.isExpanded()) {
            Utility.log("Shrink the LHS table.");
            tableExpanderButton.collapse();
        }
    }

    public static void selectTableView(SelectorMenu tableViewMenu, String viewName) {
        Utility.log("Select the LHS table view '" + viewName + "'.");
        tableViewMenu.selectItem(viewName);
        // Gives the menu two seconds to update before its displayed text is compared with
        // `viewName`.
        Utility.sleep(2, TimeUnit.SECONDS);
        verifyEquals("The view selector menu should display '" + viewName + "'.",
                viewName, tableViewMenu.selectedText());
    }
}
