/*
 * Finer-grained connection progress, kept beside TPDConnectionState on TPDTrustedCredentials.
 */
package com.zennoro.inform.data.comm;

/**
 * What a connection to an array is doing in detail.
 */
public enum TPDConnectionDetailState
{
    NO_CONNECTION_ATTEMPT,
    CONNECT_IN_PROGRESS,
    CACHE_REFRESH_COMPLETED;
}
