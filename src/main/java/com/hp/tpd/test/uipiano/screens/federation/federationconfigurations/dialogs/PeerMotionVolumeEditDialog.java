/*
 * Page object for the per-volume edit dialog of Peer Motion, exposing the source details table,
 * destination and name inputs, CPG combos, provisioning and priority selectors, toggles and
 * OK/Cancel. Most locators go through dialogSelector, which prefixes the dialog's id so that the
 * inner selector matches only descendants of this dialog.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class PeerMotionVolumeEditDialog extends BaseDialog {

    /**
     * Created during class initialisation. DIALOG_SELECTOR is declared after it but is a
     * compile-time constant, so it is already set when this constructor and dialogSelector read
     * it.
     */
    public static final PeerMotionVolumeEditDialog INSTANCE = new PeerMotionVolumeEditDialog();

    private static final String DIALOG_SELECTOR = "#ssmc-federations-migrate-volume-edit-dialog";

    public PeerMotionVolumeEditDialog() {
        // The top level div that can be used to retrieve this dialog
        super(By.jQuery(DIALOG_SELECTOR), By.jQuery(".hp-details-header > h1:contains(Edit)"));
    }

    public Table sourceDetailsTable = new Table(dialogSelector(".dataTables_wrapper"));
    public ComboSelectorMenu destinationSearchCombo = new ComboSelectorMenu(dialogSelector("#ssmc-federations-migrate-volume-edit-destination-input"));
    public TextField volumeNameInput = new TextField(dialogSelector("#ssmc-federations-migrate-volume-edit-name"));
    public ComboSelectorMenu cpgSearchCombo = new ComboSelectorMenu(dialogSelector("#ssmc-federations-migrate-volume-edit-user-cpg-input"));
    public final Text cpgLabel = new Text(By.jQuery("label[data-localize='federation.federations.migrate.userCpgLabel']"));
    public ComboSelectorMenu copyCpgSearchCombo = new ComboSelectorMenu(dialogSelector("#ssmc-federations-migrate-volume-edit-copy-cpg-input"));
    public final Text copyCpgLabel = new Text(By.jQuery("label[data-localize='federation.federations.migrate.copyCpgLabel']"));
    /**
     * These combos and the toggles below use bare By.id instead of dialogSelector, so they rely on
     * the id alone being unique on the page.
     */
    public ComboSelectorMenu rcGroupCpgSearchCombo = new ComboSelectorMenu(By.id("ssmc-federations-migrate-volume-edit-rc-cpg-input"));
    public ComboSelectorMenu rcGroupCopyCpgSearchCombo = new ComboSelectorMenu(By.id("ssmc-federations-migrate-volume-edit-rc-copy-cpg-input"));
    /**
     * :has picks the select-form block that holds the select named provisioningType, then its
     * hp-select div. The match therefore follows the select's name, not layout order.
     */
    public SelectorMenu provisioningTypeSelector = new SelectorMenu(dialogSelector(".hp-select-form:has(select[name='provisioningType']) div.hp-select"));
    public ButtonToggle compressionToggle = new ButtonToggle(By.id("ssmc-federations-migrate-volume-edit-compression-hpToggle"));
    public final Text compressionWarningText = new Text(By.id("ssmc-federations-migrate-volume-edit-compression-warning"));
    public SelectorMenu prioritySelector = new SelectorMenu(dialogSelector(".hp-select-form:has(select[name='priority']) div.hp-select"));
    public ButtonToggle consistencyToggle = new ButtonToggle(By.id("ssmc-federations-migrate-volume-edit-consistencyGroup-hpToggle"));
    public Button okButton = new Button(dialogSelector(".hp-ok"), "OK");
    public Button cancelButton = new Button(dialogSelector(".hp-cancel"), "Cancel");

    /**
     * The space in the format makes a descendant selector; for example ".hp-ok" becomes
     * "#ssmc-federations-migrate-volume-edit-dialog .hp-ok".
     */
    public By dialogSelector(String selector) {
        return By.jQuery(String.format("%s %s", DIALOG_SELECTOR, selector));
    }
}
