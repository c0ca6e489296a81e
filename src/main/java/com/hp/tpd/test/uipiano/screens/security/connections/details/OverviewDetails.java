/*
 * Locates the General field set on the connection Overview details page through one enum instance.
 */
package com.hp.tpd.test.uipiano.screens.security.connections.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;

public enum OverviewDetails
{
    INSTANCE;

    public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-user-connections-show-overview"), "General");
}
