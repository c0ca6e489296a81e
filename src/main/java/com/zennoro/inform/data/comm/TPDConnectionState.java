/*
 * Coarse state of an array connection, stored on TPDTrustedCredentials beside the detail state.
 */
package com.zennoro.inform.data.comm;

/**
 * Connection state of an array's trusted credentials.
 */
public enum TPDConnectionState
{
    NEW,
    CONNECTING,
    CONNECTED,
    NOT_CONNECTED;
}
