package com.zennoro.inform.data.exception;

/**
 * Checked exception of the array API.
 */
public class TPDException extends Exception
{
    private static final long serialVersionUID = 1L;

    public TPDException(String message)
    {
        super(message);
    }

    public TPDException(Throwable cause)
    {
        super(cause);
    }

    public TPDException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
