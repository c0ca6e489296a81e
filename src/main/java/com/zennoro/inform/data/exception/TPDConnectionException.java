/*
 * Built from a message only, so its inherited error code is always 0. The array address is kept
 * apart from the message and read with getConnectionIP.
 */
package com.zennoro.inform.data.exception;

/**
 * The connection to an array failed or was refused; carries the address of the array.
 */
public class TPDConnectionException extends TPDException
{
    private static final long serialVersionUID = 1L;

    private final String connectionIP;

    public TPDConnectionException(String connectionIP, String message)
    {
        super(message);
        this.connectionIP = connectionIP;
    }

    public String getConnectionIP()
    {
        return connectionIP;
    }
}
