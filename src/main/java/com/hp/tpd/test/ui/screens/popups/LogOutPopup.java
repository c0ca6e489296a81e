/*
 * Singleton page object for the log-out confirmation, holding Log Out and Cancel buttons and texts
 * for the user's name and sign-in time. It treats the popup as displayed when the Log Out button
 * exists, with or without a caller timeout, and reads no title.
 */
package com.hp.tpd.test.ui.screens.popups;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.Text;

public enum LogOutPopup
{
    INSTANCE;

    //CHECKSTYLE:OFF
    public final Button         logOutButton =               new Button("return Ext.ComponentQuery.query('YodaSuperfieldChooserContainer #acceptBtnId')[0].id", "Log Out");
    public final Button         cancelButton =               new Button("return Ext.ComponentQuery.query('YodaSuperfieldChooserContainer #cancelBtnId')[0].id", "Cancel");
    public final Text           userText =                   new Text("return Ext.ComponentQuery.query('YodaSuperfieldChooserContainer #userDisplayName')[0].inputId");
    public final Text           signedInText =               new Text("return Ext.ComponentQuery.query('YodaSuperfieldChooserContainer #userSignInTime')[0].inputId");
    //CHECKSTYLE:OFF

    public boolean isDisplayed()
    {
        boolean returnValue = true;

        if (!logOutButton.exists())
        {
            returnValue = false;
        }

        return returnValue;
    }

    public boolean isDisplayed(int timeOutSeconds)
    {
        boolean returnValue = true;

        if (!logOutButton.exists(timeOutSeconds))
        {
            returnValue = false;
        }

        return returnValue;
    }

}
