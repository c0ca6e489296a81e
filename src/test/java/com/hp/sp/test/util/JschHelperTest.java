/*
 * Checks that JschHelper.executeRemoteCommand returns a map of strings holding the remote stdout,
 * stderr and exit status, and that a refused login shows up as exit status -1.
 */
package com.hp.sp.test.util;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.junit.Test;

/**
 * Runs a command on an sshd (the local one unless sp.ssh.host says otherwise) as the test user,
 * with password login. .ci/run creates the user and starts sshd.
 */
public class JschHelperTest {

    static final String HOST = System.getProperty("sp.ssh.host", "localhost");
    static final String USER = System.getProperty("sp.ssh.user", "sptest");
    static final String PASSWORD = System.getProperty("sp.ssh.password", "sptest");

    @Test
    public void executeRemoteCommandReturnsStdoutStderrAndExitStatus() {
        // The shell computes 20+22, so stdout must be out-42 with its newline. Stderr gets err and
        // the exit code is 3, and all of them come back as strings.
        HashMap<String, String> result = JschHelper.executeRemoteCommand(HOST,
                "echo out-$((20+22)); echo err >&2; exit 3", USER, PASSWORD, false, "");

        assertEquals("out-42\n", result.get(JschHelper.STDOUT));
        assertEquals("err\n", result.get(JschHelper.STDERR));
        assertEquals("3", result.get(JschHelper.EXIT_STATUS));
    }

    @Test
    public void failedLoginGivesNonZeroExitStatus() {
        // Appending x makes the password wrong, so no command runs.
        HashMap<String, String> result = JschHelper.executeRemoteCommand(HOST, "true", USER, PASSWORD + "x", false, "");

        assertEquals("-1", result.get(JschHelper.EXIT_STATUS));
    }
}
