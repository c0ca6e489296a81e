/*
 * Base page object for the CPG and size chooser, shared by subclasses that each pass their own
 * expected title through the protected constructor. Each element is found by an Ext JS component
 * query. The title, Cancel and OK queries search only in a chooser container whose hidden flag is
 * false, so hidden containers are passed over. isDisplayed compares the header text with the
 * expected title, and the subclasses extend it with a check for their own confirm button.
 */
package com.hp.tpd.test.ui.screens.popups;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.CheckBox;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TextField;

public class DefaultSelectCPGandSizePopup
{
    /**
     * Set once by the constructor and compared case-sensitively, so "Select CPG and size" and
     * "Select CPG and Size" each match only their own dialog.
     */
    private String expectedTitleText;

    //CHECKSTYLE:OFF
    public final Text          titleText =                      new Text("return Ext.ComponentQuery.query('YodaSuperfieldChooserContainer[hidden=false] header')[0].id");
    public final Text          cpgLabel =                       new Text("return Ext.ComponentQuery.query('#aoCpgInput')[0].items.items[0].id");
    public final DropDown      cpgDropDown =                    new DropDown("Ext.ComponentQuery.query('#aoCpg')[0].id");
    public final Text          cpgText =                        new Text("return Ext.ComponentQuery.query('textfield[itemId=\"fspSize\"]')[0].id");
    public final Text          defaultCPGLabel =                new Text("return Ext.ComponentQuery.query('imc-aocpgselector #advAoCpg')[0].labelEl.id");
    public final DropDown      defaultCPGDropDown =             new DropDown("return Ext.ComponentQuery.query('imc-aocpgselector #advAoCpg')[0].id");
    public final Text          defaultCPGText =                 new Text("Ext.ComponentQuery.query('imc-aocpgselector #advAoCpg')[0].id");
    public final Text          sizeLabel =                      new Text("return Ext.ComponentQuery.query('#fspSize')[0].id");
    /**
     * Finds the units label by position, as the second child of the second child of the picker
     * panel, so any change to that layout makes it point at a different component.
     */
    public final Text          sizeUnitsText =                  new Text("return Ext.ComponentQuery.query('panel[itemId=\"createFspStoragePicker\"]')[0].items.items[1].items.items[1].id");
    public final TextField     sizeTextField =                  new TextField("Ext.ComponentQuery.query('textfield[itemId=\"fspSize\"]')[0].inputEl.id");
    public final CheckBox      advancedOptionsCheckBox =        new CheckBox("return Ext.ComponentQuery.query('checkbox[itemId=\"advancedOptions\"]')[0].inputEl.id");
    public final Button        cancelButton =                   new Button("return Ext.ComponentQuery.query('.YodaSuperfieldChooserContainer[hidden=false] #cancelBtnId')[0].id", "Cancel");
    public final Button        okButton =                       new Button("return Ext.ComponentQuery.query('.YodaSuperfieldChooserContainer[hidden=false] #acceptBtnId')[0].id", "OK");
    //CHECKSTYLE:ON

    protected DefaultSelectCPGandSizePopup(String expectedDisplayedText)
    {
        expectedTitleText = expectedDisplayedText;
    }

    public boolean isDisplayed()
    {
        boolean returnValue = true;

        // If the title's first query is the literal "STUBBED", the method writes a log line and
        // returns true without reading the page.
        if (titleText.getQueries()[0].equals("STUBBED"))
        {
            Utility.log(getClass().getSimpleName() + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue + "' ===");
        }
        else
        {
            if (!titleText.exists())
            {
                returnValue = false;
            }
            else
            {
                if (!titleText.getText().equals(expectedTitleText))
                {
                    returnValue = false;
                }
            }
        }

        return returnValue;
    }

    public boolean isDisplayed(int timeOutSeconds)
    {
        boolean returnValue = true;

        if (titleText.getQueries()[0].equals("STUBBED"))
        {
            Utility.log(getClass().getSimpleName() + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue + "' ===");
        }
        else
        {
            // The timeout applies to finding the header; the text comparison runs once after the
            // header is found.
            if (!titleText.exists(timeOutSeconds))
            {
                returnValue = false;
            }
            else
            {
                if (!titleText.getText().equals(expectedTitleText))
                {
                    returnValue = false;
                }
            }
        }

        return returnValue;
    }

    public String getExpectedTitleText()
    {
        return expectedTitleText;
    }
}
