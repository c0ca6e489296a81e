/*
 * Models the manage-quotas edit panel for UI tests. A shared INSTANCE holds locators for the panel
 * selector and the help, OK, Cancel, Import and Export buttons. Two nested single-constant enums
 * group the grace-time inputs and the quota list controls, and tests reach them through graceTime
 * and listOfQuotas. The superclass receives a container locator plus a header locator, and every
 * element object is built once during class or enum initialization and then shared by all callers.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ManageUserGroupQuotasDialog extends BaseDialog {

    /**
     * Built during class initialization. The constructor stays public, so extra instances can
     * exist, but each one still points at the same two section enums.
     */
    final public static ManageUserGroupQuotasDialog INSTANCE = new ManageUserGroupQuotasDialog();

    public ManageUserGroupQuotasDialog () {
        // jQuery's :contains is a case-sensitive substring test, so any h1 under
        // .hp-details-header whose text includes "Manage Quotas" satisfies the header locator,
        // even with other words around it.
        super(By.className("hp-details-edit-section"),
                By.jQuery(".hp-details-header h1:contains(Manage Quotas)"));
    }

    final public DialogSelectorMenu dialogMenu = new DialogSelectorMenu(By.id("ssmc-file-mtrees-panel-manage-selector"));

    /**
     * The :eq(1) filter is zero-based, so it takes the second anchor linking to the quotas help
     * page. If only one such anchor exists, the locator matches nothing.
     */
    final public com.hp.piano.test.ui.elements.Button helpButton = new com.hp.piano.test.ui.elements.Button(By.jQuery("a[href='/doc#/ssmc/file-mtrees/quotas']:eq(1)"), ""); //help button
    final public com.hp.piano.test.ui.elements.Button okButton = new com.hp.piano.test.ui.elements.Button(By.id("ssmc-file-mtrees-manageQuotas-ok-button"), "OK");
    final public com.hp.piano.test.ui.elements.Button cancelButton = new com.hp.piano.test.ui.elements.Button(By.id("ssmc-file-mtrees-manageQuotas-cancel-button"), "Cancel");

    final public com.hp.piano.test.ui.elements.Button importButton = new com.hp.piano.test.ui.elements.Button(By.id("ssmc-file-mtrees-manageQuotas-import"),"Import");
    final public com.hp.piano.test.ui.elements.Button exportButton = new com.hp.piano.test.ui.elements.Button(By.id("ssmc-file-mtrees-manageQuotas-export"),"Export");

    final public GraceTimeSection graceTime = GraceTimeSection.INSTANCE;
    final public ListOfQuotasSection listOfQuotas = ListOfQuotasSection.INSTANCE;

    /**
     * Enum used as a singleton. Its fields are created the first time the enum is touched, which
     * happens when the graceTime initializer runs while the dialog's INSTANCE is being built.
     */
    public enum GraceTimeSection {
        INSTANCE;

        final public com.hp.piano.test.ui.elements.Text subTitleText = new com.hp.piano.test.ui.elements.Text(By.jQuery("label[data-localize='file.mtrees.manageQuotas.grace']"));

        final public com.hp.piano.test.ui.elements.Text capacityGraceTimeLabel = new com.hp.piano.test.ui.elements.Text(By.jQuery("label[data-localize='file.mtrees.edit.av.collapse']"));
        final public com.hp.piano.test.ui.elements.TextField capacityGraceTimeTextField = new com.hp.piano.test.ui.elements.TextField(By.id("ssmc-file-mtrees-manageQuotas-capacityGrace"));
        /**
         * The ~ combinator selects a .hp-select-form that comes after the capacity grace input as
         * a sibling, and > then takes its direct .hp-select child. This ties the units menu to its
         * text field by position, since the menu has no id of its own here.
         */
        final public com.hp.piano.test.ui.elements.SelectorMenu  capacityGraceTimeUnitsMenu = new SelectorMenu(By.cssSelector("input[id='ssmc-file-mtrees-manageQuotas-capacityGrace'] ~ .hp-select-form > .hp-select"));

        final public com.hp.piano.test.ui.elements.Text fileGraceTimeLabel = new com.hp.piano.test.ui.elements.Text(By.jQuery("label[for='ssmc-file-mtrees-manageQuotas-fileGrace']"));
        final public com.hp.piano.test.ui.elements.TextField fileGraceTimeTextField = new com.hp.piano.test.ui.elements.TextField(By.id("ssmc-file-mtrees-manageQuotas-fileGrace"));
        /**
         * Same sibling-then-child pattern as the capacity units menu, anchored on the file grace
         * input instead.
         */
        final public com.hp.piano.test.ui.elements.SelectorMenu fileGraceTimeUnitsMenu = new SelectorMenu(By.cssSelector("input[id='ssmc-file-mtrees-manageQuotas-fileGrace'] ~ .hp-select-form > .hp-select"));
    }

    public enum ListOfQuotasSection {
        INSTANCE;

        final public com.hp.piano.test.ui.elements.Text subTitleText = new com.hp.piano.test.ui.elements.Text(By.id("ssmc-file-mtrees-manageQutotas-listHeader"));

        /**
         * Each radio button gets two locators: the input's id, and a span whose text contains the
         * option caption.
         */
        final public com.hp.piano.test.ui.elements.RadioButton listAllQuotasRadioButton = new RadioButton(By.id("ssmc-file-mtrees-manageQuotas-both"), By.jQuery("span:contains(List all quotas)"));
        final public com.hp.piano.test.ui.elements.RadioButton userQuotasRadioButton = new RadioButton(By.id("ssmc-file-mtrees-manageQuotas-user"), By.jQuery("span:contains(User quotas)"));
        final public com.hp.piano.test.ui.elements.RadioButton groupQuotasRadioButton = new RadioButton(By.id("ssmc-file-mtrees-manageQuotas-group"), By.jQuery("span:contains(Group quotas)"));

        final public Text messageText = new Text(By.id("ssmc-file-mtrees-manageQuotas-notifyMsg"));

        final public com.hp.piano.test.ui.elements.Text searchLabel = new com.hp.piano.test.ui.elements.Text(By.jQuery("#ssmc-file-mtrees-manageQuotas-table_wrapper label:contains(Search:)"));
        /**
         * The search box is found as the input whose aria-controls attribute names the quotas
         * table. That scopes it to this table rather than to any other search input in the
         * document.
         */
        final public com.hp.piano.test.ui.elements.ComboSelectorMenu searchMenu = new ComboSelectorMenu(By.jQuery("input[aria-controls='ssmc-file-mtrees-manageQuotas-table']"));

        /**
         * [id='...'] matches the same element an #id selector would. The > restricts the match to
         * a .dataTable that is a direct child of the wrapper.
         */
        final public com.hp.piano.test.ui.elements.Table quotasTable = new com.hp.piano.test.ui.elements.Table(By.jQuery("[id='ssmc-file-mtrees-manageQuotas-table_wrapper'] > .dataTable"));

        final public com.hp.piano.test.ui.elements.Button addQuotaButton = new com.hp.piano.test.ui.elements.Button(By.id("ssmc-file-mtrees-manageQuotas-add"), "Add");
        final public com.hp.piano.test.ui.elements.Button removeButton = new com.hp.piano.test.ui.elements.Button(By.id("ssmc-file-mtrees-manageQuotas-deleteall"), "Remove");
        final public com.hp.piano.test.ui.elements.Button deleteAllButton = new com.hp.piano.test.ui.elements.Button(By.id("ssmc-file-mtrees-manageQuotas-deleteall"), "Delete All");
        final public com.hp.piano.test.ui.elements.Button importQuotasButton = new com.hp.piano.test.ui.elements.Button(By.id("ssmc-file-mtrees-manageQuotas-import"), "Import Quotas");
        final public com.hp.piano.test.ui.elements.Button exportQuotasButton = new com.hp.piano.test.ui.elements.Button(By.id("ssmc-file-mtrees-manageQuotas-export"), "Export Quotas");

    }

}
