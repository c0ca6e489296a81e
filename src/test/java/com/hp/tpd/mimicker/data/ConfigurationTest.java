/*
 * Checks Configuration's copy of a file from the array when no local path is given.
 */
package com.hp.tpd.mimicker.data;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A Configuration's own file handling, apart from any array data.
 */
public class ConfigurationTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void fileFromTheArrayWithNoLocalPathIsCopiedUnderItsOwnName() throws Exception
    {
        File from = folder.newFile("xferFromArrayTest.txt");
        Files.writeString(from.toPath(), "u1 => u2\n");
        File copy = new File(from.getName());
        try
        {
            // An empty anonymous subclass is enough to call the method. It returns -1 and copies
            // the file into the working directory under its own name.
            assertEquals(-1L, new Configuration()
            {
            }.xferFileFromArrayFs(from.getPath(), null));
            assertEquals("u1 => u2\n", Files.readString(copy.toPath()));
        }
        finally
        {
            // Deletes the copy from the working directory even when an assertion fails.
            copy.delete();
        }
    }
}
