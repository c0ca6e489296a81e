package com.zennoro.inform.comm.tcl.tracker;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out UUIDs for named objects that the array knows only by name within a scope (e.g. a
 * migration within a federation): the same class, scope and name always get the same UUID.
 */
public final class TPDUuidTracker
{
    private static final TPDUuidTracker INSTANCE = new TPDUuidTracker();

    private final Map<String, String> uuids = new ConcurrentHashMap<>();

    private TPDUuidTracker()
    {
    }

    public static TPDUuidTracker getInstance()
    {
        return INSTANCE;
    }

    public String getUUID(Class<?> cls, String scopeUUID, String name)
    {
        return uuids.computeIfAbsent(cls.getName() + '\u0000' + scopeUUID + '\u0000' + name,
                k -> UUID.randomUUID().toString());
    }
}
