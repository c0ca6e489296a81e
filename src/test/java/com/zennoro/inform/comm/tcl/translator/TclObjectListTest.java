/*
 * Parses a two-element Tcl list string to check Tcl quoting: braces keep backslashes literally,
 * while in a bare word a backslash escapes the following space.
 */
package com.zennoro.inform.comm.tcl.translator;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Elements of a Tcl list as the array sends them.
 */
public class TclObjectListTest
{
    @Test
    public void bracedElementKeepsItsBackslashesWhileABareWordDropsThem()
    {
        TclObjectList list = new TclObjectList("{C:\\share\\dir} a\\ b");
        assertEquals(2, list.size());
        assertEquals("C:\\share\\dir", list.getString(0));
        assertEquals("a b", list.getString(1));
    }
}
