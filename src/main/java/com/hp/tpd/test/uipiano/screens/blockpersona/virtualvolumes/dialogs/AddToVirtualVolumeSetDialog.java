/*
 * Models the add-to-virtual-volume-set dialog as a BaseDialog with a shared instance. Its form is
 * split into two nested enum singletons exposed as fields: the general section, with the set
 * selector and storage system, and the table of volumes to add. The dialog's own fields hold the
 * section selector menu and the Add, Cancel and Close buttons.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddToVirtualVolumeSetDialog extends BaseDialog {
    public static final AddToVirtualVolumeSetDialog INSTANCE = new AddToVirtualVolumeSetDialog();

    public AddToVirtualVolumeSetDialog() {
        // The title is matched with two chained :contains filters, so the h1 text must include
        // both Add and To Virtual Volume Set. AddToVirtualVolumeSetWarningDialog uses this same
        // header locator under a different container.
        super(By.className("hp-details-edit-section"),
                By.jQuery(".hp-details-header > h1:contains(Add):contains(To Virtual Volume Set)"));
    }

    public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu(
            By.id("ssmc-virtual-volumes-panel-addToSet-selector"));
    public final Button addButton = new Button(By.id("ssmc-virtual-volumes-addToSet"), "Add");
    public final Button cancelButton = new Button(By.id("ssmc-virtual-volumes-addToSet-cancel"), "Cancel");
    /**
     * Close uses the same button id that AddToVirtualVolumeSetWarningDialog uses for its
     * closeButton.
     */
    public final Button closeButton = new Button(By.id("ssmc-cannot-perform-action-reasons-yes"), "Close");

    /**
     * Both section fields point at enum constants, so every instance of this dialog shares the
     * same section objects.
     */
    public final GeneralSection generalSection = GeneralSection.INSTANCE;
    public final VirtualVolumesToAddSection virtualVolumesToAddSection = VirtualVolumesToAddSection.INSTANCE;

    public enum GeneralSection {
        INSTANCE;

        /**
         * Each section subtitle is the label directly under that section's container id.
         */
        public final Text subTitleText = new Text(
                By.cssSelector("#ssmc-virtual-volumes-addToSet-general > label"));
        public final Text volumeSetLabel = new Text(
                By.cssSelector("label[for='ssmc-virtual-volumes-addToSet-volumeSet']"));
        public final ComboSelectorMenu volumeSetMenu = new ComboSelectorMenu(
                By.id("ssmc-virtual-volumes-addToSet-volumeSet-input"));
        public final Text storageSystemLabel = new Text(
                By.cssSelector("label[for='ssmc-virtual-volumes-addToSet-system']"));
        public final Text storageSystemText = new Text(
                By.id("ssmc-virtual-volumes-addToSet-system"));

    }

    public enum VirtualVolumesToAddSection {
        INSTANCE;

        public final Text subTitleText = new Text(
                By.cssSelector("#ssmc-virtual-volumes-addToSet-vvToAdd > label"));
        public final Table table = new Table(By.id("ssmc-virtual-volumes-addToSet-vvToAdd-table"));
    }

}
