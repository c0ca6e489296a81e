/*
 * Page object for the edit chart dialog of historical charts, shared through one static instance
 * built on DefaultEditChartDialog. It adds elements for the time period, the grouping and the
 * filter, and holds references to the two time popups. Positional queries such as radiofield[0]
 * and [1] or datefield[0] and [1] depend on the order of those components in
 * 'perf-editchartdialog'.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.ui.elements.CheckBoxGroup;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.RadioButton;
import com.hp.tpd.test.ui.elements.SelectorWithLabel;
import com.hp.tpd.test.ui.elements.TextField;
import com.hp.tpd.test.ui.screens.popups.AtSpecificTimePopup;
import com.hp.tpd.test.ui.screens.popups.OverTimeIntervalPopup;

public class HistoricalEditChartDialog extends DefaultEditChartDialog
{
    /**
     * Built at class load through the private constructor, which passes "Edit Chart" as the title.
     */
    public static final HistoricalEditChartDialog INSTANCE = new HistoricalEditChartDialog();
    // --------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // Time period section
    // --------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    public final RadioButton overTimeIntervalRadioButton = new RadioButton("Ext.ComponentQuery.query('perf-editchartdialog radiofield')[0].id", "Over time interval");
    /**
     * The two radio buttons are told apart only by position, with their captions supplied as the
     * second argument.
     */
    public final RadioButton atSpecificTimeRadioButton = new RadioButton("Ext.ComponentQuery.query('perf-editchartdialog radiofield')[1].id", "At specific time");

    public final SelectorWithLabel timeIntervalSelectorLabel = new SelectorWithLabel("Ext.ComponentQuery.query('#timeIntervalSuperfield')[0].id");
    public final DropDown samplingDropDown = new DropDown("Ext.ComponentQuery.query('#sampllingCombo')[0].id");

    /**
     * These hold the shared popup instances, so any state on them is the same object that other
     * code reaching them directly sees.
     */
    public final AtSpecificTimePopup atSpecificTimePopup = AtSpecificTimePopup.INSTANCE;
    public final OverTimeIntervalPopup overTimeIntervalPopup = OverTimeIntervalPopup.INSTANCE;

    // --------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // Data section
    // --------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    public final CheckBoxGroup groupByCheckBoxGroup = new CheckBoxGroup("Ext.ComponentQuery.query('#groupByChkGroup')[0].id");

    // --------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // Filter section
    // --------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
   
    public final TextField fromDateTimeTextField = new TextField("Ext.ComponentQuery.query('perf-editchartdialog datefield')[0].id");
    /**
     * Unlike the other text fields, the date fields use the component id and not an inputId.
     */
    public final TextField toDateTimeTextField = new TextField("Ext.ComponentQuery.query('perf-editchartdialog datefield')[1].id");
    
    /**
     * These elements are all built with the query "STUBBED".
     */
    public final CheckBoxGroup nodeCheckBoxGroup = new CheckBoxGroup("STUBBED");
    public final RadioButton accessCountNumberRadioButton = new RadioButton("STUBBED","STUBBED");
    public final RadioButton accessCountPercentageRadioButton = new RadioButton("STUBBED", "STUBBED");
    
    public final DropDown ioTimeMinimumDropDown = new DropDown("STUBBED");
    public final DropDown ioTimeMaximumDropDown = new DropDown("STUBBED");
    public final DropDown ioSizeMinimumDropDown = new DropDown("STUBBED");
    public final DropDown ioSizeMaximumDropDown = new DropDown("STUBBED");
    
    /**
     * Private, so INSTANCE is the only object this class produces.
     */
    private HistoricalEditChartDialog()
    {
        super("Edit Chart");
    }
}
