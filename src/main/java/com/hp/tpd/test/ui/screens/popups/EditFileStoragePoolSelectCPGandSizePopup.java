/*
 * Singleton for the edit-storage-pool form of the CPG and size chooser, expecting the title
 * "Select CPG and Size" and adding label, field, units and button elements for growing the pool.
 * It counts as displayed only when the inherited title check passes and the grow-storage button
 * then exists.
 */
package com.hp.tpd.test.ui.screens.popups;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TextField;

public class EditFileStoragePoolSelectCPGandSizePopup extends DefaultSelectCPGandSizePopup
{
    //CHECKSTYLE:OFF
    public static final EditFileStoragePoolSelectCPGandSizePopup INSTANCE =  new EditFileStoragePoolSelectCPGandSizePopup("Select CPG and Size");
    public final Text          growStoragePoolLabel =           new Text("return Ext.ComponentQuery.query('textfield[itemId=\"fspGrow\"]')[0].id");
    /**
     * Reads the field's inputId rather than its component id, so it addresses the input element
     * inside the field.
     */
    public final TextField     growStoragePoolTextField =        new TextField("return Ext.ComponentQuery.query('textfield[itemId=\"fspGrow\"]')[0].inputId");
    public final Text          growStoragePoolUnitsText =       new Text("return Ext.ComponentQuery.query('label[itemId=\"fspGrowUnits\"]')[0].id");
    /**
     * Shares its query with the inherited okButton, so both address the same accept button in the
     * visible chooser; only the label differs.
     */
    public final Button        growStorageButton =        new Button("return Ext.ComponentQuery.query('.YodaSuperfieldChooserContainer[hidden=false] #acceptBtnId')[0].id", "Grow Storage");
  //CHECKSTYLE:ON

    private EditFileStoragePoolSelectCPGandSizePopup(String expectedDisplayedText)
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
        else if (!growStorageButton.exists())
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
        else if (!growStorageButton.exists(timeOutSeconds))
        {
            returnValue = false;
        }

        return returnValue;
    }
}
