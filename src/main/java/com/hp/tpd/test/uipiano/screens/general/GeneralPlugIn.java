/*
 * Groups the Settings, Activity and Contacts panels behind one enum constant, so callers reach
 * each panel as GeneralPlugIn.INSTANCE.settings and so on. The fields are read once, when the enum
 * constant is built.
 */
package com.hp.tpd.test.uipiano.screens.general;

import com.hp.tpd.test.uipiano.screens.general.activity.ActivityPanel;
import com.hp.tpd.test.uipiano.screens.general.contacts.ContactsPanel;
import com.hp.tpd.test.uipiano.screens.general.settings.SettingsPanel;

/**
 * Single entry point to the general panels. Each field holds that panel's shared INSTANCE.
 */
public enum GeneralPlugIn {
    INSTANCE;

    public final SettingsPanel settings = SettingsPanel.INSTANCE;

    public final ActivityPanel activity = ActivityPanel.INSTANCE;

    public final ContactsPanel contactsPanel = ContactsPanel.INSTANCE;
}
