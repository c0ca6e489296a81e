/*
 * Locators for the setup view, built once in the enum constant: the checklist table, the error
 * text after it, and the progress icon in its normal and warning states.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;

/**
 * The setup view of the Service Processor page: the setup checklist and the progress of the setup
 * that is running. The checklist and progress icon have the same ids as in
 * ServiceProcessorSetupDialog.
 */
public enum ServiceProcessorSettingDetails {
    INSTANCE;

    /**
     * Located by the table's own id, unlike the panels' tables, which match their dataTables
     * wrapper.
     */
    public final Table setupChecklistTable = new Table(By.id("ssmc-serviceconsole-serviceproc-setup-checklist-table"));

    /**
     * The error message shown under the checklist when a setup step failed.
     */
    public final Text setupChecklistTableErrorText = new Text(
            By.cssSelector("#ssmc-serviceconsole-serviceproc-setup-checklist-table ~ .hp-error"));

    public final Icon setupProgressIcon = new Icon(By.id("ssmc-serviceconsole-serviceproc-setup-initializing-progress_icon"));

    /**
     * The same element as setupProgressIcon, matched only while it carries the hp-status-warning
     * class.
     */
    public final Icon setupProgressWarningIcon = new Icon(
            By.cssSelector("#ssmc-serviceconsole-serviceproc-setup-initializing-progress_icon.hp-status-warning"));
}
