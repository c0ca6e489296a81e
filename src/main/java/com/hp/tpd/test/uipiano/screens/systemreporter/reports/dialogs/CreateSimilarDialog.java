/*
 * Locator holder for the historical Create Similar page, found by its edit-section class and a
 * heading containing "Create Similar"; it declares no element fields of its own.
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CreateSimilarDialog extends BaseDialog {
   public static final CreateSimilarDialog INSTANCE = new CreateSimilarDialog();

   public CreateSimilarDialog() {
      super(By.className("hp-details-edit-section"), 
    		  By.jQuery(".hp-details-header h1:contains(Create Similar)"), 
    		  "Historical Create Similar Dialog");
   }
}
