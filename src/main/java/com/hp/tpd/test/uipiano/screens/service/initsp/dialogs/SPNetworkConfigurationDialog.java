/*
 * Locators for the service processor network configuration dialog, laid out as label, input and
 * error label for each setting. The settings are name, IPv4 address, subnet mask and gateway,
 * speed and duplex menus, a DNS toggle with a domain and two server fields, and an IPv6 group with
 * its own check box, plus OK, Cancel and a form message summary. Most inputs are found by id,
 * while the first error labels and the two menus are found by their place in the form, so the two
 * kinds of locator break under different page changes.
 */
package com.hp.tpd.test.uipiano.screens.service.initsp.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Initialize Service Processor Network Configuration dialog
 */
public class SPNetworkConfigurationDialog extends BaseDialog {
	
	public static final SPNetworkConfigurationDialog INSTANCE = new SPNetworkConfigurationDialog();

    public SPNetworkConfigurationDialog() {
        // As with the firewall dialog, the container locator is the details header class, and the
        // header must contain the full dialog title.
        super(By.className("hp-details-header"), By.jQuery(".hp-details-header h1:contains(Service Processor Network Configuration)"));
    }
    
    /**
     * Each label is found through its for attribute, which repeats the id of the field below it,
     * so renaming a field id means changing both locators.
     */
    public final Text spNameLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-network-configuration-name']"));
    public final TextField spNameTextField = new TextField(By.id("ssmc-serviceconsole-network-configuration-name"));
    /**
     * The first four error labels are picked by list-item position in the search form, from name
     * at 1 to gateway at 4; a row added above them shifts every one.
     */
    public final Text errorTextSPNamefield = new Text(By.cssSelector("#ssmc-serviceconsole-network-configuration-search > fieldset > ol > li:nth-child(1) > div > div > label.hp-error"));
        
    public final Text ipAddressLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-network-configuration-ip']"));
    public final TextField ipAddressTextField = new TextField(By.id("ssmc-serviceconsole-network-configuration-ip"));
    public final Text errorTextIPAddressfield = new Text(By.cssSelector("#ssmc-serviceconsole-network-configuration-search > fieldset > ol > li:nth-child(2) > div > div > label.hp-error"));
    
    public final Text subnetMaskLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-network-configuration-subnet']"));
    public final TextField subnetMaskTextField = new TextField(By.id("ssmc-serviceconsole-network-configuration-subnet"));
    public final Text errorTextSubnetMaskfield = new Text(By.cssSelector("#ssmc-serviceconsole-network-configuration-search > fieldset > ol > li:nth-child(3) > div > div > label.hp-error"));

    public final Text gatewayLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-network-configuration-gateway']"));
    public final TextField gatewayTextField = new TextField(By.id("ssmc-serviceconsole-network-configuration-gateway"));
    public final Text errorTextGatewayfield = new Text(By.cssSelector("#ssmc-serviceconsole-network-configuration-search > fieldset > ol > li:nth-child(4) > div > div > label.hp-error"));
        
    public final Text networkSpeedLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-network-configuration-nwspeed']"));
    /**
     * Located as the select widget in the 9th list item of the same form, so it also depends on
     * the number of rows above it.
     */
    public final SelectorMenu networkSpeedMenu = new SelectorMenu(By.cssSelector("#ssmc-serviceconsole-network-configuration-search > fieldset > ol > li:nth-child(9) > div > div.hp-select-form > div"));
    
    public final Text duplexLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-network-configuration-duplex']"));
    /**
     * Reached through the duplex label's container rather than through an id on the menu itself.
     */
    public final SelectorMenu duplexMenu = new SelectorMenu(By.cssSelector("#ssmc-serviceconsole-network-configuration-duplex-label > div > div.hp-select-form > div"));
    
    public final Text dnsButtonToggleLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-network-configuration-dns-toggle']"));
    /**
     * The toggle is located by its control's id, which is the label's target id with -hpToggle
     * appended.
     */
    public final ButtonToggle dnsButtonToggle = new ButtonToggle(By.id("ssmc-serviceconsole-network-configuration-dns-toggle-hpToggle"));
    
    public final Text dnsDomainLabel = new Text(By.jQuery("label[for='ssmc-serviceconsole-network-configuration-domainname']"));
    public final TextField dnsDomainTextField = new TextField(By.id("ssmc-serviceconsole-network-configuration-domainname"));
    /**
     * DNS and IPv6 error labels are found inside wrapper elements with their own ids, so they do
     * not depend on row position.
     */
    public final Text errorTextDnsDomain = new Text(By.cssSelector("#ssmc-serviceconsole-network-configuration-domainnamesh > div > div > label.hp-error"));
    
    public final Text dnsServer1Label = new Text(By.jQuery("label[for='ssmc-serviceconsole-network-configuration-dnsserverip']"));
    public final TextField dnsServer1TextField = new TextField(By.id("ssmc-serviceconsole-network-configuration-dnsserverip"));
    public final Text errorTextDnsServer1 = new Text(By.cssSelector("#ssmc-serviceconsole-network-configuration-dnsserveripsh > div > div > label.hp-error"));
    
    /**
     * Unlike the other labels, the second DNS server label is found by its data-localize attribute
     * instead of a for attribute.
     */
    public final Text dnsServer2Label = new Text(By.jQuery("label[data-localize='ssmc-serviceconsole-network-configuration-dnsserveripoptional']"));
    public final TextField dnsServer2TextField = new TextField(By.id("ssmc-serviceconsole-network-configuration-dnsserveripoptional"));
    public final Text errorTextDnsServer2 = new Text(By.cssSelector("#ssmc-serviceconsole-network-configuration-dnsserveripoptionalsh > div > div > label.hp-error"));
    
    public final Button cancelButton = new Button(By.id("ssmc-serviceconsole-network-configuration-cancel"), "Cancel");
    public final Button okButton = new Button(By.id("ssmc-serviceconsole-network-configuration-ok"), "OK");
    /**
     * Reads the summary line of the form message area, separate from the per-field error labels.
     */
    public final Text notificationText = new Text(By.cssSelector("#hp-form-message > div.hp-form-message-summary"));
    
    public final CheckBox ipv6CheckBox = new CheckBox(By.id("ssmc-serviceconsole-network-configuration-ipv6checkbox"));
    public final TextField ipv6AddressTextField = new TextField(By.id("ssmc-serviceconsole-network-configuration-ipv6"));
    public final Text errorTextIPv6Addressfield = new Text(By.cssSelector("#ssmc-serviceconsole-network-configuration-ipv6-li > div > div > label.hp-error"));
    public final Text errorTextIPv6SubnetPrefixfield = new Text(By.id("STUBBED"));
    public final TextField ipv6SubnetPrefixLengthTextField = new TextField(By.id("ssmc-serviceconsole-network-configuration-subnetipv6"));
    public final TextField ipv6GatewayTextField = new TextField(By.id("ssmc-serviceconsole-network-configuration-gatewayipv6"));
    public final Text errorTextIPv6Gatewayfield = new Text(By.cssSelector("#ssmc-serviceconsole-network-configuration-gatewayipv6-li > div > div > label.hp-error"));
    
}
