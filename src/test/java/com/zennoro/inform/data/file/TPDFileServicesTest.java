package com.zennoro.inform.data.file;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class TPDFileServicesTest
{
    /**
     * setFsSmbGlobalParams writes the SMB globals as a positional list (0 and 10 unused) and reads them back as
     * flags for the values a later request leaves out.
     */
    @Test
    public void smbGlobalsAreReadByPosition()
    {
        TPDFileServices fileServices = new TPDFileServices();
        fileServices.setSmbGlobals(Arrays.asList(null, 1, 0, 1, 0, 1, 0, 1, 0, 1, null, 1));

        TPDSmbGlobals globals = fileServices.getSmbGlobals();
        assertTrue(globals.getEnableOpLocks());
        assertFalse(globals.getSigningEnabled());
        assertTrue(globals.getSigningRequired());
        assertFalse(globals.getIgnoreWriteThroughRequests());
        assertTrue(globals.getSupportPersistentHandles());
        assertFalse(globals.getSmb3DialectEnable());
        assertTrue(globals.getEnableSmb2Ad());
        assertFalse(globals.getEnableSmbLeases());
        assertTrue(globals.getEnableDirLeases());
        assertTrue(globals.getEnableSmb2());

        fileServices.setSmbGlobals(Arrays.asList(null, 1));
        assertTrue(fileServices.getSmbGlobals().getEnableOpLocks());
        assertFalse(fileServices.getSmbGlobals().getEnableSmb2());
    }
}
