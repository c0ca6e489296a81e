package com.hp.tpd.test.uipiano.screens.federation.datamobilityoperations.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Menu;

/**
 * This represents the peer motion details 'Show' view.
 */
public enum DataMobilityShowView {

    /**
     * Enum singleton. The actions menu is found only inside "#ssmc-peer-motions-show".
     */
    INSTANCE;

    /**
     * This represents the actions menu in the peer motion details 'Show' view.
     */

    public final Menu actionsMenu = new Menu(By.jQuery("#ssmc-peer-motions-show .hp-details-actions"));
}
