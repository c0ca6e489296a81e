/*
 * Enum singleton page model of the dialog that removes file storage pools. It provides the title,
 * a help button, a pool table and the Delete/Cancel buttons, located under prov-fspremovedialog.
 * isDisplayed uses only the title: it is true when the header text equals 'Remove File Storage
 * Pools' exactly, or when the title query is STUBBED.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.Table;
import com.hp.tpd.test.ui.elements.Text;

public enum DELETERemoveFileStoragePoolsDialog {

    INSTANCE;

    private String expectedTitleText = "Remove File Storage Pools";

    /**
     * First header inside the remove dialog; isDisplayed reads its text.
     */
    public final Text titleText = new Text("return Ext.ComponentQuery.query('prov-fspremovedialog header')[0].id");

    /**
     * Finds the dialog component first, then queries it for its first slideout button, rather than
     * using one descendant selector.
     */
    public final Button onlineHelpButton = new Button("return Ext.ComponentQuery.query('prov-fspremovedialog')[0].query('yoda-slideoutbutton')[0].id",
                                                      "");

    /**
     * Both table queries are the STUBBED marker; isDisplayed below reads only the title, not this
     * table.
     */
    public final Table fspTable = new Table("STUBBED", "STUBBED");

    /**
     * Matched by itemId fspRemoveButton, with the label 'Delete Storage Pool(s)'.
     */
    public final Button removeFileStoragePoolsSubmitButton = new Button(
                                                                       "return Ext.ComponentQuery.query('prov-fspremovedialog yoda-superbutton[itemId=\"fspRemoveButton\"]')[0].id",
                                                                       "Delete Storage Pool(s)");

    /**
     * Matched by its quoted text Cancel, so the lookup depends on that exact label.
     */
    public final Button cancelFileStoragePoolsSubmitButton = new Button(
                                                                       "return Ext.ComponentQuery.query('prov-fspremovedialog button[text=\"Cancel\"]')[0].id",
                                                                       "Cancel");

    /**
     * Returns true for a STUBBED title query (after logging), false when the title is absent, and
     * otherwise whether its text equals the expected title exactly.
     */
    public boolean isDisplayed() {
        boolean returnValue = true;

        if (titleText.getQueries()[0].equals("STUBBED")) {
            Utility.log(this.getClass().getSimpleName()
                + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue + "' ===");
        } else if (!titleText.exists()) {
            returnValue = false;
        } else if (!titleText.getText().equals(expectedTitleText)) {
            returnValue = false;
        }

        return returnValue;
    }

    /**
     * As isDisplayed(), but the presence check is given timeOutSeconds; the text is then read
     * once.
     */
    public boolean isDisplayed(int timeOutSeconds) {
        boolean returnValue = true;

        if (titleText.getQueries()[0].equals("STUBBED")) {
            Utility.log(this.getClass().getSimpleName()
                + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue + "' ===");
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
