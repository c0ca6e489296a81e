/*
 * Locators for the dialog that saves a table view under a name. Its check boxes choose the
 * failover state and partner columns, and the dialog closes with Create or Cancel.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CreateViewDialog extends BaseDialog {

    public static final CreateViewDialog INSTANCE = new CreateViewDialog();

    public CreateViewDialog() {
        super(By.id("ssmc-tablecolumn-menu-create"), By
                .jQuery("application.supertable.createView"));
    }

    public final TextField nameTextField = new TextField(
            By.id("ssmc-supertable-createView-name"));

    /**
     * The XPath takes the second input, in document order, whose id contains "failoverState.text";
     * if fewer than two such inputs exist, it matches nothing.
     */
    public final CheckBox failoverStateCheckBoxView = new CheckBox(
            By.xpath("( //input[contains(@id,'failoverState.text')])[2]"));
    
    /**
     * The same second-match rule applies here, on ids that contain "partner".
     */
    public final CheckBox partnerCheckBoxView = new CheckBox(
            By.xpath("( //input[contains(@id,'partner')])[2]"));
    
    public final Button createButton = new Button(
            By.id("ssmc-supertable-createView-create"), "Create");
    
    public final Button cancelButton = new Button(
            By.id("ssmc-supertable-createView-cancel"), "Cancel");
}
