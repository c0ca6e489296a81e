/*
 * Locates the Ports page of a storage system. Its parts are the port table, the actions menu, the
 * selector between the details views of the selected port, and the dialogs the actions open. Each
 * dialog is held as its class's shared INSTANCE. Tests reach every part through
 * PortsPanel.INSTANCE, which is built once when the class loads.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.ports;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs.AddNetworkConfigurationDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs.ClearPortDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs.CreateViewDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs.DeleteViewDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs.DisableInterfaceDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs.EditDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs.EditLabelDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs.EnableInterfaceDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs.IssueLIPDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs.LocateDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs.PingDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs.ReloadFirmwareDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs.ResetPortDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs.SetOfflineDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs.StopLocateDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs.SyncToServerNameDialog;

/**
 * Locators for the Ports page and the dialogs its actions open. The private constructor means
 * INSTANCE is the only instance.
 */
public class PortsPanel extends BasePanel {
    public static final PortsPanel INSTANCE = new PortsPanel();

    private PortsPanel() {
        // "Ports" is the panel title handed to BasePanel with the page's root id; unlike
        // ServiceProcessorPanel, this constructor leaves hasTableCount as BasePanel sets it.
        super("Ports", By.id("ssmc-hw-ports-page"));
    }

    /**
     * As on the other hardware pages, this points at the "_wrapper" element around the table.
     */
    public final Table table = new Table(By.id("ssmc-hw-ports-master-table_wrapper"));

    /**
     * The page's actions menu, found by id; the dialogs below are the ones its actions open.
     */
    public final Menu actionsMenu = new Menu(By.id("ssmc-hw-ports-actions"));

    /**
     * Switches the details between the views of the selected port, Performance among them.
     */
    public final SelectorMenu detailsViewMenu = new SelectorMenu(By.id("ssmc-hw-ports-panel-selector"));

    /**
     * One field per dialog, in alphabetical order of class name. Each field is the class's own
     * INSTANCE, so a dialog seen through this panel is the same object any other holder uses.
     */
    public final AddNetworkConfigurationDialog addNetworkConfigurationDialog = AddNetworkConfigurationDialog.INSTANCE;
    public final ClearPortDialog clearPortDialog = ClearPortDialog.INSTANCE;
    public final CreateViewDialog createViewDialog = CreateViewDialog.INSTANCE;
    public final DeleteViewDialog deleteViewDialog = DeleteViewDialog.INSTANCE;
    public final DisableInterfaceDialog disableInterfaceDialog = DisableInterfaceDialog.INSTANCE;
    public final EditDialog editDialog = EditDialog.INSTANCE;
    public final EditLabelDialog editLabelDialog = EditLabelDialog.INSTANCE;
    public final EnableInterfaceDialog enableInterfaceDialog = EnableInterfaceDialog.INSTANCE;
    public final IssueLIPDialog issueLIPDialog = IssueLIPDialog.INSTANCE;
    public final LocateDialog locateDialog = LocateDialog.INSTANCE;
    public final PingDialog pingDialog = PingDialog.INSTANCE;
    public final ReloadFirmwareDialog reloadFirmwareDialog = ReloadFirmwareDialog.INSTANCE;
    public final ResetPortDialog resetPortDialog = ResetPortDialog.INSTANCE;
    public final SetOfflineDialog setOfflineDialog = SetOfflineDialog.INSTANCE;
    public final StopLocateDialog stopLocateDialog = StopLocateDialog.INSTANCE;
    public final SyncToServerNameDialog syncToServerNameDialog = SyncToServerNameDialog.INSTANCE;
}
