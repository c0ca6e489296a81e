/*
 * Enum singleton holding the locator for the activity table in schedule details.
 */
package com.hp.tpd.test.uipiano.screens.general.schedules.details;

import com.hp.piano.test.ui.elements.Table;

import org.openqa.selenium.By;

public enum ActivityDetails
{
    INSTANCE;

    public final Table table = new Table(By.id("DataTables_Table_1_wrapper"));
}
