/*
 * Gives Selenium locators for the Summary view details as one enum singleton. Most FieldSets share
 * the summaryView pane and differ only by heading, and the Table fields point at table wrappers by
 * id. The Finder fields use the alerts overview pane instead.
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.reports.details;

import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Table;

import org.openqa.selenium.By;

/************************************************************************
 * Object representation of the Summary view Details Object              *
 ************************************************************************/

public enum SummaryViewDetails {

    INSTANCE;

    // General Section
    public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-sr-reports-show-summaryView"), "General");
    /**
     * Headings within the same pane must differ, since the heading is the only thing telling these
     * fieldsets apart.
     */
    public final FieldSet timeSettingFieldSet = new FieldSet(By.id("ssmc-sr-reports-show-summaryView"), "Time Settings");
    /**
     * The id contains "hisogram", and it has to match the page exactly.
     */
    public final Table componentsPerformanceFieldSet = new Table(By.id("ssmc-sr-reports-summaryView-performance-table_wrapper"));
    public final Table componentsHistogramFieldSet = new Table(By.id("ssmc-sr-reports-summaryView-hisogram-table_wrapper"));

    //Sub-sections
    public final FieldSet pdfContentFieldSet = new FieldSet(By.id("ssmc-sr-reports-show-summaryView"), "PDF Content");
    /**
     * Same pane and same heading text as the Finder chartOptionsFieldSet, but that one reads the
     * alerts pane.
     */
    public final FieldSet chartOptionsReportFieldSet = new FieldSet(By.id("ssmc-sr-reports-show-summaryView"), "Chart Options");
    public final FieldSet scheduleOptionsReportFieldSet = new FieldSet(By.id("ssmc-sr-reports-show-summaryView"), "Schedule");

    //Subreport specific
    public final FieldSet objectFieldSet = new FieldSet(By.id("ssmc-sr-reports-show-summaryView"), "Objects");
    /**
     * Located by the table id itself, not by a _wrapper id like the other tables.
     */
    public final Table objectsTable = new Table(By.id("ssmc-sr-reports-summaryView-multi-objectSelection-table"));

    //Finder specific
    public final FieldSet chartOptionsFieldSet = new FieldSet(By.id("ssmc-sr-alerts-show-overview"), "Chart Options");
    /**
     * timeSettingsFieldSet reads the alerts pane; timeSettingFieldSet above reads the summaryView
     * pane.
     */
    public final FieldSet timeSettingsFieldSet = new FieldSet(By.id("ssmc-sr-alerts-show-overview"), "Time Settings");
    public final FieldSet scheduleFieldSet = new FieldSet(By.id("ssmc-sr-alerts-show-overview"), "Schedule");
    public final Table filterByObjectsTable = new Table(By.id("ssmc-sr-reports-summaryView-objectSelection-table_wrapper"));
    public final Table filterByRulesTable = new Table(By.id("ssmc-sr-reports-summaryView-attributeSelection-table_wrapper"));


}//End of class
