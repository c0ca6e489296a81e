package com.zennoro.inform.data.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The mimicker factories throw TPDOperationException (with the array's error code) from methods declared
 * "throws TPDException"; callers catch TPDException and read the code back.
 */
public class TPDOperationExceptionTest
{
    private static void createHost(String name) throws TPDException
    {
        if (name == null)
        {
            throw new TPDOperationException("Host name must be specified.", 1);
        }
        throw new TPDOperationException("Host " + name + " already exists");
    }

    @Test
    public void caughtAsTPDExceptionKeepsItsCode()
    {
        try
        {
            createHost(null);
            throw new AssertionError("no exception");
        }
        catch (TPDException e)
        {
            assertTrue(e instanceof TPDOperationException);
            assertEquals(1, e.getCode());
            assertEquals("Host name must be specified.", e.getMessage());
        }
        try
        {
            createHost("h1");
            throw new AssertionError("no exception");
        }
        catch (TPDException e)
        {
            assertEquals(0, e.getCode());
        }
    }
}
