/*
 * Holds the header controls of a single storage container's detail view: a status icon, a title, a
 * view selector, a map link and an actions menu.
 */
package com.hp.tpd.test.uipiano.screens.vmware.storagecontainers.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextLink;

public enum StorageContainerShowView
{
    INSTANCE;
    public final Icon detailsStatusIcon =
        new Icon( By.id( "ssmc-storage-containers-details-status" ) );
    
    public final Text detailsText =
        new Text( By.id( "ssmc-storage-containers-details-title" ) );
    
    public final SelectorMenu detailsViewMenu = new SelectorMenu(
        By.jQuery( "#ssmc-storage-containers-panel-selector" ) );

    /**
     * There is no space between the two class names, so one element must carry both
     * hp-related-control and hp-anchor-uri. It must also sit inside .hp-details-header.
     */
    public final TextLink mapLink = new TextLink( By.jQuery(
        ".hp-details-header .hp-related-control.hp-anchor-uri" ) );
    
    public final Menu actionsMenu = new Menu(
        By.id( "ssmc-storage-containers-actions" ) );
}
