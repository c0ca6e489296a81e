/*
 * Locator holder for the real-time Create Similar page. It uses the same heading filter as
 * CreateSimilarDialog but is found inside the hp-change-page-container element, and it has no
 * element fields of its own.
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class RealTimeCreateSimilarDialog extends BaseDialog {
   public static final RealTimeCreateSimilarDialog INSTANCE = new RealTimeCreateSimilarDialog();

   public RealTimeCreateSimilarDialog() {
      super(By.id("hp-change-page-container"), 
    		  By.jQuery(".hp-details-header h1:contains(Create Similar)"), 
    		  "Real Time Create Similar Dialog");
   }
}
