/*
 * Records the Sim mimicker in a child JVM and checks the files that the recording leaves. The test
 * method builds a temporary ServerTests tree and runs this class's main there through runChild. It
 * then checks that every Sim JSON file has an S1234 counterpart, that ConfigurationS1234.java and
 * a Mimickers entry were written, and that the compiled configuration gives the Sim array identity
 * and volumes. In the child, record() registers the mimicker, puts it in a federation, connects
 * and waits for the array. It then injects the array and connector into RecorderMain by reflection
 * before calling record(). absoluteClassPath and runChild are package-private static helpers for
 * starting such children.
 */
package com.hp.tpd.mimicker.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.mimicker.comm.TPDMimickerConnector;
import com.hp.tpd.mimicker.data.sim.ConfigurationSim;
import com.hp.tpd.test.helpers.TestHelper;
import com.zennoro.inform.api.TPDAuthenticationMethod;
import com.zennoro.inform.api.internal.util.TPDConnectUtil;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.TPDConnectorFactory;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.federation.op.TPDBaseFederationOp;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.datastore.TPDDataStore;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * RecorderMain records the Sim mimicker, registered under an address of this machine,
 * through the array API, and the recording reads back into a Configuration with the Sim volumes.
 * <p>
 * RecorderMain writes where the working directory says (ConfigUtil paths under the ServerTests
 * directory, Utility.getServerTestsPath), so the recording runs in a child JVM whose working
 * directory is a temporary ServerTests tree holding a copy of Mimickers.java for the new entry.
 * main stops at connect(): its first call, TestHelper.startJetty(), starts the console, and
 * TestHelper.addSystem registers the array with it over REST; the console is not in this
 * repository. The child does what the console does for addSystem (makeConnection, which routes to
 * the registered mimicker), then the rest of connect() (TestHelper.waitForOneArray, the first array
 * of the data store, waitForCapacityDataPollJob, TPDConnectUtil.getConnector), hands the array and
 * connector to the recorder and runs record().
 */
public class RecorderMainTest
{
    /**
     * The generated package s1234 and the S1234 suffix on file and class names, checked below,
     * follow from this name.
     */
    private static final String NAME = "s1234";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The child JVM: args are the address and the name. Exits 0 once recorded, 1 on a failure.
     */
    public static void main(String[] args)
    {
        // The original streams are captured before record() runs the TestHelper calls that
        // redirect System.out and System.err, so that a failure's stack trace still reaches the
        // parent's log.
        PrintStream out = System.out;
        PrintStream err = System.err;
        try
        {
            record(args[0], args[1], out, err);
        }
        catch (Throwable t)
        {
            t.printStackTrace(err);
            // runChild asserts a zero exit status, so this status fails the test, and System.exit
            // ends the JVM even if threads started by the connection are still running.
            System.exit(1);
        }
        System.exit(0);
    }

    private static void record(String addr, String name, PrintStream out, PrintStream err) throws Exception
    {
        // The same user and password go to RecorderMain and to makeConnection.
        String user = "admin";
        String pass = "secret";
        // The mimicker is registered with the default configuration, which is the Sim data the
        // parent later compares the recording with.
        TestHelper.addMimickerNoCreds(addr, Configuration.createDefaultConfiguration());
        // The recorder reads the key/value pairs of the array's federation (MimickerPeerMotionFactory),
        // so the array stands in a federation.
        TPDConnectorFactory.getMimicker(addr).createFederation(
                new TPDBaseFederationOp("simfed", "0123456789abcdef0123456789abcdef", "recorded", null));
        // TestHelper sends System.out and System.err to log4j; the parent reads them.
        System.setOut(out);
        System.setErr(err);
        RecorderMain recorder = new RecorderMain(addr, name, user, pass);

        TPDConnectorFactory.getInstance().makeConnection(addr, user, pass, true, -1, "RecorderMainTest", "1",
                TPDAuthenticationMethod.CLEAR);
        // waitForOneArray returns once the data store holds an array, so getFirst on the next line
        // sees the recorded array.
        TestHelper.waitForOneArray();
        TPDStorageArray array = (TPDStorageArray) TPDDataStore.getInstance().get(TPDStorageArray.class).getFirst();
        RecorderMain.waitForCapacityDataPollJob(array);
        TPDConnector connector = TPDConnectUtil.getConnector(array.getUID());
        set(recorder, "array", array);
        set(recorder, "connector", connector);

        // record() runs only after the array and connector fields are set, because connect(),
        // which normally fills them, is skipped.
        recorder.record();
    }

    private static void set(Object target, String field, Object value) throws Exception
    {
        // getDeclaredField finds only fields declared on RecorderMain itself, so renaming array or
        // connector makes this throw NoSuchFieldException.
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }

    /**
     * The class path of this JVM with absolute entries, the main classes first:
     * RecorderMain.getFactoryClasses looks for the factories in the first class path root that
     * holds their package, which must not be the test classes.
     */
    static String absoluteClassPath() throws Exception
    {
        List<String> entries = new ArrayList<>();
        // Entries are made absolute because the child runs in another working directory, where
        // relative class path entries would resolve differently. The code source of
        // MimickerAbstractFactory goes first.
        entries.add(new File(MimickerAbstractFactory.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                .getAbsolutePath());
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
        {
            entries.add(new File(entry).getAbsolutePath());
        }
        return String.join(File.pathSeparator, entries);
    }

    static String runChild(File workDir, String mainClass, String... args) throws Exception
    {
        List<String> cmd = new ArrayList<>();
        // The child uses the same Java runtime as the test JVM.
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
        cmd.add("-cp");
        cmd.add(absoluteClassPath());
        cmd.add(mainClass);
        for (String a : args)
        {
            cmd.add(a);
        }
        // The log sits in the parent of the working directory, outside the ServerTests tree, and
        // holds stdout and stderr merged.
        File log = new File(workDir.getParentFile(), mainClass + ".log");
        Process p = new ProcessBuilder(cmd).directory(workDir).redirectErrorStream(true)
                .redirectOutput(log).start();
        // A child still running after two minutes is killed. ended is asserted before exitValue,
        // because exitValue throws while the process has not finished.
        boolean ended = p.waitFor(2, TimeUnit.MINUTES);
        if (!ended)
        {
            p.destroyForcibly();
        }
        String out = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue("child ended in time:\n" + out, ended);
        assertEquals("child exit status:\n" + out, 0, p.exitValue());
        return out;
    }

    @Test
    public void recordsTheSimMimickerIntoFilesThatReadBackAsTheSimConfiguration() throws Exception
    {
        File serverTests = tmp.newFolder("ServerTests");
        Path src = serverTests.toPath().resolve("src");
        Path mimickersJava = src.resolve("com/hp/tpd/test/helpers/Mimickers.java");
        Files.createDirectories(mimickersJava.getParent());
        // The relative source path requires the test JVM to run in the project directory; the
        // recorder edits this copy to add the new entry.
        Files.copy(Paths.get("src/main/java/com/hp/tpd/test/helpers/Mimickers.java"), mimickersJava,
                StandardCopyOption.REPLACE_EXISTING);

        // The loopback address is the key under which the mimicker is registered and the address
        // RecorderMain connects to.
        String addr = InetAddress.getLoopbackAddress().getHostAddress();
        String out = runChild(serverTests, RecorderMainTest.class.getName(), addr, NAME);

        Path pkg = src.resolve("com/hp/tpd/mimicker/data/s1234");
        Path json = pkg.resolve("data/recorded/json");
        // The Sim JSON files are listed as a directory on the class path, which only works when
        // that resource directory is a plain folder rather than inside a jar.
        File[] simFiles = new File(ConfigurationSim.class.getResource(MimickerAbstractFactory.JSON_FILES_SUB_DIR).toURI())
                .listFiles();
        assertTrue(simFiles.length > 0);
        for (File simFile : simFiles)
        {
            // For example, MimickerVolumeFactorySim.json must appear as
            // MimickerVolumeFactoryS1234.json under data/recorded/json.
            String file = simFile.getName().replace("Sim.json", "S1234.json");
            assertTrue(file + "\n" + out, Files.isRegularFile(json.resolve(file)));
        }
        Path configJava = pkg.resolve("ConfigurationS1234.java");
        assertTrue(Files.isRegularFile(configJava));
        String mimickers = new String(Files.readAllBytes(mimickersJava), StandardCharsets.UTF_8);
        assertTrue("Mimickers entry", mimickers.contains("S1234,"));

        // The generated configuration compiles, and loads the recording from beside itself.
        File classes = tmp.newFolder("classes");
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        assertEquals(0, javac.run(null, null, null, "-nowarn", "-proc:none", "-d", classes.getPath(), "-cp",
                absoluteClassPath(), configJava.toString()));
        // src is on the loader path so that the configuration can load the recorded JSON from its
        // package directory as resources.
        try (URLClassLoader loader = new URLClassLoader(new URL[] { classes.toURI().toURL(), src.toUri().toURL() },
                getClass().getClassLoader()))
        {
            Configuration recorded = (Configuration) loader
                    .loadClass("com.hp.tpd.mimicker.data.s1234.ConfigurationS1234").getConstructor().newInstance();
            Configuration sim = Configuration.createDefaultConfiguration();
            assertEquals(sim.getArray().getArrayUID(), recorded.getArray().getArrayUID());
            assertEquals(sim.getArray().getSerialNumber(), recorded.getArray().getSerialNumber());

            TPDMimickerConnector connector = new TPDMimickerConnector(recorded, "127.0.0.2");
            assertEquals(volumes(new TPDMimickerConnector(sim, "127.0.0.3").getVolumes()),
                    volumes(connector.getVolumes()));
        }
    }

    private static TreeMap<String, String> volumes(List<TPDVolume> list)
    {
        assertNotNull(list);
        TreeMap<String, String> byName = new TreeMap<>();
        for (TPDVolume v : list)
        {
            // Volumes are keyed by name in a TreeMap, so the comparison does not depend on list
            // order; UID, ID and total space must all match.
            byName.put(v.getName(), v.getUID() + " " + v.getID() + " " + v.getTotalSpace());
        }
        return byName;
    }
}
