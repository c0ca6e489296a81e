// Stand-in for the management console's lock box factory (the console is not in this repository).
package com.hp.tpd.share.lockbox;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Hands out the lock box of a name; the same name gives the same box for the life of the JVM. */
public final class LockBoxFactory {

    private static final Map<String, LockBox<?>> BOXES = new ConcurrentHashMap<>();

    private LockBoxFactory() {
    }

    @SuppressWarnings("unchecked")
    public static <T> LockBox<T> getInstance(String name) {
        return (LockBox<T>) BOXES.computeIfAbsent(name, LockBox::new);
    }
}
