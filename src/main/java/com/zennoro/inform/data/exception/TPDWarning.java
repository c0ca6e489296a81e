/*
 * Carries only a message; its code is always 0 because the one constructor passes none.
 */
package com.zennoro.inform.data.exception;

/**
 * An operation completed, but the array reported a warning.
 */
public class TPDWarning extends TPDException
{
    private static final long serialVersionUID = 1L;

    public TPDWarning(String message)
    {
        super(message);
    }
}
