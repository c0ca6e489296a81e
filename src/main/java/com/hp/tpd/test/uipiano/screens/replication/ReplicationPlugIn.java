/*
 * Groups the two remote copy screens, configurations and groups, under one enum singleton; its
 * constructor reads each panel's INSTANCE, which initializes those classes on first use of this
 * one.
 */
package com.hp.tpd.test.uipiano.screens.replication;

import com.hp.tpd.test.uipiano.screens.replication.configurations.RemoteCopyConfigurationsPanel;
import com.hp.tpd.test.uipiano.screens.replication.groups.RemoteCopyGroupsPanel;

public enum ReplicationPlugIn {

    INSTANCE;

    public final RemoteCopyConfigurationsPanel configurations;

    public final RemoteCopyGroupsPanel groups;

    private ReplicationPlugIn() {
        this.configurations = RemoteCopyConfigurationsPanel.INSTANCE;
        this.groups = RemoteCopyGroupsPanel.INSTANCE;
    }

}
