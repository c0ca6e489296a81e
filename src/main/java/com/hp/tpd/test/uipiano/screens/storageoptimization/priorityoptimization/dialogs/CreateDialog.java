/*
 * Describes the priority optimization create form as element wrappers for UI tests. BaseDialog
 * receives the add-section container and a header locator. Top-level fields cover the section
 * selector and the Create and Cancel buttons. Two nested singleton enums hold the general and
 * optimization settings. Each setting pairs a label Text with its input, found by the label's for
 * attribute or data-localize key and by ids prefixed ssmc-qos-create-. EditDialog follows the same
 * layout with ssmc-qos-edit- ids.
 */
package com.hp.tpd.test.uipiano.screens.storageoptimization.priorityoptimization.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CreateDialog extends BaseDialog {

    public static final CreateDialog INSTANCE = new CreateDialog ();

    public CreateDialog () {
        // Both :contains filters must pass, so the h1 text needs "Create" and "Priority
        // Optimization Policy" as substrings. "Create Priority Optimization Policy" matches;
        // "Create Schedule" fails the second filter.
        super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header > h1:contains(Create):contains(Priority Optimization Policy)"));
    }

    /**
     * dialogMenu and selectSection use the same id, so they wrap one element through two control
     * types.
     */
    public DialogSelectorMenu dialogMenu = new DialogSelectorMenu (By.id("ssmc-qos-panel-create-selector"));


    public final SelectorMenu selectSection = new SelectorMenu (By.id("ssmc-qos-panel-create-selector"));

    /**
     * The section fields return the nested enums' constants, so sections are reachable from the
     * dialog or statically.
     */
    public final CreateDialog.GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;

    public final Button createButton = new Button (By.id("ssmc-qos-createButton"), "Create");

    public final Button cancelButton = new Button (By.id("ssmc-qos-create-cancel"), "Cancel");


    public final CreateDialog.OptimizationSettingsSection OptimizationSettings  = OptimizationSettingsSection.INSTANCE;


    public enum GeneralSettingsSection {

        INSTANCE;

        public final Text subTitleText = new Text(By.cssSelector("#ssmc-qos-create-generalSection > label"));
        public final Text storageSystemLabel = new Text(By.jQuery("label[for='ssmc-qos-create-system']"));
        /**
         * The label is found with jQuery. The menu is reached from that label through the ~
         * sibling .hp-form-content, then .hp-select-form, then .hp-select.
         */
        public final SelectorMenu storageSystemMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-qos-create-system']~.hp-form-content>.hp-select-form>.hp-select"));

        public final Text TargetTypeLabel = new Text(By.jQuery("label[for='ssmc-qos-create-targetType']"));
        public final SelectorMenu TargetTypeMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-qos-create-targetType'] ~ .hp-form-content > .hp-select-form > .hp-select"));

        public final Text TargetNameLabel = new Text ( By.jQuery ( "label[for='ssmc-qos-create-target']" ) );
        /**
         * Target name is a ComboSelectorMenu on the input's own id, unlike the menus above that
         * are reached from their labels.
         */
        public final ComboSelectorMenu TargetNameMenu = new ComboSelectorMenu (By.id("ssmc-qos-create-target-input"));

        public final Text StateLabel = new Text(By.jQuery("label[for='ssmc-qos-create-state-toggle']"));
        /**
         * The toggle is found by the id with the -hpToggle suffix, while its label's for attribute
         * names the id without it.
         */
        public final ButtonToggle StateButton = new ButtonToggle(By.id("ssmc-qos-create-state-toggle-hpToggle"));

    }

    public enum OptimizationSettingsSection {

        INSTANCE;

        /**
         * Limit and goal labels use data-localize keys that EditDialog also uses, so those label
         * locators are not specific to this form. The text fields use create-specific ids.
         */
        public final Text subTitleText = new Text(By.cssSelector("#ssmc-qos-create-settingsSection > label"));
        public final Text PriorityLabel = new Text(By.jQuery("label[for='ssmc-qos-create-priority']"));
        public final SelectorMenu PriorityMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-qos-create-priority'] ~ .hp-form-content > .hp-select-form > .hp-select"));

        public final Text iopsMaxLimitUnitLabel = new Text(By.jQuery("label[data-localize='provisioning.qos.iopsMaxLimit']"));
        public final TextField iopsMaxLimitUnitTextField = new TextField(By.id("ssmc-qos-create-iopsMaxLimit"));

        public final Text iopsMinGoalLabel = new Text(By.jQuery("label[data-localize='provisioning.qos.iopsMinGoal']"));
        public final TextField iopsMinGoalTextField = new TextField(By.id("ssmc-qos-create-iopsMinGoal"));

        public final Text bandwidthMaxLimitLabel = new Text(By.jQuery("label[data-localize='provisioning.qos.bandwidthMaxLimit']"));
        public final TextField bandwidthMaxLimitTextField = new TextField(By.id("ssmc-qos-create-bandwidthMaxLimit"));

        public final Text bandwidthMinGoalUnitLabel = new Text(By.jQuery("label[data-localize='provisioning.qos.bandwidthMinGoal']"));
        public final TextField bandwidthMinGoalTextField = new TextField(By.id("ssmc-qos-create-bandwidthMinGoal"));

        public final Text latencyGoalUnitLabel = new Text(By.jQuery("label[data-localize='provisioning.qos.latencyGoal']"));
        public final TextField latencyGoalTextField = new TextField(By.id("ssmc-qos-create-latencyGoal"));

    }
}
