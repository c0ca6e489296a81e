/*
 * Page object for the Add Firewall Rule dialog in the SP settings. It pairs an IP address field
 * and an interface-type drop-down with their labels, exposes Add, Add + and Cancel buttons, the
 * address validation error and the table of firewall rule addresses, all through one shared
 * INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs;

import static com.hp.piano.test.ui.elements.By.className;
import static com.hp.piano.test.ui.elements.By.cssSelector;
import static com.hp.piano.test.ui.elements.By.id;
import static com.hp.piano.test.ui.elements.By.jQuery;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditSPAddFirewallRuleDialog extends BaseDialog {

    public static final EditSPAddFirewallRuleDialog INSTANCE = new EditSPAddFirewallRuleDialog();
    //@formatter:off
    public EditSPAddFirewallRuleDialog() {
        // The heading must contain "Add Firewall Rule".
        super(className("hp-details-header"), jQuery(".hp-details-header h1:contains(Add Firewall Rule)"));
    }

    /**
     * Labels are found by their for attribute, so each one tracks the id of the input it
     * describes.
     */
    public final Text addressLabel=new Text(jQuery("label[for='ssmc-serviceconsole-spsettings-firewall-add-ipaddress']"));
    public final TextField addressTextfield = new TextField(id("ssmc-serviceconsole-spsettings-firewall-add-ipaddress"));
    public final Text interfaceTypeLabel=new Text(jQuery("label[for='ssmc-serviceconsole-spsettings-firewall-add-name']"));
    /**
     * The drop-down is located by position: the second li of the form's list, then down to the
     * select div. Reordering the form's fields would shift it.
     */
    public final SelectorMenu interfaceTypeMenu = new SelectorMenu(cssSelector("#ssmc-serviceconsole-spsettings-firewall-add-form > fieldset > ol > li:nth-child(2) > div > div.hp-select-form > div"));
    public final Button addButton =new Button(id("ssmc-serviceconsole-spsettings-firewall-addbtn"), "Add");
    public final Button addPlusButton =new Button(id("ssmc-serviceconsole-spsettings-firewall-add-againbtn"), "Add +");
    public final Button cancelButton =new Button(id("ssmc-serviceconsole-spsettings-firewall-cancelbtn"), "Cancel");
    /**
     * The error label is taken from the first li of the same list, which is the address field's
     * row. It is the label element that carries the hp-error class.
     */
    public final Text errorTextFirewallAddRule = new Text(cssSelector("#ssmc-serviceconsole-spsettings-firewall-add-form > fieldset > ol > li:nth-child(1) > div > div > label.hp-error"));
    public final Table firewallRulesIPTable = new Table(id("ssmc-serviceconsole-spsettings-firewall-ipaddresstable"));
    //@formatter:on
}
