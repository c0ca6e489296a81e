/*
 * Singleton Delete Hosts dialog built on DefaultRemoveDialog, which receives "Delete Hosts"
 * through the constructor. The class declares its own titleText and expectedTitleText, and its
 * overrides of isDisplayed and getExpectedTitleText read these fields. The title is found by the
 * header query inside prov-deleteHostDialog. It also adds the delete button, the table of hosts to
 * delete, a cancel button and a checkbox.
 */
package com.hp.tpd.test.ui.screens.dialogs;

public class RemoveHostDialog extends DefaultRemoveDialog {
    private String expectedTitleText = "Delete Hosts";
    /**
     * The constructor is private, so this is the only instance. Its instance fields are set while
     * it is built, after super returns.
     */
    public static final RemoveHostDialog INSTANCE = new RemoveHostDialog();
    public final com.hp.tpd.test.ui.elements.Text titleText = new com.hp.tpd.test.ui.elements.Text("return Ext.ComponentQuery.query('prov-deleteHostDialog header')[0].id");
    public final com.hp.tpd.test.ui.elements.Button deleteHostButton = new com.hp.tpd.test.ui.elements.Button("return Ext.ComponentQuery.query('#deleteHostSubmit')[0].id", "Delete");
    /**
     * Table queries: the grid view first and the header container second, both scoped to
     * prov-deleteHostDialog.
     */
    public final com.hp.tpd.test.ui.elements.Table deleteTable = new com.hp.tpd.test.ui.elements.Table("return Ext.ComponentQuery.query('prov-deleteHostDialog gridview')[0].id", "return Ext.ComponentQuery.query('prov-deleteHostDialog headercontainer')[0].id");
    public final com.hp.tpd.test.ui.elements.Button cancelButton = new com.hp.tpd.test.ui.elements.Button("return Ext.ComponentQuery.query('prov-deleteHostDialog button[text=Cancel]')[0].id", "Cancel");
    public final com.hp.tpd.test.ui.elements.CheckBox unExportVVCheckBox = new com.hp.tpd.test.ui.elements.CheckBox("Ext.ComponentQuery.query('#exportsOrSetsCheckBox')[0].id");

    private RemoveHostDialog() {
        super("Delete Hosts");
    }

    /**
     * Untimed override: if the title exists and reads exactly "Delete Hosts", the result is true.
     * It is false if the title is missing or any other text is shown.
     */
    @Override
    public boolean isDisplayed() {
        boolean returnValue = true;

        // Only the first of titleText's queries is tested against the marker.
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
     * Timed override: passes timeOutSeconds to exists; the text comparison runs once, after the
     * header is found.
     */
    @Override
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
     * Returns this class's field, which holds the same "Delete Hosts" string that the constructor
     * passes to super.
     */
    @Override
    public String getExpectedTitleText() {
        return this.expectedTitleText;
    }
}
