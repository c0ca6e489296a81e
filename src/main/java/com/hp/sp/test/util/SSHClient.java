/*
 * Drives remote Linux hosts over SSH for tests: the service processor described by
 * ServiceProcessorConfiguration, the host in RDAConfig, and a script server whose address and
 * credentials come from ScriptServConfig.json. Most members are shell command strings kept as
 * static fields. Each getter hands one of them to executeRemoteCommand or its RDA, script-server
 * or IPv6 twin, which gets a map with EXIT_STATUS, STDOUT and STDERR from JschHelper and turns
 * STDOUT into a string. Getters then log the text and send failures to Utility.testFail. Many
 * store results in the shared static ssmcServiceOutput, and a few rewrite other statics such as
 * buildURL_1, so the order of calls matters. Lookups that curl remote build listings stop the
 * host's hq.firewall service first and start it again afterwards.
 */
package com.hp.sp.test.util;

import com.hp.sp.test.configuration.ServiceProcessorConfiguration;
import com.hp.sp.test.configuration.StoreServConfiguration;
import com.hp.sp.test.configuration.TestConfiguration;
import com.hp.sp.test.e2e.E2EConfig;
import com.hp.sp.test.e2e.RDAConfig;
import com.hp.sp.test.helpers.SPRestHelper;
import com.hp.sp.test.helpers.sssc.Datasheet;
import com.hp.sp.test.helpers.sssc.SPHelper;
import com.hp.tpd.test.helpers.SessionToken;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class SSHClient {

    /**
     * Prefix of the SP_ID line in SP.conf; getSPDictFile strips it from getSPID's output to leave
     * the bare identifier used in the .dict file name.
     */
    public static final String SP_ID_KEY = "SP_ID=";
    public static String grepOut = null;
    /**
     * Output of the confirming grep in setSPConfUninitializedAndRestartSSMCService, kept in a
     * static so it can still be read after the call.
     */
    public static String editConfOut = null;
    /**
     * Shared result slot written by most getters and by ssmcServiceRestart. A getter returns
     * whatever this holds when it finishes, so if the remote call throws and Utility.testFail
     * returns, the value left by the previous command is what comes back.
     */
    public static String ssmcServiceOutput = null;
    /**
     * Case-insensitive greps that print the matching SP.conf line, or nothing when it is absent;
     * because of -i, True, true and TRUE all match.
     */
    public static String grepForSPInitTrue = "grep -i \"SP_INITIALIZED=True\" /sp/conf/SP.conf";
    public static String grepForSPInitFalse = "grep -i \"SP_INITIALIZED=False\" /sp/conf/SP.conf";
    public static String grepForSPNwConfiguredTrue = "grep -i \"SP_NETWORKCONFIGURED=true\" /sp/conf/SP.conf";
    public static String grepForSPNwConfiguredFalse = "grep -i \"SP_NETWORKCONFIGURED=false\" /sp/conf/SP.conf";
    /**
     * In-place sed edits of SP.conf. The gI flags make the match global and case-insensitive,
     * while the replacement text is literal, so a line SP_INITIALIZED=True becomes
     * SP_INITIALIZED=false. When the source value is not present, the file is left unchanged and
     * the command still succeeds.
     */
    public static String setInitSPToFalse = "sed -i 's/SP_INITIALIZED=true/SP_INITIALIZED=false/gI' /sp/conf/SP.conf";
    public static String setInitSPToTrue = "sed -i 's/SP_INITIALIZED=false/SP_INITIALIZED=true/gI' /sp/conf/SP.conf";
    public static String setSPNwToFalse = "sed -i 's/SP_NETWORKCONFIGURED=true/SP_NETWORKCONFIGURED=false/gI' /sp/conf/SP.conf";
    public static String setSPNwToTrue = "sed -i 's/SP_NETWORKCONFIGURED=false/SP_NETWORKCONFIGURED=true/gI' /sp/conf/SP.conf";
    /**
     * ssmcServiceRestart judges success by the text "Service ssmc started" in this command's
     * output, not by its exit status.
     */
    public static String startSSMCService = "/etc/init.d/ssmc restart";
    /**
     * SSH_CONNECTION holds four space-separated fields, the first being the client address. cut
     * keeps only that field, so the result is the address from which this SSH session reached the
     * host.
     */
    public static String getFirewallIPAddress = "echo $SSH_CONNECTION | cut -d ' ' -f1";
    /**
     * Creates or removes the marker file SP_INTERNAL_CONFIG; disableInternalMode runs the removal
     * and then restarts the ssmc service.
     */
    public static String internalMode = "touch /sp/SP_INTERNAL_CONFIG";
    public static String rmInternalMode = "rm /sp/SP_INTERNAL_CONFIG";
    /**
     * Relative path, resolved against the SSH login directory of the root user on the service
     * processor.
     */
    public static String reinstallSameSPVersion = "./ReinstallSP.sh same";
    /**
     * Ends with a space so that suffixes such as "| grep KEY" can be appended directly; the fields
     * below are built this way.
     */
    private static String spConfDetails = "cat /sp/conf/SP.conf ";
    /**
     * Prints the whole SP_ID=... line, prefix included.
     */
    private static String spID = spConfDetails + "| grep SP_ID";
    private static String spName = "hostname";
    /**
     * cut -d '=' -f2 keeps the text between the first and second '=', so a line SP_TYPE=abc yields
     * abc.
     */
    private static String spType = spConfDetails + "| grep SP_TYPE | cut -d '=' -f2";
    /**
     * Takes the second line of the eth0 listing, keeps the text after its first ':' and then the
     * part before the next space. This depends on an ifconfig output format in which that line
     * carries the address right after a colon.
     */
    private static String spIp = "ifconfig eth0 |sed -n '2p' | cut -d ':' -f2 | cut -d ' ' -f1";
    /**
     * Keeps the text between the first and second ':' of the "Active:" status line, so the result
     * starts with a space and stops before any colon in a time of day.
     */
    private static String statusFirewall = "service hq.firewall status | grep Active: | cut -d ':' -f2";
    /**
     * Prints the value of every SP.conf line containing PERMISSIVE; several matching lines give
     * several values, one per line.
     */
    private static String statusPermissiveFirewall = spConfDetails + "| grep PERMISSIVE | cut -d '=' -f2";
    /**
     * These match plain substrings (LOCAL, AUTO, HQ), so every SP.conf line containing them
     * contributes a value, and the getters return all of them separated by newlines.
     */
    public static String statusEmailNotification = spConfDetails + "| grep LOCAL | cut -d '=' -f2";
    public static String statusAutoDownSoft = spConfDetails + "| grep AUTO | cut -d '=' -f2";
    /**
     * Unlike the commands around it, this keeps the whole ISSTORESERVATTACHED=... line rather than
     * cutting out the value.
     */
    public static String sysAttached = spConfDetails + "| grep ISSTORESERVATTACHED";
    /**
     * Lists array configuration files. arrayConfDetails ends with the directory slash so that
     * callers can append <serial>.conf followed by a grep.
     */
    public static String sysFile = "ls /sp/conf/arrays/";
    public static String arrayConfDetails = "cat /sp/conf/arrays/";
    public static String statusSupportData = spConfDetails + " | grep HQ | cut -d '=' -f2";
    private static String stopFirewall = "service hq.firewall stop";
    private static String startFirewall = "service hq.firewall start";
    /**
     * osVerCmd1 and officialOSPath fetch an HTTP directory listing; promotedBuildPath is the bare
     * curl prefix to which a datasheet path is appended. --fail makes curl exit non-zero and print
     * no body on HTTP errors, and --show-error still reports the error on stderr.
     */
    private static String osVerCmd1 = "curl --fail --silent --show-error http://osbuilds.example/netimagic/software/official/";
    private static String promotedBuildPath = " curl --fail --silent --show-error ";
    private static String officialOSPath = " curl --fail --silent --show-error http://osbuilds.example/netimagic/software/official/";
    /**
     * Turns an HTML listing into names. For non-blank lines sed strips the tags and prints the
     * line; without -n each such line is printed twice. cut keeps the part before the first '/',
     * and awk '!a[$0]++' drops repeats while keeping first-seen order. Example: <b>x/</b> becomes
     * x/ twice, then x twice, then a single x.
     */
    private static String osVerCmd2 = "| sed -e '/^$/!{s/<[^>]*>//g;p;}'| cut -d'/' -f1 | awk '!a[$0]++'";
    /**
     * Picks the second line. After grep -A1, whose output is the matching line followed by the
     * next one, this gives the entry following the match, or nothing when the match is the last
     * entry.
     */
    private static String nextLine = "| sed -n '2 p'";
    /**
     * Picks the first line. After grep -B1 this is the entry before the match, or the match itself
     * when it is the first entry.
     */
    private static String prevLine = "| sed -n '1 p'";
    /**
     * Commands whose output getLog returns; each reads the tail of a log file on the service
     * processor or greps it.
     */
    public static String postChecks = "tail -500 /opt/hpe/ssmc/ssmcbase/data/logs/ssmc.log |grep 'Run of post-checks'";
    public static String upgradeLog = "tail -n 50 /opt/hpe/ssmc/ssmcbase/data/logs/upgrade/upgrade*";
    public static String upgradeLogFinalRC = "grep -i 'FinalRC' /opt/hpe/ssmc/ssmcbase/data/logs/upgrade/upgrade* | tail -1";
    public static String ssmcLog = "grep -i 'FinalRC' /opt/hpe/ssmc/ssmcbase/data/logs/ssmc.log | tail -1";
    public static String spLog = "tail -1000 /opt/hpe/ssmc/ssmcbase/data/logs/sp.log";
    public static String splorFile = "ls /sp/data/files/splor | cut -d ' ' -f1";
    public static String weeklyFile = "ls /sp/data/files/weekly | cut -d ' ' -f1";
    /**
     * Suffix appended after cat of an array .conf file to extract only the TPDVERSION value.
     */
    private static String tpdVersion = "| grep TPDVERSION |cut -d'=' -f2";
    /**
     * The trailing space lets the grep suffixes below follow directly.
     */
    private static String splogs = "cat /var/opt/hpe/ssmc/data/logs/sp.log ";
    public static String osPackage = "ls /sp/data/updates/os/ | grep '.star'";
    private static String AgentXfer = "/sp/AgentXfer";
    private static String SPXfer = "/sp/SPxfer/pri1";
    /**
     * grep -z treats the input as NUL-terminated records, so the whole log forms one record, and
     * -o prints only the matched text rather than whole lines.
     */
    public static String getvalue = splogs + "|grep -i \"Starting spEvent\" ";
    public static String getvalue_StoreServConnect = splogs + "|grep -Pzo \"Starting StoreServ Services for s99960\"| grep -Pzo\"startStoreServService for StoreServ 1699960\"";
    public static String getvalue_StoreServdisConnect = splogs + "|grep -i \"Detach StoreServ - 1699960\"";
    private static String spProfile = "/sp/conf/profiles/spProfile.json";
    private static String spProfileOverrides = "/sp/conf/profiles/spProfileOverrides.json";
    /**
     * Copies spProfile.json over spProfileOverrides.json so the override starts as an exact copy
     * before editfrequency alters it.
     */
    public static String editspProfileOverride = "cp " + spProfile + " " + spProfileOverrides;
    /**
     * Rewrites the first 14400 on each line of the override file to Edited14400. GNU sed reads -ie
     * as -i with backup suffix e, so the previous content is kept under the same name with an
     * extra e appended.
     */
    public static String editfrequency = "sed -ie 's/14400/Edited14400/' " + spProfileOverrides;
    public static String getvalue_exceptionCheck = splogs + "|grep -i \"Error in reading override SP Profile\"";
    public static String generate_files = AgentXfer;
    public static String generate_files_pri = SPXfer;
    public static String stop_Service = "service CustodianAgent stop";
    public static String start_Service = "service CustodianAgent start";
    /**
     * Counts entries in the AgentXfer directory; wc -l prints the number of lines ls produced.
     */
    public static String file_count = "ls " + AgentXfer + " | wc -l";
    /**
     * sed uses ',' as its delimiter, captures SP_VERSION= and replaces the rest of that line.
     * setSPVersionToSpecifiedVersion swaps the literal spBuild for the wanted version. That text
     * sits between the two single-quoted halves, so it must contain no spaces or shell
     * metacharacters. Example: with version v2, SP_VERSION=v1 becomes SP_VERSION=v2.
     */
    public static String updateSPVersionCommand = "sed -i 's,^\\(SP_VERSION=\\).*,\\1'spBuild',' /sp/data/SPVersion";
    /**
     * Prints the text after the first '=' of each line in /sp/data/SPVersion.
     */
    public static String spVersion = "cat /sp/data/SPVersion | cut -d '=' -f2";
    /**
     * Fetches a build artifact listing and keeps the lines containing SP-5. The greedy ^.*SP-
     * removes everything before the last SP- on the line, and the second sed removes everything
     * from the next '/' onwards.
     */
    public static String getLatestSPBuild = "curl --fail --silent --show-error http://203.0.113.72:8090/job/MasterSPBuild/lastSuccessfulBuild/artifact/sp/install/build/ | grep 'SP-5' | sed -e \"s/^.*SP-/SP-/\" | sed -e \"s/\\/.*//\" ";
    /**
     * Runs InstallSP.sh from the login directory and keeps only the last line of its output.
     */
    public static String getLatestSPBuildFromNexus = " ./InstallSP.sh latestBuild 5.0.1.0 | tail -1";
    /**
     * Both end with a grep context flag (-B 1 or -A 1) and a trailing space, so callers append the
     * current version and then prevLine or nextLine. grep -vwE first drops lines containing the
     * whole word PST or PDT.
     */
    public static String getOldSPVersionCommand = "curl --fail --silent --show-error http://203.0.113.175:8081/nexus/content/repositories/msdu/com/hp/ServiceProcessor/star/SP/" + osVerCmd2 + " | grep 5.0* | grep -vwE \"(PST|PDT)\" | grep -B 1 ";
    public static String getNewSPVersionCommand = "curl --fail --silent --show-error http://203.0.113.175:8081/nexus/content/repositories/msdu/com/hp/ServiceProcessor/star/SP/" + osVerCmd2 + " | grep 5.0* | grep -vwE \"(PST|PDT)\" | grep -A 1 ";
    public static String spPatchURL = "curl --fail --silent --show-error http://203.0.113.175:8081/nexus/content/repositories/msdu/com/hp/ServiceProcessor/star/SP/";
    /**
     * Listing of patch builds with HTML tags removed, restricted to lines containing 5.0, where
     * the dot matches any character. getSPPatchBuild appends a further grep and a line selection.
     */
    public static String getPatchBuild = spPatchURL + "| grep '5.0'  | sed -e 's/<[^>]*>//g' ";
    /**
     * Starts as a pipeline that deletes letters and dots from the latest build name, turns dashes
     * into spaces and keeps the third field. getLatestBuildURL overwrites it with a plain build
     * string, after which it no longer holds a command.
     */
    public static String getLatestBuildNumber = getLatestSPBuild + "| tr -d [:alpha:]. | sed 's/-/ /g' | cut -d  ' ' -f3";
    /**
     * Begins with wget. getLatestBuildURL and getLatestBuildURLFromNexus remove that word in
     * place, which changes this shared field permanently, and the URL they return starts with the
     * space that followed it.
     */
    public static String buildURL_1 = "wget http://artifacts.example:8081/nexus/content/repositories/msdu/com/hp/ServiceProcessor/star/SP/";
    public static String buildURL_2 = "/artifact/sp/install/build/";

    /**
     * Same listing as getLatestSPBuild, with the first "star" on each line changed to "iso".
     */
    public static String getISOBuild = getLatestSPBuild + "| sed 's/star/iso/'";
    public static String getSPVersionCommand = "grep -i \"version=\" /opt/hpe/ssmc/version.properties | cut -d '=' -f2";
    public static String getSPPatchVersionCommand = "spVersion | sed -n '1 p'";
    /**
     * Script paths on the script server; the trailing spaces let arguments be appended directly.
     */
    public static String unInitializeSS = "/home/usr/testuser1/Un_Storeserv/Uninitialize_Storeserv.py ";
    public static String checkRescueFile = "ls /sp/data/files/rescue";
    public static String BNI = "/home/usr/testuser2/bootnet.sh ";
    public static String checkUnint = " /home/usr/testuser2/checkUninit.exp ";
    public static String offLoopPD = "/home/usr/testuser2/offloopPD.sh  ";
    public static String onLoopPD = "/home/usr/testuser2/onloopPD.sh ";
    /**
     * Loaded once when the class initialises. uninitializeSS and the cage and state checks pass it
     * to executeRemoteCommandOnScriptServ, whose parameter of the same name shadows it.
     */
    private static Datasheet scriptServConfig = new Datasheet("ScriptServConfig.json");

    /**
     * Overwritten by each loginTo... method with a fresh admin session token before the strong
     * password is derived.
     */
    protected static SessionToken sessionToken;
    /**
     * Supplies MailAddress, which getStrongPassword uses as the user name for the password lookup.
     */
    public static Datasheet datasheet = new Datasheet("InitializeServiceProcessorData.json");
    /**
     * Supplies the keys that drive the OS version lookups: PromotedVersionGAorEGA,
     * ValidPromotedStarFilePath, PromotedDir, ValidPrevStarFilePath and
     * ValidStableOldStarFilePath.
     */
    public static Datasheet datasheet1 = new Datasheet("UpdateSPAnd3PAROS.json");
    public static String ssCliShowversionCommand = "showversion -a";
    /**
     * Prefix of a cat command; getSPDictFile appends the bare SP ID and .dict.
     */
    public static String spDictFileLocation = "cat /sp/conf/scrubber/";
    public static String untarCommand = "tar -C ";
    /**
     * Lists all processes and keeps lines matching rda, xgate or cust in any case; \| is
     * alternation in GNU basic grep. The final grep -v removes the grep process itself. Lines keep
     * the ps -eaf layout of owner, PID, PPID and so on.
     */
    public static String isProcessesRunning = "ps -eaf | grep -i \"rda\\|xgate\\|cust\"|grep -v grep";
    public static String custodian = "| grep /sp/bin/CustodianAgent";
    /**
     * PID, the second ps -eaf column, of the first line running rda-cas -D or rda-filewatcher -D.
     */
    public static String rdaCasPID = isProcessesRunning + " | grep \"rda-cas -D\" | head -1 | awk '{print $2}'";
    public static String rdaFileWatcherPID = isProcessesRunning + " | grep \"rda-filewatcher -D\" | head -1 | awk '{print $2}'";
    /**
     * Suffixes appended to custodianAsParent that print the third ps -eaf column, the parent PID,
     * of the first rda-cas or rda-filewatcher line.
     */
    public static String custodianIdAsParentOfRdaCas = "|  grep \"rda-cas -D\" | head -1 | awk '{print $3}'";
    public static String custodianIdAsParentOfRdaFilewatcher = "|  grep \"rda-filewatcher -D\" | head -1 | awk '{print $3}'";
    public static String custodianAsParent = "ps -eaf | grep -i \"rda\\|xgate\\|cust\"|grep -v grep";
    /**
     * Prefix for kill -9; killProcess appends a PID read with one of the PID pipelines.
     */
    public static String kill = "kill -9 ";
    public static String ps = "ps -eaf | grep ";
    public static String rdaCas = "rda-cas -D";
    public static String rdaFileWatcher = "rda-filewatcher -D";
    public static String stopCustodian = "service CustodianAgent stop";
    public static String startCustodian = "service CustodianAgent start";
    public static String statusCustodian = "service CustodianAgent status";
    /**
     * Second column of the first filtered ps line, printed only when its owner column is root; if
     * that first line belongs to another user, the output is empty.
     */
    public static String custodianPID = custodianAsParent + " | head -1 | awk '{if ($1 == \"root\") print $2;}'";
    /**
     * awk prints the second word of the status "Active:" line, for example active or inactive.
     * isCustodianRunnning treats any output that does not contain inactive as running.
     */
    public static String isCustodianActive = statusCustodian + " | grep \"Active\" | awk '{print $2}'";
    /**
     * echo appends the marker _CORRUPTING_CERT_ to client.crt, and the cat at the end of the pipe
     * prints the file so curroptCertFile can look for the marker.
     */
    public static String curroptCert = "echo _CORRUPTING_CERT_ >> /etc/rda/certs/client.crt | cat /etc/rda/certs/client.crt";
    /**
     * Backup and restore pair around the certificate edit: backupCert must run before curroptCert,
     * and revertCert moves the copy back over client.crt, which also removes the _bk file.
     */
    public static String backupCert = "cp /etc/rda/certs/client.crt /etc/rda/certs/client.crt_bk";
    public static String revertCert = "mv /etc/rda/certs/client.crt_bk /etc/rda/certs/client.crt";

    /**
     * Runs command as root on the service processor and returns its standard output. Standard
     * error goes to the console and the exit status is dropped, so a failing command simply yields
     * whatever it printed. println appends the local line separator, so where that is \r\n, stdout
     * "abc\n" comes back as "abc\n\r\n"; this is why callers strip \r\n or \n\r\n. If the map has
     * no STDOUT entry, the text is "null" followed by the separator.
     */
    public static String executeRemoteCommand(ServiceProcessorConfiguration spConfig, String command) throws Exception {
        StringWriter strWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(strWriter);
        executeRemoteCommand(spConfig, command, printWriter, new PrintWriter(System.out));
        printWriter.flush();
        return strWriter.toString();
    }

    /**
     * RDA counterpart of the string-returning wrapper, with the same trailing-separator behaviour.
     */
    public static String executeRemoteCommandOnRDA(RDAConfig rdaConfig, String command) throws Exception {
        StringWriter strWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(strWriter);
        executeRemoteCommandOnRDA(rdaConfig, command, printWriter, new PrintWriter(System.out));
        printWriter.flush();
        return strWriter.toString();
    }

    /**
     * Prints a banner, runs the command through JschHelper with the root credentials from
     * spConfig, copies STDOUT and STDERR into the two writers and flushes both before returning
     * the exit code. Integer.parseInt throws NumberFormatException if EXIT_STATUS is absent or not
     * numeric, and that exception reaches the caller.
     */
    public static int executeRemoteCommand(ServiceProcessorConfiguration spConfig, String command, PrintWriter stdoutWriter, PrintWriter stderrWriter) throws Exception {
        System.out.println("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        System.out.println("+ Executing command : " + command);
        System.out.println("+ Remote Host Name  : " + spConfig.getIpAddress());
        System.out.println("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        HashMap<String, String> cliResponseMap = JschHelper.executeRemoteCommand(spConfig.getIpAddress(), command, spConfig.getRootUserName(), spConfig.getRootPassword());
        int exitCode = Integer.parseInt(cliResponseMap.get("EXIT_STATUS"));
        stdoutWriter.println(cliResponseMap.get("STDOUT"));
        stderrWriter.println(cliResponseMap.get("STDERR"));
        stdoutWriter.flush();
        stderrWriter.flush();
        return exitCode;
    }

    /**
     * Same sequence as executeRemoteCommand, but addressed to rdaConfig.spIp with rootUsername and
     * rootPassword from RDAConfig.
     */
    public static int executeRemoteCommandOnRDA(RDAConfig rdaConfig, String command, PrintWriter stdoutWriter, PrintWriter stderrWriter) throws Exception {
        System.out.println("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        System.out.println("+ Executing command : " + command);
        System.out.println("+ Remote Host Name  : " + rdaConfig.spIp);
        System.out.println("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        HashMap<String, String> cliResponseMap = JschHelper.executeRemoteCommandOnRDA(rdaConfig.spIp, command, rdaConfig.rootUsername, rdaConfig.rootPassword);
        int exitCode = Integer.parseInt(cliResponseMap.get("EXIT_STATUS"));
        stdoutWriter.println(cliResponseMap.get("STDOUT"));
        stderrWriter.println(cliResponseMap.get("STDERR"));
        stdoutWriter.flush();
        stderrWriter.flush();
        return exitCode;
    }

    /**
     * Script-server variant: host and credentials come from the datasheet keys IpAddress,
     * rootUserName and rootPassword. It declares only IOException, so a bad EXIT_STATUS still
     * surfaces as the unchecked NumberFormatException.
     */
    public static int executeRemoteCommandOnScriptServ(Datasheet scriptServConfig, String command, PrintWriter stdoutWriter, PrintWriter stderrWriter) throws IOException {
        System.out.println("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        System.out.println("+ Executing command : " + command);
        System.out.println("+ Remote Host Name  : " + scriptServConfig.get("IpAddress"));
        System.out.println("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        HashMap<String, String> cliResponseMap = JschHelper.executeRemoteCommandOnScriptServ(scriptServConfig.get("IpAddress"), command, scriptServConfig.get("rootUserName"), scriptServConfig.get("rootPassword"));
        int exitCode = Integer.parseInt(cliResponseMap.get("EXIT_STATUS"));
        stdoutWriter.println(cliResponseMap.get("STDOUT"));
        stderrWriter.println(cliResponseMap.get("STDERR"));
        stdoutWriter.flush();
        stderrWriter.flush();
        return exitCode;
    }

    /**
     * String-returning wrapper for the script server; callers such as uninitializeSS trim or
     * search the returned text.
     */
    public static String executeRemoteCommandOnScriptServ(Datasheet scriptServConfig, String command) throws IOException {
        StringWriter strWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(strWriter);
        executeRemoteCommandOnScriptServ(scriptServConfig, command, printWriter, new PrintWriter(System.out));
        printWriter.flush();
        return strWriter.toString();
    }

    /**
     * Sets SP_INITIALIZED to false, reads the line back, and restarts the ssmc service only when
     * the readback shows a false value. Both spellings are accepted because grep -i prints the
     * line as stored. The check passes whenever a false line exists, even if sed found nothing to
     * change. Only IOException is caught here; other exceptions reach the caller.
     */
    public static void setSPConfUninitializedAndRestartSSMCService(ServiceProcessorConfiguration spConfig) throws Exception {
        try {
            executeRemoteCommand(spConfig, setInitSPToFalse);
            editConfOut = executeRemoteCommand(spConfig, grepForSPInitFalse);

            if (editConfOut.contains("SP_INITIALIZED=False") || editConfOut.contains("SP_INITIALIZED=false")) {
                Utility.log("Successfully edited the file SP.conf");
                Utility.log("Starting SSMC service");
                ssmcServiceRestart(spConfig);
            } else {
                Utility.testFail("Failed to edit SP.conf");
            }
        } catch (IOException e) {
            Utility.testFail("Failed to edit SP.conf: " + e.getMessage());
        }
    }

    /**
     * Restarts the ssmc service and, once the output reports it started, waits in
     * SPRestHelper.waitUntilServerAvailable before returning. The output stays in
     * ssmcServiceOutput and is included in the failure message.
     */
    public static void ssmcServiceRestart(ServiceProcessorConfiguration spConfig) throws Exception {
        try {
            ssmcServiceOutput = executeRemoteCommand(spConfig, startSSMCService);

            if (ssmcServiceOutput.contains("Service ssmc started")) {
                Utility.log("ssmc service started successfully");
                Utility.log("");
                SPRestHelper.waitUntilServerAvailable();
            } else {
                Utility.testFail("Failed to restart ssmc service: "
                        + System.getProperty("line.separator") + ssmcServiceOutput);
            }
        } catch (IOException e) {
            Utility.testFail("Failed to restart ssmc service: " + e.getMessage());
        }
    }

    /**
     * Returns the client address the service processor sees for this SSH session, as printed by
     * getFirewallIPAddress, with the trailing line separator still attached. Only an exactly empty
     * string takes the failure branch.
     */
    public static String getFirewallIP(ServiceProcessorConfiguration spConfig) {
        try {
            ssmcServiceOutput = executeRemoteCommand(spConfig, getFirewallIPAddress);

            if (ssmcServiceOutput.equals("")) {
                Utility.testFail("Unable to fetch firewall IP.");
                Utility.log("");
            } else {
                Utility.log("The firewall IP is: " + ssmcServiceOutput);
            }
        } catch (Exception e) {
            Utility.testFail("Failed to get the firewall IP : " + e.getMessage());
        }
        return ssmcServiceOutput;
    }

    /**
     * Removes the internal-mode marker and restarts the ssmc service. ssmcServiceRestart also
     * writes ssmcServiceOutput, so the value returned is the restart command's output, not the
     * rm's.
     */
    public static String disableInternalMode(ServiceProcessorConfiguration spConfig) {
        try {
            ssmcServiceOutput = executeRemoteCommand(spConfig, rmInternalMode);
            ssmcServiceRestart(spConfig);
            Utility.log("The internal mode is disabled successfully");
        } catch (Exception e) {
            Utility.testFail("Failed to enable the internal mode : " + e.getMessage());
        }
        return ssmcServiceOutput;
    }

    /**
     * Runs "ReinstallSP.sh same" from the login directory and returns its output. Success is
     * logged whenever no exception occurs, whatever the script printed or returned.
     */
    public static String reinstallSP(ServiceProcessorConfiguration spConfig) {
        try {
            ssmcServiceOutput = executeRemoteCommand(spConfig, reinstallSameSPVersion);
            Utility.log("The SP is reinstalled succesfully");
        } catch (Exception e) {
            Utility.testFail("Failed to reinstall same SP version : "
                    + e.getMessage());
        }
        return ssmcServiceOutput;
    }

    /**
     * Stops the firewall, lists the OS directory, picks the entry after currentVer, then starts
     * the firewall again; if a step throws, the restart is skipped. currentVer goes into grep
     * unquoted, so its dots match any character and it must contain no spaces. Example: for
     * entries a, b and c with currentVer b, grep -A1 gives b and c and sed 2p gives c; with
     * currentVer c the result is empty.
     */
    public static String getNextOSVersion(ServiceProcessorConfiguration spConfig, String currentVer) {
        String nextOsVersionCmd = null;
        String nextOsVersion = null;

        try {
            executeRemoteCommand(spConfig, stopFirewall);
            nextOsVersionCmd = osVerCmd1 + osVerCmd2 + "|grep -A1 " + currentVer + nextLine;
            ssmcServiceOutput = executeRemoteCommand(spConfig, nextOsVersionCmd);
            nextOsVersion = ssmcServiceOutput.replace("\r\n", "");
            Utility.log("The next OS version is: " + nextOsVersion);
            executeRemoteCommand(spConfig, startFirewall);
        } catch (Exception e) {
            Utility.testFail("Failed to get the next OS version : " + e.getMessage());
        }
        return nextOsVersion;
    }

    /**
     * Mirror of getNextOSVersion using grep -B1 and the first line. Example: for entries a, b and
     * c with currentVer b, grep gives a and b, so the result is a; with currentVer a the result is
     * a itself. When currentVer matches several entries, grep separates the groups with --, and
     * only the first line of the whole output is kept.
     */
    public static String getPrevOSVersion(ServiceProcessorConfiguration spConfig, String currentVer) {
        String prevOsVersionCmd = null;
        String prevOsVersion = null;

        try {
            executeRemoteCommand(spConfig, stopFirewall);
            prevOsVersionCmd = osVerCmd1 + osVerCmd2 + "|grep -B1 " + currentVer + prevLine;
            ssmcServiceOutput = executeRemoteCommand(spConfig, prevOsVersionCmd);
            prevOsVersion = ssmcServiceOutput.replace("\r\n", "");
            Utility.log("The Previous OS version is:" + prevOsVersion);
            executeRemoteCommand(spConfig, startFirewall);
        } catch (Exception e) {
            Utility.testFail("Failed to get the previous OS version : " + e.getMessage());
        }
        return prevOsVersion;
    }

    /**
     * Returns the OS build name in the promoted build directory named by datasheet1, as seen from
     * the service processor. For EGA the directory is derived: build is the text after the first
     * match of PromotedDir (split takes a regex) in ValidPromotedStarFilePath with /PERF/ removed.
     * The listing fetched is that path with PERF/ removed, then build, then -EGA/contents/. If
     * PromotedDir does not occur, index 1 does not exist and the exception is caught below.
     */
    public static String getPromotedBuildOsVersion(ServiceProcessorConfiguration spConfig) {
        String osVersionCmd = null;
        String osVersion = null;
        String build = null;

        try {
            executeRemoteCommand(spConfig, stopFirewall);

            if (datasheet1.get("PromotedVersionGAorEGA").equals("EGA")) {

                build = (datasheet1.get("ValidPromotedStarFilePath").replace("/PERF/", "").split(datasheet1.get("PromotedDir"))[1]);
                String prevLine1 = "| sed -n '1 p'";
                // From the first line matching .star, keeps the text after the first ']', then the
                // fourth '>'-separated field, then the text inside the first pair of double
                // quotes, and finally drops the last dot-extension.
                osVersionCmd = promotedBuildPath + datasheet1.get("ValidPromotedStarFilePath").replace("PERF/", "") + build + "-EGA/contents/" + "|grep -A1 .star" + prevLine1 + "| cut -d']' -f2 | cut -d'>' -f4 | cut -d'\"' -f2 | sed -e 's/\\.[^\\.]*$//'";
                ssmcServiceOutput = executeRemoteCommand(spConfig, osVersionCmd);
                // Removes the \n\r\n tail formed by the remote newline plus the local separator.
                osVersion = ssmcServiceOutput.replace("\n\r\n", "");
                Utility.log("The next OS EGA version is: " + osVersion);

            } else {
                // GA branch: in the tag-stripped listing, takes the first line matching .star (the
                // dot matches any character), keeps its first space-separated word and removes the
                // last extension, so name-1.2.star becomes name-1.2.
                osVersionCmd = promotedBuildPath + datasheet1.get("ValidPromotedStarFilePath") + osVerCmd2 + "|grep -A1 .star" + prevLine + "| cut -d' ' -f1 |" + "sed -e 's/\\.[^\\.]*$//' ";
                ssmcServiceOutput = executeRemoteCommand(spConfig, osVersionCmd);
                osVersion = ssmcServiceOutput.replace("\r\n", "");
                Utility.log("The next OS version is: " + osVersion);
            }
            executeRemoteCommand(spConfig, startFirewall);
        } catch (Exception e) {
            Utility.testFail("Failed to get the next OS version : " + e.getMessage());
        }
        return osVersion;
    }

    /**
     * RDA twin of getPromotedBuildOsVersion: same datasheet keys and pipelines, run on rdaConfig's
     * host with its own firewall stop and start.
     */
    public static String getPromotedBuildOsVersionForRDA(RDAConfig rdaConfig) {
        String osVersionCmd = null;
        String osVersion = null;
        String build = null;

        try {
            executeRemoteCommandOnRDA(rdaConfig, stopFirewall);

            if (datasheet1.get("PromotedVersionGAorEGA").equals("EGA")) {

                build = (datasheet1.get("ValidPromotedStarFilePath").replace("/PERF/", "").split(datasheet1.get("PromotedDir"))[1]);
                String prevLine1 = "| sed -n '1 p'";
                osVersionCmd = promotedBuildPath + datasheet1.get("ValidPromotedStarFilePath").replace("PERF/", "") + build + "-EGA/contents/" + "|grep -A1 .star" + prevLine1 + "| cut -d']' -f2 | cut -d'>' -f4 | cut -d'\"' -f2 | sed -e 's/\\.[^\\.]*$//'";
                ssmcServiceOutput = executeRemoteCommandOnRDA(rdaConfig, osVersionCmd);
                osVersion = ssmcServiceOutput.replace("\n\r\n", "");
                Utility.log("The next OS EGA version for RDA is: " + osVersion);

            } else {
                osVersionCmd = promotedBuildPath + datasheet1.get("ValidPromotedStarFilePath") + osVerCmd2 + "|grep -A1 .star" + prevLine + "| cut -d' ' -f1 |" + "sed -e 's/\\.[^\\.]*$//' ";
                ssmcServiceOutput = executeRemoteCommandOnRDA(rdaConfig, osVersionCmd);
                osVersion = ssmcServiceOutput.replace("\r\n", "");
                Utility.log("The next OS version for RDA is: " + osVersion);
            }
            executeRemoteCommandOnRDA(rdaConfig, startFirewall);
        } catch (Exception e) {
            Utility.testFail("Failed to get the next OS version for RDA: " + e.getMessage());
        }
        return osVersion;
    }

    /**
     * Calls getPromotedBuildOsVersion, which stops and restarts the firewall itself, then stops it
     * again for its own lookup. substring(3, 12) keeps the nine characters after a three-character
     * prefix, so OS-123456789-x gives 123456789. A name shorter than twelve characters throws an
     * exception, which is caught. The -EGA.star suffix and OS- prefix are then removed from the
     * file name found.
     */
    public static String getPromotedBuildOsEGAVersion(ServiceProcessorConfiguration spConfig) {
        String osVersionCmd = null;
        String osVersion = null;
        try {
            String build = getPromotedBuildOsVersion(spConfig);
            executeRemoteCommand(spConfig, stopFirewall);
            build = build.replace("\n", "");
            build = build.substring(3, 12);

            String prevLine1 = "| sed -n '1 p'";
            osVersionCmd = promotedBuildPath + datasheet1.get("ValidPromotedStarFilePath").replace("PERF/", "") + build + "-EGA/contents/" + "|grep -A1 .star" + prevLine1 + "| cut -d']' -f2 | cut -d'>' -f4 | cut -d'\"' -f2";
            ssmcServiceOutput = executeRemoteCommand(spConfig, osVersionCmd);
            osVersion = ssmcServiceOutput.replace("\r\n", "");
            osVersion = osVersion.replace("-EGA.star", "");
            osVersion = osVersion.replace("OS-", "");
            Utility.log("The next OS EGA version is: " + osVersion);
            executeRemoteCommand(spConfig, startFirewall);
        } catch (Exception e) {
            Utility.testFail("Failed to get the next EGA OS version : " + e.getMessage());
        }
        return osVersion;
    }

    /**
     * Splits the promoted OS build name on '-' and returns the second piece, so OS-abc-def gives
     * abc. The name is assigned before the split, so when it has no '-' the exception leaves the
     * whole name as the return value; a null name gives a caught NullPointerException and returns
     * null.
     */
    public static String getPromotedBuildNumber(ServiceProcessorConfiguration spConfig) {
        String osVersionCmd = null;
        String osVersion = null;
        String[] osBuildNumber;
        try {

            osVersion = getPromotedBuildOsVersion(spConfig);
            osBuildNumber = osVersion.split("-");
            osVersion = osBuildNumber[1];
            Utility.log("The next OS version is: " + osVersion);

        } catch (Exception e) {
            Utility.testFail("Failed to get the next OS version : " + e.getMessage());
        }
        return osVersion;
    }

    /**
     * RDA twin of getPromotedBuildNumber, with the same fallback behaviour.
     */
    public static String getPromotedBuildNumberForRDA(RDAConfig rdaConfig) {
        String osVersionCmd = null;
        String osVersion = null;
        String[] osBuildNumber;
        try {

            osVersion = getPromotedBuildOsVersionForRDA(rdaConfig);
            osBuildNumber = osVersion.split("-");
            osVersion = osBuildNumber[1];
            Utility.log("The next OS version for RDA is: " + osVersion);

        } catch (Exception e) {
            Utility.testFail("Failed to get the next OS version for RDA : " + e.getMessage());
        }
        return osVersion;
    }

    /**
     * An empty currentOSVersion means the promoted build number is used instead, and that lookup
     * has its own firewall stop and start; a null one throws a NullPointerException that is
     * caught. The listing for that version directory is searched for the first line matching
     * P63.star, which is reduced to its first word without its last extension.
     */
    public static String getPatchP63Version(ServiceProcessorConfiguration spConfig,
                                            String currentOSVersion) {
        String osVersionCmd = null;
        String osVersion = null;

        try {
            if (currentOSVersion.equals("")) {
                osVersion = getPromotedBuildNumber(spConfig);
            } else {
                osVersion = currentOSVersion;
            }
            executeRemoteCommand(spConfig, stopFirewall);
            osVersionCmd = officialOSPath + osVersion + "/" + osVerCmd2 + "|grep -A1 P63.star" + prevLine + "| cut -d' ' -f1 |" + "sed -e 's/\\.[^\\.]*$//' ";
            ssmcServiceOutput = executeRemoteCommand(spConfig, osVersionCmd);
            // Stripping \n\r\n leaves no trailing newline when the remote output ends in one and
            // the local separator is \r\n; the P67 and P69 variants strip only \r\n and so keep
            // that newline.
            osVersion = ssmcServiceOutput.replace("\n\r\n", "");
            Utility.log("The P63 patch version is: " + osVersion);
            executeRemoteCommand(spConfig, startFirewall);
        } catch (Exception e) {
            Utility.testFail("Failed to get the next OS version : " + e.getMessage());
        }
        return osVersion;
    }

    /**
     * Same lookup as getPatchP63Version, matching P68.star and stripping \n\r\n.
     */
    public static String getPatchP68Version(ServiceProcessorConfiguration spConfig,
                                            String currentOSVersion) {
        String osVersionCmd = null;
        String osVersion = null;

        try {
            if (currentOSVersion.equals("")) {
                osVersion = getPromotedBuildNumber(spConfig);
            } else {
                osVersion = currentOSVersion;
            }
            executeRemoteCommand(spConfig, stopFirewall);
            osVersionCmd = officialOSPath + osVersion + "/" + osVerCmd2 + "|grep -A1 P68.star" + prevLine + "| cut -d' ' -f1 |" + "sed -e 's/\\.[^\\.]*$//' ";
            ssmcServiceOutput = executeRemoteCommand(spConfig, osVersionCmd);
            osVersion = ssmcServiceOutput.replace("\n\r\n", "");
            Utility.log("The P68 patch version is: " + osVersion);
            executeRemoteCommand(spConfig, startFirewall);
        } catch (Exception e) {
            Utility.testFail("Failed to get the next OS version : " + e.getMessage());
        }
        return osVersion;
    }

    /**
     * Same lookup, matching P67.star. Only \r\n is removed, so a newline from the remote output
     * stays at the end and callers may need to trim.
     */
    public static String getPatchP67Version(ServiceProcessorConfiguration spConfig,
                                            String currentOSVersion) {
        String osVersionCmd = null;
        String osVersion = null;

        try {
            if (currentOSVersion.equals("")) {
                osVersion = getPromotedBuildNumber(spConfig);
            } else {
                osVersion = currentOSVersion;
            }
            executeRemoteCommand(spConfig, stopFirewall);
            osVersionCmd = officialOSPath + osVersion + "/" + osVerCmd2 + "|grep -A1 P67.star" + prevLine + "| cut -d' ' -f1 |" + "sed -e 's/\\.[^\\.]*$//' ";
            ssmcServiceOutput = executeRemoteCommand(spConfig, osVersionCmd);
            osVersion = ssmcServiceOutput.replace("\r\n", "");
            Utility.log("The P67 patch version is:" + osVersion);
            executeRemoteCommand(spConfig, startFirewall);
        } catch (Exception e) {
            Utility.testFail("Failed to get the next OS version : " + e.getMessage());
        }
        return osVersion;
    }

    /**
     * Same lookup, matching P69.star, with the same \r\n-only stripping as the P67 variant.
     */
    public static String getPatchP69Version(ServiceProcessorConfiguration spConfig,
                                            String currentOSVersion) {
        String osVersionCmd = null;
        String osVersion = null;
        try {
            if (currentOSVersion.equals("")) {
                osVersion = getPromotedBuildNumber(spConfig);
            } else {
                osVersion = currentOSVersion;
            }
            executeRemoteCommand(spConfig, stopFirewall);
            osVersionCmd = officialOSPath + osVersion + "/" + osVerCmd2 + "|grep -A1 P69.star" + prevLine + "| cut -d' ' -f1 |" + "sed -e 's/\\.[^\\.]*$//' ";
            ssmcServiceOutput = executeRemoteCommand(spConfig, osVersionCmd);
            osVersion = ssmcServiceOutput.replace("\r\n", "");
            Utility.log("The P69 patch version is:" + osVersion);
            executeRemoteCommand(spConfig, startFirewall);
        } catch (Exception e) {
            Utility.testFail("Failed to get the next OS version : " + e.getMessage());
        }
        return osVersion;
    }

    /**
     * Same lookup, matching T65.star and stripping \n\r\n.
     */
    public static String getPatchT65Version(ServiceProcessorConfiguration spConfig,
                                            String currentOSVersion) {
        String osVersionCmd = null;
        String osVersion = null;
        try {
            if (currentOSVersion.equals("")) {
                osVersion = getPromotedBuildNumber(spConfig);
            } else {
                osVersion = currentOSVersion;
            }
            executeRemoteCommand(spConfig, stopFirewall);
            osVersionCmd = officialOSPath + osVersion + "/" + osVerCmd2 + "|grep -A1 T65.star" + prevLine + "| cut -d' ' -f1 |" + "sed -e 's/\\.[^\\.]*$//' ";
            ssmcServiceOutput = executeRemoteCommand(spConfig, osVersionCmd);
            osVersion = ssmcServiceOutput.replace("\n\r\n", "");
            Utility.log("The T65 patch version is:" + osVersion);
            executeRemoteCommand(spConfig, startFirewall);
        } catch (Exception e) {
            Utility.testFail("Failed to get the next OS version : " + e.getMessage());
        }
        return osVersion;
    }

    /**
     * Same lookup, but the pattern is U640.star, so only names containing U640 followed by any
     * character and then star match.
     */
    public static String getPatchU64Version(ServiceProcessorConfiguration spConfig,
                                            String currentOSVersion) {
        String osVersionCmd = null;
        String osVersion = null;

        try {
            if (currentOSVersion.equals("")) {
                osVersion = getPromotedBuildNumber(spConfig);
            } else {
                osVersion = currentOSVersion;
            }
            executeRemoteCommand(spConfig, stopFirewall);
            osVersionCmd = officialOSPath + osVersion + "/" + osVerCmd2 + "|grep -A1 U640.star" + prevLine + "| cut -d' ' -f1 |" + "sed -e 's/\\.[^\\.]*$//' ";
            ssmcServiceOutput = executeRemoteCommand(spConfig, osVersionCmd);
            osVersion = ssmcServiceOutput.replace("\n\r\n", "");
            Utility.log("The U64 patch version is:" + osVersion);
            executeRemoteCommand(spConfig, startFirewall);
        } catch (Exception e) {
            Utility.testFail("Failed to get the next OS version : " + e.getMessage());
        }
        return osVersion;
    }

    /**
     * Returns the first .star entry in the directory named by ValidPrevStarFilePath, without its
     * extension, using the same GA pipeline as getPromotedBuildOsVersion.
     */
    public static String getPrevPromotedVersion(ServiceProcessorConfiguration spConfig) {
        String osVersionCmd = null;
        String osVersion = null;
        try {
            executeRemoteCommand(spConfig, stopFirewall);
            osVersionCmd = promotedBuildPath + datasheet1.get("ValidPrevStarFilePath") + osVerCmd2 + "|grep -A1 .star" + prevLine + "| cut -d' ' -f1 |" + "sed -e 's/\\.[^\\.]*$//' ";
            ssmcServiceOutput = executeRemoteCommand(spConfig, osVersionCmd);
            osVersion = ssmcServiceOutput.replace("\r\n", "");
            Utility.log("The previous promoted version is:" + osVersion);
            executeRemoteCommand(spConfig, startFirewall);
        } catch (Exception e) {
            Utility.testFail("Failed to get the previous OS version : " + e.getMessage());
        }
        return osVersion;
    }

    /**
     * log is a command string such as spLog or upgradeLogFinalRC and is run as given; the log
     * message prints that command, not a file name.
     */
    public static String getLog(ServiceProcessorConfiguration spConfig, String log) {
        try {
            Utility.log("Fetching the logs from the " + log + " file.");
            ssmcServiceOutput = executeRemoteCommand(spConfig, log);
        } catch (Exception e) {
            Utility.testFail("Failed to get the logs : " + e.getMessage());
        }
        return ssmcServiceOutput;
    }

    /**
     * Lists the OS update directory and keeps names matching .star, where '.' matches any
     * character. The raw listing is returned with its trailing separator.
     */
    public static String checkPkgInUpdateDir(ServiceProcessorConfiguration spConfig) {
        try {
            Utility.log("Fetching the logs from the " + osPackage + " file.");
            ssmcServiceOutput = executeRemoteCommand(spConfig, osPackage);
        } catch (Exception e) {
            Utility.testFail("Failed to get the logs : " + e.getMessage());
        }
        return ssmcServiceOutput;
    }

    /**
     * Builds "cat /sp/conf/arrays/<serialNumber>.conf" piped to tpdVersion and returns the
     * TPDVERSION value with \r\n removed; a \n from the remote output may remain.
     */
    public static String getTPDVersion(ServiceProcessorConfiguration spConfig, String serialNumber) {
        try {
            Utility.log("Fetching the TPD version from the 'arrays.conf' file.");
            String tpdVersionCmd = "cat /sp/conf/arrays/" + serialNumber + ".conf" + tpdVersion;
            ssmcServiceOutput = executeRemoteCommand(spConfig, tpdVersionCmd).replace("\r\n", "");
        } catch (Exception e) {
            Utility.testFail("Failed to get the TPD version from the 'arrays.conf' file : "
                    + e.getMessage());
        }
        return ssmcServiceOutput;
    }

    /**
     * Finds the newest artifact name in the build listing, then rewrites two shared statics:
     * getLatestBuildNumber becomes the name without .star and SP- (SP-x.star gives x), and
     * buildURL_1 loses its wget. The result is buildURL_1 + number + "/" + name. If the listing
     * call throws, latestBuild stays null, getLatestBuildNumber keeps its old value, and the
     * returned URL ends with "null".
     */
    public static String getLatestBuildURL(ServiceProcessorConfiguration spConfig) {
        String latestBuild = null;
        try {
            executeRemoteCommand(spConfig, stopFirewall);
            latestBuild = executeRemoteCommand(spConfig, getLatestSPBuild).replace("\r\n", "").trim();
            Utility.log("The latest build is " + latestBuild);
            getLatestBuildNumber = latestBuild.replace(".star", "").replace("SP-", "");
            buildURL_1 = buildURL_1.replace("wget", "");
            executeRemoteCommand(spConfig, startFirewall);
        } catch (Exception e) {
            Utility.testFail("Failed to get the latest build : " + e.getMessage());
        }
        return buildURL_1 + getLatestBuildNumber + "/" + latestBuild;
    }

    /**
     * Same shape as getLatestBuildURL, but the version comes from "InstallSP.sh latestBuild". The
     * file name is that version with every 5.0 turned into SP-5.0, plus .star, so output 5.0.a
     * gives a URL ending in 5.0.a/SP-5.0.a.star. getLatestBuildNumber is not touched here.
     */
    public static String getLatestBuildURLFromNexus(ServiceProcessorConfiguration spConfig) {
        String getLatestBuild = null;
        String latestSPBuildFromNexus = null;
        try {
            executeRemoteCommand(spConfig, stopFirewall);
            latestSPBuildFromNexus = executeRemoteCommand(spConfig, getLatestSPBuildFromNexus).replace("\r\n", "").trim();
            Utility.log("The latest build is " + latestSPBuildFromNexus);
            getLatestBuild = (latestSPBuildFromNexus.replace("5.0", "SP-5.0")) + ".star";
            buildURL_1 = buildURL_1.replace("wget", "");
            executeRemoteCommand(spConfig, startFirewall);
        } catch (Exception e) {
            Utility.testFail("Failed to get the latest build : " + e.getMessage());
        }
        return buildURL_1 + latestSPBuildFromNexus + "/" + getLatestBuild;
    }

    /**
     * Returns the newest artifact name from the build listing with separators, surrounding spaces
     * and .star removed; the SP- prefix is kept.
     */
    public static String getLatestSPBuildNumber(ServiceProcessorConfiguration spConfig) {
        String latestBuildNumber = null;
        try {
            executeRemoteCommand(spConfig, stopFirewall);
            latestBuildNumber = executeRemoteCommand(spConfig, getLatestSPBuild).replace("\r\n", "").trim().replace(".star", "");
            Utility.log("The latest build number is " + latestBuildNumber);
            executeRemoteCommand(spConfig, startFirewall);
        } catch (Exception e) {
            Utility.testFail("Failed to get the latest build : " + e.getMessage());
        }
        return latestBuildNumber;
    }

    /**
     * Returns the version printed by "InstallSP.sh latestBuild", trimmed, with every 5.0 replaced
     * by SP-5.0.
     */
    public static String getLatestSPBuildNumberFromNexus(ServiceProcessorConfiguration spConfig) {
        String latestBuildNumber = null;
        try {
            executeRemoteCommand(spConfig, stopFirewall);
            latestBuildNumber = executeRemoteCommand(spConfig, getLatestSPBuildFromNexus).replace("\r\n", "").trim().replace("5.0", "SP-5.0");
            Utility.log("The latest build number is " + latestBuildNumber);
            executeRemoteCommand(spConfig, startFirewall);
        } catch (Exception e) {
            Utility.testFail("Failed to get the latest build : " + e.getMessage());
        }
        return latestBuildNumber;
    }

    /**
     * Derives the build number from getLatestSPBuildNumber and finds the matching patch entry.
     * That call restarts the firewall as it finishes, which is why the firewall is stopped a
     * second time before the patch query. Example: SP-x-123-AB loses SP- to give x-123-AB;
     * everything up to the first '-' is dropped to give 123-AB, and -AB is removed to give 123.
     * Exceptions are only printed, and if the query throws, the pipeline text is returned instead
     * of output.
     */
    public static String getSPPatchBuild(ServiceProcessorConfiguration spConfig) {
        String patchBuild = null;
        String patch = null;
        String latestBuildNumber = null;
        try {
            executeRemoteCommand(spConfig, stopFirewall);
            latestBuildNumber = getLatestSPBuildNumber(spConfig);
            latestBuildNumber = latestBuildNumber.replaceAll("SP-", "");
            int index = latestBuildNumber.indexOf("-", 0);
            latestBuildNumber = latestBuildNumber.substring(index + 1).replaceAll("-AB", "");
            patchBuild = getPatchBuild + "| grep " + latestBuildNumber + "| sed -n 2p";
            executeRemoteCommand(spConfig, stopFirewall);
            patchBuild = executeRemoteCommand(spConfig, patchBuild);
            executeRemoteCommand(spConfig, startFirewall);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return patchBuild;
    }

    /**
     * Stops the firewall and relies on getSPPatchBuild to start it again at its end. The patch
     * build name, with separators and spaces trimmed, is appended to the fixed patch repository
     * listing address. A null patch build causes a NullPointerException, which is printed, and
     * null is returned.
     */
    public static String getSPPatchUrl(ServiceProcessorConfiguration spConfig) {
        String getPatchUrl = null;
        String getPatchBuildNumber = null;
        try {
            executeRemoteCommand(spConfig, stopFirewall);
            getPatchBuildNumber = getSPPatchBuild(spConfig).replace("\r\n", "").trim();
            Utility.log("The patch build is " + getPatchBuildNumber);
            getPatchUrl = "http://203.0.113.175:8081/nexus/content/repositories/msdu/com/hp/ServiceProcessor/star/SP/" + getPatchBuildNumber;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getPatchUrl;
    }

    /**
     * Reads the version= value from version.properties; the returned text is not trimmed.
     */
    public static String getSPVersion(ServiceProcessorConfiguration spConfig) {
        String getSPVersion = null;
        try {
            getSPVersion = executeRemoteCommand(spConfig, getSPVersionCommand);
            Utility.log("The SP Version is " + getSPVersion);
        } catch (Exception e) {
            Utility.testFail("Failed to get the latest build : " + e.getMessage());
        }
        return getSPVersion;
    }

    /**
     * Reads the value from /sp/data/SPVersion and trims it, so it can be compared directly with a
     * value set by setSPVersionToSpecifiedVersion.
     */
    public static String getSPVersionForSFRMFromSPVersionFile(ServiceProcessorConfiguration spConfig) {
        String getSPVersion = null;
        try {
            getSPVersion = executeRemoteCommand(spConfig, spVersion).trim();
            Utility.log("The SP Version is " + getSPVersion);
        } catch (Exception e) {
            Utility.testFail("Failed to get the sp version : " + e.getMessage());
        }
        return getSPVersion;
    }

    /**
     * Uploads one local file over SFTP on port 22. Whether a key is used comes from the global
     * TestConfiguration's service processor settings, not from the arguments. With key
     * authentication, pwd is ignored and ~/.ssh/id_rsa is loaded, using the passphrase only when
     * it is non-empty. StrictHostKeyChecking no lets JSch connect to hosts whose key is not in
     * known_hosts. The file keeps its local name inside remoteDirectory.
     */
    public static void copyFileToRemoteHost(String hostName, String localFilePath, String remoteDirectory, String userName, String pwd) throws Exception {
        JSch jsch = new JSch();
        TestConfiguration TEST_CONFIG = TestConfiguration.getTestConfiguration();
        ServiceProcessorConfiguration spConfig = TEST_CONFIG.getServiceProcessorConfiguration();
        boolean isRootUserAuthenticatedViaKey = spConfig.isSshKeyAuthenticationDoneViaPrivateKey();
        String passphrase = spConfig.getPassphrase();

        System.out.println("isRootUserAuthenticatedViaKey : " + isRootUserAuthenticatedViaKey);
        System.out.println(" host  = " + hostName + " user : " + userName + " local : " + localFilePath);
        Session session = jsch.getSession(userName, hostName, 22);
        if (!isRootUserAuthenticatedViaKey) {
            session.setPassword(pwd);
        }
        session.setConfig("StrictHostKeyChecking", "no");

        if (isRootUserAuthenticatedViaKey) {
            String rsaPrivateKeyFileName = System.getProperty("user.home") + File.separatorChar
                    + ".ssh" + File.separatorChar + "id_rsa";
            System.out.println(" RSA PRIVATE KEY : " + rsaPrivateKeyFileName);
            if (null != passphrase && !("".equals(passphrase))) {
                // A non-empty passphrase is passed so that JSch can decrypt an encrypted key file;
                // otherwise the key is loaded without one.
                jsch.addIdentity(rsaPrivateKeyFileName, passphrase.getBytes());
            } else {
                jsch.addIdentity(rsaPrivateKeyFileName);
            }
        }
        // Authentication happens during connect, so the password or identity must be set up before
        // this call.
        session.connect();

        Channel channel = session.openChannel("sftp");
        channel.connect();
        ChannelSftp channelSftp = (ChannelSftp) channel;

        System.out.println(" Starting file upload ...");
        File localFile = new File(localFilePath);

        // cd throws SftpException when remoteDirectory does not exist, and that exception reaches
        // the caller.
        channelSftp.cd(remoteDirectory);
        channelSftp.put(new FileInputStream(localFile), localFile.getName());

        channelSftp.disconnect();
        session.disconnect();
    }

    /**
     * Uploads StoreServHealthCheck.sh from the local configuration folder to /root, runs it with
     * the address from ssConfig, then deletes the script and restarts the firewall. It returns
     * true when the script's output contains the health-OK message. The upload targets
     * spConfig.getName() while the commands go to the IP address, so both must reach the same
     * machine. The ./ and rm -f paths are relative, which assumes root's login directory is /root.
     */
    public static boolean CheckHealthAndUninitSS(ServiceProcessorConfiguration spConfig, StoreServConfiguration ssConfig) throws Exception {
        boolean returnValue = false;
        try {
            executeRemoteCommand(spConfig, stopFirewall);
            copyFileToRemoteHost(spConfig.getName(), Utility.getBasePath() + File.separatorChar + "sp" + File.separatorChar + "data"
                    + File.separatorChar + "configuration" + File.separatorChar + "StoreServHealthCheck.sh", "/root", spConfig.getRootUserName(), spConfig.getRootPassword());
            String blockCommand = "chmod +x /root/StoreServHealthCheck.sh";
            executeRemoteCommand(spConfig, blockCommand);
            String getHealthStatus = executeRemoteCommand(spConfig, "./StoreServHealthCheck.sh " + ssConfig.getIpAddress());
            if (getHealthStatus.contains("Health of StoreServ is OK")) {
                Utility.log("Health of StoreServ is OK");
                returnValue = true;
            } else {
                Utility.log("Health of StoreServ is not OK");
            }
            executeRemoteCommand(spConfig, "rm -f StoreServHealthCheck.sh");
            executeRemoteCommand(spConfig, startFirewall);

        } catch (Exception e) {
            Utility.testFail("Failed to get the Health status of storeserv : " + e.getMessage());
        }
        return returnValue;
    }

    /**
     * Returns the whole SYSNAME=... line from the array .conf file named by serialNumber.
     */
    public static String getSysName(ServiceProcessorConfiguration spConfig, String serialNumber) {
        try {
            String getSystemName = arrayConfDetails + serialNumber + ".conf | grep SYSNAME";
            ssmcServiceOutput = executeRemoteCommand(spConfig, getSystemName);
            if (ssmcServiceOutput.equals("")) {
                Utility.testFail("Unable to fetch system name");
                Utility.log("");
            } else {
                Utility.log("The system name is: " + ssmcServiceOutput);
            }
        } catch (Exception e) {
            Utility.testFail("Failed to get the system name : " + e.getMessage());
        }
        return ssmcServiceOutput;
    }

    /**
     * Returns every line containing IPADDRESS in that array file, key included.
     */
    public static String getSysIP(ServiceProcessorConfiguration spConfig, String serialNumber) {
        try {
            String getSystemIP = arrayConfDetails + serialNumber + ".conf | grep IPADDRESS";
            ssmcServiceOutput = executeRemoteCommand(spConfig, getSystemIP);
            if (ssmcServiceOutput.equals("")) {
                Utility.testFail("Unable to fetch system IP address");
                Utility.log("");
            } else {
                Utility.log("The system IP address is: " + ssmcServiceOutput);
            }
        } catch (Exception e) {
            Utility.testFail("Failed to get the system IP address : " + e.getMessage());
        }
        return ssmcServiceOutput;
    }

    /**
     * Returns every line containing SERIALNO in that array file, key included.
     */
    public static String getSysSerialNo(ServiceProcessorConfiguration spConfig, String serialNumber) {
        try {
            String getSystemSerialNo = arrayConfDetails + serialNumber + ".conf | grep SERIALNO";
            ssmcServiceOutput = executeRemoteCommand(spConfig, getSystemSerialNo);
            if (ssmcServiceOutput.equals("")) {
                Utility.testFail("Unable to fetch system serial number");
                Utility.log("");
            } else {
                Utility.log("The system serial number is: " + ssmcServiceOutput);
            }
        } catch (Exception e) {
            Utility.testFail("Failed to get the system serial number : " + e.getMessage());
        }
        return ssmcServiceOutput;
    }

    /**
     * Returns every line containing MODEL, so any longer key that includes MODEL also appears in
     * the result.
     */
    public static String getSysModelNo(ServiceProcessorConfiguration spConfig, String serialNumber) {
        try {
            String getSystemModel = arrayConfDetails + serialNumber + ".conf | grep MODEL";
            ssmcServiceOutput = executeRemoteCommand(spConfig, getSystemModel);
            if (ssmcServiceOutput.equals("")) {
                Utility.testFail("Unable to fetch system model number");
                Utility.log("");
            } else {
                Utility.log("The system model number is: " + ssmcServiceOutput);
            }
        } catch (Exception e) {
            Utility.testFail("Failed to get the system model number : " + e.getMessage());
        }
        return ssmcServiceOutput;
    }

    /**
     * Returns every line containing SSMCARRAYUID, key included.
     */
    public static String getSysWWN(ServiceProcessorConfiguration spConfig, String serialNumber) {
        try {
            String getSystemWWN = arrayConfDetails + serialNumber + ".conf | grep SSMCARRAYUID";
            ssmcServiceOutput = executeRemoteCommand(spConfig, getSystemWWN);
            if (ssmcServiceOutput.equals("")) {
                Utility.testFail("Unable to fetch system WWN number");
                Utility.log("");
            } else {
                Utility.log("The system WWN number is: " + ssmcServiceOutput);
            }
        } catch (Exception e) {
            Utility.testFail("Failed to get the system WWN number : " + e.getMessage());
        }
        return ssmcServiceOutput;
    }

    /**
     * Unlike the other array getters, this cuts off the key and returns only the TPDVERSION value.
     */
    public static String getSysOSVersion(ServiceProcessorConfiguration spConfig, String serialNumber) {
        try {
            String getVersion = arrayConfDetails + serialNumber + ".conf | grep TPDVERSION | cut -d '=' -f2";
            ssmcServiceOutput = executeRemoteCommand(spConfig, getVersion);
            if (ssmcServiceOutput.equals("")) {
                Utility.testFail("Unable to fetch system OS version");
                Utility.log("");
            } else {
                Utility.log("The system OS version is: " + ssmcServiceOutput);
            }
        } catch (Exception e) {
            Utility.testFail("Failed to get the system OS version : " + e.getMessage());
        }
        return ssmcServiceOutput;
    }

    /**
     * Returns the value of each SP.conf line containing HQ, with the trailing separator.
     */
    public static String getStatusSupportData(ServiceProcessorConfiguration spConfig) {
        try {
            ssmcServiceOutput = executeRemoteCommand(spConfig, SSHClient.statusSupportData);

            if (ssmcServiceOutput.equals("")) {
                Utility.testFail("Unable to fetch 'Support data' status");
                Utility.log("");
            } else {
                Utility.log("The 'Support data' status is: "
                        + ssmcServiceOutput);
            }
        } catch (Exception e) {
            Utility.testFail("Failed to get the 'Support data' Status : "
                    + e.getMessage());
        }
        return ssmcServiceOutput;
    }

    /**
     * Returns the PERMISSIVE value or values from SP.conf.
     */
    public static String getPermissiveFirewallStatus(
            ServiceProcessorConfiguration spConfig) {
        try {
            ssmcServiceOutput = executeRemoteCommand(spConfig,
                    SSHClient.statusPermissiveFirewall);

            if (ssmcServiceOutput.equals("")) {
                Utility.testFail("Unable to fetch Permissive mode firewall status");
                Utility.log("");
            } else {
                Utility.log("The permissive mode firewall status is: "
                        + ssmcServiceOutput);
            }
        } catch (Exception e) {
            Utility.testFail("Failed to get the permissive mode firewall Status : "
                    + e.getMessage());
        }
        return ssmcServiceOutput;
    }

    /**
     * Returns the host name reported by the service processor, untrimmed.
     */
    public static String getSPName(ServiceProcessorConfiguration spConfig) {
        String getSPName = null;
        try {
            getSPName = executeRemoteCommand(spConfig, spName);
            Utility.log("The SP Name is " + getSPName);
        } catch (Exception e) {
            Utility.testFail("Failed to get the SP Name : " + e.getMessage());
        }
        return getSPName;
    }

    /**
     * Returns the full SP_ID=... line; getSPDictFile shows how to reduce it to the bare ID.
     */
    public static String getSPID(ServiceProcessorConfiguration spConfig) {
        String getSPID = null;
        try {
            getSPID = executeRemoteCommand(spConfig, spID);
            Utility.log("The SP ID is " + getSPID);
        } catch (Exception e) {
            Utility.testFail("Failed to get the SP ID : " + e.getMessage());
        }
        return getSPID;
    }

    /**
     * Returns the SP_TYPE value with its trailing separator.
     */
    public static String getSPType(ServiceProcessorConfiguration spConfig) {
        String getSPType = null;
        try {
            getSPType = executeRemoteCommand(spConfig, spType);
            Utility.log("The SP Type is " + getSPType);
        } catch (Exception e) {
            Utility.testFail("Failed to get the SP Type : " + e.getMessage());
        }
        return getSPType;
    }

    /**
     * Returns the eth0 address parsed from ifconfig output as described at spIp.
     */
    public static String getSPIP(ServiceProcessorConfiguration spConfig) {
        String getSPIp = null;
        try {
            getSPIp = executeRemoteCommand(spConfig, spIp);
            Utility.log("The SP IP is " + getSPIp);
        } catch (Exception e) {
            Utility.testFail("Failed to get the SP IP : " + e.getMessage());
        }
        return getSPIp;
    }

    /**
     * Returns the hq.firewall "Active:" text, which starts with a space.
     */
    public static String getFirewallStatus(ServiceProcessorConfiguration spConfig) {
        try {
            ssmcServiceOutput = executeRemoteCommand(spConfig, SSHClient.statusFirewall);

            if (ssmcServiceOutput.equals("")) {
                Utility.testFail("Unable to fetch firewall status");
                Utility.log("");
            } else {
                Utility.log("The firewall status is: " + ssmcServiceOutput);
            }
        } catch (Exception e) {
            Utility.testFail("Failed to get the firewall Status : " + e.getMessage());
        }
        return ssmcServiceOutput;
    }

    /**
     * Returns the values of SP.conf lines containing LOCAL.
     */
    public static String getStatusEmailNotification(ServiceProcessorConfiguration spConfig) {
        try {
            ssmcServiceOutput = executeRemoteCommand(spConfig, SSHClient.statusEmailNotification);

            if (ssmcServiceOutput.equals("")) {
                Utility.testFail("Unable to fetch Email notification status");
                Utility.log("");
            } else {
                Utility.log("The Email notification status is: " + ssmcServiceOutput);
            }
        } catch (Exception e) {
            Utility.testFail("Failed to get the Email notification Status : " + e.getMessage());
        }
        return ssmcServiceOutput;
    }

    /**
     * Returns the values of SP.conf lines containing AUTO.
     */
    public static String getStatusAutoDownSoft(ServiceProcessorConfiguration spConfig) {
        try {
            ssmcServiceOutput = executeRemoteCommand(spConfig, SSHClient.statusAutoDownSoft);

            if (ssmcServiceOutput.equals("")) {
                Utility.testFail("Unable to fetch 'Auto download software' status");
                Utility.log("");
            } else {
                Utility.log("The 'Auto download software' status is: "
                        + ssmcServiceOutput);
            }
        } catch (Exception e) {
            Utility.testFail("Failed to get the 'Auto download software' Status : "
                    + e.getMessage());
        }
        return ssmcServiceOutput;
    }

    /**
     * Returns the whole ISSTORESERVATTACHED line from SP.conf.
     */
    public static String getStatusSystemAttached(ServiceProcessorConfiguration spConfig) {
        try {
            ssmcServiceOutput = executeRemoteCommand(spConfig, SSHClient.sysAttached);

            if (ssmcServiceOutput.equals("")) {
                Utility.testFail("Unable to fetch 'System attached' status");
                Utility.log("");
            } else {
                Utility.log("The 'System attached' status is: "
                        + ssmcServiceOutput);
            }
        } catch (Exception e) {
            Utility.testFail("Failed to get the 'System attached' Status : "
                    + e.getMessage());
        }
        return ssmcServiceOutput;
    }

    /**
     * Returns text, not a boolean: the names in /sp/conf/arrays that contain conf, with \r\n
     * removed. Callers infer existence from a non-empty result.
     */
    public static String isArrayFileExist(ServiceProcessorConfiguration spConfig) {
        try {
            Utility.log("Verifying the existence of 'arrays.conf' file.");
            String arrayFileCommand = "ls /sp/conf/arrays/ | grep conf";
            ssmcServiceOutput = executeRemoteCommand(spConfig, arrayFileCommand).replace("\r\n", "");
        } catch (Exception e) {
            Utility.testFail("Failed to verify the existence of 'arrays.conf' file : "
                    + e.getMessage());
        }
        return ssmcServiceOutput;
    }

    /**
     * Returns the raw listing of /sp/conf/arrays.
     */
    public static String checkSystemFile(ServiceProcessorConfiguration spConfig) {
        try {
            ssmcServiceOutput = executeRemoteCommand(spConfig, sysFile);

            if (ssmcServiceOutput.equals("")) {
                Utility.testFail("Unable to fetch information from '.conf' file");
                Utility.log("");
            } else {
                Utility.log("The system info is: " + ssmcServiceOutput);
            }
        } catch (Exception e) {
            Utility.testFail("Failed to get the system information : " + e.getMessage());
        }
        return ssmcServiceOutput;
    }

    /**
     * collectionType is a listing command such as splorFile or weeklyFile. The output is split on
     * \n: split drops trailing empty strings but not a leftover \r, so stdout "a\nb\n" followed by
     * \r\n gives a, b and \r. On exception the result is null.
     */
    public static String[] getSPCollectionDetails(
            ServiceProcessorConfiguration spConfig, String collectionType) {
        String getSPCollctionFile = null;
        String[] splitfile = null;
        try {
            getSPCollctionFile = executeRemoteCommand(spConfig, collectionType);
            splitfile = getSPCollctionFile.split("\n");
            Utility.log("The Collection files for " + collectionType + " are "
                    + getSPCollctionFile);
        } catch (Exception e) {
            Utility.testFail("Failed to get the collection files : " + e.getMessage());
        }
        return splitfile;
    }

    /**
     * Reads the current authorisation mode, waits five seconds, then asks StrongPasswordUtils for
     * the password of user. It uses the datasheet's MailAddress and the text from getSFRMPassword
     * as credentials for that lookup. spId is trimmed because ID output from remote commands
     * carries line separators.
     */
    public static String getStrongPassword(ServiceProcessorConfiguration spConfig, String user, SessionToken sessionToken, String spId) throws Exception {
        String currentMode = null;
        String password = null;
        currentMode = StrongPasswordUtils.getCurrentSPMode(spConfig.getIpAddress(), sessionToken);
        Utility.log("\nCurrent authorization mode of SP is : " + currentMode);
        Utility.sleep(5, TimeUnit.SECONDS);
        String sfrmUserName = datasheet.get("MailAddress");
        String sfrmPassword = getSFRMPassword();
        password = StrongPasswordUtils.getStrongPassword(spId.trim(), currentMode, sfrmUserName, sfrmPassword, user, sessionToken, spConfig.getIpAddress());
        Utility.log("\nObtained password for " + user);
        return password;
    }

    /**
     * E2E variant that addresses config.spIp instead of a ServiceProcessorConfiguration.
     */
    public static String getStrongPasswordForE2E(E2EConfig config, String user, SessionToken sessionToken, String spId) throws Exception {
        String currentMode = null;
        String password = null;
        currentMode = StrongPasswordUtils.getCurrentSPMode(config.spIp, sessionToken);
        Utility.log("\nCurrent authorization mode of SP is : " + currentMode);
        Utility.sleep(5, TimeUnit.SECONDS);
        String sfrmUserName = datasheet.get("MailAddress");
        String sfrmPassword = getSFRMPassword();
        password = StrongPasswordUtils.getStrongPassword(spId.trim(), currentMode, sfrmUserName, sfrmPassword, user, sessionToken, config.spIp);
        Utility.log("\nObtained password for " + user);
        return password;
    }

    /**
     * Opens an admin session, stored in the static sessionToken, derives the strong password for
     * the support account, and runs command as that account. Both writers wrap one StringWriter
     * whose content is never returned. The exit code only chooses the log line; the password is
     * returned either way.
     */
    public static String loginToSPViaHpeSupportAndRunCommand(ServiceProcessorConfiguration spConfig, String command, String spId) throws Exception {
        String password = null;
        StringWriter strWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(strWriter);
        PrintWriter stdoutWriter = new PrintWriter(printWriter);
        PrintWriter stderrWriter = new PrintWriter(printWriter);
        sessionToken = TestHelper.createSessionToken(spConfig.getAdminUsername(), spConfig.getAdminPassword(), true);
        password = getStrongPassword(spConfig, spConfig.getHpsupportUsername(), sessionToken, spId);
        System.out.println("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        System.out.println("+ Command : " + command);
        System.out.println("+ Remote Host Name  : " + spConfig.getIpAddress());
        System.out.println("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        HashMap<String, String> cliResponseMap = JschHelper.executeRemoteCommand(spConfig.getIpAddress(), command, spConfig.getHpsupportUsername(), password);
        int exitCode = Integer.parseInt(cliResponseMap.get("EXIT_STATUS"));
        stdoutWriter.println(cliResponseMap.get("STDOUT"));
        stderrWriter.println(cliResponseMap.get("STDERR"));
        stdoutWriter.flush();
        stderrWriter.flush();
        if (exitCode == 0)
            Utility.log("The command successfully executed");
        else
            Utility.log("The command was not successful and hence password cannot be returned");
        return password;
    }

    /**
     * E2E twin: the session uses spV4dot4UserName and spV4dot4Password from E2EConfig, and the
     * command runs as the support account field of that config.
     */
    public static String loginToSPViaHpeSupportAndRunCommandForE2E(E2EConfig config, String command, String spId) throws Exception {
        String password = null;
        StringWriter strWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(strWriter);
        PrintWriter stdoutWriter = new PrintWriter(printWriter);
        PrintWriter stderrWriter = new PrintWriter(printWriter);
        sessionToken = TestHelper.createSessionToken(config.spV4dot4UserName, config.spV4dot4Password, true);
        password = getStrongPasswordForE2E(config, config.hpesupport, sessionToken, spId);
        System.out.println("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        System.out.println("+ Command : " + command);
        System.out.println("+ Remote Host Name  : " + config.spIp);
        System.out.println("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        HashMap<String, String> cliResponseMap = JschHelper.executeRemoteCommand(config.spIp, command, config.hpesupport, password);
        int exitCode = Integer.parseInt(cliResponseMap.get("EXIT_STATUS"));
        stdoutWriter.println(cliResponseMap.get("STDOUT"));
        stderrWriter.println(cliResponseMap.get("STDERR"));
        stdoutWriter.flush();
        stderrWriter.flush();
        if (exitCode == 0)
            Utility.log("The command successfully executed");
        else
            Utility.log("The command was not successful and hence password cannot be returned");
        return password;
    }

    /**
     * Root-login variant. The SP ID comes from the general field set in SPHelper.panel's overview
     * rather than from an argument, so the result depends on that panel's current state. The
     * command then runs as the configured root user with the derived password, which is returned
     * whatever the exit code.
     */
    public static String loginToSPViaRoot(ServiceProcessorConfiguration spConfig, String command) throws Exception {
        String password = null;
        StringWriter strWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(strWriter);
        PrintWriter stdoutWriter = new PrintWriter(printWriter);
        PrintWriter stderrWriter = new PrintWriter(printWriter);
        sessionToken = TestHelper.createSessionToken(spConfig.getAdminUsername(), spConfig.getAdminPassword(), true);
        String spId = SPHelper.panel.overviewDetails.generalFieldSet.getValue("SP ID");
        password = getStrongPassword(spConfig, spConfig.getRootUserName(), sessionToken, spId);
        System.out.println("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        System.out.println("+ Command : " + command);
        System.out.println("+ Remote Host Name  : " + spConfig.getIpAddress());
        System.out.println("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        HashMap<String, String> cliResponseMap = JschHelper.executeRemoteCommand(spConfig.getIpAddress(), command, spConfig.getRootUserName(), password);
        int exitCode = Integer.parseInt(cliResponseMap.get("EXIT_STATUS"));
        stdoutWriter.println(cliResponseMap.get("STDOUT"));
        stderrWriter.println(cliResponseMap.get("STDERR"));
        stdoutWriter.flush();
        stderrWriter.flush();
        if (exitCode == 0)
            Utility.log("The command successfully executed");
        else
            Utility.log("The command was not successful and hence password cannot be returned");
        return password;
    }

    // Reads the SFRM password from the first line printed by a local helper executable.
    public static String getSFRMPassword() throws Exception {
        Process pr;
        // Absolute Windows path, so this works only where that executable exists; otherwise
        // Runtime.exec throws IOException.
        pr = Runtime.getRuntime().exec("C:\\password_mask.exe");
        BufferedReader in = new BufferedReader(new InputStreamReader(pr.getInputStream()));
        String line;

        // Returns the first line as soon as it is read, without waiting for the process to end.
        // Only when the process prints nothing does the method wait for it, print ok! and return
        // an empty string.
        if ((line = in.readLine()) != null)
            return line;

        pr.waitFor();

        System.out.println("ok!");

        in.close();
        return "";
    }

    /**
     * Returns the rescue directory listing, or null when the remote call throws; the exception is
     * only printed.
     */
    public static String getCheckRescueFileDetails(ServiceProcessorConfiguration spConfig) {
        String rescue = null;
        try {
            rescue = executeRemoteCommand(spConfig, checkRescueFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rescue;
    }

    /**
     * Builds the bootnet.sh command from the console, the first two nodes, the second
     * '-'-separated piece of the promoted OS name, the TPD password and, for telnet, the system
     * name. Because split stops after three pieces, OS-abc-def-g gives abc. The lookup and the
     * array indexing run before the try, so their exceptions reach the caller. The trimmed script
     * output counts as success only when it equals true, ignoring case.
     */
    public static boolean uninitializeSS(ServiceProcessorConfiguration spConfig, StoreServConfiguration storeServConfiguration, boolean isTelnet) {
        boolean returnValue = false;
        String BNICommand = null;
        String[] getTPDBuild = getPromotedBuildOsVersion(spConfig).split("-", 3);
        if (isTelnet) {
            BNICommand = BNI + storeServConfiguration.getConsole() + " " + storeServConfiguration.getNodes()[0] + " " + storeServConfiguration.getNodes()[1] + " " + getTPDBuild[1] + " " + storeServConfiguration.getTPDPassword() + " " + storeServConfiguration.getSystemName();
        } else {
            BNICommand = BNI + storeServConfiguration.getConsole() + " " + storeServConfiguration.getNodes()[0] + " " + storeServConfiguration.getNodes()[1] + " " + getTPDBuild[1] + " " + storeServConfiguration.getTPDPassword();
        }

        try {
            returnValue = Boolean.parseBoolean(executeRemoteCommandOnScriptServ(scriptServConfig, BNICommand).trim());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnValue;
    }

    /**
     * Runs checkUninit.exp with the console, first node and password. Output containing 169 is
     * reported as uninitialised and returns true; exceptions are printed and give false.
     */
    public static boolean checkSSState(StoreServConfiguration storeServConfiguration) {
        boolean returnValue = false;
        String SSIP = null;
        SSIP = checkUnint + storeServConfiguration.getConsole() + " " + storeServConfiguration.getNodes()[0] + " " + storeServConfiguration.getTPDPassword();
        try {
            returnValue = Verify.logAndCompare(executeRemoteCommandOnScriptServ(scriptServConfig, SSIP).contains("169"), "Storeserv is Uninitialized", "Storeserv is initialized");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnValue;
    }

    /**
     * Runs offloopPD.sh with the console, first node and password, and returns true when its
     * output contains "Cage offLoop Success".
     */
    public static boolean verifyCheckPDFail(StoreServConfiguration storeServConfiguration) {
        boolean returnValue = false;
        String result = null;

        result = offLoopPD + storeServConfiguration.getConsole() + " " + storeServConfiguration.getNodes()[0] + " " + storeServConfiguration.getTPDPassword();
        try {
            String value = executeRemoteCommandOnScriptServ(scriptServConfig, result);
            returnValue = Verify.logAndCompare(value.contains("Cage offLoop Success"), "Storeserv Cage is offlopped", "Storeserv cage offloop failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnValue;
    }

    /**
     * Runs onloopPD.sh with the same arguments, and returns true when its output contains "Cage
     * onLoop Success".
     */
    public static boolean verifyCheckPDPass(StoreServConfiguration storeServConfiguration) {
        boolean returnValue = false;
        String result = null;

        result = onLoopPD + storeServConfiguration.getConsole() + " " + storeServConfiguration.getNodes()[0] + " " + storeServConfiguration.getTPDPassword();
        try {
            String value = executeRemoteCommandOnScriptServ(scriptServConfig, result);
            returnValue = Verify.logAndCompare(value.contains("Cage onLoop Success"), "Storeserv Cage is onlopped", "Storeserv cage onloop failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnValue;
    }

    /**
     * IPv6 wrapper with the same stdout handling as executeRemoteCommand.
     */
    public static String executeRemoteCommand_IPV6(ServiceProcessorConfiguration spConfig, String command) throws Exception {
        StringWriter strWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(strWriter);
        executeRemoteCommand_IPV6(spConfig, command, printWriter, new PrintWriter(System.out));
        printWriter.flush();
        return strWriter.toString();
    }

    /**
     * Same as executeRemoteCommand, but connects to getIpv6Address with the root credentials.
     */
    public static int executeRemoteCommand_IPV6(ServiceProcessorConfiguration spConfig, String command, PrintWriter stdoutWriter, PrintWriter stderrWriter) throws Exception {
        System.out.println("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        System.out.println("+ Executing command : " + command);
        System.out.println("+ Remote Host Name  : " + spConfig.getIpv6Address());
        System.out.println("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        HashMap<String, String> cliResponseMap = JschHelper.executeRemoteCommand(spConfig.getIpv6Address(), command, spConfig.getRootUserName(), spConfig.getRootPassword());
        int exitCode = Integer.parseInt(cliResponseMap.get("EXIT_STATUS"));
        stdoutWriter.println(cliResponseMap.get("STDOUT"));
        stderrWriter.println(cliResponseMap.get("STDERR"));
        stdoutWriter.flush();
        stderrWriter.flush();
        return exitCode;
    }

    /**
     * Same GA pipeline as getPrevPromotedVersion, reading the directory from
     * ValidStableOldStarFilePath.
     */
    public static String getOlderPromotedVersion(ServiceProcessorConfiguration spConfig) {
        String osVersionCmd = null;
        String osVersion = null;
        try {
            executeRemoteCommand(spConfig, stopFirewall);
            osVersionCmd = promotedBuildPath + datasheet1.get("ValidStableOldStarFilePath") + osVerCmd2 + "|grep -A1 .star" + prevLine + "| cut -d' ' -f1 | sed -e 's/\\.[^\\.]*$//' ";
            ssmcServiceOutput = executeRemoteCommand(spConfig, osVersionCmd);
            osVersion = ssmcServiceOutput.replace("\r\n", "");
            Utility.log("The older stable 3.2.2 promoted build is:" + osVersion);
            executeRemoteCommand(spConfig, startFirewall);
        } catch (Exception e) {
            Utility.testFail("Failed to get the older stable 3.2.2 OS version : " + e.getMessage());
        }
        return osVersion;
    }

    /**
     * Copies the service processor's scrubber dictionary for its own ID into the local
     * RTS/DICT.json, overwriting that file. The ID comes from getSPID: SP_ID= is removed, then
     * \r\n, then any \n, so SP_ID=abc\n\r\n becomes abc and the remote file read is
     * /sp/conf/scrubber/abc.dict. A local write failure is only printed, so the returned File may
     * be missing or stale.
     */
    public static File getSPDictFile(ServiceProcessorConfiguration spConfig) {
        String getDictFileContents = null;
        String dictFileContents = null;
        File dictFile = new File(Utility.getBasePath() + File.separator + "sp" + File.separator + "data"
                + File.separator + "configuration" + File.separator + "RTS" + File.separator
                + "DICT.json");
        try {
            String val = getSPID(spConfig).replace(SP_ID_KEY, "").replace("\r\n", "");
            getDictFileContents = spDictFileLocation + val.replace("\n", "") + ".dict";
            dictFileContents = executeRemoteCommand(spConfig, getDictFileContents);
            try {
                FileWriter fileWriter = new FileWriter(dictFile);
                fileWriter.write(dictFileContents);
                fileWriter.flush();
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            Utility.testFail("Failed to get the contents of .dict file : " + e.getMessage());
        }
        return dictFile;
    }

    /**
     * destPath is the archive's directory with a trailing slash, and expectedPath is its name
     * without the last extension: /a/b/c.tar gives /a/b/ and c, while c.tar.gz gives c.tar.
     * Success means the first path segment of tar's -v listing equals expectedPath. A path with no
     * '/' or no '.' makes substring throw, and the outer catch reports that.
     */
    public static boolean untarFile(ServiceProcessorConfiguration spConfig, String filePath) {
        boolean returnValue = false;
        try {
            String destPath = filePath.substring(0, filePath.lastIndexOf("/")) + "/";
            String expectedPath = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf("."));
            String path = untarCommand + destPath + " -xvf " + filePath;

            try {
                String actualPath = executeRemoteCommand(spConfig, path);
                String[] actualPaths = actualPath.split("/");
                returnValue = Verify.logAndCompare(expectedPath.equals(actualPaths[0]), "File is untarred", "File is not untarred");

            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            Utility.testFail("Failed to untar file : " + e.getMessage());
        }
        return returnValue;
    }

    /**
     * Untars the archive through untarFile and, when that check passes, lists the extracted folder
     * beside it, named like the archive without its last extension. The path arithmetic runs
     * before the try, so a malformed filePath throws to the caller. Returns null when extraction
     * is not confirmed or the listing fails, and a trailing \r may remain in the last element.
     */
    public static String[] listOfUntarredFiles(ServiceProcessorConfiguration spConfig, String filePath) {
        String[] files = null;
        boolean returnValue = false;
        String directoryName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf("."));
        String directortyPath = filePath.substring(0, filePath.lastIndexOf("/")) + "/" + directoryName;

        try {
            try {
                returnValue = untarFile(spConfig, filePath);
                if (returnValue) {
                    String out = executeRemoteCommand(spConfig, ("cd " + directortyPath + " ; ls"));
                    files = out.split("\n");
                } else {
                    Utility.log("File is not untarred");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            Utility.testFail("Failed to get the contents of .dict file : " + e.getMessage());
        }
        return files;
    }

    /**
     * Reads the remote file with cat and writes the text into a local file of the same base name
     * in the RTS folder. The text includes the separator added by println, so the local copy ends
     * with one extra line break.
     */
    public static File getSPUnscrubbedFile(ServiceProcessorConfiguration spConfig, String filePath) {
        String unscrubbedFileContents = null;
        String file = filePath.substring(filePath.lastIndexOf("/") + 1);
        File unscrubbedFile = new File(Utility.getBasePath() + File.separator + "sp" + File.separator + "data" + File.separator + "configuration" + File.separator + "RTS" +
                File.separator + file);
        try {
            unscrubbedFileContents = executeRemoteCommand(spConfig, ("cat " + filePath));
            try {
                FileWriter fileWriter = new FileWriter(unscrubbedFile);
                fileWriter.write(unscrubbedFileContents);
                fileWriter.flush();
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            Utility.testFail("Failed to get unscrubbed file : " + e.getMessage());
        }
        return unscrubbedFile;
    }

    /**
     * Deletes only the local copy made by getSPUnscrubbedFile. Returns false when File.delete
     * fails, including when the file does not exist.
     */
    public static boolean deleteSPUnscrubbedFile(ServiceProcessorConfiguration spConfig, String filePath) {
        String unscrubbedFileContents = null;
        boolean returnValue = false;
        String file = filePath.substring(filePath.lastIndexOf("/") + 1);
        try {
            File unscrubbedFile = new File(Utility.getBasePath() + File.separator + "sp" + File.separator + "data" + File.separator + "configuration" + File.separator + "RTS" +
                    File.separator + file);
            if (unscrubbedFile.delete()) {
                System.out.println(unscrubbedFile.getName() + " is deleted!");
                returnValue = true;
            } else {
                System.out.println("Delete operation is failed.");
                returnValue = false;
            }
        } catch (Exception e) {
            Utility.testFail("Failed to get the contents of .dict file : " + e.getMessage());
        }
        return returnValue;
    }

    /**
     * Appends the given version after "grep -B 1" and keeps the first line. That is the listing
     * entry before the version, or the version itself when it is the first entry; the version is
     * unquoted in grep, so its dots match any character.
     */
    public static String getOldSPVersion(ServiceProcessorConfiguration spConfig, String getSPVersion) {
        String oldSPVersion = null;
        try {
            executeRemoteCommand(spConfig, stopFirewall);
            oldSPVersion = executeRemoteCommand(spConfig, getOldSPVersionCommand + getSPVersion + prevLine).trim();
            Utility.log("Old SP Version is " + oldSPVersion);
            executeRemoteCommand(spConfig, startFirewall);
        } catch (Exception e) {
            Utility.testFail("Failed to get the old build : " + e.getMessage());
        }
        return oldSPVersion;
    }

    /**
     * Uses "grep -A 1" and the second line to return the entry after the given version, or an
     * empty string when that version is the last entry.
     */
    public static String getNewSPVersion(ServiceProcessorConfiguration spConfig, String getSPVersion) {
        String newSPVersion = null;
        String newSPBuildURL = null;
        try {
            executeRemoteCommand(spConfig, stopFirewall);
            newSPVersion = executeRemoteCommand(spConfig, getNewSPVersionCommand + getSPVersion + " " + nextLine).trim();
            Utility.log("New SP Version is " + newSPVersion);
            executeRemoteCommand(spConfig, startFirewall);
        } catch (Exception e) {
            Utility.testFail("Failed to get the new build : " + e.getMessage());
        }
        return newSPVersion;
    }

    /**
     * Stops the service, waits ten seconds for it to settle, and returns true only when
     * isCustodianRunnning then reports it as not running.
     */
    public static boolean stopCustodianAgent(RDAConfig rdaConfig) {

        boolean returnValue = false;
        try {
            executeRemoteCommandOnRDA(rdaConfig, stopCustodian);
            Utility.sleep(10, TimeUnit.SECONDS);
            returnValue = Verify.logAndCompare(!isCustodianRunnning(rdaConfig), "SUCCESS: Custodian agent is stopped as expected",
                    "Failure: Custodian agent is still running, expected: Custodian agent should be stopped");
        } catch (Exception e) {
            Utility.testFail("Failed to get the contents of .dict file : " + e.getMessage());
        }
        return returnValue;
    }

    /**
     * Starts the service and checks its status straight away, without waiting.
     */
    public static boolean startCustodianAgent(RDAConfig rdaConfig) {

        boolean returnValue = false;
        try {
            executeRemoteCommandOnRDA(rdaConfig, startCustodian);
            returnValue = isCustodianRunnning(rdaConfig);
        } catch (Exception e) {
            Utility.testFail("Failed to get the contents of .dict file : " + e.getMessage());
        }
        return returnValue;
    }

    /**
     * Reads the filtered process list and the agent PID, and returns true when the second and
     * third lines both contain that PID. This depends on ps order putting the agent first and its
     * two children next. contains matches anywhere on the line, so PID 12 also matches 1234 or
     * 112. Fewer than three lines cause an exception, which is reported and gives false.
     */
    public static boolean isCustodianAgentParentOfRDAProcs(RDAConfig rdaConfig) {
        boolean returnValue = false;
        String[] out;
        String custPid = null;
        try {
            out = executeRemoteCommandOnRDA(rdaConfig, isProcessesRunning).split("\n");
            custPid = executeRemoteCommandOnRDA(rdaConfig, custodianPID).replace("\n\r\n", "");
            Utility.log("custPid: " + custPid);
            if (out[1].contains(custPid) && out[2].contains(custPid)) {
                returnValue = true;
            } else {
                returnValue = false;
            }
        } catch (Exception e) {
            Utility.testFail("Encountered exception in checking custodian as parent process : " + e.getMessage());
        }
        return returnValue;
    }

    /**
     * Walks the filtered process list and decides on the first line containing xGate, matched
     * case-sensitively; returns true when that line also contains the agent PID anywhere. When no
     * such line exists the result is false.
     */
    public static boolean isCustodianAgentParentOfXgateProc(RDAConfig rdaConfig) {
        boolean returnValue = false;
        String[] out;
        String custPid = null;
        try {
            out = executeRemoteCommandOnRDA(rdaConfig, isProcessesRunning).split("\n");
            custPid = executeRemoteCommandOnRDA(rdaConfig, custodianPID).replace("\n\r\n", "");
            for (int i = 0; i < out.length; i++) {
                if (out[i].contains("xGate")) {
                    if (out[i].contains(custPid)) {
                        returnValue = true;
                    }
                    break;
                }
            }
        } catch (Exception e) {
            Utility.testFail("Failed to get custodian agent as the parent process of Xgate process : " + e.getMessage());
        }
        return returnValue;
    }

    /**
     * Maps custodian, rda-cas and rda-filewatcher to their PID pipelines; any other name returns
     * null. \n\r\n is stripped, leaving the bare PID when the remote output ends in a newline.
     */
    public static String getPid(RDAConfig rdaConfig, String agent) {
        String pid = null;
        try {
            if (agent.equals("custodian")) {
                pid = executeRemoteCommandOnRDA(rdaConfig, custodianPID).replace("\n\r\n", "");
            } else if (agent.equals("rda-cas")) {
                pid = executeRemoteCommandOnRDA(rdaConfig, rdaCasPID).replace("\n\r\n", "");
            } else if (agent.equals("rda-filewatcher")) {
                pid = executeRemoteCommandOnRDA(rdaConfig, rdaFileWatcherPID).replace("\n\r\n", "");
            }
        } catch (Exception e) {
            Utility.testFail("Failed to get the PID of the process : " + e.getMessage());
        }
        return pid;
    }

    /**
     * Reads the PID for the named agent and sends kill -9 to it, returning true once the kill
     * command has been issued; the command's own result is not checked. Unknown names log a
     * message and return false.
     */
    public static boolean killProcess(RDAConfig rdaConfig, String agent) {
        boolean returnValue = false;
        String custPid = null;
        String rdaCasPid = null;
        String rdaFileWatcherPid = null;
        String result = null;
        try {
            if (agent.equals("custodian")) {
                Utility.log("Killing the Custodian agent process");
                custPid = executeRemoteCommandOnRDA(rdaConfig, custodianPID).replace("\n\r\n", "");
                executeRemoteCommandOnRDA(rdaConfig, kill + custPid);
                returnValue = true;
            } else if (agent.equals("rda-cas")) {
                rdaCasPid = executeRemoteCommandOnRDA(rdaConfig, rdaCasPID).replace("\n\r\n", "");
                executeRemoteCommandOnRDA(rdaConfig, kill + rdaCasPid);
                returnValue = true;
            } else if (agent.equals("rda-filewatcher")) {
                rdaFileWatcherPid = executeRemoteCommandOnRDA(rdaConfig, rdaFileWatcherPID).replace("\n\r\n", "");
                executeRemoteCommandOnRDA(rdaConfig, kill + rdaFileWatcherPid);
                returnValue = true;
            } else {
                Utility.log("Agent did not match");
                returnValue = false;
            }
        } catch (Exception e) {
            Utility.testFail("Failed to kill the process");
        }
        return returnValue;
    }

    /**
     * Greps the filtered process list again for rda-cas -D and reports whether the output contains
     * that text.
     */
    public static boolean isRdaCasRunnning(RDAConfig rdaConfig) {
        boolean returnValue = false;
        String result = null;
        try {
            Utility.log("Check if RDA-CAS is still running");
            result = executeRemoteCommandOnRDA(rdaConfig, (isProcessesRunning + " | grep \"" + rdaCas + "\"")).replace("\n\r\n", "");
            if (result.contains(rdaCas)) {
                returnValue = true;
            } else
                returnValue = false;
        } catch (Exception e) {
            Utility.testFail("Failed to get the RDA-CAS : " + e.getMessage());
        }
        return returnValue;
    }

    /**
     * Same check for rda-filewatcher -D; the separator is not stripped here, which does not affect
     * contains.
     */
    public static boolean isRdaFileWatcherRunnning(RDAConfig rdaConfig) {
        boolean returnValue = false;
        String result = null;
        try {
            Utility.log("Check if RDA-Filewatcher is still running");
            result = executeRemoteCommandOnRDA(rdaConfig, (isProcessesRunning + " | grep \"" + rdaFileWatcher + "\""));
            if (result.contains(rdaFileWatcher)) {
                returnValue = true;
            } else
                returnValue = false;
        } catch (Exception e) {
            Utility.testFail("Failed to get the File-Watcher process : " + e.getMessage());
        }
        return returnValue;
    }

    /**
     * Runs the status pipeline. Output containing inactive means stopped; anything else, including
     * empty output or other states, means running.
     */
    public static boolean isCustodianRunnning(RDAConfig rdaConfig) {
        boolean returnValue = false;
        String result = null;
        try {
            Utility.log("Check if Custodian Agent is still running");
            result = executeRemoteCommandOnRDA(rdaConfig, isCustodianActive);

            if (result.contains("inactive")) {
                Utility.log("Custodian Agent is not running");
                returnValue = false;
            } else {
                Utility.log("Custodian Agent is running");
                returnValue = true;
            }
        } catch (Exception e) {
            Utility.testFail("Failed to get the custodian agent process : " + e.getMessage());
        }
        return returnValue;
    }

    /**
     * Backs up client.crt first so that revertCert can restore it, then appends the marker.
     * Returns true when the marker appears in the printed file.
     */
    public static boolean curroptCertFile(RDAConfig rdaConfig) {
        boolean returnValue = false;
        String result = null;

        try {
            Utility.log("Taking the backup of Client.cert file");
            executeRemoteCommandOnRDA(rdaConfig, backupCert);
            result = executeRemoteCommandOnRDA(rdaConfig, curroptCert);
            if (result.contains("_CORRUPTING_CERT_")) {
                returnValue = true;
            }
        } catch (Exception e) {
            Utility.testFail("Failed to corrupt client.cert file : " + e.getMessage());
        }
        return returnValue;
    }

    /**
     * Substitutes recSPVersion for the spBuild placeholder in updateSPVersionCommand, runs it,
     * then reads the file back. Success is a substring match, so a stored value that merely
     * contains recSPVersion also passes.
     */
    public static boolean setSPVersionToSpecifiedVersion(ServiceProcessorConfiguration spConfig, String recSPVersion) {
        boolean returnValue = false;
        try {
            Utility.log("Setting SP version to " + recSPVersion + " in file /sp/data/SPVersion");
            executeRemoteCommand(spConfig, updateSPVersionCommand.replace("spBuild", recSPVersion));
            Utility.log("Verify that SP version is updated successfully in backend");
            String updatedSPVersion = executeRemoteCommand(spConfig, spVersion);
            returnValue = Verify.logAndCompare(updatedSPVersion.contains(recSPVersion), SPHelper.SUCCESS + " SP version is updated properly in backend : " + updatedSPVersion,
                    SPHelper.ERROR + " SP version is not updated in backend to : " + recSPVersion);
        } catch (Exception e) {
            Utility.testFail("Failed to set the SP version : " + e.getMessage());
        }
        return returnValue;
    }

    /**
     * Moves the backup made by curroptCertFile back over client.crt. If that backup is missing, mv
     * reports the error on stderr, and this method does not check for it.
     */
    public static void revertCert(RDAConfig rdaConfig) {
        try {
            Utility.log("Reverting the Client.cert file");
            executeRemoteCommandOnRDA(rdaConfig, revertCert);
        } catch (Exception e) {
            Utility.testFail("Failed to revert the Client.cert file " + e.getMessage());
        }
    }

    /**
     * ls prints the name to stdout only when the file exists; otherwise its error goes to stderr
     * and the method returns false.
     */
    public static boolean verifyNewCertExists(RDAConfig rdaConfig) {
        boolean returnValue = false;
        String out = null;
        try {
            Utility.log("Check if  the Client.cert file");
            out = executeRemoteCommandOnRDA(rdaConfig, "ls /etc/rda/certs/client.crt");
            if (out.contains("client.crt")) {
                returnValue = true;
            }
        } catch (Exception e) {
            Utility.testFail("Failed to verify if new Client.cert file exists" + e.getMessage());
        }
        return returnValue;
    }

    /**
     * rm -f succeeds whether or not the certificate exists.
     */
    public static void removeCertFile(RDAConfig rdaConfig) {
        String out = null;
        try {
            Utility.log("Removing the cert file");
            executeRemoteCommandOnRDA(rdaConfig, "rm -f /etc/rda/certs/client.crt");
        } catch (Exception e) {
            Utility.testFail("Failed to remove the Client.cert file " + e.getMessage());
        }
    }

    /**
     * Returns the parent PID column of the first rda-cas -D line with \n\r\n removed; an empty
     * result logs a message and is returned unchanged.
     */
    public static String getParentIdOfRDACas(RDAConfig rdaConfig) {
        boolean returnValue = false;
        String parentIdOfRDACas = null;
        try {
            parentIdOfRDACas = executeRemoteCommandOnRDA(rdaConfig, (custodianAsParent + custodianIdAsParentOfRdaCas));
            parentIdOfRDACas = parentIdOfRDACas.replace("\n\r\n", "");
            if (parentIdOfRDACas.equals("")) {
                returnValue = false;
                Utility.log("Failed to get Parent ID of RDA cas");
                return parentIdOfRDACas;
            }
        } catch (Exception e) {
            Utility.testFail("Failed to get the parent ID due to exception: " + e.getMessage());
            return parentIdOfRDACas;
        }

        returnValue = true;
        return parentIdOfRDACas;
    }

    /**
     * Same as getParentIdOfRDACas, but for the first rda-filewatcher -D line.
     */
    public static String getParentIdOfRDAFileWatcher(RDAConfig rdaConfig) {
        boolean returnValue = false;
        String parentIdOfRDAFileWatcher = null;
        try {
            parentIdOfRDAFileWatcher = executeRemoteCommandOnRDA(rdaConfig, (custodianAsParent + custodianIdAsParentOfRdaFilewatcher));
            parentIdOfRDAFileWatcher = parentIdOfRDAFileWatcher.replace("\n\r\n", "");
            if (parentIdOfRDAFileWatcher.equals("")) {
                returnValue = false;
                Utility.log("Failed to get Parent ID of RDA cas");
                return parentIdOfRDAFileWatcher;
            }
        } catch (Exception e) {
            Utility.testFail("Failed to get the parent ID due to exception: " + e.getMessage());
            return parentIdOfRDAFileWatcher;
        }

        returnValue = true;
        return parentIdOfRDAFileWatcher;
    }
}
