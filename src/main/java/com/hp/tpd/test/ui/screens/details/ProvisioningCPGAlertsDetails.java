/*
 * Page object for the alerts tab inside the CPG grid-and-details view. Every query is scoped to
 * 'cpggridanddetails imc-detailsalertstab', so it matches only components inside that tab. The
 * table is built from three queries: the grid view, the header container and a panel inside the
 * supertable. The two drop downs and seven field sets are picked by their position in the query
 * results, so their order on screen decides which index maps to which element.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;

/**
 * Combobox index 0 is the view drop down and index 1 is the filter. Fieldset indexes 0 through 6
 * run from identification to recommended action. Adding a fieldset or combobox earlier in the tab
 * would shift every later index.
 */
public enum ProvisioningCPGAlertsDetails
{

    /**
     * This is the only constant, so every test shares one set of these element objects.
     */
    INSTANCE;

    //
    // Screen elements go here
    //

    // Alerts table
    public final TableWithFooter alertsTable = new TableWithFooter(
            "return Ext.ComponentQuery.query('cpggridanddetails imc-detailsalertstab gridview')[0].id",
            "return Ext.ComponentQuery.query('cpggridanddetails imc-detailsalertstab headercontainer')[0].id",
            "return Ext.ComponentQuery.query('cpggridanddetails imc-detailsalertstab yoda-supertable panel')[0].id");

    // View drop down
    public final DropDown viewDropDown = new DropDown(
            "return Ext.ComponentQuery.query('cpggridanddetails imc-detailsalertstab combobox')[0].id");

    // Filter drop down
    public final DropDown filterDropDown = new DropDown(
            "return Ext.ComponentQuery.query('cpggridanddetails imc-detailsalertstab combobox')[1].id");

    // Identification field set
    public final FieldSet identificationFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('cpggridanddetails imc-detailsalertstab fieldset')[0].id");

    // Severity field set
    public final FieldSet severityFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('cpggridanddetails imc-detailsalertstab fieldset')[1].id");

    // Message field set
    public final FieldSet messageFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('cpggridanddetails imc-detailsalertstab fieldset')[2].id");

    // Time field set
    public final FieldSet timeFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('cpggridanddetails imc-detailsalertstab fieldset')[3].id");

    // Component field set
    public final FieldSet componentFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('cpggridanddetails imc-detailsalertstab fieldset')[4].id");

    // Resolved By field set
    public final FieldSet resolvedByFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('cpggridanddetails imc-detailsalertstab fieldset')[5].id");

    // Recommended Action field set
    public final FieldSet recommendedActionFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('cpggridanddetails imc-detailsalertstab fieldset')[6].id");

    // Common dialogs
    public final FilterDialog filterDialog = FilterDialog.INSTANCE;

    /**
     * Both dialogs are the shared INSTANCE objects, the same ones held by the other details
     * screens here, not new objects.
     */
    public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;

}
