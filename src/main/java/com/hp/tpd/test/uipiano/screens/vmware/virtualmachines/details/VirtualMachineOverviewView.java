/*
 * Holds the locators for the four sections of a virtual machine's overview panel. Each FieldSet
 * uses the same container selector and is told apart only by the section title passed in.
 */
package com.hp.tpd.test.uipiano.screens.vmware.virtualmachines.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;

public enum VirtualMachineOverviewView {

	INSTANCE;

	public final FieldSet generalFieldSet = new FieldSet(By.jQuery("#ssmc-virtual-machines-show-overview"), "General");
	public final FieldSet healthFieldSet = new FieldSet(By.jQuery("#ssmc-virtual-machines-show-overview"), "Health");
	public final FieldSet policysFieldSet = new FieldSet(By.jQuery("#ssmc-virtual-machines-show-overview"), "VMware Storage Policy");
	public final FieldSet capacityFieldSet = new FieldSet(By.jQuery("#ssmc-virtual-machines-show-overview"), "Capacity Efficiency");
}
