package com.zennoro.inform.data.notification;

/**
 * The kind of update notification a listener of the notification tracker subscribes to.
 */
public enum TPDNotificationType
{
}
