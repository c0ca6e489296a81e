/*
 * Singleton page object for the dialog that orders authentication providers. It holds a table,
 * New, Up, Down and Remove buttons, an add-provider label, drop-down and Add button, and Cancel
 * and Close buttons. isDisplayed judges presence by the title alone. When the title's first query
 * equals "STUBBED", it logs and returns true without reading the page. Otherwise the title must
 * exist and read exactly "Authentication Provider Order". The timeout overload differs only by
 * passing the wait to exists.
 */
package com.hp.tpd.test.ui.screens.popups;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Table;
import com.hp.tpd.test.ui.elements.Text;

@SuppressWarnings("nls")
public enum AuthenticationProviderOrderPopup
{
    INSTANCE;

    private String expectedTitleText = "Authentication Provider Order";

    //CHECKSTYLE:OFF
    public final Text          titleText =                      new Text("STUBBED");
    public final Table         authenticationProviderOrderTable = new Table("STUBBED", "STUBBED");
    public final Button        newButton =                      new Button("STUBBED", "New");
    /**
     * Up and Down carry empty labels, so a log or message built from the label cannot tell them
     * apart.
     */
    public final Button        upButton =                       new Button("STUBBED", "");
    public final Button        downButton =                     new Button("STUBBED", "");
    public final Button        removeButton =                   new Button("STUBBED", "Remove");
    public final Text          addProviderLabel =               new Text("STUBBED");
    /**
     * Unlike the other elements, this field is not final, so any caller can replace the drop-down
     * object.
     */
    public DropDown            addProviderDropDown =            new DropDown("STUBBED");
    public final Button        addButton =                      new Button("STUBBED", "Add");
    public final Button        cancelButton =                   new Button("STUBBED", "Cancel");
    public final Button        closeButton =                    new Button("STUBBED", "Close");
    //CHECKSTYLE:ON

    public boolean isDisplayed()
    {
        boolean returnValue = true;

        if (titleText.getQueries()[0].equals("STUBBED"))
        {
            Utility.log(getClass().getSimpleName() + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue + "' ===");
        }
        else
        {
            // Existence is checked before getText, so the text is read only from a title that was
            // found.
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
            if (!titleText.exists(timeOutSeconds))
            {
                returnValue = false;
            }
            else
            {
                // The match is exact and case-sensitive, so a title such as "Authentication
                // Provider Order (2)" gives false.
                if (!titleText.getText().equals(expectedTitleText))
                {
                    returnValue = false;
                }
            }
        }

        return returnValue;
    }

    /**
     * Lets tests assert on the same string the check uses.
     */
    public String getExpectedTitleText()
    {
        return expectedTitleText;
    }
}
