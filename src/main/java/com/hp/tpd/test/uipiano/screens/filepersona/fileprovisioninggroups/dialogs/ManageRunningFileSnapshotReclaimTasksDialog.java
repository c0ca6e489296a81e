/*
 * Maps the dialog for managing running file snapshot reclaim tasks: OK, Cancel and help buttons on
 * the dialog itself, plus a one-constant section enum holding the task table and its Stop and
 * Refresh buttons, reached through the existingTasks field.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ManageRunningFileSnapshotReclaimTasksDialog extends BaseDialog {
	public static final ManageRunningFileSnapshotReclaimTasksDialog INSTANCE = new ManageRunningFileSnapshotReclaimTasksDialog();

	public ManageRunningFileSnapshotReclaimTasksDialog() {
		super(By.className("hp-details-edit-section"), By.jQuery(".hp-details-header h1:contains(Manage File Snapshots Reclaim Tasks for)"));
	}

	/**
	 * jQuery :eq is zero-based, so :eq(1) picks the second link to the file-systems tasks help
	 * page and skips the first one.
	 */
	public final Button helpButton = new Button(By.jQuery("a[href='/doc#/ssmc/file-systems/tasks']:eq(1)"), "");
	public final Button okButton = new Button(By.id("ssmc-file-systems-reclaimTasks-ok-button"), "OK");
	public final Button cancelButton = new Button(By.id("ssmc-file-systems-reclaimTasks-cancel-button"), "Cancel");

	public final ExistingTasksSection existingTasks = ExistingTasksSection.INSTANCE;

	public enum ExistingTasksSection {
		INSTANCE;

		/**
		 * These section elements are static fields, so callers can read them as
		 * ExistingTasksSection.existingTasksTable as well as through existingTasks.
		 */
		public static Text subTitleText = new Text(By.jQuery("label[data-localize='file.fileSystems.reclaimTasks.panel']"));
		public static Table existingTasksTable = new Table(By.id("ssmc-file-systems-tasks-table_wrapper"));
		public static Button stopButton = new Button(By.id("ssmc-file-systems-reclaimtasks-stopall"), "Stop");
		public static Button refreshTableButton = new Button(By.id("ssmc-file-systems-reclaimTasks-reset"), "Refresh");

	}
}
