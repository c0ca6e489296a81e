/*
 * Collects handles for the network settings details view in one enum constant. It holds two field
 * sets inside the same network container, plus the controller nodes heading and its table.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;

public enum NetworkSettingsDetails
{
    INSTANCE;

    /**
     * Both field sets use the same container selector and are told apart only by their label
     * argument.
     */
    public final FieldSet systemWideNetworkSettingsFieldSet = new FieldSet(By.cssSelector("#ssmc-file-services-show-network"), "System-Wide Network Settings");
    public final FieldSet dnsSettingsFieldSet = new FieldSet(By.cssSelector("#ssmc-file-services-show-network"), "DNS Settings");
    public final Text controllerNodesTitle = new Text(By.jQuery("h2[data-localize='file.fileServices.show.general.nodes']"));
    public final Table controllerNodesTable = new Table(By.id("ssmc-file-services-network-table"));
}
