/*
 * Locates the controller node overview details, field sets, a resources table and title, by
 * building ComponentQuery snippets whose array index comes from constants. The enum singleton
 * builds every locator once, so the whole suite shares these element objects.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.FieldSetToggle;
import com.hp.tpd.test.ui.elements.Table;
import com.hp.tpd.test.ui.elements.Text;

public enum HardwareControllerNodesOverviewDetails {
    INSTANCE;

    /**
     * Document order of fieldsets matched under controllernodeoverviewdetails: identification,
     * health, resources; each value is concatenated into a selector's index.
     */
    private final int IDENTIFICATION_INDEX = 0;
    private final int HEALTH_INDEX = 1;
    private final int RESOURCES_INDEX = 2;

    private final int RESOURCES_CPU_INDEX = 0;
    private final int RESOURCES_DATAMEMORY_INDEX = 1;
    private final int RESOURCES_CONTROLMEMORY_INDEX = 2;

    public final FieldSet identificationFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('controllernodeoverviewdetails yoda-grouppanel fieldset')[" + IDENTIFICATION_INDEX+ "].id");

    public final FieldSet healthFieldSet = new FieldSet("return Ext.ComponentQuery.query('controllernodeoverviewdetails yoda-grouppanel fieldset')[" + HEALTH_INDEX
            + "].id");

    /**
     * With RESOURCES_INDEX = 2 the snippet becomes query('controllernodeoverviewdetails
     * yoda-grouppanel fieldset')[2].id, the third match.
     */
    public final FieldSet resourcesFieldSet = new FieldSet("return Ext.ComponentQuery.query('controllernodeoverviewdetails yoda-grouppanel fieldset')["
            + RESOURCES_INDEX + "].id");

    // The grid view and header container use different indexes here
    public Table resourcesTable = new Table(
            "return Ext.ComponentQuery.query('controllernodeoverviewdetails gridview')[1].id",
            "return Ext.ComponentQuery.query('controllernodeoverviewdetails headercontainer')[" + RESOURCES_INDEX + "].id");
    /**
     * Counts over every fieldset, not only those under yoda-grouppanel, then reads the legend's
     * id; like resourcesTable it is not final, so any code can replace this shared element.
     */
    public Text resourcesTitle = new Text(
            "return Ext.ComponentQuery.query('controllernodeoverviewdetails fieldset')["+ RESOURCES_INDEX+ "].legend.id");

    public final FieldSetToggle dataMemoryFieldSetToggle = new FieldSetToggle("STUBBED");
    public final FieldSetToggle controlMemoryFieldSetToggle = new FieldSetToggle("STUBBED");
    public final FieldSetToggle cpuFieldSetToggle = new FieldSetToggle("STUBBED");
}
