/*
 * Uploads a local file over SFTP as root into an existing directory on a remote host,
 * authenticating with the key at ~/.ssh/id_rsa. It also wraps JschHelper's command execution into
 * one string framed by banner logging. The two methods share no state; the upload opens and closes
 * its own session.
 */
package com.hp.sp.test.util;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

/**
 * This class has a method to copy a file from the test machine to remote machine.
 */
public class ScpUtil {

    /**
     * This method copies a file from the test machine to remote machine as root, authenticating with the private key at
     * ~/.ssh/id_rsa.
     *
     * @param hostName        - ip of the remote machine
     * @param localFilePath   - path of the file on when the test is executed.
     * @param remoteDirectory - path of the directory on the remote system. Directory is expected to exist on the remote system.
     * @throws Exception - exception will be thrown if the remote directory does not exists, file can't be read or proper credentials are not
     *                   provided.
     */
    public static void copyFileToRemoteHost(String hostName, String localFilePath, String remoteDirectory) throws Exception {
        String userName = "root";

        // based on the value of isRootUserAuthenticatedViaKey read private key and perform authentication
        JSch jsch = new JSch();
        // Fixed to true with an empty passphrase, so no password is ever set and the key is always
        // loaded as unencrypted; the key file must exist or addIdentity throws.
        boolean isRootUserAuthenticatedViaKey = true;
        String passphrase = "";

        System.out.println(
                "isRootUserAuthenticatedViaKey : " + isRootUserAuthenticatedViaKey + " passphrase : " );

        System.out.println(
                " host  = " + hostName + " user : " + userName + " local : " + localFilePath );

        Session session = jsch.getSession(userName, hostName, 22);
        // Host key checking is off for this session only, so an unknown host does not stop
        // connect().
        session.setConfig("StrictHostKeyChecking", "no");

        if (isRootUserAuthenticatedViaKey) {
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

        Channel channel = session.openChannel("sftp");
        // The channel must be connected before the sftp cast can change directory or upload.
        channel.connect();
        ChannelSftp channelSftp = (ChannelSftp) channel;

        System.out.println(" Starting file upload ...");
        File localFile = new File(localFilePath);
        // cd throws SftpException when remoteDirectory is missing, and the exception reaches the
        // caller. put stores the file under its base name, e.g. /tmp/build/app.tar sent to
        // /opt/drop lands at /opt/drop/app.tar, replacing a file of that name.
        channelSftp.cd(remoteDirectory);
        channelSftp.put(new FileInputStream(localFile), localFile.getName());
        channelSftp.disconnect();
        session.disconnect();
    }

    /**
     * This method is to execute the specified command/script on remote machine based on the properties that are configured in
     * configuration.json file.
     *
     * @param hostName  - ip address if the remote machine on which command needs to be executed.
     * @param command   - command that need to be executed should be provided.
     * @param userName  - user name used for ssh session
     * @param pwd       - password for the user name provided.
     * @return the response from the remote machine
     */
    public static String executeRemoteCommand(String hostName, String command, String userName, String pwd) {
        System.out.println("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        System.out.println("+ Executing command : " + command);
        System.out.println("+ Remote Host Name  : " + hostName);
        System.out.println("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");

        // Uses the configuration-driven overload, so whether the key or pwd is used follows the
        // service processor settings.
        HashMap<String, String> cliResponseMap = JschHelper.executeRemoteCommand(hostName, command, userName, pwd);
        Integer.parseInt(cliResponseMap.get(JschHelper.EXIT_STATUS));
        // Stdout is followed directly by stderr with no separator: "done\n" and "warn\n" give
        // "done\nwarn\n". A connection failure yields only the stderr text beginning
        // "JSchException occurred".
        return cliResponseMap.get(JschHelper.STDOUT) + cliResponseMap.get(JschHelper.STDERR);
    }
}
