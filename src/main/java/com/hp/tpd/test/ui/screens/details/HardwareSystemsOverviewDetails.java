package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.Table;
import com.hp.tpd.test.ui.elements.Text;

/**
 * Locators for the hardware system Overview tab. Each string is JavaScript that runs an
 * Ext.ComponentQuery and returns the id of the first match ([0]), or the title for the resources
 * text.
 */
public enum HardwareSystemsOverviewDetails
{
    /**
     * The single constant makes this one shared set of element fields, created once when the enum
     * is initialised.
     */
    INSTANCE;

    //
    // Screen elements go here
    //

    // Identification field set
    // TODO Selenium - get title (requires JavaScript)
    public final FieldSet identificationFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('systems-identification')[0].id");

    // Health field set
    // TODO Selenium - get title (requires JavaScript)
    public final FieldSet healthFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('systems-health')[0].id");

    // Resources title
    // TODO Selenium - get text (requires JavaScript)
    public final Text resourcesTitle = new Text(
            "return Ext.ComponentQuery.query('systems-resource fieldset')[0].title");

    // Resources table
    public final Table resourcesTable = new Table(
            "return Ext.ComponentQuery.query('systems-resource gridview')[0].id",
            "return Ext.ComponentQuery.query('systems-resource headercontainer')[0].id");
}
