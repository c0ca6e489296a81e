/*
 * Models the panel for managing existing antivirus scan tasks: a help link, OK and Cancel, and one
 * nested enum singleton. That enum holds the tasks table with Stop, Pause and Resume buttons. The
 * existingTasks field points at the enum constant, so every dialog object shares those elements.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ManageExistingAntivirusScanTasksDialog extends BaseDialog
{
    public static final ManageExistingAntivirusScanTasksDialog INSTANCE = new ManageExistingAntivirusScanTasksDialog();

    public ManageExistingAntivirusScanTasksDialog()
    {
        // Uses the edit-section container shared with EditDialog. The full title substring must
        // appear in the h1 for this header locator to match.
        super(By.className("hp-details-edit-section"),
                By.jQuery(".hp-details-header h1:contains(Manage Existing Antivirus Scan Tasks)"));
    }

    /**
     * :eq(1) is zero-based, so this takes the second link with this href on the page.
     */
    public final Button helpButton = new Button(By.jQuery("a[href='/doc#/ssmc/file-mtrees/avtasks']:eq(1)"), "");
    public final Button okButton = new Button(By.id("ssmc-file-mtrees-avtasks-ok-button"), "OK");
    public final Button cancelButton = new Button(By.id("ssmc-file-mtrees-avtasks-cancel-button"), "Cancel");
    public final ExistingTasksSection existingTasks = ExistingTasksSection.INSTANCE;

    public enum ExistingTasksSection
    {
        INSTANCE;

        public final Text subTitleText = new Text(By.jQuery("label[data-localize='file.mtrees.avtasks.panel']"));
        /**
         * Located by the table's _wrapper id, so the element found is the one carrying that id.
         */
        public final Table existingTasksTable = new Table(By.id("ssmc-file-mtrees-tasks-table_wrapper"));
        public final Button stopButton = new Button(By.id("ssmc-file-mtrees-avtasks-stopall"), "Stop");
        public final Button pauseButton = new Button(By.id("ssmc-file-mtrees-avtasks-pauseall"), "Pause");
        public final Button resumeButton = new Button(By.id("ssmc-file-mtrees-avtasks-resumeall"), "Resume");
    }
}
