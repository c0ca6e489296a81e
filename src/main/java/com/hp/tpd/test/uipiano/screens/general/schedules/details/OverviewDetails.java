/*
 * Enum singleton exposing the General field set located inside the schedule overview element.
 */
package com.hp.tpd.test.uipiano.screens.general.schedules.details;

import com.hp.piano.test.ui.elements.FieldSet;

import org.openqa.selenium.By;

public enum OverviewDetails
{
    INSTANCE;

    public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-schedules-show-overview"), "General");

}
