/*
 * Models the Tune dialog of the virtual volumes screen as fixed element locators that tests drive
 * directly. It holds a selector menu, a Tune button and three sections. Each section is a nested
 * single-constant enum, so every TuneVVDialog object shares the same section objects, radio
 * buttons and combo menu. INSTANCE gives a ready-made instance.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * "Tune" dialog on the Virtual Volumes panel.
 */
public class TuneVVDialog extends BaseDialog {
    // CONSTRUCTORS

    public TuneVVDialog() {
        // Passes a container located by class name and a header locator to the base dialog. The
        // two :contains filters are case-sensitive substring tests that must both hold, so an h1
        // reading "Tune Virtual Volumes" matches and one reading only "Tune" does not. The field
        // initializers below run only after this call returns.
        super(
                By.className("hp-details-add-section"),
                By.jQuery(".hp-details-header > h1:contains(Tune):contains(Virtual Volumes)")
        );
    }

    // ATTRIBUTES
    public static final TuneVVDialog INSTANCE = new TuneVVDialog();

    /**
     * The only element field of the dialog itself located by id; the section fields below hold
     * enum constants, not elements.
     */
    public final DialogSelectorMenu dialogMenu
            = new DialogSelectorMenu(By.id("ssmc-virtual-volumes-panel-add-selector"));

    // General section
    public final GeneralSection generalSection = GeneralSection.INSTANCE;
    /**
     * Declares no elements, so this section is only a named grouping.
     */
    public enum GeneralSection {
        INSTANCE
    }

    // Virtual Volumes section
    public final VirtualVolumesSection virtualVolumesSection = VirtualVolumesSection.INSTANCE;
    public enum VirtualVolumesSection {
        INSTANCE;

        /**
         * Each radio button gets two locators: the input by id, and the label whose for attribute
         * names that same id.
         */
        public final RadioButton userSpaceRadioButton = new RadioButton(
                By.id("ssmc-virtual-volumes-tunevv-userSpace"),
                By.cssSelector("label[for='ssmc-virtual-volumes-tunevv-userSpace']"));

        public final RadioButton copySpaceRadioButton = new RadioButton(
                By.id("ssmc-virtual-volumes-tunevv-copySpace"),
                By.cssSelector("label[for='ssmc-virtual-volumes-tunevv-copySpace']"));
    }

    // CPG section
    public final CPGSection cpgSection = CPGSection.INSTANCE;
    public enum CPGSection {
        INSTANCE;

        public final RadioButton currentCPGRadioButton = new RadioButton(
                By.id("ssmc-virtual-volumes-tunevv-currentCpg"),
                By.cssSelector("label[for='ssmc-virtual-volumes-tunevv-currentCpg']"));

        public final RadioButton moveToAnotherCPGRadioButton = new RadioButton(
                By.id("ssmc-virtual-volumes-tunevv-moveToCpg"),
                By.cssSelector("label[for='ssmc-virtual-volumes-tunevv-moveToCpg']"));

        /**
         * Located by the id of the CPG search input box.
         */
        public final ComboSelectorMenu moveTo
                = new ComboSelectorMenu(By.id("ssmc-virtual-volumes-tunevv-cpgSearch-input"));
    }

    // Button Bar
    public final Button tuneButton
            = new Button(By.id("ssmc-virtual-volumes-actionButton"), "Tune");
}
