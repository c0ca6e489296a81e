/*
 * Page object for the package picker opened from the SP file cleanup dialog. It exposes the
 * package table, a search field, the text shown when the search has no results, and the Select and
 * Cancel buttons, all through one shared INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs;

import static com.hp.piano.test.ui.elements.By.className;
import static com.hp.piano.test.ui.elements.By.cssSelector;
import static com.hp.piano.test.ui.elements.By.id;
import static com.hp.piano.test.ui.elements.By.jQuery;
import static com.hp.piano.test.ui.elements.By.xpath;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CleanFilesSelectPkgDialog extends BaseDialog {

    public static final CleanFilesSelectPkgDialog INSTANCE = new CleanFilesSelectPkgDialog();

    //@formatter:off
    public CleanFilesSelectPkgDialog() {
        // The container must carry both hp-dialog-container and hp-active. The heading must
        // contain both "Select" and "Packages", as in "Select Packages".
        super(cssSelector(".hp-dialog-container.hp-active"), jQuery(".hp-details-header h1:contains(Select):contains(Packages)"));
    }

    /**
     * The prefix match takes an id such as DataTables_Table_3 whatever its trailing number is, so
     * the locator does not depend on the generated suffix.
     */
    public final Table addPackageTable = new Table(xpath("//div[starts-with(@id, 'DataTables_Table_')]")); //can have same ID
    public final Button selectPkgButton = new Button(id("ssmc-service-addcleanup-add"), "Select");
    public final Button cancelButton = new Button(id("ssmc-service-addcleanup-cancel"), "Cancel");
    public final TextField searchPkgTextBox = new TextField(className("hp-search"));
    public final Text noMatchesText = new Text(className("hp-results-message"));
    //@formatter:on
}
