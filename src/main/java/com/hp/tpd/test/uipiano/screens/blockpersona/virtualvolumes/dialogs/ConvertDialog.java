/*
 * Models the convert-virtual-volume dialog as a BaseDialog with a shared instance, with its form
 * split into three nested enum singletons exposed as fields. The general settings section holds
 * the system and domain menus. The virtual volume section holds naming, retention, conversion
 * type, the dedup and compression toggles and the member table. The CPG section holds the choice
 * to keep or move the CPG, and the top-level fields hold the section selector and the Convert and
 * Cancel buttons.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ConvertDialog extends BaseDialog {
    public static final ConvertDialog INSTANCE = new ConvertDialog();

    public ConvertDialog() {
        // The header must contain both Convert and Virtual Volume. CreateCloneDialog and
        // CreateCloneWarningDialog use the same hp-details-add-section container class, so only
        // the header locator differs between them.
        super(By.className("hp-details-add-section"),
                By.jQuery(".hp-details-header > h1:contains(Convert):contains(Virtual Volume)"));
    }

    public final Button cancelButton = new Button(By.id("ssmc-virtual-volumes-convertvv-cancel"), "Cancel");
    public final SelectorMenu sectionSelector = new SelectorMenu(By.id("ssmc-virtual-volumes-panel-add-selector"));
    public final Button convertButton = new Button(By.id("ssmc-virtual-volumes-actionButton"), "Convert");
    /**
     * The section fields point at enum constants, so all ConvertDialog instances share one set of
     * section objects.
     */
    public final GeneralSettingsSection general = GeneralSettingsSection.INSTANCE;
    public final VirtualVolumeSection virtualvolume = VirtualVolumeSection.INSTANCE;
    public final CPGSection cpgSection = CPGSection.INSTANCE;

    public enum GeneralSettingsSection {
        INSTANCE;

        /**
         * These menus are reached from their form label: the ~ combinator takes a following
         * .hp-form-content sibling, then its direct .hp-select-form child and that element's
         * .hp-select child.
         */
        public final SelectorMenu SystemMenu = new SelectorMenu(
                By.cssSelector("label[for='ssmc-virtual-volumes-convertvv-system']~.hp-form-content>.hp-select-form>.hp-select"));
        public final SelectorMenu DomainMenu = new SelectorMenu(
                By.cssSelector("label[for='ssmc-virtual-volumes-convertvv-domain']~.hp-form-content>.hp-select-form>.hp-select"));

    }

    public enum VirtualVolumeSection {
        INSTANCE;

        /**
         * This menu's label is matched by its id attribute rather than a for attribute, unlike the
         * other label-relative menus in this dialog.
         */
        public final SelectorMenu savePrefixSuffixAddMenu = new SelectorMenu(
                By.cssSelector("label[id='ssmc-virtual-volumes-convertvv-savePrefixSuffix'] ~ .hp-form-content > .hp-select-form > .hp-select"));
        public final TextField newNameTextField = new TextField(
                By.id("ssmc-virtual-volumes-convertvv-addPresuff"));
        /**
         * Each retention radio button pairs its input id with the label selected through its for
         * attribute.
         */
        public final RadioButton deleteOriginalVolume = new RadioButton(
                By.id("ssmc-virtual-volumes-convertvv-retentionDelete"),
                By.cssSelector("label[for='ssmc-virtual-volumes-convertvv-retentionDelete']"));
        public final RadioButton saveOriginalVolume = new RadioButton(
                By.id("ssmc-virtual-volumes-convertvv-retentionPrefixSuffix"),
                By.cssSelector("label[for='ssmc-virtual-volumes-convertvv-retentionPrefixSuffix']"));
        public final RadioButton saveNewOriginalVolume = new RadioButton(
                By.id("ssmc-virtual-volumes-convertvv-retentionNewName"),
                By.cssSelector("label[for='ssmc-virtual-volumes-convertvv-retentionNewName']"));
        public final SelectorMenu ConversionMenu = new SelectorMenu(
                By.cssSelector("label[for='ssmc-virtual-volumes-convertvv-conversionType']~.hp-form-content>.hp-select-form>.hp-select"));
        /**
         * Both toggles are found by ids that end in -hpToggle.
         */
        public final ButtonToggle dedupButton = new ButtonToggle(
                By.id("ssmc-virtual-volumes-convertvv-dedup-toggle-hpToggle"));
        public final ButtonToggle compressionButton = new ButtonToggle(
                By.id("ssmc-virtual-volumes-convertvv-compression-toggle-hpToggle"));
        public final Button AddVVButton = new Button(By.id("ssmc-virtual-volumes-convertvv-vvMembers-addVolume"), "Add virtual volumes");
        /**
         * The member table is located by the id of its wrapper element.
         */
        public final Table VVTable = new Table(By.id("ssmc-virtual-volumes-convertvv-vvMembers-table_wrapper"));


    }

    public enum CPGSection {
        INSTANCE;

        /**
         * CurrentCPG and MoveCPG are the two radio choices for the CPG, each paired with its
         * label. CPGSelector is a combo menu found by the id of its input element.
         */
        public final RadioButton CurrentCPG = new RadioButton(
                By.id("ssmc-virtual-volumes-convertvv-currentCpg"),
                By.cssSelector("label[for='ssmc-virtual-volumes-convertvv-currentCpg']"));
        public final RadioButton MoveCPG = new RadioButton(
                By.id("ssmc-virtual-volumes-convertvv-moveToCpg"),
                By.cssSelector("label[for='ssmc-virtual-volumes-convertvv-moveToCpg']"));
        public final ComboSelectorMenu CPGSelector = new ComboSelectorMenu(
                By.id("ssmc-virtual-volumes-convertvv-cpg-input"));

    }


}
