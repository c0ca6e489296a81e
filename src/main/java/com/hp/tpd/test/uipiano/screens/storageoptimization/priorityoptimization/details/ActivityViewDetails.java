/*
 * Holds the activity view's table, found as the DataTables wrapper directly under the details
 * contents.
 */
package com.hp.tpd.test.uipiano.screens.storageoptimization.priorityoptimization.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;

public enum  ActivityViewDetails {

    INSTANCE;

    public final Table activityViewTable = new Table(By.cssSelector(".hp-details-contents > .dataTables_wrapper"));

}
