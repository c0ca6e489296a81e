/*
 * Implementations register for each type with TPDNotificationTracker.addListener and are called on
 * the thread that fires the update.
 */
package com.zennoro.inform.api.internal.tracker;

import com.zennoro.inform.data.notification.TPDUpdateNotification;

/**
 * Told of each update notification of the types it listens to.
 */
public interface TPDNotificationTrackerListener
{
    void newUpdateNotification(TPDUpdateNotification update);
}
