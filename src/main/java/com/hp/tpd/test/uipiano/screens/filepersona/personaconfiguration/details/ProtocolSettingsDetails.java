/*
 * Holds the object and NFS protocol settings field sets as one enum constant; both share the
 * protocol settings container and differ only in their label.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;

public enum ProtocolSettingsDetails {
    INSTANCE;

    public final FieldSet objectSettingsFieldSet = new FieldSet(By.id("ssmc-file-services-show-protocolSettings"), "Object Settings");
    public final FieldSet nfsSettingsFieldSet = new FieldSet(By.id("ssmc-file-services-show-protocolSettings"), "NFS Settings");
}
