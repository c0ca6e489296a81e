/*
 * Uses two mimicker data factories directly. The antivirus scan factory fills a list from example
 * globals and two policies, and the test checks the scans are distinct. The remote port WWN
 * generator writes Java source for a connector faked with a dynamic proxy, and the test compiles
 * that source in-process. The static HEADER is swapped for the generation and restored afterwards.
 */
package com.hp.tpd.mimicker.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.file.TPDFsAntivirusGlobal;
import com.zennoro.inform.data.file.TPDFsAntivirusPolicy;
import com.zennoro.inform.data.file.TPDFsAntivirusScan;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The mimicker data factories used on their own, as the configurations use them.
 */
public class MimickerDataFactoriesTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The policies differ only in fstoreName; the test passes one null and one "fs1".
     */
    private static TPDFsAntivirusPolicy avPolicy(String fstoreName)
    {
        TPDFsAntivirusPolicy policy = new TPDFsAntivirusPolicy();
        policy.setVendorName("MCAFEE");
        policy.setFspName("fpg1");
        policy.setVfsName("vfs1");
        policy.setFstoreName(fstoreName);
        return policy;
    }

    @Test
    public void exampleAntivirusScansEachGetTheirOwnId()
    {
        TPDStorageArray array = new TPDStorageArray();
        array.setUID("2FF70002AC000001");
        List<TPDFsAntivirusGlobal> globals = new ArrayList<>();
        // The example globals are built first because the scan factory takes them as input.
        MimickerFsAntivirusGlobalFactory.addExampleFsAntivirusGlobals(array, globals);
        List<TPDFsAntivirusScan> scans = new ArrayList<>();

        MimickerFsAntivirusScanFactory.addExampleFsAntivirusScans(array, List.of(avPolicy(null), avPolicy("fs1")),
                scans, globals);

        Set<Long> ids = new HashSet<>();
        Set<String> uids = new HashSet<>();
        for (TPDFsAntivirusScan scan : scans)
        {
            ids.add(scan.getID());
            uids.add(scan.getUID());
        }
        // These inputs give eight scans, and the ID and UID sets also hold eight entries, so no
        // two scans share either value.
        assertEquals(8, scans.size());
        assertEquals(8, ids.size());
        assertEquals(8, uids.size());
    }

    @Test
    public void generatedRemotePortWwnFactoryCompiles() throws Exception
    {
        // A recorded list makes the generated class carry a helper method beside getDefault.
        @SuppressWarnings("unchecked")
        List<BigInteger> wwns = Recorder.newProxyInstance(ArrayList.class);
        wwns.add(new BigInteger("21000024FF3DE5A8", 16));
        // The proxy answers only getRemotePortWWNs, mapping one LPID to the recorded list; every
        // other call gets null.
        TPDConnector connector = (TPDConnector) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { TPDConnector.class },
                (proxy, method, args) -> method.getName().equals("getRemotePortWWNs")
                        ? Map.of(TPDLpid.build(0, 1, 1), wwns) : null);
        // HEADER is static, so it is saved here and restored in finally. That puts the generated
        // class in package generated without changing it for other tests.
        String header = MimickerAbstractFactory.HEADER;
        MimickerAbstractFactory.HEADER = "package generated;\n" + MimickerAbstractFactory.BASEIMPORTS;
        try
        {
            MimickerRemotePortWWNFactory.generateJava(connector, "Test", folder.getRoot().getPath());
        }
        finally
        {
            MimickerAbstractFactory.HEADER = header;
        }
        // The file name is the factory's name followed by the "Test" suffix passed to
        // generateJava.
        File source = new File(folder.getRoot(), "MimickerRemotePortWWNFactoryTest.java");
        assertTrue(Files.readString(source.toPath()).contains("getArrayList_"));

        ByteArrayOutputStream messages = new ByteArrayOutputStream();
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        // Compiles with the test JVM's class path so the mimicker types resolve, writing output to
        // a fresh folder. The compiler's messages are captured and shown as the failure text if
        // the result is not 0.
        int result = javac.run(null, null, messages, "-d", folder.newFolder().getPath(), "-cp",
                System.getProperty("java.class.path"), source.getPath());
        assertEquals(messages.toString(), 0, result);
    }
}
