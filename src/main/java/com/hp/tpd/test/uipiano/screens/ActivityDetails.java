/*
 * Exposes the activity view's controls through one enum singleton: the nested Filter singleton
 * holds the filter-pane menus, buttons, match count and search field, and the outer instance links
 * that Filter with the activity table, so a test reaches a control as
 * ActivityDetails.INSTANCE.filter.dateMenu.
 */
package com.hp.tpd.test.uipiano.screens;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.DateSelectorMenu;
import com.hp.piano.test.ui.elements.FilterSelectorMenu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;

public enum ActivityDetails {
   INSTANCE;

    public enum Filter {
        INSTANCE;
        /**
         * Unlike its siblings, this menu is found by a jQuery selector scoped to the activity
         * resources view, so it only matches a system filter inside that view.
         */
        public final SelectorMenu systemMenu = new SelectorMenu(By
                .jQuery("#hp-activity-resources-view .ssmc-system-filter"));
        public final SelectorMenu typeMenu = new SelectorMenu(By
                .id("hp-activity-category-filter"));
        public final FilterSelectorMenu activityFilter = new FilterSelectorMenu(
                By.id("hp-activity-filters"));
        public final DateSelectorMenu dateMenu = new DateSelectorMenu(
                By.id("hp-activity-date-filter"));
        public final SelectorMenu userMenu = new SelectorMenu(
                By.id("hp-activity-user-filter"));
        /**
         * Matched by the localization attribute on a link directly under the filters container, so
         * it does not depend on displayed text.
         */
        public final Button resetButton = new Button(
                By.cssSelector("#hp-activity-filters > a[data-localize='core.master.filters.resetAll']"), "Reset");
        public final Text matchCountText = new Text(
                By.className("hp-master-match-count"));
        public final Button filterPaneExpanderButton = new Button(
                By.className("hp-pin-left"), "");
        public final TextField searchControl = new TextField(
                By.id("hp-search-control"));
    } // END enum Filter

    public final Filter filter = Filter.INSTANCE;
    /**
     * Scoped to the same activity resources view as the system filter menu.
     */
    public final Table table = new Table(
            By.jQuery("#hp-activity-resources-view .dataTables_wrapper"));
}
