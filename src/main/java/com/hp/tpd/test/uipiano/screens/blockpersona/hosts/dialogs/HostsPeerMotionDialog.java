/*
 * Extends the federation peer motion dialog with host-specific elements: a host name label and
 * consistency group controls, namely a toggle, an expander and its details table. All four are
 * built in the constructor, after the parent's constructor has run.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hosts.dialogs;

import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.PeerMotionDialog;

public class HostsPeerMotionDialog extends PeerMotionDialog {

    // Shared dialog instance
    public static final HostsPeerMotionDialog INSTANCE = new HostsPeerMotionDialog();

    // Dialog object attributes
    public Text hostNameLabel;
    public ButtonToggle consistencyToggle;
    public ExpanderButton consistencyDetailsExpander;
    public Table consistencyDetailsTable;

    public HostsPeerMotionDialog() {
        // Only this locator passes through the inherited getDialogSelector. The other three use
        // bare ids.
        hostNameLabel = new Text(getDialogSelector(By.cssSelector("label[name='hostName']")));
        consistencyToggle = new ButtonToggle(By.id("ssmc-federations-migrate-consistencyGroup-hpToggle"));
        consistencyDetailsExpander = new ExpanderButton(By.id("ssmc-federations-migrate-consistency-collapsible"));
        consistencyDetailsTable = new Table(By.id("ssmc-federations-migrate-consistency-table_wrapper"));

    }

}
