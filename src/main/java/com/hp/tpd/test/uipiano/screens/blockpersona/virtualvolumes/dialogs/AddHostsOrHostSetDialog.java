/*
 * Models the dialog for exporting a virtual volume to hosts, host sets, ports or host-and-port
 * pairs, as a BaseDialog subclass with a shared static instance. Its fields cover the target radio
 * buttons and their tooltip, and the search filter and association table with their messages. They
 * also cover the port label and menu, the Add and Cancel buttons, and the notification and error
 * texts.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddHostsOrHostSetDialog extends BaseDialog {
    /**
     * The shared instance is built at class initialization. The public constructor still allows
     * further instances, and each one gets its own element wrappers.
     */
    public static final AddHostsOrHostSetDialog INSTANCE = new AddHostsOrHostSetDialog();

    public AddHostsOrHostSetDialog() {
        // The header locator uses jQuery's :contains, so any h1 directly in the dialog header
        // whose text includes Add matches. AddVVOrVVSetDialog passes exactly the same two
        // locators.
        super(By.id("hp-association-edit"), By.jQuery("#hp-association-edit > header > h1:contains(Add)"));
    }

    public final CheckBox advancedOptionsCheckBox = new CheckBox(By.id("ssmc-export-association-advanced-toggle"));
    /**
     * Each radio button gets both the input id and a CSS selector for its label element, matched
     * through the label's for attribute.
     */
    public final RadioButton hostRadioButton = new RadioButton(
            By.id("ssmc-export-association-exportToHost-choice"),
            By.cssSelector("label[for='ssmc-export-association-exportToHost-choice']"));
    public final RadioButton hostSetRadioButton = new RadioButton(
            By.id("ssmc-export-association-exportToSet-choice"),
            By.cssSelector("label[for='ssmc-export-association-exportToSet-choice']"));
    public final RadioButton hostsAndPortRadioButton = new RadioButton(
            By.id("ssmc-export-association-exportToHostAndPort-choice"),
            By.cssSelector("label[for='ssmc-export-association-exportToHostAndPort-choice']"));
    public final RadioButton portRadioButton = new RadioButton(
            By.id("ssmc-export-association-exportToPort-choice"),
            By.cssSelector("label[for='ssmc-export-association-exportToPort-choice']"));
    public final Text radioButtonTooltip = new Text(
            By.id("ssmc-export-association-exportTo-dialog-choice-tooltip"));
    public final Text dialogDescriptionText = new Text(
            By.id("ssmc-export-addHostOrHostSet-selection-message"));
    public final Text notificationMessageText = new Text(
            By.id("ssmc-export-association-notification-message"));
    /**
     * The search filter and the table are scoped under the hp-association-selector-wrapper
     * container; the two message texts below are not. Their [class='...'] selectors match only
     * spans whose class attribute is exactly that single value, so a span carrying an extra class
     * would not match.
     */
    public final ComboSelectorMenu searchFilterMenu = new ComboSelectorMenu(
            By.cssSelector("#hp-association-selector-wrapper > .hp-filters > .hp-search"));
    public final Text tableMessageText = new Text(
            By.cssSelector("span[class='hp-selections-message']"));
    public final Text searchResultsText = new Text(
            By.cssSelector("span[class='hp-results-message']"));
    public final Table table = new Table(By.cssSelector("#hp-association-selector-wrapper > .dataTables_wrapper"));
    public final Text portLabel = new Text(By.cssSelector("label[for='smc-export-association-hostAndPort-portSelect']"));
    /**
     * The port menu is found relative to the port label: the ~ combinator takes a later
     * .hp-select-form sibling of that label, then its direct .hp-select child.
     */
    public final SelectorMenu portMenu = new SelectorMenu(By.cssSelector("label[for='smc-export-association-hostAndPort-portSelect'] ~ .hp-select-form  > .hp-select"));
    /**
     * The Add button id is the same one AddVVOrVVSetDialog uses for its addButton.
     */
    public final Button addButton = new Button(By.id("export-association-add-btn"), "Add");
    public final Button cancelButton = new Button(By.id("ssmc-export-association-exportTo-cancel-btn"), "Cancel");
    public final Text exportErrorMessage = new Text(
            By.id("ssmc-export-association-error"));
}
