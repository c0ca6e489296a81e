/*
 * Describes the StoreServ setup page as a panel with a checklist table, a tasks table and the
 * initializing progress icon, reached through a shared INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.uipiano.screens.BasePanel;

public class StoreservSetupDialog extends BasePanel {

    public static final StoreservSetupDialog INSTANCE = new StoreservSetupDialog();

    public StoreservSetupDialog() {
        // Extends BasePanel rather than BaseDialog, so the constructor gives a title string and
        // the page id instead of dialog locators.
        super("StoreServ Setup", By.id("ssmc-serviceconsole-hardware-sssetup-page"));
    }

    public final Table checklistTable = new Table(By.id("ssmc-serviceconsole-hardware-sssetup-checklist-table"));
    public final Table tasksTable = new Table(By.id("ssmc-serviceconsole-hardware-sssetup-tasks-table"));
    public final Icon setupPregressIcon = new Icon(By.id("ssmc-serviceconsole-hardware-sssetup-initializing-progressicon"));

}
