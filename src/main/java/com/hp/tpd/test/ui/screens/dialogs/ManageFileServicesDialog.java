/*
 * Models the Manage File Services dialog as one enum instance that holds a page element for each
 * control, for tests to read and click. Every element here is built with the query "STUBBED", so
 * both isDisplayed overloads take their first branch: they log and report true without touching
 * the UI. When the query is real, each overload runs three steps in order: it checks the title
 * query for the marker, then checks that the title exists, then checks that its text equals
 * expectedTitleText. The first step that fails decides the result. The CPG picker is not a new
 * element but the shared SelectCPGPopup singleton.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.ui.screens.popups.SelectCPGPopup;

//TODO: Screenshots, Query's, and Stubs
public enum ManageFileServicesDialog {
    /**
     * The only constant, so every test shares one set of element objects, created when the enum
     * class is initialised.
     */
    INSTANCE;

    /**
     * Compared with exact, case-sensitive String.equals against the title's text, so any
     * difference in spacing or case fails the check.
     */
    private String expectedTitleText = "Manage File Services";
    /**
     * Both isDisplayed overloads inspect this element, and its first query alone decides whether
     * they take the marker branch.
     */
    public final com.hp.tpd.test.ui.elements.Text    titleText                                                              = new com.hp.tpd.test.ui.elements.Text("STUBBED");
    public final com.hp.tpd.test.ui.elements.Button  helpButton                                                             = new com.hp.tpd.test.ui.elements.Button("STUBBED", "");
    public final com.hp.tpd.test.ui.elements.Text    systemLabel                                                            = new com.hp.tpd.test.ui.elements.Text("STUBBED");
    public final com.hp.tpd.test.ui.elements.Text    systemDropDown                                                         = new com.hp.tpd.test.ui.elements.Text("STUBBED");
    public final com.hp.tpd.test.ui.elements.Text    configuredFileServiceNodesTitleText                                    = new com.hp.tpd.test.ui.elements.Text("STUBBED");
    /**
     * The other dialogs in this package pass the grid view query first and the header container
     * query second.
     */
    public final com.hp.tpd.test.ui.elements.Table   configuredFileServiceNodesTable                                        = new com.hp.tpd.test.ui.elements.Table("STUBBED", "STUBBED");
    /**
     * The second Button argument carries the visible caption here; buttons built with "" carry
     * none.
     */
    public final com.hp.tpd.test.ui.elements.Button  startButton                                                            = new com.hp.tpd.test.ui.elements.Button("STUBBED", "Start");
    public final com.hp.tpd.test.ui.elements.Button  stopButton                                                             = new com.hp.tpd.test.ui.elements.Button("STUBBED", "Stop");
    public final com.hp.tpd.test.ui.elements.Button  editButton                                                             = new com.hp.tpd.test.ui.elements.Button("STUBBED", "Edit");
    public final com.hp.tpd.test.ui.elements.Button  removeButton                                                             = new com.hp.tpd.test.ui.elements.Button("STUBBED", "Remove");
    public final com.hp.tpd.test.ui.elements.Text    unconfiguredFileServicesNodesTitleText                                 = new com.hp.tpd.test.ui.elements.Text("STUBBED");
    public final com.hp.tpd.test.ui.elements.Table   unconfiguredFileServicesNodesTable                                     = new com.hp.tpd.test.ui.elements.Table("STUBBED",
            "STUBBED");
    public final com.hp.tpd.test.ui.elements.Text    nicBondModeLabel                                                       = new com.hp.tpd.test.ui.elements.Text("STUBBED");
    public final com.hp.tpd.test.ui.elements.DropDown nicBondModeDropDown                                                   = new com.hp.tpd.test.ui.elements.DropDown("STUBBED");
    public final com.hp.tpd.test.ui.elements.SelectorWithLabel cpgNameSelector                                              = new com.hp.tpd.test.ui.elements.SelectorWithLabel("STUBBED");
    /**
     * Holds the same object as SelectCPGPopup.INSTANCE, so state read through this field and
     * through the popup directly is the same.
     */
    public final SelectCPGPopup                      selectCPGPopup                                                         = SelectCPGPopup.INSTANCE;
    public final com.hp.tpd.test.ui.elements.Button  cpgNameHelpButton                                                      = new com.hp.tpd.test.ui.elements.Button("STUBBED", "");
    public final com.hp.tpd.test.ui.elements.Button  configureButton                                                        = new com.hp.tpd.test.ui.elements.Button("STUBBED", "");
    public final com.hp.tpd.test.ui.elements.Button  manageFileServicesButton                                               = new com.hp.tpd.test.ui.elements.Button("STUBBED", "");
    public final com.hp.tpd.test.ui.elements.Button  cancelButton                                                           = new com.hp.tpd.test.ui.elements.Button("STUBBED", "");
    public final com.hp.tpd.test.ui.elements.Button  CancelButton                                                           = new com.hp.tpd.test.ui.elements.Button("STUBBED", "Cancel");

    /**
     * Does nothing, because every field is initialised at its declaration.
     */
    ManageFileServicesDialog() {
    }

    /**
     * Untimed check: it calls exists() with no argument, so any waiting is left to Text. For
     * example, a marker query gives true, a missing title gives false, the text "Manage File
     * Services" gives true, and "Manage File Service" gives false.
     */
    public boolean isDisplayed() {
        boolean returnValue = true;

        // Only element 0 of getQueries() is tested. Because the branches are chained with else-if,
        // getText is read only after exists has succeeded.
        if (titleText.getQueries()[0].equals("STUBBED")) {
            com.hp.tpd.test.helpers.Utility.log(this.getClass().getSimpleName() + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue
                    + "' ===");
        } else if (!titleText.exists()) {
            returnValue = false;
        } else if (!titleText.getText().equals(expectedTitleText)) {
            returnValue = false;
        }

        return returnValue;
    }

    /**
     * Same steps as the untimed overload, but timeOutSeconds is handed to exists. Once the title
     * is found, the text comparison runs once and is not retried.
     */
    public boolean isDisplayed(int timeOutSeconds) {
        boolean returnValue = true;

        if (titleText.getQueries()[0].equals("STUBBED")) {
            com.hp.tpd.test.helpers.Utility.log(this.getClass().getSimpleName() + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue
                    + "' ===");
        } else if (!titleText.exists(timeOutSeconds)) {
            returnValue = false;
        } else if (!titleText.getText().equals(expectedTitleText)) {
            returnValue = false;
        }

        return returnValue;
    }

    /**
     * Lets tests compare or report the title that isDisplayed expects without reaching the private
     * field.
     */
    public String getExpectedTitleText() {
        return this.expectedTitleText;
    }
}
