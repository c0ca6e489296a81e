/*
 * Provides the Create CPG variant of the shared CPG dialog: a singleton built with the title
 * "Create CPG" plus a Create button found by #editCPGSubmit.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.ui.elements.Button;

public class CreateCPGDialog extends DefaultCPGDialog {

    public final static CreateCPGDialog INSTANCE = new CreateCPGDialog();

    public final Button createButton = new Button(
            "Ext.ComponentQuery.query('#editCPGSubmit')[0].id", "Create");

    private CreateCPGDialog() {
        super("Create CPG");
    }
}
