/*
 * Base checked exception whose constructors all end by fixing the int code. Only the
 * message-and-code constructor can store a nonzero value; the others set 0, so an exception
 * wrapping a cause never carries a code.
 */
package com.zennoro.inform.data.exception;

/**
 * Checked exception of the array API. The code is the error code the array or service gave (0 when none is known).
 */
public class TPDException extends Exception
{
    private static final long serialVersionUID = 1L;

    private final int code;

    public TPDException(String message)
    {
        this(message, 0);
    }

    public TPDException(String message, int code)
    {
        super(message);
        this.code = code;
    }

    /**
     * With only a cause, Exception takes its message from cause.toString(), or leaves it null when
     * the cause is null.
     */
    public TPDException(Throwable cause)
    {
        super(cause);
        this.code = 0;
    }

    public TPDException(String message, Throwable cause)
    {
        super(message, cause);
        this.code = 0;
    }

    public int getCode()
    {
        return code;
    }
}
