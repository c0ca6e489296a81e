package com.hp.sp.test.ssh;

import com.hp.sp.test.util.ScpUtil;
import com.jcraft.jsch.JSchException;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

/**
 * This class contains the Methods to execute command generically taking line as param and Compares
 * The Line With Command Output
 */
public class SshCommandExecutor {

  /**
   * Returns true only when the command output contains lineContent anywhere. The test is a
   * case-sensitive substring match, not a comparison of whole lines.
   */
  public static boolean executeSshCommandValidateLine(String host,
                                                      String username,
                                                      String password,
                                                      String command,
                                                      String lineContent)
      throws JSchException, IOException
  {

    boolean status = false;

    String stdout = executeSshCommand(host, username, password, command);
    if (stdout.contains(lineContent)) {
      System.out.println("The line Content: " + lineContent
                         + " Was Present in the Command output");
      System.out.println("Command Successfully Executed.......");
      status = true;
    }
    return status;
  }

  // Executes The SSH command On To The System And Returns The Output
  public static String executeSshCommand(String host,
                                         String username,
                                         String password,
                                         String command)
      throws JSchException, IOException
  {
    // The output is passed on as ScpUtil returns it. JSch and IO exceptions propagate to the
    // caller.
    final String stdout =
        ScpUtil.executeRemoteCommand(host, command, username, password);
    System.out.println("Exit code: " + stdout);
    return stdout;
  }

  // Executes The SSH Command And Returns The Substring From The Line Given
  // Which Begins With String Given
  public static String executeSshCommandExtractLine(String host,
                                                    String username,
                                                    String password,
                                                    String command,
                                                    String lineBeginingWith)
      throws JSchException, IOException
  {
    // Returned unchanged when the prefix is absent, so callers test for "noContent" rather than
    // null.
    String content = "noContent";

    String stdout = executeSshCommand(host, username, password, command);
    if (stdout.contains(lineBeginingWith)) {
      // Takes everything after the first occurrence up to the end of the whole output, not just to
      // the end of that line. For example, "a=1\nb=2" with prefix "a=" gives "1\nb=2".
      content = StringUtils.substringAfter(stdout, lineBeginingWith);
    }
    return content;
  }

  // ScpUtil File Copy Utility
  public static void
      executeSshCommandToCopyFile(String host)
          throws Exception
  {

    // Both paths are fixed here; only the host varies.
    final String sourceFile = "C:\\.spid";
    final String targetFile = "/sp/conf/";

    ScpUtil.copyFileToRemoteHost(host, sourceFile, targetFile);
  }

}
