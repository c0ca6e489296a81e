/*
 * Singleton page object for the time-period dialog, holding its text, radio button, text field and
 * button elements. Both isDisplayed methods apply one rule and differ only in whether a timeout is
 * passed to the title's exists check. When the title's first query is the literal "STUBBED", the
 * method logs and returns true without touching the page. Otherwise the title must exist and equal
 * "Time-Period" exactly.
 */
package com.hp.tpd.test.ui.screens.popups;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.RadioButton;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TextField;

@SuppressWarnings("nls")
public enum AtSpecificTimePopup
{
    INSTANCE;

    /**
     * Compared with equals, so case and spacing must match; getExpectedTitleText hands the same
     * string to callers for their own checks.
     */
    private String expectedTitleText = "Time-Period";

    //CHECKSTYLE:OFF
    public final Text          titleText =                      new Text("STUBBED");
    public final RadioButton   mostRecentRadioButton =          new RadioButton("STUBBED", "STUBBED");
    public final RadioButton   SpecificDateTimeRadioButton =    new RadioButton("STUBBED", "STUBBED");
    public final TextField     dateTimeTextField =              new TextField("STUBBED");
    public final Button        cancelButton =                   new Button("STUBBED", "Cancel");
    public final Button        okButton =                       new Button("STUBBED", "Ok");
    public final Button        helpButton =                     new Button("STUBBED", "");
    //CHECKSTYLE:ON

    public boolean isDisplayed()
    {
        boolean returnValue = true;

        // Only the first query string is tested, and a match skips the page check entirely, so the
        // result is true whatever the browser shows.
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
            // Same checks as the no-argument form, except that the caller's timeout is passed to
            // exists.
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
