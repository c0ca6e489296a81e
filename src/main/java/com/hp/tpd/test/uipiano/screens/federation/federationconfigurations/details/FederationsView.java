/*
 * Locates the federations list page: the create button, the master grid, and the name and status
 * filters, the last three scoped under the page id.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.details;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FilterSelectorMenu;
import com.hp.piano.test.ui.elements.MasterGrid;
import com.hp.piano.test.ui.elements.SelectorMenu;

public enum FederationsView {

    INSTANCE;
    public final Button createButton = new Button(By.jQuery(".hp-master-add > a"), "Create federation");
    public final MasterGrid table = new MasterGrid(By.jQuery("#ssmc-federations-page .hp-master-pane .hp-master-grid"));
    /**
     * federationFiltermenu below uses this exact selector, so the name filter can be driven as a
     * FilterSelectorMenu or as a plain SelectorMenu.
     */
    public final FilterSelectorMenu federationFilterSelectorMenu = new FilterSelectorMenu(By.jQuery("#ssmc-federations-page .hp-filters div[data-filter-property='name']"));
    public final FilterSelectorMenu statusFilterSelectorMenu = new FilterSelectorMenu(
            By.cssSelector("#ssmc-federations-page .hp-filters div[data-filter-property='status']"));
    public final SelectorMenu federationFiltermenu = new SelectorMenu(By.jQuery("#ssmc-federations-page .hp-filters div[data-filter-property='name']"));

}
