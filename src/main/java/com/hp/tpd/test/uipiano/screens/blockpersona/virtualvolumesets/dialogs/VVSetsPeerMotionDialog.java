/*
 * Extends the federation Peer Motion dialog with locators for the virtual volume set migration
 * form: two name labels looked up through getDialogSelector, plus a consistency toggle, a details
 * expander and a details table.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.dialogs;

import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.PeerMotionDialog;

/**
 * Peer Motion dialog for virtual volume sets.
 */
public class VVSetsPeerMotionDialog extends PeerMotionDialog {

    public static final VVSetsPeerMotionDialog INSTANCE = new VVSetsPeerMotionDialog();

    public Text vvNameLabel = new Text(getDialogSelector(By.cssSelector("label[name='volumeSetName']")));

    public Text hostNameLabel = new Text(getDialogSelector(By.cssSelector("label[name='hostName']")));

    /**
     * The toggle, expander and table are located by element id directly and are not wrapped in
     * getDialogSelector, unlike the two labels above.
     */
    public ButtonToggle consistencyToggle = new ButtonToggle(
            By.id("ssmc-federations-migrate-consistencyGroup-hpToggle"));

    public ExpanderButton consistencyDetailsExpander = new ExpanderButton(
            By.id("ssmc-federations-migrate-consistency-collapsible"));

    public Table consistencyDetailsTable = new Table(By.id("ssmc-federations-migrate-consistency-table_wrapper"));
}
