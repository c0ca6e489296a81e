/*
 * Static helpers for UI tests that read JSON test parameters from a stream, pull strings, objects
 * and rule multimaps out of them, turn relative times such as "5m" into formatted timestamps, and
 * drive UI elements to the values the JSON names. The JSON readers catch their own exceptions,
 * print or log the message, and return null or a partial result, so callers must check what comes
 * back. The element setters treat a null value as "keep the current state", check that the element
 * exists first, and report problems by returning false. clickButton and getTime fail through JUnit
 * assertions instead. setRadioButton and setToggleButton delegate to selectRadioButton and
 * toggleButtonOn/toggleButtonOff, and setMimickers writes the one shared static array.
 */
package com.hp.tpd.test.uipiano.helpers.systemreporter;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.CheckBoxGroup;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.helpers.Mimickers;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Assert;

public class SystemReporterHelper {
    /**
     * Wait passed to exists(...) by most element checks below; setTextToTextField and setCheckBox
     * call exists() without it.
     */
    public static final int SR_WEB_ELEMENT_TIMEOUT = 20;
    public static final int SR_WEB_ELEMENT_SHORT_TIMEOUT = 2;
    public static final String SR_PROPERTY_FILE_NAME = "systemreporter.properties";
    public static String SUCCESS = "\t\t\tSUCCESS - ";
    /**
     * Starts as an empty array rather than null, and setMimickers asserts its argument is
     * non-null, so this field never holds null.
     */
    private static Mimickers[] testMimickers = {};

    /**
     * Reads the whole stream as UTF-8, parses it as one JSON object and returns the object stored
     * under testType. For example, {"smoke":{"a":1}} with testType "smoke" returns {"a":1}. It
     * returns null when reading fails, the text is not a JSON object, or the key is missing or not
     * an object.
     */
    public static JSONObject parseJSON (InputStream inputStream, String testType) {
        JSONObject parameters = null;
        try {
           // The stream stays open after reading, so closing it is left to the caller.
           BufferedReader bufferedReader = new BufferedReader(new InputStreamReader((inputStream), "utf-8"));

            StringBuilder jsonBuilder = new StringBuilder();
            String line = "";
            // readLine strips line terminators and the lines are joined with nothing between them;
            // JSON treats newlines as whitespace, so the parsed result is the same.
            while ((line = bufferedReader.readLine()) != null) {
                jsonBuilder.append(line);
            }

            JSONObject json = new JSONObject(jsonBuilder.toString());
            // getJSONObject throws JSONException when the key is absent or holds a non-object, and
            // that lands in the JSONException catch below.
            parameters = json.getJSONObject (testType);
        }
        catch (FileNotFoundException e) {
            System.out.println(e.getMessage());
        }
        catch (IOException e) {
            System.out.println(e.getMessage());
        }
        catch (JSONException e) {
            System.out.println(e.getMessage());
        }
        return parameters;
    }

    /**
     * This method merges the JSONObject from "source" to "destination" object.
     */
    public static JSONObject mergeJSONObjects (JSONObject source, JSONObject destination) {
        String[] sourceKeys = JSONObject.getNames(source);
        if (sourceKeys == null) {
            // getNames returns null for an empty object
            return destination;
        }
        for (String key : sourceKeys) {
            try {
                // Keys already present in destination win, and only missing keys are copied;
                // nested objects are not merged recursively. Example: source {a:1,b:2} into
                // destination {b:9} gives {b:9,a:1}. The destination is changed in place and also
                // returned.
                if (!destination.has(key)){
                    destination.put(key, source.get(key));
                }
            } catch (JSONException e) {
                System.out.println(e.getMessage());
            }
        }
        return destination;
    }

    /**
     * Converts whatever value is stored to text with toString, so the number 10 becomes "10" and a
     * nested object becomes its JSON text. A missing key is logged and gives null.
     */
    public static String getParameter (JSONObject json, String key) {
        String value = null;
        try {
            value = json.get(key).toString();
        }
        catch (JSONException ex) {
            Utility.log("Property \"" + key + "\" is not available");
        }
        return value;
    }

    /**
     * Returns null, with two warnings, when the key is missing or its value is not a JSON object.
     */
    public static JSONObject getJSONObject (JSONObject json, String key) {
        JSONObject parameters = null;
        try {
            parameters = json.getJSONObject(key);
        }
        catch (JSONException ex) {
            Utility.warning("Property \"" + key + "\" is not available");
            Utility.warning(ex.getMessage());
        }
        return parameters;
    }

    /**
     * Delegates to Utility.getPropertyValue and turns an IOException into a printed message and a
     * null result.
     */
    public static String getSRPropertyValue(String fileName, String propertyName) {
        String value = null;
        try {
            value = Utility.getPropertyValue(fileName, propertyName);
        } catch (IOException e) {
            System.out.println("Property Key " + propertyName + " is not available");
            System.out.println(e.getMessage());
        }
        return value;
    }

    /**
     * Get a multimap of key-value pair from the JSON example below
     * "Add Rule": [{
                    "ruleName": "IP Address",
                    "ruleValue": [
                        "10.92.46.173", "203.0.113.2"
                    ]
                }, {
                    "objectCount": "10",
                    "ruleName": "Count",
                    "ruleValue": [
                        "Exact Count"
                    ]
                }, {
                    "ruleName": "Status",
                    "ruleValue": [
                        "M"
                    ]
                }, {
                    "ruleName": "VendorId",
                    "ruleValue": [
                        "HP", "4"
                    ]
                }]
     * and creates Multimap<String, String> testMap = ArrayListMultimap.create();
            testMap.get("IP Address") will result in values array of ["10.92.46.173", "203.0.113.2"]
     */
    public static Multimap<String,String> getParameterArrayForRules (JSONObject json, String key) {
        // ArrayListMultimap keeps duplicate values and their insertion order per key, so repeated
        // ruleName entries add to the same list.
        Multimap<String, String> testMap = ArrayListMultimap.create();
        JSONObject rule = null;
        JSONArray rules = null;

        try {
            // The value must be a JSON array. A missing key raises JSONException and is logged,
            // while a non-array value raises ClassCastException, which the JSONException catch
            // does not handle.
            rules = (JSONArray) json.get(key);
            for (int j = 0; j < rules.length(); j++) {
                rule = rules.getJSONObject(j);
                // ruleValue is checked before objectCount. In the documented example the "Count"
                // rule has both, so it maps to "Exact Count" and its objectCount "10" is not
                // added.
                if (rule.has("ruleValue")) {
                    JSONArray jsonArray = rule.getJSONArray("ruleValue");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element of ruleValue becomes a separate entry under the same
                        // ruleName. For example, "VendorId" yields two values, "HP" and "4".
                        testMap.put(rule.get("ruleName").toString(), jsonArray.getString(i));
                    }
                }
                else if (rule.has("objectCount")){
                    String ruleValue = rule.get("objectCount").toString();
                    testMap.put(rule.get("ruleName").toString(), ruleValue);
                }
                else {
                    // A rule with neither field still gets an entry, so get(ruleName) returns a
                    // list holding one null.
                    testMap.put(rule.get("ruleName").toString(), null);
                }
            }
        }
        catch (JSONException ex) {
            Utility.warning("Property \"" + key + "\" is not available");
            Utility.warning(ex.getMessage());
        }
        return testMap;
    }

    /**
     * Same read-and-parse path as parseJSON, but returns the JSON array under testType, or null on
     * any read, parse or lookup failure.
     */
    public static JSONArray getJSONArray (InputStream inputStream, String testType) {
        JSONArray parameters = null;
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader((inputStream), "utf-8"));

            StringBuilder jsonBuilder = new StringBuilder();
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                jsonBuilder.append(line);
            }

            JSONObject json = new JSONObject(jsonBuilder.toString());
            parameters = json.getJSONArray(testType);
        }
        catch (FileNotFoundException e) {
            System.out.println(e.getMessage());
        }
        catch (IOException e) {
            System.out.println(e.getMessage());
        }
        catch (JSONException e) {
            System.out.println(e.getMessage());
        }
        return parameters;
    }

    /**
     * Adds or replaces the string under key; a JSONException is reported and otherwise ignored.
     */
    public static void putParameter(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            Utility.warning("Unable to insert " + key + " into JSON object");
            System.out.println(e.getMessage());
        }
    }

    /**
     * Formats the instant with the given SimpleDateFormat pattern in the JVM's default time zone.
     * For example, epoch 0 with "MM/dd/yyyy" gives "01/01/1970" when that zone is UTC. A bad
     * pattern throws from the constructor, before the try block.
     */
    public static String getFormattedTime(long epochMs, String dateFormat) {
        String time = null;
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(epochMs);
        try {
            time = dateFormatter.format(calendar.getTime());
        } catch (Exception ex) {
            throw ex;
        }
        return time;
    }

    /**
     * Turns a relative offset into an absolute timestamp in the past. The input is one to three
     * digits plus m, h or d in either case, or "0" for now, and the result is formatted as
     * "MM/dd/yyyy HH:mm". For example, "2h" at 14:30 gives the same day at 12:30. Any other input,
     * such as "1000m" or "1w", calls Assert.fail, which throws, so nothing is returned.
     */
    public static String getTime(String time) {
        long uiTime = 0;
        long currentTime = System.currentTimeMillis();
        if (time.matches("^\\d{1,3}[Mm]$")) {
            // After the pattern match, removing the unit letter, matched case-insensitively by
            // (?i), leaves only digits for parseInt.
            time = time.replaceAll("(?i)m", "");
            int inputCustomTimeInt = Integer.parseInt(time);
            // The cast to long comes before the multiplications; 999 days is 999*86,400,000 ms,
            // about 8.6e13, which overflows int.
            uiTime = currentTime - (((long) inputCustomTimeInt) * 60 * 1000);
        } else if (time.matches("^\\d{1,3}[Hh]$")) {
            time = time.replaceAll("(?i)h", "");
            int inputCustomTimeInt = Integer.parseInt(time);
            uiTime = currentTime - (((long) inputCustomTimeInt) * 60 * 60 * 1000);
        } else if (time.matches("^\\d{1,3}[Dd]$")) {
            time = time.replaceAll("(?i)d", "");
            int inputCustomTimeInt = Integer.parseInt(time);
            uiTime = currentTime - (((long) inputCustomTimeInt) * 24 * 60 * 60 * 1000);
        } else if (time.equals("0")) {
            // "0" reads the clock again instead of reusing currentTime; the two differ by at most
            // a few milliseconds.
            uiTime = System.currentTimeMillis();
        }
        else {
            Assert.fail("Invalid input found for Custom date range -> " + time);
        }
        return getFormattedTime(uiTime, "MM/dd/yyyy HH:mm");
    }

    /**
     * Reports the result through Utility.testPass or Utility.testFail, decorating only the failure
     * message.
     */
    public static void printTestResult(String testName, boolean testResult) {
        if(testResult) {
            Utility.testPass(testName);
        } else {
            Utility.testFail("*** " + testName + " -- TEST FAILURE! ***");
        }
    }

    /**
     * Sets the {@link Mimickers} being used for a test.
     *
     * @param mimickers The list of {@link Mimickers} being used for the test.
     */
    public static void setMimickers(Mimickers...mimickers) {
        // Calling setMimickers() with no arguments passes an empty array, not null, so this
        // assertion fails only on an explicit null.
        Assert.assertNotNull("mimickers parameter should not be null", mimickers);
        testMimickers = mimickers;
    }

    /**
     * Returns false only when the field is missing. A null textToBeSet leaves the field as it is
     * and still returns true.
     */
    public static boolean setTextToTextField(TextField textField, String textFieldLabel, String textToBeSet) throws Exception {
        boolean status = true;
        boolean itemExists = textField.exists();
        if (itemExists) {
            if (textToBeSet != null) {
                Utility.log("Setting the text field " + textFieldLabel + " to " + textToBeSet);
                // Clearing first makes the new text replace the existing content rather than add
                // to it.
                textField.clearText();
                textField.setText(textToBeSet);
            } else {
                Utility.log("Since textToBeSet is null, leaving the default text in the textField " + textFieldLabel + " which is " + textField.getText());
            }
        } else {
            Verify.logAndCompare(itemExists, "", "The Text Field " + textFieldLabel+ " doesn't exist on UI!!!");
            status = false;
        }
        return status;
    }

    /**
     * Returns false when the menu is missing or the wanted item is not offered. A null item, or
     * one that is already selected, returns true without any selection.
     */
    public static boolean selectItemFromDropdown(SelectorMenu selectorMenu, String selectorMenuLabel, String itemToBeSelected) throws Exception {
        boolean status = true;
        boolean itemExists = selectorMenu.exists(SR_WEB_ELEMENT_TIMEOUT);
        if (!itemExists) {
            Verify.logAndCompare(itemExists, "", "The drop down menu " + selectorMenuLabel + " doesn't exist on UI!!!");
            return false;
        }
        if (itemToBeSelected != null) {
                // Skipping an item that is already selected avoids re-selecting a value the menu
                // already shows.
                if (!itemToBeSelected.equals(selectorMenu.selectedText())) {
                    if (selectorMenu.containsMenuItem(itemToBeSelected)) {
                        Utility.log("Selecting the drop down menu \"" + selectorMenuLabel + "\" as \"" + itemToBeSelected + "\"");
                        selectorMenu.selectItem(itemToBeSelected);
                    } else {
                        Utility.fail("Expected value \"" + itemToBeSelected + "\" is not available in the dropdown menu \"" + selectorMenuLabel + "\"");
                        status = false;
                    }
                } else {
                    Utility.log("Item to be Selected \" " + itemToBeSelected + "\"  is already selected for the selector menu \"" + selectorMenuLabel + "\"");
                }
        } else {
            Utility.log("Since itemToBeSelected is null, leaving the " + selectorMenuLabel + " dropdown menu to default selection which is " + selectorMenu.selectedText());
        }
        return status;
    }

    /**
     * Accepts "yes" to check and "no" to uncheck, in any case; any other value, or a missing
     * checkbox, gives false. A null value returns true and leaves the checkbox as it is.
     */
    public static boolean setCheckBox(CheckBox checkBox, String checkBoxLabel, String value) throws Exception {
        boolean testResult = true;
        if (null != value) {
            Utility.log("Selecting value \"" + value + "\" for web element -> " + checkBoxLabel);
            if (checkBox.exists()) {
                if (value.equalsIgnoreCase("yes")) {
                    checkBox.check();
                } else if (value.equalsIgnoreCase("no")) {
                    checkBox.uncheck();
                } else {
                    Utility.fail("\"" + value + "\" " + " is invalid JSON value to set a checkbox");
                    testResult = false;
                }
            } else {
                Utility.fail("Checkbox with the name \"" + checkBox.getText() + "\" web element is not displayed in UI");
                testResult = false;
            }
        } else {
            Utility.log("Since value is null, leaving the " + checkBoxLabel + " checkbox to default selection");
        }
        return testResult;
    }

    /**
     * Compares the wanted label exactly, case included, with the visible text of the two buttons
     * and selects the first match. If both buttons show the same text, the first button is chosen.
     * The result of selectRadioButton becomes the return value.
     */
    public static boolean setRadioButton(RadioButton firstRadioButton, RadioButton secondRadioButton,
                                         String radioButtonLabelToBeSet, String RadioButtonGroupLabel) throws Exception {
        boolean status = true;
        if (null != radioButtonLabelToBeSet) {
            Utility.log("Selecting radio button \"" + radioButtonLabelToBeSet + "\" for \"" + RadioButtonGroupLabel + "\"");
            String radioButtonLabel = firstRadioButton.getText();
            String secondRadioButtonLabel = secondRadioButton.getText();
            if (radioButtonLabelToBeSet.equals(radioButtonLabel)) {
                status = selectRadioButton(firstRadioButton, radioButtonLabel);
            } else if (radioButtonLabelToBeSet.equals(secondRadioButtonLabel)) {
                status = selectRadioButton(secondRadioButton, secondRadioButtonLabel);
            } else {
                Utility.fail("JSON has invalid \"" + RadioButtonGroupLabel + "\" radio button label -> " + radioButtonLabelToBeSet);
                status = false;
            }
        } else {
            Utility.log("Since radio button label to be set value is null, skipping the radio button selection... ");
        }
        return status;
    }

    /**
     * Accepts "Enabled" or "Disabled" in any case and hands off to toggleButtonOn or
     * toggleButtonOff. testResult here reflects only the value check and the exists() check.
     */
    public static boolean setToggleButton(ButtonToggle buttonToggle, String toggleButtonLabel, String value) throws Exception {
        boolean testResult = true;
        if (null != value) {
            Utility.log("Selecting value \"" + value + "\" for web element -> " + toggleButtonLabel);
            if (buttonToggle.exists()) {
                if (value.equalsIgnoreCase("Enabled")) {
                    SystemReporterHelper.toggleButtonOn(buttonToggle, toggleButtonLabel);
                } else if (value.equalsIgnoreCase("Disabled")) {
                    SystemReporterHelper.toggleButtonOff(buttonToggle, toggleButtonLabel);
                } else {
                    Utility.fail("\"" + value + "\" " + " is invalid JSON value to set a toggle button");
                    testResult = false;
                }
            } else {
                Utility.fail("Toggle Button with the name \"" + toggleButtonLabel + "\" web element is not displayed in UI");
                testResult = false;
            }
        } else {
            Utility.log("Since value is null, leaving the " + toggleButtonLabel + " toggle button to default selection");
        }
        return testResult;
    }

    /**
     * Takes a comma-separated list of labels and leaves the group checked for exactly those
     * labels. The split is on "," with no trimming, so "A, B" looks for " B". A null list leaves
     * the group unchanged, and a missing group returns false.
     */
    public static boolean setCheckBoxGroup(CheckBoxGroup checkBoxGroup, String checkBoxGroupLabel, String checkBoxesLabelsToBeChecked) throws Exception {
        boolean status = true;
        boolean itemExists = checkBoxGroup.exists(SR_WEB_ELEMENT_TIMEOUT);
        if (itemExists) {
            if (checkBoxesLabelsToBeChecked != null) {
                Utility.log("Selecting the checkbox group \"" + checkBoxGroupLabel + "\" with checkboxes -> " + checkBoxesLabelsToBeChecked);
                Object[] uicheckBoxlabel = (checkBoxGroup.getLabelList());
                // A group that reports zero or one label takes the log-only branch, and nothing is
                // checked.
                if (uicheckBoxlabel.length > 1) {
                    String[] checkBoxesLabelsArrayToBeChecked = checkBoxesLabelsToBeChecked.split(",");
                    // Unchecking every box first means that boxes not in the list end up
                    // unchecked, whatever their earlier state.
                    checkBoxGroup.uncheckMultiple(uicheckBoxlabel);
                    List uiCheckBoxesLabelsList = Arrays.asList(uicheckBoxlabel);
                    for (String checkBoxLabel : checkBoxesLabelsArrayToBeChecked) {
                        if (uiCheckBoxesLabelsList.contains(checkBoxLabel)) {
                            checkBoxGroup.check(checkBoxLabel);
                        } else {
                            // An unknown label marks the result false, but the loop goes on
                            // checking the remaining labels.
                            status = false;
                            Utility.fail("Checkbox group " + checkBoxGroupLabel + " doesn't have a check box with label " + checkBoxLabel);
                        }
                    }
                } else {
                    Utility.log("Checkbox group " + checkBoxGroupLabel + " found, however there are no Checkboxes to select");
                }
            } else {
                Utility.log("Since checkBoxesToBeChecked is null, leaving the " + checkBoxGroupLabel + " checkbox group to default selection");
            }
        } else {
            Verify.logAndCompare(itemExists, "", "The check box group " + checkBoxGroupLabel+ " doesn't exist on UI!!!");
            status = false;
        }
        return status;
    }

    /**
     * Selects only when the button is not already selected, so repeated calls are harmless.
     * Returns false only if the button does not appear within the timeout.
     */
    public static boolean selectRadioButton(RadioButton radioButton, String radioButtonLabel) throws Exception {
        boolean status = true;
        boolean itemExists = radioButton.exists(SR_WEB_ELEMENT_TIMEOUT);
        if (itemExists) {
            if (!radioButton.isSelected()) {
                radioButton.select();
                Utility.log("Selected radio button " + radioButtonLabel);
            } else {
                Utility.log("Radio button " + radioButtonLabel + " is already selected");
            }
        } else {
            Verify.logAndCompare(itemExists, "", "The radio button " + radioButtonLabel + " doesn't exist on UI!!!");
            status = false;
        }
        return status;
    }

    public static void clickButton(Button button, String buttonLabel) throws Exception {
        boolean itemExists = button.exists(SR_WEB_ELEMENT_TIMEOUT);
        // A missing button fails the test through an AssertionError, unlike the setters above,
        // which return false.
        Assert.assertTrue("**** FAILURE: \"" + buttonLabel + "\" button doesn't exists", itemExists);
        Utility.log("Clicking on button \"" + buttonLabel + "\"");
        button.click();
    }

    /**
     * The button switches state on each click, so the current state is read first. A click while
     * it is already on would turn it off.
     */
    public static boolean toggleButtonOn(ButtonToggle buttonToggle, String toggleLabel) throws Exception {
        boolean success = true;
        boolean toggleButtonExists = buttonToggle.exists(SR_WEB_ELEMENT_TIMEOUT);
        if (toggleButtonExists) {
            if (!buttonToggle.isToggleOn()) {
                Utility.log("Toggling on the " + toggleLabel);
                buttonToggle.click();
            } else {
                Utility.log(toggleLabel + " is already toggled ON");
            }
        } else {
            Verify.logAndCompare(toggleButtonExists, "", "The toggle button " + toggleLabel + " doesn't exist on UI!!!");
            success = false;
        }
        return success;
    }

    /**
     * Mirror of toggleButtonOn: it clicks only while the toggle reads as on, so a toggle that is
     * already off stays off.
     */
    public static boolean toggleButtonOff(ButtonToggle buttonToggle, String toggleLabel) throws Exception {
        boolean success = true;
        boolean toggleButtonExists = buttonToggle.exists(SR_WEB_ELEMENT_TIMEOUT);
        if (toggleButtonExists) {
            if (buttonToggle.isToggleOn()) {
                Utility.log("Toggling off the " + toggleLabel);
                buttonToggle.click();
            } else {
                Utility.log(toggleLabel + " is already toggled OFF");
            }
        } else {
            Verify.logAndCompare(toggleButtonExists, "", "The toggle button " + toggleLabel + " doesn't exist on UI!!!");
            success = false;
        }
        return success;
    }

    /**
     * Waits up to the timeout for the table, then up to the timeout again for the item. It returns
     * false when either wait finds nothing, and logs a comparison only when the table itself is
     * missing.
     */
    public static boolean isItemExistsInTable(Table table, String itemName, String systemName) throws Exception {
        boolean status = true;
        boolean itemExists = table.exists(SR_WEB_ELEMENT_TIMEOUT);
        if (itemExists) {
            if (!table.isItemAppearinTable(itemName, systemName, SR_WEB_ELEMENT_TIMEOUT)) {
                status = false;
            }
        } else {
            Verify.logAndCompare(itemExists, "", "The table doesn't exist on UI!!!");
            status = false;
        }
        return status;
    }

}
