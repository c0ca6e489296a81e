/*
 * Single enum instance that exposes locators for the host details pane's General field set and its
 * HBA table.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hosts.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Table;

public enum HostDetails {
    INSTANCE;

    public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-hosts-show-host-details"), "General");
    public final Table hbaTable = new Table(By.id("ssmc-hosts-hostDetails-hba-table"));

}
