/*
 * Models the Create Domain dialog as page elements for UI tests, with one shared INSTANCE.
 * Elements are grouped into nested single-constant enums per section (general settings, systems,
 * policy), and each group is exposed through an instance field. Flat fields repeat some locators
 * for direct access.
 */
package com.hp.tpd.test.uipiano.screens.security.domains.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Class to hold the elements for the Create Domains dialog
 *
 */
public class CreateDialog extends BaseDialog {

    public static final CreateDialog INSTANCE = new CreateDialog();

    public CreateDialog() {
        // EditDialog uses the same root class. The heading filter requiring both "Create" and
        // "Domain" is what tells this dialog apart.
        super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header > h1:contains(Create):contains(Domain)"));
    }


    // Section selector menu of the dialog
    public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu(By.id("ssmc-domains-panel-add-selector"));


    /* Advanced options */
    public final CheckBox advancedOptionsCheckBox = new CheckBox(By.id("ssmc-domains-createEdit-advanced-toggle"));
    public final Button createButton = new Button(By.id("ssmc-domains-actionButton"), "Create");
    public final Button createPlusButton = new Button(By.id("ssmc-domains-actionplus"), "Create +");
    public final Button cancelButton = new Button(By.id("ssmc-domains-createEdit-cancel"), "Cancel");
    public final Button helpButton = new Button(By.id("STUBBED"), "");

    /* General Settings Section */
    public enum GeneralSettingsSection {
        /**
         * A single-constant enum gives one shared holder. Its element fields are built when the
         * enum class is first initialized, which happens when the field that exposes it is set.
         */
        INSTANCE;
        public final Text nameLabel = new Text(By.jQuery("label[for='ssmc-domains-createEdit-name']"));
        public final TextField nameTextField = new TextField(By.id("ssmc-domains-createEdit-name"));
    }

    public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;

    /* Systems Section */
    public enum SystemsSection {
        INSTANCE;
        public final Button addSystem = new Button(By.id("ssmc-domains-createEdit-domainSystems-addSystem"), "Add systems");
    }

    public final SystemsSection systemsSection = SystemsSection.INSTANCE;

    /* Policy Section */
    public enum PolicySection {
        INSTANCE;
        public final ButtonToggle maximumVolumeRetentionTimeButton = new ButtonToggle(By.id("retentiontime-toggle-hpToggle"));
        public final TextField maximumVolumeRetentionTimeTextField = new TextField(By.id("retentiontime"));
        /**
         * Starts from the label for the retention field, moves to the sibling form content, and
         * picks the select inside the toggle-dependent block. The result is the duration menu next
         * to the retention value.
         */
        public final SelectorMenu maximumVolumeRetentionTimeDurationMenu = new SelectorMenu(By.cssSelector("label[for='retentiontime'] ~ .hp-form-content > .hp-select-form.retentiontime-toggle-content > .hp-select"));
    }

    public final PolicySection policySection = PolicySection.INSTANCE;

    /**
     * This field, domainnameLabel and systemsTitleText all use the same class locator, so they
     * match the same elements.
     */
    public final Text generalTitleText = new Text(By.className("hp-dialog-variable-contents"));
    public final Text domainnameLabel = new Text(By.className("hp-dialog-variable-contents"));
    /**
     * Same id as generalSettings.nameTextField, so both fields address one input.
     */
    public final TextField domainnameTextField = new TextField(By.id("ssmc-domains-createEdit-name"));
    public final Text systemsTitleText = new Text(By.className("hp-dialog-variable-contents"));
    public final Text systemCountText = new Text(By.id("ssmc-domains-createEdit-domainSystems-table-count"));
    public final Table table = new Table(By.id("ssmc-domains-createEdit-domainSystems-table"));
    /**
     * Same id as systemsSection.addSystem.
     */
    public final Button addSystemsButton = new Button(By.id("ssmc-domains-createEdit-domainSystems-addSystem"), "Add systems");

}
