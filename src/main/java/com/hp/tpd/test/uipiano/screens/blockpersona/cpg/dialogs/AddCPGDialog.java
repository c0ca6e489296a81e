/*
 * Locators for the dialog that adds CPGs: a search menu, selected and visible count messages, the
 * results table and Add and Cancel buttons.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.cpg.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddCPGDialog extends BaseDialog {
  public static final AddCPGDialog INSTANCE = new AddCPGDialog();

  public AddCPGDialog() {
    // The dialog counts as this one when the association-edit container is found and its header
    // contains Add; :contains is jQuery selector syntax, hence By.jQuery.
    super(By.id("hp-association-edit"),
        By.jQuery("#hp-association-edit header:contains(Add)"));
  }

  public final ComboSelectorMenu editSearchBar = new ComboSelectorMenu(
      By.cssSelector("#hp-association-selector-wrapper > .hp-association-selector > .hp-filters > .hp-search"));

  public final Text selectedCountText =
      new Text(By.cssSelector(".hp-results-header > .hp-selections-message"));
  public final Text visibleCountText =
      new Text(By.cssSelector(".hp-results-header > .hp-results-message"));

  /**
   * The ~ matches the table wrapper that follows the results header as a sibling.
   */
  public final Table table = new Table(By.cssSelector(".hp-results-header ~ .dataTables_wrapper"));
  public final Button addButton = new Button(By.id("ssmc-cpgs-addCpg-add-btn"), "Add");
  public final Button cancelButton = new Button(By.id("ssmc-cpgs-addCpg-cancel-btn"), "Cancel");
}
