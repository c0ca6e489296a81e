/*
 * Runs RecorderPerformanceEvaluation in a child JVM against mimickers registered under the host
 * names it uses, then checks its printed report. The child's main registers three mimickers, two
 * of them with response delays, restores the standard streams and calls the evaluation's main,
 * which ends the JVM itself. The test starts that child with the same class path, waits up to two
 * minutes and reads the merged output from a log file. It then requires the connection line, the
 * table header and a positive average for createBase and createHost.
 */
package com.hp.tpd.mimicker.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.test.helpers.TestHelper;

import java.io.File;
import java.io.PrintStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * RecorderPerformanceEvaluation times its operations on the hosts it names; here mimickers
 * registered under those names in TPDConnectorFactory answer for them, so no address is called.
 * The main ends with System.exit, so it runs in a child JVM.
 */
public class RecorderPerformanceEvaluationTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The child JVM: registers a mimicker for each host of the evaluation and runs its main.
     */
    public static void main(String[] args) throws Exception
    {
        PrintStream out = System.out;
        PrintStream err = System.err;
        TestHelper.addMimickerNoCreds("array1.lab.example", delayed(
                Configuration.createConfiguration("2FF70002AC000101", "1000101", wwn("2FF70002AC000101"))));
        TestHelper.addMimickerNoCreds("array2.lab.example",
                Configuration.createConfiguration("2FF70002AC000102", "1000102", wwn("2FF70002AC000102")));
        TestHelper.addMimickerNoCreds("array3.lab.example", delayed(Configuration.createDefaultConfiguration()));
        // TestHelper sends System.out and System.err to log4j; the parent reads them.
        System.setOut(out);
        System.setErr(err);
        RecorderPerformanceEvaluation.main(new String[0]);
    }

    /**
     * Turns on the mimicker's recorded response delays, so a measured call never takes 0 ms (a 0
     * is dropped, and a method with no delays left ends the run). getInt reads whole milliseconds
     * only, so the recorded 0.5 ms of getHosts is given as 0.
     */
    private static Configuration delayed(Configuration config)
    {
        config.setProperty(MimickerProps.RESPONSE_DELAY_ENABLE, "true");
        config.setProperty(MimickerProps.GET_HOSTS, "0");
        return config;
    }

    /**
     * createConfiguration reads the WWN in decimal.
     */
    private static String wwn(String hex)
    {
        // The hex string is parsed in base 16 and printed in base 10; BigInteger holds any
        // sixteen-digit hex value, including ones above Long.MAX_VALUE.
        return new BigInteger(hex, 16).toString();
    }

    @Test
    public void printsTheAverageDelayOfEachMethodOverTheRegisteredHosts() throws Exception
    {
        File log = tmp.newFile("child.log");
        // No working directory is set, so the child inherits the test's, and this class is its
        // main.
        Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
                System.getProperty("java.class.path"), getClass().getName()).redirectErrorStream(true)
                .redirectOutput(log).start();
        boolean ended = p.waitFor(2, TimeUnit.MINUTES);
        if (!ended)
        {
            p.destroyForcibly();
        }
        String out = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        // ended is checked first, since exitValue throws while the process is still running.
        assertTrue(out, ended);
        assertEquals(out, 0, p.exitValue());

        assertTrue(out, out.contains("Connecting to host : array1.lab.example"));
        assertTrue(out, out.contains("Method Name             Average Delay(ms)"));
        for (String method : new String[] { "createBase", "createHost" })
        {
            // In multiline mode a row must be the method name, spaces and a whole number to the
            // end of the line; group 1 is that method's average delay in milliseconds.
            Matcher row = Pattern.compile("(?m)^" + method + " +(\\d+)$").matcher(out);
            assertTrue(method + "\n" + out, row.find());
            // A zero average would be possible without the delays switched on in delayed().
            assertTrue(out, Long.parseLong(row.group(1)) > 0);
        }
    }
}
