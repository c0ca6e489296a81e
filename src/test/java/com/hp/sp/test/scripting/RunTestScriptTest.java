/*
 * Runs RunTestScript as a child JVM and checks its exit code, the files it leaves and its console
 * output. Before each test, the configuration and datasheet JSON files are written under a fresh
 * work directory, and a world-writable shared folder is made for files created on the remote side.
 * runTestScript builds the java command from this JVM's home and class path, starts it in the work
 * directory and waits for it. It stores the combined output in output, which every assertion
 * passes as its message.
 */
package com.hp.sp.test.scripting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs RunTestScript in its own JVM, in a working directory that holds the configuration and
 * datasheets its command classes read (ServerTests/sp/data/...). The Service Processor is the local
 * sshd (sp.ssh.host), reached as the test user with a password; the browser is headless chromium.
 */
public class RunTestScriptTest {

    /**
     * Each default can be overridden with a system property of the same name, so another sshd or
     * user needs no code change.
     */
    static final String HOST = System.getProperty("sp.ssh.host", "localhost");
    static final String USER = System.getProperty("sp.ssh.user", "sptest");
    static final String PASSWORD = System.getProperty("sp.ssh.password", "sptest");

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File workDir;
    private File shared;
    /**
     * Merged stdout and stderr of the latest run, shown when an assertion fails.
     */
    private String output;

    @Before
    public void writeConfiguration() throws IOException {
        // The child runs in this folder, so the relative ServerTests paths below resolve inside
        // it.
        workDir = tmp.newFolder("work");
        // The SP and the array both point at HOST, and the root user and password are the sshd
        // test account's. When HOST is local, commands sent to the SP therefore run on this
        // machine.
        write("ServerTests/sp/data/configuration/TestConfig_local.json", "{\n"
                + "  \"ServiceProcessorConfiguration\": {\n"
                + "    \"Name\": \"local\",\n"
                + "    \"NetworkConfiguration\": { \"IpAddress\": \"" + HOST + "\", \"SubnetMask\": \"255.0.0.0\", \"Gateway\": \"" + HOST + "\" },\n"
                + "    \"AdminUsername\": \"admin\",\n"
                + "    \"AdminPassword\": \"admin\",\n"
                + "    \"rootUserName\": \"" + USER + "\",\n"
                + "    \"rootPassword\": \"" + PASSWORD + "\",\n"
                + "    \"isSshKeyAuthenticationDoneViaPrivateKey\": false\n"
                + "  },\n"
                + "  \"StoreServConfigurations\": [ { \"SerialNumber\": \"1000001\", \"IpAddress\": \"" + HOST + "\",\n"
                + "    \"AdminUsername\": \"admin\", \"AdminPassword\": \"admin\", \"InvalidPassword\": \"wrong\",\n"
                + "    \"HardwareModel\": \"model\", \"WWN\": \"2FF70002AC000001\" } ]\n"
                + "}\n");
        // The remaining datasheets are written with minimal content: an empty object or a few
        // fields.
        write("ServerTests/sp/data/AddSystem.json", "{ \"CountryDropdownValues\": {} }\n");
        write("ServerTests/sp/data/InitializeServiceProcessorData.json", "{\n"
                + "  \"ValidHPPartnerAdminPassword\": \"partner\", \"ValidProxyIP\": \"" + HOST + "\",\n"
                + "  \"ValidHTTPPort1\": \"8080\", \"ValidHTTPPort2\": \"8081\", \"PolicyServerIP\": \"" + HOST + "\",\n"
                + "  \"ValidSOCKSPort1\": \"1080\", \"ValidSOCKSPort2\": \"1081\", \"Day\": \"1\", \"Hour\": \"0\", \"Minute\": \"0\",\n"
                + "  \"ValidLastName_1\": \"Last\", \"ValidFirstName_1\": \"First\", \"ValidCompanyName_1\": \"Company\",\n"
                + "  \"ValidPrimaryEmail_1\": \"first@example.com\", \"ValidSecondaryEmail_1\": \"second@example.com\",\n"
                + "  \"ValidPrimaryPhone_1\": \"1\", \"ValidSecondaryPhone_1\": \"2\", \"ValidFax_1\": \"3\"\n"
                + "}\n");
        write("ServerTests/sp/data/ScriptServConfig.json", "{}\n");
        write("ServerTests/sp/data/UpdateSPAnd3PAROS.json", "{}\n");

        // The remote user writes its marker files here.
        Files.setPosixFilePermissions(tmp.getRoot().toPath(), PosixFilePermissions.fromString("rwx--x--x"));
        // The temporary root lets other users pass through (x) but not list it, and shared is open
        // to everyone. The SSH user, which may be a different account, can therefore create files
        // in shared.
        shared = tmp.newFolder("shared");
        Files.setPosixFilePermissions(shared.toPath(), PosixFilePermissions.fromString("rwxrwxrwx"));
    }

    @Test
    public void scriptRunsCommandsOnTheServiceProcessorAndExitsZero() throws Exception {
        File marker = new File(shared, "marker");
        File script = new File(workDir, "touch.script");
        // touch receives $1, the first argument after the script path, which here is the marker
        // path. The sleep before it takes a plain integer.
        Files.write(script.toPath(), ("# makes the file named by the argument\n"
                + "sleep 1\n"
                + "ExecuteOnSP touch $1\n"
                + "setResult true\n").getBytes(StandardCharsets.UTF_8));

        // Exit code 0 plus an existing marker show that the remote command ran with the argument
        // filled in, and that setResult true set the code.
        int exitCode = runTestScript("-config", "local", script.getPath(), marker.getPath());

        assertEquals(output, 0, exitCode);
        assertTrue(output, marker.exists());
    }

    @Test
    public void failedResultExitsOneAndBadCommandStopsTheScript() throws Exception {
        File marker = new File(shared, "marker");

        // -e passes the script inline, with commands separated by semicolons. setResult false runs
        // first, then sleep soon fails on its argument.
        int exitCode = runTestScript("-config", "local", "-e",
                "setResult false; sleep soon; ExecuteOnSP touch " + marker.getPath());

        // Exit 1 and no marker show that the failing command ended the script before ExecuteOnSP
        // ran. The output must also carry the integer error.
        assertEquals(output, 1, exitCode);
        assertFalse(output, marker.exists());
        assertTrue(output, output.contains("This argument must be an integer: soon"));
    }

    private void write(String path, String text) throws IOException {
        // Paths are relative to workDir, and missing parent folders are created.
        File file = new File(workDir, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private int runTestScript(String... args) throws Exception {
        List<String> command = new ArrayList<String>();
        // Starts the same Java installation that this test runs on.
        command.add(new File(System.getProperty("java.home"), "bin/java").getPath());
        command.add("-cp");
        // absolute, since the run starts in another directory
        StringBuilder classPath = new StringBuilder();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            classPath.append(new File(entry).getAbsolutePath()).append(File.pathSeparator);
        }
        command.add(classPath.toString());
        // The main class is given by name, and the test's arguments follow it unchanged.
        command.add(RunTestScript.class.getName());
        command.addAll(Arrays.asList(args));
        File log = new File(tmp.getRoot(), "output.txt");
        // Stderr is merged into stdout, and both go to output.txt in the temporary root, outside
        // the work directory the child uses.
        Process process = new ProcessBuilder(command).directory(workDir).redirectErrorStream(true)
                .redirectOutput(log).start();
        // A run longer than 180 seconds is killed forcibly, so a hung script cannot block the test
        // forever.
        if (!process.waitFor(180, TimeUnit.SECONDS)) {
            process.destroyForcibly();
        }
        // The log is read even after a kill, so partial output still reaches the assertion
        // messages.
        output = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        // destroyForcibly does not wait, so a killed child may still be alive here. In that case
        // -1 is returned, because exitValue would throw IllegalThreadStateException on a live
        // process.
        return process.isAlive() ? -1 : process.exitValue();
    }

    @Test
    public void badCommandAloneExitsOne() throws Exception {
        // A bad command still exits 1 even when no setResult comes before it.
        int exitCode = runTestScript("-config", "local", "-e", "sleep soon");

        assertEquals(output, 1, exitCode);
    }
}
