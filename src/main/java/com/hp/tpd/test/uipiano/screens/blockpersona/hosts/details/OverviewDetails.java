/*
 * Single enum instance that describes the host Overview pane. Four field sets share one container
 * id and are told apart only by their titles: General, Health, Total Exported Size and Exports.
 * The paths heading and paths table follow them. HostsPanel waits on the General set's Persona
 * field.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hosts.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;

public enum OverviewDetails {
    INSTANCE;

    public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-hosts-show-overview"),
            "General");
    public final FieldSet healthFieldSet = new FieldSet(By.id("ssmc-hosts-show-overview"),
            "Health");
    public final FieldSet totalExportedSizeFieldSet = new FieldSet(By.id("ssmc-hosts-show-overview"),
            "Total Exported Size");
    public final FieldSet exportsFieldSet = new FieldSet(By.id("ssmc-hosts-show-overview"),
            "Exports");

    public final Text pathsTitle = new Text(By.cssSelector("h2[data-localize='provisioning.hosts.exports.paths']"));
    public final Table pathsTable = new Table(By.id("ssmc-hosts-show-exports-paths-table"));
}
