/*
 * Drives the view bar of a super table in UI tests: a view combo, a filter combo, and nested
 * models of the dialogs and filter forms they open. Each action first checks that its combo is
 * visible, then works the combo, then waits for the table to reload through waitForTableUpdate.
 * Create and edit actions open a dialog by picking a special combo entry or by right-clicking an
 * item. They then build the dialog model and wait for it to appear before returning it, so callers
 * fill it in and close it themselves. The one-call createView and the delete methods do those
 * steps too.
 */
package com.hp.tpd.test.ui.yoda.components;

import com.hp.tpd.test.ui.elements.CheckBox;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SuperTableViewBar extends Component {

	public ComboBox viewSelector;
	public ComboBoxWithClearButton filterControl;

	public SuperTableViewBar(String name, Component parent, String idQuery) {
		// Passes "yoda-supertableviewbar" as the xtype that the located component is expected to
		// have. Both child combos below are found by id queries scoped to this bar through
		// subComponent.
		super(name, parent, idQuery, "yoda-supertableviewbar");

		// the viewBar contains a view selector and a filter selector
		viewSelector = new ComboBox("View Selector", SuperTableViewBar.this,
				subComponent("#yoda-ST-viewbar-viewscombo"));
		filterControl = new ComboBoxWithClearButton("Filter Control",
				SuperTableViewBar.this, subComponent("#yoda-ST-viewbar-filterscombo"));
	}

	/**
	 * Waits for the table's loading to finish within TimeoutConfig.tableUpdateTime, then sleeps
	 * one more second. Every view or filter change in this class ends with this call, so callers
	 * read the refreshed rows.
	 */
	public void waitForTableUpdate() {
		waitUntilLoadingComplete(TimeoutConfig.tableUpdateTime);
		sleep(1, TimeUnit.SECONDS);
	}

	// ----- view functionality

	private void assertViewSelectorExists() {
		// Throws UserInteractionException naming this bar when the view combo is hidden, so view
		// actions fail with a clear message instead of acting on an absent control.
		if (!viewSelector.isVisible()) {
			throw new UserInteractionException(
			    getName() + " does not have a View Selector.");
		}
	}

	public String getCurrentViewName() {
		assertViewSelectorExists();
		// Returns the text the combo displays, which is the name of the active view.
		return viewSelector.getText();
	}

	public List<String> getViewNames() {
		// Unlike getCurrentViewName, a hidden selector gives an empty list here rather than an
		// exception.
		if (viewSelector.isVisible()) {
			// remove <New Custom View...> from the list since it's not a view
			List<String> viewNames = viewSelector.getItems();
			// List.remove(Object) drops only the first matching entry and leaves the list as it is
			// when the entry is absent. For example, items [All, Mine, New Custom View...] become
			// [All, Mine].
			viewNames.remove("New Custom View...");
			return viewNames;
		}
		return new ArrayList<String>();
	}

	public void selectView(String viewName) {
		assertViewSelectorExists();
		viewSelector.selectItem(viewName);
		// Blocks until the table has reloaded with the chosen view.
		waitForTableUpdate();
	}

	/**
	 * Model of the dialog for creating or editing a view. Its buttons are field initializers,
	 * which run after the Dialog constructor returns, so subComponent can already use the dialog's
	 * query; the other children are set in the constructor body.
	 */
	public static class CreateEditViewDialog extends Dialog {

		public ComboBox viewSelector;
		public CheckBox saveAsCheckBox;
		public TextField viewNameTextField;

		public TabPanel tabPanel;
		public TransferBox displayColumnsSelector;
		public TransferBox sortColumnsSelector;

		public Button applyButton = new Button("Apply Button", this,
				subComponent("#yoda-ST-viewbar-customizeviews-Apply"), "Apply");
		public Button okButton = new Button("OK Button", this,
				subComponent("#yoda-ST-viewbar-customizeviews-Ok"), "OK");
		public Button deleteButton = new Button("Delete Button", this,
		    subComponent("#yoda-ST-viewbar-customizeviews-Delete"), "Delete");
		public Button cancelButton = new Button("Cancel Button", this,
				subComponent("#yoda-ST-viewbar-customizeviews-Cancel"), "Cancel");

		CreateEditViewDialog() {
			// The default lookup finds the Ext component of xtype yoda-supertablecustomizeviews.
			// Both constructors are package-private, so code outside the package gets the dialog
			// through createView or editView.
			this(extComponent("yoda-supertablecustomizeviews"));
		}

		CreateEditViewDialog(String idQuery) {
			super(idQuery);

			viewSelector = new ComboBox(getName() + " View Selector", this,
					subComponent("#yoda-ST-viewbar-customizeviews-Views"));
			// Unlike its siblings, the check box is an element built directly from the resolved
			// query, without a name or parent component.
			saveAsCheckBox = new CheckBox(replaceThisInCode(
				subComponent("#yoda-ST-viewbar-customizeviews-Saveas")));
			viewNameTextField = new TextField("View Name Text Field", this,
					subComponent("#yoda-ST-viewbar-customizeviews-Name"));

			tabPanel = new TabPanel("Tab Panel", this,
					subComponent("#yoda-ST-viewbar-customizeviews-Tabpanel"));
			displayColumnsSelector = new TransferBox("Column Display Selector", this,
					subComponent("#yoda-ST-viewbar-customizeviews-Xfer"));
			sortColumnsSelector = new TransferBox("Sort Order Selector", this,
				subComponent("#yoda-ST-viewbar-customizeviews-Sort"));
		}
	}

	public CreateEditViewDialog createView() {
		assertViewSelectorExists();

		// Choosing this entry is what opens the dialog, which is why getViewNames leaves it out.
		viewSelector.selectItem("New Custom View...");
		CreateEditViewDialog dialog;
		// In stubbed mode the dialog gets the literal query STUBBED instead of looking up the live
		// Ext component.
		if (isStubbed()) {
			dialog = new CreateEditViewDialog("STUBBED");
		}
		else {
			dialog = new CreateEditViewDialog();
		}
		// The dialog is returned only once it is displayed, bounded by
		// TimeoutConfig.openDialogTimeout.
		dialog.waitUntilDisplayed(TimeoutConfig.openDialogTimeout);
		return dialog;
	}

	/**
	 * Fills in and submits the create dialog in one go: the name, then the display columns, then
	 * the sort columns, then OK. It then waits for the dialog to close and the table to reload.
	 * Both arrays must be non-null; pass empty arrays to skip a section.
	 */
	public void createView(String viewName, String[] displayColumns, String[] sortColumns) {
		CreateEditViewDialog dialog = createView();
		dialog.viewNameTextField.setText(viewName);
		if (displayColumns.length > 0) {
			for (String columnName : displayColumns) {
				dialog.displayColumnsSelector.addItem(columnName);
			}
		}
		if (sortColumns.length > 0) {
			// The sort selector is reached by switching to the Sort Order tab, and that switch
			// happens only when there is at least one sort column. For example, sortColumns {}
			// leaves the dialog on whatever tab it showed.
			dialog.tabPanel.selectTab("Sort Order");
			for (String columnName : sortColumns) {
				dialog.sortColumnsSelector.addItem(columnName);
			}
		}
		dialog.okButton.click();
		dialog.waitUntilNotDisplayed(TimeoutConfig.closeDialogTimeout);
		waitForTableUpdate();
	}

	public CreateEditViewDialog editView(String viewName) {
		assertViewSelectorExists();

		// Right-clicking the view's entry in the combo is the gesture that opens the edit dialog
		// for that view.
		viewSelector.rightClickItem(viewName);
		CreateEditViewDialog dialog;
		if (isStubbed()) {
			dialog = new CreateEditViewDialog("STUBBED");
		}
		else {
			dialog = new CreateEditViewDialog();
		}
		dialog.waitUntilDisplayed(TimeoutConfig.openDialogTimeout);
		return dialog;
	}

	public void deleteView(String viewName) {
		// Deletion goes through the edit dialog's Delete button, so the same visibility check and
		// open wait apply.
		CreateEditViewDialog dialog = editView(viewName);
		dialog.deleteButton.click();
		dialog.waitUntilNotDisplayed(TimeoutConfig.closeDialogTimeout);
		waitForTableUpdate();
	}

	// ----- Filter control functionality

	private void assertFilterControlExists() {
		// Same guard as for the view combo: a hidden filter combo throws UserInteractionException
		// naming this bar.
		if (!filterControl.isVisible()) {
			throw new UserInteractionException(
			    getName() + " does not have a Filter control.");
		}
	}

	public String getCurrentFilter() {
		assertFilterControlExists();
		// Reads the combo's text field, so the result is whatever filter text the control
		// displays.
		return filterControl.textField.getText();
	}

	public List<String> getFilters() {
		if (filterControl.isVisible()) {
			// remove <Add New Filter> from the list since it's not a filter
			List<String> filterNames = filterControl.getItems();
			// Removes only the first "Add New Filter" entry. If that entry is absent, the list is
			// returned unchanged.
			filterNames.remove("Add New Filter");
			return filterNames;
		}
		return new ArrayList<String>();
	}

	public void selectFilter(String filterName) {
		assertFilterControlExists();
		filterControl.selectItem(filterName);
		waitForTableUpdate();
	}

	public void clearFilter() {
		assertFilterControlExists();
		// Clears through the combo's own clear button, then waits for the unfiltered table.
		filterControl.clearButton.click();
		waitForTableUpdate();
	}

	// ----- Create/Edit Filter Dialog functionality

	public static class CreateEditFilterDialog extends Dialog {

		/**
		 * Both filter forms are built up front, each under its own id query, along with all the
		 * buttons. Field initializers run after the Dialog constructor, in declaration order.
		 */
		public Button basicButton = new Button("Basic Button", this,
				subComponent("#yoda-supertablebasicfilterButton"), "Basic");
		public Button advancedButton = new Button("Advanced Button", this,
				subComponent("#yoda-supertableadvancedfilterButton"), "Advanced");

		public BasicFilterForm basicFilterForm = new BasicFilterForm(this,
				subComponent("#yoda-ST-customizefilters-basicfilter"));
		public AdvancedFilterForm advancedFilterForm = new AdvancedFilterForm(this,
				subComponent("#yoda-ST-customizefilters-advancedfilter"));

		public Button deleteButton = new Button("Delete Button", this,
		    subComponent("#yoda-ST-customizeFilters-DeleteButton"), "Delete");
		public Button clearButton = new Button("Clear Button", this,
				subComponent("#yoda-ST-customizeFilters-ClearButton"), "Clear");
		public Button applyButton = new Button("Apply Button", this,
				subComponent("#yoda-ST-customizeFilters-ApplyButton"), "Apply");
		public Button okButton = new Button("OK Button", this,
				subComponent("#yoda-ST-customizeFilters-OKButton"), "OK");
		public Button cancelButton = new Button("Cancel Button", this,
				subComponent("#yoda-ST-customizeFilters-CancelButton"), "Cancel");

		CreateEditFilterDialog() {
			// The default lookup uses the filter window's id query; the stubbed path in
			// createFilter and editFilter passes STUBBED instead.
			this(extComponent("#yoda-ST-viewbarFilterWindow"));
		}

		CreateEditFilterDialog(String idQuery) {
			super(idQuery);
		}

		public String getMode() {
			// Runs script against this dialog's component and reads the mode property of its
			// yoda-supertablecustomizefilters descendant. The cast throws ClassCastException if
			// that property is not a string.
			return (String)executeScript(
				"return this.down('yoda-supertablecustomizefilters').mode");
		}
	}

	public CreateEditFilterDialog createFilter() {
		assertFilterControlExists();

		// Selecting this entry opens the dialog, which is why getFilters leaves it out.
		filterControl.selectItem("Add New Filter");
		CreateEditFilterDialog dialog;
		if (isStubbed()) {
			dialog = new CreateEditFilterDialog("STUBBED");
		}
		else {
			dialog = new CreateEditFilterDialog();
		}
		dialog.waitUntilDisplayed(TimeoutConfig.openDialogTimeout);
		return dialog;
	}

	public CreateEditFilterDialog editFilter(String filterName) {
		assertFilterControlExists();

		// Right-clicking the filter's entry opens its edit dialog.
		filterControl.rightClickItem(filterName);
		CreateEditFilterDialog dialog;
		if (isStubbed()) {
			dialog = new CreateEditFilterDialog("STUBBED");
		}
		else {
			dialog = new CreateEditFilterDialog();
		}
		dialog.waitUntilDisplayed(TimeoutConfig.openDialogTimeout);
		return dialog;
	}

	public void deleteFilter(String filterName) {
		// Deletes through the edit dialog, then waits for it to close and for the table to reload.
		CreateEditFilterDialog dialog = editFilter(filterName);
		dialog.deleteButton.click();
		dialog.waitUntilNotDisplayed(TimeoutConfig.closeDialogTimeout);
		waitForTableUpdate();
	}

	// ----- support Basic Filter Form

	public static class BasicFilterForm extends Panel {
		/**
		 * Fields initialized here run after the Panel constructor. The unit, date and time fields
		 * are set in the constructor body instead, all under this panel's query.
		 */
		public ComboBox columnSelector = new ComboBox("Column Selector", this,
			subComponent("#yoda-ST-basicfilter-Column"));
		public ComboBox comparisonSelector = new ComboBox("Comparison Selector", this,
			subComponent("#yoda-ST-basicfilter-Comparison"));
		public ComboBox unitSelector;

		public TextField valueTextField = new TextField("Value Text Field", this,
			subComponent("#yoda-ST-basicfilter-ValueText"));
		public TextField valueRangeFromTextField = new TextField("From Text Field", this,
			subComponent("#yoda-ST-basicfilter-From"));
		public TextField valueRangeToTextField = new TextField("To Text Field", this,
			subComponent("#yoda-ST-basicfilter-To"));
		public ListBox valuesSelector = new ListBox("Values Selector", this,
			subComponent("#yoda-ST-basicfilter-ValueList"));

		public TextField dateField;
		public TextField rangeFromDateField;
		public TextField rangeToDateField;

		public TextField timeField;
		public TextField rangeFromTimeField;
		public TextField rangeToTimeField;

		public BasicFilterForm(Component parent, String idQuery) {
			super(parent, idQuery);

			unitSelector = new ComboBox("Unit Selector", this,
				subComponent("#yoda-ST-basicfilter-Units"));

			dateField = new TextField("Date Field", this,
				subComponent("#yoda-ST-basicfilter-Date"));
			timeField = new TextField("Time Field", this,
				subComponent("#yoda-ST-basicfilter-Time"));
			rangeFromDateField = new TextField("From Date Field", this,
				subComponent("#yoda-ST-basicfilter-FromDate"));
			rangeFromTimeField = new TextField("From Time Field", this,
				subComponent("#yoda-ST-basicfilter-FromTime"));
			rangeToDateField = new TextField("To Date Field", this,
				subComponent("#yoda-ST-basicfilter-ToDate"));
			rangeToTimeField = new TextField("To Time Field", this,
				subComponent("#yoda-ST-basicfilter-ToTime"));
		}

		/**
		 * Selects the column and the comparison, then fills only the inputs that comparison uses.
		 * The values array must hold at least as many entries as those inputs, otherwise an
		 * ArrayIndexOutOfBoundsException is thrown. Returns this for chaining.
		 */
		public BasicFilterForm configureFilter(
				String columnName, String comparisonName, String...values) {
			columnSelector.selectItem(columnName);
			comparisonSelector.selectItem(comparisonName);

			// Comparison names are matched exactly and case-sensitively. For example, ("Name", "in
			// range", "a", "m") puts a in the From field and m in the To field.
			if (comparisonName.equals("contains") || comparisonName.equals("equals")) {
				valueTextField.setText(values[0]);
			}
			else if (comparisonName.equals("in range")) {
				valueRangeFromTextField.setText(values[0]);
				valueRangeToTextField.setText(values[1]);
			}
			else if (comparisonName.equals("equals any")) {
				// Passes every value to the list box to select, so any number of values is
				// allowed.
				valuesSelector.selectItems(values);
			}
			else {
				// Reached for any other comparison name, after the column and comparison combos
				// have already been changed.
				throw new UnsupportedOperationException(
						"Unsupporte comparison '" + comparisonName + "'.");
			}

			return this;
		}

		/**
		 * Date/time variant: "equals" needs a date then a time, and "in range" needs four values
		 * in the order from date, from time, to date, to time.
		 */
		public BasicFilterForm configureDateTimeFilter(
				String columnName, String comparisonName, String...values) {
			columnSelector.selectItem(columnName);
			comparisonSelector.selectItem(comparisonName);

			if (comparisonName.equals("equals")) {
				dateField.setText(values[0]);
				timeField.setText(values[1]);
			}
			else if (comparisonName.equals("in range")) {
				rangeFromDateField.setText(values[0]);
				rangeFromTimeField.setText(values[1]);
				rangeToDateField.setText(values[2]);
				rangeToTimeField.setText(values[3]);
			}
			else if (comparisonName.equals("equals any")) {
				// Uses the same values list box as configureFilter.
				valuesSelector.selectItems(values);
			}
			else {
				throw new UnsupportedOperationException(
						"A data/time filter does not support comparison '" +
								comparisonName + "'.");
			}

			return this;
		}
	}

	// ----- support Advanced Filter Form

	public static class AdvancedFilterForm extends BasicFilterForm {
		/**
		 * Inherits every basic input, found under this form's own query, and adds rule-building
		 * controls. These initializers run after the BasicFilterForm constructor has set up the
		 * inherited fields.
		 */
		public RadioGroup addAsRadioGroup = new RadioGroup("Add as Radio Group", this,
				subComponent("#yoda-ST-advancedfilter-Relationship"));
		public TextField ruleTextField = new TextField("Rule Text Field", this,
				subComponent("#yoda-ST-advancedfilter-Rule"));
		public Button addRuleButton = new Button("Add New Rule Button", this,
				subComponent("#yoda-ST-advancedfilter-Addrule"), "Add New Rule");
		public Button saveRuleButton = new Button("Save Rule Button", this,
				subComponent("#yoda-ST-advancedfilter-Saverule"), "Save Rule");
		public Button clearRuleButton = new Button("Clear Rule Button", this,
				subComponent("#yoda-ST-advancedfilter-clearBasicFilter"), "Clear");

		public ListBox rulesListBox = new ListBox("Rules List Box", this,
				subComponent("#yoda-ST-advancedfilter-Rules"));
		public Button groupButton = new Button("Group Button", this,
				subComponent("#yoda-ST-advancedfilter-Group"), "Group");
		public Button ungroupButton = new Button("Ungroup Button", this,
				subComponent("#yoda-ST-advancedfilter-Ungroup"), "Ungroup");
		public Button notButton = new Button("Not Button", this,
				subComponent("#yoda-ST-advancedfilter-Not"), "Not");
		public Button deleteButton = new Button("Delete Button", this,
				subComponent("#yoda-ST-advancedfilter-Delete"), "Delete");
		public Button clearButton = new Button("Clear Button", this,
				subComponent("#yoda-ST-advancedfilter-Clear"), "Clear");

		public AdvancedFilterForm(Component parent, String idQuery) {
			super(parent, idQuery);
		}

		public AdvancedFilterForm addRuleAs(String addAsOption) {
			// The radio option's label carries italic markup. For example, addRuleAs("AND")
			// selects "<i>AND</i> rule" before clicking Add New Rule.
			addAsRadioGroup.selectOption("<i>" + addAsOption + "</i> rule");
			addRuleButton.click();
			return this;
		}
	}
}
