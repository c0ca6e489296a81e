/*
 * Wraps one migration; create calls the migration's own create and only then stores it, so a
 * create that throws leaves nothing in TPDDataStore.
 */
package com.zennoro.inform.api.internal.util;

import com.zennoro.inform.data.federation.TPDMigration;
import com.zennoro.inform.datastore.TPDDataStore;

/**
 * The steps of one migration; create records its creation and stores it.
 */
public class TPDMigrationWorkflow
{
    private final TPDMigration migration;

    public TPDMigrationWorkflow(TPDMigration migration)
    {
        this.migration = migration;
    }

    public void create()
    {
        migration.create();
        TPDDataStore.getInstance().put(migration);
    }
}
