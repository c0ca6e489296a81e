/*
 * Singleton Remove Systems dialog. It passes "Remove Systems" to
 * DefaultDisconnectRemoveSystemsDialog and adds a remove button, located as the button with
 * action=remove inside connectionsconfirmationdialog.
 */
package com.hp.tpd.test.ui.screens.dialogs;

public class RemoveSystemsDialog extends DefaultDisconnectRemoveSystemsDialog {
    public static final RemoveSystemsDialog INSTANCE         = new RemoveSystemsDialog("Remove Systems");
    public final com.hp.tpd.test.ui.elements.Button  removeButton = new com.hp.tpd.test.ui.elements.Button("Ext.ComponentQuery.query('connectionsconfirmationdialog button[action=remove]')[0].id", "Remove");

    private RemoveSystemsDialog(String expectedDisplayedText) {
        super(expectedDisplayedText);
    }
}
