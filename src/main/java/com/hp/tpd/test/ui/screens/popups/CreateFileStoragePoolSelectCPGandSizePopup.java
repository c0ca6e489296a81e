/*
 * Singleton for the create-storage-pool form of the CPG and size chooser, expecting the title
 * "Select CPG and size". It counts as displayed only when the inherited title check passes and
 * then the OK button also exists, the button being checked only after the title passes.
 */
package com.hp.tpd.test.ui.screens.popups;

public class CreateFileStoragePoolSelectCPGandSizePopup extends DefaultSelectCPGandSizePopup
{
    //CHECKSTYLE:OFF
    public static final CreateFileStoragePoolSelectCPGandSizePopup INSTANCE =  new CreateFileStoragePoolSelectCPGandSizePopup("Select CPG and size");
    //CHECKSTYLE:ON
    private CreateFileStoragePoolSelectCPGandSizePopup(String expectedDisplayedText)
    {
        super(expectedDisplayedText);
    }

    @Override
    public boolean isDisplayed()
    {
        boolean returnValue = true;

        if (!super.isDisplayed())
        {
            returnValue = false;
        }
        else if (!okButton.exists())
        {
            returnValue = false;
        }

        return returnValue;
    }

    @Override
    public boolean isDisplayed(int timeOutSeconds)
    {
        boolean returnValue = true;

        if (!super.isDisplayed(timeOutSeconds))
        {
            returnValue = false;
        }
        else if (!okButton.exists(timeOutSeconds))
        {
            returnValue = false;
        }

        return returnValue;
    }
}
