/*
 * Describes the Add Additional Groups dialog as locators for tests to drive. One radio button
 * chooses an existing local group from a filterable table, and the other chooses a new group given
 * by name and GID; Add, Add + or Cancel then ends the step. Every field is a final element built
 * from a locator, and INSTANCE is one shared copy made when the class loads.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddAdditionalGroupDialog extends BaseDialog {
    /**
     * The second locator needs the header h1 text to contain both "Add" and "Additional Groups".
     */
    public AddAdditionalGroupDialog() { super(By.id("hp-association-edit"), By.jQuery("#hp-association-edit header h1:contains(Add):contains(Additional Groups)")); }
    public static final AddAdditionalGroupDialog INSTANCE = new AddAdditionalGroupDialog();

    /**
     * Each radio button takes the input's id and then its label's id, which is the same id with
     * "-label" appended.
     */
    public final RadioButton existingLocalGroupRadioButton = new RadioButton(By.id("ssmc-file-services-local-group-existingGroupRadio"), By.id("ssmc-file-services-local-group-existingGroupRadio-label"));

    public final RadioButton newLocalGroupRadioButton = new RadioButton(By.id("ssmc-file-services-local-group-newGroupRadio"), By.id("ssmc-file-services-local-group-newGroupRadio-label"));

    /**
     * The selector reaches the input that is a direct child of a label, which is itself directly
     * inside the hp-edit-choices_filter element.
     */
    public final TextField existingLocalGroupFilterBar = new TextField(By.cssSelector("#hp-edit-choices_filter > label > input"));

    public final Table existingLocalGroupTable = new Table(By.id("hp-edit-choices_wrapper"));

    public final Text noneAvailableText = new Text(By.className("hp-association-no-data"));


    public final Text groupNameLabel = new Text(By.cssSelector("label[for='ssmc-file-services-edit-localGroups-name']"));

    public final TextField groupNameTextField = new TextField(By.id("ssmc-file-services-edit-localGroups-name"));

    public final Text groupGIDLabel = new Text(By.cssSelector("label[for='ssmc-file-services-edit-localGroups-gid']"));

    public final TextField groupGIDTextField = new TextField(By.id("ssmc-file-services-edit-localGroups-gid"));


    public final Text selectedCountText = new Text(By.className("hp-control-message"));

    public final Button addButton = new Button(By.id("ssmc-file-services-edit-localGroups-add"), "Add");

    public final Button addAgainButton = new Button(By.id("ssmc-file-services-edit-localGroups-addAgain"), "Add +");

    public final Button cancelButton = new Button(By.id("ssmc-hostsAddPort-add-cancel"), "Cancel");


}
