/*
 * Locators for the port edit dialog. Its controls are grouped in three single-constant enums:
 * general read-only port information, editable settings, and network configuration. EditDialog
 * exposes these enums through fields, next to the section selector, the OK and Cancel buttons and
 * a warning banner.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditDialog extends BaseDialog {
    public static final EditDialog INSTANCE = new EditDialog();

    /**
     * Because :contains is a substring match, a header that reads "Edit Label" also satisfies it;
     * the container ids of this dialog and EditLabelDialog differ.
     */
    public EditDialog() {
        super(By.id("ssmc-hw-ports-edit-dialog"), By
                .jQuery(".hp-details-header h1:contains(Edit)"));
    }

    /**
     * This is a DialogSelectorMenu on the panel-edit-selector element, held apart from the three
     * section objects below.
     */
    public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu(
            By.id("ssmc-hw-ports-panel-edit-selector"));

    public final Button okButton = new Button(
            By.id("ssmc-hw-ports-edit-ok"), "OK");
    
    public final Button cancelButton = new Button(
            By.id("ssmc-hw-ports-edit-cancel"), "Cancel");

    // Sections in the edit dialog
    // general
    public final GeneralSection general = GeneralSection.INSTANCE;
    /**
     * An enum with one constant works as a singleton: its locators are built once, when the enum
     * class initializes, and the general field of every EditDialog object refers to that same
     * constant.
     */
    public static enum GeneralSection {
        INSTANCE;
        
        /**
         * This is the section heading inside #ssmc-hw-ports-edit-info. Each field pair below
         * matches a label by its for attribute and a value element by the same id, for example
         * label[for='ssmc-hw-ports-general-id'] with #ssmc-hw-ports-general-id.
         */
        public final Text subTitleText = new Text(
                By.cssSelector("#ssmc-hw-ports-edit-info > label"));
        
        // general - provides general information of the selected port
        public final Text systemLabel = new Text(By.cssSelector("label[for='ssmc-hw-ports-general-systemName']"));
        public final Text systemText = new Text(By.id("ssmc-hw-ports-general-systemName"));
        public final Text portIdLabel = new Text(By.cssSelector("label[for='ssmc-hw-ports-general-id']"));
        public final Text portIdText = new Text(By.id("ssmc-hw-ports-general-id"));
        public final Text portTypeLabel = new Text(By.cssSelector("label[for='ssmc-hw-ports-general-deviceTypeConnected']"));
        public final Text portTypeText = new Text(By.id("ssmc-hw-ports-general-deviceTypeConnected"));
        public final Text connectedDevicesLabel = new Text(By.cssSelector("label[for='ssmc-hw-ports-general-connectedDeviceList']"));
        public final Text connectedDevicesText = new Text(By.id("ssmc-hw-ports-general-connectedDeviceList"));
        public final Text modeChangeLabel = new Text(By.cssSelector("label[for='ssmc-hw-ports-general-modeChange']"));
        public final Text modeChangeText = new Text(By.id("ssmc-hw-ports-general-modeChange"));
        public final Text stateLabel = new Text(By.cssSelector("label[for='ssmc-hw-ports-general-configureState']"));
        /**
         * stateIcon is the span inside the configureState element that stateText reads, so both
         * locate parts of one node.
         */
        public final Icon stateIcon = new Icon(By.cssSelector("#ssmc-hw-ports-general-configureState > span"));
        public final Text stateText = new Text(By.id("ssmc-hw-ports-general-configureState"));
    }

    // settings
    public final SettingsSection settings = SettingsSection.INSTANCE;
    /**
     * This section is built the same way as GeneralSection. Each label matches for='stem', and
     * each menu matches the id stem plus "-combo". For connection mode, that gives
     * label[for='ssmc-hw-ports-edit-connectionmode'] and #ssmc-hw-ports-edit-connectionmode-combo.
     */
    public static enum SettingsSection {
        INSTANCE;
        
        public final Text subTitleText = new Text(
                By.cssSelector("#ssmc-hw-ports-edit-configure > label"));
        
        // connection mode
        public final Text connectionModeLabel = new Text(By.cssSelector("label[for='ssmc-hw-ports-edit-connectionmode']"));
        public final SelectorMenu connectionModeMenu = new SelectorMenu(By.id("ssmc-hw-ports-edit-connectionmode-combo"));
        // connection type
        public final Text connectionTypeLabel = new Text(By.cssSelector("label[for='ssmc-hw-ports-edit-connectiontype']"));
        public final SelectorMenu connectionTypeMenu = new SelectorMenu(By.id("ssmc-hw-ports-edit-connectiontype-combo"));
        // unique node
        public final Text uniqueNodeLabel = new Text(By.cssSelector("label[for='ssmc-hw-ports-edit-uniquenodeWWN']"));
        public final SelectorMenu uniqueNodeMenu = new SelectorMenu(By.id("ssmc-hw-ports-edit-uniquenodeWWN-combo"));
        // configured rate
        public final Text configuredRateLabel = new Text(By.cssSelector("label[for='ssmc-hw-ports-edit-configuredrate']"));
        public final SelectorMenu configuredRateMenu = new SelectorMenu(By.id("ssmc-hw-ports-edit-configuredrate-combo"));
        // vcn - VLUN change notification
        public final Text vcnLabel = new Text(By.cssSelector("label[for='ssmc-hw-ports-edit-vlunchangenotification']"));
        public final SelectorMenu vcnMenu = new SelectorMenu(By.id("ssmc-hw-ports-edit-vlunchangenotification-combo"));
        // interrupt coalesce
        public final Text interruptCoalesceLabel = new Text(By.cssSelector("label[for='ssmc-hw-ports-edit-interruptcoalesce']"));
        public final SelectorMenu interruptCoalesceMenu = new SelectorMenu(By.id("ssmc-hw-ports-edit-interruptcoalesce-combo"));
        // ipAddress
        public final Text ipAddressLabel = new Text(By.cssSelector("label[for='ssmc-hw-ports-edit-ipAddress']"));
        /**
         * The address, subnet mask and gateway fields are TextFields on the base id itself, with
         * no -combo suffix.
         */
        public final TextField ipAddressTextField = new TextField(By.id("ssmc-hw-ports-edit-ipAddress"));
        // subnetMask
        public final Text subnetMaskLabel = new Text(By.cssSelector("label[for='ssmc-hw-ports-edit-subnetMask']"));
        public final TextField subnetMaskTextField = new TextField(By.id("ssmc-hw-ports-edit-subnetMask"));
        // gateway
        public final Text gatewayLabel = new Text(By.cssSelector("label[for='ssmc-hw-ports-edit-gateway']"));
        public final TextField gatewayTextField = new TextField(By.id("ssmc-hw-ports-edit-gateway"));
        // MTU - maximum transmission unit 
        public final Text mtuLabel = new Text(By.cssSelector("label[for='ssmc-hw-ports-edit-mtu']"));
        /**
         * Unlike the other menus, this is a ComboSelectorMenu, on the element whose id ends in
         * -combo-input rather than -combo.
         */
        public final ComboSelectorMenu mtuMenu = new ComboSelectorMenu(By.id("ssmc-hw-ports-edit-mtu-combo-input"));
        // duplex
        public final Text duplexLabel = new Text(By.cssSelector("label[for='ssmc-hw-ports-edit-duplex']"));
        public final SelectorMenu duplexMenu = new SelectorMenu(By.id("ssmc-hw-ports-edit-duplex-combo"));
    }

    // network-configuration
    public final NetworkConfigurationSection networkConfiguration = NetworkConfigurationSection.INSTANCE;
    /**
     * A single-constant enum like the others, holding only this section's Add button. That button
     * has its own id, separate from the Add button inside AddNetworkConfigurationDialog.
     */
    public static enum NetworkConfigurationSection {
        INSTANCE;
        
        public final Button addButton = new Button(
                By.id("ssmc-hw-ports-edit-addconfig"), "Add");
    }
    
    /**
     * This is located by the class hp-dialog-notification rather than by an id, so it is not tied
     * to the edit dialog's ssmc-hw-ports-edit id prefix.
     */
    public final Text warningText = new Text(
            By.className("hp-dialog-notification"));
}
