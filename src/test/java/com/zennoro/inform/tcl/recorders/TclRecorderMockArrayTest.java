/*
 * Configures a socket mock array with port replies and two pages of volume replies. It then runs
 * PortsRecorder and VolumesRecorder in a child JVM through the JUnit runner, with a temporary
 * folder as the working directory, where the recorders write their files. The child gets this
 * JVM's class path made absolute, plus the mock array's address and port as system properties. Its
 * output goes to a log that becomes the assertion message if the run fails. The recorded files
 * hold the list elements with no spaces between them, and the two getvv pages are joined into one
 * list.
 */
package com.zennoro.inform.tcl.recorders;

import static org.junit.Assert.assertEquals;

import com.hp.tpd.mimicker.comm.MimickerMockArray;
import com.hp.tpd.mimicker.comm.MimickerMockArrayConfig;
import com.zennoro.inform.tcl.recorders.hardware.PortsRecorder;
import com.zennoro.inform.tcl.recorders.provisioning.VolumesRecorder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.StringJoiner;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The recorders run as JUnit classes, as they are meant to, in a JVM whose working directory holds
 * manual/resources/translation, against the socket mock array on this machine.
 */
public class TclRecorderMockArrayTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static String read(File f) throws Exception
    {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    /** The class path of this JVM for one that runs elsewhere. */
    private static String absoluteClassPath()
    {
        // Relative class path entries would break once the child's working directory is the
        // temporary folder, so each entry is made absolute.
        StringJoiner cp = new StringJoiner(File.pathSeparator);
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
        {
            cp.add(new File(entry).getAbsolutePath());
        }
        return cp.toString();
    }

    @Test
    public void recordersWriteTheArrayRepliesOnePageAfterAnother() throws Exception
    {
        MimickerMockArrayConfig config = new MimickerMockArrayConfig(true);
        config.setCmdResp("getport", "0 {{0 1 1 {host fc}} {1 1 1 {free fc}}}\n");
        config.setCmdResp("{getport -iscsi}", "0 {{0 2 1 10.1.1.1}}\n");
        config.setCmdResp("{getport -rcip}", "0 {}\n");
        // The first page ends with cursor 7, which leads the recorder to ask for cursor 7. The
        // second page's cursor 0 is where the recorder stops, because the expected file holds both
        // pages and nothing more.
        config.setCmdResp("{getvv -cursor 0}", "0 {{{{0 admin} {1 vv1}} 7}}\n");
        config.setCmdResp("{getvv -cursor 7}", "0 {{{{2 {vv 2}}} 0}}\n");
        MimickerMockArray array = new MimickerMockArray(config);
        int port = array.startArray();
        try
        {
            File dir = new File(tmp.getRoot(), "manual/resources/translation");
            dir.mkdirs();
            File log = new File(tmp.getRoot(), "run.log");
            Process run = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    "-cp", absoluteClassPath(),
                    "-Drecorder.s99166.address=localhost", "-Drecorder.s99220.address=localhost",
                    "-Drecorder.port=" + port,
                    "org.junit.runner.JUnitCore", PortsRecorder.class.getName(), VolumesRecorder.class.getName())
                    .directory(tmp.getRoot()).redirectErrorStream(true).redirectOutput(log).start();
            // A child still running after 120 seconds is killed forcibly, so the test cannot hang.
            if (!run.waitFor(120, TimeUnit.SECONDS))
            {
                run.destroyForcibly();
            }
            assertEquals(read(log), 0, run.exitValue());

            // The three port queries each land in their own file: FC, iSCSI and RC, the last one
            // an empty list.
            assertEquals("{{0 1 1 {host fc}}{1 1 1 {free fc}}}", read(new File(dir, PortsRecorder.FC_FILE_NAME)));
            assertEquals("{{0 2 1 10.1.1.1}}", read(new File(dir, PortsRecorder.ISCSI_FILE_NAME)));
            assertEquals("{}", read(new File(dir, PortsRecorder.RC_FILE_NAME)));
            assertEquals("{{0 admin}{1 vv1}{2 {vv 2}}}", read(new File(dir, VolumesRecorder.FILE_NAME)));
        }
        finally
        {
            // The mock array is stopped in finally, so its port is released even when the child or
            // an assertion fails.
            array.stopArray();
        }
    }
}
