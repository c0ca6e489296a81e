/*
 * Gathers the alerts details screen's elements: view and filter drop-downs, an alerts table with a
 * footer, seven field sets, and the filter and custom view dialog singletons.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;

public enum HardwareSystemsAlertsDetails {
	INSTANCE;

	/**
	 * Each element is built once with its locator string when the enum initializes.
	 */
	public final DropDown viewDropDown = new DropDown("STUBBED");
	public final DropDown filterDropDown = new DropDown("STUBBED");

	/**
	 * Takes three locator strings, one more than Table.
	 */
	public final TableWithFooter alertsTable = new TableWithFooter("STUBBED", "STUBBED", "STUBBED");

	public final FieldSet identificationFieldSet = new FieldSet("STUBBED");
	public final FieldSet messageFieldSet = new FieldSet("STUBBED");
	public final FieldSet componentFieldSet = new FieldSet("STUBBED");
	public final FieldSet severityFieldSet = new FieldSet("STUBBED");
	public final FieldSet timeFieldSet = new FieldSet("STUBBED");
	public final FieldSet resolvedByFieldSet = new FieldSet("STUBBED");
	public final FieldSet recommendedActionFieldSet = new FieldSet("STUBBED");
	/**
	 * Shares the dialog singletons, so any other screen holding FilterDialog.INSTANCE sees the
	 * same object.
	 */
	public final FilterDialog filterDialog = FilterDialog.INSTANCE;
	public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;
}
