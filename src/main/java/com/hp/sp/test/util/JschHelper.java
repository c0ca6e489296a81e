/*
 * Runs one shell command on a remote host over an SSH exec channel and returns its standard
 * output, standard error and exit status as a string map keyed by the three constants below. Each
 * four-argument entry point reads authentication settings from its own source: the test
 * configuration, the ScriptServConfig.json datasheet or the RDAConfig singleton. It logs them with
 * the passphrase masked and passes them to a six-argument worker, which opens a new session, polls
 * output until the channel closes and disconnects in a finally block. Nothing is shared between
 * calls. Failures are not thrown; they come back as exit status -1, with the message appended to
 * STDERR.
 */
package com.hp.sp.test.util;

import com.hp.sp.test.configuration.ServiceProcessorConfiguration;
import com.hp.sp.test.configuration.TestConfiguration;
import com.hp.sp.test.e2e.RDAConfig;
import com.hp.sp.test.helpers.sssc.Datasheet;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

public class JschHelper {

    /**
     * Keys of the map built by constructResponse; ScpUtil reads results through these constants,
     * so changing a value changes what callers find.
     */
    public static final String EXIT_STATUS = "EXIT_STATUS";
    public static final String STDOUT = "STDOUT";
    public static final String STDERR = "STDERR";

    /**
     * This method executes a command/script on the remote VSP and returns the response of the command executed.
     */
    public static HashMap<String, String> executeRemoteCommand(String hostName, String command, String userName, String pwd) {

        // When the shared test configuration has no service processor section, the defaults below
        // apply: key authentication and no passphrase.
        final TestConfiguration TEST_CONFIG = TestConfiguration.getTestConfiguration();

        ServiceProcessorConfiguration spConfig = TEST_CONFIG.getServiceProcessorConfiguration();

        boolean isRootUserAuthenticatedViaKey = true;
        String passphrase = "";

        if (spConfig != null) {
            isRootUserAuthenticatedViaKey = spConfig.isSshKeyAuthenticationDoneViaPrivateKey();
            passphrase = spConfig.getPassphrase();
        }

        // The passphrase is printed as is only when it is null or empty, showing "null" or
        // nothing; any other value is replaced by six asterisks.
        System.out.println(
                "isRootUserAuthenticatedViaKey : " + isRootUserAuthenticatedViaKey + " passphrase : "
                        + (passphrase == null || passphrase.isEmpty() ? passphrase : "******"));

        return executeRemoteCommand(hostName, command, userName, pwd, isRootUserAuthenticatedViaKey, passphrase);
    }

    /**
     * This method executes a command/script on the remote ScriptServ and returns the response of the command executed.
     */
    public static HashMap<String, String> executeRemoteCommandOnScriptServ(String hostName, String command, String userName, String pwd) {

        final Datasheet scriptServConfig = new Datasheet("ScriptServConfig.json");

        boolean isRootUserAuthenticatedViaKey = true;
        String passphrase = "";

        if (scriptServConfig != null) {
            // Boolean.parseBoolean yields true only for "true" in any letter case, so a null value
            // or something like "yes" gives false and switches the worker to password
            // authentication with pwd.
            isRootUserAuthenticatedViaKey = Boolean.parseBoolean(
                    scriptServConfig.get("isSshKeyAuthenticationDoneViaPrivateKey"));
            // A null passphrase is accepted; the worker then loads the key without one.
            passphrase = scriptServConfig.get("passphrase");
        }

        System.out.println(
                "isRootUserAuthenticatedViaKey : " + isRootUserAuthenticatedViaKey + " passphrase : "
                        + (passphrase == null || passphrase.isEmpty() ? passphrase : "******"));

        // Resolves to the six-argument ScriptServ worker, the only worker that trims the key
        // exchange list before connecting.
        return executeRemoteCommandOnScriptServ(hostName, command, userName, pwd, isRootUserAuthenticatedViaKey, passphrase);
    }

    /**
     * This method executes a command/script on the remote ScriptServ and returns the response of the command executed.
     */
    public static HashMap<String, String> executeRemoteCommandOnScriptServ(String hostName, String command, String userName, String pwd,
            boolean isPasswordAuthenticatedViaPrivateKey, String passphrase) {
        // Output accumulates across polling rounds, so stdout that arrived before an exception is
        // still returned alongside the error text.
        StringBuffer strBufferStdOut = new StringBuffer();
        StringBuffer strBufferErrOut = new StringBuffer();
        Session session = null;
        Channel channel = null;
        // Stays 0 unless the closed channel reports a status or an exception sets it to -1.
        int exitStatus = 0;

        try {

            JSch jsch = new JSch();
            // Port 22 is fixed for every host reached through this helper.
            session = jsch.getSession(userName, hostName, 22);

            // the password is only used when not authenticating via private key
            if (!isPasswordAuthenticatedViaPrivateKey) {
                session.setPassword(pwd);
            }

            // Host key checking is turned off for this session, so an unknown host key does not
            // stop connect().
            Properties config = new Properties();
            config.put("StrictHostKeyChecking", "no");
            session.setConfig(config);

            if (isPasswordAuthenticatedViaPrivateKey) {
                // The key path is always .ssh/id_rsa under the JVM's user.home; for example
                // user.home /home/tester gives /home/tester/.ssh/id_rsa. A missing file makes
                // addIdentity throw JSchException, which is caught below and reported as exit
                // status -1.
                String rsaPrivateKeyFileName = System.getProperty("user.home") + File.separatorChar + ".ssh"
                        + File.separatorChar + "id_rsa";

                System.out.println(" RSA PRIVATE KEY : " + rsaPrivateKeyFileName);

                // The passphrase is converted to bytes with the platform default charset; null or
                // empty loads the key as unencrypted.
                if (passphrase != null && !"".equals(passphrase)) {
                    jsch.addIdentity(rsaPrivateKeyFileName, passphrase.getBytes());
                } else {
                    jsch.addIdentity(rsaPrivateKeyFileName);
                }
            }

            // drop diffie-hellman-group-exchange-sha1 from the key exchange algorithms
            String kex = session.getConfig("kex");
            // Only that exact entry is removed, and the match includes its leading comma:
            // "a,diffie-hellman-group-exchange-sha1,b" becomes "a,b", while the same entry at the
            // very start of the list is left in place.
            System.out.println("old kex:" + kex);
            kex = kex.replace(",diffie-hellman-group-exchange-sha1", "");
            session.setConfig("kex", kex);
            System.out.println("new kex:" + session.getConfig("kex"));

            // Password, identity and config must all be set before connect(); authentication
            // happens here, so a rejected password or key surfaces as JSchException.
            session.connect();

            channel = session.openChannel("exec");
            ((ChannelExec) channel).setCommand(command);
            // Nothing is fed to the remote command's standard input.
            channel.setInputStream(null);

            // Both streams are obtained before connect() so output written as soon as the command
            // starts is captured.
            InputStream errStream = ((ChannelExec) channel).getErrStream();
            InputStream in = channel.getInputStream();
            channel.connect();

            // One 1024-byte buffer is reused for both streams; each chunk is decoded with the
            // platform default charset right after it is read.
            byte[] tmp = new byte[1024];
            while (true) {
                // Reads only what is already buffered, so the loop never blocks on a read; in each
                // round stdout is drained before stderr.
                while (in.available() > 0) {
                    int i = in.read(tmp, 0, 1024);
                    if (i < 0) {
                        break;
                    }
                    strBufferStdOut.append(new String(tmp, 0, i));
                }

                while (errStream.available() > 0) {
                    int i = errStream.read(tmp, 0, 1024);
                    if (i < 0) {
                        break;
                    }
                    strBufferErrOut.append(new String(tmp, 0, i));
                }
                // The closed check follows both drains, so output buffered before this round is
                // kept. The status is the remote command's own code, e.g. 0 for success or
                // non-zero when ls cannot find a path.
                if (channel.isClosed()) {
                    exitStatus = channel.getExitStatus();
                    System.out.println("exit-status: " + channel.getExitStatus());
                    break;
                }
                // Polling interval: a command that finishes at once still returns after about one
                // second, because the first check normally runs before the channel has closed.
                Thread.sleep(1000);
            }
        } catch (IOException e) {
            exitStatus = -1;
            System.out.println(" IOException in JschHelper : " + e.getMessage());
            strBufferErrOut.append("IOException occurred : " + e.getMessage());
        } catch (JSchException e) {
            exitStatus = -1;
            System.out.println(" JSchException in JschHelper : " + e.getMessage());
            strBufferErrOut.append("JSchException occurred : " + e.getMessage());
        } catch (InterruptedException e) {
            exitStatus = -1;
            // Restores the interrupt flag cleared by the exception so callers can still see the
            // interruption.
            Thread.currentThread().interrupt();
            System.out.println(" InterruptedException in JschHelper : " + e.getMessage());
            strBufferErrOut.append("InterruptedException occurred : " + e.getMessage());
        } finally {
            // Channel first, then session; either may be null when getSession or openChannel
            // failed before it was assigned.
            if (channel != null) {
                channel.disconnect();
            }
            if (session != null) {
                session.disconnect();
            }
        }

        // A command that ran and failed remotely returns its own non-zero code, while a connection
        // or I/O failure returns "-1" with text such as "JSchException occurred : <message>" in
        // STDERR.
        return constructResponse(strBufferStdOut.toString(), strBufferErrOut.toString(), exitStatus);
    }

    /**
     * This method executes a command/script on the remote RDA and returns the response of the command executed.
     */
    public static HashMap<String, String> executeRemoteCommandOnRDA(String hostName, String command, String userName, String pwd) {

        // The RDAConfig key flag is held as a string and parsed below, so only "true" in any
        // letter case keeps key authentication.
        final RDAConfig rdaConfig = RDAConfig.INSTANCE;

        boolean isRootUserAuthenticatedViaKey = true;
        String passphrase = "";

        if (rdaConfig != null) {
            isRootUserAuthenticatedViaKey = Boolean.parseBoolean(rdaConfig.isSshKeyAuthenticationDoneViaPrivateKey);
            passphrase = rdaConfig.passphrase;
        }

        System.out.println(
                "isRootUserAuthenticatedViaKey : " + isRootUserAuthenticatedViaKey + " passphrase : "
                        + (passphrase == null || passphrase.isEmpty() ? passphrase : "******"));

        // Delegates to the ScriptServ worker rather than the RDA worker below, so RDA commands
        // also connect with the trimmed key exchange list.
        return executeRemoteCommandOnScriptServ(hostName, command, userName, pwd, isRootUserAuthenticatedViaKey, passphrase);
    }

    /**
     * This method executes a command/script on the remote RDA and returns the response of the command executed.
     */
    public static HashMap<String, String> executeRemoteCommandOnRDA(String hostName, String command, String userName, String pwd,
            boolean isPasswordAuthenticatedViaPrivateKey, String passphrase) {
        // Follows the same steps as the ScriptServ worker, except that the session keeps JSch's
        // default key exchange list.
        StringBuffer strBufferStdOut = new StringBuffer();
        StringBuffer strBufferErrOut = new StringBuffer();
        Session session = null;
        Channel channel = null;
        int exitStatus = 0;

        try {

            JSch jsch = new JSch();
            session = jsch.getSession(userName, hostName, 22);

            // the password is only used when not authenticating via private key
            if (!isPasswordAuthenticatedViaPrivateKey) {
                session.setPassword(pwd);
            }

            Properties config = new Properties();
            config.put("StrictHostKeyChecking", "no");
            session.setConfig(config);

            if (isPasswordAuthenticatedViaPrivateKey) {
                String rsaPrivateKeyFileName = System.getProperty("user.home") + File.separatorChar + ".ssh"
                        + File.separatorChar + "id_rsa";

                System.out.println(" RSA PRIVATE KEY : " + rsaPrivateKeyFileName);

                if (passphrase != null && !"".equals(passphrase)) {
                    jsch.addIdentity(rsaPrivateKeyFileName, passphrase.getBytes());
                } else {
                    jsch.addIdentity(rsaPrivateKeyFileName);
                }
            }

            session.connect();

            channel = session.openChannel("exec");
            ((ChannelExec) channel).setCommand(command);
            channel.setInputStream(null);

            InputStream errStream = ((ChannelExec) channel).getErrStream();
            InputStream in = channel.getInputStream();
            channel.connect();

            byte[] tmp = new byte[1024];
            while (true) {
                while (in.available() > 0) {
                    int i = in.read(tmp, 0, 1024);
                    if (i < 0) {
                        break;
                    }
                    strBufferStdOut.append(new String(tmp, 0, i));
                }

                while (errStream.available() > 0) {
                    int i = errStream.read(tmp, 0, 1024);
                    if (i < 0) {
                        break;
                    }
                    strBufferErrOut.append(new String(tmp, 0, i));
                }
                if (channel.isClosed()) {
                    exitStatus = channel.getExitStatus();
                    System.out.println("exit-status: " + channel.getExitStatus());
                    break;
                }
                Thread.sleep(1000);
            }
        } catch (IOException e) {
            exitStatus = -1;
            System.out.println(" IOException in JschHelper : " + e.getMessage());
            strBufferErrOut.append("IOException occurred : " + e.getMessage());
        } catch (JSchException e) {
            exitStatus = -1;
            System.out.println(" JSchException in JschHelper : " + e.getMessage());
            strBufferErrOut.append("JSchException occurred : " + e.getMessage());
        } catch (InterruptedException e) {
            exitStatus = -1;
            Thread.currentThread().interrupt();
            System.out.println(" InterruptedException in JschHelper : " + e.getMessage());
            strBufferErrOut.append("InterruptedException occurred : " + e.getMessage());
        } finally {
            if (channel != null) {
                channel.disconnect();
            }
            if (session != null) {
                session.disconnect();
            }
        }

        return constructResponse(strBufferStdOut.toString(), strBufferErrOut.toString(), exitStatus);
    }

    /**
     * This method executes a command/script on the remote VSP and returns the response of the command executed.
     * <p>
     * Example : response map would look like this..
     * <p>
     * { EXIT_STATUS="", STDERR="", STDOUT="" }
     */
    public static HashMap<String, String> executeRemoteCommand(String hostName, String command, String userName, String pwd,
            boolean isPasswordAuthenticatedViaPrivateKey, String passphrase) {
        // Worker behind the configuration-driven VSP overload that ScpUtil calls; a clean run
        // returns EXIT_STATUS "0", the command's output in STDOUT and an empty STDERR.
        StringBuffer strBufferStdOut = new StringBuffer();
        StringBuffer strBufferErrOut = new StringBuffer();
        Session session = null;
        Channel channel = null;
        int exitStatus = 0;

        try {

            JSch jsch = new JSch();
            session = jsch.getSession(userName, hostName, 22);

            // the password is only used when not authenticating via private key
            if (!isPasswordAuthenticatedViaPrivateKey) {
                session.setPassword(pwd);
            }

            Properties config = new Properties();
            config.put("StrictHostKeyChecking", "no");
            session.setConfig(config);

            if (isPasswordAuthenticatedViaPrivateKey) {
                String rsaPrivateKeyFileName = System.getProperty("user.home") + File.separatorChar + ".ssh"
                        + File.separatorChar + "id_rsa";

                System.out.println(" RSA PRIVATE KEY : " + rsaPrivateKeyFileName);

                if (passphrase != null && !"".equals(passphrase)) {
                    jsch.addIdentity(rsaPrivateKeyFileName, passphrase.getBytes());
                } else {
                    jsch.addIdentity(rsaPrivateKeyFileName);
                }
            }

            // As in the RDA worker, no key exchange algorithm is removed before connecting.
            session.connect();

            channel = session.openChannel("exec");
            ((ChannelExec) channel).setCommand(command);
            channel.setInputStream(null);

            InputStream errStream = ((ChannelExec) channel).getErrStream();
            InputStream in = channel.getInputStream();
            channel.connect();

            byte[] tmp = new byte[1024];
            while (true) {
                while (in.available() > 0) {
                    int i = in.read(tmp, 0, 1024);
                    if (i < 0) {
                        break;
                    }
                    strBufferStdOut.append(new String(tmp, 0, i));
                }

                while (errStream.available() > 0) {
                    int i = errStream.read(tmp, 0, 1024);
                    if (i < 0) {
                        break;
                    }
                    strBufferErrOut.append(new String(tmp, 0, i));
                }
                if (channel.isClosed()) {
                    exitStatus = channel.getExitStatus();
                    System.out.println("exit-status: " + channel.getExitStatus());
                    break;
                }
                Thread.sleep(1000);
            }
        } catch (IOException e) {
            exitStatus = -1;
            System.out.println(" IOException in JschHelper : " + e.getMessage());
            strBufferErrOut.append("IOException occurred : " + e.getMessage());
        } catch (JSchException e) {
            exitStatus = -1;
            System.out.println(" JSchException in JschHelper : " + e.getMessage());
            strBufferErrOut.append("JSchException occurred : " + e.getMessage());
        } catch (InterruptedException e) {
            exitStatus = -1;
            Thread.currentThread().interrupt();
            System.out.println(" InterruptedException in JschHelper : " + e.getMessage());
            strBufferErrOut.append("InterruptedException occurred : " + e.getMessage());
        } finally {
            if (channel != null) {
                channel.disconnect();
            }
            if (session != null) {
                session.disconnect();
            }
        }

        return constructResponse(strBufferStdOut.toString(), strBufferErrOut.toString(), exitStatus);
    }

    /**
     * Every value is a string, so callers must parse EXIT_STATUS; all three keys are always
     * present, holding empty strings when a stream produced nothing.
     */
    private static HashMap<String, String> constructResponse(String stdOut, String stdErr, int exitCode) {
        HashMap<String, String> cliResultsMap = new HashMap<String, String>();
        cliResultsMap.put(EXIT_STATUS, String.valueOf(exitCode));
        cliResultsMap.put(STDERR, stdErr);
        cliResultsMap.put(STDOUT, stdOut);

        return cliResultsMap;
    }

    public static void main(String[] args) throws Exception {
        new JschHelper();
        // Manual check that runs ls -l as root on the host named by the REMOTE_HOST system
        // property, or localhost when unset, through the configuration-driven overload.
        HashMap<String, String> command = executeRemoteCommand(System.getProperty("REMOTE_HOST", "localhost"), "ls -l", "root", "root");
        String output = command.get("STDOUT");
        System.out.println(" output : " + output);
    }
}
