/*
 * Page object for the Add iSCSI dialog, which gives a host iSCSI paths. The user picks an existing
 * iSCSI name from the searchable table or enters a new one, then confirms with Add, Add + or
 * Cancel. Its locators mirror AddFCDialog's element for element. The root id is the same, and only
 * the title text containing "Add iSCSI" tells the two apart.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hosts.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddiSCSIDialog extends BaseDialog {
    /**
     * Eager shared instance; HostsPanel's addiSCSIDialog field points at this object.
     */
    public static final AddiSCSIDialog INSTANCE = new AddiSCSIDialog();

    public AddiSCSIDialog() {
        super(By.id("hp-association-edit"), By
                .jQuery("#hp-association-selector-dialog-title:contains(Add iSCSI)"));
    }

    public final Text bestPracticeMessage = new Text(By.id("ssmc-hosts-createEdit-hostPaths-bestPracticeMessage"));
    public final RadioButton existingiSCSINameRadioButton = new RadioButton(By.id("ssmc-hosts-createEdit-hostPaths-existingPathRadio"),
            By.jQuery("label[for='ssmc-hosts-createEdit-hostPaths-existingPathRadio']"));
    public final RadioButton newiSCSINameRadioButton = new RadioButton(By.id("ssmc-hosts-createEdit-hostPaths-newPathRadio"),
            By.jQuery("label[for='ssmc-hosts-createEdit-hostPaths-newPathRadio']"));
    public final ComboSelectorMenu searchBar = new ComboSelectorMenu(By.cssSelector("#hp-association-selector-wrapper .hp-association-selector .hp-filters .hp-search"));

    /**
     * Matches any DataTables wrapper under the association wrapper, not only a direct child as in
     * AddFCDialog, so a nested wrapper would also match.
     */
    public final Table table = new Table(By.cssSelector("#hp-association-selector-wrapper .dataTables_wrapper"));
    /**
     * Same footer selector as the selected-count text in AddFCDialog.
     */
    public final Text namesSelectedCountText = new Text(By.cssSelector("footer > .hp-control-message"));
    public final Text newiSCSINameLabel = new Text(By.id("hp-edit-user-input-label"));
    public final TextField newiSCSINameField = new TextField(By.id("hp-edit-user-input"));
    public final Button addButton = new Button(By.jQuery("button[data-localize='core.details.add']"),
            "Add");
    public final Button addPlusButton = new Button(By.jQuery("button[data-localize='core.details.addAgain']"),
            "Add +");
    public final Button cancelButton = new Button(By.id("ssmc-hostsAddPort-add-cancel"),
            "Cancel");

}
