/*
 * Serializable carrier with no fields of its own; only its serialVersionUID is set here.
 */
package com.zennoro.inform.data.notification;

import java.io.Serializable;

/**
 * An update notification, as the notification tracker hands it to its listeners.
 */
public class TPDUpdateNotification implements Serializable
{
    private static final long serialVersionUID = 1L;
}
