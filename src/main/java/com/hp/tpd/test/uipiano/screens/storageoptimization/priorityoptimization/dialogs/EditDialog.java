/*
 * Describes the priority optimization edit form as element wrappers for UI tests. It has the same
 * layout as CreateDialog: a section selector, OK and Cancel buttons, and general and optimization
 * settings enums. Labels and inputs are located through ssmc-qos-edit- ids, which keeps them apart
 * from the create form's elements.
 */
package com.hp.tpd.test.uipiano.screens.storageoptimization.priorityoptimization.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditDialog extends BaseDialog {

    public static final EditDialog INSTANCE = new EditDialog ();

    public EditDialog () {

        // The container is the edit section by class. The header needs only "Edit" in an h1
        // anywhere under .hp-details-header, a descendant match rather than CreateDialog's
        // direct-child match.
        super(By.className("hp-details-edit-section"), By.jQuery(".hp-details-header h1:contains(Edit)"));
    }

    public final SelectorMenu selectSection = new SelectorMenu(By.id("ssmc-qos-panel-edit-selector"));

    /**
     * The section fields hold the nested enums' constants, written with the qualified EditDialog
     * name.
     */
    public final EditDialog.GeneralSettingsSection generalSettings = EditDialog.GeneralSettingsSection.INSTANCE;

    public final Button OKButton = new Button (By.id("ssmc-qos-editButton"), "OK");

    public final Button cancelButton = new Button (By.id("ssmc-qos-edit-cancel"), "Cancel");


    public final EditDialog.OptimizationSettingsSection OptimizationSettings  = EditDialog.OptimizationSettingsSection.INSTANCE;

    public enum GeneralSettingsSection {

        INSTANCE;

        public final Text subTitleText = new Text(By.cssSelector("#ssmc-qos-edit-generalSection > label"));
        public final Text storageSystemLabel = new Text(By.jQuery("label[for='ssmc-qos-edit-system']"));
        /**
         * The menu is reached from the label for ssmc-qos-edit-system through the ~ sibling
         * .hp-form-content, then .hp-select-form, then .hp-select.
         */
        public final SelectorMenu storageSystemMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-qos-edit-system']~.hp-form-content>.hp-select-form>.hp-select"));

        public final Text TargetTypeLabel = new Text(By.jQuery("label[for='ssmc-qos-edit-targetType']"));
        public final SelectorMenu TargetTypeMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-qos-edit-targetType'] ~ .hp-form-content > .hp-select-form > .hp-select"));

        public final Text TargetNameLabel = new Text ( By.jQuery ( "label[for='ssmc-qos-edit-target']" ) );
        /**
         * Target name is a ComboSelectorMenu on the edit input's own id rather than a
         * label-relative path.
         */
        public final ComboSelectorMenu TargetNameMenu = new ComboSelectorMenu (By.id("ssmc-qos-edit-target-input"));

        public final Text StateLabel = new Text(By.jQuery("label[for='ssmc-qos-edit-state-toggle']"));
        /**
         * The toggle id carries the -hpToggle suffix; its label's for attribute names the id
         * without it.
         */
        public final ButtonToggle StateButton = new ButtonToggle(By.id("ssmc-qos-edit-state-toggle-hpToggle"));

    }

    public enum OptimizationSettingsSection {

        INSTANCE;

        /**
         * Limit and goal labels share their data-localize keys with CreateDialog, so only the text
         * field ids are edit-specific.
         */
        public final Text subTitleText = new Text(By.cssSelector("#ssmc-qos-edit-settingsSection > label"));
        public final Text PriorityLabel = new Text(By.jQuery("label[for='ssmc-qos-edit-priority']"));
        public final SelectorMenu PriorityMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-qos-edit-priority'] ~ .hp-form-content > .hp-select-form > .hp-select"));

        public final Text iopsMaxLimitUnitLabel = new Text(By.jQuery("label[data-localize='provisioning.qos.iopsMaxLimit']"));
        public final TextField iopsMaxLimitUnitTextField = new TextField(By.id("ssmc-qos-edit-iopsMaxLimit"));

        public final Text iopsMinGoalLabel = new Text(By.jQuery("label[data-localize='provisioning.qos.iopsMinGoal']"));
        public final TextField iopsMinGoalTextField = new TextField(By.id("ssmc-qos-edit-iopsMinGoal"));

        public final Text bandwidthMaxLimitLabel = new Text(By.jQuery("label[data-localize='provisioning.qos.bandwidthMaxLimit']"));
        public final TextField bandwidthMaxLimitTextField = new TextField(By.id("ssmc-qos-edit-bandwidthMaxLimit"));

        public final Text bandwidthMinGoalUnitLabel = new Text(By.jQuery("label[data-localize='provisioning.qos.bandwidthMinGoal']"));
        public final TextField bandwidthMinGoalTextField = new TextField(By.id("ssmc-qos-edit-bandwidthMinGoal"));

        public final Text latencyGoalUnitLabel = new Text(By.jQuery("label[data-localize='provisioning.qos.latencyGoal']"));
        public final TextField latencyGoalTextField = new TextField(By.id("ssmc-qos-edit-latencyGoal"));

    }
}
