/*
 * Checks that TPDArrayIdentifiers.INSTANCE.put for a UID that already holds identifiers replaces
 * them. The first test covers the case where a comm data store has been set, and the second the
 * case where none is and the process-wide store is used. The @After step sets the store back to
 * null, so no test inherits another's comm store.
 */
package com.zennoro.inform.comm.tcl;

import static org.junit.Assert.assertEquals;

import com.hp.tpd.comm.CommLayerDataStore;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;

import org.junit.After;
import org.junit.Test;

/**
 * Putting an array's identifiers replaces those stored for the array before, in the comm data store and in the
 * process-wide store.
 */
public class TPDArrayIdentifiersTest
{
    @After
    public void unsetStore()
    {
        TPDArrayIdentifiers.INSTANCE.setDataStore(null);
    }

    @Test
    public void putReplacesTheArraysIdentifiersInTheCommStore()
    {
        String uid = "2FF70002AC00AA01";
        TPDArrayIdentifiers.INSTANCE.setDataStore(new CommLayerDataStore());
        TPDArrayIdentifiersImpl.Builder first = TPDArrayIdentifiersImpl.newBuilder().setId(1).setSerial("old");
        TPDUidUtil.setUID(uid, first);
        TPDArrayIdentifiers.INSTANCE.put(uid, first);

        TPDArrayIdentifiersImpl.Builder second = TPDArrayIdentifiersImpl.newBuilder().setId(2).setSerial("new");
        // The second builder's own UID differs from the key. The get below still finds it by the
        // key passed to put, so the key, not the builder's UID, decides which entry is replaced.
        second.setUID(uid + "-ids");
        TPDArrayIdentifiers.INSTANCE.put(uid, second);

        assertEquals("new", TPDArrayIdentifiers.INSTANCE.get(uid).getSerial());
    }

    @Test
    public void putReplacesTheArraysIdentifiersInTheProcessStore()
    {
        String uid = "2FF70002AC00AA02";
        TPDArrayIdentifiersImpl.Builder first = TPDArrayIdentifiersImpl.newBuilder().setId(1).setSerial("old");
        TPDUidUtil.setUID(uid, first);
        TPDArrayIdentifiers.INSTANCE.put(uid, first);

        TPDArrayIdentifiersImpl.Builder second = TPDArrayIdentifiersImpl.newBuilder().setId(2).setSerial("new");
        TPDUidUtil.setUID(uid, second);
        TPDArrayIdentifiers.INSTANCE.put(uid, second);

        assertEquals("new", TPDArrayIdentifiers.INSTANCE.get(uid).getSerial());
    }
}
