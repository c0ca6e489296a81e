/*
 * Reads the flash cache state once per run, for the array given at construction, and stores it
 * when the connector returns one. A missing connector and a failed read both surface as
 * IllegalStateException, the latter with the TPDException as its cause, so neither failure passes
 * silently.
 */
package com.zennoro.inform.comm.tcl.event.polljobs;

import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.TPDConnectorFactory;
import com.zennoro.inform.data.base.TPDFlashCacheState;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.datastore.TPDDataStore;

/**
 * Reads the adaptive flash cache state of one array from its connector into the data store, so
 * that a change of the state (a cache created or removed) shows there.
 */
public class AfcStateChangesJob implements Runnable
{
    private final String arrayUID;

    public AfcStateChangesJob(String arrayUID)
    {
        this.arrayUID = arrayUID;
    }

    @Override
    public void run()
    {
        TPDConnector connector = TPDConnectorFactory.getInstance().getConnector(arrayUID);
        if (connector == null)
        {
            throw new IllegalStateException("No connector for array " + arrayUID);
        }
        try
        {
            TPDFlashCacheState state = connector.getFlashCacheState();
            // A null state leaves the data store as it was.
            if (state != null)
            {
                TPDDataStore.getInstance().put(state);
            }
        }
        catch (TPDException e)
        {
            throw new IllegalStateException("Reading the flash cache state of " + arrayUID + " failed", e);
        }
    }
}
