// Stand-in for the management console's lock box, its store of secrets (the console is not in this repository).
// This one keeps its entries in memory, in this JVM, for as long as the box is not deleted.
package com.hp.tpd.share.lockbox;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A named store of values by key. LockBoxFactory hands out one box per name, so every caller that asks for the same
 * name sees the same entries.
 */
public class LockBox<T> {

    private final String name;
    private final Map<String, Object> entries = new ConcurrentHashMap<>();

    LockBox(String name) {
        this.name = name;
    }

    /** Stores value under key, replacing what the key held. A null or empty key, or a null value, is refused. */
    public void put(String key, T value) throws LockBoxException {
        if (key == null || key.isEmpty()) {
            throw new LockBoxException("Lock box " + name + ": a key is required");
        }
        if (value == null) {
            throw new LockBoxException("Lock box " + name + ": no value given for " + key);
        }
        entries.put(key, value);
    }

    /** The value under key, or null. */
    @SuppressWarnings("unchecked")
    public T get(String key) {
        return key == null ? null : (T) entries.get(key);
    }

    /** Removes key; true if it was there. */
    public boolean remove(String key) {
        return key != null && entries.remove(key) != null;
    }

    /** The keys, in no set order. */
    public List<String> getKeys() {
        return new ArrayList<>(entries.keySet());
    }

    /** Empties the box. The box stays usable and starts over empty. */
    public boolean deleteLockBox() {
        entries.clear();
        return true;
    }
}
