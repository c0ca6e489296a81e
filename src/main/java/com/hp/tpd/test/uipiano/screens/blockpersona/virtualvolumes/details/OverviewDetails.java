/*
 * Exposes the overview tab of a virtual volume's details as an enum singleton of four field sets
 * and an exports table. The field sets share one container id and are told apart only by the title
 * string passed with each.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Table;

public enum OverviewDetails {
    INSTANCE;

    public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-virtual-volumes-show-overview"), "General");
    public final FieldSet healthFieldSet = new FieldSet(By.id("ssmc-virtual-volumes-show-overview"), "Health");
    public final FieldSet copiesFieldSet = new FieldSet(By.id("ssmc-virtual-volumes-show-overview"), "Copies");
    public final FieldSet exportsFieldSet = new FieldSet(By.id("ssmc-virtual-volumes-show-overview"), "Exports");
    /**
     * The exports table is located by the id of its own wrapper element, not through the overview
     * container that the field sets use.
     */
    public final Table exportsTable = new Table(By.id("ssmc-virtual-volumes-exports-hostExportsTable_wrapper"));
}
