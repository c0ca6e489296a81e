/*
 * Singleton of handles for the service console update view: the update task table, the update
 * overview field set and one icon inside that table.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.Table;

public enum UpdateDetails {
   INSTANCE;

   public final Table updateViewTable = new Table(By.id("ssmc-serviceconsole-systems-updateview-tasks-table"));
   
   public final FieldSet updateOverviewFieldSet = new FieldSet(By.id("ssmc-serviceconsole-systems-show-updateview"), "Update overview");

   /**
    * The icon is fixed to the first cell of the sixth body row, so it follows whichever task sits
    * at that row position.
    */
   public final Icon postUpgradeIcon = new Icon(By.cssSelector("#ssmc-serviceconsole-systems-updateview-tasks-table > tbody > tr:nth-child(6) > td:nth-child(1) > div"));
}
