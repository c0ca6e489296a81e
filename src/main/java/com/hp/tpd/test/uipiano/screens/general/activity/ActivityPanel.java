/*
 * Locates the Activity page by its id and gives tests its expandable task table, all in one
 * instance built when the class loads.
 */
package com.hp.tpd.test.uipiano.screens.general.activity;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpandableTable;
import com.hp.tpd.test.uipiano.screens.BasePanel;

/**
 * Page object for the Activity page. Each task row of its table expands into the task's steps.
 * The private constructor means INSTANCE is the only instance.
 */
public class ActivityPanel extends BasePanel {
    public static final ActivityPanel INSTANCE = new ActivityPanel();

    private ActivityPanel() {
        // "Activity" is the panel's title and the id finds the page root; both are handed to
        // BasePanel.
        super("Activity", By.id("hp-activity-page"));
    }

    /**
     * The same table that ActivityDetails reads, found inside the activity resource view.
     */
    public final ExpandableTable table = new ExpandableTable(
            By.jQuery("#hp-activity-resources-view .dataTables_wrapper"));
}
