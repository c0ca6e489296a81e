/*
 * Maps the dialog that schedules reclaiming of file snapshot space: a panel selector, OK and
 * Cancel buttons, and two one-constant section enums reached through dialog fields. The general
 * section holds the system, file provisioning group and strategy labels and values, and the
 * schedule section holds the pattern chooser.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ReclaimFileSnapshotSpaceDialog extends BaseDialog {
	public static final ReclaimFileSnapshotSpaceDialog INSTANCE = new ReclaimFileSnapshotSpaceDialog();

	public ReclaimFileSnapshotSpaceDialog() {
		// The heading locator matches any details header h1 whose text contains Reclaim.
		super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header h1:contains(Reclaim)"));
	}
	
	public final SelectorMenu selectorMenu = new SelectorMenu(By.id("ssmc-file-systems-reclaimSchedule-panels-selector"));
	
	public final Button okButton = new Button(By.id("ssmc-file-systems-reclaimSchedule-create"), "OK");
	public final Button cancelButton = new Button(By.id("ssmc-file-systems-reclaimSchedule-cancel"), "Cancel");
	
	public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;
	
	/**
	 * Reading ScheduleSettingsSection.INSTANCE here initializes that enum when the first dialog is
	 * built, so its locators exist before a test reads them.
	 */
	public final ScheduleSettingsSection ScheduleSettings = ScheduleSettingsSection.INSTANCE;

	public enum GeneralSettingsSection {
		INSTANCE;

		public final Text subTitleText = new Text(By.jQuery("label[data-localize='file.fileSystems.reclaimSchedule.general.title']"));
		public final Text systemLabel = new Text(By.jQuery("label[data-localize='file.fileServices.add.nodePairs.system']"));
		public final Text systemText = new Text(By.id("ssmc-file-systems-reclaimSchedule-system"));
		public final Text fileProvisiongGroupLabel = new Text(By.jQuery("label[data-localize='file.fileSystems.reclaimSchedule.general.fpg']"));
		public final Text fileProvisioningGroupText = new Text(By.id("ssmc-file-systems-reclaimSchedule-fpg"));
		public final Text strategyLabel = new Text(By.jQuery("label[data-localize='file.fileSystems.reclaimSchedule.general.strategy']"));
		/**
		 * This jQuery child chain matches any .hp-select directly inside a .hp-select-form
		 * directly inside .hp-form-content; schedulePatternSelectorMenu below is built from the
		 * same selector.
		 */
		public final SelectorMenu strategySelectorMenu = new SelectorMenu(By.jQuery(".hp-form-content > .hp-select-form > .hp-select"));;
	}
	
	public enum ScheduleSettingsSection{
		INSTANCE;
		public final Text schedulePatternLabel = new Text(By.jQuery("label[data-localize='schedules.scheduler.schedulePattern']"));
		public final SelectorMenu schedulePatternSelectorMenu = new SelectorMenu(By.jQuery(".hp-form-content > .hp-select-form > .hp-select"));;
	}

}
