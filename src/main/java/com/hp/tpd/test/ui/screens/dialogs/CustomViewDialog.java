/*
 * Enum singleton page model for the dialog that creates, edits or deletes saved custom views of a
 * super table. Most controls are located by fixed item ids under the
 * yoda-ST-viewbar-customizeviews prefix. The column and sort sections reuse the ColumnDisplayPanel
 * and SortOrderPanel singletons rather than their own locators. isDisplayed treats the dialog as
 * open when its first header reads exactly 'Create/Edit/Delete Custom View', or when the title
 * query is STUBBED.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.CheckBox;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TextField;
import com.hp.tpd.test.ui.screens.panels.ColumnDisplayPanel;
import com.hp.tpd.test.ui.screens.panels.SortOrderPanel;

public enum CustomViewDialog {

    INSTANCE;

    private String expectedTitleText = "Create/Edit/Delete Custom View";

    /**
     * First header inside the yoda-supertablecustomizeviews component; its text is compared with
     * expectedTitleText.
     */
    public final Text titleText = new Text("return Ext.ComponentQuery.query('yoda-supertablecustomizeviews header')[0].id");

    public final DropDown viewDropDown = new DropDown("return Ext.ComponentQuery.query('#yoda-ST-viewbar-customizeviews-Views')[0].id");

    /**
     * Uses inputId so the locator lands on the inner input element of the name field, not on the
     * wrapping component.
     */
    public final TextField saveAsTextField = new TextField(
                                                          "return Ext.ComponentQuery.query('#yoda-ST-viewbar-customizeviews-Name')[0].inputId");

    public final CheckBox saveAsCheckBox = new CheckBox("return Ext.ComponentQuery.query('#yoda-ST-viewbar-customizeviews-Saveas')[0].id");

    /**
     * Holds the panel's INSTANCE, so the column settings seen here are the same object any other
     * screen gets from that panel.
     */
    public final ColumnDisplayPanel columnDisplay = ColumnDisplayPanel.INSTANCE;

    /**
     * Likewise shares SortOrderPanel.INSTANCE with every other user of that panel.
     */
    public final SortOrderPanel sortOrder = SortOrderPanel.INSTANCE;

    public final Button applyButton = new Button("return Ext.ComponentQuery.query('#yoda-ST-viewbar-customizeviews-Apply')[0].id", "Apply");

    public final Button okButton = new Button("return Ext.ComponentQuery.query('#yoda-ST-viewbar-customizeviews-Ok')[0].id", "OK");

    public final Button deleteButton = new Button("return Ext.ComponentQuery.query('#yoda-ST-viewbar-customizeviews-Delete')[0].id", "Delete");

    public final Button cancelButton = new Button("return Ext.ComponentQuery.query('#yoda-ST-viewbar-customizeviews-Cancel')[0].id", "Cancel");

    public final Button helpButton = new Button("return Ext.ComponentQuery.query('yoda-supertablecustomizeviews yoda-helpbutton')[0].id", "");

    /**
     * Three outcomes without waiting. STUBBED title query: logged, true. Title absent: false.
     * Title present: true only if its text equals 'Create/Edit/Delete Custom View', slashes and
     * spacing included.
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
     * Same three outcomes, but exists is given timeOutSeconds, so only the presence check uses the
     * time-out.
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

    /**
     * Exposes the fixed title for tests that compare or log it.
     */
    public String getExpectedTitleText() {
        return this.expectedTitleText;
    }
}
