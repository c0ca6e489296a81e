/*
 * Models the dialog that adds hosts, a host set or ports to an export as one reusable object whose
 * public final fields each locate one control. It offers four radio buttons for the export target,
 * tooltip and message texts, a search filter with result and selection counts, a results table, a
 * port menu, and Add and Cancel buttons. Its root id hp-association-edit is the same one
 * AddVirtualVolumeDialog passes to BaseDialog, so both objects point at the same container.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.dialogs;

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
     * Created during class initialization. Instance field initializers run right after the super
     * call in the constructor, so every locator below is set before INSTANCE is published.
     */
    public static final AddHostsOrHostSetDialog INSTANCE = new AddHostsOrHostSetDialog();

    /**
     * Hands BaseDialog the dialog root and an h1 in its header whose text contains Add. jQuery's
     * :contains is a case-sensitive substring test, so a title such as "Add hosts" matches while
     * "add" would not.
     */
    public AddHostsOrHostSetDialog() {
        super( //
                By.id("hp-association-edit"), //
                By.jQuery("#hp-association-edit > header > h1:contains(Add)"));
    }

    public final CheckBox advancedOptionsCheckBox = new CheckBox(By.id("ssmc-export-association-advanced-toggle"));

    /**
     * Each radio button pairs the input's id with the label bound to it through the for attribute,
     * so both the input and its visible caption can be located.
     */
    public final RadioButton hostRadioButton = new RadioButton( //
            By.id("ssmc-export-association-exportToHost-choice"), //
            By.cssSelector("label[for='ssmc-export-association-exportToHost-choice']"));

    public final RadioButton hostSetRadioButton = new RadioButton( //
            By.id("ssmc-export-association-exportToSet-choice"), //
            By.cssSelector("label[for='ssmc-export-association-exportToSet-choice']"));

    public final RadioButton hostsAndPortRadioButton = new RadioButton( //
            By.id("ssmc-export-association-exportToHostAndPort-choice"), //
            By.cssSelector("label[for='ssmc-export-association-exportToHostAndPort-choice']"));

    public final RadioButton portRadioButton = new RadioButton( //
            By.id("ssmc-export-association-exportToPort-choice"), //
            By.cssSelector("label[for='ssmc-export-association-exportToPort-choice']"));

    public final Text radioButtonTooltip = new Text( //
            By.id("ssmc-export-association-exportTo-dialog-choice-tooltip"));

    public final Text dialogDescriptionText = new Text( //
            By.id("ssmc-export-addHostOrHostSet-selection-message"));

    public final Text notificationMessageText = new Text( //
            By.id("ssmc-export-association-notification-message"));

    /**
     * The extra space after the first > is ignored by CSS, so this still selects the search box
     * directly under the filters block of the selector wrapper.
     */
    public final ComboSelectorMenu searchFilterMenu = new ComboSelectorMenu( //
            By.cssSelector("#hp-association-selector-wrapper >  .hp-filters > .hp-search"));

    /**
     * The attribute form [class='...'] matches only when the class attribute is exactly this
     * string, unlike a .hp-selections-message class selector, so an added second class on the span
     * stops the match.
     */
    public final Text tableMessageText = new Text( //
            By.cssSelector("span[class='hp-selections-message']"));

    public final Text searchResultsText = new Text( //
            By.cssSelector("span[class='hp-results-message']"));

    public final Table table = new Table( //
            By.cssSelector("#hp-association-selector-wrapper > .dataTables_wrapper"));

    /**
     * The label and the port menu key off the same for value. The menu is the .hp-select inside an
     * .hp-select-form that is a later sibling of that label.
     */
    public final Text portLabel = new Text(By.cssSelector("label[for='smc-export-association-hostAndPort-portSelect']"));

    public final SelectorMenu portMenu = new SelectorMenu(By.cssSelector("label[for='smc-export-association-hostAndPort-portSelect'] ~ .hp-select-form > .hp-select"));

    /**
     * Located by id, with the caption text Add passed alongside.
     */
    public final Button addButton = new Button( //
            By.id("export-association-add-btn"), //
            "Add");

    public final Button cancelButton = new Button( //
            By.id("ssmc-export-association-exportTo-cancel-btn"), //
            "Cancel");

}
