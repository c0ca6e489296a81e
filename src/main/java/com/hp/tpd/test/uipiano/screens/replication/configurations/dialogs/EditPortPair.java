/*
 * Models the edit-port-pair dialog. The dialog holds a section selector plus OK and Cancel, and
 * three enum singletons hold the local port, remote port and ping controls. The local and remote
 * sections match field for field and differ only in the 1 or 2 at the end of each element id. Each
 * element object is built once when its enum loads, and every EditPortPair refers to those same
 * section instances, so tests can read and drive the fields directly.
 */
package com.hp.tpd.test.uipiano.screens.replication.configurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditPortPair extends BaseDialog {
	/**
	 * Built when the class loads; instance field initializers run after the BaseDialog constructor
	 * returns, so every locator exists before INSTANCE is reachable.
	 */
	public static final EditPortPair INSTANCE = new EditPortPair();

	public EditPortPair() {
		// The title filter is a substring match on the whole phrase "Edit Port Pair", so any
		// header containing that exact phrase matches.
		super(By.jQuery(".hp-dialog"), By.jQuery("header h1:contains(Edit Port Pair)"));
	}

	public final SelectorMenu menu = new SelectorMenu(By.id("ssmc-rc-configs-edit-port-selector"));

	/**
	 * These fields refer to the enum singletons themselves, so they are the same objects reached
	 * through LocalPortSection.INSTANCE, RemotePortSection.INSTANCE and PingSection.INSTANCE.
	 */
	public final LocalPortSection localPortSettings = LocalPortSection.INSTANCE;
	public final RemotePortSection remotePortSettings = RemotePortSection.INSTANCE;
	public final PingSection pingSection = PingSection.INSTANCE;

	/**
	 * OK and Cancel use the ssmc-rc-configs- id prefix. The Cancel id also appears in
	 * RemoveLinksDialog and RemoveTargetsDialog, so the header locator tells these dialogs apart,
	 * not the button.
	 */
	public final Button okButton = new Button(By.id("ssmc-rc-configs-ok"), "OK");
	public final Button cancelButton = new Button(By.id("ssmc-rc-configs-cancel"), "Cancel");

	/**
	 * Port controls whose ids all end in 1. Each label is found with a [for='id'] attribute
	 * selector, which matches the label element bound to the control with that id.
	 */
	public enum LocalPortSection {
            INSTANCE;

            /**
             * The system id uses the editport- prefix, while the other ids in this section use
             * edit-.
             */
            public final Text systemLabel = new Text(By.jQuery("[for='ssmc-rc-configs-editport-system1']"));
            public final Text system = new Text(By.id("ssmc-rc-configs-editport-system1"));

            public final Text targetLabel1 = new Text(By.jQuery("[for='ssmc-rc-configs-edit-target1']"));
            /**
             * The target has two locators on the same base id: the combo's -input element and a
             * separate -immutable text element.
             */
            public final ComboSelectorMenu target1 = new ComboSelectorMenu(By.id("ssmc-rc-configs-edit-target1-input"));
            public final Text targetImmutable1 = new Text(By.id("ssmc-rc-configs-edit-target1-immutable"));

            public final Text portIDLabel = new Text(By.jQuery("[for='ssmc-rc-configs-edit-port-id1']"));
            public final Text portID = new Text(By.id("ssmc-rc-configs-edit-port-id1"));

            public final Text ipAddressLabel = new Text(By.jQuery("[for='ssmc-rc-configs-edit-ip-addr1']"));
            /**
             * IP address, subnet mask and gateway are free-text fields, while MTU, configured rate
             * and duplex below are Menu elements.
             */
            public final TextField ipAddressField = new TextField(By.id("ssmc-rc-configs-edit-ip-addr1"));

            public final Text subnetMaskLabel = new Text(By.jQuery("[for='ssmc-rc-configs-edit-subnet1']"));
            public final TextField subnetMaskField = new TextField(By.id("ssmc-rc-configs-edit-subnet1"));

            public final Text gatewayLabel = new Text(By.jQuery("[for='ssmc-rc-configs-edit-gateway1']"));
            public final TextField gatewayField = new TextField(By.id("ssmc-rc-configs-edit-gateway1"));

            public final Text mtuLabel = new Text(By.jQuery("[for='ssmc-rc-configs-edit-mtu1']"));
            public final Menu mtuMenu = new Menu(By.id("ssmc-rc-configs-edit-mtu1"));

            public final Text configuredRateLabel = new Text(By.jQuery("[for='ssmc-rc-configs-edit-config-rate1']"));
            public final Menu configuredRateMenu = new Menu(By.id("ssmc-rc-configs-edit-config-rate1"));

            public final Text duplexLabel = new Text(By.jQuery("[for='ssmc-rc-configs-edit-duplex1']"));
            public final Menu duplexMenu = new Menu(By.id("ssmc-rc-configs-edit-duplex1"));
	}

	/**
	 * Mirror of LocalPortSection for the other port. Keep the two in step, with 2 in place of 1 in
	 * every id; for example, ssmc-rc-configs-edit-mtu1 becomes ssmc-rc-configs-edit-mtu2.
	 */
	public enum RemotePortSection {
            INSTANCE;

            public final Text systemLabel = new Text(By.jQuery("[for='ssmc-rc-configs-editport-system2']"));
            public final Text system = new Text(By.id("ssmc-rc-configs-editport-system2"));

            /**
             * The target fields carry a 2 suffix in their names (targetLabel2, target2,
             * targetImmutable2), where the local section uses 1. Code that handles both sides
             * therefore cannot reach these fields by one shared name.
             */
            public final Text targetLabel2 = new Text(By.jQuery("[for='ssmc-rc-configs-edit-target2']"));
            public final ComboSelectorMenu target2 = new ComboSelectorMenu(By.id("ssmc-rc-configs-edit-target2-input"));
            public final Text targetImmutable2 = new Text(By.id("ssmc-rc-configs-edit-target2-immutable"));

            public final Text portIDLabel = new Text(By.jQuery("[for='ssmc-rc-configs-edit-port-id2']"));
            public final Text portID = new Text(By.id("ssmc-rc-configs-edit-port-id2"));

            public final Text ipAddressLabel = new Text(By.jQuery("[for='ssmc-rc-configs-edit-ip-addr2']"));
            public final TextField ipAddressField = new TextField(By.id("ssmc-rc-configs-edit-ip-addr2"));

            public final Text subnetMaskLabel = new Text(By.jQuery("[for='ssmc-rc-configs-edit-subnet2']"));
            public final TextField subnetMaskField = new TextField(By.id("ssmc-rc-configs-edit-subnet2"));

            public final Text gatewayLabel = new Text(By.jQuery("[for='ssmc-rc-configs-edit-gateway2']"));
            public final TextField gatewayField = new TextField(By.id("ssmc-rc-configs-edit-gateway2"));

            public final Text mtuLabel = new Text(By.jQuery("[for='ssmc-rc-configs-edit-mtu2']"));
            public final Menu mtuMenu = new Menu(By.id("ssmc-rc-configs-edit-mtu2"));

            public final Text configuredRateLabel = new Text(By.jQuery("[for='ssmc-rc-configs-edit-config-rate2']"));
            public final Menu configuredRateMenu = new Menu(By.id("ssmc-rc-configs-edit-config-rate2"));

            public final Text duplexLabel = new Text(By.jQuery("[for='ssmc-rc-configs-edit-duplex2']"));
            public final Menu duplexMenu = new Menu(By.id("ssmc-rc-configs-edit-duplex2"));
	}

	/**
	 * Holds only the ping button, apart from the two port sections.
	 */
	public enum PingSection {
            INSTANCE;

            public final Button pingButton = new Button(By.id("ssmc-rc-configs-ping-button"), "Ping");
	}
}
