/*
 * Gathers the Virtual Machines page for UI tests into one shared INSTANCE. It passes the page
 * title and page locator to BasePanel. It exposes the master, show, overview and VVOLs view enums
 * next to its own table, expander and details header elements. The constructor is private, so
 * INSTANCE is the only instance.
 */
package com.hp.tpd.test.uipiano.screens.vmware.virtualmachines;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.vmware.virtualmachines.details.VirtualMachineOverviewView;
import com.hp.tpd.test.uipiano.screens.vmware.virtualmachines.details.VirtualMachineShowView;
import com.hp.tpd.test.uipiano.screens.vmware.virtualmachines.details.VirtualMachineVVOLsView;
import com.hp.tpd.test.uipiano.screens.vmware.virtualmachines.details.VirtualMachinesView;

/**
 * This page represents the Virtual Machines Resource.
 */
public class VirtualMachinesResource extends BasePanel {

    private VirtualMachinesResource() {
        super("Virtual Machines", By.jQuery("#ssmc-virtual-machines-page"));
    }

    public static final VirtualMachinesResource INSTANCE = new VirtualMachinesResource();

    /**
     * These fields hold the enum singletons, so the view objects are the same ones any other code
     * reaches through each enum's INSTANCE.
     */
    public final VirtualMachinesView masterView = VirtualMachinesView.INSTANCE;
    public final VirtualMachineShowView showView = VirtualMachineShowView.INSTANCE;
    public final VirtualMachineOverviewView overviewDetails = VirtualMachineOverviewView.INSTANCE;
    public final VirtualMachineVVOLsView vVolsView = VirtualMachineVVOLsView.INSTANCE;

    /**
     * This locates the DataTables wrapper id, while VirtualMachinesView.table locates the table
     * element itself.
     */
    public final Table table = new Table(By.id("ssmc-virtual-machines-master-table_wrapper"));
    public final ExpanderButton tableExpanderButton = new ExpanderButton(By.id("ssmc-super-expander-icon"));
    /**
     * These details elements use the same ids as the matching fields in VirtualMachineShowView.
     */
    public final Icon detailsStatusIcon = new Icon(By.id("ssmc-virtual-machines-details-status"));
    public final Text detailsText = new Text(By.id("ssmc-virtual-machines-details-title"));
    public final SelectorMenu detailsViewMenu = new SelectorMenu(By.id("ssmc-virtual-machines-panel-selector"));

}
