/*
 * Singleton page model of the Create Host dialog: the inherited host fields plus a Create button
 * found by its createHostSubmit item id.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.ui.elements.Button;

public class CreateHostDialog extends DefaultHostDialog {

    public static final CreateHostDialog INSTANCE = new CreateHostDialog();

    public final Button createHostButton = new Button("return Ext.ComponentQuery.query('#createHostSubmit')[0].id", "Create");

    private CreateHostDialog() {
        super("Create Host");
    }

}
