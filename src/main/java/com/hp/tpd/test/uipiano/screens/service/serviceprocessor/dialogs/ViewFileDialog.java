/*
 * Models the file viewer dialog: a details header whose heading contains View identifies it, a
 * Close button dismisses it, and the file contents are read as a table nested inside a pre
 * element.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * View a dialog for displaying file
 * 
 */
public class ViewFileDialog extends BaseDialog {

    public ViewFileDialog() {
        super(By.className("hp-details-header"), By
                .jQuery(".hp-details-header h1:contains(View)"));
    }

    // Controls
    public final Button closeButton = new Button(By
            .id("ssmc-serviceconsole-file-browse-show-close"), "Close");
    public final Table viewFileTable = new Table(By
            .cssSelector("#ssmc-serviceconsole-file-browse-data-label > pre > table"));
    
    /**
     * Although declared after the controls, this static field is built during class
     * initialisation, and the constructor runs the instance field initialisers, so the shared
     * object already holds both controls.
     */
    public static final com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.ViewFileDialog INSTANCE = new com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.ViewFileDialog();
}
