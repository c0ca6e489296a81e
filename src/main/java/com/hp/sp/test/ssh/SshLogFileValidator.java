/*
 * Checks a remote log file over SSH by running tail on it through ScpUtil.executeRemoteCommand and
 * testing whether the returned text contains the expected string. validateLogFile only passes its
 * arguments on to validateLogFileByText, so both return the same answer for the same input.
 */
package com.hp.sp.test.ssh;

import com.hp.sp.test.util.ScpUtil;
import com.jcraft.jsch.JSchException;

import java.io.IOException;

/**
 *
 * This Class Is used to Validate the Logs On A Remote Host
 */

public class SshLogFileValidator {

  public final static SshLogFileValidator INSTANCE = new SshLogFileValidator();

  // Main Log File Validator Method
  public static boolean validateLogFileByText(String host,
                                              String username,
                                              String password, String remotefile,
                                              String text, String tailLines)
      throws JSchException, IOException
  {

    Boolean result = false;

    // tailLines is pasted in as given, so "50" with remotefile app.log yields "tail -50 app.log",
    // and only those last 50 lines are searched.
    String remoteCommand = "tail -" + tailLines + " " + remotefile;
    final String stdout =
        ScpUtil.executeRemoteCommand(host, remoteCommand, username, password); // reading
                                                                               // the
                                                                               // last
                                                                               // lines
                                                                               // of
                                                                               // the
                                                                               // log
    if (stdout.contains(text)) {
      // A plain substring test over the whole tailed output, so the text may span lines or sit
      // anywhere inside one.
      result = true;
    }
    System.out.println("yes" + result);
    return result;
  }

  // Boolean To Return The status Of Log File
  public static boolean validateLogFile(String host, String username,
                                        String password, String remotefile,
                                        String ExpectedText, String tailLines)
      throws JSchException, IOException
  {
    Boolean result = false;
    result = validateLogFileByText(host, username, password, remotefile, ExpectedText,
                                   tailLines);
    return result;
  }
}
