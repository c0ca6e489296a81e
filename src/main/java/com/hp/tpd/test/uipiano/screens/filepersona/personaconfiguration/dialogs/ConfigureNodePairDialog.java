/*
 * Describes the Configure Node Pair dialog as locators for UI tests: pair name and state, one IP
 * address field per node, a state toggle, CPG selection, adding a NIC pair, and the OK and Cancel
 * buttons. All elements are fields directly on the dialog, with no section enums.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ConfigureNodePairDialog extends BaseDialog {

    public static final ConfigureNodePairDialog INSTANCE = new ConfigureNodePairDialog();

    public ConfigureNodePairDialog() {
        // The root is hp-dialog-container, not the hp-details-edit-section used by the other
        // configure dialogs. The heading must contain both "Configure" and "Node Pair".
        super( By.className( "hp-dialog-container" ), // Root element
                // Assert that we're on the Configure Node Pair dialog
                By.jQuery( ".hp-details-header h1:contains(Configure):contains(Node Pair)" ) );
    }

    /**
     * Each label is found through its for attribute, which names the id of the value element that
     * follows it.
     */
    public final Text pairNameLabel = new Text(
            By.cssSelector( "label[for='ssmc-file-services-add-nodepair-name']" ) );

    public final Text pairNameText = new Text(
            By.id( "ssmc-file-services-add-nodepair-name" ) );

    public final Text stateLabel = new Text(
            By.cssSelector( "label[for='ssmc-file-services-add-nodepair-state']" ) );

    public final Text stateText = new Text(
            By.id( "ssmc-file-services-add-nodepair-state" ) );

    public final Text node0IPAddressLabel = new Text(
            By.cssSelector( "label[for='ssmc-file-services-add-nodepair-ipAddress0']" ) );

    /**
     * The node IP fields are TextFields numbered 0 and 1 in their ids, matching node0 and node1 in
     * the names.
     */
    public final TextField node0IPAddressText = new TextField(
            By.id( "ssmc-file-services-add-nodepair-ipAddress0" ) );

    public final Text node1IPAddressLabel = new Text(
            By.cssSelector( "label[for='ssmc-file-services-add-nodepair-ipAddress1']" ) );

    public final TextField node1IPAddressText = new TextField(
            By.id( "ssmc-file-services-add-nodepair-ipAddress1" ) );

    /**
     * The OK button is found by id ssmc-file-services-configure, not by the add-nodepair prefix
     * the fields use.
     */
    public final Button okButton = new Button( By.id( "ssmc-file-services-configure" ),
            "OK" );

    /**
     * Matched by the shared localization key core.common.cancel, but only among elements inside
     * .hp-dialog-container.
     */
    public final Button cancelButton = new Button( By.jQuery(
            ".hp-dialog-container button[data-localize='core.common.cancel']" ),
            "Cancel" );

    /**
     * The toggle's id is stateText's id with "-toggle-hpToggle" appended.
     */
    public final ButtonToggle stateButtonToggle = new ButtonToggle(
            By.id( "ssmc-file-services-add-nodepair-state-toggle-hpToggle" ) );

    /**
     * These ids use the config- prefix, unlike the add-nodepair- ids of the fields above.
     */
    public final Button selectCPGButton = new Button(
            By.id( "ssmc-file-services-config-cpg-button" ), "Select" );

    public final Button addNICPairButton = new Button(
            By.id( "ssmc-file-services-config-nic-addbtn" ), "Add" );
}
