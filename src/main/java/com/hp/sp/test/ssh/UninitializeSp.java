/*
 * Puts a remote SP host back into an uninitialized state over SSH. unInitSp rewrites
 * SP_INITIALIZED=true to false in the remote config with sed, then reboots and waits three
 * minutes. uninitializeSpProcess instead runs the reload and reinstall scripts in turn and reboots
 * the same way. replaceInSPConf is separate: it uploads a local file into a remote directory over
 * SFTP through its own JSch session.
 */
package com.hp.sp.test.ssh;

import com.hp.sp.test.util.ScpUtil;
import com.hp.tpd.test.helpers.Utility;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

public class UninitializeSp {

  // setting SP_INITIALIZED to false in the remote sp config
  public static void readSPconf(String host, String username, String password, String remotefile, String importfile) {

    String user = username;
    int port = 22;
    String remoteFile = remotefile;
    String stringFind = "SP_INITIALIZED=true";
    String stringReplace = "SP_INITIALIZED=false";

    // Yields "sed -i -e s/SP_INITIALIZED=true/SP_INITIALIZED=false/g <remotefile>", editing the
    // file in place. The pattern has no spaces, so it needs no quoting, and a file without the
    // true line is left as it was.
    String command =
        "sed -i -e s/" + stringFind + "/" + stringReplace + "/g" + " " + remotefile;

    // The output is not checked; an exception from this call reaches unInitSp, which then skips
    // the reboot.
    ScpUtil.executeRemoteCommand(host, command, username, password);

  }

  // uploads the source file into the target directory over sftp
  public static void replaceInSPConf(String host, String username, String password, String targetdirectory, String SourceFile) {
    String SFTPHOST = host;
    int SFTPPORT = 22;
    String SFTPUSER = username;
    String SFTPPASS = password;
    String SFTPWORKINGDIR = targetdirectory;
    Session session = null;
    Channel channel = null;
    ChannelSftp channelSftp = null;
    try {
      JSch jsch = new JSch();
      session = jsch.getSession(SFTPUSER, SFTPHOST, SFTPPORT);
      session.setPassword(SFTPPASS);
      Properties config = new Properties();
      // Turns off host key checking so connect() does not fail for a host missing from
      // known_hosts.
      config.put("StrictHostKeyChecking", "no");
      session.setConfig(config);
      session.connect();
      channel = session.openChannel("sftp");
      channel.connect();
      channelSftp = (ChannelSftp) channel;

      // put below writes the file under its local name relative to this directory, so the
      // directory must already exist remotely or cd throws into the catch.
      channelSftp.cd(SFTPWORKINGDIR);

      File f = new File(SourceFile);

      // These change permission bits on the local source file before upload; their boolean results
      // are ignored.
      f.setExecutable(true);
      f.setReadable(true);
      f.setWritable(true);

      channelSftp.put(new FileInputStream(f), f.getName());

      // Reached only when every earlier step succeeded. Any exception jumps to the catch, which
      // prints it and returns normally, so callers see no failure.
      channel.disconnect();
      session.disconnect();
      System.out.println("transfer Done.....");
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public static void restartSP(String host, String username, String password) throws JSchException, IOException {

    // The reboot output is captured before the host goes down; the 180-second sleep below holds
    // the caller until the SP should be back.
    String command = "shutdown --reboot";
    final String stdout = ScpUtil.executeRemoteCommand(host, command, username, password);

    // waiting for SP to come back up
    Utility.sleep(180L, TimeUnit.SECONDS);
    System.out.println("Exit code: " + stdout);
  }

  public static void unInitSp(String host, String username, String password, String remotefile, String importfile, String targetdirectory) {
    try {
      // The config edit must land before the reboot so the SP starts with SP_INITIALIZED=false.
      readSPconf(host, username, password, remotefile, importfile);
      restartSP(host, username, password);
    } catch (Exception E) {
      // A failure in either step is printed, not rethrown, so the caller cannot tell whether
      // uninitialization happened.
      E.printStackTrace();
      System.out.println("Uninitialization Failed Check the Network connection.....");
    }
  }

  // Reload and Reinstall SP Process
  public static void
      uninitializeSpProcess(String host, String username, String password)
          throws Exception
  {

    // Execute Reload Command
    String commandReload = "/root/InstallSP.sh reload";
    // Reload runs first, and its output is only printed, not checked, before the reinstall starts.
    final String cmdExec = ScpUtil.executeRemoteCommand(host, commandReload, username,
                                                        password);
    System.out.println("Reload output:::" + cmdExec);

    // ReInstall Command
    String command = "/root/ReinstallSP.sh latest";
    // Reinstall of the latest build follows reload; exceptions from either call leave the method,
    // because it declares throws Exception.
    final String stdout = ScpUtil.executeRemoteCommand(host, command, username,
                                                       password);
    System.out.println("Reinstall output:::" + stdout);

    // restart the SP
    restartSP(host, username, password);

  }

}
