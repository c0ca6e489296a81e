/*
 * A checked exception, so callers must catch or declare it. The two-argument constructor keeps the
 * underlying cause for getCause and stack traces.
 */
package com.zennoro.inform.oiu.utils;

/**
 * A failure in talking to a source array of an online import, or in what it answered.
 */
public class OIUException extends Exception
{
    private static final long serialVersionUID = 1L;

    public OIUException(String message)
    {
        super(message);
    }

    public OIUException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
