/*
 * Describes the Select Primary Group dialog as a page object. Each public final field pairs an
 * element wrapper with the locator that finds it, and the constructor hands BaseDialog two
 * locators. The fields cover an existing-group radio button with a filter box and table, a
 * new-group radio button with name and GID inputs, and the Select and Cancel buttons; nothing here
 * acts on them.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class SelectPrimaryGroupDialog extends BaseDialog {

    public SelectPrimaryGroupDialog() {
        // The second locator matches only when the header h1 text contains both 'Select' and
        // 'Primary Group', since each chained jQuery :contains filter must hold.
        super(By.id("hp-association-edit"),
                By.jQuery("#hp-association-edit header h1:contains(Select):contains(Primary Group)"));
    }

    /**
     * Built once at class initialization. The constructor is public, so other instances can exist,
     * and each one creates its own element objects.
     */
    public static final SelectPrimaryGroupDialog INSTANCE = new SelectPrimaryGroupDialog();

    public final RadioButton existingLocalGroupRadioButton = new RadioButton(
            By.id("ssmc-file-services-local-group-existingGroupRadio"),
            By.id("ssmc-file-services-local-group-existingGroupRadio-label"));

    public final RadioButton newLocalGroupRadioButton = new RadioButton(
            By.id("ssmc-file-services-local-group-newGroupRadio"),
            By.id("ssmc-file-services-local-group-newGroupRadio-label"));

    /**
     * The filter input and the table wrapper use ids ending in _filter and _wrapper, which is how
     * DataTables names the search box and wrapper it builds around a table with id
     * hp-edit-choices.
     */
    public final TextField existingLocalGroupFilterBar = new TextField(By.cssSelector("#hp-edit-choices_filter > label > input"));

    public final Table existingLocalGroupTable = new Table(By.id("hp-edit-choices_wrapper"));

    public final Text noneAvailableText = new Text(By.className("hp-association-no-data"));

    public final Text groupNameLabel = new Text(By.cssSelector("label[for='ssmc-file-services-edit-localGroups-name']"));

    public final TextField groupNameTextField = new TextField(By.id("ssmc-file-services-edit-localGroups-name"));

    public final Text groupGIDLabel = new Text(By.cssSelector("label[for='ssmc-file-services-edit-localGroups-gid']"));

    public final TextField groupGIDTextField = new TextField(By.id("ssmc-file-services-edit-localGroups-gid"));

    public final Text selectedCountText = new Text(By.className("hp-control-message"));


    public final Button selectButton = new Button(By.id("ssmc-file-services-edit-localGroups-add"), "Select");

    public final Button cancelButton = new Button(By.id("ssmc-hostsAddPort-add-cancel"), "Cancel");

}
