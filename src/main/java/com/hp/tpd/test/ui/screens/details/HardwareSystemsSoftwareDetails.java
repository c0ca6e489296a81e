package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.Table;
import com.hp.tpd.test.ui.elements.Text;

/**
 * Locators for the hardware system Software tab. The table's gridview and headercontainer queries
 * are both scoped to systems-softwaredetailspane and take index 0.
 */
public enum HardwareSystemsSoftwareDetails
{
    INSTANCE;

    //
    // Screen elements go here
    //

    // General field set
    // TODO Selenium - get title (requires JavaScript)
    public final FieldSet generalFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('systems-software-general')[0].id");

    // Software versions title
    public final Text softwareVersionsTitle = new Text("STUBBED");

    // Software versions table
    public final Table softwareVersionsTable = new Table(
            "return Ext.ComponentQuery.query('systems-softwaredetailspane gridview')[0].id",
            "return Ext.ComponentQuery.query('systems-softwaredetailspane headercontainer')[0].id");
}
