/*
 * Locates the header of a federation's detail pane by jQuery id or class selectors. It covers the
 * status icon, the title, the selector that switches detail views, the map link and the Actions
 * menu.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextLink;

public enum FederationsShowView {

    INSTANCE;

    public final Icon detailsStatusIcon = new Icon(By.jQuery("#ssmc-federations-details-status"));
    public final Text detailsText = new Text(By.jQuery("#ssmc-federations-details-title"));
    public final SelectorMenu detailsViewMenu = new SelectorMenu(By.jQuery("#ssmc-federations-panel-selector"));
    /**
     * Matches the related-control anchor inside the details header, with no federation id in the
     * selector.
     */
    public final TextLink mapLink = new TextLink(By.jQuery(".hp-details-header .hp-related-control.hp-anchor-uri"));

    public final Menu actionsMenu = new Menu(By.jQuery("#ssmc-federations-actions"));

}
