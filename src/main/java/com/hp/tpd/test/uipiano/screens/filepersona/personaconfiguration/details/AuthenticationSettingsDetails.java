/*
 * Holds element handles for the authentication settings details view as a single enum constant, so
 * each locator is built once, on first use of the enum. Titles are found by their data-localize
 * keys and tables by id. The field sets all share one container locator and differ only in the
 * label passed with it.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;

public enum AuthenticationSettingsDetails
{
    INSTANCE;

    public final Text authenticationProvidersTitle = new Text(By.jQuery("span[data-localize='file.fileServices.show.authenticationSettings.label']"));
    public final Table authenticationProvidersTable = new Table(By.id("ssmc-file-services-show-authenticationSettings-table"));
    public final Text nfsv4MapidDomainTitle = new Text(By.cssSelector("span[data-localize='file.fileServices.show.authenticationSettings.nfsv4Title']"));
    /**
     * All six field sets in this enum use the same container id. The label string is the only
     * argument that differs among them, so it alone selects which field set a handle refers to.
     */
    public final FieldSet nfsv4MapidDomainFieldSet = new FieldSet(By.id("ssmc-fileservices-show-av"), "NFSv4 mapid domain");
    public final FieldSet activeDirectoryFieldSet = new FieldSet(By.id("ssmc-fileservices-show-av"), "Active Directory");
    public final FieldSet ldapFieldSet = new FieldSet(By.id("ssmc-fileservices-show-av"), "LDAP");
    public final Text localUsersTitle = new Text(By.jQuery("span[data-localize='file.fileServices.show.authenticationSettings.localUserTitle']"));
    public final Table localUsersTable = new Table(By.id("ssmc-file-services-localUsers-table"));
    public final Text localGroupsTitle = new Text(By.jQuery("span[data-localize='file.fileServices.show.authenticationSettings.localGroupTitle']"));
    public final Table localGroupsTable = new Table(By.id("ssmc-file-services-localGroups-table"));
    public final FieldSet localUsersFieldSet = new FieldSet(By.id("ssmc-fileservices-show-av"), "Local Users");
    public final FieldSet localGroupsFieldSet = new FieldSet(By.id("ssmc-fileservices-show-av"), "Local Groups");
}
