/*
 * Models the Remove Alerts confirmation dialog as an enum singleton. Each element is found by an
 * Ext JS component query scoped to imc-alertsremoveconfirmationdialog that returns the matching
 * component's id. The untimed isDisplayed hands off to the timed one with 120 seconds. The check
 * passes only if the header exists in time and reads exactly "Remove Alerts".
 */
package com.hp.tpd.test.ui.screens.dialogs;

public enum RemoveAlertsDialog {
    INSTANCE;

    private String expectedTitleText = "Remove Alerts";
    /**
     * Because this query is not the marker, isDisplayed really looks at the screen instead of
     * logging and returning true.
     */
    public final com.hp.tpd.test.ui.elements.Text titleText = new com.hp.tpd.test.ui.elements.Text("return Ext.ComponentQuery.query('imc-alertsremoveconfirmationdialog header')[0].id");
    public final com.hp.tpd.test.ui.elements.Button removeButton = new com.hp.tpd.test.ui.elements.Button("return Ext.ComponentQuery.query('imc-alertsremoveconfirmationdialog button[text=Remove]')[0].id", "Remove");
    public final com.hp.tpd.test.ui.elements.Button cancelButton = new com.hp.tpd.test.ui.elements.Button("return Ext.ComponentQuery.query('imc-alertsremoveconfirmationdialog button[text=Cancel]')[0].id", "Cancel");
    public final com.hp.tpd.test.ui.elements.Text systemText = new com.hp.tpd.test.ui.elements.Text("return Ext.ComponentQuery.query('imc-alertsremoveconfirmationdialog panel')[0].id");
    /**
     * systemText and idText both match 'panel' and differ only by index 1 versus 0. If another
     * panel appeared ahead of them in the dialog, the element each one reads would shift.
     */
    public final com.hp.tpd.test.ui.elements.Text idText = new com.hp.tpd.test.ui.elements.Text("return Ext.ComponentQuery.query('imc-alertsremoveconfirmationdialog panel')[1].id");

    RemoveAlertsDialog() {
    }

    /**
     * Always waits with a fixed 120-second timeout, so a dialog that never opens costs that long
     * before this returns false.
     */
    public boolean isDisplayed() {
        return isDisplayed(120);
    }

    public boolean isDisplayed(int timeOutSeconds) {
        boolean returnValue = true;

        // Marker test first, then exists with the timeout, then the exact title comparison; the
        // first failing step makes the result false.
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

    public String getExpectedTitleText() {
        return this.expectedTitleText;
    }
}
