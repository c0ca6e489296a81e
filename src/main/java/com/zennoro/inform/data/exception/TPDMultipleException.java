/*
 * Collects several exceptions into one thrown TPDException whose own code is 0. Each collected
 * exception is also registered as suppressed, so printed stack traces show every failure.
 */
package com.zennoro.inform.data.exception;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Several failures of one request (for instance one per array it touched), reported together.
 */
public class TPDMultipleException extends TPDException
{
    private static final long serialVersionUID = 1L;

    private final List<Exception> exceptions;

    public TPDMultipleException(String message, List<? extends Exception> exceptions)
    {
        super(message);
        // Copies the caller's list, so later changes to it don't reach this exception; a null list
        // becomes an empty immutable list.
        this.exceptions = exceptions == null ? Collections.emptyList() : new ArrayList<>(exceptions);
        // addSuppressed throws NullPointerException for a null element, so the list passed in must
        // not contain nulls.
        this.exceptions.forEach(this::addSuppressed);
    }

    public List<Exception> getExceptions()
    {
        // A read-only view: callers can see the entries but cannot add or remove any.
        return Collections.unmodifiableList(exceptions);
    }
}
