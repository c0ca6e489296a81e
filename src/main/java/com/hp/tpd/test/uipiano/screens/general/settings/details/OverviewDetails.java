/*
 * Collects locators for the global settings overview: an edit control for each settings panel, a
 * grid for each panel's shown values, and subtitles and values that confirm which section is on
 * screen. The enum's single constant makes these handles one shared set, created once when the
 * enum is first used. Several selectors match on data-localize keys or form field names rather
 * than on visible text.
 */
package com.hp.tpd.test.uipiano.screens.general.settings.details;

import com.hp.piano.test.ui.elements.BaseGrid;
import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextLink;

public enum OverviewDetails {

    INSTANCE;

    /**
     * Matches by class alone, so it can hit the edit link of any panel; the buttons below use ids
     * to pick one panel.
     */
    public final Button editButton = new Button(By.cssSelector("a.hp-anchor-uri.hp-panel-edit"), "Edit");
    public final Button capacityFormatEditButton = new Button(By.id("hp-settings-format-panel-edit"), "Edit");
    public final Button dateFormatEditButton = new Button(By.id("hp-settings-dateformat-panel-edit"), "Edit");
    public final Button otherFormatsEditButton = new Button(By.id("hp-settings-otherformats-panel-edit"), "Edit");
    public final Button wwnFormatEditButton = new Button(By.id("hp-settings-wwnformat-panel-edit"), "Edit");
    public final Button confirmationDialogsEditButton = new Button(By.id("hp-settings-confirmdialogs-panel-edit"), "Edit");
    public final Button filePersonaManagementEditButton = new Button(By.id("hp-settings-filepersona-panel-edit"), "Edit");
    public final Button systemTasksEditButton = new Button(By.id("hp-settings-systemtasks-panel-edit"), "Edit");
    /**
     * Uses the same id as systemTasksEditButton, so it wraps that same element as a link instead
     * of as a button.
     */
    public final TextLink systemReporterSettingsEditLink = new TextLink(By.id("hp-settings-systemtasks-panel-edit"));
    /**
     * Found by its route href and given an empty label, so it does not depend on any visible text.
     */
    public final Button soundsEditButton = new Button(By.jQuery("a[href='#/settings/edit/global-settings/sounds']"), "");
    /**
     * The string concatenations in these selectors only split long keys across lines, and each one
     * joins into a single unbroken attribute value.
     */
    public final Text capacityUnitDisplaySubTitle = new Text(By.jQuery("label[data-localize='foundation.settings.globalSettings.dataFormat" +
			".capacityUnits']"));

    public final FieldSet globalSettingsFieldSet = new FieldSet(By.id("ssmc-settings-show-overview"), "Global Settings");

    public final BaseGrid capacityFormatGrid = new BaseGrid(By.id("hp-settings-format-panel"));
    public final BaseGrid systemReproterSettingGrid = new BaseGrid(By.id("hp-settings-systemtasks-panel"));
    public final BaseGrid dateFormatGrid = new BaseGrid(By.id("hp-settings-dateformat-panel"));
    public final BaseGrid otherFormatsGrid = new BaseGrid(By.id("hp-settings-otherformats-panel"));
    public final BaseGrid wwnFormatGrid = new BaseGrid(By.id("hp-settings-wwnformat-panel"));
    public final BaseGrid filePersonaManagementGrid = new BaseGrid(By.id("hp-settings-filepersona-panel"));
    /**
     * Scoped to the table inside the edit form, so it matches only while a form with that id is in
     * the page.
     */
    public final Table capacityUnitTable = new Table(By.cssSelector("#ssmc-global-settings-format-form table"));
    /**
     * The legends are matched by their data-localize key, so the locator does not change when the
     * displayed title text is translated.
     */
    public final Text dataFormatSubtitle = new Text(By.cssSelector("legend[data-localize='foundation.settings.globalSettings.dataFormat" +
            ".title']"));
    public final Text confirmationDialogsSubtitle = new Text(By.cssSelector("legend[data-localize='foundation.settings.globalSettings" +
            ".confirmationDlg.title']"));
    public final Text filePersonaManagementSubtitle = new Text(By.cssSelector("legend[data-localize='foundation.settings.globalSettings" +
            ".fileMgmt.title']"));
    public final Text soundsSubtitle = new Text(By.cssSelector("legend[data-localize='foundation.settings.globalSettings.sounds.title']"));
	/**
	 * The scheduled-report settings are read through their form field names.
	 */
	public final Text retentionPeriodSubtitle = new Text(By.name("sr-scheduledreports-retentionperiod"));
	public final Text directoryPathSubtitle = new Text(By.name("sr-scheduledreports-directoryPath"));
	public final Text smtpserverSubtitle = new Text(By.name("sr-scheduledreports-smtpserver"));
	public final Text smtpportSubtitle = new Text(By.name("sr-scheduledreports-smtpport"));
	public final Text fromAddressSubtitle = new Text(By.name("sr-scheduledreports-fromaddress"));
	public final Text receiverEmailSubtitle = new Text(By.name("sr-scheduledreports-emails"));
	public final Text reportFormatSubtitle = new Text(By.name("sr-scheduledreports-format"));
}
