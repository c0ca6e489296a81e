/*
 * Models the edit adaptive optimization configuration dialog as a shared instance with its own
 * general and tier CPG sections. It has no schedule section. It reuses the create dialog's root
 * class, selector id, action button id, cancel id and status locator, so the header locator is
 * what tells the two apart. In the general section the only input control is the mode menu; name,
 * storage system and domain appear only as labels.
 */
package com.hp.tpd.test.uipiano.screens.storageoptimization.adaptiveoptimization.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditDialog extends BaseDialog {
    public static final EditDialog INSTANCE = new EditDialog();

    public EditDialog() {
        // With jQuery :contains, a header reading Edit AO Configuration matches, and so does any
        // other header under .hp-details-header that contains Edit.
        super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header > h1:contains(Edit)"));
    }

    public final SelectorMenu selectSection = new SelectorMenu(By.id("ssmc-aoconfig-panel-createEdit-selector"));
    /**
     * Same id as CreateDialog.createButton, labeled OK here.
     */
    public final Button okButton = new Button(By.id("ssmc-aoconfig-actionButton"), "OK");
    public final Button cancelButton = new Button(By.id("ssmc-aoconfig-createEdit-cancel"), "Cancel");

    public final Text changeStatusText = new Text(By.className("hp-form-message-summary"));

    public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;
    public final TierCPGSection tierCPGsSettings = TierCPGSection.INSTANCE;

    public enum GeneralSettingsSection {
        INSTANCE;

        public final Text subTitleText = new Text(By.cssSelector("#ssmc-aoconfig-createEdit-generalSection > label")); // May need to be changed to support localization

        public final Text nameLabel = new Text(By.jQuery("label[data-localize='provisioning.ao-configs.addOrEdit.name']"));

        public final Text storageSystemLabel = new Text(By.jQuery("label[data-localize='provisioning.ao-configs.addOrEdit.storagesystem']"));

        public final Text domainLabel = new Text(By.jQuery("label[data-localize='application.domain']"));

        /**
         * Found through a sibling of the label for ssmc-aoconfig-createEdit-mode, by the same path
         * as the create dialog's mode menu.
         */
        public final SelectorMenu modeMenu = new SelectorMenu(By.cssSelector(
                "label[for='ssmc-aoconfig-createEdit-mode'] ~ .hp-form-content > .hp-select-form > .hp-select"));
    }

    /**
     * Adds the three tier labels, found by their data-localize keys, beside the same combo menu
     * ids that the create dialog uses.
     */
    public enum TierCPGSection {
        INSTANCE;
        public final Text subTitleText = new Text(By.cssSelector("#ssmc-aoconfig-createEdit-tiercpgsSection > label")); // May need to be changed to support localization

        public final ComboSelectorMenu tier0Menu = new ComboSelectorMenu(By.id("ssmc-aoconfig-createEdit-tier0-input"));
        public final ComboSelectorMenu tier1Menu = new ComboSelectorMenu(By.id("ssmc-aoconfig-createEdit-tier1-input"));
        public final ComboSelectorMenu tier2Menu = new ComboSelectorMenu(By.id("ssmc-aoconfig-createEdit-tier2-input"));
        public final Text tier0Label = new Text(By.jQuery("label[data-localize='provisioning.ao-configs.addOrEdit.tierZero']"));
        public final Text tier1Label = new Text(By.jQuery("label[data-localize='provisioning.ao-configs.addOrEdit.tierOne']"));
        public final Text tier2Label = new Text(By.jQuery("label[data-localize='provisioning.ao-configs.addOrEdit.tierTwo']"));
    }
}
