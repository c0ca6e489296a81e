/*
 * Models the On Demand Snapshot Reclaim Task dialog as an enum singleton holding a reclaim
 * strategy picker and two captioned buttons. Every query is the "STUBBED" marker, so both
 * isDisplayed overloads log and return true. With real queries they would need the title present
 * and reading exactly the expected text.
 */
package com.hp.tpd.test.ui.screens.dialogs;

public enum OnDemandSnapshotReclaimTaskDialog {
    INSTANCE;

    /**
     * Exact, case-sensitive match target for the title in both isDisplayed overloads.
     */
    private String expectedTitleText = "On Demand Snapshot Reclaim Task";
    public final com.hp.tpd.test.ui.elements.Text    titleText                      = new com.hp.tpd.test.ui.elements.Text("STUBBED");

    public final com.hp.tpd.test.ui.elements.Text    reclaimStrategyLabel           = new com.hp.tpd.test.ui.elements.Text("STUBBED");

    public final com.hp.tpd.test.ui.elements.DropDown reclaimStrategyDropDown        = new com.hp.tpd.test.ui.elements.DropDown("STUBBED");

    /**
     * Unlike most stubbed buttons in this package, it carries its caption, "Start Reclaim Task".
     */
    public final com.hp.tpd.test.ui.elements.Button  startReclaimTaskButton         = new com.hp.tpd.test.ui.elements.Button("STUBBED", "Start Reclaim Task");

    public final com.hp.tpd.test.ui.elements.Button  cancelButton                    = new com.hp.tpd.test.ui.elements.Button("STUBBED", "Cancel");

    OnDemandSnapshotReclaimTaskDialog() {
    }

    /**
     * Untimed check: marker gives true, a missing title gives false, and otherwise the result is
     * whether the title text equals expectedTitleText.
     */
    public boolean isDisplayed() {
        boolean returnValue = true;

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
     * The timed form passes timeOutSeconds only to exists; getText is called only after exists
     * succeeds.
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

    public String getExpectedTitleText() {
        return expectedTitleText;
    }
}
