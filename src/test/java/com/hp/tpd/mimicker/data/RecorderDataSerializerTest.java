/*
 * Checks that RecorderDataSerializer turns a JSON-backed factory into a serialized one and back
 * again. source() builds the factory text and compile() builds it into a class folder.
 * getDefault() loads that class beside the source tree so its data resolves, and run() calls the
 * serializer's main with the compiled classes visible through the context class loader. The test
 * runs the forward pass, checks the .ser file, the backup, the rewritten source and the data it
 * reads, then runs -revert and checks that the tree is as it was.
 */
package com.hp.tpd.mimicker.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zennoro.inform.data.provisioning.TPDVolume;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * RecorderDataSerializer on a mimicker data directory holding one recorded factory class of
 * the old kind (a Mimicker*Factory&lt;Name&gt;.java whose static getDefault() gives the data): it writes
 * the data to &lt;Name&gt;.ser, backs the source up and rewrites it to read the .ser; -revert puts the
 * source back and drops the .ser.
 */
public class RecorderDataSerializerTest
{
    /**
     * The class name inside source() and the file names all derive from this value: the .java
     * path, the .ser file and the .java.txt backup.
     */
    private static final String FACTORY = "MimickerVolumeFactoryS1234";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static String source()
    {
        StringBuilder padding = new StringBuilder();
        for (int i = 0; i < 20; i++)
        {
            padding.append(" * Recorded volumes of s1234, taken from the Sim recording for this test.\n");
        }
        // The body delegates to getDefaultDataFromJsonFile with the Sim configuration and its JSON
        // file, so the volumes it returns are the Sim recording; this is the body the serializer
        // replaces.
        return "package com.hp.tpd.mimicker.data.s1234;\n\n"
                + "import com.hp.tpd.mimicker.data.*;\n"
                + "import com.hp.tpd.mimicker.data.sim.ConfigurationSim;\n"
                + "import com.zennoro.inform.data.provisioning.TPDVolume;\n"
                + "import java.util.List;\n\n"
                + "/**\n" + padding + " */\n"
                + "public class " + FACTORY + " extends MimickerVolumeFactory\n{\n"
                + "    public static List<TPDVolume> getDefault() throws Exception\n    {\n"
                + "        return MimickerAbstractFactory.getDefaultDataFromJsonFile(MimickerVolumeFactory.class,\n"
                + "                ConfigurationSim.class, \"MimickerVolumeFactorySim.json\");\n"
                + "    }\n}\n";
    }

    private static void compile(File classes, Path java)
    {
        // The compile uses the test JVM's class path so the imports resolve, and -proc:none skips
        // annotation processing; any non-zero compiler status fails the test.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-nowarn", "-proc:none", "-d",
                classes.getPath(), "-cp", System.getProperty("java.class.path"), java.toString()));
    }

    private static List<String> names(List<TPDVolume> volumes)
    {
        List<String> names = new ArrayList<>();
        for (TPDVolume v : volumes)
        {
            // Each volume is reduced to "name UID", so list equality compares which volumes came
            // back and in what order without relying on TPDVolume's own equals.
            names.add(v.getName() + " " + v.getUID());
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    private static List<TPDVolume> getDefault(File classes, File resources) throws Exception
    {
        // A fresh loader is made per call, with the compiled classes and the source root, so
        // resources kept beside the package resolve. Its parent is the test's loader, so TPDVolume
        // and the factory base classes are the same classes the test sees.
        try (URLClassLoader loader = new URLClassLoader(
                new URL[] { classes.toURI().toURL(), resources.toURI().toURL() },
                RecorderDataSerializerTest.class.getClassLoader()))
        {
            // getDefault is static, so invoke is given a null target.
            return (List<TPDVolume>) loader.loadClass("com.hp.tpd.mimicker.data.s1234." + FACTORY)
                    .getMethod("getDefault").invoke(null);
        }
    }

    /**
     * Runs the main with the factory classes in the context class loader, through which it finds them.
     */
    private static void run(File classes, String... args) throws Exception
    {
        // The previous context loader is saved so the finally block restores it even when main
        // throws; the try-with-resources closes the child loader before that restore runs.
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        try (URLClassLoader loader = new URLClassLoader(new URL[] { classes.toURI().toURL() }, context))
        {
            Thread.currentThread().setContextClassLoader(loader);
            RecorderDataSerializer.main(args);
        }
        finally
        {
            Thread.currentThread().setContextClassLoader(context);
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    public void serializesTheRecordedDataAndRewritesTheFactoryThenReverts() throws Exception
    {
        File src = tmp.newFolder("src");
        Path dataDir = src.toPath().resolve("com/hp/tpd/mimicker/data");
        Path s1234 = Files.createDirectories(dataDir.resolve("s1234"));
        Path java = s1234.resolve(FACTORY + ".java");
        String original = source();
        Files.write(java, original.getBytes(StandardCharsets.UTF_8));
        File before = tmp.newFolder("before");
        compile(before, java);
        List<TPDVolume> recorded = getDefault(before, src);
        assertFalse(recorded.isEmpty());

        // The serializer is run with the classes compiled from the original source, through which
        // it gets the recorded data it writes out.
        run(before, "-mimickerDataDir", dataDir.toString(), "-maxSize", "1");

        assertTrue(Files.isRegularFile(s1234.resolve(FACTORY + ".ser")));
        assertEquals(original, new String(Files.readAllBytes(s1234.resolve("recordingDataBackup/" + FACTORY + ".java.txt")),
                StandardCharsets.UTF_8));
        // The rewritten getDefault() reads the .ser beside its class.
        String rewritten = new String(Files.readAllBytes(java), StandardCharsets.UTF_8);
        assertTrue(rewritten, rewritten.contains("public static List<TPDVolume> getDefault()"));
        assertTrue(rewritten, rewritten.contains("getDefaultFromSerializedFile(" + FACTORY + ".class)"));
        // The rewritten source compiles against the build.
        compile(tmp.newFolder("after"), java);
        // The class compiled from the original source is loaded again, now beside src, where the
        // new .ser sits in the class's package directory.
        try (URLClassLoader loader = new URLClassLoader(new URL[] { before.toURI().toURL(), src.toURI().toURL() },
                getClass().getClassLoader()))
        {
            Class<?> factory = loader.loadClass("com.hp.tpd.mimicker.data.s1234." + FACTORY);
            // The serialized list must give the same names and UIDs, in the same order, as the
            // JSON-backed list read before serializing.
            assertEquals(names(recorded), names((List<TPDVolume>) MimickerAbstractFactory.getDefaultFromSerializedFile(factory)));
        }

        // -mimickers restricts the revert to the s1234 directory.
        run(before, "-mimickerDataDir", dataDir.toString(), "-mimickers", "s1234", "-revert");

        assertEquals(original, new String(Files.readAllBytes(java), StandardCharsets.UTF_8));
        assertFalse(Files.exists(s1234.resolve(FACTORY + ".ser")));
        // The revert removes the whole backup directory, not only the backup file.
        assertFalse(Files.exists(s1234.resolve("recordingDataBackup")));
    }
}
