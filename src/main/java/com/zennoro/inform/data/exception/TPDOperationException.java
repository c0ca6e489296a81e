/*
 * Adds no state. It only passes the message and optional code to TPDException, so callers can
 * catch operation failures separately from connection failures and warnings.
 */
package com.zennoro.inform.data.exception;

/**
 * An operation on an array failed; the code is the array's error code (0 when none is known).
 */
public class TPDOperationException extends TPDException
{
    private static final long serialVersionUID = 1L;

    public TPDOperationException(String message)
    {
        super(message);
    }

    public TPDOperationException(String message, int code)
    {
        super(message, code);
    }
}
