/*
 * Checks MimickerSystemGenerator, which reads a systems file and lists the mimicker each array
 * names. Also checks that the recorded Mimickers constants carry the IP, UID and serial of the
 * storage array recording packaged with MimickerAbstractFactory.
 */
package com.hp.tpd.test.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.hp.tpd.mimicker.data.MimickerAbstractFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Mimickers from a systems file, and the constants that read their parameters from their
 * recordings.
 */
public class MimickerSystemGeneratorTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void eachArrayOfTheFileGivesTheMimickerItNamesOrTheSimulator() throws Exception
    {
        File systems = folder.newFile("systems.json");
        // Array3 names no mimicker and must still come out as SIMULATOR; comparing as sets ignores
        // order.
        FileUtils.writeStringToFile(systems,
                "{\"App\":{\"Array1\":{\"Mimicker\":\"MAELSTROM\"},\"Array2\":{\"Mimicker\":\"TYPHOON\"},\"Array3\":{}}}",
                StandardCharsets.UTF_8);

        assertEquals(new HashSet<>(Arrays.asList(Mimickers.MAELSTROM, Mimickers.TYPHOON, Mimickers.SIMULATOR)),
                new HashSet<>(MimickerSystemGenerator.newInstance(systems.getPath()).getMimickerList()));
    }

    @Test(expected = FileNotFoundException.class)
    public void aMissingFileThrowsFileNotFound() throws Exception
    {
        // The missing file surfaces from newInstance itself, as FileNotFoundException.
        MimickerSystemGenerator.newInstance(new File(folder.getRoot(), "absent.json").getPath());
    }

    @Test
    public void recordedMimickersTakeIpUidAndSerialFromTheirRecording() throws Exception
    {
        for (Mimickers mimicker : Arrays.asList(Mimickers.MAELSTROM, Mimickers.MONSOON, Mimickers.VORTEX, Mimickers.WHIRLWIND,
                Mimickers.CYCLONE, Mimickers.HURRICANE, Mimickers.TEMPEST, Mimickers.TWISTER, Mimickers.TYPHOON))
        {
            // Only the first letter stays upper case, so MAELSTROM gives Maelstrom, as the
            // recording's file name spells it.
            String name = mimicker.name().charAt(0) + mimicker.name().substring(1).toLowerCase();
            // A resource path relative to MimickerAbstractFactory's package; for TYPHOON it is
            // typhoon/, then JSON_FILES_SUB_DIR, then MimickerStorageArrayFactoryTyphoon.json.
            String file = mimicker.name().toLowerCase() + "/" + MimickerAbstractFactory.JSON_FILES_SUB_DIR
                    + "MimickerStorageArrayFactory" + name + ".json";
            try (InputStream in = MimickerAbstractFactory.class.getResourceAsStream(file))
            {
                // A null stream means the recording is not on the classpath, and the path becomes
                // the failure message.
                assertNotNull(file, in);
                JSONObject array = new JSONObject(IOUtils.toString(in, StandardCharsets.UTF_8));
                assertEquals(array.getString("ipAddress"), mimicker.getConnectionIP());
                assertEquals(array.getString("UID"), mimicker.getArrayUID());
                assertEquals(array.getString("serialNumber"), mimicker.getSerialNumber());
            }
        }
    }
}
