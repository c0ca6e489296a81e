/*
 * Models the real-time Create Report page as nested sections: general settings reused from
 * CreateDialog, object selection, time settings and chart options. The page also has its own menu,
 * a status message, and Create, Create + and Cancel buttons. Each section is a single-constant
 * enum, so its elements are built once and shared by every CreateRealTimeDialog instance. The
 * object-selection section in turn holds the shared AddObjectsRealTimeDialog, linking the page to
 * the dialog used beside its objects table.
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

public class CreateRealTimeDialog extends BaseDialog {
   public static final CreateRealTimeDialog INSTANCE = new CreateRealTimeDialog();

   public CreateRealTimeDialog() {
      // Both :contains filters must match. A heading such as "Create Real Time Report" qualifies,
      // while one containing only "Create" does not. The third argument is a descriptive label
      // string.
      super(By.className("hp-details-add-section"),
            By.jQuery(".hp-details-header h1:contains(Create):contains(Report)"),
            "Real Time Create Dialog");
   }

	public enum ChartOptionsSection {
		INSTANCE;
		public final FieldSet summaryFieldSetForRealTime = new FieldSet(
				By.id("ssmc-sr-reports-show-overview"), "Summary");
		public final SyncChartContainer chartContainerForRealTime = new SyncChartContainer(
				By.id("ssmc-performance-view-charts-panel-container"));
	}
	
   public final SelectorMenu dialogMenu = new SelectorMenu(By.id("ssmc-sr-reports-panel-create-selector"));

   public final Text createStatusText = new Text(
         By.cssSelector(".hp-form-message-text"));

   public final Button createButton = new Button(
         By.id("ssmc-sr-reports-create"), "Create");
   public final Button createMoreButton = new Button(
         By.id("ssmc-sr-reports-create-plus"), "Create +");
   public final Button cancelButton = new Button(
         By.id("ssmc-sr-reports-create-cancel"), "Cancel");

   
   public final CreateDialog.GeneralSettingsSection generalSettings = CreateDialog.GeneralSettingsSection.INSTANCE;
   /**
    * Reading these enum constants during field initialization loads each section enum and builds
    * its elements, once the superclass constructor has returned.
    */
   public final ObjectSelectionSection objSelectionSettings = ObjectSelectionSection.INSTANCE;
   public final TimeSettingsSection timeSettings = TimeSettingsSection.INSTANCE;
   public final ChartOptionsSection chartOptionsSettings = ChartOptionsSection.INSTANCE;
   
   public enum TimeSettingsSection{
 	   INSTANCE;
 	   
       public final Text subTitleText = new Text(
           By.cssSelector("#ssmc-sr-reports-create-timeReport-settings>label"));
       
       public final TextField pollingInterval = new TextField(By.id("ssmc-sr-reports-timeSelection"));
       public final Text pollingIntervalLabel = new Text(By.cssSelector("#ssmc-sr-reports-timeSelection-panel>label"));
 	   /**
 	    * The label locator picks the span that directly follows the input with id VSTIME1, with
 	    * both sitting directly inside the report-type container.
 	    */
 	   public final RadioButton timecontinuumRadioButton =
 	            new RadioButton(
 	                  By.cssSelector("#ssmc-sr-reports-real-report-type #VSTIME1"),
 	                  By.cssSelector("#ssmc-sr-reports-real-report-type > input[id='VSTIME1']+span"));
 	   public final RadioButton mostRecentTimeRadioButton =
 	            new RadioButton(
 	                  By.cssSelector("#ssmc-sr-reports-real-report-type #ATTIME2"),
 	                  By.cssSelector("#ssmc-sr-reports-real-report-type > input[id='ATTIME2']+span"));
 	    public final Text reportTypeLabel = new Text(By.cssSelector("#ssmc-sr-reports-real-reportType-panel>label"));
  }

	public enum ObjectSelectionSection {
		INSTANCE;

		
	    public final Button addObjectButton =  new Button(By.id("ssmc-add-components-objects-btn"), "Add objects");
		public final Text subTitleText = new Text(
				By.cssSelector("#ssmc-sr-reports-create-object-selection > label"));
        /**
         * Refers to the same object as AddObjectsRealTimeDialog.INSTANCE, not to a new copy.
         */
        public final AddObjectsRealTimeDialog addObjectsRealTimeDialog = AddObjectsRealTimeDialog.INSTANCE;
		public final RealTimeObjectsTable objectsTable = new RealTimeObjectsTable(
				By.id("ssmc-sr-reports-multi-components-object-table_wrapper"));
	}

}
