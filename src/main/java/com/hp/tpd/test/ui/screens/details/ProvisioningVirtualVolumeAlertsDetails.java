/*
 * Locates the elements of the virtual volume alerts tab through Ext JS component queries scoped to
 * the alerts tab inside the volume grid-and-details view, so matches from other tabs are left out.
 * The table, both drop-downs and seven alert fieldsets each pick a component by index, and the
 * dialogs are the shared filter and custom view instances.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;

public enum ProvisioningVirtualVolumeAlertsDetails {
    INSTANCE;

    /**
     * TableWithFooter gets three scripts, each returning the id of the first match: the grid view,
     * the column header container, and a panel inside the supertable component.
     */
    public final TableWithFooter alertsTable =
            new TableWithFooter("return Ext.ComponentQuery.query('vvolgridanddetails "
                    + "imc-detailsalertstab gridview')[0].id", "return Ext.ComponentQuery.query"
                    + "('vvolgridanddetails imc-detailsalertstab headercontainer')[0].id",
                    "return Ext.ComponentQuery.query('vvolgridanddetails imc-detailsalertstab "
                            + "yoda-supertable panel')[0].id");

    /**
     * The tab's combo boxes are told apart only by order: index 0 is taken as the view drop-down
     * and index 1 as the filter drop-down.
     */
    public final DropDown viewDropDown =
            new DropDown("return Ext.ComponentQuery.query('vvolgridanddetails imc-detailsalertstab "
                    + "combobox')[0].id");
    public final DropDown filterDropDown =
            new DropDown("return Ext.ComponentQuery.query('vvolgridanddetails imc-detailsalertstab "
                    + "combobox')[1].id");

    /**
     * Indexes 0 through 6 follow the fieldset order in the tab: identification, severity, message,
     * time, component, resolved-by, recommended action; inserting a fieldset there shifts every
     * later index.
     */
    public final FieldSet identificationFieldSet =
            new FieldSet("return Ext.ComponentQuery.query('vvolgridanddetails "
                    + "imc-detailsalertstab fieldset')[0].id");
    public final FieldSet severityFieldSet =
            new FieldSet("return Ext.ComponentQuery.query('vvolgridanddetails "
                    + "imc-detailsalertstab fieldset')[1].id");
    public final FieldSet messageFieldSet =
            new FieldSet("return Ext.ComponentQuery.query('vvolgridanddetails "
                    + "imc-detailsalertstab fieldset')[2].id");
    public final FieldSet timeFieldSet =
            new FieldSet("return Ext.ComponentQuery.query('vvolgridanddetails "
                    + "imc-detailsalertstab fieldset')[3].id");
    public final FieldSet componentFieldSet =
            new FieldSet("return Ext.ComponentQuery.query('vvolgridanddetails "
                    + "imc-detailsalertstab fieldset')[4].id");
    public final FieldSet resolvedByFieldSet =
            new FieldSet("return Ext.ComponentQuery.query('vvolgridanddetails "
                    + "imc-detailsalertstab fieldset')[5].id");
    public final FieldSet recommendedActionFieldSet =
            new FieldSet("return Ext.ComponentQuery.query('vvolgridanddetails "
                    + "imc-detailsalertstab fieldset')[6].id");

    public final FilterDialog filterDialog = FilterDialog.INSTANCE;
    public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;
}
