/*
 * Runs the nested InWorkingDir test in a child JVM and asserts that it exits with 0. The child's
 * working directory is a temporary folder holding manual/resources/translation, and it gets the
 * mock array's address and port as system properties. The child calls the recorder's before step
 * and seeds a fresh comm data store with interface and xlat trackers for the mock WWN. It then
 * records the identifier, interface and xlat files and loads them back through a BaseVerification
 * subclass. Last, it compares what the process-wide identifiers and tracker factory now return.
 * The child is needed because the recorder and the verification resolve their files relative to
 * the working directory.
 */
package com.zennoro.inform.tcl.recorders.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableTable;
import com.hp.tpd.comm.CommLayerDataStore;
import com.hp.tpd.mimicker.comm.MimickerMockArray;
import com.hp.tpd.mimicker.comm.MimickerMockArrayConfig;
import com.zennoro.inform.comm.tcl.TPDArrayIdentifiers;
import com.zennoro.inform.comm.tcl.TPDArrayIdentifiersImpl;
import com.zennoro.inform.comm.tcl.tracker.TPDTclDataTrackerFactory;
import com.zennoro.inform.comm.tcl.tracker.TPDTclInterfaceDataTracker;
import com.zennoro.inform.comm.tcl.tracker.TPDTclXlatDataTracker;
import com.zennoro.inform.data.base.ArrayLocale;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDOpXlatType;
import com.zennoro.inform.tcl.translation.verification.BaseVerification;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.StringJoiner;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * TranslationMetaDataRecorder connects through the socket mock array and writes its three files;
 * BaseVerification reads them back. The array's identifiers are those the CLI session read from the
 * mock array's replies; the session does not read the interface and xlat tables (the comm layer has
 * no commands for them), so the run puts them in the comm data store after the connection, where the
 * session would have put them.
 */
public class TranslationMetaDataRecorderMockArrayTest
{
    /** The WWN in the mock array's getsys reply: the UID of the connection. */
    static final String MOCK_WWN = "2FF70002AC0061C8";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static String absoluteClassPath()
    {
        StringJoiner cp = new StringJoiner(File.pathSeparator);
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
        {
            cp.add(new File(entry).getAbsolutePath());
        }
        return cp.toString();
    }

    @Test
    public void recordedMetaDataReadsBackThroughBaseVerification() throws Exception
    {
        MimickerMockArrayConfig config = new MimickerMockArrayConfig(true);
        // Gives the mock array a reply for this credentials line, since any line without a
        // configured reply gets -1 from the mock.
        config.setCmdResp("{3paradm PASSWORD_PLACEHOLDER clear}", "0 {3paradm reserved {{0 8}}}\n");
        MimickerMockArray array = new MimickerMockArray(config);
        int port = array.startArray();
        try
        {
            // The recorder writes its files under this relative path, so the directory must exist
            // in the child's working directory before the run.
            new File(tmp.getRoot(), "manual/resources/translation").mkdirs();
            File log = new File(tmp.getRoot(), "run.log");
            // Only the s99220 address is set, which matches the one system the nested test
            // records.
            Process run = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", absoluteClassPath(),
                    "-Drecorder.s99220.address=localhost", "-Drecorder.port=" + port,
                    "org.junit.runner.JUnitCore", InWorkingDir.class.getName())
                    .directory(tmp.getRoot()).redirectErrorStream(true).redirectOutput(log).start();
            // A child still running after 120 seconds is killed forcibly, so the test cannot hang.
            if (!run.waitFor(120, TimeUnit.SECONDS))
            {
                run.destroyForcibly();
            }
            // The child's log is the assertion message, so a failure inside the nested test shows
            // its JUnit output here.
            assertEquals(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8), 0, run.exitValue());
        }
        finally
        {
            // The mock array is stopped in finally, so its port is released whether or not the
            // child succeeded.
            array.stopArray();
        }
    }

    /** Runs in a JVM whose working directory holds manual/resources/translation. */
    public static class InWorkingDir
    {
        /** BaseVerification has no subclass in the project: this one only loads the files. */
        static class Verification extends BaseVerification
        {
            /**
             * The constructor loads the system's translation files, which fills the process-wide
             * identifiers and tracker factory that the nested test queries next.
             */
            Verification(String systemName) throws Exception
            {
                loadTranslationMetaData(systemName);
            }
        }

        @Test
        public void recordAndReadBack() throws Exception
        {
            // before and after are called by hand around the three record calls, in the order the
            // class's JUnit lifecycle would use.
            TranslationMetaDataRecorder.before();
            CommLayerDataStore store = new CommLayerDataStore();
            // The factory is pointed at a fresh store, so the trackers put below are the ones
            // recorded for the mock WWN.
            TPDTclDataTrackerFactory.getInstance().setDataStore(store);

            // The interface tracker maps getvv's name field to index 1 and defines VV_PROV_TYPE as
            // 7. The xlat map below is keyed by the same 7, which is how getXlats("VV_PROV_TYPE")
            // later finds the "full" entry.
            TPDTclInterfaceDataTracker ifc = TPDTclInterfaceDataTracker.newBuilder("localhost", MOCK_WWN)
                    .setInterfacesMap(ImmutableMap.of("getvv", ImmutableMap.of("name", 1)))
                    .setConstantsMap(ImmutableMap.of("VV_PROV_TYPE", 7L)).build();
            store.put(ifc);
            TPDTclXlatDataTracker.Builder xlatBuilder = TPDTclXlatDataTracker.newBuilder("localhost", MOCK_WWN);
            xlatBuilder.setXlatsMap(ImmutableMap.of(7, ImmutableList.of(TPDXlatType.build(BigInteger.ONE, "full", "F"))));
            xlatBuilder.setXlatsCatalogs(ImmutableTable.of("prov", BigInteger.TEN, "thin"), ArrayLocale.ENGLISH);
            // Op xlats are stored under key 8 and are read back later through
            // getOpXlatMap().get(8).
            xlatBuilder.setOpXlatsMap(ImmutableMap.of(8, ImmutableList.of(TPDOpXlatType.newBuilder()
                    .setId(BigInteger.ONE).setLongId(1).setDescription("tpvv").setDeefault(true).setCmdOption("-tpvv")
                    .build())));
            xlatBuilder.setSys2uiTypesMap(ImmutableMap.of(3, ImmutableMap.of(1, 2)));
            xlatBuilder.setUnityCatalog(ImmutableMap.of("k", "v"), ArrayLocale.ENGLISH);
            // The tracker is built only after all six maps and catalogs are set on the builder, so
            // the recorded file holds each of them.
            store.put(xlatBuilder.build());

            TranslationMetaDataRecorder recorder = new TranslationMetaDataRecorder();
            // Each record call writes one of the three files checked below, named after system
            // s99220.
            recorder.recordArrayIdentifiers();
            recorder.recordIfcTracker();
            recorder.recordXlatTracker();
            TranslationMetaDataRecorder.after();
            for (String f : new String[] { "array_identifiers_s99220.data", "tcl_interface_s99220.data",
                    "xlat_data_s99220.data" })
            {
                assertTrue(f, new File("manual/resources/translation", f).isFile());
            }

            // The UID used for reading back is the recorder's WWN entry for the same system.
            new Verification(TranslationMetaDataRecorder.SYSTEM_S99220);
            String uid = TranslationMetaDataRecorder.SYSTEM_WWN.get(TranslationMetaDataRecorder.SYSTEM_S99220);

            TPDArrayIdentifiersImpl readIds = TPDArrayIdentifiers.INSTANCE.get(uid);
            // These identifier values come from the mock array's replies that the session read;
            // nothing in this test put them.
            assertEquals("MOCKARRAY", readIds.getName());
            assertEquals(25032L, readIds.getId());
            assertEquals("9876543", readIds.getSerial());
            assertEquals("America/Denver", readIds.getTimeZone().getID());
            assertEquals("3.2.2", readIds.getVersion().getBase());

            TPDTclInterfaceDataTracker readIfc = TPDTclDataTrackerFactory.getInstance().getIfcTracker(uid);
            assertEquals(1, readIfc.getInterfaceIndex("getvv", "name"));
            assertEquals(Long.valueOf(7), readIfc.getConstant("VV_PROV_TYPE"));

            TPDTclXlatDataTracker readXlat = TPDTclDataTrackerFactory.getInstance().getXlatTracker(uid);
            assertNotNull(readXlat);
            assertEquals("full", readXlat.getXlats("VV_PROV_TYPE", false).get(0).getDescription());
            // The catalog reads back as a table keyed by row and column, here "prov" and ten,
            // giving "thin".
            assertEquals("thin", readXlat.getXlatsCatalog(ArrayLocale.ENGLISH).get("prov", BigInteger.TEN));
            TPDOpXlatType op = readXlat.getOpXlatMap().get(8).get(0);
            assertTrue(op.isDefault());
            assertEquals("-tpvv", op.getCmdOption());
            assertEquals("v", readXlat.getUnityCatalog(ArrayLocale.ENGLISH).get("k"));
            // The sys2ui map must come back unchanged, nested map included.
            assertEquals(ImmutableMap.of(3, ImmutableMap.of(1, 2)), readXlat.getSys2uiTypesMap());
        }
    }
}
