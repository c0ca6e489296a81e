/*
 * One process-wide registry that callers ask for an array's trackers. The four TPDBaseObject
 * trackers are looked up by class and array UID in whichever store is current, and the first match
 * is returned. User session trackers are kept in a map here instead. initDataChanges is meant to
 * be called after all five trackers are in place, and it fails if any lookup comes back empty.
 */
package com.zennoro.inform.comm.tcl.tracker;

import com.zennoro.inform.comm.TPDCommDataStore;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.datastore.TPDDataStore;
import com.zennoro.inform.datastore.immutable.IList;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds the trackers of an array. The auth, interface, xlat and persona trackers live in the comm
 * data store (the one set with setDataStore; until one is set, the process-wide TPDDataStore);
 * the user session trackers live here.
 */
public final class TPDTclDataTrackerFactory
{
    private static final TPDTclDataTrackerFactory INSTANCE = new TPDTclDataTrackerFactory();

    /**
     * Volatile, so a store set on one thread is seen by lookups on other threads.
     */
    private volatile TPDCommDataStore dataStore;
    private final Map<String, TPDUserSessionDataTracker> userSessionTrackers = new ConcurrentHashMap<>();

    private TPDTclDataTrackerFactory()
    {
    }

    public static TPDTclDataTrackerFactory getInstance()
    {
        return INSTANCE;
    }

    public void setDataStore(TPDCommDataStore dataStore)
    {
        this.dataStore = dataStore;
    }

    private <T extends TPDBaseObject> T find(Class<T> cls, String arrayUID)
    {
        if (arrayUID == null)
        {
            return null;
        }
        // Read once, so a single lookup uses a single store even if setDataStore runs meanwhile.
        TPDCommDataStore store = dataStore;
        IList<T> found = store != null ? store.get(cls, arrayUID) : TPDDataStore.getInstance().get(cls, arrayUID);
        // A null or empty result gives null; with several matches only the first is used.
        return found == null || found.isEmpty() ? null : found.getFirst();
    }

    public TPDTclAuthDataTracker getAuthTracker(String arrayUID)
    {
        return find(TPDTclAuthDataTracker.class, arrayUID);
    }

    public TPDTclInterfaceDataTracker getIfcTracker(String arrayUID)
    {
        return find(TPDTclInterfaceDataTracker.class, arrayUID);
    }

    public TPDTclXlatDataTracker getXlatTracker(String arrayUID)
    {
        return find(TPDTclXlatDataTracker.class, arrayUID);
    }

    public TPDTclPersonaDataTracker getPersonaTracker(String arrayUID)
    {
        return find(TPDTclPersonaDataTracker.class, arrayUID);
    }

    public void setUserSessionTracker(String arrayUID, TPDUserSessionDataTracker tracker)
    {
        // Replaces any earlier tracker of the array; ConcurrentHashMap rejects a null UID or a
        // null tracker with NullPointerException.
        userSessionTrackers.put(arrayUID, tracker);
    }

    public TPDUserSessionDataTracker getUserSessionTracker(String arrayUID)
    {
        return arrayUID == null ? null : userSessionTrackers.get(arrayUID);
    }

    /**
     * Called once all trackers of the array are in place: checks that each can be found.
     */
    public void initDataChanges(String ipAddress, String arrayUID)
    {
        // A null arrayUID makes every lookup return null, so that case always fails here.
        if (getAuthTracker(arrayUID) == null || getIfcTracker(arrayUID) == null || getXlatTracker(arrayUID) == null
                || getPersonaTracker(arrayUID) == null || getUserSessionTracker(arrayUID) == null)
        {
            throw new IllegalStateException("Trackers of array " + arrayUID + " at " + ipAddress + " are incomplete");
        }
    }
}
