/*
 * Groups handles for the overview details view in one enum constant. It holds three labelled field
 * sets sharing the overview container, two text links and the controller nodes table.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.TextLink;

public enum OverviewDetails
{
    INSTANCE;

    public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-file-services-show-overview"), "General");
    public final TextLink fpgLink = new TextLink(By.id("ssmc-file-services-general-viewfpglink"));
    public final TextLink vfsLink = new TextLink(By.id("ssmc-file-services-general-viewmtreelink"));
    public final FieldSet healthFieldSet = new FieldSet(By.id("ssmc-file-services-show-overview"), "Health");
    public final FieldSet controllerNodesFieldSet = new FieldSet(By.id("ssmc-file-services-show-overview"), "Controller Nodes");
    /**
     * Located by its own id, so it is a different element from the controller nodes table in
     * NetworkSettingsDetails.
     */
    public final Table controllerNodesTable = new Table(By.id("ssmc-file-services-general-nodes-table"));
}
