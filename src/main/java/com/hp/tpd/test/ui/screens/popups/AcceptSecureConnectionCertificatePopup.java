/*
 * Singleton page object for the certificate-acceptance dialog; its fields find the title and the
 * Accept and Cancel buttons through Ext JS component queries run in the browser, and isAvailable
 * reports the dialog as present only when its title appears.
 */
package com.hp.tpd.test.ui.screens.popups;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.Text;

public enum AcceptSecureConnectionCertificatePopup
{
    INSTANCE;

    private String expectedTitle = "Accept Secure Connection Certificate";

    //CHECKSTYLE:OFF

    public final Text titleText =                       new Text("return Ext.ComponentQuery.query('connectionscertificateconfirmationdialog header')[0].id");
    public final Button acceptButton =                  new Button("return Ext.ComponentQuery.query('connectionscertificateconfirmationdialog #connectionsCertificateConfirmationDialogOkButton')[0].id", "Accept");
    public final Button cancelButton =                  new Button("return Ext.ComponentQuery.query('connectionscertificateconfirmationdialog button[text=Cancel]')[0].id", "Cancel");

    //CHECKSTYLE:ON

    public boolean isAvailable()
    {
        // Uses a default wait of 120 seconds.
        return isAvailable(120);
    }

    public boolean isAvailable(int timeOutSeconds)
    {
        boolean returnValue = true;

        // Existence is checked first, so getText is read only from a title that was found; any
        // other text, even one that differs only in case, gives false.
        if (!titleText.exists(timeOutSeconds))
        {
            returnValue = false;
        }
        else if (!expectedTitle.equals(titleText.getText()))
        {
            returnValue = false;
        }

        return returnValue;
    }

}
