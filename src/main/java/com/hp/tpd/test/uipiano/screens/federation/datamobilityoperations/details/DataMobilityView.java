package com.hp.tpd.test.uipiano.screens.federation.datamobilityoperations.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FilterSelectorMenu;

/**
 * Enum singleton holding the filter that matches the federationName property inside the peer
 * motions page.
 */
public enum DataMobilityView {

    INSTANCE;

    /**
     * The federation name filter of the peer motions page.
     */

    public final FilterSelectorMenu datamobilityFilterSelectorMenu = new FilterSelectorMenu(By.jQuery("#ssmc-peer-motions-page .hp-filters div[data-filter-property='federationName']"));

}
