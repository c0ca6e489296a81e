/*
 * Holds, as its only enum constant, the table reached through the panel's mapDetails field.
 */
package com.hp.tpd.test.uipiano.screens.storageoptimization.adaptiveoptimization.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;

public enum MapDetails {
    INSTANCE;

    //TODO:Add elements
    public final Table table = new Table(By.id("STUBBED"));
}
