/*
 * Singleton page model of the Create Host Set dialog: the inherited host set fields plus a submit
 * button found by the submitActionBtn item id.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.ui.elements.Button;

public class CreateHostSetDialog extends DefaultHostSetDialog {

    public static final CreateHostSetDialog INSTANCE = new CreateHostSetDialog();

    public final Button createHostSetButton = new Button("Ext.ComponentQuery.query('#submitActionBtn')[0].id", "Create Host Set");

    private CreateHostSetDialog() {
        super("Create Host Set");
    }

}
