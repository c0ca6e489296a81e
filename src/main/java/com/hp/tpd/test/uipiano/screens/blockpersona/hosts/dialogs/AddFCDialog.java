/*
 * Page object for the Add FC dialog, which gives a host Fibre Channel paths. The user either picks
 * an existing WWN from a searchable table or types a new one, then confirms with Add, Add + or
 * Cancel. The root id is the same one AddiSCSIDialog and AddVVOrVVSetDialog pass. The title
 * locator matching "Add FC" is what separates this dialog from the iSCSI one. Most other locators
 * are identical to AddiSCSIDialog's, apart from the table selector.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hosts.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddFCDialog extends BaseDialog {
    /**
     * Eager shared instance; the constructor is public, though, so other code can still build
     * separate copies.
     */
    public static final AddFCDialog INSTANCE = new AddFCDialog();

    public AddFCDialog() {
        super(By.id("hp-association-edit"), By
                .jQuery("#hp-association-selector-dialog-title:contains(Add FC)"));
    }

    public final Text bestPracticeMessage = new Text(By.id("ssmc-hosts-createEdit-hostPaths-bestPracticeMessage"));
    public final RadioButton existingWWNRadioButton = new RadioButton(By.id("ssmc-hosts-createEdit-hostPaths-existingPathRadio"),
            By.jQuery("label[for='ssmc-hosts-createEdit-hostPaths-existingPathRadio']"));
    public final RadioButton newWWNRadioButton = new RadioButton(By.id("ssmc-hosts-createEdit-hostPaths-newPathRadio"),
            By.jQuery("label[for='ssmc-hosts-createEdit-hostPaths-newPathRadio']"));
    public final ComboSelectorMenu searchBar = new ComboSelectorMenu(By.cssSelector("#hp-association-selector-wrapper .hp-association-selector .hp-filters .hp-search"));

    /**
     * Direct-child selector, whereas AddiSCSIDialog matches a table wrapper at any depth under the
     * association wrapper.
     */
    public final Table table = new Table(By.cssSelector("#hp-association-selector-wrapper > .dataTables_wrapper"));
    public final Text wwnSelectedCountText = new Text(By.cssSelector("footer > .hp-control-message"));
    public final Text newWWNLabel = new Text(By.id("hp-edit-user-input-label"));
    public final TextField newWWNTextField = new TextField(By.id("hp-edit-user-input"));
    public final Button addButton = new Button(By.jQuery("button[data-localize='core.details.add']"),
            "Add");
    public final Button addPlusButton = new Button(By.jQuery("button[data-localize='core.details.addAgain']"),
            "Add +");
    public final Button cancelButton = new Button(By.id("ssmc-hostsAddPort-add-cancel"),
            "Cancel");

    public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu(By.id("ssmc-hosts-panel-add-selector"));

}
