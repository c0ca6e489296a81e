/*
 * Holds locators for the roles details title text and overview table in one enum constant, built
 * by the instance initializer when the enum loads.
 */
package com.hp.tpd.test.uipiano.screens.security.roles.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;

public enum OverviewDetails {
    INSTANCE;

    public final Text systemDetailsName;
    public final Table table;

    {
        systemDetailsName = new Text(By.id("ssmc-roles-details-title"));
        table = new Table(By.id("ssmc-roles-show-overview-table_wrapper"));
    }
}
