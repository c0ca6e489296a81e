/*
 * Gathers the capacity details screen's elements: a device type label and drop-down, and two field
 * sets.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.Text;

public enum HardwareSystemsCapacityDetails {
	INSTANCE;

	public final Text deviceTypeLabel = new Text("STUBBED");
	/**
	 * Pairs with deviceTypeLabel above.
	 */
	public final DropDown deviceTypeDropdown = new DropDown("STUBBED");

	public final FieldSet overviewFieldSet = new FieldSet("STUBBED");
	public final FieldSet allocatedFieldSet = new FieldSet("STUBBED");
}
