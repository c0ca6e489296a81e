package com.hp.tpd.test.uipiano.screens.vmware.virtualmachines.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;

/**
 * Master table view of the virtual machines.
 */
public enum VirtualMachinesView {

	INSTANCE;

	/**
	 * This is the inner table id, not the "_wrapper" id used by VirtualMachinesResource.table.
	 */
	public final Table table = new Table(By.id("ssmc-virtual-machines-master-table"));

}
