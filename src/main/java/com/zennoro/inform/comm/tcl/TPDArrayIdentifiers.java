/*
 * Holds one identifiers object per array UID behind a shared singleton. put stamps the UID onto
 * the builder before building. put and get each read the volatile dataStore field once into a
 * local, so a concurrent setDataStore cannot switch stores between the null check and its use.
 */
package com.zennoro.inform.comm.tcl;

import com.zennoro.inform.comm.TPDCommDataStore;
import com.zennoro.inform.datastore.TPDDataStore;
import com.zennoro.inform.datastore.immutable.IList;

import java.util.Collections;

/**
 * Keeps each array's identifiers in the comm data store (the one set with setDataStore; until
 * one is set, the process-wide TPDDataStore).
 */
public enum TPDArrayIdentifiers
{
    INSTANCE;

    /**
     * Volatile so that a store set on one thread is seen by put and get on others; null selects
     * the process-wide fallback.
     */
    private volatile TPDCommDataStore dataStore;

    public void setDataStore(TPDCommDataStore dataStore)
    {
        this.dataStore = dataStore;
    }

    /**
     * Builds the identifiers as those of the array and stores them, in place of any stored
     * before.
     */
    public TPDArrayIdentifiersImpl put(String arrayUID, TPDArrayIdentifiersImpl.Builder builder)
    {
        builder.setArrayUID(arrayUID);
        TPDArrayIdentifiersImpl identifiers = builder.build();
        TPDCommDataStore store = dataStore;
        if (store != null)
        {
            store.remove(TPDArrayIdentifiersImpl.class, arrayUID);
            store.put(identifiers);
        }
        else
        {
            TPDDataStore.getInstance().put(Collections.singletonList(identifiers), arrayUID);
        }
        return identifiers;
    }

    /**
     * The array's identifiers, or null.
     */
    public TPDArrayIdentifiersImpl get(String arrayUID)
    {
        TPDCommDataStore store = dataStore;
        IList<TPDArrayIdentifiersImpl> found = store != null ? store.get(TPDArrayIdentifiersImpl.class, arrayUID)
                : TPDDataStore.getInstance().get(TPDArrayIdentifiersImpl.class, arrayUID);
        // A missing list and an empty list both give null; when several are found, the first one
        // wins.
        return found == null || found.isEmpty() ? null : found.getFirst();
    }
}
