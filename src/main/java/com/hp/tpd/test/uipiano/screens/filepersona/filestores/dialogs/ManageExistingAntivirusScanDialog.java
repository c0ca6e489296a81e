/*
 * Maps the manage existing antivirus scans dialog to locators. Help, OK and Cancel sit at the top
 * level, and a single-constant enum section holds a search bar, the task table, Stop, Pause and
 * Resume buttons and a notification message.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.filestores.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ManageExistingAntivirusScanDialog extends BaseDialog {

    public static final ManageExistingAntivirusScanDialog INSTANCE = new ManageExistingAntivirusScanDialog();

    public ManageExistingAntivirusScanDialog() {
        // The header filter uses the fixed prefix Manage Existing Antivirus Scans in, so it
        // matches whatever text follows that prefix in the h1.
        super(By.className("hp-details-edit-section"), By.jQuery(".hp-details-header h1:contains(Manage Existing Antivirus Scans in)"));
    }

    public final Button helpButton = new Button(By.jQuery("a[href='/doc#/ssmc/file-strees/avtasks']:eq(1)"), "");
    public final Button okButton = new Button(By.id("ssmc-file-strees-avtasks-ok-button"), "OK");
    public final Button cancelButton = new Button(By.id("ssmc-file-strees-avtasks-cancel-button"), "Cancel");

    /**
     * Points at the enum constant, so every object of this dialog shares one set of section
     * locators.
     */
    public final ExistingTasksSection existingTasks = ExistingTasksSection.INSTANCE;

    public static enum ExistingTasksSection {
        INSTANCE;

        public final Text subTitleText = new Text(By.jQuery("label[data-localize='file.strees.avtasks.panel']"));
        /**
         * The search input is reached by descent: an input inside a label inside the element with
         * id ssmc-file-strees-tasks-table_filter.
         */
        public final ComboSelectorMenu searchBar = new ComboSelectorMenu(By.cssSelector("#ssmc-file-strees-tasks-table_filter label input"));
        public final Table existingTasksTable = new Table(By.id("ssmc-file-strees-tasks-table_wrapper"));

        public final Button stopButton = new Button(By.id("ssmc-file-strees-avtasks-stopall"), "Stop");
        public final Button pauseButton = new Button(By.id("ssmc-file-strees-avtasks-pauseall"), "Pause");
        public final Button resumeButton = new Button(By.id("ssmc-file-strees-avtasks-resumeall"), "Resume");

        public final Text messageText = new Text(By.id("ssmc-file-strees-avtasks-notifyMsg"));
    }
}
