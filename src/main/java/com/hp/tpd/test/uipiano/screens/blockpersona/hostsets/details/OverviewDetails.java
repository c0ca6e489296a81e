/*
 * The overview view of a host set's details, split into six field sets under one container.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hostsets.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;

public enum OverviewDetails {
    INSTANCE;

    /**
     * All six field sets share the overview container id. They differ only in the heading text
     * given as the second argument.
     */
    public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-host-sets-show-overview"), "General");

    public final FieldSet healthFieldSet = new FieldSet(By.id("ssmc-host-sets-show-overview"), "Health");

    public final FieldSet totalExportedSizeFieldSet = new FieldSet(By.id("ssmc-host-sets-show-overview"), "Total Exported Size");

    public final FieldSet hostSetMembersFieldSet = new FieldSet(By.id("ssmc-host-sets-show-overview"), "Host Set Members");

    public final FieldSet exportsFieldSet = new FieldSet(By.id("ssmc-host-sets-show-overview"), "Exports");

    public final FieldSet exportsToHostSetFieldSet = new FieldSet(By.id("ssmc-host-sets-show-overview"), "Exports To Host Set");

}
