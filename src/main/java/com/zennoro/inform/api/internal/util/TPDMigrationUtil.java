/*
 * Builds a TPDMigration from a TPDCreateMigration request, with its UID taken from TPDUuidTracker;
 * nothing is stored here, and the migration reaches the data store through
 * TPDMigrationWorkflow.create.
 */
package com.zennoro.inform.api.internal.util;

import com.zennoro.inform.comm.tcl.tracker.TPDUuidTracker;
import com.zennoro.inform.data.federation.TPDMigration;
import com.zennoro.inform.data.federation.TPDMigrationState;
import com.zennoro.inform.data.federation.op.TPDCreateMigration;

/**
 * Makes migrations.
 */
public final class TPDMigrationUtil
{
    private static final TPDMigrationUtil INSTANCE = new TPDMigrationUtil();

    private TPDMigrationUtil()
    {
    }

    public static TPDMigrationUtil getInstance()
    {
        return INSTANCE;
    }

    /**
     * A migration for the request: named as asked, with the UUID its name has in the federation,
     * on the destination array, and suspended when asked to start paused, else running. It is
     * created by its workflow (TPDMigrationWorkflow.create).
     */
    public TPDMigration createMigration(TPDCreateMigration request)
    {
        TPDMigration migration = new TPDMigration();
        migration.setName(request.getName());
        // The UUID is looked up by class, federation UUID and name, and the same federation UUID
        // becomes the parent UID.
        migration.setUID(TPDUuidTracker.getInstance().getUUID(TPDMigration.class, request.getFedUUID(), request.getName()));
        migration.setParentUID(request.getFedUUID());
        // The destination system WWN from the request serves as the migration's array UID.
        migration.setArrayUID(request.getDstSystemWWN());
        migration.setPausePeerMotion(request.isStartPaused());
        // One request flag drives both fields: startPaused set to true gives pausePeerMotion true
        // and the SUSPENDED state.
        migration.updateState(request.isStartPaused() ? TPDMigrationState.SUSPENDED : TPDMigrationState.RUNNING);
        return migration;
    }
}
