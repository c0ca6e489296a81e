/*
 * Holds the SMB share administrator title and table handles as one enum constant; the title is
 * located by its data-localize key and the table by id.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;

public enum DELETE_ProtocolSettingsDetails
{
    INSTANCE;

    public final Text smbShareAdministratorTitle = new Text(By.jQuery("span[data-localize='file.fileServices.show.protocolSettings.label']"));
    public final Table smbShareAdministratorTable = new Table(By.id("ssmc-file-services-show-protocolSettings-table"));
}
