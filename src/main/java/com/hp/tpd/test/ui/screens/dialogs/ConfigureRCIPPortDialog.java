/*
 * Lists locators for the Configure RCIP Port dialog as one shared enum instance, with every
 * locator built from the literal string "STUBBED" rather than an Ext JS query. Because titleText's
 * first query equals that literal, both isDisplayed overloads take the logging branch and return
 * true without looking at the page.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.Text;

public enum ConfigureRCIPPortDialog {
    INSTANCE;

    /**
     * This title is matched with startsWith, unlike the exact match in the LDAP dialog. A header
     * that begins with this text and carries more after it, such as a port name, still counts.
     */
    private String expectedTitleText = "Configure RCIP Port";

    public final Text titleText = new Text("STUBBED");
    public final Button helpButton = new Button("STUBBED", "");

    public final FieldSet portFieldSet = new FieldSet("STUBBED");

    public final Text settingsTitle = new Text("STUBBED");

    public final Text ipAddressLabel = new Text("STUBBED");
    public final DropDown ipAddressDropDown = new DropDown("STUBBED");

    public final Text subnetMaskLabel = new Text("STUBBED");
    public final DropDown subnetMaskDropDown = new DropDown("STUBBED");

    public final Text gatewayLabel = new Text("STUBBED");
    public final DropDown gatewayDropDown = new DropDown("STUBBED");

    public final Text mtuLabel = new Text("STUBBED");
    public final DropDown mtuDropDown = new DropDown("STUBBED");

    public final Text configuredRateLabel = new Text("STUBBED");
    public final DropDown configuredRateDropDown = new DropDown("STUBBED");

    public final Text duplexLabel = new Text("STUBBED");
    public final DropDown duplexDropDown = new DropDown("STUBBED");

    /**
     * Each Button pairs its query with a caption, here "Save" and "Cancel".
     */
    public final Button saveButton = new Button("STUBBED", "Save");
    public final Button cancelButton = new Button("STUBBED", "Cancel");

    /**
     * The existence check and prefix match in the else branch run only when titleText's first
     * query is something other than "STUBBED".
     */
    public boolean isDisplayed() {
        boolean returnValue = true;
        if (titleText.getQueries()[0].equals("STUBBED")) {
            Utility.log(getClass().getSimpleName()
                    + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '"
                    + returnValue + "' ===");
        }
        else {
            if (!titleText.exists()) {
                returnValue = false;
            }
            else if (!titleText.getText().startsWith(expectedTitleText)) {
                returnValue = false;
            }
        }
        return returnValue;
    }

    /**
     * Works like isDisplayed(), except that the existence check gets timeOutSeconds; the prefix
     * comparison that follows has no wait of its own.
     */
    public boolean isDisplayed(final int timeOutSeconds) {
        boolean returnValue = true;
        if (titleText.getQueries()[0].equals("STUBBED")) {
            Utility.log(getClass().getSimpleName()
                    + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '"
                    + returnValue + "' ===");
        }
        else {
            if (!titleText.exists(timeOutSeconds)) {
                returnValue = false;
            }
            else if (!titleText.getText().startsWith(expectedTitleText)) {
                returnValue = false;
            }
        }
        return returnValue;
    }

    public String getExpectedTitleText() {
        return expectedTitleText;
    }
}
