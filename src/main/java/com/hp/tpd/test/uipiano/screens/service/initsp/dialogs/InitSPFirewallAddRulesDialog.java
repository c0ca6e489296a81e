/*
 * Locators for the firewall Add Rules dialog: an address field with its label, an interface-type
 * menu, Add, Add + and Cancel buttons, a help link and the error label of the first form row.
 */
package com.hp.tpd.test.uipiano.screens.service.initsp.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Initialize Service Processor Firewall Add Rules dialog
 */
public class InitSPFirewallAddRulesDialog extends BaseDialog {

    public static final InitSPFirewallAddRulesDialog INSTANCE = new InitSPFirewallAddRulesDialog();

    public InitSPFirewallAddRulesDialog() {
        // Both locators point at the details header: the container by its class alone, and the
        // header by an h1 containing Add Rules.
        super(By.className("hp-details-header"), By.jQuery(".hp-details-header h1:contains(Add Rules)"));
    }

    public final Text AddressLabel = new Text(By.jQuery("label[for='ssmc-service-firewall-add-ipaddress']"));
    public final TextField addressTextfield = new TextField(By.id("ssmc-service-firewall-add-ipaddress"));
    public final SelectorMenu interfaceTypeMenu = new SelectorMenu(By.id("ssmc-service-firewall"));
    public final Button addButton = new Button(By.id("ssmc-service-firewall-add"), "Add");
    public final Button addPlusButton = new Button(By.id("ssmc-service-firewall-add-again"), "Add +");
    public final Button cancelButton = new Button(By.id("ssmc-service-firewall-add-cancel"), "Cancel");    
    /**
     * Found by the link target of its help page rather than by id, so the locator follows the
     * documentation path.
     */
    public final Button helpButton = new Button(By.jQuery("a[href='/doc#/ssmc/spinitialize/init-sp/firewall']"), "");    
    
    /**
     * This and the next locator share one selector, the error label of the first row of the
     * add-rule form, so both read whichever message that row currently shows.
     */
    public final Text errorTextFirewallAddRule = new Text(By.cssSelector("#ssmc-service-firewall-add-form > fieldset > ol > li:nth-child(1) > div > div > label.hp-error"));
    public final Text requiredFieldErrorTextFirewallAddRule = new Text(By.cssSelector("#ssmc-service-firewall-add-form > fieldset > ol > li:nth-child(1) > div > div > label.hp-error"));
}
