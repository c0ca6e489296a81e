/*
 * Specializes CannotPerformDialog for CPG deletion: the generic dialog container plus a reasons
 * header whose h1 contains both Delete and CPGs.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.cpg.dialogs;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.CannotPerformDialog;

public class CannotDeleteDialog extends CannotPerformDialog {
  public static final CannotDeleteDialog INSTANCE = new CannotDeleteDialog();

  public CannotDeleteDialog() {
    super(By.className("hp-dialog-container"), By.jQuery(
        "#ssmc-cannot-perform-action-reasons > .hp-details-header > h1:contains(Delete):contains(CPGs)"));
  }
}
