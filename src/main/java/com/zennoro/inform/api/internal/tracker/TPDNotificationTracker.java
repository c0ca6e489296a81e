/*
 * Keeps listeners per notification type and calls them in fireUpdate on the caller's thread;
 * listeners can only be added, since there is no remove method.
 */
package com.zennoro.inform.api.internal.tracker;

import com.zennoro.inform.data.notification.TPDNotificationType;
import com.zennoro.inform.data.notification.TPDUpdateNotification;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes update notifications on to the listeners of their type.
 */
public final class TPDNotificationTracker
{
    private static final TPDNotificationTracker INSTANCE = new TPDNotificationTracker();

    private final Map<TPDNotificationType, List<TPDNotificationTrackerListener>> listeners = new ConcurrentHashMap<>();

    private TPDNotificationTracker()
    {
    }

    public static TPDNotificationTracker getInstance()
    {
        return INSTANCE;
    }

    public void addListener(TPDNotificationTrackerListener listener, TPDNotificationType type)
    {
        // computeIfAbsent creates each type's list once, even when two threads add at the same
        // time; a listener added twice is called twice per update.
        listeners.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>()).add(listener);
    }

    /**
     * Tells every listener of the type of the notification.
     */
    public void fireUpdate(TPDNotificationType type, TPDUpdateNotification update)
    {
        // A type with no listeners has no list, so the update is dropped. The loop runs over a
        // copy-on-write snapshot, so a listener added during firing first hears the next update,
        // and an exception from one listener stops the rest.
        List<TPDNotificationTrackerListener> list = listeners.get(type);
        if (list != null)
        {
            for (TPDNotificationTrackerListener listener : list)
            {
                listener.newUpdateNotification(update);
            }
        }
    }
}
