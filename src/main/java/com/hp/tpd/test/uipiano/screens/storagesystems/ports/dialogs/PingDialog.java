/*
 * Locators for the ping dialog of a port. Its general section holds the system, port and MTU
 * values plus the destination address, count, wait time, packet size and fragmentation inputs, and
 * its results section holds the ping output. Both sections are single-constant enums exposed
 * through the general and results fields, so every PingDialog object sees the same locator
 * objects. The container class is shared with LocateDialog.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class PingDialog extends BaseDialog {
    public static final PingDialog INSTANCE = new PingDialog();

    public PingDialog() {
        // The header locator matches any text that contains "Ping from", so the heading may
        // continue past those words and still match.
        super(By.className("hp-details-add-section"), By
                .jQuery(".hp-details-header h1:contains(Ping from)"));
    }

    /**
     * This is a plain SelectorMenu, whereas EditDialog's section selector is a DialogSelectorMenu.
     */
    public final SelectorMenu dialogMenu = new SelectorMenu(
            By.id("ssmc-hw-ports-ping-selector"));

    public final Button pingButton = new Button(
            By.id("ssmc-hw-ports-ping-ok"), "Yes, ping");
    
    public final Button cancelButton = new Button(
            By.id("ssmc-hw-ports-ping-cancel"), "Cancel");
    
    // Sections in ping dialog
    // general (Port to IP)
    public final GeneralSection general = GeneralSection.INSTANCE;
    public static enum GeneralSection {
        INSTANCE;
        
        /**
         * This is the heading of #ssmc-hw-ports-ping-general. Each pair below matches
         * label[for='id'] with the element of that id, for example
         * label[for='ssmc-hw-ports-ping-mtu'] with #ssmc-hw-ports-ping-mtu.
         */
        public final Text subTitleText = new Text(
                By.cssSelector("#ssmc-hw-ports-ping-general > label"));
        
        // general - provides general ping information from the selected port
        public final Text systemLabel = new Text(By.cssSelector("label[for='ssmc-hw-ports-ping-system']"));
        /**
         * The system, port and MTU entries are read as Text, while the destination, count, wait
         * time and packet size entries further down are TextFields.
         */
        public final Text systemText = new Text(By.id("ssmc-hw-ports-ping-system"));
        public final Text portLabel = new Text(By.cssSelector("label[for='ssmc-hw-ports-ping-port']"));
        public final Text portText = new Text(By.id("ssmc-hw-ports-ping-port"));
        public final Text mtuLabel = new Text(By.cssSelector("label[for='ssmc-hw-ports-ping-mtu']"));
        public final Text mtuText = new Text(By.id("ssmc-hw-ports-ping-mtu"));
        // destination - destination IP Address
        public final Text destIPAddressLabel = new Text(By.cssSelector("label[for='ssmc-hw-ports-ping-ipAddress']"));
        public final TextField destIPAddressTextField = new TextField(By.id("ssmc-hw-ports-ping-ipAddress"));
        // number of times the ping command sends a packet to the specified IP address
        public final Text countLabel = new Text(By.cssSelector("label[for='ssmc-hw-ports-ping-count']"));
        public final TextField countTextField = new TextField(By.id("ssmc-hw-ports-ping-count"));
        // how long to wait for a response to the ping command 
        public final Text waitTimeLabel = new Text(By.cssSelector("label[for='ssmc-hw-ports-ping-waittime']"));
        public final TextField waitTimeTextField = new TextField(By.id("ssmc-hw-ports-ping-waittime"));
        // specifies packet size
        public final Text packetSizeLabel = new Text(By.cssSelector("label[for='ssmc-hw-ports-ping-packetsize']"));
        public final TextField packetSizeTextField = new TextField(By.id("ssmc-hw-ports-ping-packetsize"));
        // prevent fragmentation check box
        public final CheckBox preventFragmentationCheckbox = new CheckBox(By.id("ssmc-hw-ports-ping-preventfragmentation"));
    }
    
    // results
    public final ResultsSection results = ResultsSection.INSTANCE;
    /**
     * The results section is separate from GeneralSection; pingResultsText reads its own element
     * by id, apart from the section heading label.
     */
    public static enum ResultsSection {
        INSTANCE;
        
        public final Text subTitleText = new Text(
                By.cssSelector("#ssmc-hw-ports-ping-results > label"));
        
        public final Text pingResultsText = new Text(
                By.id("ssmc-hw-ports-ping-results-text"));
    }
}
