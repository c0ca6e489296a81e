package com.hp.tpd.test.uipiano.screens.systemreporter.reports.details;

import com.hp.piano.test.ui.elements.FieldSet;

import org.openqa.selenium.By;

/************************************************************************
 * Object representation of the Schedule view Details Object             *
 ************************************************************************/

public enum ScheduleViewDetail {

    /**
     * Single shared instance of the schedule view elements.
     */
    INSTANCE;

    // General Section
    public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-schedules-show-overview"), "General");
    /**
     * Shares its container id with generalFieldSet. The two differ only by their label.
     */
    public final FieldSet ScheduledReportFieldSet = new FieldSet(By.id("ssmc-schedules-show-overview"), "Scheduled Reports");


}//End of class
