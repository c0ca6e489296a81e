/*
 * Singleton page object for a selection dialog that holds a table with a footer and Cancel, OK and
 * Help buttons. Both isDisplayed methods log and return true at once when the title's first query
 * is "STUBBED". Otherwise the title must exist, found with or without a caller timeout, and
 * contain "Select".
 */
package com.hp.tpd.test.ui.screens.popups;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.elements.Text;

@SuppressWarnings("nls")
public enum ComponentFilterTablePopup
{
    INSTANCE;

    /**
     * Used as a fragment the title must contain, not as the whole title.
     */
    private String expectedTitleText = "Select";

    //CHECKSTYLE:OFF
    public final Text               titleText =                      new Text("STUBBED");
    public final TableWithFooter    componentFilterTable =           new TableWithFooter("STUBBED", "STUBBED", "STUBBED");
    public final Button             cancelButton =                   new Button("STUBBED", "Cancel");
    public final Button             okButton =                       new Button("STUBBED", "Ok");
    public final Button             helpButton =                     new Button("STUBBED", "");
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
            if (!titleText.exists())
            {
                returnValue = false;
            }
            else
            {
                // A substring test rather than equality, so "Select Components" passes, as does
                // any title containing "Select". The test stays case-sensitive, so "select items"
                // fails.
                if (!titleText.getText().contains(expectedTitleText))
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
            // The timeout applies only to the existence check; the text is read once, right after
            // it.
            if (!titleText.exists(timeOutSeconds))
            {
                returnValue = false;
            }
            else
            {
                if (!titleText.getText().contains(expectedTitleText))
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
