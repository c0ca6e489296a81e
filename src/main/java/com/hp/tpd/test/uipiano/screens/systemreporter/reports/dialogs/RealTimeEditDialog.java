/*
 * Holds the element locators for the real-time report edit dialog, so tests can reach its controls
 * by field name. The dialog singleton passes three things to BaseDialog: a container id, a header
 * locator that matches an h1 whose text contains "Edit", and a display name. The controls are
 * grouped into three single-constant enums, one per dialog section. The dialog then exposes each
 * section through a field. Because the sections are enum constants, every RealTimeEditDialog
 * object, including ones built through the public constructor, shares the same section element
 * objects. The dialog's own buttons and menu are created again for each instance.
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.SyncChartContainer;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.piano.test.ui.elements.systemreporter.RealTimeObjectsTable;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class RealTimeEditDialog extends BaseDialog
{
    public static final RealTimeEditDialog INSTANCE = new RealTimeEditDialog();

    public RealTimeEditDialog()
    {
        // jQuery's :contains does a substring match, so any h1 under .hp-details-header whose text
        // includes "Edit" satisfies this header locator.
        super( By.id( "hp-change-page-container" ),
                By.jQuery( ".hp-details-header h1:contains(Edit)" ), "Real Time Edit Dialog" );
    }

    /**
     * Groups the object-selection controls: the add-objects button, the section label and the
     * objects table. Tests reach it through editObjSelectionSettings.
     */
    public enum ObjectSelectionSection
    {
        INSTANCE;

        public final Button addObjectButton = new Button(
                By.id( "ssmc-ediView-add-components-objects-btn" ), "Add objects" );

        public final Text subTitleText = new Text(
                By.cssSelector( "#ssmc-sr-reports-edit-object-selection>label" ));

        public final RealTimeObjectsTable objectsTable = new RealTimeObjectsTable(
                By.id( "ssmc-ediView-sr-reports-multi-components-object-table_wrapper" ) );
    }

    /**
     * Groups the timing controls: the section label, the polling-interval field, the two
     * report-type radio buttons and the report-type label.
     */
    public enum TimeSettingsSection
    {
        INSTANCE;

        public final Text subTitleText = new Text(
                By.cssSelector( "#ssmc-sr-reports-edit-timeReport-settings>label" ));

        public final TextField pollingInterval = new TextField(
                By.id( "ssmc-sr-reports-timeSelection" ) );

        /**
         * The first selector finds the input with id VSTIME1 inside the report-type container. The
         * second uses the CSS adjacent-sibling combinator to find the span placed directly after
         * that input.
         */
        public final RadioButton timecontinuumRadioButton = new RadioButton(
                By.cssSelector( "#ssmc-sr-reports-real-report-type #VSTIME1" ),
    By.cssSelector( "#ssmc-sr-reports-real-report-type > input[id='VSTIME1']+span" ) );

        /**
         * Built the same way as the VSTIME1 button, here for the input with id ATTIME2 and its
         * following span.
         */
        public final RadioButton mostRecentTimeRadioButton = new RadioButton(
                By.cssSelector( "#ssmc-sr-reports-real-report-type #ATTIME2" ),
    By.cssSelector( "#ssmc-sr-reports-real-report-type > input[id='ATTIME2']+span" ) );

        public final Text reportTypeLabel = new Text(
                By.cssSelector( "#ssmc-sr-reports-real-reportType-panel>label" ) );
    }

    /**
     * Groups the summary field set and the synchronized chart container.
     */
    public enum ChartOptionsSection
    {
        INSTANCE;

        public final FieldSet summaryFieldSetForRealTime = new FieldSet(
                By.id( "ssmc-sr-reports-show-overview" ), "Summary" );

        public final SyncChartContainer chartContainerForRealTime = new SyncChartContainer(
                By.id( "ssmc-sr-reports-chart-container" ) );
    }


    public final SelectorMenu editDialogMenu = new SelectorMenu(
            By.id( "ssmc-sr-reports-panel-edit-selector" ) );
    /**
     * Unlike the other controls, this selector is not anchored to a dialog id. It matches any
     * element on the page with the .hp-form-message-text class.
     */
    public final Text editStatusText = new Text(By.cssSelector(".hp-form-message-text"));

    public final Button okButton = new Button(
            By.id( "ssmc-sr-reports-edit" ), "OK" );

    public final Button cancelButton = new Button(
            By.id( "ssmc-sr-reports-edit-cancel" ), "Cancel" );

    /**
     * These three fields point at the enum singletons, so changing a section's locator affects
     * every holder of this dialog.
     */
    public final ObjectSelectionSection editObjSelectionSettings = ObjectSelectionSection.INSTANCE;
    public final TimeSettingsSection editTimeSettings = TimeSettingsSection.INSTANCE;
    public final ChartOptionsSection chartOptionsSettings = ChartOptionsSection.INSTANCE;
}
