/*
 * Models the Manage HTTP Global Settings dialog as an enum singleton: a label element and an input
 * element for each setting, plus the confirm and cancel buttons. Each numeric setting is a
 * TextField and the keep-alive switch is a DropDown. Every query is the "STUBBED" marker, so both
 * isDisplayed overloads currently log and return true. Once real queries exist, they require the
 * title to be present and to read exactly "Manage HTTP Global Settings".
 */
package com.hp.tpd.test.ui.screens.dialogs;

//TODO: Screenshots, Query's, and Stubs
public enum ManageHttpGlobalSettingsDialog {
    INSTANCE;

    /**
     * Matched exactly against the title text; changing this string changes what both isDisplayed
     * overloads accept.
     */
    private String expectedTitleText = "Manage HTTP Global Settings";
    public final com.hp.tpd.test.ui.elements.Text    titleText                            = new com.hp.tpd.test.ui.elements.Text("STUBBED");
    public final com.hp.tpd.test.ui.elements.Button  helpButton                           = new com.hp.tpd.test.ui.elements.Button("STUBBED", "");
    public final com.hp.tpd.test.ui.elements.Text    portLabel                            = new com.hp.tpd.test.ui.elements.Text("STUBBED");
    /**
     * Each setting comes in a pair: a Text label followed by its input element, both declared
     * together.
     */
    public final com.hp.tpd.test.ui.elements.TextField portTextField                       = new com.hp.tpd.test.ui.elements.TextField("STUBBED");
    public final com.hp.tpd.test.ui.elements.Text    sslPortLabel                         = new com.hp.tpd.test.ui.elements.Text("STUBBED");
    public final com.hp.tpd.test.ui.elements.TextField sslPortTextField                    = new com.hp.tpd.test.ui.elements.TextField("STUBBED");
    public final com.hp.tpd.test.ui.elements.Text    maxClientsLabel                      = new com.hp.tpd.test.ui.elements.Text("STUBBED");
    public final com.hp.tpd.test.ui.elements.TextField maxClientsTextField                 = new com.hp.tpd.test.ui.elements.TextField("STUBBED");
    public final com.hp.tpd.test.ui.elements.Text    socketReadBlockSizeLabel             = new com.hp.tpd.test.ui.elements.Text("STUBBED");
    public final com.hp.tpd.test.ui.elements.TextField socketReadBlockSizeTextField        = new com.hp.tpd.test.ui.elements.TextField("STUBBED");
    public final com.hp.tpd.test.ui.elements.Text    fileWriteBlockSizeLabel              = new com.hp.tpd.test.ui.elements.Text("STUBBED");
    public final com.hp.tpd.test.ui.elements.TextField fileWriteBlockSizeTextField         = new com.hp.tpd.test.ui.elements.TextField("STUBBED");
    public final com.hp.tpd.test.ui.elements.Text    enableKeepAliveLabel                 = new com.hp.tpd.test.ui.elements.Text("STUBBED");
    /**
     * The keep-alive switch is a DropDown rather than a TextField, so tests select from it instead
     * of typing into it.
     */
    public final com.hp.tpd.test.ui.elements.DropDown enableKeepAliveDropDown              = new com.hp.tpd.test.ui.elements.DropDown("STUBBED");
    public final com.hp.tpd.test.ui.elements.Text    keepAliveTimeOutLabel                = new com.hp.tpd.test.ui.elements.Text("STUBBED");
    public final com.hp.tpd.test.ui.elements.TextField keepAliveTimeOutTextField           = new com.hp.tpd.test.ui.elements.TextField("STUBBED");
    /**
     * Built with an empty caption, like helpButton and cancelButton.
     */
    public final com.hp.tpd.test.ui.elements.Button  manageHttpGlobalSettingsButton       = new com.hp.tpd.test.ui.elements.Button("STUBBED", "");
    public final com.hp.tpd.test.ui.elements.Button  cancelButton                         = new com.hp.tpd.test.ui.elements.Button("STUBBED", "");

    ManageHttpGlobalSettingsDialog() {
    }

    /**
     * Checks the title in three ordered steps: the marker test, then exists() with no timeout,
     * then the text comparison. Any failing step leaves returnValue false; otherwise it stays
     * true.
     */
    public boolean isDisplayed() {
        boolean returnValue = true;

        // If the title query is the marker, neither exists nor getText is called, so the result is
        // true without any look at the screen.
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
     * Like the untimed check, except that timeOutSeconds is passed to exists; the text is compared
     * once, after the title is found.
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
     * Exposes the private expected title read by both isDisplayed overloads.
     */
    public String getExpectedTitleText() {
        return this.expectedTitleText;
    }
}
