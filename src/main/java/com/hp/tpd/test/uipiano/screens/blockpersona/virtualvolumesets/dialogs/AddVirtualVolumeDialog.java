/*
 * Describes the dialog for picking virtual volumes to add to a set: a search bar, the selected and
 * visible row counts, the results table and the Add and Cancel buttons, all reached through the
 * INSTANCE singleton. Its buttons are found by class rather than by id.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddVirtualVolumeDialog extends BaseDialog {

    public static final AddVirtualVolumeDialog INSTANCE = new AddVirtualVolumeDialog();

    /**
     * Uses the same root as AddHostsOrHostSetDialog. This header test matches any header element
     * under that root whose text contains Add, not only an h1 that is a direct child.
     */
    public AddVirtualVolumeDialog() {
        super( //
                By.id("hp-association-edit"), //
                By.jQuery("#hp-association-edit header:contains(Add)"));
    }

    public final ComboSelectorMenu editSearchBar =new ComboSelectorMenu( //
            By.cssSelector("#hp-association-selector-wrapper > .hp-association-selector > .hp-filters > .hp-search"));

    public final Text selectedCountText = new Text( //
            By.cssSelector(".hp-results-header > .hp-selections-message"));

    public final Text visibleCountText = new Text( //
            By.cssSelector(".hp-results-header > .hp-results-message"));

    /**
     * The ~ combinator picks the .dataTables_wrapper that is a later sibling of the results
     * header, tying the table to the counts shown above it.
     */
    public final Table table = new Table( //
            By.cssSelector(".hp-results-header ~ .dataTables_wrapper"));

    public final Button addButton = new Button( //
            By.cssSelector(".hp-add.hp-primary"), //
            "Add");

    public final Button cancelButton = new Button( //
            By.cssSelector(".hp-cancel"), //
            "Cancel");

}
