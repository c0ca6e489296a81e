/*
 * Describes the collect-support-data form as a page object: one shared instance exposes
 * locator-backed elements for each data option, the nested performance-analysis detail checkboxes,
 * the iteration and interval inputs with their error labels, the Collect and Cancel buttons, and
 * the two follow-up popups. Tests read and drive these public final fields directly. No method
 * here performs an action, so the order of selecting options, clicking Collect and handling a
 * popup is up to the calling test. The dialog itself is identified through the root and header
 * locators handed to BaseDialog.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.popup.ConfirmCollectDataSupportPopup;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.popup.WarningCollectDataSupportPopup;

public class CollectSupportDataDialog extends BaseDialog {

	/**
	 * Passes BaseDialog a class-name locator for the add-section container and a jQuery header
	 * locator matching an h1 that contains Collect Support Data. The :contains filter is a jQuery
	 * extension rather than standard CSS, so this header locator relies on the By.jQuery strategy.
	 */
	public CollectSupportDataDialog() {
		super(By.className("hp-details-add-section"),
				By.jQuery(".hp-details-header h1:contains(Collect Support Data)"));
	}

	/**
	 * Shared instance built when the class is first initialized. Building it also creates every
	 * element field below, because Java runs instance field initializers inside each constructor
	 * call right after super. The public constructor still allows separate instances, each with
	 * its own element objects.
	 */
	public static final CollectSupportDataDialog INSTANCE = new CollectSupportDataDialog();

	/*
	 * Data Options
	 */

	// InSplore Data
	public final CheckBox inSploreDataCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-package-inpslore"));
	/**
	 * The four InSplore sub-option checkboxes reuse the parent checkbox id as a prefix with a
	 * suffix added, so a change to the parent id in the page means these locators must change with
	 * it.
	 */
	public final CheckBox inSploreCLIDataCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-package-inpslore-clidata"));
	public final CheckBox inSploreNodeDataCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-package-inpslore-nodedata"));
	public final CheckBox inSploreTOCDataCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-package-inpslore-tocdata"));
	public final CheckBox inSploreFileServicesDataCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-package-inpslore-fileservicesdata"));

	// File Persona Collection
	public final CheckBox filePersonaCollectionCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-package-filepersona"));
	/**
	 * Both file-persona radio buttons pass the same class-name locator, filepersona, as their
	 * second argument. The performance buttons below instead pass each button's own label, so here
	 * only the first locator differs between the pair.
	 */
	public final RadioButton filePersonaSlimRadioButton = new RadioButton(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-package-filepersona-slim"), By.className("filepersona"));
	public final RadioButton filePersonaComprehensiveRadioButton = new RadioButton(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-package-filepersona-comprehensive"),
			By.className("filepersona"));

	// Performance Analysis
	public final CheckBox performanceAnalysisCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-package-performanceanalysis-checkbox"));
	/**
	 * Each performance radio button's second locator selects the label whose for attribute equals
	 * that button's id. The two locators of a pair must therefore be edited together.
	 */
	public final RadioButton perfDefaultRadioButton = new RadioButton(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-package-performanceanalysis-default"),
			By.jQuery("label[for='ssmc-serviceconsole-hw-systems-syscollect-package-performanceanalysis-default']"));
	public final RadioButton perfComprehensiveRadioButton = new RadioButton(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-package-performanceanalysis-comprehensive"), By
					.jQuery("label[for='ssmc-serviceconsole-hw-systems-syscollect-package-performanceanalysis-comprehensive']"));
	public final RadioButton perfCustomRadioButton = new RadioButton(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-package-performanceanalysis-custom"),
			By.jQuery("label[for='ssmc-serviceconsole-hw-systems-syscollect-package-performanceanalysis-custom']"));
	/**
	 * The show-details checkbox sits beside the three performance modes and shares their
	 * performanceanalysis id prefix.
	 */
	public final CheckBox perfShowDetailsCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-package-performanceanalysis-showdetails"));
	/**
	 * Reads the count element that is a direct child of the form-changes control. The child
	 * combinator means that any wrapper element inserted between the two makes the selector miss.
	 */
	public final Text gearBoxCount = new Text(By.cssSelector("#hp-form-changes-control > div.hp-count"));
	/**
	 * Iterations and interval are found by bare ids, unlike the prefixed ids of the other
	 * controls. Their validation messages are read through iterationsErrorText and
	 * intervalErrorText at the end of the class.
	 */
	public final TextField perfIterationsField = new TextField(By.id("iterations"));
	public final TextField perfIntervalField = new TextField(By.id("interval"));

	// Details
	public final CheckBox statcpuCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-memory-statcpu"));

	/**
	 * The statcmp checkbox and its two options, whose ids add -v and -shared to the parent id. The
	 * statcache pair below follows the same parent-plus-suffix pattern under the memory segment.
	 */
	public final CheckBox statcmpCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-memory-statcmp"));
	public final CheckBox statcmpVCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-memory-statcmp-v"));
	public final CheckBox statcmpSharedCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-memory-statcmp-shared"));

	public final CheckBox statcacheCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-memory-statcache"));
	public final CheckBox statcacheVCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-memory-statcache-v"));

	/**
	 * The drive-level statpd checkbox and its rw, ni and devinfo options, all under the drives id
	 * segment.
	 */
	public final CheckBox statpdCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-drives-statpd"));
	public final CheckBox statpdRWCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-drives-statpd-rw"));
	public final CheckBox statpdNICheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-drives-statpd-ni"));
	public final CheckBox statpdDevInfoCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-drives-statpd-devinfo"));

	/**
	 * The statport group has two option sets, disk and host. Each set has its own parent checkbox
	 * with rw, ni and both children, and each child id extends the id of its set.
	 */
	public final CheckBox statportCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-drives-statport"));
	public final CheckBox statportDiskCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-drives-statport-disk"));
	public final CheckBox statportDiskRWCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-drives-statport-disk-rw"));
	public final CheckBox statportDiskNICheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-drives-statport-disk-ni"));
	public final CheckBox statportDiskBothCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-drives-statport-disk-both"));
	public final CheckBox statportHostCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-drives-statport-host"));
	public final CheckBox statportHostRWCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-drives-statport-host-rw"));
	public final CheckBox statportHostNICheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-drives-statport-host-ni"));
	public final CheckBox statportHostBothCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-drives-statport-host-both"));

	public final CheckBox statfcoeCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-drives-statfcoe"));

	/**
	 * The statiscsi checkbox is followed by its fullcounts and counts options. The session
	 * checkbox after them has its own separate id.
	 */
	public final CheckBox statiscsiCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-drives-statiscsi"));
	public final CheckBox statiscsiFullcountsCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-drives-statscsi-fullcounts"));
	public final CheckBox statiscsiCountsCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-drives-statscsi-counts"));

	public final CheckBox statiscsisessionCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-drives-statiscsisession"));

	/**
	 * The luns group covers statvlun with rw, ni and vvsum options, statvv with rw and ni options,
	 * and a standalone statqos checkbox.
	 */
	public final CheckBox statvlunCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-luns-statvlun"));
	public final CheckBox statvlunRWCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-luns-statvlun-rw"));
	public final CheckBox statvlunNICheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-luns-statvlun-ni"));
	public final CheckBox statvlunVVSumCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-luns-statvlun-vvsum"));
	public final CheckBox statvvCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-luns-statvv"));
	public final CheckBox statvvRWCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-luns-statvv-rw"));
	public final CheckBox statvvNICheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-luns-statvv-ni"));
	public final CheckBox statqosCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-luns-statqos"));

	/**
	 * The remote-copy group covers statrcopy, plus statrcvv with a vvsum option.
	 */
	public final CheckBox statrcopyCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-remote-statrcopy"));
	public final CheckBox statrcvvCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-remote-statrcvv"));
	public final CheckBox statrcvvVVSumCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-statrcvv-vvsum"));

	public final CheckBox rcopyStatportCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-remote-statport"));

	/**
	 * Remote-copy port options come in rcip and rcfc pairs. Each pair has a parent checkbox and an
	 * ni child whose id appends -ni.
	 */
	public final CheckBox rcopyStatportRcipCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-remote-statport-rcip"));
	public final CheckBox rcopyStatportRcipNICheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-remote-statport-rcip-ni"));

	public final CheckBox rcopyStatportRcfcCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-remote-statport-rcfc"));
	public final CheckBox rcopyStatportRcfcNICheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-remote-statport-rcfc-ni"));

	// Application Core Files
	public final CheckBox applicationCoreFilesCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-package-appcorefiles"));

	// System Crash Dumps
	public final CheckBox systemCrashDumpsCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-package-syscrash"));

	// File Persona automatic data collection
	public final CheckBox filePersonaAutoColCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-package-filepersonaautomatic"));

	// File Persona livedump data collection
	public final CheckBox filePersonalivedumpCheckbox = new CheckBox(
			By.id("ssmc-serviceconsole-hw-systems-syscollect-package-filepersonalivedump"));

	// buttons
	public final Button collectButton = new Button(By.id("ssmc-serviceconsole-hw-systems-syscollect-collect"),
			"Collect");
	/**
	 * Each Button takes its locator and a caption string, which here are Collect and Cancel.
	 */
	public final Button cancelButton = new Button(By.id("ssmc-serviceconsole-hw-systems-syscollect-cancel"), "Cancel");

	// notification messages
	public final Text notificationText = new Text(By.className("hp-form-message-summary"));

	// popups
	public final ConfirmCollectDataSupportPopup confirmCollectDataSupportPopup = ConfirmCollectDataSupportPopup.INSTANCE;
	/**
	 * Both popup fields point at the popup classes' shared INSTANCE objects instead of creating
	 * new ones, so a test reaches the same popup object whether it goes through this dialog or
	 * through the popup class. Building this dialog also triggers static initialization of both
	 * popup classes.
	 */
	public final WarningCollectDataSupportPopup warningCollectDataSupportPopup = WarningCollectDataSupportPopup.INSTANCE;

	/**
	 * The error labels are found by position: the seventh and eighth li children of the panels
	 * fieldset hold the iterations and interval rows. Adding, removing or reordering list items
	 * ahead of them makes these selectors land on a different row.
	 */
	public final Text iterationsErrorText = new Text(
			By.cssSelector("#ssmc-serviceconsole-hw-systems-syscollect-panels > fieldset > li:nth-child(7) > div > label.hp-error"));
	public final Text intervalErrorText = new Text(
			By.cssSelector("#ssmc-serviceconsole-hw-systems-syscollect-panels > fieldset > li:nth-child(8) > div > label.hp-error"));

}
