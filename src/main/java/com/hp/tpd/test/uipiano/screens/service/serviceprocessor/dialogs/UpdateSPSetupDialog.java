/*
 * Describes the Service Processor update configuration page as a BasePanel titled Service
 * Processor Update and rooted at the hp-sp-update-config-page element. A checklist table and a
 * tasks table are located by id, and UpdateSPDialog holds INSTANCE so tests reach this panel from
 * the update form.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.uipiano.screens.BasePanel;

/**
 * View a dialog for displaying Update SP configuration Setup
 * 
 */
public class UpdateSPSetupDialog extends BasePanel {

    public static final UpdateSPSetupDialog INSTANCE = new UpdateSPSetupDialog();

    public UpdateSPSetupDialog() {
        super("Service Processor Update", By
                .id("hp-sp-update-config-page"));
    }

    // Controls
    public final Table checklistTable = new Table(
            By.id("sssc-sp-update-checklist-table"));
    public final Table tasksTable = new Table(
            By.id("service-processor-update-tasks-table"));
    public final ExpanderButton updateSPExpanderButton = new ExpanderButton(
            By.id("STUBBED"));
}
